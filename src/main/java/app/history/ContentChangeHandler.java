/*
 * Adapts a one-argument callback: it takes the string it is given, posts it to the view model's
 * content text, and returns Unit as the Function1 contract requires.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentChangeHandler extends Lambda implements Function1 {

  public final HistoryViewModel viewModel;

  @Override
  public Object invoke(Object value) {
    String it = (String) value;
    this.viewModel.contentText.postValue(it);
    Unit unit = Unit.INSTANCE;
    return unit;
  }

  public ContentChangeHandler(HistoryViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

}
