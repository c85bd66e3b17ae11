/*
 * A shared, stateless failure callback: it receives the thrown error, fetches the note repository
 * from the module, and returns Unit without rethrowing, so the failure path ends here.
 */
package app.history;

import app.di.AppModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogHandler extends Lambda implements Function1 {

  public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

  @Override
  public Object invoke(Object throwable) {
    // The error is otherwise ignored.
    AppModule.INSTANCE.getNoteRepository();

    Unit unit = Unit.INSTANCE;
    return unit;
  }

  public ErrorLogHandler() {
    super(1);
  }

}
