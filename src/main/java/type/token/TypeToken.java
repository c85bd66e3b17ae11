package type.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}. Clients create a subclass of this
 * class, which enables retrieval of the type information at runtime.
 */
public class TypeToken<T> {
    /**
     * Stored in canonical form, so two tokens for the same type compare equal whichever Type
     * implementation built them.
     */
    public final Type type;
    public final Class<? super T> rawType;
    /**
     * Cached once because the type never changes after construction.
     */
    public final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     *
     * <p>Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute it
     * at runtime despite erasure.
     */
    public TypeToken() {
        // For an anonymous subclass such as new TypeToken<List<String>>() {}, this returns the
        // parameterized type TypeToken<List<String>>.
        Type superclass = getClass().getGenericSuperclass();
        // A plain Class here means the subclass gave no type argument, so there is nothing to
        // recover.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        // Index 0 is the single type argument T, for example List<String>.
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        // For List<String> the raw type is List.class.
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    /**
     * Constructs a type literal manually.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // A null type is rejected here rather than failing later inside canonicalize.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Checks if two type tokens are the same type.
     *
     * @param o another type token.
     */
    @Override
    public final boolean equals(Object o) {
        // Compares only the canonical types, so tokens of different subclasses that carry the same
        // type are equal.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    /**
     * Returns the hash code of the type.
     */
    @Override
    public final int hashCode() {
        return this.hash;
    }

    /**
     * Returns the string form of the current type.
     */
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
