/*
 * Shows a full-screen dialog that lists the versions of one page, previews the selected version's
 * text with line numbers, and offers copy, archive and revert actions. onCreateDialog puts the
 * page from the arguments into the fragment-scoped view model and starts a background load that
 * lists the current version first and cached versions after it, selecting the first entry.
 * onCreateView binds the layout, onViewCreated wires clicks, scroll and line-number listeners and
 * LiveData observers, and onDestroyView removes the line-number listener and drops the binding.
 * Background actions report back by posting ActionEvents that carry the ids allocated when the
 * class loads.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.Tasks;
import app.base.ClickableFragment;
import app.device.ActionEvent;
import app.device.PermissionRequester;
import app.device.ClipboardHelper;
import databinding.DialogHistoryBinding;
import app.di.AppModule;
import lines.LineNumberPreDrawListener;
import observers.ContentObserver;
import observers.DataObserver;
import observers.EventObserver;
import observers.SelectionObserver;
import data.NoteService;
import androidx.viewbinding.ViewBindings;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.data.Version;
import com.valnetra.dontpad.widget.CollapsibleActionGroup;
import com.valnetra.dontpad.widget.LineNumber;
import com.valnetra.livedata.MutableValueLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import vn.lanralix.android.dls.base.DLSTextView;

public final class HistoryDialog extends ClickableFragment {
  /**
   * Resolved on the first getViewModel call; the lambdas below scope it to this fragment's own
   * ViewModelStore.
   */
  public final Lazy viewModel;
  public final VersionAdapter versionAdapter;
  /**
   * Non-null only from onCreateView until onDestroyView; code that dereferences it must run inside
   * that window.
   */
  public DialogHistoryBinding binding;

  /**
   * Creates new dialog.
   */
  public HistoryDialog() {
    // Returns the fragment itself, so the view model lives in this dialog's store and is not
    // shared with the host activity.
    Function0<Object> ownerProducer = new Function0<Object>() {
      @Override
      public Object invoke() {
        return HistoryDialog.this;
      }
    };

    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new Function0<ViewModelStore>() {
      @Override
      public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
      }
    }, new Function0<ViewModelProvider.Factory>() {
      @Override
      public ViewModelProvider.Factory invoke() {
        Object owner = ownerProducer.invoke();
        // Prefers the owner's default factory; because the owner is this fragment, the fallback
        // below yields the same factory.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
          factory = HistoryDialog.this.getDefaultViewModelProviderFactory();
        }
        return factory;
      }
    });
    VersionAdapter adapter = new VersionAdapter(this);
    this.versionAdapter = adapter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_history, container, false);
    // Tracks the ID being looked up, so the exception names the first missing view; for example,
    // if copyButton is absent, i holds R.id.copyButton when the chain falls through.
    int i = R.id.actionGroup;

    CollapsibleActionGroup actionGroup;
    actionGroup = ViewBindings.findChildViewById(v, R.id.actionGroup);
    if (actionGroup != null) {
      i = R.id.archiveButton;

      ImageView archiveButton;
      archiveButton = ViewBindings.findChildViewById(v, R.id.archiveButton);
      if (archiveButton != null) {
        i = R.id.closeButton;

        ImageView closeButton;
        closeButton = ViewBindings.findChildViewById(v, R.id.closeButton);
        if (closeButton != null) {
          i = R.id.contentHorizontalScrollView;

          HorizontalScrollView contentHorizontalScrollView;
          contentHorizontalScrollView = ViewBindings.findChildViewById(v, R.id.contentHorizontalScrollView);
          if (contentHorizontalScrollView != null) {
            i = R.id.contentTextView;

            DLSTextView contentTextView;
            contentTextView = ViewBindings.findChildViewById(v, R.id.contentTextView);
            if (contentTextView != null) {
              i = R.id.contentVerticalScrollView;

              NestedScrollView contentVerticalScrollView;
              contentVerticalScrollView = ViewBindings.findChildViewById(v, R.id.contentVerticalScrollView);
              if (contentVerticalScrollView != null) {
                i = R.id.copyButton;

                ImageView copyButton;
                copyButton = ViewBindings.findChildViewById(v, R.id.copyButton);
                if (copyButton != null) {
                  i = R.id.descTextView;

                  DLSTextView descTextView;
                  descTextView = ViewBindings.findChildViewById(v, R.id.descTextView);
                  if (descTextView != null) {
                    i = R.id.infoIcon;

                    ImageView infoIcon;
                    infoIcon = ViewBindings.findChildViewById(v, R.id.infoIcon);
                    if (infoIcon != null) {
                      i = R.id.lineNumber;

                      LineNumber lineNumber;
                      lineNumber = ViewBindings.findChildViewById(v, R.id.lineNumber);
                      if (lineNumber != null) {
                        i = R.id.revertButton;

                        ImageView revertButton;
                        revertButton = ViewBindings.findChildViewById(v, R.id.revertButton);
                        if (revertButton != null) {
                          i = R.id.titleTextView;

                          DLSTextView titleTextView;
                          titleTextView = ViewBindings.findChildViewById(v, R.id.titleTextView);
                          if (titleTextView != null) {
                            i = R.id.versionTextView;

                            DLSTextView versionTextView;
                            versionTextView = ViewBindings.findChildViewById(v, R.id.versionTextView);
                            if (versionTextView != null) {
                              i = R.id.versionsRecyclerView;

                              RecyclerView versionsRecyclerView;
                              versionsRecyclerView = ViewBindings.findChildViewById(v, R.id.versionsRecyclerView);
                              if (versionsRecyclerView != null) {
                                i = R.id.versionsTitleBg;

                                CardView versionsTitleBg;
                                versionsTitleBg = ViewBindings.findChildViewById(v, R.id.versionsTitleBg);
                                if (versionsTitleBg != null) {
                                  i = R.id.versionsTitleTV;

                                  DLSTextView versionsTitleTV;
                                  versionsTitleTV = ViewBindings.findChildViewById(v, R.id.versionsTitleTV);
                                  if (versionsTitleTV != null) {
                                    // Reached only when all sixteen child views were found; the
                                    // root is cast to ConstraintLayout, so the layout's root must
                                    // be one.
                                    binding = new DialogHistoryBinding((ConstraintLayout) v, actionGroup, archiveButton, closeButton, contentHorizontalScrollView, contentTextView, contentVerticalScrollView, copyButton, descTextView, infoIcon, lineNumber, revertButton, titleTextView, versionTextView, versionsRecyclerView, versionsTitleBg, versionsTitleTV);
                                    return v;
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
            }
          }
        }
      }
    }

    // getResourceName turns the failing ID into its full resource name for the error message.
    String format = v.getResources().getResourceName(i);
    NullPointerException hitMute = new NullPointerException("Missing required view with ID: ".concat(format));
    throw hitMute;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregisters the pre-draw listener that onViewCreated installed and clears the fields, so the
    // destroyed views are not kept alive by the tree observer or the binding.
    DialogHistoryBinding currentBinding = binding;

    LineNumber value = currentBinding.lineNumber;
    value.getViewTreeObserver().removeOnPreDrawListener(value.preDrawListener);
    value.preDrawListener = null;
    binding = null;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Results for any other request code are ignored here.
    if (requestCode != 1998) {
      return;
    }

    int length = grantResults.length;
    // Starts as granted and is cleared by an empty result or by any denied entry; for example, {0,
    // -1} passes the first entry and stops at the second, so the toast is shown.
    int granted = 1;
    // An interrupted request delivers no results, which grants nothing.
    if (length == 0) {
      granted = 0;
    }
    for (int i = 0; i < length; i++) {
      int it = grantResults[i];

      int v = 0;
      // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as a denial.
      if (it == 0) {
        v = 1;
      }

      if (v == 0) {
        granted = 0;
        break;
      }

    }

    if (granted != 0) {
      // Run the action that was waiting for the permission.
      PermissionRequester hostRepository = AppModule.INSTANCE.getHostRepository();
      Function0 pendingAction = hostRepository.pendingCallback;
      if (pendingAction != null) {
        pendingAction.invoke();
      }
      // Cleared after running, so a stored action runs at most once per grant.
      hostRepository.pendingCallback = null;
    } else {
      Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      // Both -1 values are MATCH_PARENT, so the dialog window fills the screen; it is set in
      // onStart because the window is laid out by then.
      if (window != null) window.setLayout(-1, -1);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      // Colour 0 is fully transparent, so only the layout's own background shows.
      if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
    }

    DialogHistoryBinding binding = this.binding;

    RecyclerView versionsRecyclerView = binding.versionsRecyclerView;
    versionsRecyclerView.setAdapter(this.versionAdapter);
    Context context = requireContext();
    // 1 is the vertical orientation constant; false keeps the list in normal order, not reversed.
    int VERTICAL = 1;
    versionsRecyclerView.setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));

    binding.contentTextView.setMovementMethod(new ScrollingMovementMethod());
    TextView titleTextView = binding.titleTextView;

    ClipboardHelper sessionRepository = AppModule.INSTANCE.getSessionRepository();
    EditPage page = getViewModel().page;
    String title;
    if (page == null) {
      title = null;
    } else {
      title = page.getTitle();
    }

    // Without a page, or with a null title, the title generator receives an empty string.
    if (title == null) title = "";


    CharSequence generateTitleSmartly = sessionRepository.generateTitle(title);
    titleTextView.setText(generateTitleSmartly);

    // Action group clicks go through the same onClick dispatch as the close button.
    binding.actionGroup.clickListeners.add(new CollapsibleActionGroup.OnActionClickListener() {
      @Override
      public void onActionClick(View view) {
        HistoryDialog.this.onClick(view);
      }
    });
    binding.closeButton.setOnClickListener(this);

    binding.contentVerticalScrollView.addOnLayoutChangeListener(new VerticalScrollLayoutListener(binding));
    binding.contentHorizontalScrollView.addOnLayoutChangeListener(new HorizontalScrollLayoutListener(binding));
    LineNumber lineNumber = binding.lineNumber;
    TextView contentTextView = binding.contentTextView;
    // Stored on the LineNumber so that onDestroyView can remove exactly this listener instance.
    lineNumber.preDrawListener = new LineNumberPreDrawListener(lineNumber, contentTextView);
    contentTextView.getViewTreeObserver().addOnPreDrawListener(lineNumber.preDrawListener);

    EditPage page2 = getViewModel().page;
    boolean isProtected = page2 == null ? false : page2.isProtected();

    // 0 is View.VISIBLE and 8 is View.GONE; revert and archive both appear only for an unprotected
    // page, and a missing page counts as unprotected.
    binding.revertButton.setVisibility(isProtected ^ true ? 0 : 8);
    binding.archiveButton.setVisibility(isProtected ? 8 : 0);

    DialogHistoryBinding binding2 = this.binding;

    HistoryViewModel viewModel = getViewModel();

    // Bound to the view lifecycle owner, so these observers stop at onDestroyView while the view
    // model's data survives.
    viewModel.versions.observe(getViewLifecycleOwner(), new DataObserver(this, 6));
    viewModel.selectedVersion.observe(getViewLifecycleOwner(), new SelectionObserver(this, binding2, 6));
    viewModel.contentText.observe(getViewLifecycleOwner(), new ContentObserver(binding2, 8));
    viewModel.events.observe(getViewLifecycleOwner(), new EventObserver(this, 7));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog;
    Bundle b = getArguments();
    if (b != null) {
      // Without arguments or a page, no load starts and the list keeps whatever the view model
      // already holds.
      EditPage page = b.getParcelable("PARAM_PAGE");
      if (page != null) {
        final HistoryViewModel viewModel = getViewModel();

        viewModel.page = page;
        // Resets the list synchronously before the background load, so stale versions are not
        // shown while loading.
        viewModel.versions.setValue(EmptyList.INSTANCE);
        // The first function builds the version list off the main thread, the second posts it
        // back, and LoadErrorHandler is passed for failures.
        Tasks.execute(AppModule.INSTANCE.getMediaRepository(), 0, 0, null, new Function0() {
          @Override
          public Object invoke() {
            if (page == null) {
              List result = EmptyList.INSTANCE;
              return result;
            }

            AppModule.INSTANCE.getManagementService();
            EditPage editPage = page;

            // The page itself is listed first as the current version.
            Version genuineVersion = new Version(editPage.getFullPath(), editPage.getPath(), editPage.isOnline(), editPage.getLastUpdate(), true);

            // The current version is always at index 0; for example, two cached versions give a
            // list of three with the page first.
            ArrayList result = CollectionsKt.arrayListOf(genuineVersion);
            // Cached versions are looked up by the page's full path, the same key given to the
            // current version.
            List cachedVersions = AppModule.INSTANCE.getDatabase().versionDao().getVersions(editPage.getFullPath());
            result.addAll(cachedVersions);
            return result;
          }
        }, new Function1() {
          @Override
          public Object invoke(Object value) {
            List result = (List) value;

            viewModel.versions.postValue(result);
            // Selects the current version; firstOrNull yields null for an empty list instead of
            // throwing.
            Version topVersion = (Version) CollectionsKt.firstOrNull(result);
            viewModel.selectedVersion.postValue(topVersion);

            Unit unit = Unit.INSTANCE;
            return unit;
          }
        }, LoadErrorHandler.INSTANCE, 7);
      }
    }

    // The dialog is built whether or not a page was found, so the screen still opens with an empty
    // list.
    dialog = super.onCreateDialog(savedInstanceState);

    // The title feature must be dropped before the dialog's content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  public HistoryViewModel getViewModel() {
    Object viewModel = this.viewModel.getValue();
    return (HistoryViewModel) viewModel;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();

    if (id == R.id.archiveButton) {
      // The archive work goes through the host repository's runWithPermission;
      // onRequestPermissionsResult runs that repository's pendingCallback after a grant.
      AppModule.INSTANCE.getHostRepository().runWithPermission(this, new Function0() {
        @Override
        public Object invoke() {
          final HistoryViewModel viewModel = getViewModel();

          Version version = viewModel.selectedVersion.getValue();
          // Nothing is archived until a version is selected and its text has loaded.
          if (version == null) {
            return Unit.INSTANCE;
          }

          String text = viewModel.contentText.getValue();
          if (text == null) {
            return Unit.INSTANCE;
          }

          Tasks.execute(AppModule.INSTANCE.getMediaRepository(), 0, 0, null, new Function0() {
            @Override
            public Object invoke() {
              // Writes the previewed text under the version's archive directory and file name on
              // the background thread.
              AppModule.INSTANCE.getRepository().archive(version.getArchiveDir(), version.getArchiveFileName(), text);
              return Unit.INSTANCE;
            }
          }, new Function1() {
            @Override
            public Object invoke(Object value) {
              MutableValueLiveData events = viewModel.events;
              int SAVED_EVENT = HistoryDialog.SAVED_EVENT;

              // SAVED_EVENT is posted only after the write returns, for the events observer set up
              // in onViewCreated.
              ActionEvent event = new ActionEvent(SAVED_EVENT, null, 2);
              events.postValue(event);
              return Unit.INSTANCE;
            }
          }, null, 39);

          return Unit.INSTANCE;
        }
      });
    } else if (id == R.id.closeButton) {
      dismiss();
    } else if (id == R.id.copyButton) {
      Version version = getViewModel().selectedVersion.getValue();

      // The version's formatted date becomes the clip label; with no selection, both label and
      // text are empty strings.
      String name = version == null ? null : version.getFormattedDate();
      if (name == null) name = "";

      String content = getViewModel().contentText.getValue();
      if (content == null) content = "";

      AppModule.INSTANCE.getSessionRepository().copyToClipboard(name, content);
      Toast.makeText(requireContext(), R.string.copied, Toast.LENGTH_SHORT).show();
    }
    else if (id == R.id.itemVersionTextView) {

      DialogHistoryBinding binding = this.binding;

      // Maps the clicked item view back to its index in the adapter's version list.
      int position = binding.versionsRecyclerView.getChildAdapterPosition(view);
      VersionAdapter adapter = this.versionAdapter;

      Version version = adapter.versions.get(position);
      // Posting the selection notifies both the view model's permanent observer and the dialog's
      // SelectionObserver.
      getViewModel().selectedVersion.postValue(version);

    } else if (id == R.id.revertButton) {
      final HistoryViewModel viewModel = getViewModel();
      final EditPage page = viewModel.page;

      // Without a page there is nothing to save, so the failure event is posted at once.
      if (page == null) {
        viewModel.events.postValue(new ActionEvent(HistoryDialog.REVERT_FAILED_EVENT, null, 2));
      } else {
        CharSequence content = viewModel.contentText.getValue();
        if (content == null) content = "";
        // Captured before the background work, so a later change of selection does not alter what
        // is saved.
        final CharSequence text = content;

        Tasks.execute(AppModule.INSTANCE.getMediaRepository(), 0, 0, null, new Function0() {
          @Override
          public Object invoke() {
            // Saves a copy of the page built from the previewed text; the last argument of
            // copy$default marks which arguments keep the page's own values.
            long id = ((NoteService) AppModule.noteService.getValue()).save(EditPage.copy$default(page, 0L, null, false, text, 0L, 0, null, null, false, false, null, 2039));
            return id;
          }
        }, new Function1() {

          @Override
          public Object invoke(Object value) {
            // The save's numeric result is stored in the copy that is written to the local page
            // table.
            long versionId = ((Number) value).longValue();

            EditPage updatedPage = EditPage.copy$default(page, 0L, null, false, text, versionId, 0, null, null, false, false, null, 2023);

            // The local insert runs as its own task, and REVERTED_EVENT is posted without waiting
            // for it; an insert failure goes only to SaveErrorHandler.
            Tasks.execute(AppModule.INSTANCE.getMediaRepository(), 0, 0, null, new Function0() {
              @Override
              public Object invoke() {
                AppModule.INSTANCE.getDatabase().pageDao().insert(CollectionsKt.listOf(updatedPage));
                return Unit.INSTANCE;
              }
            }, null, SaveErrorHandler.INSTANCE, 23);

            MutableValueLiveData events = viewModel.events;
            int REVERTED_EVENT = HistoryDialog.REVERTED_EVENT;

            ActionEvent event = new ActionEvent(REVERTED_EVENT, null, 2);
            events.postValue(event);
            return Unit.INSTANCE;
          }

        }, new Function1() {

          @Override
          public Object invoke(Object value) {
            // Runs when the save task fails, reporting REVERT_FAILED_EVENT instead of
            // REVERTED_EVENT.
            MutableValueLiveData events = viewModel.events;
            int REVERT_FAILED_EVENT = HistoryDialog.REVERT_FAILED_EVENT;

            ActionEvent event = new ActionEvent(REVERT_FAILED_EVENT, null, 2);
            events.postValue(event);
            return Unit.INSTANCE;
          }

        }, 7);
      }
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Ids come from the counter shared in ClickableFragment, so classes that draw from it get
   * distinct values; for example, a counter at 10 gives 11, 12, 13 and 14 and is left at 14.
   */
  public static final int SAVED_EVENT = ++ClickableFragment.lastEventId;
  public static final int PENDING_EVENT;
  public static final int REVERT_FAILED_EVENT;
  public static final int REVERTED_EVENT;
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  static {
    // Each assignment also advances the shared counter, so the next class to draw from it
    // continues after REVERTED_EVENT.
    PENDING_EVENT = ClickableFragment.lastEventId = SAVED_EVENT + 1;
    REVERT_FAILED_EVENT = ClickableFragment.lastEventId = PENDING_EVENT + 1;
    REVERTED_EVENT = ClickableFragment.lastEventId = REVERT_FAILED_EVENT + 1;
  }

}
