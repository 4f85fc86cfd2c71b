package com.belvovio.signature.internal.pdf;

/**
 * Growable list of primitive long values, backed by an array plus a separate count of used slots.
 * add grows the capacity by doubling, starting at four. setCapacity reallocates and copies the
 * used prefix, and it rejects any size below count, so items.length stays at least count. equals
 * and hashCode read only the first count values, so spare capacity never affects them.
 */
public class LongList
{
    private long[] items;
    private int count;
    /**
     * Shared zero-length array used by new lists and by setCapacity(0), so a list allocates
     * nothing until its first add.
     */
    private static long[] EMPTY;
    
    public LongList() {
        this.items = LongList.EMPTY;
    }
    
    public final void add(final long value) {
        final int requiredLength = this.count + 1;
        if (this.items.length < requiredLength) {
            // Doubles the current capacity, or starts at 4 when empty; as values are added,
            // lengths go 0, 4, 8, 16.
            int length = (this.items.length == 0) ? 4 : (this.items.length << 1);
            if (length < requiredLength) {
                length = requiredLength;
            }
            this.setCapacity(length);
        }
        this.items[this.count++] = value;
    }
    
    @Override
    public String toString() {
        final StringBuilder strbuf = new StringBuilder();
        for (int i = 0; i < this.count; ++i) {
            if (i != 0) {
                Adapters.appendText(strbuf, " ");
            }
            strbuf.append(this.items[i]);
        }
        return strbuf.toString();
    }
    
    public final int getCapacity() {
        return this.items.length;
    }
    
    public final void setCapacity(final int value) {
        // Returns early when the capacity would not change, so an unchanged request skips the
        // checks below.
        if (value == this.items.length) {
            return;
        }
        Adapters.requireNonNegative(value, "value");
        // Shrinking below count would drop stored values, so it is rejected.
        if (value < this.count) {
            throw new IllegalArgumentException("The specified capacity is less than the current size.\r\nParameter name: value");
        }
        if (value > 0) {
            final long[] destinationArray = new long[value];
            if (this.count > 0) {
                System.arraycopy(this.items, 0, destinationArray, 0, this.count);
            }
            this.items = destinationArray;
        }
        else {
            // Capacity zero can only pass the check above when count is zero, and it reverts to
            // the shared empty array.
            this.items = LongList.EMPTY;
        }
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final long get(final int index) {
        // Bounds are checked against count, not capacity, so slots past the last added value
        // cannot be read.
        Adapters.checkRange(index, 0, this.count - 1, "index");
        return this.items[index];
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (Adapters.referenceEquals(null, obj)) {
            return false;
        }
        if (Adapters.referenceEquals(this, obj)) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a LongList.
        if (obj.getClass() != LongList.class) {
            return false;
        }
        final LongList other = (LongList)obj;
        final LongList left = this;
        final LongList right = other;
        if (Adapters.referenceEquals(null, right)) {
            return false;
        }
        if (!Adapters.referenceEquals(left, right)) {
            if (left.count != right.count) {
                return false;
            }
            for (int i = 0; i < this.count; ++i) {
                final long a = this.get(i);
                final long b = other.get(i);
                if (a != b) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Seeds the hash with count, then folds each value's high and low halves together with
        // XOR, which is how Long.hashCode mixes a long.
        int hash = this.count;
        for (int i = 0; i < this.count; ++i) {
            final long v = this.items[i];
            hash = 31 * hash + (int)(v ^ (v >>> 32));
        }
        return hash;
    }
    
    static {
        LongList.EMPTY = new long[0];
    }
}
