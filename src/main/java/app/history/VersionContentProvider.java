/*
 * Produces the text of one version when invoked as a no-argument task body. The current version's
 * text comes from the page held by the view model, and any other version's text is loaded through
 * the management repository.
 */
package app.history;

import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.data.Version;

import app.di.AppModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import data.ManagementRepository;

public final class VersionContentProvider extends Lambda implements Function0 {

  public final Version version;
  public final HistoryViewModel viewModel;

  @Override
  public Object invoke() {
    Version version = this.version;

    String content;
    if (version.isCurrentVersion) {
      EditPage page = this.viewModel.page;
      CharSequence text;
      if (page == null) {
        text = null;
      } else {
        text = page.getContent();
      }

      // A missing page or missing page content yields an empty string, so callers get a string
      // rather than null.
      if (text == null) {
        CharSequence none = "";
        text = none;
      }

      content = text.toString();

    } else {
      // Stored versions are not kept in memory here; their text is fetched each time this runs.
      ManagementRepository service = AppModule.INSTANCE.getManagementService();

      content = service.loadContent(version);
    }

    String contentText = content;
    return contentText;
  }

  public VersionContentProvider(Version version, HistoryViewModel viewModel) {
    super(0);
    this.version = version;
    this.viewModel = viewModel;
  }

}
