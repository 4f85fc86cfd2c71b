/*
 * Parses a record that carries a GUID-tagged object. It reads a 16-byte identifier and a
 * length-prefixed data block from the stream. It then matches the identifier against a fixed list
 * to pick a reader, which decodes the block into a Shape2. The block is decoded from its own
 * in-memory stream, so a reader that consumes too little or too much cannot shift the position of
 * the outer stream. The resulting wrapper, holding the identifier, the raw bytes and the decoded
 * shape, replaces dStack[0].
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.NumericConverter.KeywordIndex;
import com.aspose.tasks.private_.common.VersionInfo;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.objects.Shape2;
import com.aspose.tasks.private_.parsing.BitmapReader;
import com.aspose.tasks.private_.parsing.ColorTableReader;
import com.aspose.tasks.private_.parsing.MatrixReader;
import com.aspose.tasks.private_.parsing.PenRecordReader;
import com.aspose.tasks.private_.parsing.PixelMatrixReader;
import com.aspose.tasks.private_.parsing.PointReader;
import com.aspose.tasks.private_.parsing.PointRecordReader;
import com.aspose.tasks.private_.parsing.PropertyBlockReader;
import com.aspose.tasks.private_.parsing.RectReader;
import com.aspose.tasks.private_.parsing.RegionReader;
import com.aspose.tasks.private_.parsing.TransformReader;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.GuidWrapper;

public class GuidObjectParser extends RecordHandler {
    /**
     * Order matters here: each GUID string's position in this list is the case label the switch in
     * parse uses, so inserting or reordering entries would send data to the wrong reader.
     */
    private static final KeywordIndex knownGuids = new KeywordIndex(
            "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}",
            "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}",
            "{537E597D-251E-48DA-9664-29CA496B70F8}",
            "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}",
            "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}",
            "{718F2615-7933-40E3-A511-5F68FE14DD74}",
            "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}",
            "{99C354EC-2A31-4F3A-8C34-17A803B33A25}",
            "{74D29D05-69A4-4266-9549-3CC52836B632}",
            "{63CBF3EE-C526-402C-8F71-62C540BF5142}",
            "{1077AF00-2848-4441-9489-44AD4C2D7A2C}");

    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        GuidWrapper record = new GuidWrapper(dStack[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The identifier is read as one 32-bit field, two 16-bit fields and one 64-bit field in
        // that order, 16 bytes in total.
        record.setObjectGuid(new VersionInfo(reader.readInt32(), reader.readInt16(), reader.readInt16(), reader.readInt64()));
        int dataSize = reader.readInt32();
        // Rejects a negative length or one larger than the bytes left; for example, with 100 bytes
        // remaining a size of 101 throws before any bytes are read.
        if (dataSize < 0 || dataSize > stream.getLength() - stream.getPosition()) {
            throw new ParseException2("Object data size is out of stream bounds.");
        }
        record.setDataSize(dataSize);
        record.setData(reader.readBytes(record.getDataSize()));

        Shape2 result = null;
        BinaryReader binaryDataReader = new BinaryReader(new MemoryStream(record.getData()));
        try {
            // Indices 0 to 10 map one to one onto the list entries; any other index reaches the
            // default branch and throws.
            switch (knownGuids.indexOf(record.getObjectGuid().toString())) {
                case 0:
                    result = PropertyBlockReader.readPropertyBlock(binaryDataReader);
                    break;
                case 1:
                    result = RegionReader.readRegion(binaryDataReader);
                    break;
                case 2:
                    result = TransformReader.readTransform(binaryDataReader);
                    break;
                case 3:
                    result = MatrixReader.readMatrix(binaryDataReader);
                    break;
                case 4:
                    result = ColorTableReader.readColorTable(binaryDataReader);
                    break;
                case 5:
                    result = PixelMatrixReader.readPixelMatrix(binaryDataReader);
                    break;
                case 6:
                    result = PenRecordReader.readPenRecord(binaryDataReader);
                    break;
                case 7:
                    result = PointRecordReader.readPointRecord(binaryDataReader);
                    break;
                case 8:
                    result = BitmapReader.readBitmap(binaryDataReader);
                    break;
                case 9:
                    result = PointReader.readPoint(binaryDataReader);
                    break;
                case 10:
                    result = RectReader.readRect(binaryDataReader);
                    break;
                default:
                    throw new ParseException2(com.aspose.tasks.private_.decimal.StringHelper.concatObjects("Unknown ObjectGuid: ", record.getObjectGuid()));
            }
        } finally {
            // The inner reader is disposed whether decoding succeeds or throws, including the
            // unknown-identifier case.
            if (binaryDataReader != null) {
                binaryDataReader.dispose();
            }
        }
        // The shape is set only after decoding succeeds, so when an exception is thrown the record
        // is never placed on the stack.
        record.setShape(result);
        dStack[0] = record;
        return true;
    }
}
