/*
 * Parses an OpenType device table, a per-size list of small delta values packed several to a
 * 16-bit word, and answers the delta for a given size. parse must run before getValue, and sizes
 * outside the parsed range give 0.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.conversion.TypeHelper;

public class DeviceTable extends FontTable {
    private int startSize;
    private int endSize;
    private GenericList<Byte> deltaValues = new GenericList<Byte>();
    private int deltaFormat;

    public DeviceTable(long offset) {
        super(offset);
    }

    public final int getStartSize() {
        return startSize;
    }

    /**
     * The index is the size's offset from startSize, so with startSize 12 a size of 14 reads the
     * third stored delta.
     */
    public final byte getValue(int size) {
        if ((size < startSize) || (size > endSize)) {
            return 0;
        }

        return deltaValues.size() == 0 ? (byte) 0 : deltaValues.get_Item(size - getStartSize());
    }

    @Override
    public void parse(OpenTypeReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);

        startSize = reader.readUInt16() & 0xFFFF;
        endSize = reader.readUInt16() & 0xFFFF;

        if (endSize < startSize) {
            throw new FontTableException(StringUtils.format(
                    "incorrect size values for device table StartSize = {0} EndSize={1}", startSize, endSize));
        }

        int deltaFormat = reader.readUInt16() & 0xFFFF;

        if ((deltaFormat < 1) || (deltaFormat > 3)) {
            throw new FontTableException(StringUtils.format(
                    "incorrect DeltaFormat = {0} for device table", deltaFormat));
        }

        this.deltaFormat = deltaFormat;

        // Bits per packed delta value: 2, 4 or 8
        int exponent = TypeHelper.convert(MathUtils.pow(2.0, deltaFormat), 14);
        int N = (endSize - startSize + 1);

        // bits holds how many values one word carries: 8, 4 or 2 for formats 1, 2 and 3.
        int bits = 16 / exponent;

        // Each word yields a full set of values, or only the remainder for the last word. For
        // example, sizes 9 to 13 in format 2 give N 5 with four values per word, so the first word
        // adds four and the second adds one. Value i of a word is taken by extractBits from bit
        // offset i times exponent.
        while (deltaValues.size() < N) {
            int delta = reader.readUInt16();
            if (N > deltaValues.size() + bits) {
                for (int i = 0; i < bits; i++) {
                    deltaValues.addItem(OpenTypeUtils.extractBits(delta, i * exponent, exponent));
                }
            } else {
                int leftValuesNum = N - deltaValues.size();

                for (int i = 0; i < leftValuesNum; i++) {
                    deltaValues.addItem(OpenTypeUtils.extractBits(delta, i * exponent, exponent));
                }
            }
        }
    }
}
