package com.belvovio.signature.internal.c.a.s.i.records;

import com.belvovio.signature.internal.core.lib.shared.formats.constants.Cell2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.lib.shared.formats.reflection.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Enum;

/**
 * The Record handler base class.
 */
public abstract class RecordHandler {

    /**
     * Reads the record.
     *
     * @param out  The out.
     * @param stream The stream.
     * @return {@code true} if the record was read.
     */
    public abstract boolean read(RecordBase[] out, RandomAccessStream stream);

    /**
     * Reads the record info.
     *
     * @param out
     *            the out
     * @param stream
     *            The stream.
     * @return {@code true} if the record type is a defined one.
     */
    public static boolean tryRead(RecordBase[] out, RandomAccessStream stream) {
        boolean retFlag = true;
        BinaryReader reader = new BinaryReader(stream);
        long sizeStart = stream.getPosition();
        // out must hold a non-null record at index 0. Its size receives the start offset, keeping
        // only the low 32 bits.
        out[0].setSize(sizeStart & 0xFFFFFFFFL);

        // The handle (8 bytes) and then the type (4 bytes) are read before any check, so the
        // stream advances 12 bytes even when false is returned.
        long handle = reader.readInt64();
        int typeInt = reader.readInt32();
        // Only a defined Cell2 value is stored, truncated to its low 16 bits. Otherwise the type
        // is left unchanged, but the handle is still set.
        if (Enum.formatValue(TypeHelper.toType(Cell2.class), typeInt)) {
            out[0].setType(typeInt & 0xFFFF);
        } else {
            retFlag = false;
        }

        out[0].setHandle(handle);

        return retFlag;
    }
}
