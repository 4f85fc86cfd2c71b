/*
 * Reads a brush object: a metafile header, an int brush type, then the brush for that type. Types
 * 0 to 4 go to the solid, hatch, brush-data, path-gradient and linear-gradient readers. Any other
 * value throws with the type's enum name, so the brush is never left unset. Only the brush-data
 * case uses the size.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.consts.BrushType;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Brush;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BrushObject;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.text.Strings;
import com.belvovio.signature.internal.runtime.system.Enums;

public class BrushObjectReader {

    /**
     * Object size in bytes from the caller; used only to budget the brush-data case.
     */
    private final int size;

    public BrushObjectReader(int size) {
        this.size = size;
    }

    public BrushObject readBrushObject(BinaryReader reader) {
        BrushObject brushObject = new BrushObject();

        // Read header
        brushObject.setHeader(MetafileHeaderParser.readMetafileHeader(reader));

        // Read brush type
        brushObject.setType(reader.readInt());
        // Budget passed to BrushDataReader, which removes 8 more for its own two ints; e.g. size
        // 100 gives 92 here and 84 for the payload.
        int recordSize = size - 8;

        Brush brush;
        switch (brushObject.getType()) {
            case 0:
                brush = SolidBrushReader.readSolidBrush(reader);
                break;

            case 1:
                brush = HatchBrushParser.readHatchBrush(reader);
                break;

            case 2:
                BrushDataReader brushDataReader = new BrushDataReader(recordSize);
                brush = brushDataReader.readBrushData(reader);
                break;

            case 3:
                brush = PathGradientBrushParser.readPathGradientBrush(reader);
                break;

            case 4:
                brush = LinearGradientBrushParser.readLinearGradientBrush(reader);
                break;

            default:
                throw new ImageLibException(Strings.concat(new String[]{"Unknown brush type: ",
                        Enums.getName(BrushType.class, brushObject.getType())}));
        }
        brushObject.setBrush(brush);

        return brushObject;
    }
}
