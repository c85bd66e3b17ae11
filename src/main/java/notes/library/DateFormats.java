/*
 * Formats as year-month-day, then 24-hour time with seconds.
 */
package notes.library;

import java.text.SimpleDateFormat;

public final class DateFormats {
	
	final public static SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
}
