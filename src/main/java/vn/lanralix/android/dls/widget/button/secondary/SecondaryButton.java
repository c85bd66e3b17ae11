/*
 * Secondary variant of the shared base button: it applies the default style and hands rendering to
 * a secondary config helper.
 */
package vn.lanralix.android.dls.widget.button.secondary;

import android.content.Context;
import android.util.AttributeSet;

import button.BaseButton;

import com.valnetra.dontpad.R;

import config.ConfigHelper;

import secondarybutton.SecondaryButtonConfigHelper;

public final class SecondaryButton extends BaseButton {

  public SecondaryButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.style.DLS_Default);
  }

  @Override
  public ConfigHelper createRenderer() {
    // Each call passes this button to a new helper.
    return new SecondaryButtonConfigHelper(this);
  }
}
