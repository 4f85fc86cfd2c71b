/*
 * Converts between an eight-entry binary color palette and a color scheme. A ClrMap decides which
 * scheme slot each palette entry corresponds to. applyColorScheme fills a scheme from a palette.
 * writeColorMap and writeColorMapFromScheme each build a new palette, insert it into the container
 * and fill it, one from a ColorScheme2 and the other from theme colors; apart from that source
 * they follow the same steps.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.binary.records.ColorPalette;
import com.belvovio.signature.internal.binary.records.EscherContainer;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

class ColorMapWriter {
    static void applyColorScheme(ColorScheme colorScheme, ColorPalette palette, ClrMap map) {
        // Eight color holders, one per palette entry, are filled first and then copied into the
        // scheme.
        ArgbColor[] ms = (ArgbColor[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(ArgbColor.class), 8));
        for (int index = 0; index < 8; index++) {
            // Each palette value is read as unsigned 32 bits and given full alpha, 255.
            ArrayHelper.argbToColor(255, palette.getColor(index) & 0xFFFFFFFFL).copyTo(ms[index]);
        }
        for (int index = 0; index < 8; index++) {
            ((SolidColorFormat) colorScheme.getColorByIndex(map.getColorIndex(AlignmentMapper.toSchemeIndex(index)))).copyFrom(ms[index].copyOf());
        }
        ((SolidColorFormat) colorScheme.getColorByIndex((byte) 6)).copyFrom(ArgbColor.fromRgb(155, 187, 89).copyOf());
        ((SolidColorFormat) colorScheme.getColorByIndex((byte) 7)).copyFrom(ArgbColor.fromRgb(128, 100, 162).copyOf());
        ((SolidColorFormat) colorScheme.getColorByIndex((byte) 8)).copyFrom(ArgbColor.fromRgb(75, 172, 198).copyOf());
        ((SolidColorFormat) colorScheme.getColorByIndex((byte) 9)).copyFrom(ArgbColor.fromRgb(247, 150, 70).copyOf());
    }

    static void writeColorMap(ColorScheme2 colorScheme, ClrMap map, EscherContainer container, boolean alternate) {
        // A null scheme returns before any palette is created or inserted into the container.
        if (colorScheme == null)
            return;
        int defaultValue = 1;
        int alternateValue = 6;
        ColorPalette palette = new ColorPalette();
        // The header takes one of two fixed values, chosen by the alternate flag.
        palette.getHeader().setValue(alternate ? (short) alternateValue : (short) defaultValue);
        container.insertChild(palette);
        // A map that is missing or not marked as an override is replaced with a default ClrMap, so
        // only override maps change which slot each entry reads.
        if (map == null || !map.isOverride())
            map = new ClrMap(null);

        for (int index = 0; index < 8; index++) {
            ColorFormat color = colorScheme.getColorByIndex(map.getColorIndex(AlignmentMapper.toSchemeIndex(index)));
            // Null colors and colors of type -1 are skipped, so that palette entry keeps the value
            // the new palette started with.
            if (color != null && color.getColorType() != -1)
                palette.setColor(index, ((SolidColorFormat) color).getColorValue().toArgb());
        }
    }

    static void writeColorMapFromScheme(ThemeColors themeColors, ClrMap map, EscherContainer container, boolean alternate) {
        if (themeColors == null)
            return;
        int defaultValue = 1;
        int alternateValue = 6;
        ColorPalette palette = new ColorPalette();
        palette.getHeader().setValue(alternate ? (short) alternateValue : (short) defaultValue);
        container.insertChild(palette);
        if (map == null || !map.isOverride())
            map = new ClrMap(null);

        for (int index = 0; index < 8; index++) {
            byte colorIndex = map.getColorIndex(AlignmentMapper.toSchemeIndex(index));
            // themeColors must be a ColorScheme4, and getSchemeColor throws DocumentException for
            // an index outside its twelve slots.
            SolidColorFormat color = ((ColorScheme4) themeColors).getSchemeColor(colorIndex);
            if (color != null && color.getColorType() != -1) {
                palette.setColor(index, color.getColorValue().toArgb());
            }
        }
    }
}
