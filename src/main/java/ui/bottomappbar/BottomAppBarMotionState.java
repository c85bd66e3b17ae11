package ui.bottomappbar;

import shape.BaseEdge;

/**
 * Holds edge bounds and a radius as plain mutable public floats.
 */
public class BottomAppBarMotionState extends BaseEdge implements Cloneable {
    public float bottom;
    public float left;
    public float radius;
    public float right;
    public float top;
}
