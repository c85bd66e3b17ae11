/*
 * Holds the history screen's state: the page being viewed, its version list, the selected version
 * and the text shown for that selection.
 */
package app.history;

import app.base.BaseViewModel;

import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.data.Version;
import com.valnetra.livedata.MutableValueLiveData;

import java.util.List;

import kotlin.collections.EmptyList;

import observers.DataObserver;

public final class HistoryViewModel extends BaseViewModel {
  public EditPage page;
  /**
   * Starts as an empty list rather than null, so observers can render before the load finishes.
   */
  public final MutableValueLiveData<List<Version>> versions = new MutableValueLiveData<>(EmptyList.INSTANCE);
  public final MutableValueLiveData<Version> selectedVersion = new MutableValueLiveData<>();
  public final MutableValueLiveData<String> contentText = new MutableValueLiveData<>();
  {
    // Reacts to every change of the selected version.
    selectedVersion.observeForever(new DataObserver(this, 7));
  }

}
