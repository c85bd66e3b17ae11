package shadow

import android.content.Context

/**
 * A DLS view's shadow helper, made by its config helper (createShadowUtils) with the view's themed
 * context.
 */
class ShadowUtils(val context: Context)
