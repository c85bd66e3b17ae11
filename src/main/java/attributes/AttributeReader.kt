package attributes

import android.content.res.TypedArray

/**
 * Reads the widgets' enum attributes as their Int values.
 */
object AttributeReader {
    /**
     * The Int at [index] of [typedArray], or [default] when the attribute is not set.
     */
    @JvmStatic
    fun readValue(default: Int, typedArray: TypedArray, index: Int): Int = typedArray.getInt(index, default)
}
