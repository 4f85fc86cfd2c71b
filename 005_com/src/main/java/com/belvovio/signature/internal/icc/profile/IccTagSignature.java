/*
 * Registers a table of ICC tag signature names and values with EnumBase under the Integer type, so
 * code holding a raw signature can look up its name, as TagEntry.toString does through getName.
 * The class carries only this static registration, which runs when the class is first initialized,
 * and its private constructor prevents instances. Values are written as long literals here, while
 * TagEntry and IccProfileReader hold signatures as int.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.runtime.system.EnumBase;

public final class IccTagSignature extends EnumBase {
    static {
        register(new EnumBase.SingleEnumInfo(IccTagSignature.class, Integer.class) {
            {
                // These three values are the ones IccProfileReader.readTag handles as
                // device-to-connection LUT tags; the numbered variants use consecutive values.
                addConstant("AToB0Tag", 1093812784L);
                addConstant("AToB1Tag", 1093812785L);
                addConstant("AToB2Tag", 1093812786L);
                // BlueColorantTag and BlueMatrixColumnTag are registered with the same value, as
                // are the Green and Red pairs below, so one value stands for two names in each of
                // these pairs.
                addConstant("BlueColorantTag", 1649957210L);
                addConstant("BlueMatrixColumnTag", 1649957210L);
                addConstant("BlueTRCTag", 1649693251L);
                // These values are the readTag cases that give a LUT tag Pcs as input and
                // ColorSpace as output.
                addConstant("BToA0Tag", 1110589744L);
                addConstant("BToA1Tag", 1110589745L);
                addConstant("BToA2Tag", 1110589746L);
                addConstant("CalibrationDateTimeTag", 1667329140L);
                addConstant("CharTargetTag", 1952543335L);
                addConstant("ChromaticAdaptationTag", 1667785060L);
                addConstant("ChromaticityTag", 1667789421L);
                addConstant("ColorantOrderTag", 1668051567L);
                addConstant("ColorantTableTag", 1668051572L);
                addConstant("ColorantTableOutTag", 1668050804L);
                addConstant("ColorimetricIntentImageStateTag", 1667852659L);
                addConstant("CopyrightTag", 1668313716L);
                addConstant("CrdInfoTag", 1668441193L);
                addConstant("DataTag", 1684108385L);
                addConstant("DateTimeTag", 1685350765L);
                addConstant("DeviceMfgDescTag", 1684893284L);
                addConstant("DeviceModelDescTag", 1684890724L);
                addConstant("DeviceSettingsTag", 1684371059L);
                // The DToB and BToD groups each run from 0 to 3 with consecutive values, and
                // readTag sets no colour spaces for them.
                addConstant("DToB0Tag", 1144144432L);
                addConstant("DToB1Tag", 1144144433L);
                addConstant("DToB2Tag", 1144144434L);
                addConstant("DToB3Tag", 1144144435L);
                addConstant("BToD0Tag", 1110590512L);
                addConstant("BToD1Tag", 1110590513L);
                addConstant("BToD2Tag", 1110590514L);
                addConstant("BToD3Tag", 1110590515L);
                addConstant("GamutTag", 1734438260L);
                addConstant("GrayTRCTag", 1800688195L);
                addConstant("GreenColorantTag", 1733843290L);
                addConstant("GreenMatrixColumnTag", 1733843290L);
                addConstant("GreenTRCTag", 1733579331L);
                addConstant("LuminanceTag", 1819635049L);
                addConstant("MeasurementTag", 1835360627L);
                addConstant("MediaBlackPointTag", 1651208308L);
                addConstant("MediaWhitePointTag", 2004119668L);
                addConstant("NamedColor2Tag", 1852009522L);
                addConstant("OutputResponseTag", 1919251312L);
                addConstant("PerceptualRenderingIntentGamutTag", 1919510320L);
                // Preview and Ps2CRD are further numbered families whose members also differ by
                // one from each other.
                addConstant("Preview0Tag", 1886545200L);
                addConstant("Preview1Tag", 1886545201L);
                addConstant("Preview2Tag", 1886545202L);
                addConstant("PrintConditionTag", 1886675822L);
                addConstant("ProfileDescriptionTag", 1684370275L);
                addConstant("ProfileSequenceDescTag", 1886610801L);
                addConstant("ProfileSequceIdTag", 1886611812L);
                addConstant("Ps2CRD0Tag", 1886610480L);
                addConstant("Ps2CRD1Tag", 1886610481L);
                addConstant("Ps2CRD2Tag", 1886610482L);
                addConstant("Ps2CRD3Tag", 1886610483L);
                addConstant("Ps2CSATag", 1886597747L);
                addConstant("Ps2RenderingIntentTag", 1886597737L);
                addConstant("RedColorantTag", 1918392666L);
                addConstant("RedMatrixColumnTag", 1918392666L);
                addConstant("RedTRCTag", 1918128707L);
                // The perceptual and saturation gamut tags are two values apart in the same
                // sequence.
                addConstant("SaturationRenderingIntentGamutTag", 1919510322L);
                addConstant("ScreeningDescTag", 1935897188L);
                addConstant("ScreeningTag", 1935897198L);
                addConstant("TechnologyTag", 1952801640L);
                addConstant("UcrBgTag", 1650877472L);
                addConstant("ViewingCondDescTag", 1987405156L);
                addConstant("ViewingConditionsTag", 1986618743L);
            }
        });
    }

    private IccTagSignature() { }
}
