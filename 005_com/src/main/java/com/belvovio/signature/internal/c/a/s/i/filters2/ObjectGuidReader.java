/*
 * Reads an object identified by a GUID together with a length-prefixed block of bytes, and decodes
 * that block with the parser matching the GUID. The GUID and byte count come from the main stream,
 * the block is read in one call, and parsing runs on a separate in-memory reader over those bytes.
 * The decoded object is stored as the record's brush, and the StyleRecord replaces records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.guid.Guid;
import com.belvovio.signature.internal.c.a.s.i.drawing.Primitive;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusColorMatrixDataReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusColorMatrixReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusColorReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusCursorReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusMatrixReader;
import com.belvovio.signature.internal.ported.graphics.common.imaging.readers.EmfPlusObjectListReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusObjectReader;
import com.belvovio.signature.internal.ported.graphics.common.imaging.readers.EmfPlusPrimitiveReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusSizeReader;
import com.belvovio.signature.internal.c.a.s.i.readers.PairReader;
import com.belvovio.signature.internal.c.a.s.i.readers.SimpleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.StyleRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.ported.graphics.common.imaging.utils.NameTable;
import com.belvovio.signature.internal.ported.graphics.common.ms.System.StringUtils;

public class ObjectGuidReader extends RecordHandler {

    /**
     * Lookup table of GUID strings; the position of each string is its case number in readRecords,
     * so new entries must be appended to keep existing cases pointing at their parsers. A GUID
     * whose text form is not found here falls to the default case and throws.
     */
    private static final NameTable knownObjectGuids = new NameTable("{633C80A4-1843-482B-9EF2-BE2834C5FDD4}", "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}", "{537E597D-251E-48DA-9664-29CA496B70F8}", "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}", "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}", "{718F2615-7933-40E3-A511-5F68FE14DD74}", "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}", "{99C354EC-2A31-4F3A-8C34-17A803B33A25}", "{74D29D05-69A4-4266-9549-3CC52836B632}", "{63CBF3EE-C526-402C-8F71-62C540BF5142}", "{1077AF00-2848-4441-9489-44AD4C2D7A2C}");

    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final StyleRecord styleRecord = new StyleRecord(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        // Arguments are evaluated left to right, so the GUID is read as one 32-bit, two 16-bit and
        // one 64-bit field, 16 bytes in all.
        styleRecord.setGuid(new Guid(binaryReader.readInt32(), binaryReader.readInt16(), binaryReader.readInt16(), binaryReader.readInt64()));
        styleRecord.setCount(binaryReader.readInt32());
        // The block length comes straight from the stream; for example a count of 24 consumes the
        // next 24 bytes, leaving the main stream just past the object whatever the parser later
        // reads.
        styleRecord.setData(binaryReader.readBytes(styleRecord.getCount()));
        // Parsing from a private MemoryStream keeps the chosen parser from moving the main
        // stream's position.
        final BinaryReader objReader = new BinaryReader(new MemoryStream(styleRecord.getData()));
        Primitive brush;
        try {
            // The parser for the embedded data is chosen by the object's GUID
            switch (knownObjectGuids.findIndex(styleRecord.getBuffer().toString())) {
                case 0:
                    brush = EmfPlusSizeReader.readSize(objReader);
                    break;
                case 1:
                    brush = EmfPlusPrimitiveReader.readPrimitive(objReader);
                    break;
                case 2:
                    brush = SimpleReader.readSimple(objReader);
                    break;
                case 3:
                    brush = EmfPlusColorReader.readColor(objReader);
                    break;
                case 4:
                    brush = EmfPlusColorMatrixReader.readColorMatrix(objReader);
                    break;
                case 5:
                    brush = EmfPlusColorMatrixDataReader.readColorMatrixData(objReader);
                    break;
                case 6:
                    brush = EmfPlusMatrixReader.readMatrixRecord(objReader);
                    break;
                case 7:
                    brush = EmfPlusCursorReader.readCursor(objReader);
                    break;
                case 8:
                    brush = EmfPlusObjectReader.readObject(objReader);
                    break;
                case 9:
                    brush = EmfPlusObjectListReader.readObjectList(objReader);
                    break;
                case 10:
                    brush = PairReader.readPair(objReader);
                    break;
                // An unmatched GUID aborts the read with a ValidationException naming it; the
                // record is then neither given a brush nor written back.
                default:
                    throw new com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException(StringUtils.concatObjects("Unknown ObjectGuid: ", styleRecord.getBuffer()));
            }
        } finally {
            // Runs on both normal and exceptional exit from the switch, so the in-memory reader is
            // always released.
            if (objReader != null)
                objReader.dispose();
        }
        // Every case that completes assigns brush and the default throws, so brush is definitely
        // set here.
        styleRecord.setBrush(brush);
        records[0] = styleRecord;
        return true;
    }
}
