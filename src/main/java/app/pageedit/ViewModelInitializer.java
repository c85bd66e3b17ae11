/*
 * Creates EditPageViewModel from the fragment's page when the factory built in the fragment's
 * constructor asks for one.
 */
package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer extends Lambda implements Function1 {
    public final EditPageFragment fragment;
    @Override
    public Object invoke(Object object0) {
        Intrinsics.checkNotNullParameter(((CreationExtras)object0), "$this$initializer");
        // The page is set only in onCreate, so a request before then throws
        // UninitializedPropertyAccessException; the creation extras are checked for null but not
        // otherwise used.
        EditPage editPage = this.fragment.page;
        if(editPage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        return new EditPageViewModel(editPage);
    }
    public ViewModelInitializer(EditPageFragment editPageFragment) {
        super(1);
        this.fragment = editPageFragment;
    }
}
