/*
 * Holds a note's body, change flag and last-modified value, mapped to same-named JSON keys for
 * Gson, and compares by all three.
 */
package notes.library;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NoteData {
	@SerializedName("lastModified")
	private long lastModified;
	@SerializedName("changed")
	private boolean changed;
	@SerializedName("body")
	private String body;

	final public String getBody() {
		return body;
	}

	final public boolean getChanged() {
		return changed;
	}

	final public long getLastModified() {
		return lastModified;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof NoteData)) {
			return false;
		}
		NoteData meta = (NoteData) obj;
		// Fields are checked cheapest first: the long and the boolean before the body string.
		if(this.lastModified != meta.lastModified) {
			return false;
		}
		else {
			if(this.changed != meta.changed) {
				return false;
			}
			else {
				if(!Intrinsics.areEqual(this.body, meta.body)) {
					return false;
				}
				else {
					return true;
				}
			}
		}
	} 
	@Override public int hashCode() {
		// XOR of the high and low 32-bit halves folds the long into an int, e.g. 2^32+5 becomes 4.
		int result = (int) (this.lastModified ^ this.lastModified >>> 32);
		result = result * 31 + (this.changed? 1 : 0);
		String text =  this.body;
		// a null body hashes to 0
		
		return 31*result+(text == null? 0 : ((Object) this.body).hashCode());
	}
	
	@Override public String toString() {
		// The label printed is NoteMeta, not the class name.
		StringBuilder builder = new StringBuilder("NoteMeta(");
		builder.append("lastModified=");
		builder.append(this.lastModified);
		builder.append(", changed=");
		builder.append(this.changed);
		builder.append(", body=");
		builder.append(this.body);
		builder.append(')');
		return builder.toString();
	} 
	
}
