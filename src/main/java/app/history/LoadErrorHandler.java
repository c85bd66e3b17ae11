/*
 * A shared, stateless failure callback for the version-list load: it fetches the note repository
 * from the module and returns Unit, so the load error goes no further.
 */
package app.history;

import app.di.AppModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {

  public static final LoadErrorHandler INSTANCE = new LoadErrorHandler();

  @Override
  public Object invoke(Object throwable) {
    // The error is otherwise ignored.
    AppModule.INSTANCE.getNoteRepository();

    Unit unit = Unit.INSTANCE;
    return unit;
  }

  public LoadErrorHandler() {
    super(1);
  }

}
