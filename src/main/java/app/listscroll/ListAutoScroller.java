/*
 * Binds AutoScroller to a ListView that is both touch target and scrolled list.
 */
package app.listscroll;

import android.widget.ListView;

public class ListAutoScroller extends AutoScroller {

    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
