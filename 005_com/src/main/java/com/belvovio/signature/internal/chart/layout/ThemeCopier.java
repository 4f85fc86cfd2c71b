/*
 * Copies theme colors between a ColorScheme2 and a ColorSchemeParser. applyTheme moves twelve
 * color elements, the name and the extension list from the parser into the scheme. storeTheme
 * writes the same twelve pairs, the name and the list back into a parser. applyThemeDescriptor
 * creates a parser from a factory and stores the scheme into it. Both directions cast the scheme
 * to ColorScheme, so it must be one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorSchemeParser;

class ThemeCopier {
    public static void applyTheme(ColorScheme2 colorScheme, ColorSchemeParser parser) {
        // A null parser makes this method a no-op; the scheme itself is not checked.
        if (parser == null)
            return;
        // Each call pairs one scheme color with one parser element. storeTheme uses the same
        // twelve pairs, so a change to a pair here should be made there as well.
        ColorApplier.applyColorElement(colorScheme.getColorAccent1(), parser.getAccent1());
        ColorApplier.applyColorElement(colorScheme.getColorAccent2(), parser.getAccent2());
        ColorApplier.applyColorElement(colorScheme.getColorAccent3(), parser.getAccent3());
        ColorApplier.applyColorElement(colorScheme.getColorAccent4(), parser.getAccent4());
        ColorApplier.applyColorElement(colorScheme.getColorAccent5(), parser.getAccent5());
        ColorApplier.applyColorElement(colorScheme.getColorAccent6(), parser.getAccent6());
        ColorApplier.applyColorElement(colorScheme.getColorDark1(), parser.getDk1());
        ColorApplier.applyColorElement(colorScheme.getColorLight1(), parser.getDk2());
        ColorApplier.applyColorElement(colorScheme.getColorFollowedHyperlink(), parser.getFolHlink());
        ColorApplier.applyColorElement(colorScheme.getColorHyperlink(), parser.getHlink());
        ColorApplier.applyColorElement(colorScheme.getColorDark2(), parser.getLt1());
        ColorApplier.applyColorElement(colorScheme.getColorLight2(), parser.getLt2());
        ((ColorScheme) colorScheme).setName(parser.getName());
        ((ColorScheme) colorScheme).getCustomData().setScheme(parser.getExtLst());
    }

    public static void storeTheme(ColorScheme2 colorScheme, ColorSchemeParser parser) {
        // There is no null check here, so both the parser and the scheme must be non-null.
        ColorApplier.storeColorElement(colorScheme.getColorAccent1(), parser.getAccent1());
        ColorApplier.storeColorElement(colorScheme.getColorAccent2(), parser.getAccent2());
        ColorApplier.storeColorElement(colorScheme.getColorAccent3(), parser.getAccent3());
        ColorApplier.storeColorElement(colorScheme.getColorAccent4(), parser.getAccent4());
        ColorApplier.storeColorElement(colorScheme.getColorAccent5(), parser.getAccent5());
        ColorApplier.storeColorElement(colorScheme.getColorAccent6(), parser.getAccent6());
        ColorApplier.storeColorElement(colorScheme.getColorDark1(), parser.getDk1());
        ColorApplier.storeColorElement(colorScheme.getColorLight1(), parser.getDk2());
        ColorApplier.storeColorElement(colorScheme.getColorFollowedHyperlink(), parser.getFolHlink());
        ColorApplier.storeColorElement(colorScheme.getColorHyperlink(), parser.getHlink());
        ColorApplier.storeColorElement(colorScheme.getColorDark2(), parser.getLt1());
        ColorApplier.storeColorElement(colorScheme.getColorLight2(), parser.getLt2());
        parser.setName(((ColorScheme) colorScheme).getName());
        parser.getExtLstSetter().setExtLst(((ColorScheme) colorScheme).getCustomData().getScheme());
    }

    public static void applyThemeDescriptor(ColorScheme2 colorScheme, ColorSchemeParser.ColorSchemeExtLstFactory factory) {
        // A null scheme returns before the factory is called, so no parser is created.
        if (colorScheme == null)
            return;
        storeTheme(colorScheme, factory.createColorSchemeExtLst());
    }
}
