/*
 * Moves font data between a FontSettings2, cast to FontDescriptor, and a FontElementData.
 * readElement fills the settings, while writeElement and writeNewElement fill the element. The
 * typeface maps to the font name, and a ten-byte panose array maps to a hex string. The element's
 * pitch family goes to the descriptor's charset and its charset to the panose family type; the
 * write path swaps them back the same way, so a round trip keeps both.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class FontDataMapper {

    public static void readElement(
        FontSettings2 source,
        com.belvovio.signature.internal.odf.text.FontElementData target)
    {
        if (target == null)
            return;

        ((FontDescriptor) source).setFontName(target.getTypeface());
        readPanose(source, target);
    }

    private static void readPanose(
        FontSettings2 source,
        com.belvovio.signature.internal.odf.text.FontElementData target)
    {
        FontDescriptor desc = (FontDescriptor) source;
        FontPanose panose = desc.getFontData();
        // A null or empty panose string keeps the existing panose bytes, but the two values below
        // are still copied.
        if (target.getPanose() != null && !"".equals(target.getPanose())) {
            panose.setPanose(new byte[10]);
            // Each panose byte is read from two hex digits.
            for (int i = 0; i < panose.getPanose().length; i++) {
                // The string must hold at least 20 characters or charAt throws; characters past
                // the twentieth are ignored.
                byte firstHex = hexDigitValue(target.getPanose().charAt(i * 2));
                byte secondHex = hexDigitValue(target.getPanose().charAt(i * 2 + 1));
                // Masking keeps each digit at 0 to 15. Example: "ff" gives (15 << 4) + 15 = 255,
                // stored as byte -1; "0A" gives 10.
                panose.getPanose()[i] = (byte)(((firstHex & 0xFF) << 4) + (secondHex & 0xFF));
            }
        }

        desc.setCharset(target.getPitchFamily());
        panose.setFamilyType(target.getCharset());
    }

    /**
     * Accepts either letter case. Any other character throws, after the font name is set and with
     * the panose array already replaced and only partly filled.
     */
    private static byte hexDigitValue(char hexChar) {
        if (hexChar <= 'f' && hexChar >= 'a')
            return (byte)(hexChar - 'a' + 10);

        if (hexChar <= 'F' && hexChar >= 'A')
            return (byte)(hexChar - 'A' + 10);

        if (hexChar <= '9' && hexChar >= '0')
            return (byte)(hexChar - '0');

        throw new BaseException("Not hex value.");
    }

    public static void writeNewElement(
        FontSettings2 source,
        com.belvovio.signature.internal.odf.text.FontElementData.FontElementCreator target)
    {
        // With a null source nothing is written and create() is never called, so no element is
        // made.
        if (source == null)
            return;

        writeElement(source, target.create());
    }

    public static void writeElement(
        FontSettings2 source,
        com.belvovio.signature.internal.odf.text.FontElementData target)
    {
        // A null source still clears the typeface to an empty string, leaving panose, pitch family
        // and charset as they were.
        if (source == null) {
            target.setTypeface("");
            return;
        }

        String typeface = source.getFontName();
        if (typeface == null)
            typeface = "";

        target.setTypeface(typeface);
        writePanose(source, target);
    }

    private static void writePanose(
        FontSettings2 source,
        com.belvovio.signature.internal.odf.text.FontElementData target)
    {
        FontPanose panose = ((FontDescriptor) source).getFontData();
        byte[] panoseArray = panose.getPanose();
        // A null array leaves the element's panose unchanged. An array shorter than ten entries
        // throws, since the first ten bytes are all read.
        if (panoseArray != null) {
            target.setPanose(StringUtils.format("{0:x2}{1:x2}{2:x2}{3:x2}{4:x2}{5:x2}{6:x2}{7:x2}{8:x2}{9:x2}", panoseArray[0], panoseArray[1], panoseArray[2], panoseArray[3], panoseArray[4], panoseArray[5], panoseArray[6], panoseArray[7], panoseArray[8], panoseArray[9]));
        }

        target.setPitchFamily(((FontDescriptor) source).getCharset());
        target.setCharset(panose.getFamilyType());
    }
}
