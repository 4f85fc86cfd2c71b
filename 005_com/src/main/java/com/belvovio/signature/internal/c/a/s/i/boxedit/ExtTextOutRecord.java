/*
 * Parses a record body into ShadowSettings: a rectangle, six signed 32-bit fields, six unsigned
 * 32-bit fields, and then trailing pixel data. The fixed fields are read strictly in stream order.
 * Several of them are then passed, along with the record start offset and size, to
 * ObjectRecordReader, which uses them to read the variable data.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.ShadowSettings;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class ExtTextOutRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        // offset of the record start, 8 bytes before the current position
        long position = stream.getPosition() - 8;
        BinaryReader reader = new BinaryReader(stream);

        ShadowSettings shadowSettings = new ShadowSettings(records[0]);

        // The reads below must stay in this exact order, because each one consumes the next bytes
        // of the stream.
        shadowSettings.setPen((Rectangle2) new WmfRectRecordReader().read(reader));
        shadowSettings.setBlur(reader.readInt32());
        shadowSettings.setOffsetX(reader.readInt32());
        shadowSettings.setOffsetY(reader.readInt32());
        shadowSettings.setSpread(reader.readInt32());
        shadowSettings.setOpacity(reader.readInt32());
        shadowSettings.setStyle(reader.readInt32());
        shadowSettings.setStartTime(reader.readUInt32());
        shadowSettings.setEndTime(reader.readUInt32());
        shadowSettings.setDelay(reader.readUInt32());
        shadowSettings.setDuration(reader.readUInt32());
        // Only the low 16 bits of the timeout are handed to ObjectRecordReader below. For example,
        // a timeout of 0x00012345 passes 0x2345.
        shadowSettings.setTimeout(reader.readUInt32() & 0xFFFFFFFFL);
        shadowSettings.setRepeat(reader.readUInt32());
        // The getters return values that were just read, so this call must come after all the
        // setters above.
        shadowSettings.setColor((new ObjectRecordReader(position, shadowSettings.getSize(), shadowSettings.getStartTime(), shadowSettings.getEndTime(),
                shadowSettings.getDelay(), shadowSettings.getDuration(), (int) (shadowSettings.getTimeout() & 0xFFFF))).readPixelData(reader));

        records[0] = shadowSettings;
        return true;
    }
}
