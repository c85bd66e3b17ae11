/*
 * EdgeTreatment subclass marked Cloneable that holds five float fields and adds no methods of its
 * own.
 */
package ui.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomAppBarMotionState extends EdgeTreatment implements Cloneable {
    public float bottom;
    public float left;
    public float radius;
    public float right;
    public float top;
}
