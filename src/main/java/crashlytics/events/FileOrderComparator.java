/*
 * Orders event files by name prefix in mode 0, or strings from their fifth character in mode 1.
 */
package crashlytics.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;

import n7.h_2;

public final class FileOrderComparator implements Comparator {
	public final static FileOrderComparator BY_NAME = new FileOrderComparator(0);
	
	public final static FileOrderComparator BY_TEXT = new FileOrderComparator(1);
	public final int mode;
	
	public FileOrderComparator(int mode) {
		this.mode = mode;
	}

	@Override final public int compare(Object first, Object second) {
		if(mode == 0) {
			File a = (File) first;
			File b = (File) second;
			Charset charset = EventStore.UTF8;
			int length = EventStore.SORT_PREFIX_LENGTH;
			// Only the first 15 characters count, so event0000000007_ and event0000000007 compare
			// equal.
			return a.getName().substring(0, length).compareTo(b.getName().substring(0, length));
		}
		else {
			String a = (String) first;
			String b = (String) second;
			Map<String, h_2> instances = h_2.b;
			// the first four characters are not compared
			int min = Math.min(a.length(), b.length());
			// Differing characters decide by char value, e.g. abcdX against wxyzA gives 1 since X
			// is above A.
			for (int i = 4; i < min; i++) {
				char charA = a.charAt(i);
				char charB = b.charAt(i);
				if (charA != charB) {
					return charA < charB ? -1 : 1;
				}
			}
			int lengthA = a.length();
			int lengthB = b.length();
			if (lengthA == lengthB) {
				return 0;
			}
			// If one string is a prefix of the other, the shorter comes first.
			return lengthA < lengthB ? -1 : 1;
		}
	}
}
