/*
 * Builds the parameter set for a dimension style entry of a CAD table. The constructor asks
 * TagFactory for one parameter object per group code, registers each one under the
 * "AcDbDimStyleTableRecord" subclass name, and keeps most of the returned objects in typed fields.
 * Each cast in the constructor fixes which parameter class the factory must return for that code,
 * for example StringParameter for codes 2 to 7 and DoubleParameter for 40 to 50. All state is set
 * once, during construction, and addProperty is inherited rather than declared here.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BooleanParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.IntParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.vendor.lib.cad.internal.common.Strings;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

/**
 * A TableRecord whose content is fixed entirely by its no-argument constructor, so every new
 * instance carries the same set of tag codes.
 */
public class DimStyleTableRecord extends TableRecord {
    /**
     * Each field is assigned exactly once, in the constructor, to the object the factory returns
     * for one group code. If a field's declared type does not match the class the factory returns
     * for that code, the cast throws ClassCastException and construction fails.
     */
    private ShortParameter linearScaleFactor;
    private ShortParameter dimensionColorIndex;
    private ShortParameter tickSizeFactor;
    private DoubleParameter alternateLinearScale;
    private DoubleParameter alternateToleranceBelow;
    private ShortParameter tolerancePrecisionFactor;
    private ShortParameter textStyleOffset;
    private ShortParameter fitTextHorizontal;
    private ShortParameter textHorizontalJustification;
    private StringParameter annotationHandle;
    private DoubleParameter arrowSize;
    private ShortParameter dimensionTextSpacing;
    private BooleanParameter forceLineInside;
    private ShortParameter textGapFactor;
    private ShortParameter textFillMode;
    private StringParameter dimLineHandle;
    private StringParameter extensionLineHandle;
    private StringParameter textStyleHandle;
    private DoubleParameter centerMarkSize;
    private ShortParameter dimensionLineColor;
    private ShortParameter extensionLineColor;
    private ShortParameter dimensionTextColor;
    private ShortParameter toleranceTextScale;
    private DoubleParameter extensionLineOffset;
    private DoubleParameter dimensionLineGap;
    private ShortParameter dimensionTextHeight;
    private DoubleParameter extensionLineExtension;
    private DoubleParameter extensionLineScale;
    private ShortParameter toleranceTextHeight;
    private ShortParameter dimensionTextGap;
    private DoubleParameter alternateRoundingValue;
    private ShortParameter dimensionScaleUnits;
    private StringParameter textStyleAlternateHandle;
    private DoubleParameter alternateLinearDecimalPlaces;
    private ShortParameter toleranceDisplayMode;
    private ShortParameter toleranceVerticalPlacement;
    private ShortParameter dimensionLineWeight;
    private ShortParameter extensionLineWeight;
    private StringParameter dimPostHandle;
    private DoubleParameter linearDecimalPlaces;
    private ShortParameter textVerticalOffset;
    private DoubleParameter dimensionScale;
    private ShortParameter toleranceUpperLimit;
    private ShortParameter toleranceLowerLimit;
    private ShortParameter textMovementRule;
    private ShortParameter textInsideAlignment;
    private ShortParameter toleranceHeightScale;
    private ShortParameter dimensionTextFill;
    private ShortParameter dimensionTextOffset;
    private DoubleParameter dimensionFraction;
    private ShortParameter dimensionFlagA;
    private ShortParameter toleranceDecimalPlaces;
    private DoubleParameter extensionLineGapValue;
    private DoubleParameter dimensionTerminatorSize;
    private DoubleParameter dimensionTerminatorWeight;
    private ShortParameter toleranceTextGap;
    private ShortParameter textVerticalPosition;
    private ShortParameter dimensionFlagB;
    private ShortParameter toleranceMode;
    private ShortParameter toleranceSuffixFactor;
    private DoubleParameter alternateToleranceSize;
    private DoubleParameter alternateRoundingSize;
    private DoubleParameter alternateScaleFactor;
    private StringParameter textAlternateHandle;
    private DoubleParameter dimensionTextSizeScale;
    private ShortParameter toleranceTextOffset;
    private ShortParameter dimensionLineSpacing;
    private ShortParameter toleranceLineSpacing;
    private ShortParameter toleranceFormatFlag;
    private ShortParameter dimensionFlags;
    private StringParameter nameHandle;
    private StringParameter dimPostSuffixHandle;
    private StringParameter dimBlockHandle;
    private StringParameter dimBlock2Handle;
    /**
     * This is the only int-typed parameter in the record; it holds group code 90, which sits
     * between the short ranges 70 to 79 and 170 to 179.
     */
    private IntParameter dimensionStyleData;

    /**
     * Every call passes this record and a subclass key, so tags are attached while the constructor
     * is still running. If a cast fails partway through, the tags added so far stay on an instance
     * that is never returned to the caller.
     */
    public DimStyleTableRecord() {
        // This is the shared key under which every tag below is registered, except the one for
        // code 105.
        String subclass = "AcDbDimStyleTableRecord";
        // Code 105 is registered under Strings.DIM_STYLE_TABLE_RECORD instead of the local
        // subclass name. Its return value is not kept, so no field refers to it.
        TagFactory.createAndAddTag(105, this, Strings.DIM_STYLE_TABLE_RECORD);
        // Codes 2 through 7 are all strings. The casts here and on the next few lines would fail
        // if the factory mapped any of these codes to another type.
        nameHandle = (StringParameter) TagFactory.createAndAddTag(2, this, subclass);
        // Code 70 is taken out of numeric order and placed directly after the name, ahead of the 3
        // to 7 strings.
        dimensionFlags = (ShortParameter) TagFactory.createAndAddTag(70, this, subclass);
        dimPostHandle = (StringParameter) TagFactory.createAndAddTag(3, this, subclass);
        annotationHandle = (StringParameter) TagFactory.createAndAddTag(4, this, subclass);
        dimPostSuffixHandle = (StringParameter) TagFactory.createAndAddTag(5, this, subclass);
        dimBlockHandle = (StringParameter) TagFactory.createAndAddTag(6, this, subclass);
        dimBlock2Handle = (StringParameter) TagFactory.createAndAddTag(7, this, subclass);
        // Codes 40 through 50 form one contiguous double range, and each is cast to
        // DoubleParameter.
        dimensionScale = (DoubleParameter) TagFactory.createAndAddTag(40, this, subclass);
        arrowSize = (DoubleParameter) TagFactory.createAndAddTag(41, this, subclass);
        extensionLineScale = (DoubleParameter) TagFactory.createAndAddTag(42, this, subclass);
        dimensionLineGap = (DoubleParameter) TagFactory.createAndAddTag(43, this, subclass);
        extensionLineExtension = (DoubleParameter) TagFactory.createAndAddTag(44, this, subclass);
        linearDecimalPlaces = (DoubleParameter) TagFactory.createAndAddTag(45, this, subclass);
        extensionLineOffset = (DoubleParameter) TagFactory.createAndAddTag(46, this, subclass);
        alternateToleranceSize = (DoubleParameter) TagFactory.createAndAddTag(47, this, subclass);
        extensionLineGapValue = (DoubleParameter) TagFactory.createAndAddTag(48, this, subclass);
        dimensionTerminatorSize = (DoubleParameter) TagFactory.createAndAddTag(49, this, subclass);
        dimensionTerminatorWeight = (DoubleParameter) TagFactory.createAndAddTag(50, this, subclass);
        // Second contiguous double range, covering codes 140 through 148.
        dimensionTextSizeScale = (DoubleParameter) TagFactory.createAndAddTag(140, this, subclass);
        centerMarkSize = (DoubleParameter) TagFactory.createAndAddTag(141, this, subclass);
        alternateRoundingSize = (DoubleParameter) TagFactory.createAndAddTag(142, this, subclass);
        alternateLinearScale = (DoubleParameter) TagFactory.createAndAddTag(143, this, subclass);
        alternateLinearDecimalPlaces = (DoubleParameter) TagFactory.createAndAddTag(144, this, subclass);
        alternateScaleFactor = (DoubleParameter) TagFactory.createAndAddTag(145, this, subclass);
        dimensionFraction = (DoubleParameter) TagFactory.createAndAddTag(146, this, subclass);
        alternateRoundingValue = (DoubleParameter) TagFactory.createAndAddTag(147, this, subclass);
        alternateToleranceBelow = (DoubleParameter) TagFactory.createAndAddTag(148, this, subclass);
        // Codes 71 and 72 come after both double ranges rather than next to 70, so the creation
        // order is not strictly ascending by code.
        toleranceMode = (ShortParameter) TagFactory.createAndAddTag(71, this, subclass);
        toleranceDisplayMode = (ShortParameter) TagFactory.createAndAddTag(72, this, subclass);
        // Codes 73 and 74 are created without registering, then added to the subclass explicitly
        dimensionFlagA = (ShortParameter) TagFactory.createOptionalTag(73, 1);
        // The registration uses the same subclass key as the createAndAddTag calls, so code 73 is
        // filed with the rest of the dimension style tags.
        addProperty(subclass, dimensionFlagA);
        dimensionFlagB = (ShortParameter) TagFactory.createOptionalTag(74, 1);
        // Code 74 follows the same two-step path as 73, with the same second argument, 1.
        addProperty(subclass, dimensionFlagB);
        // Codes 75 to 79 resume the short range through createAndAddTag.
        textMovementRule = (ShortParameter) TagFactory.createAndAddTag(75, this, subclass);
        textInsideAlignment = (ShortParameter) TagFactory.createAndAddTag(76, this, subclass);
        dimensionTextFill = (ShortParameter) TagFactory.createAndAddTag(77, this, subclass);
        toleranceFormatFlag = (ShortParameter) TagFactory.createAndAddTag(78, this, subclass);
        textFillMode = (ShortParameter) TagFactory.createAndAddTag(79, this, subclass);
        dimensionStyleData = (IntParameter) TagFactory.createAndAddTag(90, this, subclass);
        // Codes 170 through 179 are all shorts.
        dimensionColorIndex = (ShortParameter) TagFactory.createAndAddTag(170, this, subclass);
        tickSizeFactor = (ShortParameter) TagFactory.createAndAddTag(171, this, subclass);
        textVerticalPosition = (ShortParameter) TagFactory.createAndAddTag(172, this, subclass);
        textVerticalOffset = (ShortParameter) TagFactory.createAndAddTag(173, this, subclass);
        toleranceDecimalPlaces = (ShortParameter) TagFactory.createAndAddTag(174, this, subclass);
        toleranceHeightScale = (ShortParameter) TagFactory.createAndAddTag(175, this, subclass);
        dimensionLineColor = (ShortParameter) TagFactory.createAndAddTag(176, this, subclass);
        extensionLineColor = (ShortParameter) TagFactory.createAndAddTag(177, this, subclass);
        dimensionTextColor = (ShortParameter) TagFactory.createAndAddTag(178, this, subclass);
        linearScaleFactor = (ShortParameter) TagFactory.createAndAddTag(179, this, subclass);
        // Codes 270 through 289 form the longest run of shorts, twenty consecutive codes, all cast
        // to ShortParameter.
        dimensionLineSpacing = (ShortParameter) TagFactory.createAndAddTag(270, this, subclass);
        toleranceTextScale = (ShortParameter) TagFactory.createAndAddTag(271, this, subclass);
        dimensionTextOffset = (ShortParameter) TagFactory.createAndAddTag(272, this, subclass);
        fitTextHorizontal = (ShortParameter) TagFactory.createAndAddTag(273, this, subclass);
        tolerancePrecisionFactor = (ShortParameter) TagFactory.createAndAddTag(274, this, subclass);
        textGapFactor = (ShortParameter) TagFactory.createAndAddTag(275, this, subclass);
        dimensionTextGap = (ShortParameter) TagFactory.createAndAddTag(276, this, subclass);
        toleranceVerticalPlacement = (ShortParameter) TagFactory.createAndAddTag(277, this, subclass);
        dimensionTextHeight = (ShortParameter) TagFactory.createAndAddTag(278, this, subclass);
        toleranceTextGap = (ShortParameter) TagFactory.createAndAddTag(279, this, subclass);
        dimensionScaleUnits = (ShortParameter) TagFactory.createAndAddTag(280, this, subclass);
        toleranceUpperLimit = (ShortParameter) TagFactory.createAndAddTag(281, this, subclass);
        toleranceLowerLimit = (ShortParameter) TagFactory.createAndAddTag(282, this, subclass);
        toleranceSuffixFactor = (ShortParameter) TagFactory.createAndAddTag(283, this, subclass);
        toleranceTextOffset = (ShortParameter) TagFactory.createAndAddTag(284, this, subclass);
        textHorizontalJustification = (ShortParameter) TagFactory.createAndAddTag(285, this, subclass);
        textStyleOffset = (ShortParameter) TagFactory.createAndAddTag(286, this, subclass);
        toleranceTextHeight = (ShortParameter) TagFactory.createAndAddTag(287, this, subclass);
        toleranceLineSpacing = (ShortParameter) TagFactory.createAndAddTag(288, this, subclass);
        dimensionTextSpacing = (ShortParameter) TagFactory.createAndAddTag(289, this, subclass);
        // Code 290 is the only BooleanParameter in this record.
        forceLineInside = (BooleanParameter) TagFactory.createAndAddTag(290, this, subclass);
        // Codes 340 through 344 are strings that are kept in fields.
        textAlternateHandle = (StringParameter) TagFactory.createAndAddTag(340, this, subclass);
        textStyleAlternateHandle = (StringParameter) TagFactory.createAndAddTag(341, this, subclass);
        dimLineHandle = (StringParameter) TagFactory.createAndAddTag(342, this, subclass);
        extensionLineHandle = (StringParameter) TagFactory.createAndAddTag(343, this, subclass);
        textStyleHandle = (StringParameter) TagFactory.createAndAddTag(344, this, subclass);
        // Codes 345, 346 and 347 are created and registered like the others, but their results are
        // discarded. Because nothing casts them, their parameter types are not checked here.
        TagFactory.createAndAddTag(345, this, subclass);
        TagFactory.createAndAddTag(346, this, subclass);
        TagFactory.createAndAddTag(347, this, subclass);
        // The record ends with codes 371 and 372, both cast to ShortParameter.
        dimensionLineWeight = (ShortParameter) TagFactory.createAndAddTag(371, this, subclass);
        extensionLineWeight = (ShortParameter) TagFactory.createAndAddTag(372, this, subclass);
    }
}
