/*
 * Copies a pattern fill between the chart model's PatternFill2 and an ODF pattern fill: readFrom
 * fills the model from the ODF object, and writeTo does the reverse. Each direction does nothing
 * when its source is null. Otherwise it sets the style and passes each color through
 * ColorApplier.applyColorFromFill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.chart.layout.internal.odf.OdfPatternFill;

class PatternFillConverter {
    public static void readFrom(PatternFill2 patternFill, OdfPatternFill odpPatternFill) {
        if (odpPatternFill != null) {
            patternFill.setPatternStyle(odpPatternFill.getPatternType());
            ColorApplier.applyColorFromFill(patternFill.getForeground(), odpPatternFill.getFgColor());
            ColorApplier.applyColorFromFill(patternFill.getBackground(), odpPatternFill.getBgColor());
        }
    }

    public static void writeTo(PatternFill2 patternFill, OdfPatternFill odpPatternFill) {
        if (patternFill != null) {
            odpPatternFill.setPatternType(patternFill.getPatternStyle());
            ColorApplier.applyColorFromFill(patternFill.getForeground(), odpPatternFill.getAddFgColorDelegate());
            ColorApplier.applyColorFromFill(patternFill.getBackground(), odpPatternFill.getAddBgColorDelegate());
        }
    }
}
