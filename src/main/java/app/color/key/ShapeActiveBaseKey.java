/*
 * Abstract shape-family key; its constructor passes null to ShapeColorKey's one-argument
 * constructor.
 */
package app.color.key;

public abstract class ShapeActiveBaseKey extends ShapeColorKey {
    public ShapeActiveBaseKey() {
        super(null);
    }
}
