/*
 * Describes one stored version of a page: its absolute and relative paths, whether it belongs to
 * an online or local page, its timestamp, and whether it is the current one. The path helpers
 * build directory and file names from the online flag, relative path and timestamp, and
 * getInternalFilePath resolves the version file through the repository from AppModule. Like
 * EditPage, it is immutable, is parcelled in a fixed field order, and is mapped by Gson through
 * serialized names.
 */
package com.valnetra.dontpad.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

import notes.library.DateFormats;

import app.di.AppModule;

public final class Version implements Parcelable {

    @SerializedName("absolutePath")
    private final String absolutePath;
    @SerializedName("relativePath")
    private final String relativePath;
    @SerializedName("isOnline")
    private final boolean isOnline;
    @SerializedName("timestamp")
    private final long timestamp;
    public final boolean isCurrentVersion;

    public Version(
            final String absolutePath,
            final String relativePath,
            final boolean isOnline,
            final long timestamp,
            final boolean isCurrentVersion) {
        this.absolutePath = absolutePath;
        this.relativePath = relativePath;
        this.isOnline = isOnline;
        this.timestamp = timestamp;
        this.isCurrentVersion = isCurrentVersion;
    }

    /**
     * Shorthand that marks the version as not current.
     */
    public Version(
            final String absolutePath,
            final String relativePath,
            final boolean isOnline,
            final long timestamp) {
        this(absolutePath, relativePath, isOnline, timestamp, false);
    }

    public final String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * The name is the formatted date, an underscore and the raw timestamp, so two versions with
     * the same formatted date still get distinct names whenever their timestamps differ.
     */
    public final String getArchiveFileName() {
        return getFormattedDate() + "_" + timestamp + ".txt";
    }

    /**
     * The archive folder splits first by online or local and then by relative path; for example an
     * online version with relativePath "a/b" gives "archive/online/a/b".
     */
    public final String getArchiveDir() {
        return "archive/" + (isOnline ? "online" : "local") + "/" + relativePath;
    }

    /**
     * Combines getVersionDir and getTimestampFileName, so a local version of "a" at timestamp 1000
     * maps to the repository's internal file for "version/local/a" and "1000.txt".
     */
    public final String getInternalFilePath() {
        return AppModule.INSTANCE.getRepository().getInternalFile(getVersionDir(), getTimestampFileName()).getPath();
    }

    public final String getTimestampFileName() {
        return timestamp + ".txt";
    }

    public final String getVersionDir() {
        return "version/" + (isOnline ? "online" : "local") + "/" + relativePath;
    }

    public final String getRelativePath() {
        return relativePath;
    }

    public final String getFormattedDate() {
        // Treats timestamp as milliseconds since the epoch, as java.util.Date does.
        return DateFormats.FORMAT.format(new Date(timestamp));
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isOnline() {
        return isOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares all five fields, including isCurrentVersion, so the same file flagged current
        // and not current counts as two unequal versions.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        final Version version = (Version) obj;
        if (!Objects.equals(this.absolutePath, version.absolutePath)) {
            return false;
        }
        if (!Objects.equals(this.relativePath, version.relativePath)) {
            return false;
        }
        if (this.isOnline != version.isOnline) {
            return false;
        }
        if (this.timestamp != version.timestamp) {
            return false;
        }
        return this.isCurrentVersion == version.isCurrentVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, in the same order, with multiplier 31.
        int result = this.absolutePath.hashCode();
        result = (result * 31) + this.relativePath.hashCode();
        result = (result * 31) + (this.isOnline ? 1 : 0);
        result = (result * 31) + (int) (this.timestamp ^ (this.timestamp >>> 32));
        result = (result * 31) + (this.isCurrentVersion ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb
                .append("Version(absolutePath=").append(this.absolutePath)
                .append(", relativePath=").append(this.relativePath)
                .append(", isOnline=")
                .append(this.isOnline)
                .append(", timestamp=")
                .append(this.timestamp)
                .append(", isCurrentVersion=")
                .append(this.isCurrentVersion)
                .append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Write order must match the constructor argument order used in
        // VersionCreator.createFromParcel.
        out.writeString(this.absolutePath);
        out.writeString(this.relativePath);
        out.writeInt(this.isOnline ? 1 : 0);
        out.writeLong(this.timestamp);
        out.writeInt(this.isCurrentVersion ? 1 : 0);
    }

    private static final class VersionCreator implements Creator<Version> {

        @Override
        public Version createFromParcel(final Parcel parcel) {
            return new Version(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0);
        }

        @Override
        public Version[] newArray(final int size) {
            return new Version[size];
        }
    }

    /**
     * Android reads this CREATOR field by name to rebuild Version objects from a parcel.
     */
    public static final Creator<Version> CREATOR = new VersionCreator();

}
