/*
 * Exposes an appcompat ContextThemeWrapper, which both configurable layouts build lazily and
 * return.
 */
package widget;

public interface ContextThemeWrapperHolder {
    androidx.appcompat.view.ContextThemeWrapper getContextThemeWrapper();
}
