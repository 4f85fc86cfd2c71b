/*
 * Reads an EMF+ object record in three steps: a 16-byte bounds header, a length-prefixed byte
 * buffer, and then an object parsed from that buffer by one of eleven readers chosen by the
 * record's object GUID. The buffer size is checked against the record's data size before any bytes
 * are read. The buffer is parsed through its own BinaryReader over an in-memory stream, and that
 * reader is closed even when parsing throws. The parsed object is attached to the ObjectRecord,
 * which replaces ref[0], and a GUID with no matching entry throws ImageLibException.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.core.api.imaging.fileformats.emf.dtyp.commondatastructures.RectangleBounds;
import com.belvovio.signature.internal.core.api.imaging.fileformats.emf.emfplus.objects.EmfPlusObject;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.core.api.imaging.fileformats.emf.emfplus.records.ObjectRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.common.KeywordIndex;
import com.belvovio.signature.internal.core.api.imaging.internal.common.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.BlurReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.BrightnessContrastReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ColorBalanceReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ColorMatrixReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.CurveReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.HueSaturationParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.HueSaturationReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ImageRecolorParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.LookupTableReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RadiusAmountReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RegionRecordReader;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ObjectGuidRecordReader extends RecordReader {
    /**
     * Maps GUID text to a switch index in readRecord. Each string's position in this array is its
     * case number, so reordering or inserting entries changes which reader handles which GUID.
     */
    public static final KeywordIndex objectGuids = new KeywordIndex(
        new String[] {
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
            "{1077AF00-2848-4441-9489-44AD4C2D7A2C}",
        }
    );

    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        ObjectRecord record = new ObjectRecord(ref[0]);
        // Java evaluates constructor arguments left to right, so the bounds consume 4, 2, 2 and 8
        // bytes in that order, 16 bytes in all, before the buffer size is read.
        record.setBounds(new RectangleBounds(reader.readInt32(), reader.readInt16(), reader.readInt16(), reader.readInt64()));
        record.setBufferSize(reader.readInt32());
        // The size must lie between 0 and the record's data size. For example, with a data size of
        // 40, a buffer size of 40 is accepted, while 41 or -1 throws before readBytes is called.
        if (record.getBufferSize() < 0 || record.getBufferSize() > record.getDataSize()) {
            throw new ImageLibException("Invalid object buffer size");
        }
        record.setBuffer(reader.readBytes(record.getBufferSize()));

        EmfPlusObject obj = null;
        // The buffer gets a reader of its own, so the object parsers read only these bytes and
        // never move the outer reader.
        BinaryReader recordReader = new BinaryReader(new MemoryStream(record.getBuffer()));
        try {
           // indexOf gives the GUID's position in objectGuids. Any result outside 0 to 10,
           // including whatever indexOf returns for an unlisted GUID, reaches the default branch
           // and throws.
           switch (objectGuids.indexOf(record.getObjectGuid().toString()))
           {
               case 0:
                   obj = BlurReader.readBlur(recordReader);
                   break;
               case 1:
                   obj = BrightnessContrastReader.readBrightnessContrast(recordReader);
                   break;
               case 2:
                   obj = ColorBalanceReader.readColorBalance(recordReader);
                   break;
               case 3:
                   obj = CurveReader.readCurve(recordReader);
                   break;
               case 4:
                   obj = LookupTableReader.readLookupTables(recordReader);
                   break;
               case 5:
                   obj = ColorMatrixReader.readColorMatrix(recordReader);
                   break;
               case 6:
                   obj = HueSaturationParser.readHueSaturation(recordReader);
                   break;
               case 7:
                   obj = ImageRecolorParser.readRecolor(recordReader);
                   break;
               case 8:
                   obj = RegionRecordReader.readRegion(recordReader);
                   break;
               case 9:
                   obj = RadiusAmountReader.readRadiusAmount(recordReader);
                   break;
               case 10:
                   obj = HueSaturationReader.readHueSaturation(recordReader);
                   break;
               default:
                       throw new ImageLibException(StringHelper.concat(new Object[] {"Unknown ObjectGuid: ", TypeHelper.getTypeName(record.getObjectGuid())}));
           }
        } finally {
            // Closing in finally releases the buffer reader whether parsing succeeded or threw.
            recordReader.close();
        }
        // This line is reached only after a case has assigned obj, since the default branch
        // throws.
        record.setObject(obj);
        ref[0] = record;
        return true;
    }
}
