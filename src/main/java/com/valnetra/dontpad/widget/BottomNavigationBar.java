/*
 * Bottom bar holding four tab icons and an add button, whose selection is kept in selectedTab and
 * announced to a list of TabListener objects in the order they were added. The constructor
 * inflates the layout, binds the child views, tints the icons and registers a TabSelectionListener
 * before marking EDITOR's view selected. setupWithViewPager links the bar to a ViewPager2 in both
 * directions: a TabPagerCallback turns page changes into selectTab calls, and a
 * ViewPagerTabListener turns tab selections into setCurrentItem calls. Only pager positions below
 * tabCount, that is EDITOR (0) and LIBRARY (1), are taken over from the pager.
 */
package com.valnetra.dontpad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.library.ClickDispatcher;
import app.library.SafeClickListener;

import app.color.key.CompositeColorProvider;

import com.google.android.material.color.MaterialColors;
import com.valnetra.dontpad.R;

import databinding.BottomNavBinding;

import app.di.AppModule;

import kotlin.NoWhenBranchMatchedException;

import library.DispatchingClickListener;

import kotlin.collections.ArraysKt;
import sequence.SequenceBase;

import app.tabs.BottomNavClickListener;
import app.tabs.TabSelectionListener;

import androidx.viewbinding.ViewBindings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import vn.lanralix.android.dls.widget.button.primary.PrimaryButton;

public final class BottomNavigationBar extends ConstraintLayout{
    public static final int DEFAULT_TAB = 0;
    /**
     * Starts as EDITOR; selectTab replaces it before notifying listeners, and TabPagerCallback
     * compares its index with the page position.
     */
    public TabType selectedTab = TabType.EDITOR;
    public final BottomNavBinding binding;
    /**
     * Upper bound for pager positions accepted by TabPagerCallback; with 2, only EDITOR and
     * LIBRARY follow page changes, although TabType has four values.
     */
    public final int tabCount = 2;
    /**
     * Created on the first setupWithViewPager call with a non-null pager and kept afterwards, so
     * the same callback object moves from pager to pager.
     */
    public TabPagerCallback pageListener;
    /**
     * selectTab iterates this list directly, so a listener must not add or remove listeners from
     * inside a callback, or the ArrayList iterator throws ConcurrentModificationException.
     */
    public final ArrayList<TabListener> tabListeners = new ArrayList<>();
    public ViewPager2 viewPager;
    /**
     * Remembered so that a later setupWithViewPager can remove it before adding one for the new
     * pager; without that, tab selections would keep driving every pager ever attached.
     */
    public ViewPagerTabListener viewPagerTabListener;

    public final int getTabCount() {
        return tabCount;
    }

    public final ViewPager2 getViewPager() {
        return viewPager;
    }

    public final void addTabListener(TabListener listener) {
        tabListeners.add(listener);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(R.layout.bottom_navigation, this);

        View bottomNavView = this;
        // i always holds the ID of the view being looked up next, so when a lookup returns null
        // the exception below names exactly that ID.
        int i = R.id.add_button;
        PrimaryButton addButton = ViewBindings.findChildViewById(bottomNavView, R.id.add_button);
        if(addButton != null) {
            i = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(bottomNavView, R.id.bgView);
            if(bgView != null) {
                i = R.id.binTabItem;
                ImageView binTabItem = ViewBindings.findChildViewById(bottomNavView, R.id.binTabItem);
                if(binTabItem != null) {
                    i = R.id.edit_tab_item;
                    ImageView editTabItem = ViewBindings.findChildViewById(bottomNavView, R.id.edit_tab_item);
                    if(editTabItem != null) {
                        i = R.id.libTabItem;
                        ImageView libTabItem = ViewBindings.findChildViewById(bottomNavView, R.id.libTabItem);
                        if(libTabItem != null) {
                            i = R.id.settingsTabItem;
                            ImageView settingsTabItem = ViewBindings.findChildViewById(bottomNavView, R.id.settingsTabItem);
                            if(settingsTabItem != null) {
                                binding = new BottomNavBinding(this, addButton, bgView, binTabItem, editTabItem, libTabItem, settingsTabItem);

                                applyTint(editTabItem);
                                applyTint(binTabItem);
                                applyTint(libTabItem);
                                applyTint(settingsTabItem);

                                editTabItem.setOnClickListener(new BottomNavClickListener(this, 0));
                                libTabItem.setOnClickListener(new DispatchingClickListener(this, 1));
                                binTabItem.setOnClickListener(new ClickDispatcher(this, 2));
                                settingsTabItem.setOnClickListener(new SafeClickListener(this, 2));
                                addButton.setOnClickListener(new BottomNavClickListener(this, 1));

                                // Registered before setupWithViewPager can run, so it comes ahead
                                // of any ViewPagerTabListener in the notification order.
                                addTabListener(new TabSelectionListener(this));
                                // Only the initial tab's view is marked selected here; selectTab
                                // itself does not change any view's selected state.
                                getTabView(this.selectedTab).setSelected(true);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached when any findChildViewById call returns null; getResourceName turns the ID held
        // in i into its full resource name for the message.
        String missingId = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Selected tabs use the primary color, all others the icon tint.
    public final void applyTint(ImageView view) {
        // Both colors are read from the theme of this view's context on every call, and
        // MaterialColors.getColor throws if the theme does not define the attribute; the primary
        // color is paired with the state_selected array, the icon tint with an empty state array.
        view.setImageTintList(((CompositeColorProvider) AppModule.cacheProvider.getValue()).resolve(new Pair<>(MaterialColors.getColor(this, R.attr.colorPrimary), new int[]{android.R.attr.state_selected}), new Pair<>(MaterialColors.getColor(this, R.attr.iconTint), new int[0])));
    }

    public final void setViewPager(ViewPager2 pager) {
        viewPager = pager;
    }

    public interface TabListener {
        void onDetached();

        void onDeselected(TabType tabType);

        void onSelected(TabType tabType);

        void onReselected(TabType tabType);
    }

    /**
     * Pager side of the two-way link: selecting a tab moves the pager to the page with the tab's
     * index without smooth scrolling, while the other callbacks only check their argument or do
     * nothing.
     */
    public static final class ViewPagerTabListener implements TabListener {
        public final ViewPager2 viewPager;

        public ViewPagerTabListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onDeselected(TabType tabType) {
            Intrinsics.checkNotNullParameter(tabType, "tabType");
        }

        @Override
        public void onSelected(TabType tabType) {
            // selectTab has already set selectedTab to this tab, so any onPageSelected this
            // triggers for the same index returns early in TabPagerCallback and the two links do
            // not call each other in a loop.
            viewPager.setCurrentItem(tabType.index, false);
        }

        @Override
        public void onReselected(TabType tabType) {
        }

        @Override
        public void onDetached() {
        }
    }

    public enum TabType {
        EDITOR(0),
        LIBRARY(1),
        BIN(2),
        SETTINGS(3);

        /**
         * Also used as the ViewPager2 page position for the tab, in both directions of the pager
         * link.
         */
        public final int index;

        TabType(int index) {
            this.index = index;
        }
    }

    public final void setupWithViewPager(ViewPager2 viewPager2) {
        // Detaches the shared callback from the previous pager before the field is overwritten, so
        // the old pager stops driving this bar.
        if (this.viewPager != null && pageListener != null) {
            ViewPager2 viewPager = getViewPager();
            if (viewPager != null) {
                viewPager.unregisterOnPageChangeCallback(pageListener);
            }
        }

        if (viewPagerTabListener != null) {
            tabListeners.remove(viewPagerTabListener);
            viewPagerTabListener = null;
        }

        if(viewPager2 != null) {
            setViewPager(viewPager2);
            if(pageListener == null) {
                pageListener = new TabPagerCallback(this);
            }

            if(pageListener != null)
                viewPager2.registerOnPageChangeCallback(pageListener);

            viewPagerTabListener = new ViewPagerTabListener(viewPager2);
            addTabListener(viewPagerTabListener);
        } else {
            // Passing null only clears the pager reference; pageListener is kept and reused by a
            // later call.
            viewPager = null;
        }
    }

    /**
     * Maps each TabType to its bound ImageView; the default branch throws and is reached only for
     * a tab value that has no case here.
     */
    public final View getTabView(TabType tabType) {
        switch(tabType) {
            case EDITOR:
                ImageView editTabItem = binding.editTabItem;
                Intrinsics.checkNotNullExpressionValue(editTabItem, "editTabItem");
                return editTabItem;
            case LIBRARY:
                ImageView libTabItem = binding.libTabItem;
                Intrinsics.checkNotNullExpressionValue(libTabItem, "libTabItem");
                return libTabItem;
            case BIN:
                ImageView binTabItem = binding.binTabItem;
                Intrinsics.checkNotNullExpressionValue(binTabItem, "binTabItem");
                return binTabItem;
            case SETTINGS:
                ImageView settingsTabItem = binding.settingsTabItem;
                Intrinsics.checkNotNullExpressionValue(settingsTabItem, "settingsTabItem");
                return settingsTabItem;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class TabPagerCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * Held weakly so that a registered callback does not keep the bar alive; once the bar is
         * collected, onPageSelected returns without doing anything.
         */
        public final WeakReference<BottomNavigationBar> barRef;

        public TabPagerCallback(BottomNavigationBar bottomNavigationBar) {
            this.barRef = new WeakReference<>(bottomNavigationBar);
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            BottomNavigationBar bar = barRef.get();
            // Skips the page already selected, which also stops re-entry from
            // ViewPagerTabListener, and positions at or past tabCount. Example: with EDITOR
            // selected, position 1 passes; position 3 returns here because 3 >= 2.
            if (bar == null || bar.selectedTab.index == position || position >= bar.getTabCount()) {
                return;
            }

            TabType tabType = null;
            // Linear search over all TabType values for the one whose index equals position;
            // position 1 finds LIBRARY.
            Iterator it = SequenceBase.asSequence(ArraysKt.asList(TabType.values()).iterator()).iterator();
            while (it.hasNext()) {
                TabType candidate = (TabType) it.next();
                if (candidate.index == position) {
                    tabType = candidate;
                    break;
                }
            }

            TabType target = tabType;
            // A position below tabCount that matches no index, such as a negative value, falls
            // back to EDITOR.
            if (target == null) {
                target = TabType.EDITOR;
            }

            bar.selectTab(target);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Picking the current tab again fires only onReselected. Otherwise each listener receives
     * onSelected for the new tab and then onDeselected for the old one, and selectedTab is updated
     * before any listener runs, so during those callbacks selectedTab already returns the new
     * tab.
     */
    public final void selectTab(TabType tabType) {
        if(this.selectedTab == tabType) {
            for (TabListener listener : tabListeners) {
                listener.onReselected(tabType);
            }
        } else {
            TabType previous = this.selectedTab;
            this.selectedTab = tabType;
            for (TabListener listener : tabListeners) {
                // Each listener receives both calls before the next listener runs, rather than
                // every listener getting onSelected first.
                listener.onSelected(tabType);
                listener.onDeselected(previous);
            }
        }
    }
}
