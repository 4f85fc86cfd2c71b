/*
 * Keeps items in an array indexed by slot and hands out the slots of removed items again. Three
 * values share the state: count is the number of occupied slots, limit is one past the highest
 * occupied slot, and freeIndices holds the empty slots below limit. addItem and setItem fill
 * slots, and removeItem empties them. Each of these keeps freeIndices in step with limit.
 * processItems and applyToItems walk slots from limit-1 down to 0. The listener is created only by
 * ensureListener and is told of changes and removals.
 */
package com.belvovio.signature.internal.biff.records;

/**
 * Stores items by index and reuses the slots of removed items.
 */
class ObjectTable {

    Host host;
    Listener listener;
    Item[] items;
    int count;
    int limit;
    IndexPool freeIndices;

    ObjectTable(Host host) {
        this.limit = 0;
        this.count = 0;
        this.host = host;
        this.items = new Item[16];
        this.freeIndices = new IndexPool();
    }

    Item getItem(int index) {
        return this.items[index];
    }

    void ensureListener() {
        if (this.listener == null) {
            this.listener = new Listener(this);
        }
    }

    /**
     * When count equals limit there are no holes below limit, so the second loop can skip the null
     * check.
     */
    void applyToItems(byte flag) {
        if (count != limit) {
            for (int i = limit - 1; i > -1; i--) {
                if (items[i] != null) {
                    items[i].setFlags(flag);
                }
            }
        } else {
            for (int i = limit - 1; i > -1; i--) {
                items[i].setFlags(flag);
            }
        }
    }

    /**
     * Only items whose state is non-zero are handled. Each is evaluated if needed, and if it
     * reports a change its flags are cleared to 0 and the listener, if any, receives the item's
     * key and value.
     */
    void processItems(EvalContext session) {
        for (int i = this.limit - 1; i > -1; i--) {
            Item item = items[i];
            if (item != null && item.getState() != 0) {
                if (!item.isEvaluated()) {
                    item.evaluate(session);
                }
                if (item.isChanged()) {
                    item.setFlags((byte) 0);
                    if (listener != null) {
                        listener.onChanged(item.key, item.value);
                    }
                }
            }
        }
    }

    /**
     * Putting an item into an empty slot beyond limit turns the gap into free slots. For example,
     * with limit 3, setItem(6, x) pushes 3, 4 and 5 into the pool, sets limit to 7 and raises
     * count by one. Replacing an occupied slot leaves count and the pool unchanged.
     */
    void setItem(int index, Item item) {
        if (this.items[index] != item) {
            if (this.listener != null) {
                this.listener.onRemoved(this.items[index]);
            }
            if (this.items[index] == null) {
                removeFromPool(index);
                for (int i = limit; i < index; i++) {
                    freeIndices.push(i);
                }
                if (index >= limit)
                    limit = index + 1;
                count++;
            }
            item.index = index;
            this.items[index] = item;
        }
    }

    /**
     * Also clears the host's dependencies and drops the listener, so ensureListener must be called
     * again before events are reported.
     */
    void reset() {
        this.items = new Item[16];
        this.freeIndices = new IndexPool();
        this.listener = null;
        this.count = 0;
        this.limit = 0;
        host.getDependencies().clear();
    }

    /**
     * With an empty pool, slots 0 to count-1 are taken to be full, so count is the next index and
     * the new limit. Otherwise the most recently freed slot is reused.
     */
    int addItem(Item item) {
        if (freeIndices.size() == 0) {
            ensureCapacity(1);
            item.index = count;
            items[count++] = item;
            limit = count;
        } else {
            int index = freeIndices.pop();
            items[index] = item;
            item.index = index;
            count++;
            if (index >= limit)
                limit = index + 1;
        }
        return item.index;
    }

    /**
     * Removing the top slot shrinks limit past any trailing holes. For example, with limit 5 and
     * slots 2 and 3 already empty, removing 4 drops limit to 2 and takes 3 and 2 out of the pool.
     * Removing a lower slot puts it into the pool instead.
     */
    void removeItem(int index) {
        if (listener != null)
            listener.onRemoved(items[index]);
        items[index] = null;
        count--;

        if (limit == index + 1) {
            limit--;
            index--;
            if (index > -1 && items[index] == null) {
                do {
                    // a free slot at the end no longer lies below the limit, so it leaves the pool
                    removeFromPool(index);

                    limit--;
                    index--;
                } while (index >= 0 && items[index] == null);
                return;
            }

        } else {
            freeIndices.push(index);
        }
    }

    // Drops index from the pool of free slots, if it is there.
    private void removeFromPool(int index) {
        for (int i = freeIndices.size() - 1; i > -1; i--) {
            if (freeIndices.get(i) == index) {
                freeIndices.removeRange(i, 1);
                break;
            }
        }
    }

    /**
     * Takes the number of extra slots needed beyond count. For example, with length 16, count 16
     * and a request for 1, the required 17 exceeds 16, so the array grows to max(32, 17) = 32.
     */
    void ensureCapacity(int capacity) {
        capacity = count + capacity;
        if (capacity > this.items.length) {
            int minLength = this.items.length << 1;

            if (minLength < capacity) {
                minLength = capacity;
            }

            Item[] array = new Item[minLength];
            System.arraycopy(this.items, 0, array, 0, this.items.length);
            this.items = array;
        }
    }
}
