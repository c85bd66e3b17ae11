/*
 * Implements VersionDao over the version table, whose key is absolutePath plus timestamp. Writes
 * go through two statement adapters, one that replaces any row with the same key and one that
 * deletes by that key, and each write is wrapped in the same call sequence on database. Both reads
 * bind the path into one query sorted newest first: findLatestByPath keeps only the first row,
 * while findAllByPath returns every row in that order.
 */
package database;

import android.database.Cursor;

import com.valnetra.dontpad.data.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.k_2;
import app.dispatch.v;
import app.dispatch.x;

public final class VersionDaoImpl implements VersionDao {

    public final v database;

    /**
     * INSERT OR REPLACE means writing a version whose path and timestamp already exist overwrites
     * that row instead of adding a second one.
     */
    public final k_2 insertAdapter;
    /**
     * Matches on both key columns, so at most one exact version is removed.
     */
    public final k_2 deleteAdapter;

    public VersionDaoImpl(v database) {
        this.database = database;
        this.insertAdapter = new k_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `version` (`absolutePath`,`relativePath`,`isOnline`,`timestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(c1.e_2 statement, Object item) {
                Version entity = (Version) item;
                if (entity.getAbsolutePath() == null) {
                    statement.T(1);
                } else {
                    statement.A(1, entity.getAbsolutePath());
                }
                if (entity.getRelativePath() == null) {
                    statement.T(2);
                } else {
                    statement.A(2, entity.getRelativePath());
                }
                statement.D(3, entity.isOnline() ? 1L : 0L);
                statement.D(4, entity.getTimestamp());
            }
        };
        this.deleteAdapter = new k_2(database) {
            @Override
            public String c() {
                return "DELETE FROM `version` WHERE `absolutePath` = ? AND `timestamp` = ?";
            }

            @Override
            public void e(c1.e_2 statement, Object item) {
                Version entity = (Version) item;
                if (entity.getAbsolutePath() == null) {
                    statement.T(1);
                } else {
                    statement.A(1, entity.getAbsolutePath());
                }
                // With absolutePath at index 1 and timestamp at index 2, the statement targets a
                // single primary key.
                statement.D(2, entity.getTimestamp());
            }
        };
        // Allocated but never stored
        new AtomicBoolean(false);
    }

    @Override
    public void insert(Version version) {
        database.b();
        database.a();
        database.i();
        try {
            k_2 adapter = insertAdapter;
            c1.e_2 statement = adapter.a();
            try {
                adapter.e(statement, version);
                statement.g0();
            } finally {
                adapter.d(statement);
            }
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public void delete(Version version) {
        database.b();
        database.a();
        database.i();
        try {
            k_2 adapter = deleteAdapter;
            c1.e_2 statement = adapter.a();
            try {
                adapter.e(statement, version);
                statement.I();
            } finally {
                adapter.d(statement);
            }
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public Version findLatestByPath(String absolutePath) {
        String _sql = "select * from version where absolutePath = (?) order by timestamp desc";
        x _statement = x.k(_sql, 1);
        if (absolutePath == null) {
            _statement.T(1);
        } else {
            _statement.A(1, absolutePath);
        }
        database.b();
        Cursor _cursor = a1.c.a(database, _statement, false, null);
        try {
            int _cursorIndexOfAbsolutePath = a1.b_2.a(_cursor, "absolutePath");
            int _cursorIndexOfRelativePath = a1.b_2.a(_cursor, "relativePath");
            int _cursorIndexOfIsOnline = a1.b_2.a(_cursor, "isOnline");
            int _cursorIndexOfTimestamp = a1.b_2.a(_cursor, "timestamp");
            Version _result = null;
            if (_cursor.moveToFirst()) {
                String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                String _tmpRelativePath;
                if (_cursor.isNull(_cursorIndexOfRelativePath)) {
                    _tmpRelativePath = null;
                } else {
                    _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                }
                boolean _tmpIsOnline;
                int _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                _tmpIsOnline = _tmp != 0;
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                // Later rows are never read; the cursor is closed in the finally block.
                _result = new Version(_tmpAbsolutePath, _tmpRelativePath, _tmpIsOnline, _tmpTimestamp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.s();
        }
    }

    @Override
    public List<Version> findAllByPath(String absolutePath) {
        String _sql = "select * from version where absolutePath = (?) order by timestamp desc";
        x _statement = x.k(_sql, 1);
        if (absolutePath == null) {
            _statement.T(1);
        } else {
            _statement.A(1, absolutePath);
        }
        database.b();
        Cursor _cursor = a1.c.a(database, _statement, false, null);
        try {
            int _cursorIndexOfAbsolutePath = a1.b_2.a(_cursor, "absolutePath");
            int _cursorIndexOfRelativePath = a1.b_2.a(_cursor, "relativePath");
            int _cursorIndexOfIsOnline = a1.b_2.a(_cursor, "isOnline");
            int _cursorIndexOfTimestamp = a1.b_2.a(_cursor, "timestamp");
            // Presized to the cursor's row count before reading.
            List<Version> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
                    _tmpAbsolutePath = null;
                } else {
                    _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
                }
                String _tmpRelativePath;
                if (_cursor.isNull(_cursorIndexOfRelativePath)) {
                    _tmpRelativePath = null;
                } else {
                    _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                }
                boolean _tmpIsOnline;
                int _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                // Any nonzero stored value counts as online.
                _tmpIsOnline = _tmp != 0;
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                Version _item = new Version(_tmpAbsolutePath, _tmpRelativePath, _tmpIsOnline, _tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.s();
        }
    }
}
