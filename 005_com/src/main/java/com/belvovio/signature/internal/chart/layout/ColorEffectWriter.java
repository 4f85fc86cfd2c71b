/*
 * Converts between packed 32-bit color codes held in shape property records and ColorFormat
 * objects. Reading starts at applyEffect or applyEffectPair, which look up a property and hand its
 * code to applyEffectByCode. That method either follows a reference code in the 240-247 range to
 * another property, recursing with a shrinking depth, or decodes the code through
 * applyColorAndAlpha. There, bits 0x10000000 and 0x08000000 select system and scheme colors, and
 * applyStyleFlags adds modifiers. Writing goes the other way: encodeColor packs a format with the
 * same flag bits, writeColorOperations stores it with its alpha, and getColorRef and
 * applySchemeColorRef move colors to and from ColorIndex records.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Applies and encodes colors and color effects for shape property records.
 */
class ColorEffectWriter
{

    // ── Entry points ────────────────────────────────────────────────────────

    static void applyColorAndAlpha(ColorFormat format, long effectCode, double alpha)
    {
        // These are the same bits that encodeColor sets for system colors (type 4) and scheme
        // colors (type 3), so its output decodes here.
        long nestedColorFlag = 0x10000000L;
        long themeColorFlag  = 0x08000000L;

        // The code is treated as an unsigned 32-bit value. The nested bit is tested first, so a
        // code with both bits set takes this branch.
        if (((effectCode & 0xFFFFFFFFL) & nestedColorFlag & 0xFFFFFFFFL) != 0)
        {
            // Example: 0x10401202 gives low byte 2, which is stored as system color 2 because it
            // is at most 30, a flag byte of 0x12 and a parameter of 0x40. The low nibble of 0x12
            // is 2, so applyStyleFlags adds operation 26, value operation 0 with 64/255 (about
            // 0.25), and operation 27.
            long nestedType = effectCode & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL;
            if (nestedType <= 30) { format.setSystemColor((int) nestedType); }
            format.setColor( com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor35().copyOf()) );
            applyStyleFlags(
                format,
                (int) (((effectCode & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL),
                (int) (((effectCode & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL)
            );
        }
        else if (((effectCode & 0xFFFFFFFFL) & themeColorFlag & 0xFFFFFFFFL) != 0)
        {
            long r = effectCode & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL;
            format.setSchemeColor(AlignmentMapper.fromSchemeIndex((int) r));
        }
        else
        {
            format.setColor( com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.rgbLongToColor(effectCode)) );
        }

        // Alpha is added as value operation 5 only when it is below 1, for example 0.5 from a
        // stored 0x8000.
        format.getColorModifiers().clear();
        if (alpha < 1d) { format.getColorModifiers().addValueOperation(5, (float) alpha); }
    }

    static void applyEffect(ColorFormat format, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 primary, int propertyId, int alphaPropertyId, long fallbackColor)
    {
        // Depth 8 limits how many reference codes are followed. Each hop passes through
        // applyEffectWithDepth and applyEffectByCode, and each subtracts one, so applyEffectByCode
        // sees 7, 5, 3 and 1. At most four references are followed, and the next code is applied
        // as a plain color.
        applyEffectWithDepth(format, primary, null, propertyId, alphaPropertyId, fallbackColor, 8);
    }

    static void applyEffectPair(ColorFormat format, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 primary, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 secondary, int propertyId, int alphaPropertyId, long fallbackColor)
    {
        applyEffectWithDepth(format, primary, secondary, propertyId, alphaPropertyId, fallbackColor, 8);
    }

    static void applyEffectWithDepth(ColorFormat format, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 primary, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 secondary, int propertyId, int alphaPropertyId, long fallbackColor, int depth)
    {
        long colorValue = com.belvovio.signature.internal.binary.records.PathRecordUtils.getLongValueOr(primary, secondary, propertyId, fallbackColor);
        applyEffectByCode(format, primary, secondary, colorValue, alphaPropertyId, depth - 1);
    }

    static void applyEffectByCode(ColorFormat format, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 primary, com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 secondary, long colorValue, int alphaPropertyId, int depth)
    {
        // A missing alpha property defaults to 0x10000, which divides to 1.0. This value is used
        // only when the code is applied directly, because a followed reference computes its own
        // alpha in the recursive call.
        double alpha = (com.belvovio.signature.internal.binary.records.PathRecordUtils.getLongValueOr(primary, secondary, alphaPropertyId, 0x10000L) & 0xFFFFFFFFL) / 65536.0;

        // A reference code needs the 0x10000000 bit, a low byte from 240 to 247 and depth left.
        // Once depth is used up, the same code is decoded by applyColorAndAlpha instead.
        if (((colorValue & 0xFFFFFFFFL) & 0x10000000L & 0xFFFFFFFFL) != 0 && (colorValue & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL) >= 240 && (colorValue & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL) <= 247 && depth > 0)
        {
            switch ((int)(colorValue & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL))
            {
                case 241:  applyEffectWithDepth(format, primary, secondary, 0x01C0, alphaPropertyId, 0,             depth - 1); break;
                case 242:  applyEffectWithDepth(format, primary, secondary, 0x01C0, alphaPropertyId, 0,             depth - 1); break;
                case 243:  applyEffectWithDepth(format, primary, secondary, 0x0201, alphaPropertyId, 0,             depth - 1); break;
                case 244:  format.setColor( com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor35().copyOf()) ); break;
                case 245:  applyEffectWithDepth(format, primary, secondary, 0x0183, alphaPropertyId, 0xFFFFFFL, depth - 1); break;
                case 246:  applyEffectWithDepth(format, primary, secondary, 0x01C2, alphaPropertyId, 0xFFFFFFL, depth - 1); break;
                case 247:
                    // Which property code 247 follows depends on bit 0x10 of the mask that
                    // hasOverrideFlag merges.
                    if (hasOverrideFlag(primary, secondary))
                    {
                        applyEffectWithDepth(format, primary, secondary, 0x0181, alphaPropertyId, 0xFFFFFFL, depth - 1);
                    }
                    else
                    {
                        applyEffectWithDepth(format, primary, secondary, 0x01C0, alphaPropertyId, 0, depth - 1);
                    }
                    break;
                // Low byte 240 has no case of its own, so it takes this default and reads property
                // 0x0181.
                default:   applyEffectWithDepth(format, primary, secondary, 0x0181, alphaPropertyId, 0xFFFFFFL, depth - 1); break;
            }
            // The flag and parameter bytes of the reference code are applied after the referenced
            // color, so their modifiers go on top of it.
            applyStyleFlags(
                format,
                (int) (((colorValue & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL),
                (int) (((colorValue & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL)
            );
        }
        else { applyColorAndAlpha(format, colorValue, alpha); }
    }

    private static void applyStyleFlags(ColorFormat format, int flag, int parameter)
    {
        // Bit 0x80 adds operation 4 before the low nibble's modifiers, and bits 0x20 and 0x40 each
        // add operation 3 after them. A low nibble of 0 or above 5 adds nothing.
        if ((flag & 0x80) != 0) { format.getColorModifiers().addOperation(4); }
        switch (flag & 0x0F)
        {
            case 1:
                format.getColorModifiers().addOperation(26);
                // The parameter byte is divided by 255 to scale it to 0..1, so 0x80 gives about
                // 0.502.
                format.getColorModifiers().addValueOperation(1, parameter / 255f);
                format.getColorModifiers().addOperation(27);
                break;
            case 2:
                format.getColorModifiers().addOperation(26);
                format.getColorModifiers().addValueOperation(0, parameter / 255f);
                format.getColorModifiers().addOperation(27);
                break;
            case 3:
                format.getColorModifiers().addValueOperation(18, parameter / 255f);
                format.getColorModifiers().addValueOperation(21, parameter / 255f);
                format.getColorModifiers().addValueOperation(24, parameter / 255f);
                break;
            case 4:
                // Cases 3 and 4 apply the same three value operations with opposite signs, so a
                // parameter of 51 gives +0.2 or -0.2.
                format.getColorModifiers().addValueOperation(18, -parameter / 255f);
                format.getColorModifiers().addValueOperation(21, -parameter / 255f);
                format.getColorModifiers().addValueOperation(24, -parameter / 255f);
                break;
            case 5:
                format.getColorModifiers().addOperation(3);
                // The value used here is the parameter minus 255, so a parameter of 255 gives 0
                // and a parameter of 0 gives -1.
                format.getColorModifiers().addValueOperation(18, (parameter - 0xFF) / 255f);
                format.getColorModifiers().addValueOperation(21, (parameter - 0xFF) / 255f);
                format.getColorModifiers().addValueOperation(24, (parameter - 0xFF) / 255f);
                break;
        }
        if ((flag & 0x20) != 0) { format.getColorModifiers().addOperation(3); }
        if ((flag & 0x40) != 0) { format.getColorModifiers().addOperation(3); }
    }

    static boolean hasOverrideFlag(com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 primary,
                                   com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 secondary)
    {
        // The mask starts as 0x0C, in which bit 0x10 is clear. Each 0x01BF record overrides only
        // the low bits named in its high 16 bits m: mask = (mask & ~m) | (value & m).
        long mask = 0x0C;
        com.belvovio.signature.internal.binary.records.FlaggedLongRecord primaryFlag = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.castTo(com.belvovio.signature.internal.binary.records.PathRecordUtils.findRecord(primary, 0x01BF), com.belvovio.signature.internal.binary.records.FlaggedLongRecord.class);
        com.belvovio.signature.internal.binary.records.FlaggedLongRecord secondaryFlag = null;
        if (secondary != null)
        {
            secondaryFlag = com.belvovio.signature.internal.binary.records.PathRecordUtils.findAtomRecord(secondary, 0x01BF);
        }
        if (secondaryFlag != null)
        {
            long secondaryMask = (secondaryFlag.getValue() & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL;
            mask = mask & ~(secondaryMask & 0xFFFFFFFFL) & 0xFFFFFFFFL | (secondaryFlag.getValue() & secondaryMask);
            mask &= 0xFFFF & 0xFFFFFFFFL;
        }
        // Primary is merged after secondary, so primary's value wins wherever both records name a
        // bit. Example: primary 0x00100010 names bit 0x10 and sets it, giving 0x1C and a result of
        // true.
        if (primaryFlag != null)
        {
            long primaryMask = (primaryFlag.getValue() & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL;
            mask = mask & ~(primaryMask & 0xFFFFFFFFL) & 0xFFFFFFFFL | (primaryFlag.getValue() & primaryMask);
            mask &= 0xFFFF & 0xFFFFFFFFL;
        }
        // When there is no 0x01BF record at all, a value below 10 in property 0x0180 (default
        // 0x0A) returns true. Otherwise the starting mask decides, and it yields false.
        if (primaryFlag == null && secondaryFlag == null)
        {
            if ((com.belvovio.signature.internal.binary.records.PathRecordUtils.getLongValueOr(primary, secondary, 0x0180, 0x0A) & 0xFFFFFFFFL) < 10) { return true; }
        }
        return (mask & 0xFFFFFFFFL & 0x10 & 0xFFFFFFFFL) != 0;
    }

    // ── Encoding ────────────────────────────────────────────────────────────

    static long encodeColor(ColorFormat format, SlideRenderContext context)
    {
        // Example for the default case: R 0x12, G 0x34 and B 0x56 pack as 0x563412, with red in
        // the low byte.
        switch (format.getColorType())
        {
            // HSL is not encoded: a level-2 text run is added to the context, and the fixed value
            // 0x7F7F7F is returned.
            case 2 -> { context.addTextRun("ColorType ColorType.HSL is not supported for saving yet", 2); return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger(0x7F7F7F); }
            case 3 ->
            {
                long scheme = toSchemeColorIndex(format.getSchemeColor());
                // A scheme color that has a slot from toSchemeColorIndex keeps only the slot index
                // plus the 0x08000000 bit. An unmapped one (254) falls back to its RGB components.
                if (scheme != 254) { return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger((byte) scheme & 0xFF | 0 << 8 | 0 << 16 | 0x8000000); }
                return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger(format.getR() & 0xFF | format.getG() << 8 & 0xFF00 | format.getB() << 16 & 0xFF0000);
            }
            case 4 -> { return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger((byte) format.getSystemColor() & 0xFF | 0 << 8 | 0 << 16 | 0x10000000); }
            case 1 ->
            {
                float red = format.getFloatR();
                float green = format.getFloatG();
                float blue = format.getFloatB();
                float[] redRef = new float[] { red };
                float[] greenRef = new float[] { green };
                float[] blueRef = new float[] { blue };
                // The components are passed in one-element arrays so that decodeGamma can replace
                // them in place. They are then scaled by 255 and packed like the default case.
                com.belvovio.signature.internal.c.a.s.i.propertystorage.GammaCorrection.decodeGamma(redRef, greenRef, blueRef);
                red = redRef[0];
                green = greenRef[0];
                blue = blueRef[0];
                return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger(com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.toFixedPoint(red * 255, 0x0D) & 0xFF | com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.toFixedPoint(green * 255, 0x0D) << 8 & 0xFF00 | com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.toFixedPoint(blue * 255, 0x0D) << 16 & 0xFF0000);
            }
            default -> { return com.belvovio.signature.internal.c.a.s.ms.System.Convert.toUInt32FromInteger(format.getR() & 0xFF | format.getG() << 8 & 0xFF00 | format.getB() << 16 & 0xFF0000); }
        }
    }

    static void writeColorOperations(ColorFormat format, com.belvovio.signature.internal.binary.records.PathRecordCollection records, int colorRecordId, int transparencyRecordId, SlideRenderContext context)
    {
        // Nothing is written for a null format or color type -1, so existing records stay as they
        // are.
        if (format == null || format.getColorType() == -1) { return; }
        records.addOrReplace(new com.belvovio.signature.internal.binary.records.FlaggedLongRecord(colorRecordId, encodeColor(format, context)));

        for (PathSegment2 operation : format.getColorModifiers())
        {
            switch (operation.getOperationType())
            {
                case 5:
                    // Operation 5 carries the alpha that applyColorAndAlpha adds. A value of 0.5
                    // becomes 32768, the inverse of the division by 65536 on reading. Every other
                    // modifier is only reported through context.addTextRun.
                    long alpha = com.belvovio.signature.internal.c.a.s.i.util.TypeHelper.toFixedPointLong(operation.getParameter() * 65536f, 0x0D);
                    records.addOrReplace(new com.belvovio.signature.internal.binary.records.FlaggedLongRecord(transparencyRecordId, alpha));
                    break;
                default:
                    context.addTextRun(com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.concatAll("ColorOperation #", com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils.formatEnum(ColorTransformKind.class, operation.getOperationType()), " is not implemented yet."), 2);
                    break;
            }
        }
    }

    // ── ColorIndex (scheme colour reference) ────────────────────────────────

    static void applySchemeColorRef(ColorFormat format, com.belvovio.signature.internal.binary.records.ColorIndex colorRef)
    {
        // Index 255 resets the format, 254 carries an explicit color, and any other index is a
        // scheme slot. getColorRef produces the same three cases.
        if (colorRef.getIndex() == 255) { ((SolidColorFormat) format).resetChanges(); }
        else if (colorRef.getIndex() == 254) { format.setColor( com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(colorRef.getColor()) ); }
        else { format.setSchemeColor(AlignmentMapper.fromSchemeIndex((byte)(int) colorRef.getIndex() & 0xFF)); }
    }

    static com.belvovio.signature.internal.binary.records.ColorIndex getColorRef(ColorFormat format)
    {
        // This 255 reference with an empty color is what is returned for a null format or color
        // type -1.
        com.belvovio.signature.internal.binary.records.ColorIndex colorRef = new com.belvovio.signature.internal.binary.records.ColorIndex(255, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf());
        if (format != null && format.getColorType() != -1)
        {
            if (format.getColorType() == 3)
            {
                long themeIndex = toSchemeColorIndex(format.getSchemeColor());
                // A mapped scheme slot is stored with knownColor35 as its color. Unmapped scheme
                // colors, and every other color type, store 254 with a copy of the format's color
                // value.
                if (themeIndex < 254) { colorRef = new com.belvovio.signature.internal.binary.records.ColorIndex(themeIndex, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor35().copyOf()); }
                else { colorRef = new com.belvovio.signature.internal.binary.records.ColorIndex(254, ((SolidColorFormat) format).getColorValue().copyOf()); }
            }
            else { colorRef = new com.belvovio.signature.internal.binary.records.ColorIndex(254, ((SolidColorFormat) format).getColorValue().copyOf()); }
        }
        return colorRef;
    }

    /**
     * Scheme colors 0 to 5 keep their number, and 10 and 11 become 6 and 7. Every other value
     * gives 254, which encodeColor and getColorRef treat as having no slot.
     */
    static long toSchemeColorIndex(int schemeColor)
    {
        switch (schemeColor)
        {
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            case 3:  return 3;
            case 4:  return 4;
            case 5:  return 5;
            case 10: return 6;
            case 11: return 7;
            default: return 254;
        }
    }

}
