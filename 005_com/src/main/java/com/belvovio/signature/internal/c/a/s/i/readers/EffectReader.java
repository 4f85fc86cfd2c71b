/*
 * Reads an Effect made of a transform header, an int32 mode, and then a target record whose reader
 * is chosen by the mode. The size given at construction is used only by mode 2, where the extras
 * reader needs a byte budget.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.abstractRecord;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.BrushType;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class EffectReader {
    /**
     * Total byte size of the effect record, header and mode included.
     */
    private final int size;

    public EffectReader(int size) {
        this.size = size;
    }

    public final Effect read(BinaryReader reader) {
        Effect effect = new Effect();

        effect.setHeader(EmfPlusTransformReader.readHeader(reader));
        effect.setMode(reader.readInt32());


        abstractRecord brush;
        // Modes 0 to 4 map to five record readers. Each consumes its own bytes, so the reader is
        // left just after the target.
        switch (effect.getMode()) {
            case 0:
                brush = RecordFactory.readRecord(reader);
                break;
            case 1:
                brush = EmfPlusStringReader.readStringRecord(reader);
                break;
            case 2:
                // the header and the mode take 8 bytes of the size
                brush = new ExtraOptionsReader(this.size - 8).readExtras(reader);
                break;
            case 3:
                brush = EmfPlusStringFormatReader.readStringFormat(reader);
                break;
            case 4:
                brush = BrushedShapeReader.read(reader);
                break;
            default:
                // Any other mode throws before a target is set, and the message uses the BrushType
                // name of the mode value.
                throw new ValidationException(StringUtils.concatAll("Unknown brush type: ", Enum.getName(BrushType.class, effect.getMode())));
        }
        effect.setTarget(brush);

        return effect;
    }
}
