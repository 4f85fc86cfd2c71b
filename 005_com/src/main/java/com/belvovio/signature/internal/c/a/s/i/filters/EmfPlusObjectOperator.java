/*
 * Parses a serializable-object record: a GUID, then a buffer size, then that many buffer bytes.
 * The size is checked against the record size, and the bytes are kept as raw data. The GUID's
 * string form is looked up in a fixed table of eleven GUIDs, and its position picks one of eleven
 * readers, which decodes the buffer from a separate in-memory stream. The decoded item is stored
 * on the record, which replaces the caller's slot. An unlisted GUID or an oversized buffer ends in
 * a RecordSizeException.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.collections.NameTable;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.SerializableObjectRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.BoolRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.ColorRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.GridRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.MatrixRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.PointReader;
import com.belvovio.signature.internal.c.a.s.i.segments.RegionReader;
import com.belvovio.signature.internal.c.a.s.i.segments.ShortRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.SimpleRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.TripleFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.TwoValueFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.ValueRecordParser;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatDataBase;
import com.belvovio.signature.internal.c.a.s.i.brush.VersionedRecord;
import com.belvovio.signature.internal.c.a.s.i.guid2.GuidValue;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class EmfPlusObjectOperator extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        SerializableObjectRecord r = new SerializableObjectRecord(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        // Java evaluates constructor arguments left to right, so the four GUID fields are consumed
        // from the stream in the order written: 32-bit, 16-bit, 16-bit, 64-bit.
        r.setText(new GuidValue(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(), reader.readUInt64()));
        // The value stored through setSourceId is used below as the buffer length, both in the
        // bound check and in readBytes.
        r.setSourceId(reader.readUInt32());
        // The buffer follows the 16-byte GUID and the 4-byte buffer size inside the record data
        if(r.getSourceId() > r.getDataSize() - 20L) {
            // Example: with getDataSize() of 100, the buffer may be at most 80 bytes, and a
            // declared size of 81 throws before any buffer bytes are read. The 20L makes the
            // subtraction long arithmetic.
            throw new RecordSizeException("Object buffer size exceeds the record size.");
        }
        // Reads exactly the number of bytes that passed the check; the cast narrows that length to
        // int for readBytes.
        r.setData(reader.readBytes((int) r.getSourceId()));
        VersionedRecord parseItem = null;
        // The buffer is parsed through its own MemoryStream. A reader that consumes more or fewer
        // bytes than the buffer holds therefore cannot shift the record stream's position.
        BinaryReader dataReader = new BinaryReader(new MemoryStream(r.getData()));
        try {
            // The object's GUID selects the reader for its data
            switch (guidTable.indexOf(r.getText().toString())) {
                case 0:
                    parseItem = (new BoolRecordParser()).read(dataReader);
                    break;
                case 1:
                    parseItem = (new RegionReader()).read(dataReader);
                    break;
                case 2:
                    parseItem = (new TripleFactory()).read(dataReader);
                    break;
                case 3:
                    parseItem = (new ShortRecordParser()).read(dataReader);
                    break;
                case 4:
                    parseItem = (new ColorRecordParser()).read(dataReader);
                    break;
                case 5:
                    parseItem = (new GridRecordParser()).read(dataReader);
                    break;
                case 6:
                    parseItem = (new SimpleRecordParser()).read(dataReader);
                    break;
                case 7:
                    parseItem = (new MatrixRecordParser()).read(dataReader);
                    break;
                case 8:
                    parseItem = (new ValueRecordParser()).read(dataReader);
                    break;
                case 9:
                    parseItem = (new PointReader()).read(dataReader);
                    break;
                case 10:
                    parseItem = (new TwoValueFactory()).read(dataReader);
                    break;
                // Any index not covered by cases 0 to 10 lands here, meaning the GUID string is
                // not in the table. The message includes that GUID's string form.
                default:
                    throw new RecordSizeException(StringUtils.concatAll("Unknown ObjectGuid: ", r.getText().toString()));
            }
        } finally {
            // The finally block disposes the memory reader whether parsing returns normally or
            // throws, including the unknown-GUID exception above.
            if(dataReader != null) dataReader.dispose();
        }
        // Every non-throwing case assigns parseItem, so it is set here. The cast requires each
        // reader in the table to return a FloatDataBase, or a ClassCastException follows.
        r.setItem((FloatDataBase) parseItem);
        record[0] = r;
        return true;
    }

    /**
     * Table positions are the switch cases above: the first GUID selects case 0 and the eleventh
     * selects case 10. Inserting or reordering entries changes which reader handles each GUID, so
     * the table and the switch must change together. Lookup uses the GUID's toString form, so
     * these strings must match that exact format.
     */
    private static final NameTable guidTable = new NameTable("{633C80A4-1843-482B-9EF2-BE2834C5FDD4}",
        "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}", "{537E597D-251E-48DA-9664-29CA496B70F8}",
        "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}", "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}",
        "{718F2615-7933-40E3-A511-5F68FE14DD74}", "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}",
        "{99C354EC-2A31-4F3A-8C34-17A803B33A25}", "{74D29D05-69A4-4266-9549-3CC52836B632}",
        "{63CBF3EE-C526-402C-8F71-62C540BF5142}", "{1077AF00-2848-4441-9489-44AD4C2D7A2C}");
}
