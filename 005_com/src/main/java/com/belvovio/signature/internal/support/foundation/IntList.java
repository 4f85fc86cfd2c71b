/*
 * A growable list of primitive ints backed by an array that starts at 16 slots. add appends and
 * doubles the array when it is full. getItem checks the index against count rather than the array
 * length.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.common.drawing.internal.text.CharBuffer2;

public class IntList
{
    private int[] items;
    private int count;
    
    public IntList() {
        this.items = new int[16];
    }
    
    public void setCapacity(final int value) {
        if (value != this.items.length) {
            // Shrinking below the live count is refused. A negative value therefore always throws,
            // so the else branch below is reached only for 0 on an empty list, which resets the
            // array to 16 slots instead of emptying it.
            if (value < this.count) {
                throw new ArgumentException2("value");
            }
            if (value > 0) {
                final int[] destinationArray = new int[value];
                if (this.count > 0) {
                    System.arraycopy(this.items, 0, destinationArray, 0, this.count);
                }
                this.items = destinationArray;
            }
            else {
                this.items = new int[16];
            }
        }
    }
    
    public int getCount() {
        return this.count;
    }
    
    public int getItem(final int index) {
        if (index < 0 || index >= this.count) {
            throw new ArgumentException2("index");
        }
        return this.items[index];
    }
    
    public int add(final int item) {
        if (this.count == this.items.length) {
            this.ensureCapacity(this.count + 1);
        }
        this.items[this.count] = item;
        // Returns the index the item was stored at, which is the count before the increment.
        return this.count++;
    }
    
    private void ensureCapacity(final int min) {
        if (this.items.length < min) {
            // Doubles the array, for example from 16 to 32 when the 17th item is added, and jumps
            // straight to min if doubling is still too small.
            int newCapacity = (this.items.length == 0) ? 16 : (this.items.length * 2);
            if (newCapacity < min) {
                newCapacity = min;
            }
            this.setCapacity(newCapacity);
        }
    }
    
    @Override
    public String toString() {
        final CharBuffer2 str = new CharBuffer2();
        // Items are joined by single spaces with none trailing: {1, 2, 3} gives "1 2 3", and an
        // empty list gives "".
        for (int i = 0; i < this.getCount(); ++i) {
            str.appendInt(this.getItem(i));
            if (i < this.getCount() - 1) {
                str.appendString(" ");
            }
        }
        return str.toString();
    }
}
