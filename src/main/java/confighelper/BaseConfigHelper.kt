package confighelper

import android.view.View
import config.ConfigHelper
import config.Configs

/**
 * Config helper of a Configurable view: its configs, built for the view's current options each time they
 * are asked for.
 */
abstract class BaseConfigHelper(view: View) : ConfigHelper(view) {
    /**
     * Abstract, so each subclass builds its configs in a getter that follows the view's current
     * options.
     */
    abstract val configs: Configs
}
