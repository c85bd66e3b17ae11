/*
 * Holds one immutable page record: its identity, path, online flag, text content, timestamps,
 * status, display names, flags and text color. The getters expose the fields, while
 * getDisplayName, getTitle and getFullPath derive values from them, the last by reading settings
 * from AppModule. copy$default and the mask constructor build variants of a page from bit masks.
 * Instances move between components through the Parcelable methods, whose write and read orders
 * must stay aligned, and Gson maps the fields through their serialized names.
 */
package com.valnetra.dontpad.data;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valnetra.dontpad.R;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import config.Settings;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import enums.EnvironmentMapper;

import app.di.AppModule;

public final class EditPage implements Parcelable {

    @SerializedName("uid")
    private final long uid;
    @SerializedName("path")
    private final String path;
    @SerializedName("isOnline")
    private final boolean isOnline;
    /**
     * Content is a CharSequence, so it can carry styling spans; that is why it is parcelled
     * through TextUtils rather than as a plain string.
     */
    @SerializedName("content")
    private final CharSequence content;
    @SerializedName("lastUpdate")
    private final long lastUpdate;
    @SerializedName("status")
    private final int status;
    @SerializedName("styledDisplayName")
    private final String styledDisplayName;
    @SerializedName("simplifiedDisplayName")
    private final String simplifiedDisplayName;
    @SerializedName("closable")
    private final boolean closable;
    @SerializedName("isProtected")
    private final boolean isProtected;
    @SerializedName("contentTextColor")
    private final String contentTextColor;

    /**
     * Stores every argument exactly as given; no field is checked, normalized or defaulted here.
     */
    public EditPage(
        final long uid,
        final String path,
        final boolean isOnline,
        final CharSequence content,
        final long lastUpdate,
        final int status,
        final String styledDisplayName,
        final String simplifiedDisplayName,
        final boolean closable,
        final boolean isProtected,
        final String contentTextColor
    ) {
        this.uid = uid;
        this.path = path;
        this.isOnline = isOnline;
        this.content = content;
        this.lastUpdate = lastUpdate;
        this.status = status;
        this.styledDisplayName = styledDisplayName;
        this.simplifiedDisplayName = simplifiedDisplayName;
        this.closable = closable;
        this.isProtected = isProtected;
        this.contentTextColor = contentTextColor;
    }

    // Bit 8 of mask selects empty content; otherwise content is the given one.
    public EditPage(
        final long uid,
        final String path,
        final boolean isOnline,
        final CharSequence content,
        final long lastUpdate,
        final int status,
        final String styledDisplayName,
        final String simplifiedDisplayName,
        final boolean closable,
        final boolean isProtected,
        final String contentTextColor,
        final int mask
    ) {
        // Only bit 8 of mask is read; when it is set, the content argument is replaced by empty
        // content.
        this(
            uid,
            path,
            isOnline,
            (mask & 8) != 0 ? "" : content,
            lastUpdate,
            status,
            styledDisplayName,
            simplifiedDisplayName,
            closable,
            isProtected,
            contentTextColor
        );
    }

    public final long getUid() {
        return uid;
    }

    public final String getPath() {
        return path;
    }

    public final boolean isOnline() {
        return isOnline;
    }

    public final CharSequence getContent() {
        return content;
    }

    public final long getLastUpdate() {
        return lastUpdate;
    }

    public final int getStatus() {
        return status;
    }

    public final String getStyledDisplayName() {
        return styledDisplayName;
    }

    public final String getSimplifiedDisplayName() {
        return simplifiedDisplayName;
    }

    public final boolean isClosable() {
        return closable;
    }

    public final boolean isProtected() {
        return isProtected;
    }

    public final String getContentTextColor() {
        return contentTextColor;
    }

    // Each set bit of mask takes that value from editPage; a clear bit takes the passed argument.
    public static EditPage copy$default(
        EditPage editPage,
        long uid,
        String path,
        boolean isOnline,
        CharSequence content,
        long lastUpdate,
        int status,
        String styledDisplayName, String simplifiedDisplayName,
        boolean closable, boolean isProtected, String contentTextColor, int mask) {
        // Example: mask 2 keeps editPage.path and takes uid from the uid argument.
        return new EditPage((mask & 1) != 0 ? editPage.uid : uid, (mask & 2) != 0 ? editPage.path : path, (mask & 4) != 0 ? editPage.isOnline : isOnline, (mask & 8) != 0 ? editPage.content : content, (mask & 16) != 0 ? editPage.lastUpdate : lastUpdate, (mask & 32) != 0 ? editPage.status : status,
            (mask & 64) != 0 ? editPage.styledDisplayName : styledDisplayName, (mask & 128) != 0 ? editPage.simplifiedDisplayName : simplifiedDisplayName,
            (mask & 256) != 0 ? editPage.closable : closable, (mask & 512) != 0 ? editPage.isProtected : isProtected, (mask & 1024) != 0 ? editPage.contentTextColor : contentTextColor);
    }

    /**
     * Returns simplifiedDisplayName unless it is null or only whitespace, then falls back to path;
     * for example a simplified name of "  " with path "a/b" gives "a/b".
     */
    public final String getDisplayName() {
        return this.simplifiedDisplayName != null && !StringsKt.isBlank(this.simplifiedDisplayName) ? this.simplifiedDisplayName : path;
    }

    /**
     * Online pages resolve to a string resource chosen by the environment followed by path; local
     * pages resolve to a file under the app's files directory.
     */
    public final String getFullPath() {
        String path;
        if (isOnline) {
            Settings settings = AppModule.INSTANCE.getSettings();
            Application application = settings.getApplication();
            // Only environment indexes 0 and 1 are mapped; any other index throws
            // NoWhenBranchMatchedException.
            int i = EnvironmentMapper.ordinalOf(settings.getEnvironment());
            int baseUrlRes;
            // Index 0 picks the BASE_WEB_URL_BUSINESS_TEST resource and index 1 the
            // BASE_WEB_URL_BUSINESS_LIVE resource.
            if (i == 0) {
                baseUrlRes = R.string.BASE_WEB_URL_BUSINESS_TEST;
            } else if (i != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                baseUrlRes = R.string.BASE_WEB_URL_BUSINESS_LIVE;
            }
            // The resource string and path are joined with no separator, so any slash between them
            // has to come from one of the two strings.
            path = application.getString(baseUrlRes) + this.path;
        } else {
            // The local branch inserts the slash itself: path "notes/a" becomes "<files
            // dir>/notes/a".
            path = AppModule.INSTANCE.getSettings().getApplication().getFilesDir().getAbsolutePath() + "/" + this.path;
        }
        return path;
    }

    public final String getTitle() {
        return (this.styledDisplayName == null || StringsKt.isBlank(this.styledDisplayName) ? this.simplifiedDisplayName == null || StringsKt.isBlank(this.simplifiedDisplayName) ? path : this.simplifiedDisplayName : this.styledDisplayName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Compares all eleven fields, using Objects.equals for the reference fields so two nulls
     * match; content uses its own equals, so a String and another CharSequence type holding the
     * same text can be unequal.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPage)) {
            return false;
        }
        EditPage other = (EditPage) obj;
        if (this.uid != other.uid) {
            return false;
        }
        if (!Objects.equals(this.path, other.path)) {
            return false;
        }
        if (this.isOnline != other.isOnline) {
            return false;
        }
        if (!Objects.equals(this.content, other.content)) {
            return false;
        }
        if (this.lastUpdate != other.lastUpdate) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Objects.equals(this.styledDisplayName, other.styledDisplayName)) {
            return false;
        }
        if (!Objects.equals(this.simplifiedDisplayName, other.simplifiedDisplayName)) {
            return false;
        }
        if (this.closable != other.closable) {
            return false;
        }
        if (this.isProtected != other.isProtected) {
            return false;
        }
        return Objects.equals(this.contentTextColor, other.contentTextColor);
    }

    /**
     * Combines the same eleven fields as equals through the usual multiply-by-31 chain, so equal
     * pages give equal hashes.
     */
    @Override
    public int hashCode() {
        long uid = this.uid;
        // Folds the long into an int by XORing its high and low 32 bits; for example uid
        // 0x100000005 gives 1 ^ 5 = 4.
        int uidHash = (int) (uid ^ (uid >>> 32));
        int pathHash = this.path.hashCode();
        int onlineHash = this.isOnline ? 1 : 0;
        int contentHash = this.content.hashCode();
        int updateHash = (int) (this.lastUpdate ^ (this.lastUpdate >>> 32));
        int statusHash = this.status;
        int displayNameHash = this.styledDisplayName.hashCode();
        int displayNameSimpleHash = this.simplifiedDisplayName.hashCode();
        int protectedHash = this.isProtected ? 1 : 0;
        // A null text color contributes 0 to the hash.
        int contentColorHash = this.contentTextColor == null ? 0 : this.contentTextColor.hashCode();
        return (((((((((uidHash * 31 + pathHash) * 31 + onlineHash) * 31 + contentHash) * 31 + updateHash) * 31 + statusHash) * 31 + displayNameHash) * 31 + displayNameSimpleHash) * 31 + (closable ? 1 : 0)) * 31 + protectedHash) * 31 + contentColorHash;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including the full content text, in a data-class
        // style string.
        StringBuilder append = new StringBuilder().append("EditPage(uid=").append(uid)
                .append(", path=").append(path).append(", isOnline=")
                .append(isOnline).append(", content=").append(content)
                .append(", lastUpdate=").append(lastUpdate).append(", status=").append(status).append(", styledDisplayName=").append(styledDisplayName).append(", simplifiedDisplayName=").append(simplifiedDisplayName).append(", closable=").append(closable).append(", isProtected=").append(isProtected).append(", contentTextColor=").append(contentTextColor).append(')');
        return append.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the read order in EditPageCreator.createFromParcel exactly;
        // booleans are written as the ints 1 or 0.
        out.writeLong(this.uid);
        out.writeString(this.path);
        out.writeInt(this.isOnline ? 1 : 0);
        // TextUtils.writeToParcel keeps the spans of a styled CharSequence, which writeString
        // would drop.
        TextUtils.writeToParcel(this.content, out, flags);
        out.writeLong(this.lastUpdate);
        out.writeInt(this.status);
        out.writeString(this.styledDisplayName);
        out.writeString(this.simplifiedDisplayName);
        out.writeInt(this.closable ? 1 : 0);
        out.writeInt(this.isProtected ? 1 : 0);
        out.writeString(this.contentTextColor);
    }

    /**
     * Rebuilds an EditPage from a parcel produced by writeToParcel.
     */
    private static final class EditPageCreator implements Creator<EditPage> {

        @Override
        public EditPage createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the parcel's field
            // order; any nonzero int reads back as true.
            return new EditPage(parcel.readLong(), parcel.readString(), parcel.readInt() != 0, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public EditPage[] newArray(int size) {
            return new EditPage[size];
        }
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling an EditPage.
     */
    public static final Creator<EditPage> CREATOR = new EditPageCreator();

}
