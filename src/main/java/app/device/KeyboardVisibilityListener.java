/*
 * Callback for keyboard show and hide, with keyboard height and visible frame height.
 */
package app.device;

public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight, int frameHeight);
}
