/*
 * Converts run text properties between TableStyleTextStyle and ElementFormat in both directions.
 * applyRunProperties reads properties into a format. readRunProperties writes a format back,
 * creating the properties object only when the format has something set. The font choice is either
 * a "font" element, which maps to kind 1 and the font settings, or a "fontRef", which maps to kind
 * 2, the text colour and an index kept in the alignment slot. Bold and italic travel through the
 * fill-style and line-style codes, and the extension list travels through the hyperlink holder.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ColorReferenceElementData;
import com.belvovio.signature.internal.odf.text.FontCollectionElementData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.TableStyleTextStyle;
import com.belvovio.signature.internal.c.a.s.i.runtime.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class FontFormatConverter {
    /**
     * indexOf gives 0 for "font" and 1 for "fontRef"; any other name reaches the default branch
     * and throws.
     */
    private static final NameTable fontElementIndex = new NameTable("font", "fontRef");

    public static void applyRunProperties(ElementFormat fmt, TableStyleTextStyle textProps) {
        if (textProps == null) {
            return;
        }
        NamedChoice fontElement = textProps.getFontChoice();
        if (fontElement == null) {
            // With no font choice only kind is reset; font settings and text colour from earlier
            // calls stay as they were.
            fmt.setKind((byte) 0);
        } else {
            switch (fontElementIndex.indexOf(fontElement.getName())) {
                case 0:
                    FontCollectionElementData font = (FontCollectionElementData) fontElement.asElement();
                    fmt.setKind((byte) 1);
                    ChartFormatMapper.readChartFormat(fmt.getFillFormat(), font);
                    break;
                case 1:
                    ColorReferenceElementData fontRef = (ColorReferenceElementData) fontElement.asElement();
                    fmt.setKind((byte) 2);
                    ColorApplier.applyColorElement(fmt.getTextStyle(), fontRef.getColorChoice());
                    // The fontRef index is kept in the alignment field, and readRunProperties
                    // writes it back from there.
                    fmt.setAlignment(fontRef.getIndex());
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", fontElement.getName(), "\""));
            }
        }
        ColorApplier.applyColorElement(fmt.getLineFormat(), textProps.getColorChoice());
        // Bold and italic are narrowed to byte and stored in the fill-style and line-style slots.
        fmt.setFillStyle((byte) textProps.getBold());
        fmt.setLineStyle((byte) textProps.getItalic());
        fmt.getHyperlinkHolder().setHyperlink(textProps.getExtList());
    }

    public static void readRunProperties(ElementFormat fmt, TableStyleTextStyle.Creator ctor) {
        // With nothing set, ctor.create() is never called, so no properties object is produced.
        if (!fmt.hasAnyFormat()) {
            return;
        }
        TableStyleTextStyle props = ctor.create();
        // Kind 0, or any other value, writes no font element; only colour, bold, italic and the
        // extension list follow.
        switch (fmt.getKind()) {
            case 1:
                FontCollectionElementData font = (FontCollectionElementData) props.getThemeableFontFactory().getOrCreate("font").asElement();
                ChartFormatMapper.writeChartFormat(fmt.getFillFormat(), font);
                break;
            case 2:
                ColorReferenceElementData fontRef = (ColorReferenceElementData) props.getThemeableFontFactory().getOrCreate("fontRef").asElement();
                ColorApplier.writeColorElement(fmt.getTextStyle(), fontRef.getColorFactory());
                fontRef.setIndex(fmt.getAlignment());
                break;
        }
        ColorApplier.writeColorElement(fmt.getLineFormat(), props.getColorFactory());
        props.setBold(fmt.getFillStyle());
        props.setItalic(fmt.getLineStyle());
        props.getExtListSetter().setValue(fmt.getHyperlinkHolder().getHyperlink());
    }
}
