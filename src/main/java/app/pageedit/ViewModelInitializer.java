package app.pageedit;

import com.valnetra.dontpad.data.EditPage;

import checks.ParamChecks;

import app.crashlytics.bridge.InitializerScope;

import runtime.Lambda;

import app.functions.Function1;

/**
 * Builds the EditPageViewModel from the fragment's page. onCreate must have set the page first, or
 * this throws.
 */
public final class ViewModelInitializer extends Lambda implements Function1 {
    public final EditPageFragment fragment;
    @Override
    public Object invoke(Object object0) {
        ParamChecks.checkNotNullParameter(((InitializerScope)object0), "$this$initializer");
        EditPage editPage = this.fragment.page;
        if(editPage == null) {
            ParamChecks.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        return new EditPageViewModel(editPage);
    }
    public ViewModelInitializer(EditPageFragment editPageFragment) {
        super(1);
        this.fragment = editPageFragment;
    }
}
