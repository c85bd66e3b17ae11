/*
 * Pairs an Item with a copy of it and a list of Items, and supports deep copying when kind is 1.
 * The no-arg and Item constructors always set kind 1; only the four-argument constructor accepts
 * other kinds.
 */
package app.di2;

import java.util.ArrayList;
import java.util.List;

import model.Item;

public final class ItemSnapshot implements Cloneable {
    public Object item;
    public final Object items;
    public final int kind;
    public Object copy;

    public ItemSnapshot(Object item, Object copy, Object items, int kind) {
        this.kind = kind;
        this.item = item;
        this.copy = copy;
        this.items = items;
    }

    // Kind 1 clones the item and every list entry; other kinds fall back to Object.clone().
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (kind) {
            default:
                return super.clone();
            case 1:
                // The new snapshot's own copy field becomes a clone of this cloned item, and its
                // list starts empty until the loop fills it.
                ItemSnapshot copy = new ItemSnapshot(((Item) item).clone());
                for (Item item: (List<Item>) items) {
                    ((List)copy.items).add(item.clone());
                }
                return copy;
        }
    }

    public ItemSnapshot() {
        kind = 1;
        item = (Object) new Item("", 0L, null);
        copy = (Object) new Item("", 0L, null);
        items = (Object) new ArrayList<>();
    }

    public ItemSnapshot(Item snapshot1) {
        kind = 1;
        item = (Object) snapshot1;
        copy = (Object) snapshot1.clone();
        items = (Object) new ArrayList<>();
    }
}
