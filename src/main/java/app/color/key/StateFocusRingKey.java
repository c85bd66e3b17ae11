/*
 * State-family key under StateFocusBaseKey, exposed through a shared INSTANCE.
 */
package app.color.key;

public final class StateFocusRingKey extends StateFocusBaseKey {
    public static final StateFocusRingKey INSTANCE = new StateFocusRingKey();

    public StateFocusRingKey() {
        super(null);
    }
}
