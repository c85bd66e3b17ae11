package links;

/**
 * Opens links from the app's alerts; its one use, ModalActionListener's link action, starts the
 * ACTION_VIEW intent itself.
 */
public final class LinkOpener {
}
