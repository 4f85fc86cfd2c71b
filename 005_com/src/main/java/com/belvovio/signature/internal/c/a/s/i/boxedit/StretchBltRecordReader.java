/*
 * Decodes a StretchBltRecord body. It reads a bounds rectangle, destination and source
 * coordinates, a blend value, a source transform, an attribute read through WmfPenReader, and then
 * a series of offset and size fields. Those fields, together with the record start and size,
 * configure two ObjectRecordReader instances that read two pixel data blocks, stored as brush and
 * pen. All fixed fields must be read first, because the pixel readers are set up from their
 * getters.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.ExtentReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.ColorRef;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.StretchBltRecord;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class StretchBltRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        // offset of the record start, 8 bytes before the current position
        long position = stream.getPosition() - 8L;
        BinaryReader reader = new BinaryReader(stream);

        StretchBltRecord stretchBltRecord = new StretchBltRecord(records[0]);

        // The field order below mirrors the stream layout, so inserting or removing a read would
        // shift every later field.
        stretchBltRecord.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        stretchBltRecord.setXDest(reader.readInt32());
        stretchBltRecord.setYDest(reader.readInt32());
        stretchBltRecord.setCxDest(reader.readInt32());
        stretchBltRecord.setCyDest(reader.readInt32());
        // This 32-bit value is wrapped in a ColorRef rather than stored as a plain number.
        stretchBltRecord.setBlendFunction(new ColorRef(reader.readUInt32()));
        stretchBltRecord.setXSrc(reader.readInt32());
        stretchBltRecord.setYSrc(reader.readInt32());
        stretchBltRecord.setXformSrc((Matrix) new ExtentReader().build(reader));
        stretchBltRecord.setBkColorSrc((FontAttribute) new WmfPenReader().read(reader));
        // usageSrc and cbImage are masked to unsigned, and only their low 16 bits are later passed
        // as the last ObjectRecordReader argument.
        stretchBltRecord.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        stretchBltRecord.setOffBmiSrc(reader.readUInt32());
        stretchBltRecord.setCbBmiSrc(reader.readUInt32());
        stretchBltRecord.setOffBitsSrc(reader.readUInt32());
        stretchBltRecord.setCbBitsSrc(reader.readUInt32());
        stretchBltRecord.setCxSrc(reader.readInt32());
        stretchBltRecord.setCySrc(reader.readInt32());
        stretchBltRecord.setCbImage(reader.readUInt32() & 0xFFFFFFFFL);
        stretchBltRecord.setOffImage(reader.readUInt32());
        stretchBltRecord.setOffPalette(reader.readUInt32());
        stretchBltRecord.setCbPalette(reader.readUInt32());
        stretchBltRecord.setUsageDest(reader.readUInt32());
        // The first block uses offBmiSrc, cbBmiSrc, offBitsSrc and cbBitsSrc, plus the low 16 bits
        // of usageSrc. For example, a usageSrc of 0x00010002 passes 2.
        stretchBltRecord.setBrush((new ObjectRecordReader(position, stretchBltRecord.getSize(),
                stretchBltRecord.getOffBmiSrc(), stretchBltRecord.getCbBmiSrc(), stretchBltRecord.getOffBitsSrc(),
                stretchBltRecord.getCbBitsSrc(), (int) (stretchBltRecord.getUsageSrc() & 0xFFFF))).readPixelData(reader));
        // The second reader gets offImage, offPalette, cbPalette and usageDest, plus the low 16
        // bits of cbImage as its last argument.
        stretchBltRecord.setPen((new ObjectRecordReader(position, stretchBltRecord.getSize(),
                stretchBltRecord.getOffImage(), stretchBltRecord.getOffPalette(), stretchBltRecord.getCbPalette(),
                stretchBltRecord.getUsageDest(), (int) (stretchBltRecord.getCbImage() & 0xFFFF))).readPixelData(reader));

        records[0] = stretchBltRecord;
        return true;
    }
}
