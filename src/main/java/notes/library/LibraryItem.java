/*
 * Immutable value holding a library entry's subPath, path, level and type, compared and hashed by
 * all four fields.
 */
package notes.library;

import util.AttributeReader;

import kotlin.jvm.internal.Intrinsics;

import enums.TypeCodes;

/**
 * Adapter library data
 */
public final class LibraryItem {
	public final String subPath;
	public final String path;
	public final int level;
	public final int type;

	public LibraryItem(String subPath, String path, int level, int type) {
		this.subPath = subPath;
		this.path = path;
		this.level = level;
		this.type = type;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj) return true;
		// Any object that is not a LibraryItem, including null, is unequal.
		if (!(obj instanceof LibraryItem)) return false;
		LibraryItem other = (LibraryItem) obj;
		if (!Intrinsics.areEqual(subPath, other.subPath)) return false;
		if (!Intrinsics.areEqual(path, other.path)) return false;
		if (level != other.level) return false;
		return type == other.type;
	}

	@Override
	public int hashCode() {
		// Fields are folded in declaration order with multiplier 31; type enters through
		// TypeCodes.hashOf rather than as its raw value.
		int result = subPath.hashCode();
		result = 31*result + path.hashCode();
		result = 31*result + level;
		return 31*result + TypeCodes.hashOf(type);
	}
	
	@Override public String toString() {
		// The type is printed by name via AttributeReader.typeName, under the label
		// LibAdapterItem.
		return new StringBuilder("LibAdapterItem(subPath=").append(subPath).append(", path=").append(path).append(", level=").append(level).append(", type=").append(AttributeReader.typeName(type)).append(')').toString();
	}
	
}
