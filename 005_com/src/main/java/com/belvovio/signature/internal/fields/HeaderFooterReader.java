/*
 * Reads a style:header-footer-properties element into a FrameTransform. Attributes the importer
 * already recognizes against the frame's defaults are passed over. Minimum height, height and
 * dynamic spacing are applied to the frame, while the border, padding, background color and shadow
 * names are only reported. Children are then scanned: background-image is reported, and every
 * other child is skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Reader for the &lt;style:header-footer-properties&gt; element.
 */
final class HeaderFooterReader {

    static void readHeaderFooterProperties(OdfImporter odf, FrameTransform frame) {
        DocumentSettings settings = new DocumentSettings();
        XmlReader reader = odf.getReader();

        while (reader.hasNext()) {
            if (OdfImporter.isKnownAttribute(reader, frame.getDefaults())) {
                continue;
            }

            switch (headerFooterNames.indexOf(reader.getLocalName())) {
                case 0: //min-height
                    // Lengths pass through LengthConverter.toPixels before being stored on the
                    // frame.
                    frame.setMinHeight(LengthConverter.toPixels(reader.getValue()));
                    break;
                case 1: //height
                    frame.setHeight(LengthConverter.toPixels(reader.getValue()));
                    break;
                case 2: //dynamic-spacing
                    // Only the exact string "true" turns dynamic spacing on; "TRUE", "1" or a null
                    // value give false.
                    frame.setDynamicSpacing("true".equals(reader.getValue()));
                    break;
                case 3: //background-color
                case 4: //border
                case 5: //border-bottom
                case 6: //border-left
                case 7: //border-right
                case 8: //border-top
                case 9: //padding
                case 10: //padding-bottom
                case 11: //padding-left
                case 12: //padding-right
                case 13: //padding-top
                case 14: //border-line-width
                case 15: //border-line-width-bottom
                case 16: //border-line-width-left
                case 17: //border-line-width-right
                case 18: //border-line-width-top
                case 19: //shadow
                    // These known names are reported with code 256 and a false flag instead of
                    // being applied; names not in the table go to reportUnknown.
                    odf.report(256, false, "style:header-footer-properties");
                    break;
                default:
                    odf.reportUnknown("style:header-footer-properties", reader.getLocalName());
                    break;
            }
        }

        reader = odf.getReader();
        while (reader.isAt("header-footer-properties")) {
            // Reported with code 1 and a true flag; every other child is skipped whole.
            if ("background-image".equals(reader.getLocalName())) {
                odf.report(1, true, "style:header-footer-properties");
            } else {
                reader.skip();
            }
        }

        // The settings reach the frame only when they hold at least one entry.
        if (settings.getCount() > 0) {
            frame.applySettings(settings);
        }
    }


    private static final ElementNameTable headerFooterNames = new ElementNameTable(
            new String[]{
                    "min-height",
                    "height",
                    "dynamic-spacing",
                    "background-color",
                    "border",
                    "border-bottom",
                    "border-left",
                    "border-right",
                    "border-top",
                    "padding",
                    "padding-bottom",
                    "padding-left",
                    "padding-right",
                    "padding-top",
                    "border-line-width",
                    "border-line-width-bottom",
                    "border-line-width-left",
                    "border-line-width-right",
                    "border-line-width-top",
                    "shadow"
            });
}
