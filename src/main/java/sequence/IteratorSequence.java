/*
 * A Sequence adapter that returns the one iterator it holds on every iterator() call, so its items
 * can be walked only once.
 */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }
}
