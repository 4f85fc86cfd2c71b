/*
 * Registers 58 named EMF+ record-type constants, stored as Short, with the Enum registry when the
 * class is first initialized. The codes run without a gap from 0x4001 to 0x403A and fall into a
 * control block, a graphics-state block and a last unlabelled block. Every code therefore shares
 * the high byte 0x40, which is what BitUtils.highByte returns for it.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Enum;

public final class EmfPlusRecordType extends Enum
{
    static
    {
        // Short as the value type fits every code: the largest, 0x403A, is 16442, below the
        // signed-short limit of 32767.
        Enum.register(new PlainEnumInfo(EmfPlusRecordType.class, Short.class)
        {
            {
                // Control Records
                addConstant("EmfPlusHeader", 0x4001);
                addConstant("EmfPlusEndOfFile", 0x4002);

                // From here to 0x401C the codes step by one, so a code minus 0x4001 gives its
                // zero-based position; EmfPlusObject, 0x4008, sits at position 7.
                addConstant("EmfPlusComment", 0x4003);
                addConstant("EmfPlusGetDC", 0x4004);
                addConstant("EmfPlusMultiFormatStart", 0x4005);
                addConstant("EmfPlusMultiFormatSection", 0x4006);
                addConstant("EmfPlusMultiFormatEnd", 0x4007);
                addConstant("EmfPlusObject", 0x4008);
                addConstant("EmfPlusClear", 0x4009);
                addConstant("EmfPlusFillRects", 0x400A);
                addConstant("EmfPlusDrawRects", 0x400B);
                addConstant("EmfPlusFillPolygon", 0x400C);
                addConstant("EmfPlusDrawLines", 0x400D);
                addConstant("EmfPlusFillEllipse", 0x400E);
                addConstant("EmfPlusDrawEllipse", 0x400F);
                addConstant("EmfPlusFillPie", 0x4010);
                addConstant("EmfPlusDrawPie", 0x4011);
                addConstant("EmfPlusDrawArc", 0x4012);
                addConstant("EmfPlusFillRegion", 0x4013);
                addConstant("EmfPlusFillPath", 0x4014);
                addConstant("EmfPlusDrawPath", 0x4015);
                addConstant("EmfPlusFillClosedCurve", 0x4016);
                addConstant("EmfPlusDrawClosedCurve", 0x4017);
                addConstant("EmfPlusDrawCurve", 0x4018);
                addConstant("EmfPlusDrawBeziers", 0x4019);
                addConstant("EmfPlusDrawImage", 0x401A);
                addConstant("EmfPlusDrawImagePoints", 0x401B);
                // EmfPlusDrawString at 0x401C ends the first block; the next code, 0x401D, opens
                // the graphics-state block.
                addConstant("EmfPlusDrawString", 0x401C);

                // Graphics State Records
                addConstant("EmfPlusSetRenderingOrigin", 0x401D);
                addConstant("EmfPlusSetAntiAliasMode", 0x401E);
                addConstant("EmfPlusSetTextRenderingHint", 0x401F);
                addConstant("EmfPlusSetTextContrast", 0x4020);
                addConstant("EmfPlusSetInterpolationMode", 0x4021);
                addConstant("EmfPlusSetPixelOffsetMode", 0x4022);
                addConstant("EmfPlusSetCompositingMode", 0x4023);
                addConstant("EmfPlusSetCompositingQuality", 0x4024);
                addConstant("EmfPlusSave", 0x4025);
                addConstant("EmfPlusRestore", 0x4026);
                // Container codes 0x4027 to 0x4029 sit together: two begin forms, then the end.
                addConstant("EmfPlusBeginContainer", 0x4027);
                addConstant("EmfPlusBeginContainerNoParams", 0x4028);
                addConstant("EmfPlusEndContainer", 0x4029);
                // World-transform codes occupy 0x402A to 0x402F, six consecutive values.
                addConstant("EmfPlusSetWorldTransform", 0x402A);
                addConstant("EmfPlusResetWorldTransform", 0x402B);
                addConstant("EmfPlusMultiplyWorldTransform", 0x402C);
                addConstant("EmfPlusTranslateWorldTransform", 0x402D);
                addConstant("EmfPlusScaleWorldTransform", 0x402E);
                addConstant("EmfPlusRotateWorldTransform", 0x402F);
                addConstant("EmfPlusSetPageTransform", 0x4030);
                // Clip codes occupy 0x4031 to 0x4035.
                addConstant("EmfPlusResetClip", 0x4031);
                addConstant("EmfPlusSetClipRect", 0x4032);
                addConstant("EmfPlusSetClipPath", 0x4033);
                addConstant("EmfPlusSetClipRegion", 0x4034);
                addConstant("EmfPlusOffsetClip", 0x4035);

                // These five follow straight on from 0x4035 with no heading; 0x403A is the highest
                // registered code.
                addConstant("EmfPlusDrawDriverString", 0x4036);
                addConstant("EmfPlusStrokeFillPath", 0x4037);
                addConstant("EmfPlusSerializableObject", 0x4038);
                addConstant("EmfPlusSetTSGraphics", 0x4039);
                addConstant("EmfPlusSetTSClip", 0x403A);
            }
        });
    }

    /**
     * The private constructor allows no instances, so code reaches the values through the Enum
     * registry.
     */
    private EmfPlusRecordType() {}
}
