/*
 * Callback on a FloatingActionButton for a BottomAppBar. It sets the button's horizontal
 * translation from bar.B(offset), then calls m on the button with true and a nested callback. When
 * that nested callback's b runs, it calls BottomAppBar.x on the bar.
 */
package ui.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabTranslator extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    public BottomAppBarFabTranslator(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.B(this.offset));
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton floatingActionButton) {
                BottomAppBar.x(BottomAppBarFabTranslator.this.bar);
            }
        }, true);
    }
}
