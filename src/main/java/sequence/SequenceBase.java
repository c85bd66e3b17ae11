/*
 * Turns a non-null iterator into a kotlin Sequence that may be iterated only once.
 */
package sequence;

import app.serialization.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class SequenceBase extends AppUtils {
    public static final Sequence asSequence(Iterator $this$asSequence) {
        Intrinsics.checkNotNull($this$asSequence, "<this>");
        Sequence it = new IteratorSequence($this$asSequence);
        // Wrapping in ConstrainedOnceSequence makes a second iterator() call throw
        // IllegalStateException instead of returning the already drained iterator.
        return it instanceof ConstrainedOnceSequence ? it : new ConstrainedOnceSequence(it);
    }
}
