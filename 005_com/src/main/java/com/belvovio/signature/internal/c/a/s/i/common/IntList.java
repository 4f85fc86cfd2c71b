/*
 * Growable list of primitive ints backed by an array. The array starts at 16 slots and at least
 * doubles when add finds it full. Items are only appended and read by index; there is no removal.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class IntList {

    private int[] items = new int[16];
    private int count;

    /**
     * A capacity below count throws. A request of 0 can only arrive with an empty list, and it
     * resets the array to 16 slots rather than an empty one. A capacity equal to the current
     * length does nothing.
     */
    public void setCapacity(int value) {
        if (value != this.items.length) {
            if (value < this.count) {
                throw new ArgumentOutOfRangeException2("value");
            }
            if (value > 0) {
                int[] newItems = new int[value];
                if (this.count > 0) {
                    SystemArray.copy(SystemArray.wrap(this.items), 0, SystemArray.wrap(newItems), 0, this.count);
                }
                this.items = newItems;
            } else {
                this.items = new int[16];
            }
        }
    }

    public int getCount() {
        return this.count;
    }

    public int getItem(int index) {
        if ((index >= 0) && (index < this.count)) {
            return this.items[index];
        }
        throw new ArgumentOutOfRangeException2("index");
    }

    public int add(int item) {
        if (this.count == this.items.length) {
            this.ensureCapacity(this.count + 1);
        }
        this.items[this.count] = item;
        // Returns the index the item was stored at, then advances count.
        return this.count++;
    }

    private void ensureCapacity(int min) {
        if (this.items.length < min) {
            // From 16 slots, the seventeenth add grows the array to 32; min is used only when
            // doubling falls short.
            int num = (this.items.length == 0) ? 16 : (this.items.length * 2);

            if (num < min) {
                num = min;
            }
            this.setCapacity(num);
        }
    }

    @Override
    public String toString() {
        ManagedStringBuilder buffer = new ManagedStringBuilder();
        // Items are joined with single spaces, so a list of 1, 2, 3 prints "1 2 3".
        for (int i = 0; i < this.getCount(); i++) {
            buffer.appendInt(this.getItem(i));
            if (i < (this.getCount() - 1)) {
                buffer.appendString(" ");
            }
        }
        return buffer.toString();
    }
}
