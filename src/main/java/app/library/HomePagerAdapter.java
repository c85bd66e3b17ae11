/*
 * Supplies the home screen's two pages to a ViewPager2: position 1 is the library, and every other
 * position, in practice 0, is the editor. The fragments are managed through the activity's
 * fragment manager and lifecycle.
 */
package app.library;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valnetra.dontpad.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import library.LibraryFragment;

import app.editor.EditFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(int pos) {
        Fragment fragment;
        if (pos == 1) {
            fragment = new LibraryFragment();
        } else {
            fragment = new EditFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public HomePagerAdapter(HomeActivity homeActivity) {
        super(homeActivity.getSupportFragmentManager(), homeActivity.getLifecycle());
        Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
    }
}
