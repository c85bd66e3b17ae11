/*
 * Abstract shape-family key; its constructor calls ShapeColorKey's one-argument constructor with
 * null.
 */
package app.color.key;

public abstract class ShapeSelectedBaseKey extends ShapeColorKey {
    public ShapeSelectedBaseKey() {
        super(null);
    }
}
