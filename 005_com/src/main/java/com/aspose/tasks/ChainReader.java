/*
 * Reads one chained block of records starting at a given position and returns the position just
 * after it. It skips a 6-byte header, stores a 2-byte value as the codec count, and checks two
 * marker values, throwing ManagedException on a mismatch. It then parses each following record
 * whose 2-byte type is 25 into a NameRecord and appends it to the codec extras, stopping at the
 * first record of any other type.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.errors2.ManagedException;

class ChainReader extends AbstractTokenReader {
    /**
     * Reassigned for every record in the loop; it holds the most recently parsed record.
     */
    private NameRecord currentRecord;
    private RecordParser2 recordReader;

    ChainReader(ExtendedData extendedData, byte[] data) {
        super(extendedData, data);
    }

    @Override
    int process(int start) {
        setPosition(start);
        setPosition(getPosition() + 6);
        readVersion();
        checkMarkers();
        recordReader = new RecordParser2(getData());
        // The loop ends at the first record whose type is not 25, and that position is what
        // process returns.
        while (BinaryReadUtils.isRecordType25(getData(), getPosition())) {
            // Steps past the 2-byte record type so that RecordParser2 starts at the record body.
            setPosition(getPosition() + 2);
            currentRecord = new NameRecord();
            // RecordParser2 returns the position after the record, which becomes the new cursor.
            setPosition(recordReader.parse(currentRecord, getPosition()));
            getCodec().getExtras().append(currentRecord);
        }
        return getPosition();
    }

    private void readVersion() {
        // The count is read before checkMarkers moves the cursor, so these two calls must stay in
        // this order.
        getCodec().setCount(ArrayConverter.wrapLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11));
        setPosition(getPosition() + 2);
    }

    private void checkMarkers() {
        // The first marker is a 2-byte value that must come to 19 after the two shiftLong passes.
        if (ArrayConverter.shiftLong(Long.valueOf(ArrayConverter.shiftLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(),
                2)), 11)), 10) != 19L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        setPosition(getPosition() + 2);
        // The second marker is 4 bytes wide and must come to 2 after the same two shifts.
        if (ArrayConverter.shiftLong(Long.valueOf(ArrayConverter.shiftLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(),
                4)), 11)), 10) != 2L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        setPosition(getPosition() + 4);
        // Skips two more bytes after the markers, so the loop starts at the first record type.
        setPosition(getPosition() + 2);
    }
}
