/*
 * Value type around a name that may not be null; the constructor throws NullPointerException with
 * the message name is null otherwise. Two instances are equal exactly when their names are equal,
 * and hashCode and toString depend on the name alone.
 */
package encoding;

import java.util.Objects;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, as equals requires; for the name "a", 97 ^ 1000003 is
        // 999970.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + '"' +
                '}';
    }
}
