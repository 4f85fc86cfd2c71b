/*
 * Reads one side of a border from a style declaration and turns it into a line style code, widths,
 * a color and hidden/unspecified flags. It then ranks two such lines against each other and copies
 * the chosen line onto a Border. forSide chooses the three property names for a side and passes
 * them to parseSide. compareTo checks the hidden flag first, then the none state, then the nominal
 * width, and finally the style-name rank. writeTo copies the code, the drawn width and the color.
 * The private constructor gives an unspecified, invisible line; parseSide fills it in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

final class BorderLine2 {
    /**
     * Numeric code chosen in parseSide from the style keyword; 0 means no line, and isNone,
     * isVisible and compareTo test for it.
     */
    private int lineStyle;
    /**
     * Width handed to Border; for styles whose line width factor is above 1, it is the nominal
     * width divided by that factor.
     */
    private double width;
    /**
     * Unscaled resolved width; compareTo ranks lines by this value, not by the drawn width.
     */
    private double nominalWidth;
    private Brush2 color;
    private boolean hidden;
    /**
     * Stays true until parseSide reads hidden, none, or a drawable style with a non-zero width.
     */
    private boolean unspecified;
    /**
     * Lower-case style keyword, used only by getStyleRank; "none" when the code is 0, and "" by
     * default, which ranks 0.
     */
    private String styleName;
    /**
     * Table index order feeds getStyleRank: "double" at index 0 ranks 10, down to "inset" at index
     * 7, which ranks 3.
     */
    private static final ElementNameTable STYLE_NAMES = new ElementNameTable(new String[]{"double", "solid", "dashed", "dotted", "ridge", "outset", "groove", "inset"});


    /**
     * Initializes this object.
     */
    private BorderLine2() {
        this.lineStyle = 0;
        this.styleName = "";
        this.width = 0.0;
        this.nominalWidth = 0.0;
        this.color = Brush2.DEFAULT_COLOR;
        this.hidden = false;
        this.unspecified = true;
    }

    /**
     * Converts the specified source css style declaration.
     *
     * @param source        The source css style declaration.
     * @param borderPosition The border position.
     * @return BorderLine2 object.
     */
    static BorderLine2 forSide(CssStyleDeclaration source, int borderPosition) {
        BorderLine2 result;
        // Side codes: 0 bottom, 1 left, 2 right, 3 top; any other value returns null, so callers
        // must pass one of these four.
        switch (borderPosition) {
            case 0: {
                result = BorderLine2.parseSide(source, "border-bottom-style", "border-bottom-width", "border-bottom-color");
                break;
            }
            case 1: {
                result = BorderLine2.parseSide(source, "border-left-style", "border-left-width", "border-left-color");
                break;
            }
            case 2: {
                result = BorderLine2.parseSide(source, "border-right-style", "border-right-width", "border-right-color");
                break;
            }
            case 3: {
                result = BorderLine2.parseSide(source, "border-top-style", "border-top-width", "border-top-color");
                break;
            }
            default: {
                result = null;
                break;
            }
        }
        return result;
    }

    /**
     * Create a default {@code BorderLine2} object.
     *
     * @return BorderLine2 object.
     */
    static BorderLine2 createDefault() {
        return new BorderLine2();
    }

    /**
     * Compares with another {@code BorderLine2} object.
     *
     * @param other The declaration to compare with.
     */
    final int compareTo(BorderLine2 other) {
        // Rule 1: A hidden border always wins.
        if (this.hidden && !other.hidden) {
            // A positive result means this line takes precedence over other; hidden beats
            // everything, including a wider visible line.
            return 1;
        } else if (this.hidden && other.hidden) {
            return 0;
        } else if (!this.hidden && other.hidden) {
            return -1;
        }

        // Rule 2: A non-none border always wins against a none border.
        if (!this.isNone() && other.isNone()) {
            return 1;
        } else if (this.isNone() && other.isNone()) {
            return 0;
        } else if (this.isNone() && !other.isNone()) {
            return -1;
        }

        // Rule 3: A border with a greater computed border-width is more significant.
        if (this.nominalWidth > other.nominalWidth) {
            return 1;
        } else if (this.nominalWidth < other.nominalWidth) {
            return -1;
        }

        // Rule 4: Differing line styles are ordered by their rank.
        if ((this.lineStyle != other.lineStyle) && (((BorderLine2.getStyleRank(this.styleName) != BorderLine2.getStyleRank(other.styleName))))) {
            // Example with equal widths: solid (rank 9) against dotted (rank 7) gives a positive
            // result, so solid takes precedence.
            return Adapters.compare(BorderLine2.getStyleRank(this.styleName), BorderLine2.getStyleRank(other.styleName));
        }

        // Reached when the lines tie on every rule, for instance two hidden lines, two none lines,
        // or two equal-width lines of the same style.
        return 0;
    }

    /**
     * Applies this line to the specified border.
     *
     * @param target Border.
     */
    final void writeTo(Border target) {
        target.setLineStyleValue(this.lineStyle);
        // Uses the drawn width rather than nominalWidth, so double-type styles are written at
        // their reduced per-line width.
        target.setLineWidthClamped(this.width);
        target.setColorValue(this.color);
    }

    private static int getStyleRank(String mstring) {
        // Lower-cases the name before the lookup so letter case does not change the rank; any name
        // missing from the table, including "" and "none", ranks 0.
        switch (BorderLine2.STYLE_NAMES.indexOf(StringHelper.toLowerInvariant(mstring))) {
            case 0: {
                return 10;
            }
            case 1: {
                return 9;
            }
            case 2: {
                return 8;
            }
            case 3: {
                return 7;
            }
            case 4: {
                return 6;
            }
            case 5: {
                return 5;
            }
            case 6: {
                return 4;
            }
            case 7: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    private static BorderLine2 parseSide(CssStyleDeclaration source, String styleName, String widthName, String colorName) {
        BorderLine2 result = new BorderLine2();

        // Despite the "left" names, these hold whichever side's properties forSide passed in.
        CssProperty leftStyle = source.get(styleName);
        CssProperty leftWidth = source.get(widthName);
        CssProperty leftColor = source.get(colorName);

        // With no style property, the default unspecified line is returned, even if width or color
        // are set.
        if (leftStyle != null) {
            // The border width and color might not be specified shorthand properties. If they are not specified,
            // assign them their default values.
            CssDeclaration width = (leftWidth != null) ? leftWidth.getValue() : new CssDeclaration(CssKeyword.medium);
            CssDeclaration color = (leftColor != null) ? leftColor.getValue() : new CssDeclaration(CssValueParser.fromColor(Brush2.DEFAULT_COLOR));
            CssDeclaration style = leftStyle.getValue();
            // If there is more than one layer, the border stays unspecified
            if ((style.getCount() != 1) || (width.getCount() != 1) || (color.getCount() != 1)) {
                return result;
            }

            if (style.getFirstValue().matchesValue(CssKeyword.hidden)) {
                // Hidden leaves lineStyle at 0 but marks the line as specified, so compareTo rule
                // 1 sees it.
                result.hidden = true;
                result.unspecified = false;
            } else if (style.getFirstValue().matchesValue(CssKeyword.none)) {
                // A none line counts as specified but keeps code 0, so isVisible is false and
                // compareTo rule 2 ranks it below any drawn line.
                result.unspecified = false;
            } else {
                // Convert the declarations to actual values, if possible.
                CssKeyword lineStyleKeyword = style.getFirstValue();
                if (lineStyleKeyword.matchesValue(CssKeyword.none) || lineStyleKeyword.matchesValue(CssKeyword.hidden)) {
                    result.lineStyle = 0;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.dotted)) {
                    result.lineStyle = 6;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.dashed)) {
                    result.lineStyle = 22;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.doubleStyle)) {
                    result.lineStyle = 3;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.groove)) {
                    result.lineStyle = 24;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.ridge)) {
                    result.lineStyle = 25;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.solid)) {
                    result.lineStyle = 1;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.inset)) {
                    result.lineStyle = 27;
                } else if (lineStyleKeyword.matchesValue(CssKeyword.outset)) {
                    result.lineStyle = 26;
                } else {
                    result.lineStyle = 0;
                }

                // The Identifier cast is reached only for keywords that matched a line style; an
                // unmatched keyword gets code 0 and the name "none".
                result.styleName = (result.lineStyle != 0) ? StringHelper.toLowerInvariant(((Identifier) lineStyleKeyword).getValue()) : "none";
                CssKeyword lineWidthKeyword = width.getFirstValue();

                // Example: thin gives 1.5, medium (also used when no width property exists) gives
                // 3, and thick gives 4.5. Any other value goes through CssLayoutHelper.toPixels,
                // and a result flagged by MathHelper.isNegativeMax becomes 0.0.
                double resolvedWidth = lineWidthKeyword.matchesValue(CssKeyword.thin) ? 1.5 :
                        lineWidthKeyword.matchesValue(CssKeyword.medium) ? 3 :
                                lineWidthKeyword.matchesValue(CssKeyword.thick) ? 4.5 :
                                        (!MathHelper.isNegativeMax(resolvedWidth = CssLayoutHelper.toPixels(lineWidthKeyword))) ? resolvedWidth : 0.0;

                result.nominalWidth = resolvedWidth;
                result.width = resolvedWidth;
                // An unrecognised style or a zero width collapses the line to code 0 and width 0.
                // In that case unspecified stays true and the color stays at its default.
                if ((result.lineStyle == 0) || MathHelper.isZero(result.width)) {
                    result.lineStyle = 0;
                    result.width = 0.0;
                } else {
                    // Line styles drawn wider than a single line get their width scaled down
                    float widthFactor;
                    if ((widthFactor = Border.getLineWidthFactor(result.lineStyle, 1.0f)) > 1.0f) {
                        // Example with a factor of 3: a nominal width of 4.5 becomes a drawn width
                        // of 1.5, while compareTo still ranks the line on 4.5.
                        result.width /= (double) widthFactor;
                    }

                    result.unspecified = false;
                    // A value whose getKind() is 2 is cast to ColorValue and supplies the color;
                    // transparent maps to Brush2.TRANSPARENT; any other value keeps DEFAULT_COLOR.
                    if (color.getFirstValue().getKind() == 2) {
                        result.color = ((ColorValue) color.getFirstValue()).getColor();
                    } else if (color.getFirstValue().matchesValue(CssKeyword.transparent)) {
                        result.color = Brush2.TRANSPARENT;
                    }
                }
            }
        }

        return result;
    }

    final int getLineStyle() {
        return this.lineStyle;
    }

    final double getNominalWidth() {
        return this.nominalWidth;
    }

    private boolean isNone() {
        if (this.lineStyle == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets a value indicating whether this instance is unspecified.
     */
    final boolean isUnspecified() {
        return this.unspecified;
    }

    /**
     * Gets a value indicating whether this instance is visible.
     */
    final boolean isVisible() {
        // Visible only when the line was specified, is not hidden, and has a non-zero style code.
        if (this.unspecified || this.hidden || this.isNone()) {
            return false;
        } else {
            return true;
        }
    }
}
