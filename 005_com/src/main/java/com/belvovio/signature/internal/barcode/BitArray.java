package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.c.a.b.i.collections.ICollection;
import com.belvovio.signature.internal.c.a.b.i.collections.IEnumerator;
import com.belvovio.signature.internal.engine.barcode.generation.support.exceptions.ArgumentException;
import com.belvovio.signature.internal.engine.barcode.generation.support.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.engine.barcode.generation.support.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.engine.barcode.generation.support.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.engine.barcode.generation.support.generic.IGenericEnumerator;
import com.belvovio.signature.internal.arrays.SystemArray;
import java.util.Iterator;

/**
 * Compact bit storage.
 */
class BitArray implements ICollection<Boolean> {
    /**
     * Bits are packed 32 per int: bit i lives in word i/32 at position i%32. Words past length can
     * still hold set bits after a true fill.
     */
    private int[] bits;
    private int length;
    /**
     * Incremented on every write. Enumerators compare it with their own copy to detect changes
     * made while iterating.
     */
    private int version;
    private Object syncRoot;

    /**
     * Initializes a new instance of the BitArray class.
     *
     * @param length length of bit array
     */
    public BitArray(int length) {
        this(length, false);
    }

    /**
     * Initializes a new instance of the BitArray class with default value.
     *
     * @param length length of bit array
     * @param defaultValue default value of array's bit
     */
    public BitArray(int length, boolean defaultValue) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length");
        }

        // Rounds up so a partial last word still gets storage: length 33 needs 2 ints, and length
        // 0 needs none.
        bits = new int[((length + 31) / 32)];
        this.length = length;

        // -1 has all 32 bits set, so a true default also sets the unused bits past length in the
        // last word.
        int fillValue = defaultValue ? -1 : 0;
        for (int i = 0; i < bits.length; i++) {
            bits[i] = fillValue;
        }

        version = 0;
    }

    /**
     * Gets bit by the index.
     *
     * @param index index in the bit array
     * @return bit value
     */
    public boolean isSet(int index) {
        return getBit(index);
    }

    /**
     * Sets bit by the index.
     *
     * @param index index in the bit array
     * @param value new value of bit
     */
    public void setBit(int index, boolean value) {
        setBitChecked(index, value);
    }

    /**
     * Gets bit by the index.
     *
     * @param index index in the bit array
     * @return bit value
     */
    public boolean getBit(int index) {
        if (index < 0 || (index >= length)) {
            throw new ArgumentOutOfRangeException("index", "ArgumentOutOfRange_Index");
        }

        // For example, index 37 reads word 1, bit 5.
        return (bits[index / 32] & (1 << (index % 32))) != 0;
    }

    /**
     * Sets bit by the index.
     *
     * @param index index in the bit array
     * @param value new value of bit
     */
    public void setBitChecked(int index, boolean value) {
        if (index < 0 || (index >= length)) {
            throw new ArgumentOutOfRangeException("index", "ArgumentOutOfRange_Index");
        }

        if (value) {
            bits[index / 32] |= (1 << (index % 32));
        } else {
            bits[index / 32] &= ~(1 << (index % 32));
        }

        // Every write counts, even one that leaves the bit unchanged, so it makes any open
        // enumerator throw.
        version++;
    }

    /**
     * Copies to array from the bit array.
     *
     * @param array output array
     * @param index start index in the output array
     */
    @Override
    public void copyTo(final SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "ArgumentOutOfRange_NeedNonNegNum");
        }

        if (SystemArray.wrap(array).getRank() != 1) {
            throw new ArgumentException("Arg_RankMultiDimNotSupported");
        }

        // The target needs room for all length bits, starting at index.
        if ((array.size() - index) < length) {
            throw new ArgumentException("Argument_InvalidOffLen");
        }

        for (int i = 0; i < length; i++) {
            array.setItem(index + i, ((bits[i / 32] >> (i % 32)) & 1) != 0);
        }
    }

    /**
     * Gets the length of the bit array.
     *
     * @return length value
     */
    @Override
    public int size() {
        return length;
    }

    @Override
    public Object getSyncRoot() {
        // Created on first request and reused after that.
        if (syncRoot == null) {
            syncRoot = new Object();
        }

        return syncRoot;
    }

    /**
     * Gets enumerator for the bit array.
     *
     * @return bit enumerator
     */
    public IGenericEnumerator<Boolean> getGenericEnumerator() {
        return new BitArrayEnumerator(this);
    }

    @Override
    public IEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }

    /**
     * Keeps the owner's version from creation time. Any later write makes hasNext and reset throw.
     */
    private static class BitArrayEnumerator implements IGenericEnumerator, Cloneable {
        private final BitArray owner;
        private int index;
        private final int version;
        private boolean current;

        public BitArrayEnumerator(BitArray owner) {
            this.owner = owner;
            this.index = -1;
            this.version = owner.version;
        }

        /**
         * hasNext both advances and caches the bit. getCurrent and next return the bit reached by
         * the most recent hasNext.
         */
        @Override
        public boolean hasNext() {
            if (version != owner.version) {
                throw new InvalidOperationException("InvalidOperation_EnumFailedVersion");
            }

            if (index < owner.size() - 1) {
                index++;
                current = owner.getBit(index);
                return true;
            } else {
                // Parks index at size, so getCurrent reports "ended" rather than "not started".
                index = owner.size();
                return false;
            }
        }

        public Boolean getCurrent() {
            if (index == -1) {
                throw new InvalidOperationException("InvalidOperation_EnumNotStarted");
            }

            if (index >= owner.size()) {
                throw new InvalidOperationException("InvalidOperation_EnumEnded");
            }

            return current;
        }

        @Override
        public void reset() {
            if (version != owner.version) {
                throw new InvalidOperationException("InvalidOperation_EnumFailedVersion");
            }

            index = -1;
        }

        @Override
        public void release() {
            release();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Does not advance, so hasNext must be called before each next.
         */
        @Override
        public Object next() {
            return getCurrent();
        }
    }
}
