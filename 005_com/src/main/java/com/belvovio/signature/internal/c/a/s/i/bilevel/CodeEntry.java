package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.types.BigDecimal2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.NamedFlag;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Entry holding a mode, a level and a count, read from a table of three ints per entry.
 */
public class CodeEntry {
    /**
     * Never null; each entry holds its own NamedFlag.
     */
    private final NamedFlag state = new NamedFlag();
    private byte mode;
    private byte level;
    private int count;

    /**
     * Constructs a code entry.
     *
     * @param mode entry mode
     * @param level entry level
     * @param count entry count
     * @param state additional state flag
     */
    private CodeEntry(byte mode, byte level, int count, NamedFlag state) {
        this.mode = mode;
        this.level = level;
        this.count = count;
        state.copyTo(this.state);
    }

    /**
     * Creates a default code entry.
     *
     * @return default instance
     */
    public static CodeEntry createDefault() {
        NamedFlag state = new NamedFlag();
        state.flag = true;
        state.name = null;
        // Default: mode 12, level 0, count 0, flag true, name null.
        return new CodeEntry((byte) 12, (byte) 0, 0, state.copy());
    }

    /**
     * Gets the mode.
     *
     * @return mode
     */
    public byte getMode() {
        return mode;
    }

    /**
     * Gets the level.
     *
     * @return level
     */
    public byte getLevel() {
        return level;
    }

    /**
     * Gets the count.
     *
     * @return count
     */
    public int getCount() {
        return count;
    }

    /**
     * Reads the entry at the given index of a table of (mode, level, count) triples.
     *
     * @param values table of (mode, level, count) triples
     * @param code entry index
     * @return corresponding entry
     */
    public static CodeEntry fromValues(int[] values, int code) {
        // Entry n occupies values[3n..3n+2]; code 2 reads indices 6, 7 and 8. The byte casts keep
        // only the low 8 bits, so 200 becomes -56.
        byte width = (byte) values[3 * code];
        byte level = (byte) values[3 * code + 1];
        int count = values[3 * code + 2];
        // Only flag is set; name keeps the NamedFlag default.
        NamedFlag state = new NamedFlag();
        state.flag = true;
        return new CodeEntry(width, level, count, state.copy());
    }

    /**
     * String representation for debugging.
     *
     * @return debug string
     */
    @Override
    public String toString() {
        // Shows mode formatted through BigDecimal2, followed by count; level is left out.
        return StringUtils.concatObjects(EnumUtils.formatEnum(BigDecimal2.class, mode), count);
    }
}
