/*
 * Collects a sequence into a read-only list.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Collections;

import kotlin.sequences.Sequence;

public final class Sequences extends SequenceBase {
    /**
     * Drains the sequence in iteration order, keeping duplicates and nulls. An empty sequence
     * gives an empty list, and a null one throws NullPointerException at iterator().
     */
    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList();

        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            list.add(item);
        }

        // The wrapped list rejects add, remove and set with UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
