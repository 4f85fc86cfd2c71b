/*
 * Reads a binary property set into a PropertyStore. The header's uint32 becomes the RecordReader's
 * flags. Integer records, then string and byte records, are stored under numeric keys, and the
 * getters read them back by key. String lengths come from integer records read earlier.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.StringHelper;

final class PropertySetReader {
    private PropertyStore propertySet = new PropertyStore();

    PropertySetReader(BinaryReader reader) throws Exception {
        // The two 16-bit header values are read only to move past them.
        reader.readUInt16();
        reader.readUInt16();
        int codePage = (int) (long) reader.readUInt32();
        RecordReader recordReader;
        (recordReader = new RecordReader(reader, this.propertySet)).flags = codePage;
        // The results for first arguments 1, 2, 2048, 4096, 8192 and 16384 serve as lengths for
        // the string reads with the same first argument. All integer reads must therefore come
        // before the strings.
        int index1 = recordReader.readIntValue(1, 4, 31999);
        int index2 = recordReader.readIntValue(2, 4, 31999);
        recordReader.readIntValue(4, 4, 31265);
        recordReader.readIntValue(8, 4, 31270);
        recordReader.readIntValue(16, 4, 31275);
        recordReader.readIntValue(32, 4, 31280);
        recordReader.readIntValue(64, 2, 31285);
        recordReader.readIntValue(128, 2, 31290);
        recordReader.readIntValue(512, 2, 31295);
        int index9 = recordReader.readIntValue(2048, 4, 31999);
        int index10 = recordReader.readIntValue(4096, 4, 31999);
        int index11 = recordReader.readIntValue(8192, 4, 31999);
        int index12 = recordReader.readIntValue(16384, 4, 31999);
        recordReader.readStringValue(1, index1, 31300);
        recordReader.readStringValue(2, index2, 31305);
        recordReader.readBytesValue(256, 8, 31026);
        recordReader.readStringValue(2048, index9, 31310);
        recordReader.readStringValue(4096, index10, 31315);
        recordReader.readStringValue(8192, index11, 31320);
        recordReader.readStringValue(16384, index12, 31325);
    }

    final int getFlags() {
        // The stored value is cast to Integer and unboxed, so if getValue returns null this throws
        // NullPointerException; the other getters unbox the same way.
        return (Integer) this.propertySet.getValue(31290);
    }

    final int getCodePage() {
        return (int) (long) ((Integer) this.propertySet.getValue(31280)).intValue();
    }

    final String getFormattedVersion() {
        Object[] args = new Object[1];
        PropertySetReader reader = this;
        args[0] = (int) (long) ((Integer) this.propertySet.getValue(31265)).intValue();
        return StringHelper.format("i{0:d2}", args);
    }
}
