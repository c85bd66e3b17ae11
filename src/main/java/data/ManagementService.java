package data;

/**
 * The local source of pages. The editor only reads pages from the server: for a page that is not
 * online its fetch fails (app/pageedit/FetchPageAction), so this source has nothing to offer.
 */
public final class ManagementService {
}
