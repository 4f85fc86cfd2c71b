/*
 * A mutable holder of paragraph properties whose package-visible fields are set directly by
 * exporting code. The constructor creates paragraphFormat from the given exporter.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphStyle {
    CellBorders paragraphFormat;
    int outlineLevel;
    boolean keepTogether;
    boolean keepWithNext;
    int lineSpacing;
    String alignment;
    String backgroundColor;
    String shadowStyle;
    String borderStyle;
    TabStopCollection tabStops;
    String textIndent;
    String leftIndent;
    String rightIndent;
    String topSpacing;
    /**
     * Starts at 2; every other field starts at its Java default, null, zero or false, until a
     * caller sets it.
     */
    int widowControl = 2;
    String dropCapStyle;
    String dropCapText;
    boolean hyphenate;
    String leaderStyle;
    String leaderText;
    String leaderColor;
    String leaderWidth;
    String styleName;
    String masterPageName;
    String pageNumber;
    String lineNumber;
    String writingMode;
    Revision styleRef;

    ParagraphStyle(OdtExporter exporter) {
        paragraphFormat = new CellBorders(exporter);
    }
}
