/*
 * Shows one page in an editable text field with line numbers and an action bar, keeps it in step
 * with the server, and handles the copy, share, archive and history actions. The page comes from
 * the fragment arguments in onCreate, and the fragment-scoped EditPageViewModel is built from it,
 * so the arguments must be set before the view model is first read. While the fragment is resumed,
 * a Timer fetches the page every LOAD_DELAY ms through FetchPageAction, OnFetchedHandler and
 * OnFetchFailedHandler, and each text edit goes through EditTextWatcher to a delayed save. View
 * model LiveData is observed with the view lifecycle, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package app.pageedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import app.di.AppModule;
import app.dispatch.ActionEventCallback;
import app.dispatch.ConnectionStateCallback;
import app.dispatch.DispatchCallback;
import kotlin.jvm.functions.Function0;
import app.library.LibraryViewModel;
import lines.LineNumberPreDrawListener;
import app.toast.CustomToast;
import app.toast.ToastView;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.home.HomeActivity;
import com.valnetra.dontpad.widget.CollapsibleActionGroup;
import com.valnetra.dontpad.widget.LineNumber;
import com.valnetra.livedata.MutableValueLiveData;

import app.device.ActionEvent;
import app.device.PermissionRequester;
import app.device.ClipboardHelper;

import databinding.EditPageBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import async.Tasks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import vn.lanralix.android.dls.base.DLSEditText;
import vn.lanralix.android.dls.base.DLSTextView;

public final class EditPageFragment extends BaseFragment {
    // Request codes are taken from the counter shared by all fragments
    public static final int requestCodeBase = ++BaseFragment.requestCodeCounter;
    /**
     * Trace with the counter at 10 before class init: requestCodeBase becomes 11, then
     * requestCodeNext and the counter both become 12, and the static block below leaves the
     * counter at 14, so the next class that draws a code starts past this fragment's range.
     */
    public static final int requestCodeNext = BaseFragment.requestCodeCounter = requestCodeBase + 1;
    /**
     * Period in milliseconds between the polling fetches started in onResume; the first fetch runs
     * with no delay.
     */
    private static final int LOAD_DELAY = 2000;
    /**
     * Time of the latest text edit in milliseconds; EditTextWatcher updates it, and each
     * SaveDelayedTask compares its own stamp against it to drop saves that a newer edit has
     * overtaken.
     */
    public long lastEditTime;
    /**
     * Non-null only between onCreateView and onDestroyView; code that reads it after the view is
     * gone fails in checkNotNull.
     */
    public EditPageBinding binding;
    /**
     * Null while the fragment is paused or destroyed; onResume builds a new one because a
     * cancelled java.util.Timer cannot schedule tasks again.
     */
    public Timer timer;
    /**
     * Set once in onCreate from the ARG_PAGE argument and read by ViewModelInitializer; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    public EditPage page;
    /**
     * Lazy EditPageViewModel kept in this fragment's own ViewModelStore, so it lives as long as
     * the fragment and is built from page on first use.
     */
    public final Lazy viewModel$delegate;
    /**
     * Lazy LibraryViewModel taken from the activity's store with the activity's default factory,
     * so the activity and its other fragments see the same instance and its events.
     */
    public final Lazy historyViewModel$delegate;
    public static final Companion Companion = new Companion(null);

    static {
        // The assignments run inside out: the counter becomes requestCodeNext + 1 and then one
        // more, so it ends at requestCodeNext + 2 and the value in between is also reserved.
        BaseFragment.requestCodeCounter = (BaseFragment.requestCodeCounter = requestCodeNext + 1) + 1;
    }
    public EditPageFragment() {
        super();
        // Builds the view model factory each time the lazy asks for it
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                EditPageFragment fragment = EditPageFragment.this;
                InitializerViewModelFactoryBuilder vMFactoryDef = new InitializerViewModelFactoryBuilder();
                ViewModelInitializer factory = new ViewModelInitializer(fragment);
                // Registers one initializer keyed by EditPageViewModel's class; the built factory
                // calls ViewModelInitializer with the creation extras when the view model is first
                // created.
                vMFactoryDef.addInitializer(Reflection.getOrCreateKotlinClass(EditPageViewModel.class), factory);
                return vMFactoryDef.build();
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer initializer = new FactoryProducer();
        // OwnerGetter hands back this fragment, and OwnerStoreGetter turns it into the fragment's
        // ViewModelStore for the lazy.
        OwnerGetter viewModelStoreOwnerProducer = new OwnerGetter(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EditPageViewModel.class), new OwnerStoreGetter(viewModelStoreOwnerProducer), initializer);
        this.historyViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
        // Starts the edit clock at construction, so lastEditTime holds a real time before the
        // first edit.
        this.lastEditTime = System.currentTimeMillis();
    }
    /**
     * The first call builds the view model through the factory, which reads page, so calling this
     * before onCreate fails.
     */
    public EditPageViewModel getViewModel() {
        return (EditPageViewModel)this.viewModel$delegate.getValue();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        EditPage argPage;
        if(arguments == null) {
            argPage = null;
        }
        else {
            argPage = (EditPage)arguments.getParcelable("ARG_PAGE");
        }
        // A missing argument bundle or a missing ARG_PAGE entry leaves argPage null, and
        // checkNotNull then throws NullPointerException, so the fragment cannot start without a
        // page.
        Intrinsics.checkNotNull(argPage);
        this.page = argPage;
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to the parent, then looks up each child by hand; i always
        // holds the id of the view being looked up at that moment.
        View view = layoutInflater.inflate(R.layout.fragment_edit_page, viewGroup, false);
        int i = R.id.actionGroup;
        CollapsibleActionGroup collapsibleActionGroup = ViewBindings.findChildViewById(view, R.id.actionGroup);
        if(collapsibleActionGroup != null) {
            i = R.id.archiveButton;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.archiveButton);
            if(imageView != null) {
                i = R.id.copyButton;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.copyButton);
                if(imageView2 != null) {
                    i = R.id.editTextHorizontalScrollView;
                    HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(view, R.id.editTextHorizontalScrollView);
                    if(horizontalScrollView != null) {
                        i = R.id.editTextVerticalScrollView;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.editTextVerticalScrollView);
                        if(nestedScrollView != null) {
                            i = R.id.historyButton;
                            ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.historyButton);
                            if(imageView3 != null) {
                                i = R.id.lineNumber;
                                LineNumber lineNumber = ViewBindings.findChildViewById(view, R.id.lineNumber);
                                if(lineNumber != null) {
                                    i = R.id.pageEditText;
                                    DLSEditText dLSEditText = ViewBindings.findChildViewById(view, R.id.pageEditText);
                                    if(dLSEditText != null) {
                                        i = R.id.shareButton;
                                        ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.shareButton);
                                        if(imageView5 != null) {
                                            i = R.id.statusIcon;
                                            ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.statusIcon);
                                            if(imageView6 != null) {
                                                i = R.id.statusTitle;
                                                DLSTextView dLSTextView = ViewBindings.findChildViewById(view, R.id.statusTitle);
                                                if(dLSTextView != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the root view is cast to ConstraintLayout.
                                                    this.binding = new EditPageBinding(((ConstraintLayout)view), collapsibleActionGroup, imageView, imageView2, horizontalScrollView, nestedScrollView, imageView3, lineNumber, dLSEditText, imageView5, imageView6, dLSTextView);
                                                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                                                    return ((View)((ConstraintLayout)view));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view: if copyButton is absent, the chain stops with i set to
        // R.id.copyButton and the message reports that resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EditPageBinding editPageBinding = this.binding;
        Intrinsics.checkNotNull(editPageBinding);
        LineNumber lineNumber = editPageBinding.lineNumber;
        // Removes the pre-draw listener registered in onViewCreated and clears the field before
        // the binding itself is dropped.
        lineNumber.getViewTreeObserver().removeOnPreDrawListener(lineNumber.preDrawListener);
        lineNumber.preDrawListener = null;
        this.binding = null;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check skips cancelling when onPause has already cancelled and cleared the
        // timer.
        Timer timer = this.timer;
        if(timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        // Results for any other request code are ignored here.
        if(i != 1998) {
            return;
        }
        {
            // Granted only when every requested permission was granted
            boolean granted = true;
            int i1 = 0;
            int n = iArr.length;
            while(i1 < n) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED, and the loop stops at the
                // first denial; an empty result array leaves granted true.
                granted &= iArr[i1] == 0;
                if(!granted) {
                    break;
                }
                i1++;
            }
            if(granted) {
                // Runs the action that the host repository kept waiting for this permission, then
                // clears it so a later grant does not run it again.
                PermissionRequester hostRepository = AppModule.INSTANCE.getHostRepository();
                Function0 pendingCallback = hostRepository.pendingCallback;
                if(pendingCallback != null) {
                    pendingCallback.invoke();
                }
                hostRepository.pendingCallback = null;
                return;
            }
            // On denial the pending callback stays set and an error toast is shown at once.
            CustomToast.Companion toast = CustomToast.Companion;
            FragmentActivity activity = this.requireActivity();
            ToastView.Builder tvBuilder = new ToastView.Builder();
            tvBuilder.message = this.getString(R.string.permission_denied);
            tvBuilder.withStyle(ToastView.Style.ERROR);
            CustomToast.Companion.make$default(toast, activity, tvBuilder, 0, null, 12).showNow();
            return;
        }
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditPageBinding editPageBinding = this.binding;
        Intrinsics.checkNotNull(editPageBinding);
        // Action-bar clicks go through ActionGroupClickListener back to onClick below.
        CollapsibleActionGroup actionGroup = editPageBinding.actionGroup;
        ActionGroupClickListener actionClickListener = new ActionGroupClickListener(this);
        Objects.requireNonNull(actionGroup);
        actionGroup.clickListeners.add(actionClickListener);
        // Each change to this field schedules a delayed save through EditTextWatcher.
        EditText editText = editPageBinding.pageEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "pageEditText");
        ((TextView)editText).addTextChangedListener(new EditTextWatcher(this, editPageBinding));
        // The two layout listeners keep the editor's minimum height and width equal to the scroll
        // containers as they are laid out.
        editPageBinding.verticalScrollView.addOnLayoutChangeListener(new MinHeightListener(editPageBinding));
        editPageBinding.horizontalScrollView.addOnLayoutChangeListener(new MinWidthListener(editPageBinding));
        LineNumber lineNumber = editPageBinding.lineNumber;
        TextView pageText = editPageBinding.pageEditText;
        Intrinsics.checkNotNullExpressionValue(pageText, "pageEditText");
        Objects.requireNonNull(lineNumber);
        // The line-number listener is registered on the editor's view tree observer and removed
        // again in onDestroyView.
        lineNumber.preDrawListener = new LineNumberPreDrawListener(lineNumber, pageText);
        pageText.getViewTreeObserver().addOnPreDrawListener(lineNumber.preDrawListener);
        LineNumber lineNumber2 = editPageBinding.lineNumber;
        Intrinsics.checkNotNullExpressionValue(lineNumber2, "lineNumber");
        EditPage page1 = this.page;
        if(page1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        // Protected pages are read-only: the line numbers, share and archive buttons are set to
        // GONE (8) and the editor is disabled, while other pages show them as VISIBLE (0).
        lineNumber2.setVisibility(page1.isProtected() ? 8 : 0);
        EditText editText2 = editPageBinding.pageEditText;
        EditPage page2 = this.page;
        if(page2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        editText2.setEnabled(!page2.isProtected());
        ImageView shareButton = editPageBinding.shareButton;
        Intrinsics.checkNotNullExpressionValue(shareButton, "shareButton");
        EditPage page3 = this.page;
        if(page3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        shareButton.setVisibility(page3.isProtected() ? 8 : 0);
        ImageView archiveButton = editPageBinding.archiveButton;
        Intrinsics.checkNotNullExpressionValue(archiveButton, "archiveButton");
        EditPage page4 = this.page;
        if(page4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("page");
            throw null;
        }
        archiveButton.setVisibility(page4.isProtected() ? 8 : 0);
        EditPageBinding editPageBinding2 = this.binding;
        Intrinsics.checkNotNull(editPageBinding2);
        EditPageViewModel viewModel = this.getViewModel();
        // The observers use the view lifecycle owner, so they stop at onDestroyView, and a
        // recreated view registers fresh ones without doubling the old ones.
        viewModel.connectionState.observe(this.getViewLifecycleOwner(), new ConnectionStateCallback(editPageBinding2, this, 5));
        viewModel.pageLiveData.observe(this.getViewLifecycleOwner(), new DispatchCallback(editPageBinding2, 7));
        viewModel.actionEvents.observe(this.getViewLifecycleOwner(), new ActionEventCallback(this, 6));
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Polling stops while the page is not shown, so each resume runs one polling task.
        Timer timer = this.timer;
        if(timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Creates a timer on each resume, after onPause has cancelled the last one.
        if(timer == null) {
            Timer timer2 = new Timer();
            timer = timer2;
        }
        Timer timer3 = timer;
        // Fixed-rate schedule with no initial delay and a LOAD_DELAY period: after a resume at
        // t=0, fetches start at 0, 2000, 4000 ms and so on until onPause cancels the timer.
        if(timer3 != null) {
            // Poll the server for newer page content
            timer3.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread and only hands the work off:
                    // FetchPageAction makes the request, OnFetchedHandler applies a result and
                    // OnFetchFailedHandler marks the connection lost.
                    EditPageViewModel viewModel = getViewModel();
                    FetchPageAction loadPageCallback = new FetchPageAction(viewModel);
                    OnFetchedHandler onGetContentCallback = new OnFetchedHandler(viewModel);
                    OnFetchFailedHandler onFailedCallback = new OnFetchFailedHandler(viewModel);
                    Tasks.execute(viewModel.getViewModelScope(), 0, 0, null, loadPageCallback, onGetContentCallback, onFailedCallback, 7);
                }
            }, 0L, ((long)LOAD_DELAY));
        }
    }
    @Override
    public void onClick(View view) {
        // The whole switch is wrapped so the checked JSONException from JSONObject.put can escape
        // through sneakyThrow without a throws clause.
        try {
            Intent sendIntent = null;
            Intrinsics.checkNotNullParameter(view, "view");
            int id = view.getId();
            switch(id) {
                case R.id.historyButton:
                    {
                        // Posts through the activity-scoped LibraryViewModel, so observers of that
                        // shared view model receive the history action with the current page as
                        // PARAM_PAGE.
                        MutableValueLiveData $this$send$iv = ((LibraryViewModel)this.historyViewModel$delegate.getValue()).events;
                        int action$iv = HomeActivity.historyAction;
                        JSONObject params = new JSONObject();
                        params.put("PARAM_PAGE", this.getViewModel().pageLiveData.getValue());
                        $this$send$iv.postValue(new ActionEvent(action$iv, params));
                        break;
                    }
                case R.id.archiveButton:
                    {
                        // ReloadAction is handed to ensureAccess on the host repository;
                        // onRequestPermissionsResult runs the pending callback kept on that same
                        // repository once the permission is granted.
                        AppModule.INSTANCE.getHostRepository().ensureAccess(this, new ReloadAction(this));
                        break;
                    }
                case R.id.copyButton:
                    {
                        AppModule $this$execute$iv = AppModule.INSTANCE;
                        ClipboardHelper sessionRepository = $this$execute$iv.getSessionRepository();
                        EditPage editPage = this.page;
                        if(editPage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("page");
                            throw null;
                        }
                        String caption = editPage.getDisplayName();
                        EditPageBinding editPageBinding = this.binding;
                        Intrinsics.checkNotNull(editPageBinding);
                        // Copies the editor's current text rather than the stored page content,
                        // labelled with the page's display name, and then shows a success toast.
                        sessionRepository.copyToClipboard(caption, String.valueOf(editPageBinding.pageEditText.getText()));
                        CustomToast.Companion toast = CustomToast.Companion;
                        FragmentActivity activity = this.requireActivity();
                        ToastView.Builder tvBuilder = new ToastView.Builder();
                        tvBuilder.withStyle(ToastView.Style.SUCCESS);
                        tvBuilder.message = $this$execute$iv.getApp().getString(R.string.copied);
                        tvBuilder.showLeftIcon = true;
                        CustomToast $this$showCustomToast$iv = CustomToast.Companion.make$default(toast, activity, tvBuilder, 0, null, 12);
                        $this$showCustomToast$iv.showNow();
                        break;
                    }
                case R.id.shareButton:
                    {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        EditPage editPage = this.page;
                        if(editPage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("page");
                            throw null;
                        }
                        // isOnline picks the extra that carries the full path: EXTRA_TEXT for
                        // online pages and EXTRA_STREAM otherwise.
                        if(editPage.isOnline()) {
                            EditPage editPage2 = this.page;
                            if(editPage2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("page");
                                throw null;
                            }
                            intent.putExtra("android.intent.extra.TEXT", editPage2.getFullPath());
                        }
                        else {
                            EditPage editPage2 = this.page;
                            if(editPage2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("page");
                                throw null;
                            }
                            intent.putExtra("android.intent.extra.STREAM", editPage2.getFullPath());
                        }
                        sendIntent = intent;
                        // With a null title, the system chooser uses its default heading.
                        Intent chooser = Intent.createChooser(sendIntent, null);
                        startActivity(chooser);
                        break;
                    }
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
