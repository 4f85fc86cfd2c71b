/*
 * Describes a one-byte bit test: a position in a byte buffer, a mask whose bits must all be set at
 * that position, and an index that only takes part in equality and hashing. The hash is computed
 * once from the three final fields, so hashCode agrees with equals.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.system.IntParser;
import com.aspose.tasks.private_.decimal.ObjectHelper;

class BytePattern {
    private final int mask;
    private final int index;
    private final int hash;
    private final int position;

    BytePattern(int chunk, int position, int value) {
        index = chunk;
        this.position = position;
        mask = value;
        // The hash must be computed last, because computeHash reads all three fields assigned
        // above.
        hash = computeHash();
    }

    BytePattern(int position, int value) {
        this(0, position, value);
    }

    int mask() {
        return mask;
    }

    int index() {
        return index;
    }

    int position() {
        return position;
    }

    /**
     * Returns the empty pattern
     *
     * @return BytePattern
     */
    static BytePattern empty() {
        return EMPTY;
    }

    /**
     * Index, position and mask are all zero; since a zero mask ANDs to zero, this pattern matches
     * any buffer of at least one byte.
     */
    private static BytePattern EMPTY = new BytePattern(0, 0);

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;

        BytePattern other = (BytePattern) obj;
        return position == other.position() && mask == other.mask() && index == other.index();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    /**
     * Tests whether the buffer matches the pattern
     *
     * @return boolean
     */
    boolean matches(byte[] buffer) {
        // A buffer too short to reach position never matches; position 3 needs at least 4 bytes.
        if (buffer.length <= position) return false;
        // Every mask bit must be set in the converted byte: mask 0x05 against byte 0x07 gives 0x05
        // and matches, while against 0x06 it gives 0x04 and fails.
        return (ArrayConverter.toInt(Byte.valueOf(buffer[position]), 6) & mask) == mask;
    }

    private int computeHash() {
        int hash = 17;
        hash = hash * 31 + IntParser.getHashCode(position);
        hash = hash * 31 + IntParser.getHashCode(mask);
        hash = hash * 31 + IntParser.getHashCode(index);
        return hash;
    }
}
