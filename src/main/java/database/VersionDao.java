/*
 * Declares access to the version table: insert, delete, the newest row for a path, and all rows
 * for a path.
 */
package database;

import com.valnetra.dontpad.data.Version;

import java.util.List;

public interface VersionDao {
    void insert(Version version);
    void delete(Version version);
    Version findLatestByPath(String path);
    List<Version> findAllByPath(String path);

    /**
     * findAllByPath, under the name the history dialog calls.
     */
    default List<Version> getVersions(String path) {
        return findAllByPath(path);
    }
}
