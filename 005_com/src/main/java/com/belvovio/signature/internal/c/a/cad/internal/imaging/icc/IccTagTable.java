/*
 * Defines a fixed set of named tag constants by registering them once, when the class is
 * initialized, with the shared ConstantRegistry, so that other code can look them up by name
 * through that registry rather than through fields of this class. The class holds no state or
 * members of its own beyond this static registration. Because the registration runs in a static
 * initializer, it happens the first time the class is initialized by the JVM, and only once per
 * class loader.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.common.ConstantRegistry;

/**
 * Contains the tag definitions.
 */
public final class IccTagTable extends ConstantRegistry {
    static {
        // The double braces create an anonymous subclass of TypeDescriptor whose instance
        // initializer calls addConstant for each entry, so every constant is added before the
        // descriptor object is handed to register. The descriptor pairs IccTagTable with Integer
        // as the value type, while each literal here is written as a long.
        ConstantRegistry.register(new ConstantRegistry.TypeDescriptor(IccTagTable.class, Integer.class) {{
            addConstant("AToB0Tag", 0x41324230L);
            addConstant("AToB1Tag", 0x41324231L);
            addConstant("AToB2Tag", 0x41324232L);
            addConstant("BlueColorantTag", 0x6258595AL);
            // This name carries the same value as BlueColorantTag above; the Green and Red
            // colorant and matrix column names likewise share one value each, so a lookup by value
            // cannot tell these pairs apart.
            addConstant("BlueMatrixColumnTag", 0x6258595AL);
            addConstant("BlueTRCTag", 0x62545243L);
            addConstant("BToA0Tag", 0x42324130L);
            addConstant("BToA1Tag", 0x42324131L);
            addConstant("BToA2Tag", 0x42324132L);
            addConstant("CalibrationDateTimeTag", 0x63616C74L);
            addConstant("CharTargetTag", 0x74617267L);
            addConstant("ChromaticAdaptationTag", 0x63686164L);
            addConstant("ChromaticityTag", 0x6368726DL);
            addConstant("ColorantOrderTag", 0x636C726FL);
            addConstant("ColorantTableTag", 0x636C7274L);
            addConstant("ColorantTableOutTag", 0x636C6F74L);
            addConstant("ColorimetricIntentImageStateTag", 0x63696973L);
            addConstant("CopyrightTag", 0x63707274L);
            addConstant("CrdInfoTag", 0x63726469L);
            addConstant("DataTag", 0x64617461L);
            addConstant("DateTimeTag", 0x6474696DL);
            addConstant("DeviceMfgDescTag", 0x646D6E64L);
            addConstant("DeviceModelDescTag", 0x646D6464L);
            addConstant("DeviceSettingsTag", 0x64657673L);
            addConstant("DToB0Tag", 0x44324230L);
            addConstant("DToB1Tag", 0x44324231L);
            addConstant("DToB2Tag", 0x44324232L);
            addConstant("DToB3Tag", 0x44324233L);
            addConstant("BToD0Tag", 0x42324430L);
            addConstant("BToD1Tag", 0x42324431L);
            addConstant("BToD2Tag", 0x42324432L);
            addConstant("BToD3Tag", 0x42324433L);
            addConstant("GamutTag", 0x67616D74L);
            addConstant("GrayTRCTag", 0x6b545243L);
            addConstant("GreenColorantTag", 0x6758595AL);
            addConstant("GreenMatrixColumnTag", 0x6758595AL);
            addConstant("GreenTRCTag", 0x67545243L);
            addConstant("LuminanceTag", 0x6C756D69L);
            addConstant("MeasurementTag", 0x6D656173L);
            addConstant("MediaBlackPointTag", 0x626b7074L);
            addConstant("MediaWhitePointTag", 0x77747074L);
            addConstant("NamedColor2Tag", 0x6E636C32L);
            addConstant("OutputResponseTag", 0x72657370L);
            addConstant("PerceptualRenderingIntentGamutTag", 0x72696730L);
            addConstant("Preview0Tag", 0x70726530L);
            addConstant("Preview1Tag", 0x70726531L);
            addConstant("Preview2Tag", 0x70726532L);
            addConstant("PrintConditionTag", 0x7074636EL);
            addConstant("ProfileDescriptionTag", 0x64657363L);
            addConstant("ProfileSequenceDescTag", 0x70736571L);
            addConstant("ProfileSequceIdTag", 0x70736964L);
            addConstant("Ps2CRD0Tag", 0x70736430L);
            addConstant("Ps2CRD1Tag", 0x70736431L);
            addConstant("Ps2CRD2Tag", 0x70736432L);
            addConstant("Ps2CRD3Tag", 0x70736433L);
            addConstant("Ps2CSATag", 0x70733273L);
            addConstant("Ps2RenderingIntentTag", 0x70733269L);
            addConstant("RedColorantTag", 0x7258595AL);
            addConstant("RedMatrixColumnTag", 0x7258595AL);
            addConstant("RedTRCTag", 0x72545243L);
            addConstant("SaturationRenderingIntentGamutTag", 0x72696732L);
            addConstant("ScreeningDescTag", 0x73637264L);
            addConstant("ScreeningTag", 0x7363726EL);
            addConstant("TechnologyTag", 0x74656368L);
            addConstant("UcrBgTag", 0x62666420L);
            addConstant("ViewingCondDescTag", 0x76756564L);
            addConstant("ViewingConditionsTag", 0x76696577L);
        }});
    }

    /**
     * The private constructor, together with the final modifier, means the class can never be
     * instantiated or subclassed elsewhere; it exists only for its static registration.
     */
    private IccTagTable() {
    }
}
