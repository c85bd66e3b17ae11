/*
 * Primary variant of the shared base button: it applies the default style and supplies a primary
 * config helper as its renderer.
 */
package vn.lanralix.android.dls.widget.button.primary;

import android.content.Context;
import android.util.AttributeSet;

import button.BaseButton;

import com.valnetra.dontpad.R;

import config.ConfigHelper;

import primarybutton.PrimaryButtonConfigHelper;

public final class PrimaryButton extends BaseButton {

  public PrimaryButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.style.DLS_Default);
  }

  @Override
  public ConfigHelper createRenderer() {
    // Each call passes this button to a new helper.
    return new PrimaryButtonConfigHelper(this);
  }
}
