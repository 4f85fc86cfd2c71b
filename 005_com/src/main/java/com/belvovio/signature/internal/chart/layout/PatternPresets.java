/*
 * Reads and writes a pattern fill's colors and preset pattern using binary shape property records.
 * applyPatternFill reads the two colors from one of two property-id sets, chosen by readCs. It
 * then maps a stored preset reference to a pattern style by matching GUIDs against named
 * resources. writePatternFill writes the colors, a flag record and the preset record back.
 * presetName maps 1-based preset ids to the 48 names used to build resource keys.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.PathRecordUtils;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.common.chart.layout.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.chart.layout.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.common.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.chart.layout.ms.System.StringUtils;

class PatternPresets {
    /**
     * Element i - 1 is the name for preset id i, and applyPatternFill uses it to build resource
     * keys such as "Trellis Guid".
     */
    private static final String[] presetNames = new String[]{"05", "10", "20", "25", "30", "40", "50", "60", "70", "75", "80", "90", "Dark Horizontal", "Dark Vertical", "Dark Downward Diagonal", "Dark Upward Diagonal", "Small Checker Board", "Trellis", "Light Horizontal", "Light Vertical", "Light Downward Diagonal", "Light Upward Diagonal", "Small Grid", "Dotted Diamond", "Wide Downward Diagonal", "Wide Upward Diagonal", "Dashed Upward Diagonal", "Dashed Downward Diagonal", "Narrow Vertical", "Narrow Horizontal", "Dashed Vertical", "Dashed Horizontal", "Large Confetti", "Large Grid", "Horizontal Brick", "Large Checker Board", "Small Confetti", "Zigzag", "Solid Diamond", "Diagonal Brick", "Outlined Diamond", "Plaid", "Sphere", "Weave", "Dotted Grid", "Divot", "Shingle", "Wave"};

    static void applyPatternFill(PatternFormat2 format, boolean readCs, SlideAtomProcessor processor) {
        ShapeGroupContainer2 shapeContainer = processor.getSlideAtomRecord();
        if (readCs) {
            ColorEffectWriter.applyEffect((SolidColorFormat) format.getForeground(), shapeContainer, 448, 449, 0L);
            ColorEffectWriter.applyEffect((SolidColorFormat) format.getBackground(), shapeContainer, 450, 388, 16777215L);
        } else {
            ColorEffectWriter.applyEffect((SolidColorFormat) format.getForeground(), shapeContainer, 385, 386, 16777215L);
            ColorEffectWriter.applyEffect((SolidColorFormat) format.getBackground(), shapeContainer, 387, 388, 16777215L);
        }

        FlaggedLongRecord presetRecord = TypeHelper.tryCast(PathRecordUtils.findRecord(shapeContainer, readCs ? 453 : 390), FlaggedLongRecord.class);
        // Style 0 remains when no preset record exists or when no preset GUID matches.
        format.setPatternStyle((byte) 0);
        if (presetRecord != null) {
            // The record's value is a 1-based index into getSlides(), computed with unsigned
            // 32-bit arithmetic; value 3 selects element 2.
            ClassIdentifier identifier = processor.getSlideDoc().getDocument().getSlides()[(int) ((presetRecord.getValue() & 4294967295L) - 1L & 4294967295L)].getGuid();

            // Match the referenced blip against the known preset pattern ids
            for (int i = 1; i < 49; ++i) {
                ClassIdentifier tempGuid = ResourceLoader.getResourceVector("resources.patterns", StringUtils.concatAll(presetName(i), " Guid")).getGuid();
                // The loop does not stop on a match, so if several presets share the GUID, the
                // highest id wins.
                if (ObjectHelper.objectEquals(identifier.getGuid(), tempGuid.getGuid())) {
                    format.setPatternStyle(AlignmentMapper.toPatternStyle(i));
                }
            }
        }

    }

    /**
     * writeCs picks the same property-id sets that readCs picks in applyPatternFill, so a fill
     * written one way is read back the same way.
     */
    static void writePatternFill(PatternFormat2 format, OfficeArtPropertyTable propertySet, boolean writeCs, SlideRenderContext context) {
        PathRecordCollection ps = propertySet.getEntries();
        if (writeCs) {
            ps.addOrReplace(new FlaggedLongRecord(452, 1L));
            ColorEffectWriter.writeColorOperations(format.getForeground(), ps, 448, 449, context);
            ColorEffectWriter.writeColorOperations(format.getBackground(), ps, 450, 388, context);
        } else {
            ps.addOrReplace(new FlaggedLongRecord(384, 1L));
            ColorEffectWriter.writeColorOperations(format.getForeground(), ps, 385, 386, context);
            ColorEffectWriter.writeColorOperations(format.getBackground(), ps, 387, 388, context);
        }

        // The preset record of the property set being written is removed first.
        ps.removeRecord(writeCs ? 453 : 390);
        // Styles 0 and -1 leave no preset record, and applyPatternFill reads that back as style 0.
        if (format.getPatternStyle() != 0 && format.getPatternStyle() != -1) {
            FlaggedLongRecord data = new FlaggedLongRecord(writeCs ? 453 : 390, true, 0L);
            ps.add(data);
            context.writeFlagValue(data, format.getPatternStyle());
        }
    }

    static String presetName(int presetId) {
        int presetIndex = presetId - 1;
        // Ids outside 1 to 48 fall back to element 3, "25"; for example, id 0 gives index -1 and
        // returns "25".
        return presetIndex >= 0 && presetIndex < presetNames.length ? presetNames[presetIndex] : presetNames[3];
    }
}
