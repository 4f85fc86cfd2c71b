package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

/**
 Class used to read ranges from a binary reader.
 */
final class SegmentReader {
    /**
     * The layout is nItems+1 int32 offsets followed by nItems items of cbData bytes. For example,
     * len 28 with cbData 2 gives (28-4)/(2+4) = 4 items, i.e. 5 offsets (20 bytes) plus 8 data
     * bytes.
     */
    static void readSegmentsChecked(BinaryReader data, int len, int cbData,
                                             ByteRangeWriter callback,
            String errorMessage) throws Exception {
        //Empty list, done.
        if (len == 0) return;

        /**
         The item lengths are always cbData plus their offsets (4 bytes).

         Subtract 4 bytes for the final offset, then divide by the length of
         each element, plus 4 for their offset.
         */
        if (len < 4 || cbData < 0 || (len - 4) % (cbData + 4) != 0) {
            throw new IllegalStateException(errorMessage);
        }
        int nItems = (len - 4) / (cbData + 4);
        readSegments(data, nItems, callback);
    }

    static void readSegments(BinaryReader data, int nItems,
                                      ByteRangeWriter callback)
            throws Exception {
        // The bound keeps the offset table size, (nItems+1)*4 bytes, within int range.
        if (nItems < 0 || nItems >= Integer.MAX_VALUE / 4) {
            throw new IllegalArgumentException("nItems");
        }
        int[] rgfc = new int[nItems + 1];
        int i = 0;
        // All offsets are read before any callback runs, so callbacks see the reader positioned
        // past the table. Item i spans rgfc[i] to rgfc[i+1].
        for (; i < (nItems + 1); i++) {
            rgfc[i] = data.readInt32();
        }
        for (i = 0; i < nItems; i++) {
            callback.writeRange(data, rgfc[i], rgfc[i + 1]);
        }
    }
}
