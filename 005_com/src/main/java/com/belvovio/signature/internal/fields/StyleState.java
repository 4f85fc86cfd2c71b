/*
 * Mutable bag of paragraph and text formatting values for one style, read and written directly
 * through package-level fields.
 */
package com.belvovio.signature.internal.fields;

final class StyleState {
    boolean underlined;
    String name;
    boolean italic;
    /**
     * Both indents start at 1; the other numeric fields start at 0.
     */
    int leftIndent = 1;
    int rightIndent = 1;
    int topMargin;
    int bottomMargin;
    boolean bold;
    ExtendedStyle listStyle;
    BorderStyle borderStyle;
    CellBorders textProperties;
    int alignment;
    String display;
    String fontColor;
    String fontWeight;
    String fontName;
    /**
     * Both family fields start as "paragraph", and visible starts true; the remaining strings
     * start null.
     */
    String styleFamily = "paragraph";
    String fontSize;
    String defaultFamily = "paragraph";
    double marginTop;
    double marginLeft;
    double marginRight;
    double marginBottom;
    String fontFamily;
    String pageBreakBefore;
    String pageBreakAfter;
    String textTransform;
    String textShadow;
    String textDecoration;
    int indent;
    int firstLineIndent;
    String textAlign;
    String accentMarks;
    String hyphenation;
    String dropCap;
    String keepTogether;
    String breakBefore;
    String breakAfter;
    String letterSpacing;
    String wordSpacing;
    String spacing;
    String lineSpacing;
    String tabStops;
    String writingMode;
    String pageLayout;
    String justifySingleWord;
    String textAutospace;
    boolean visible = true;
    String language;
    String country;
    String script;
    String writingDirection;
    boolean strikeout;

    /**
     * Gives each state its own CellBorders bound to the exporter and a new BorderStyle, whose
     * background and highlight start at "#ffffff"; no list style is set.
     */
    StyleState(final OdtExporter reference) {
        this.textProperties = new CellBorders(reference);
        this.borderStyle = new BorderStyle();
        this.listStyle = null;
    }
}
