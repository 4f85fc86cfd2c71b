/*
 * Reads an image object: a header, an unsigned type word, then image data whose reader depends on
 * the type. Type 1 goes to BitmapDataReader and type 2 goes to FrameReader. Type 0 is logged and
 * leaves the data null, and any other type stops parsing with an exception.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.ImageObject;
import com.belvovio.signature.internal.c.a.s.i.brush.Metafile;
import com.belvovio.signature.internal.c.a.s.i.brush.MetafileBase;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.constants.ImageType;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read image object data
public class TypeSwitchRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {

        ImageObject img = new ImageObject();
        img.setHeader(OperandFactory.readHeader(reader));
        img.setType(reader.readUInt32() & 0xffffffffL);

        MetafileBase data;
        // The cast to int keeps the low 32 bits; a type at or above 2^31 becomes negative and
        // falls to the default branch.
        switch ((int) img.getType()) {
            case 0:
                data = null;
                // Type 0 does not abort: it logs at debug level and continues with null data, so
                // callers must allow getImageData to be null.
                Log.debug(StringUtils.concatAll("Unknown image type: ", EnumUtils.formatEnum(ImageType.class, img.getType())));
                break;
            case 1:
                data = (BitmapData) new BitmapDataReader().read(reader);
                break;
            case 2:
                data = (Metafile) new FrameReader().read(reader);
                break;
            default:
                // Unknown types throw RecordSizeException; for example, type 3 ends the parse of
                // the enclosing record.
                throw new RecordSizeException(StringUtils.concatAll("Unknown image type: ", EnumUtils.formatEnum(ImageType.class, img.getType())));
        }
        img.setImageData(data);

        return img;
    }
}
