/*
 * Reads the optional trailer of a path gradient brush. An optional rectangle comes first, then at
 * most one blend or blend-factors block, then an optional focus scale, all chosen by the brush's
 * data flags.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.BlendBase;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.PathGradientOptionsObject;

/**
 * Path gradient options parser.
 */
public class PathGradientOptionsParser {
    /**
     * The brush data flags given by PathGradientBrushParser.
     */
    private final int flags;

    public PathGradientOptionsParser(int flags) {
        this.flags = flags;
    }

    /**
     * Returns true when any bit other than 0x01 and 0x20 is set. Example: flags 0x21 give false,
     * and flags 0x40 give true.
     */
    public static boolean hasExtraFlags(int flags) {
        return (flags & 0xDE) != 0;
    }

    public PathGradientOptionsObject readPathGradientOptions(BinaryReader reader) {
        PathGradientOptionsObject options = new PathGradientOptionsObject();
        // The rectangle has to be read before any blend data, because that is its place in the
        // stream.
        if ((flags & 0x02) == 0x02) options.setRectangle(RectangleReader.readRectangle(reader));
        BlendBase blendBase = null;
        // Flags 0x04 and 0x08 pick the block: with 0x08 alone, blend factors; with 0x04 alone, a
        // blend; with both, blend factors; with neither, nothing, and the blend stays null.
        if ((flags & 0x04) == 0) {
            if ((flags & 0x08) == 0x08) {
                blendBase = BlendFactorsReader.readBlendFactors(reader);
            }
        } else {
            if ((flags & 0x08) == 0) {
                blendBase = BlendReader.readBlend(reader);
            } else {
                blendBase = BlendFactorsReader.readBlendFactors(reader);
            }
        }
        options.setBlend(blendBase);
        // The focus scale is read last, and only when bit 0x40 is set.
        if ((flags & 0x40) == 0x40)
            options.setFocusScale(FocusScaleParser.readFocusScale(reader));
        return options;
    }
}
