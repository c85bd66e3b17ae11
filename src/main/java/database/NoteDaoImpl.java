/*
 * Implements NoteDao against the note table on top of the database object, using two statement
 * adapters: one inserts rows and skips any uid already present, the other rewrites every column of
 * the row whose uid matches. saveAll wraps NoteDaoDefaults.saveNotes, which calls insertAndGetIds
 * and then deleteNotes on the skipped entities. Each of those helpers runs its own call sequence
 * on database inside the one saveAll opens. findByIds builds its SQL on every call because the
 * number of placeholders depends on how many ids it gets.
 */
package database;

import android.database.Cursor;

import com.valnetra.dontpad.data.EditPage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.k_2;
import app.dispatch.v;
import app.dispatch.x;

public final class NoteDaoImpl implements NoteDao {

    public final v database;

    /**
     * Statement source for insertAndGetIds; its SQL uses OR IGNORE, so a uid that already exists
     * skips the row instead of failing the batch.
     */
    public final k_2 insertAdapter;
    /**
     * Statement source for deleteNotes; its SQL overwrites all ten columns of the row whose uid
     * matches, and OR ABORT makes a constraint clash fail the statement.
     */
    public final k_2 updateAdapter;

    public NoteDaoImpl(v database) {
        this.database = database;
        this.insertAdapter = new k_2(database) {
            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `note` (`uid`,`path`,`isOnline`,`lastUpdate`,`status`,`styledDisplayName`,`simplifiedDisplayName`,`closable`,`isProtected`,`contentTextColor`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(c1.e_2 statement, Object item) {
                EditPage entity = (EditPage) item;
                statement.D(1, entity.getUid());
                if (entity.getPath() == null) {
                    statement.T(2);
                } else {
                    statement.A(2, entity.getPath());
                }
                statement.D(3, entity.isOnline() ? 1L : 0L);
                statement.D(4, entity.getLastUpdate());
                statement.D(5, entity.getStatus());
                if (entity.getStyledDisplayName() == null) {
                    statement.T(6);
                } else {
                    statement.A(6, entity.getStyledDisplayName());
                }
                if (entity.getSimplifiedDisplayName() == null) {
                    statement.T(7);
                } else {
                    statement.A(7, entity.getSimplifiedDisplayName());
                }
                statement.D(8, entity.isClosable() ? 1L : 0L);
                statement.D(9, entity.isProtected() ? 1L : 0L);
                if (entity.getContentTextColor() == null) {
                    statement.T(10);
                } else {
                    statement.A(10, entity.getContentTextColor());
                }
            }
        };
        // Allocated but never stored
        new AtomicBoolean(false);
        this.updateAdapter = new k_2(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `note` SET `uid` = ?,`path` = ?,`isOnline` = ?,`lastUpdate` = ?,`status` = ?,`styledDisplayName` = ?,`simplifiedDisplayName` = ?,`closable` = ?,`isProtected` = ?,`contentTextColor` = ? WHERE `uid` = ?";
            }

            @Override
            public void e(c1.e_2 statement, Object item) {
                EditPage entity = (EditPage) item;
                statement.D(1, entity.getUid());
                if (entity.getPath() == null) {
                    statement.T(2);
                } else {
                    statement.A(2, entity.getPath());
                }
                statement.D(3, entity.isOnline() ? 1L : 0L);
                statement.D(4, entity.getLastUpdate());
                statement.D(5, entity.getStatus());
                if (entity.getStyledDisplayName() == null) {
                    statement.T(6);
                } else {
                    statement.A(6, entity.getStyledDisplayName());
                }
                if (entity.getSimplifiedDisplayName() == null) {
                    statement.T(7);
                } else {
                    statement.A(7, entity.getSimplifiedDisplayName());
                }
                statement.D(8, entity.isClosable() ? 1L : 0L);
                statement.D(9, entity.isProtected() ? 1L : 0L);
                if (entity.getContentTextColor() == null) {
                    statement.T(10);
                } else {
                    statement.A(10, entity.getContentTextColor());
                }
                statement.D(11, entity.getUid());
            }
        };
    }

    @Override
    public List<EditPage> findByIds(Long[] ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from note where uid in (");
        final int _inputSize = ids.length;
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            // The comma is skipped after the last placeholder, so n ids produce n-1 commas.
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final x _statement = x.k(_sql,_argCount);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element gets its own binding call instead of the long one, but it still takes
            // its slot, so later ids keep their indexes.
            if (_item == null) {
                _statement.T(_argIndex);
            } else {
                _statement.D(_argIndex, _item);
            }
            _argIndex++;
        }
        database.b();
        final Cursor _cursor = a1.c.a(database, _statement, false, null);
        try {
            // Each column position is looked up once before the loop and reused for every row.
            final int _cursorIndexOfUid = a1.b_2.a(_cursor, "uid");
            final int _cursorIndexOfPath = a1.b_2.a(_cursor, "path");
            final int _cursorIndexOfIsOnline = a1.b_2.a(_cursor, "isOnline");
            final int _cursorIndexOfLastUpdate = a1.b_2.a(_cursor, "lastUpdate");
            final int _cursorIndexOfStatus = a1.b_2.a(_cursor, "status");
            final int _cursorIndexOfStyledDisplayName = a1.b_2.a(_cursor, "styledDisplayName");
            final int _cursorIndexOfSimplifiedDisplayName = a1.b_2.a(_cursor, "simplifiedDisplayName");
            final int _cursorIndexOfClosable = a1.b_2.a(_cursor, "closable");
            final int _cursorIndexOfIsProtected = a1.b_2.a(_cursor, "isProtected");
            final int _cursorIndexOfContentTextColor = a1.b_2.a(_cursor, "contentTextColor");
            // Presized to the row count; rows are appended in cursor order, which the query leaves
            // unspecified because it has no ORDER BY.
            final List<EditPage> _result = new ArrayList<EditPage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpDawnPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpDawnPath = null;
                } else {
                    _tmpDawnPath = _cursor.getString(_cursorIndexOfPath);
                }
                final boolean _tmpIsOnline;
                final int _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                final long _tmpLastUpdate;
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpStyledDisplayName;
                if (_cursor.isNull(_cursorIndexOfStyledDisplayName)) {
                    _tmpStyledDisplayName = null;
                } else {
                    _tmpStyledDisplayName = _cursor.getString(_cursorIndexOfStyledDisplayName);
                }
                final String _tmpSimplifiedDisplayName;
                if (_cursor.isNull(_cursorIndexOfSimplifiedDisplayName)) {
                    _tmpSimplifiedDisplayName = null;
                } else {
                    _tmpSimplifiedDisplayName = _cursor.getString(_cursorIndexOfSimplifiedDisplayName);
                }
                final boolean _tmpClosable;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfClosable);
                _tmpClosable = _tmp_1 != 0;
                final boolean _tmpProtected;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsProtected);
                _tmpProtected = _tmp_2 != 0;
                final String _tmpContentTextColor;
                if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
                    _tmpContentTextColor = null;
                } else {
                    _tmpContentTextColor = _cursor.getString(_cursorIndexOfContentTextColor);
                }
                // A null path or display name makes Intrinsics throw here, so one such row fails
                // the whole call; a null contentTextColor is passed through as is.
                Intrinsics.checkNotNullParameter(_tmpDawnPath, "path");
                Intrinsics.checkNotNullParameter(_tmpStyledDisplayName, "styledDisplayName");
                Intrinsics.checkNotNullParameter(_tmpSimplifiedDisplayName, "simplifiedDisplayName");
                final EditPage _item_1 = new EditPage(_tmpUid, _tmpDawnPath, _tmpIsOnline, null, _tmpLastUpdate, _tmpStatus, _tmpStyledDisplayName, _tmpSimplifiedDisplayName, _tmpClosable, _tmpProtected, _tmpContentTextColor, 8);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.s();
        }
    }

    @Override
    public void saveAll(List<EditPage> notes) {
        database.a();
        database.i();
        try {
            NoteDaoDefaults.saveNotes(NoteDaoImpl.this, notes);
            database.m();
        } finally {
            database.j();
        }
    }

    /**
     * Returns one long per entity, in input order, taken from g0() after binding; NoteDaoDefaults
     * reads -1 as a skipped insert. The statement is obtained once, rebound for each entity, and
     * handed back through d() even when binding or execution throws.
     */
    public List<Long> insertAndGetIds(List<EditPage> entities) {
        database.b();
        database.a();
        database.i();
        final List<Long> _result;
        try {
            final k_2 insertAdapter = this.insertAdapter;
            final c1.e_2 _stmt = insertAdapter.a();
            try {
                _result = new ArrayList<Long>(entities.size());
                int i = 0;
                for (EditPage entity : entities) {
                    insertAdapter.e(_stmt, entity);
                    final long _tmp = _stmt.g0();
                    // i always equals the current list size, so this add appends.
                    _result.add(i, _tmp);
                    i++;
                }
            } finally {
                insertAdapter.d(_stmt);
            }
            database.m();
        } finally {
            database.j();
        }
        return _result;
    }

    /**
     * Runs the update adapter's statement once per entity, so every row with a matching uid has
     * all its columns overwritten; an entity whose uid has no row changes nothing.
     */
    public void deleteNotes(List<EditPage> entities) {
        database.b();
        database.a();
        database.i();
        try {
            final k_2 updateAdapter = this.updateAdapter;
            final c1.e_2 _stmt = updateAdapter.a();
            try {
                for (EditPage entity : entities) {
                    updateAdapter.e(_stmt, entity);
                    _stmt.I();
                }
            } finally {
                updateAdapter.d(_stmt);
            }
            // Reached only after every entity's statement ran without throwing.
            database.m();
        } finally {
            database.j();
        }
    }
}
