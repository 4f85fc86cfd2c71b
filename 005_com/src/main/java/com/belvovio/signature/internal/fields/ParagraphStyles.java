/*
 * Builds the CSS style for one paragraph from its format, its list label indents, the neighbouring
 * paragraphs and the frame borders. buildParagraphStyle fills margins (through applySpacing),
 * padding, indent, alignment, page breaks, widows, line height, borders, tabs and writing mode
 * into a fresh builder. It then calls applyDefaults, which copies each property of the shared
 * default style that is still unset. The role argument separates a standalone paragraph (0) from
 * the other roles, which start from zero margins and at most draw the between border.
 * hasSameStyleAbove and hasSameStyleBelow test neighbours against the same-style spacing flag, and
 * reportTrimmedMargin sends a warning when an indent is clamped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

final class ParagraphStyles {
    private static CssStyleBuilder defaultStyle;

    static {
        // default values, applied to every property the built style leaves unset
        defaultStyle = new CssStyleBuilder();
        defaultStyle.setNumberWithPrecision("text-indent", 0, 4);
        defaultStyle.setKeyword("background-color", "transparent");
        defaultStyle.setNumber("widows", 2);
        defaultStyle.setNumber("orphans", 2);
        defaultStyle.setKeyword("line-height", "normal");
        defaultStyle.setKeyword("page-break-inside", "auto");
        defaultStyle.setKeyword("page-break-after", "auto");
        defaultStyle.setKeyword("page-break-before", "auto");
        defaultStyle.setKeyword("text-align", "initial");

        defaultStyle.setNumberWithPrecision("margin-top", 0, 4);
        defaultStyle.setNumberWithPrecision("margin-right", 0, 4);
        defaultStyle.setNumberWithPrecision("margin-bottom", 0, 4);
        defaultStyle.setNumberWithPrecision("margin-left", 0, 4);

        defaultStyle.setNumberWithPrecision("padding-top", 0, 4);
        defaultStyle.setNumberWithPrecision("padding-right", 0, 4);
        defaultStyle.setNumberWithPrecision("padding-bottom", 0, 4);
        defaultStyle.setNumberWithPrecision("padding-left", 0, 4);

        defaultStyle.setBorder(CssKeyword.none, CssKeyword.medium, CssKeyword.transparent);
    }

    /**
     * Steps run in a fixed order: horizontal margins, trimming, vertical spacing, role-based
     * zeroing, then getSub, so getSub receives the trimmed and zeroed values. Throws
     * IllegalStateException for an unknown line spacing rule.
     */
    static CssStyleBuilder buildParagraphStyle(Paragraph2 paragraph, ParagraphFormat2 paragraphFormat,
                                               double normalFontSize, int role, boolean textIsHidden, boolean noMarginTop, boolean noMarginBottom,
                                               int strtFrag, ErrorHandler errorSupport) throws Exception {
        double al;
        CssStyleBuilder style = new CssStyleBuilder();

        MarginValue margin = new MarginValue();

        if (role == 0) {
            // Horizontal margins start from the list label indents and are reduced on each side by
            // that side's border, its distance from text plus its clamped width; with bidi the
            // right border is the one on the left. For example, left indent 36, distance 4 and
            // width 1 give a left margin of 31.
            ListLabelInfo label = ListLabelInfo.forParagraph(paragraph);

            margin.setLeft(label.getLeftIndent());
            margin.setRight(label.getRightIndent());

            Border bor;

            bor = paragraphFormat.getBidi() ? paragraphFormat.getFrameProperties().getRightBorder() : paragraphFormat.getFrameProperties().getLeftBorder();

            margin.setLeft(margin.getLeft() -
                    (bor.getDistanceFromText() + BorderSideHelper.getClampedBorderWidth(bor)));

            bor = paragraphFormat.getBidi() ? paragraphFormat.getFrameProperties().getLeftBorder() : paragraphFormat.getFrameProperties().getRightBorder();

            margin.setRight(margin.getRight() -
                    (bor.getDistanceFromText() + BorderSideHelper.getClampedBorderWidth(bor)));
        } else {
            margin.setLeft(0);
            margin.setRight(0);
        }

        // Trimming runs only for visible text. The left margin must leave room for a negative
        // first-line indent: with left 10 and first-line indent -18, al is -8, so the left margin
        // becomes 18 and a warning reports the format's left indent.
        if (!textIsHidden) {
            double e = ListLabelInfo.forParagraph(paragraph).getFirstLineIndent();
            if ((al = Math.min(margin.getLeft(), margin.getLeft() + e)) < 0) {
                margin.setLeft(margin.getLeft() - al);

                reportTrimmedMargin(errorSupport, true, paragraphFormat.getLeftIndent());
            }

            // A negative right margin is clamped to 0 and reported in the same way.
            if (margin.getRight() < 0) {
                margin.setRight(0);

                reportTrimmedMargin(errorSupport, false, paragraphFormat.getRightIndent());
            }
        }

        // applySpacing overwrites top and bottom, so it must run before the zeroing below, or the
        // zeroing would be lost.
        applySpacing(paragraph, paragraphFormat, margin);

        // Nonzero roles, and the caller's noMarginTop and noMarginBottom flags, discard the
        // vertical margins that applySpacing computed.
        if (noMarginTop || role != 0) {
            margin.setTop(0);
        }

        if (noMarginBottom || role != 0) {
            margin.setBottom(0);
        }

        margin = margin.getSub(strtFrag, paragraphFormat.getBidi());

        style.setNumberWithPrecision("margin-top", margin.getTop(), 4);
        style.setNumberWithPrecision("margin-right", margin.getRight(), 4);
        style.setNumberWithPrecision("margin-bottom", margin.getBottom(), 4);
        style.setNumberWithPrecision("margin-left", margin.getLeft(), 4);

        // Each border's distance from text, taken off the margins above, is added here as padding,
        // so the space moves inside the border; left and right always receive it.
        PaddingGroupProperty padding = new PaddingGroupProperty();

        padding = padding.getSubPadding(strtFrag, paragraphFormat.getBidi());

        padding.setLeft(padding.getLeft() + paragraphFormat.getFrameProperties().getLeftBorder().getDistanceFromText());
        padding.setRight(padding.getRight() + paragraphFormat.getFrameProperties().getRightBorder().getDistanceFromText());

        // Vertical padding depends on role. Role 0 adds the top and bottom border distances unless
        // the matching flag suppresses them. Roles 1 and 2 add the format's space after unless
        // noMarginBottom is set, since their margins were zeroed. Role 1 always adds the top
        // distance and role 3 always adds the bottom border's distance. A visible between border
        // adds further top-border distances in roles 1 to 3.
        switch (role) {
            case 0:

                if (!noMarginTop) {
                    padding.setTop(padding.getTop() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());
                }

                if (!noMarginBottom) {
                    padding.setBottom(padding.getBottom() + paragraphFormat.getFrameProperties().getBottomBorder().getDistanceFromText());
                }

                break;
            case 1:
                padding.setTop(padding.getTop() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());

                if (paragraphFormat.getFrameProperties().getBetweenBorder().isVisible()) {
                    padding.setBottom(padding.getBottom() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());
                }

                if (!noMarginBottom) {
                    padding.setBottom(padding.getBottom() + paragraphFormat.getSpaceAfter());
                }
                break;
            case 2:

                if (!noMarginBottom) {
                    padding.setBottom(padding.getBottom() + paragraphFormat.getSpaceAfter());
                }

                if (paragraphFormat.getFrameProperties().getBetweenBorder().isVisible()) {
                    padding.setTop(padding.getTop() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());
                    padding.setBottom(padding.getBottom() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());
                }

                break;
            case 3:
                if (paragraphFormat.getFrameProperties().getBetweenBorder().isVisible()) {
                    padding.setTop(padding.getTop() + paragraphFormat.getFrameProperties().getTopBorder().getDistanceFromText());
                }
                padding.setBottom(padding.getBottom() + paragraphFormat.getFrameProperties().getBottomBorder().getDistanceFromText());
                break;
        }

        padding.setLeftEnabled(true);
        padding.setRightEnabled(true);
        padding.setTopEnabled(true);
        padding.setBottomEnabled(true);

        padding.applyTo(style);

        // text-indent is written only when it is nonzero; otherwise applyDefaults supplies 0.
        double e = ListLabelInfo.forParagraph(paragraph).getFirstLineIndent();

        if (!MathHelper.isZero(e)) {
            style.setNumberWithPrecision("text-indent", e, 4);
        }

        int align = paragraphFormat.getAlignment();

        // For bidi paragraphs codes 0 and 2 are swapped, and the start-side value (0, or 2 with
        // bidi) is then left unwritten so the default "initial" applies. A bidi paragraph with
        // alignment 0 becomes 2 and is omitted, while alignment 2 becomes 0 and is written.
        if (paragraphFormat.getBidi()) {
            switch (align) {
                case 0:
                    align = 2;
                    break;
                case 2:
                    align = 0;
                    break;
            }
        }

        if (align != (paragraphFormat.getBidi() ? 2 : 0)) {
            style.setKeyword("text-align", CssValues.textAlignName(align));
        }

        // keep-together and page breaks

        if (paragraphFormat.getKeepTogether()) {
            style.setKeyword("page-break-inside", "avoid");
        }

        if (paragraphFormat.getKeepWithNext()) {
            style.setKeyword("page-break-after", "avoid");
        }

        if (paragraphFormat.getPageBreakBefore()) {
            style.setKeyword("page-break-before", "always");
        }

        // Without widow control both counts drop to 0; otherwise the defaults of 2 apply.
        if (!paragraphFormat.getWidowControl()) {
            style.setNumber("widows", 0);
            style.setNumber("orphans", 0);
        }

        // Rule 0 uses the larger of the line spacing and normalFontSize, and rule 1 uses the
        // spacing exactly. Rule 2 turns the spacing into a scale relative to 12, so 18 gives 150.
        // A scale of 100 is omitted so the default "normal" applies, and font-size is also written
        // in that rule.
        switch (paragraphFormat.getLineSpacingRule()) {
            case 0:
                double h = Math.max(paragraphFormat.getLineSpacing(), normalFontSize);
                style.setNumberWithPrecision("line-height", h, 4);
                break;
            case 1:
                style.setNumberWithPrecision("line-height", paragraphFormat.getLineSpacing(), 4);
                break;
            case 2:
                double scale = paragraphFormat.getLineSpacing() / 12 * 100;
                scale = Rounding.round(scale);
                if (scale != 100) {
                    style.setScalar("line-height", scale);
                }
                style.setNumberWithPrecision("font-size", normalFontSize, 4);
                break;
            default:
                throw new IllegalStateException("Unknown line spacing rule.");
        }

        // Role 0 gets the full frame border; other roles except 3 draw only the between border,
        // and only when it is visible.
        if (role == 0) {
            BorderSideHelper.applyBorder(style, paragraphFormat.getFrameProperties(), false, false);
        } else {
            if (paragraphFormat.getFrameProperties().getBetweenBorder().isVisible() && role != 3) {
                BorderSideHelper.applyBorderSide(style, paragraphFormat.getFrameProperties().getBetweenBorder(), 0, false, false);
            }
        }

        ShapeUtils.applyTabStops(paragraphFormat.getTabStops(), style);

        // writing-mode is derived from the overflow punctuation setting and written only when it
        // differs from "lr-tb".
        String writingMode = CssStyles.directionToCss(paragraphFormat.getOverflowPunctuation());

        if (!"lr-tb".equals(writingMode)) {
            style.setKeyword("writing-mode", writingMode);
        }

        // Must run last: it fills only the properties still unset, so every value set above takes
        // precedence.
        applyDefaults(style);

        return style;
    }

    /**
     * True only when the paragraph's same-style spacing flag is set, castAs yields a Paragraph2
     * for the preceding node, and both default paragraph style names are equal by
     * StringHelper.equals. When the flag is off, the neighbour is not looked up at all.
     */
    static boolean hasSameStyleAbove(Paragraph2 paragraph) {
        Paragraph2 sibling = null;
        boolean result = false;

        if (paragraph.getTabs().getNoSpaceBetweenParagraphsOfSameStyle()) {
            sibling = Adapters.castAs(paragraph.findPreviousNode(), Paragraph2.class);
            result = sibling != null && StringHelper.equals(paragraph.getDefaultParaStyle().getName(),
                    sibling.getDefaultParaStyle().getName());
        }

        return result;
    }

    /**
     * Same test as hasSameStyleAbove, applied to the following node.
     */
    static boolean hasSameStyleBelow(Paragraph2 paragraph) {
        Paragraph2 sibling = null;
        boolean result = false;

        if (paragraph.getTabs().getNoSpaceBetweenParagraphsOfSameStyle()) {
            sibling = Adapters.castAs(paragraph.findNextNode(), Paragraph2.class);
            result = sibling != null && StringHelper.equals(paragraph.getDefaultParaStyle().getName(),
                    sibling.getDefaultParaStyle().getName());
        }

        return result;
    }

    /**
     * Sets only the top and bottom of margin. A neighbour's format is built only for a direct
     * sibling of node type 8, which is then cast to Paragraph2; any other sibling leaves that
     * format null.
     */
    static void applySpacing(Paragraph2 paragraph, ParagraphFormat2 paragraphFormat, MarginValue margin) {
        ParagraphFormat2 previousFormat = null;
        if (paragraph.getPreviousSibling() != null && paragraph.getPreviousSibling().getNodeType() == 8) {
            Paragraph2 previousParagraph = (Paragraph2) paragraph.getPreviousSibling();
            previousFormat = new ParagraphFormat2(
                    CssValues.getNodeProperties(previousParagraph),
                            previousParagraph.getOwnerContainer().getCompatibility());
        }

        ParagraphFormat2 nextFormat = null;
        if (paragraph.getNextSibling() != null && paragraph.getNextSibling().getNodeType() == 8) {
            Paragraph2 nextParagraph = (Paragraph2) paragraph.getNextSibling();
            nextFormat = new ParagraphFormat2(
                    CssValues.getNodeProperties(nextParagraph),
                            nextParagraph.getOwnerContainer().getCompatibility());
        }

        Document2 doc = (Document2) paragraph.getOwnerContainer();

        // In automatic spacing mode an auto space before or after becomes 14 unless suppressed,
        // and an explicit value is used as is. ha is cleared for the paragraph returned by
        // getNextCell on the first section's body or on the enclosing cell, and when this and the
        // previous paragraph are both list items. va is cleared for the cell's getPreviousCell
        // paragraph, and when this and the next paragraph are both list items.
        if (!doc.getBody().getDoNotUseHTMLParagraphAutoSpacing()) {
            boolean ha = true;
            boolean va = true;

            if (paragraph == doc.getFirstSection().getBody().getNextCell()) {
                ha = false;
            }

            // The ancestor of type 7 is treated as a TableCell2; it is null outside one, which
            // skips both cell checks.
            TableCell2 tableCell = (TableCell2) paragraph.getAncestorByType(7);

            if (tableCell != null) {
                if (paragraph == tableCell.getNextCell()) {
                    ha = false;
                }
            }

            if (tableCell != null) {
                if (paragraph == tableCell.getPreviousCell()) {
                    va = false;
                }
            }

            if (previousFormat != null && previousFormat.isListItem() && paragraphFormat.isListItem()) {
                ha = false;
            }

            if (nextFormat != null && nextFormat.isListItem() && paragraphFormat.isListItem()) {
                va = false;
            }

            // A suppressed auto space yields 0, not the explicit space-before value.
            if (paragraphFormat.getSpaceBeforeAuto() && ha) {
                margin.setTop(14);
            } else if (!paragraphFormat.getSpaceBeforeAuto()) {
                margin.setTop(paragraphFormat.getSpaceBefore());
            } else {
                margin.setTop(0);
            }

            if (paragraphFormat.getSpaceAfterAuto() && va) {
                margin.setBottom(14);
            } else if (paragraphFormat.getSpaceAfterAuto()) {
                margin.setBottom(0);
            } else {
                margin.setBottom(paragraphFormat.getSpaceAfter());
            }
        } else {
            margin.setTop(paragraphFormat.getSpaceBefore());

            if (previousFormat != null) {
                margin.setTop(margin.getTop() + previousFormat.getSpaceAfter());
            }

            margin.setBottom(paragraphFormat.getSpaceAfter());

            if (nextFormat != null) {
                margin.setBottom(margin.getBottom() + nextFormat.getSpaceBefore());
            }
        }
    }

    /**
     * Does nothing when no handler is given; the message names the side and the original indent.
     */
    private static void reportTrimmedMargin(ErrorHandler errorSupport, boolean left, double value) {
        if (errorSupport == null) {
            return;
        }

        String message = StringHelper.format("{0} margin of a paragraph was trimmed, the original value was {1}",
                left ? "Left" : "Right", value);

        errorSupport.report(new WarningSources(65536, 16, message));
    }

    /**
     * Copies each default property whose name has no value in style, so values already set are
     * left untouched.
     */
    private static void applyDefaults(CssStyleBuilder style) {
        Iterator iterator = defaultStyle.iterator();
        while (iterator.hasNext()) {
            CssProperty prop = (CssProperty) iterator.next();
            String name = prop.getName();

            if (style.getPropertyValue(name) == null) {
                style.setValue(name, defaultStyle.getPropertyValue(name));
            }
        }
    }
}
