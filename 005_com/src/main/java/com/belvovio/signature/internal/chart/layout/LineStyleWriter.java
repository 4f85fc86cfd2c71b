/*
 * Applies a color scheme and color map from a ColorSchemeAndMapping to a text font holder, either
 * directly or through an adder delegate's owner. The holder must also be an ExtraColorSchemeItem,
 * because both methods cast it to reach its color scheme hash.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorSchemeAndMapping;

class LineStyleWriter {
    static void writeLineStyle(TextFontHolder itemRow, ColorSchemeAndMapping clrEntry) {
        if (clrEntry == null) {
            return;
        }
        RelationshipId.applyColorScheme(itemRow.getTextFont(), clrEntry.getColorScheme());
        ClrMapSerializer.fillClrMap(((ExtraColorSchemeItem) itemRow).getColorSchemeHash(), clrEntry.getColorMap());
    }

    static void writeLineStyleFromCache(TextFontHolder itemRow, ColorSchemeAndMapping.ClrMapAddDelegate addDelegate) {
        if (itemRow == null) {
            return;
        }
        ColorSchemeAndMapping clrEntry = addDelegate.getOwner();
        RelationshipId.applyColorSchemeWithAdder(itemRow.getTextFont(), clrEntry.getColorScheme());
        ClrMapSerializer.readClrMapOverride(((ExtraColorSchemeItem) itemRow).getColorSchemeHash(), clrEntry.getClrMapAdder());
    }
}
