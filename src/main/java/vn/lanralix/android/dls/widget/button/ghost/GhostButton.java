/*
 * A BaseButton variant with two style properties, a border state and a ghost type, whose drawing
 * is handed to a GhostButtonDelegate through createRenderer. The constructor reads both properties
 * from styled attributes and matches each number against its enum's values, keeping the default
 * (OUTLINE or WHITE) when none matches. Both are then stored through their setters. The border
 * setter shows the border only for OUTLINE, and the ghost type setter calls applyState.
 */
package vn.lanralix.android.dls.widget.button.ghost;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import attributes.AttributeReader;

import button.BaseButton;

import widget.ConstantValue;
import widget.ValueEnum;

import config.ConfigHelper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resources.DlsStyleable;

import style.BorderState;

import styling.GhostButtonDelegate;

public final class GhostButton extends BaseButton {

    /**
     * Used both to initialise the field and as the fallback when the attribute matches no type.
     */
    public static final GhostType defaultGhostType = GhostType.WHITE;

    /**
     * Default border, which keeps the border visible.
     */
    public static final BorderState defaultBorderState = BorderState.OUTLINE;
    @NotNull
    public BorderState borderState;
    @NotNull
    public GhostType ghostType;

    @NotNull
    public final BorderState getBorderState() {
        return this.borderState;
    }

    public final void setBorderState(@NotNull final BorderState value) {
        this.borderState = value;
        // OUTLINE is the only state that shows the border; every other state hides it.
        this.setBorderVisible(value == BorderState.OUTLINE);
    }

    @NotNull
    public final GhostType getGhostType() {
        return this.ghostType;
    }

    public final void setGhostType(@NotNull final GhostType value) {
        this.ghostType = value;
        // The type is stored before applyState runs, so anything reading getGhostType during that
        // call sees the new value.
        this.applyState();
    }

    @Override
    @NotNull
    public ConfigHelper createRenderer() {
        return new GhostButtonDelegate(this);
    }

    public GhostButton(@NotNull final Context context,
                       @Nullable final AttributeSet attributeSet) {
        // Uses no default style attribute and DLS_Default as the default style; the same pair is
        // used when reading attributes below.
        super(context, attributeSet, 0, com.valnetra.dontpad.R.style.DLS_Default);
        // Both fields get defaults before any attribute is read, so they are non-null before the
        // setters run.
        this.borderState = defaultBorderState;
        this.ghostType = defaultGhostType;
        final TypedArray arr = context.obtainStyledAttributes(attributeSet, DlsStyleable.GhostButton, 0, com.valnetra.dontpad.R.style.DLS_Default);
        final BorderState fromProp = defaultBorderState;
        // Attribute index 0 is the border state; the default state's number is given to the reader
        // with it.
        final Integer borderState = AttributeReader.readValue(fromProp.valueBox.value, arr, 0);

        // Pick the border state whose value matches the attribute, falling back to the default
        final Iterator iterator = CollectionsKt.toList(ArraysKt.asList(BorderState.values())).iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while(!Intrinsics.areEqual(((ValueEnum)element).getValue(), borderState));

        Enum borderMatch = (Enum)element;
        if (borderMatch == null) {
            borderMatch = fromProp;
        }

        // Goes through the setter so border visibility follows the chosen state.
        this.setBorderState((BorderState)borderMatch);

        final GhostType fromProp2 = defaultGhostType;
        // Attribute index 1 is the ghost type. For example, 1 matches BLUE, while 5 matches
        // nothing and leaves WHITE.
        final Integer ghostType = AttributeReader.readValue(fromProp2.valueBox.value, arr, 1);

        // Pick the ghost type whose value matches the attribute, falling back to the default
        final Iterator iterator2 = CollectionsKt.toList(ArraysKt.asList(GhostType.values())).iterator();
        Object element2;
        do {
            if (!iterator2.hasNext()) {
                element2 = null;
                break;
            }
            element2 = iterator2.next();
        } while(!Intrinsics.areEqual(((ValueEnum)element2).getValue(), ghostType));

        Enum ghostMatch = (Enum)element2;
        if (ghostMatch == null) {
            ghostMatch = fromProp2;
        }

        // The setter also triggers applyState for the chosen type.
        this.setGhostType((GhostType)ghostMatch);
        // Recycled after both properties have been read.
        arr.recycle();
    }

    /**
     * The numbers 0 and 1 are the values a ghost type attribute must carry to select WHITE or
     * BLUE.
     */
    public enum GhostType implements ValueEnum {

        WHITE(0),
        BLUE(1);

        /**
         * Boxed number returned by getValue and handed to the attribute reader for the default
         * type.
         */
        public final ConstantValue<Integer> valueBox;
        @Override
        public Object getValue() {
            return valueBox.value;
        }
        GhostType(final int value) {
            this.valueBox = new ConstantValue<Integer>(value);
        }

    }
}
