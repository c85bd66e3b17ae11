package com.valnetra.dontpad.database;

import app.dispatch.v;

import database.NoteDao;
import database.VersionDao;

/**
 * The app's Room database, schema version 3: the note table (EditPage) and the version table
 * (Version). Room builds AppDB_Impl from it; DatabaseProvider opens it.
 */
public abstract class AppDB extends v {

    /**
     * AppDB_Impl implements both getters, making one DAO of each per database.
     */
    public abstract NoteDao noteDao();

    public abstract VersionDao versionDao();

    /**
     * noteDao, under the name the history dialog calls.
     */
    public final NoteDao pageDao() {
        // It returns the same instance as noteDao.
        return noteDao();
    }
}
