/*
 * Lays out buttons in a linear group, spacing them with an empty divider drawable shown between
 * children, and pushes one shared size and shape onto every child that implements SizeableView or
 * ShapeableView. The constructor reads spacing, size and shape from styled attributes. The size
 * and shape setters restyle children already attached, while addView styles each new child, so a
 * child added before or after a change ends up with the current values. Attribute values that
 * match no constant fall back to LARGE and NORMAL.
 */
package vn.lanralix.android.dls.widget.button_group;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import base.BaseLinearLayout;
import widget.ValueEnum;

import app.view.ViewWrapper;

import buttonstyle.ButtonShape;
import buttonstyle.ButtonSize;
import buttonstyle.ShapeableView;
import buttonstyle.SizeableView;

import kotlin.collections.CollectionsKt;

import com.valnetra.dontpad.R;

import config.ConfigHelper;

import kotlin.collections.ArraysKt;

import java.util.Iterator;

import resources.DlsResources;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonGroup extends BaseLinearLayout {

  public static final ButtonSize DEFAULT_SIZE = ButtonSize.LARGE;
  public static final ButtonShape DEFAULT_SHAPE = ButtonShape.NORMAL;
  /**
   * Gap in pixels between neighbouring children; setChildSpacing keeps the divider in step with
   * it, but writing the field directly does not.
   */
  public int childSpacing;

  public ButtonGroup(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.style.DLS_Default);
    childSize = DEFAULT_SIZE;
    childShape = DEFAULT_SHAPE;

    // Dividers appear only between children, so the spacing never pads the first or last button.
    setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

    TypedArray tArr = context.obtainStyledAttributes(attrs, DlsResources.BUTTON_GROUP_ATTRS, 0, R.style.DLS_Default);
    // Index 2 is the spacing dimension, truncated to whole pixels, so 12.75 becomes 12; when
    // absent it is 0.
    setChildSpacing((int) tArr.getDimension(2, 0f));

    // Resolve the enum constant matching the attribute value, falling back to the default.
    Integer sizeValue = tArr.getInt(1, DEFAULT_SIZE.getValue());
    // Equality is checked on boxed values, so an attribute value that no constant carries leaves
    // foundSize null and the default is used.
    Object foundSize = null;
    for (Iterator iterator = CollectionsKt.toList(ArraysKt.asList(ButtonSize.values())).iterator(); iterator.hasNext(); ) {
      Object candidate = iterator.next();
      if (Intrinsics.areEqual(((ValueEnum) candidate).getValue(), sizeValue)) {
        foundSize = candidate;
        break;
      }
    }
    setChildSize(foundSize != null ? (ButtonSize) foundSize : DEFAULT_SIZE);

    // Index 0 holds the shape, which is resolved the same way as the size.
    Integer shapeValue = tArr.getInt(0, DEFAULT_SHAPE.getValue());
    Object foundShape = null;
    for (Iterator iterator = CollectionsKt.toList(ArraysKt.asList(ButtonShape.values())).iterator(); iterator.hasNext(); ) {
      Object candidate = iterator.next();
      if (Intrinsics.areEqual(((ValueEnum) candidate).getValue(), shapeValue)) {
        foundShape = candidate;
        break;
      }
    }
    setChildShape(foundShape != null ? (ButtonShape) foundShape : DEFAULT_SHAPE);
    // The array is recycled only after the last read, and must not be used afterwards.
    tArr.recycle();
  }

  @Override
  public ConfigHelper createRenderer() {
    return new ViewWrapper(this);
  }

  /**
   * ViewGroup's other addView overloads delegate to this one, so children inflated from XML are
   * styled here too.
   */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // The child is attached first, then given the group's size and shape.
    super.addView(child, index, params);
    if (child == null) return;
    if (child instanceof SizeableView) {
      ((SizeableView) child).setSize(childSize);
    }
    if (child instanceof ShapeableView) {
      ((ShapeableView) child).setShape(childShape);
    }
  }

  public final int getChildSpacing() {
    return childSpacing;
  }

  /**
   * A square GradientDrawable of that size serves as the divider, so a value of 16 gives a 16 by
   * 16 divider; LinearLayout uses its width when horizontal and its height when vertical, so one
   * square covers both orientations.
   */
  public final void setChildSpacing(int value) {
    childSpacing = value;
    GradientDrawable gValue = new GradientDrawable();
    gValue.setSize(getChildSpacing(), getChildSpacing());
    setDividerDrawable(gValue);
  }

  public ButtonSize getChildSize() {
    return childSize;
  }

  public void setChildSize(ButtonSize value) {
    childSize = value;

    int next = 0;
    // Walks children 0 to count minus 1, re-reading the count on each pass; an empty group skips
    // the loop, which is always the case in the constructor, so there the call only stores the
    // value.
    if (0 < getChildCount()) {
      do {
        int index = next;
        next++;
        View child = getChildAt(index);
        // A null child at an index below the count throws IndexOutOfBoundsException.
        if (child == null) {
          throw new IndexOutOfBoundsException();
        }
        if (child instanceof SizeableView) {
          ((SizeableView) child).setSize(childSize);
        }
      } while (next < getChildCount());
    }
  }

  /**
   * Current size and shape for SizeableView and ShapeableView children; go through the setters so
   * that attached children are restyled.
   */
  public ButtonSize childSize;
  public ButtonShape childShape;

  public ButtonShape getChildShape() {
    return childShape;
  }

  public void setChildShape(ButtonShape value) {
    childShape = value;
    // Same walk as setChildSize, applying the shape instead.
    int next = 0;
    if (0 < getChildCount()) {
      do {
        int index = next;
        next++;
        View child = getChildAt(index);
        if (child == null) {
          throw new IndexOutOfBoundsException();
        }
        if (child instanceof ShapeableView) {
          ((ShapeableView) child).setShape(childShape);
        }
      } while (next < getChildCount());
    }
  }

}
