/*
 * Stores a fixed-length sequence of booleans packed 32 per int word, with bit i in word i / 32 at
 * bit position i % 32. get and set check the index and do the bit masking, and get_Item and
 * set_Item only forward to them. Each successful set raises a version counter, and the nested
 * enumerator saves that counter so its hasNext throws once the bits change. copyTo writes the bits
 * one per element into boolean arrays, eight per byte into byte arrays, or as the raw words into
 * int arrays.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.DeepCloneable;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.SystemArray;

import java.util.Iterator;

public final class BitArray implements ICollection, DeepCloneable {
    /**
     * Holds (length + 31) / 32 ints, so length 33 needs 2 words and length 0 needs none.
     */
    private int[] words;
    /**
     * Number of usable bits; an index at or above it is rejected even when the last word still has
     * spare bits.
     */
    private int length;
    /**
     * Raised by every successful set so that enumerators created earlier can detect the change.
     */
    private int version = 0;

    /**
     * Walks the bits in index order: hasNext advances and caches the bit, and next only returns
     * that cached value, so callers must call hasNext before each next.
     */
    private static class BitArrayEnumerator implements IEnumerator, DeepCloneable, Cloneable {
        private BitArray owner;
        private boolean current;
        private int index;
        /**
         * Owner's version when the enumerator was created; any mismatch makes hasNext throw.
         */
        private int expectedVersion;

        @Override
        public Object deepClone() {
            return copyState();
        }

        private BitArrayEnumerator() {
        }

        /**
         * Starts before the first bit (index -1), so next throws until hasNext has been called
         * once.
         */
        public BitArrayEnumerator(BitArray owner) {
            this.index = -1;
            this.owner = owner;
            this.expectedVersion = owner.version;
        }

        @Override
        public Object next() {
            if (index == -1)
                throw new InvalidOperationException2("Enum not started");
            // After hasNext has returned false, index equals size(), so any further next throws
            // here.
            if (index >= owner.size())
                throw new InvalidOperationException2("Enum Ended");
            return current;
        }

        @Override
        public boolean hasNext() {
            // Only hasNext checks the version; next keeps returning the cached bit even after a
            // set.
            checkVersion();
            if (index < (owner.size() - 1)) {
                current = owner.get_Item(++index);
                return true;
            } else {
                // Parks index at size() so next reports the end instead of returning a stale bit.
                index = owner.size();
                return false;
            }
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        private void checkVersion() {
            if (expectedVersion != owner.version)
                throw new InvalidOperationException2();
        }

        /**
         * deepClone goes through clone, so the copy has its own position but the same owner.
         */
        protected Object copyState() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // Both enumerators read the same owner's bits, so a single set invalidates both of
            // them.
            BitArrayEnumerator copy = new BitArrayEnumerator();
            copy.owner = this.owner;
            copy.current = this.current;
            copy.index = this.index;
            copy.expectedVersion = this.expectedVersion;
            return copy;
        }
    }

    public BitArray(BitArray other) {
        if (other == null)
            throw new ArgumentNullException2("bits");
        this.length = other.length;
        // The source has the same length, so it has exactly as many words as are allocated here.
        this.words = new int[((this.length) + 31) / 32];
        // A single word is copied directly; zero words or several words go through
        // SystemArray.copy.
        if (this.words.length == 1)
            this.words[0] = other.words[0];
        else
            SystemArray.copy(SystemArray.wrap(other.words), 0, SystemArray.wrap(this.words), 0, this.words.length);
    }

    public BitArray(int length) {
        if (length < 0)
            throw new ArgumentOutOfRangeException2("length");
        this.length = length;
        this.words = new int[(this.length + 31) / 32];
    }

    public BitArray(int length, boolean value) {
        this(length);
        // Filling with -1 turns on all 32 bits of every word, including bits past length in the
        // last word, which get and set never reach.
        if ((value)) {
            for (int i = 0; i < this.words.length; i++)
                this.words[i] = -1;
        }
    }

    // Extracts the index-th byte from the packed 32-bit words.
    private byte getByte(int index) {
        // Four bytes per word: byte 5 sits in word 1 at bits 8 to 15, so bitNum is 8.
        int v = index / 4;
        int bitNum = (index % 4) * 8;
        // The mask isolates the byte and the shift moves it down; the final & 0xFF drops the sign
        // bits that >> carries in when bitNum is 24.
        return (byte) (((this.words[v] & (255 << bitNum)) >> bitNum) & 0xFF);
    }

    @Override
    public int size() {
        return this.length;
    }

    public boolean get_Item(int index) {
        return this.get(index);
    }

    public void set_Item(int index, boolean value) {
        this.set(index, value);
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public Object deepClone() {
        return new BitArray(this);
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        if (array == null)
            throw new ArgumentNullException2("array");
        if (index < 0)
            throw new ArgumentOutOfRangeException2("index");
        if (array.getRank() != 1)
            throw new ArgumentException2("array", "Array rank must be 1");
        // An index equal to the array length is still accepted when there are no bits to copy.
        if (index >= array.getLength() && this.length > 0)
            throw new ArgumentException2("index", "index is greater than array.Length");

        Object boxed = SystemArray.unwrap(array);
        // The element type of the target decides the layout, and any other type is rejected at the
        // end.
        if (boxed instanceof Boolean[]) {
            if (array.getLength() - index < this.length)
                throw new ArgumentException2();

            Boolean[] ar = ((Boolean[]) boxed);
            for (int i = 0; i < this.length; i++) {
                ar[index + i] = this.get_Item(i);
            }
        } else if (boxed instanceof boolean[]) {
            if (array.getLength() - index < this.length)
                throw new ArgumentException2();

            boolean[] ar = ((boolean[]) boxed);
            for (int i = 0; i < this.length; i++) {
                ar[index + i] = this.get_Item(i);
            }
        } else if (boxed instanceof Byte[]) {
            // Bits are packed eight per byte, rounded up: 10 bits need 2 bytes, and the second
            // byte holds bits 8 and 9 in its lowest positions.
            int bytes = (this.length + 7) / 8;
            if (array.getLength() - index < bytes)
                throw new ArgumentException2();

            Byte[] ar = ((Byte[]) boxed);
            for (int i = 0; i < bytes; i++) {
                ar[index + i] = this.getByte(i);
            }
        } else if (boxed instanceof byte[]) {
            int bytes = (this.length + 7) / 8;
            if (array.getLength() - index < bytes)
                throw new ArgumentException2();

            byte[] ar = ((byte[]) boxed);
            for (int i = 0; i < bytes; i++) {
                ar[index + i] = this.getByte(i);
            }
        } else if (boxed instanceof Integer[])
            SystemArray.copy(SystemArray.wrap(this.words), 0, array, index, (this.length + 31) / 32);
        else if (boxed instanceof int[])
            SystemArray.copy(SystemArray.wrap(this.words), 0, array, index, (this.length + 31) / 32);
        else
            throw new ArgumentException2("array", "Unsupported type");
    }

    public boolean get(int index) {
        if (index >= 0 && index < this.length) {
            // index >> 5 picks the word and index & 0x1F picks the bit, so index 37 reads bit 5 of
            // word 1.
            return ((this.words[index >> 5]) & (1 << (index & 0x1F))) != 0;
        }
        throw new ArgumentOutOfRangeException2();
    }

    public void set(int index, boolean value) {
        if (index >= 0 && index < this.length) {
            // Setting ORs the bit in; clearing ANDs with the inverted mask so the other 31 bits
            // keep their values.
            if ((value))
                this.words[index >> 5] |= (1 << (index & 0x1F));
            else
                this.words[index >> 5] &= ~(1 << (index & 0x1F));
            // The version rises even when the bit already had that value.
            this.version++;
        } else
            throw new ArgumentOutOfRangeException2();
    }

    @Override
    public IEnumerator getEnumerator() {
        // Each call returns a new enumerator positioned before the first bit.
        return new BitArrayEnumerator(this);
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
