/*
 * Stores encoded events as numbered UTF-8 text files and reads, orders and trims them.
 * persistEvent encodes an event, names its file from the shared counter, writes it with writeFile,
 * then cuts the session's non-crash event files down to the configured maximum.
 */
package crashlytics.events;

import android.util.Log;

import g4.g0_2;
import g4.i_2;

import i4.a0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import crashlytics.events.d_2;

import n4.e_2;
import n4.g_2;

public class EventStore {
	final public d_2 fileStore;

	final public g_2 config;
	
	/**
	 * Starts at 0 for each instance; getAndIncrement gives concurrent writers distinct indexes,
	 * which become the file-name digits.
	 */
	final public AtomicInteger eventCounter = new AtomicInteger(0);
	public final static j4.a_2 serializers = new j4.a_2(); 
	
	// UTF_8
	public static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 *  Length of the file name prefix compared when sorting the event files by name.
	 */
	public static final int SORT_PREFIX_LENGTH=15;
	
	public EventStore(d_2 fileStore, g_2 trimInfo) {
		this.fileStore = fileStore;
		config = trimInfo;
	}
	
	
	/**
	 * Order in which the listed files are sorted.
	 */
	public static final Comparator<? super File> SORT_ORDER = g0_2.c_3;

	public static final FilenameFilter EVENT_FILTER = i_2.c_3;
	
	

	/**
	 * Reads the whole file as UTF-8 text.
	 */
	public static String readFile(File file) throws IOException {
		byte[] bytes = new byte[8192];
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		try (FileInputStream fis = new FileInputStream(file)) {
			while (true) {
				int n = fis.read(bytes);
				if (n <= 0) {
					break;
				}
				bao.write(bytes, 0, n);
			}
		}
		// Bytes are collected first and decoded once, so a multi-byte UTF-8 character split across
		// two reads stays intact.
		return new String(bao.toByteArray(), UTF8);
	}


	/**
	 * Writes the text to the file as UTF-8.
	 */
	public static void writeFile(
			File file,
			String data) throws IOException {
		try (OutputStreamWriter ow = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
			ow.write(data);
		}
	}

	public final void deleteFiles(final List<File> files) {
		for(final File file: files) {
			file.delete();
		}
	}

	public final List<File> listFiles() {
		final List<File> files = new ArrayList<>();
		files.addAll(fileStore.d());
		files.addAll(fileStore.c());
		final Comparator<? super File> order = SORT_ORDER;
		Collections.sort(files, order);
		// The first two fileStore lists are merged before sorting, while this list is sorted on
		// its own and appended, so its files come after all the others.
		final List<File> sessionFiles = fileStore.e();
		Collections.sort(sessionFiles, order);
		files.addAll(sessionFiles);
		
		return files;
	}
	
	public SortedSet<String> listSessionIds() {
		// The TreeSet drops duplicate names and the descending view yields them in reverse lexical
		// order.
		return new TreeSet<>(d_2.j(fileStore.c.list())).descendingSet();
	} 
	
	public void persistEvent(final a0_2.e_2.d_2 event, final String sessionId, final boolean isCrash) {
		final int maxEventCount = ((e_2) config).b().a.a;
		
		final s4.d_2 encoder = (s4.d_2) j4.a_2.a;
		final StringWriter writer = new StringWriter();
		try {
			encoder.a(event, writer);
		} catch (IOException e) {
			// the text written so far is kept
		}
		final String eventDataStr = writer.toString();
		
		final int eventIdx = eventCounter.getAndIncrement();
		// Zero-padding to ten digits keeps name order equal to numeric order, e.g. index 7 gives
		// event0000000007, or event0000000007_ for a crash; these 15 characters match
		// SORT_PREFIX_LENGTH.
		final String eventCntString = String.format(Locale.US, "%010d", eventIdx);
		final String fileName = "event" + eventCntString + (isCrash? "_": "");

		try {
			// A failed write is only logged; the trimming below still runs.
			writeFile(fileStore.g(sessionId,fileName), eventDataStr);
		} catch (IOException e) {
			Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
		}
		
		// keep only the newest maxEventCount event files
		final List<File> existingCrashEvtFiles = d_2.j(fileStore.f(sessionId).listFiles(EventFileFilter.INSTANCE));

		// EventFileFilter skips names ending in '_', so crash files are neither counted nor
		// removed here.
		Collections.sort(existingCrashEvtFiles, FileOrderComparator.BY_NAME);

		int size = existingCrashEvtFiles.size();
		// Ascending name order puts the oldest first; with 12 files and a limit of 8, the first 4
		// are passed to d_2.i.
		for(File file : existingCrashEvtFiles) {
			if(size <= maxEventCount) {
				break;
			}
			d_2.i(file);
			size--;
		}
	}

}
