/*
 * Value object pairing an int type with an optional JSONObject payload. equals, hashCode and
 * toString all use both fields and accept null data. For example, type 2 with null data hashes to
 * 62 and prints as Event(type=2, data=null).
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import text.AttributeReader;

import org.json.JSONObject;

public final class ActionEvent {
    public final JSONObject data;
    public final int type;

    public ActionEvent(int type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEvent)) {
            return false;
        }
        ActionEvent other = (ActionEvent) obj;
        // Intrinsics.areEqual is a null-safe equals, so two events that both have null data
        // compare equal.
        return this.type == other.type && Intrinsics.areEqual(this.data, other.data);
    }

    public int hashCode() {
        int result = this.type * 31;
        JSONObject data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    public String toString() {
        StringBuilder builder = AttributeReader.newBuilder("Event(type=");
        builder.append(this.type);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    // Ignores the given data and always stores null.
    public ActionEvent(int type, JSONObject data, int mask) {
        this.type = type;
        this.data = null;
    }
}
