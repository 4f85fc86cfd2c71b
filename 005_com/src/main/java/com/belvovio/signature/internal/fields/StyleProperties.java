/*
 * Holds one style's description as plain fields: identity and inheritance links (name, display
 * name, parent, next, list and master page), a level and a hidden flag. It also holds font,
 * colour, paragraph, border, size, numbering, tab, date, time, page, writing-mode and drawing
 * attributes, each kept as a String, plus a Revision value.
 */
package com.belvovio.signature.internal.fields;

final class StyleProperties
{
    int level;
    String name;
    String displayName;
    String parentName;
    String nextStyleName;
    String listStyleName;
    String masterPageName;
    boolean hidden;

    String fontName;
    String fontSize;
    String fontWeight;
    String fontStyle;
    String color;
    String backgroundColor;

    String textAlign;
    String textIndent;
    String marginTop;
    String marginBottom;
    String marginLeft;
    String marginRight;
    String padding;
    String border;
    String borderTop;
    String borderBottom;
    String borderLeft;
    String borderRight;
    String lineSpacing;
    String verticalAlign;

    String width;
    String height;

    String numberFormat;
    String prefix;
    String suffix;

    String tabPosition;
    String tabType;

    String dateFormat;
    String timeFormat;

    String pageWidth;
    String pageHeight;
    String pageMargin;
    String headerHeight;
    String footerHeight;

    String writingMode;

    String fillColor;
    String strokeColor;
    String opacity;
    String shadow;
    String clipPath;

    Revision extraProperties;
}
