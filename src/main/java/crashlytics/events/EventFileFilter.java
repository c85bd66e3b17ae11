package crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * File filter which accepts the file names which represents
 * the events, except the ones ending with '_'.
 */
public final class EventFileFilter implements FilenameFilter {
	public static final EventFileFilter INSTANCE = new EventFileFilter();

	@Override public final boolean accept(
			final File dir,
			final String filename) {
		Charset charset = EventStore.UTF8;
		// Crash event files get a trailing '_' in EventStore.persistEvent, so this filter never
		// counts or trims them.
		return filename.startsWith("event") &&
				!filename.endsWith("_");
	}
}
