/*
 * A shared, stateless failure callback for the local page insert after a revert: it fetches the
 * note repository and returns Unit without rethrowing.
 */
package app.history;

import app.di.AppModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveErrorHandler extends Lambda implements Function1 {

  public static final SaveErrorHandler INSTANCE = new SaveErrorHandler();

  @Override
  public Object invoke(Object throwable) {
    // The error is otherwise ignored.
    AppModule.INSTANCE.getNoteRepository();

    Unit unit = Unit.INSTANCE;
    return unit;
  }

  public SaveErrorHandler() {
    super(1);
  }

}
