package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.ColorPalette;

class FormattingHelper {
    // Applies the item's color scheme using the given palette.
    static void applyFormatting(ExtraColorSchemeItem format2010, ColorPalette palette) {
        // The item's scheme hash is passed to the writer along with its scheme.
        ColorMapWriter.applyColorScheme((ColorSchemeData) format2010.getColorScheme(), palette, format2010.getColorSchemeHash());
    }
}
