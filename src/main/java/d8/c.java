package d8;

/**
 * Marks the views that wrap their own click listeners (the design-system base views), which
 * AppUtils.setClickListenerSafe hands a listener to as it is.
 */
public interface c {
}
