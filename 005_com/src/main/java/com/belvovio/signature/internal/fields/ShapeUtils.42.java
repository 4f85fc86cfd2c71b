package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.shared.Color;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

// This excerpt is one section of a larger helper class. It covers writing border, shading, margin and
// paragraph attributes.
class ShapeUtils implements ContentWriter
{
    /// <summary>
    /// Writes border attributes from four side borders. The first visible side
    /// supplies the brush color; the thicknesses are emitted in
    /// left, top, right, bottom order, in pt.
    /// </summary>
    private static void writeBorders(OoxmlWriter writer, Border left, Border top, Border right, Border bottom)
    {
        // The first visible side in left, top, right, bottom order supplies the color. If no side
        // is visible, neither thickness nor brush is written.
        Border desired = isVisible(left) ? left : isVisible(top) ? top : isVisible(right) ? right : isVisible(bottom) ? bottom : null;
        if (desired != null)
        {
            // Hidden sides still take a 0 slot so each value keeps its position. With only a 1pt
            // left border, the values are 1, 0, 0, 0.
            writeSideAttribute(writer, "BorderThickness", isVisible(left) ? left.getLineWidth() : 0.0, isVisible(top) ? top.getLineWidth() : 0.0, isVisible(right) ? right.getLineWidth() : 0.0, isVisible(bottom) ? bottom.getLineWidth() : 0.0);
            // An empty color falls back to Color.DEFAULT_COLOR, so a visible border always gets a
            // brush.
            writer.writeAttribute("BorderBrush", ListFormatHelper.formatColor(desired.getColorValue().isEmpty() ? Color.DEFAULT_COLOR : desired.getColorValue()));
        }
    }

    /// <summary>
    /// True when the border specifies a non-zero `LineStyle`; a missing or
    /// style-zero border is not drawn.
    /// </summary>
    private static boolean isVisible(Border b)
    {
        return b != null && b.getLineStyle() != 0;
    }

    /// <summary>
    /// Writes the "Background" and "Foreground" attributes from the shading.
    /// Each is only emitted when its color is not empty.
    /// </summary>
    private static void writeShading(OoxmlWriter writer, Shading shading)
    {
        // Without shading, no Background or Foreground attribute is written.
        if (shading == null)
        {
            return;
        }

        if (!shading.getBackgroundColor().isEmpty())
        {
            writer.writeAttribute("Background", ListFormatHelper.formatColor(shading.getBackgroundColor()));
        }

        if (!shading.getForegroundColor().isEmpty())
        {
            writer.writeAttribute("Foreground", ListFormatHelper.formatColor(shading.getForegroundColor()));
        }
    }

    /// <summary>
    /// Emits a four-value comma-separated length attribute (left, top, right, bottom)
    /// in pt; collapses to a single value when all four sides are equal.
    /// </summary>
    private static void writeSideAttribute(OoxmlWriter writer, String attr, double left, double top, double right, double bottom)
    {
        // Every side is compared against left. When all four match within MathHelper.equals, a
        // single value is written.
        if (MathHelper.equals(left, top) && MathHelper.equals(left, right) && MathHelper.equals(left, bottom))
        {
            writer.writeAttribute(attr, ListFormatHelper.formatLength(left, "pt"));
        }
        else
        {
            writer.writeAttribute(attr, StringHelper.format("{0},{1},{2},{3}", ListFormatHelper.formatLength(left, "pt"), ListFormatHelper.formatLength(top, "pt"), ListFormatHelper.formatLength(right, "pt"), ListFormatHelper.formatLength(bottom, "pt")));
        }
    }

    /// <summary>
    /// Emits paragraph-level attributes derived from <see cref="ParagraphFormat"/>:
    /// keep-* flags, alignment, indents, margin, shading, borders and bidi.
    /// </summary>
    private static void writeParagraphAttributes(OoxmlWriter writer, Paragraph paragraph, boolean checkOnlyUsedAttributes) throws Exception
    {
        ParagraphFormat paragraphFormat = paragraph.getParagraphFormat();

        writer.writeBoolAttributeIfTrue("KeepTogether", paragraphFormat.getKeepTogether());
        writer.writeBoolAttributeIfTrue("KeepWithNext", paragraphFormat.getKeepWithNext());

        writer.writeAttributeIfChanged("TextAlignment", ListFormatHelper.alignmentName(paragraphFormat.getAlignment()), "Left");

        // In this mode, Margin and the borders are skipped. The indent comes from ParagraphIndents
        // instead of the format.
        if (!checkOnlyUsedAttributes)
        {
            // visual indents
            if (paragraphFormat.getFirstLineIndent() > 0.0)
            {
                // Only a positive first-line indent is written here. A zero or negative one
                // produces no TextIndent.
                writer.writeAttribute("TextIndent", ListFormatHelper.formatLength(paragraphFormat.getFirstLineIndent(), "pt"));
            }

            // The vertical slots carry spacing: space before maps to top and space after maps to
            // bottom.
            writeSideAttribute(writer, "Margin", paragraphFormat.getLeftIndent(), paragraphFormat.getSpaceBefore(), paragraphFormat.getRightIndent(), paragraphFormat.getSpaceAfter());
        }
        else
        {
            ParagraphIndents indents;
            if ((indents = ParagraphIndents.of(paragraph)).hasFirstLineOffset())
            {
                writer.writeAttribute("TextIndent", ListFormatHelper.formatLength(indents.getFirstLineOffset(), "pt"));
            }
        }

        writeShading(writer, paragraphFormat.getShading());

        if (!checkOnlyUsedAttributes)
        {
            writeBorders(writer, paragraphFormat.getFrameProperties().getLeftBorder(), paragraphFormat.getFrameProperties().getTopBorder(), paragraphFormat.getFrameProperties().getRightBorder(), paragraphFormat.getFrameProperties().getBottomBorder());
        }

        writeBidi(writer, paragraphFormat.getBidi());
    }

    static int shiftByFlag(int value, boolean flag)
    {
        // Adds 251658240 when flag is true and subtracts it when false, so 0 becomes 251658240 or
        // -251658240. Int arithmetic wraps silently when the result leaves the int range.
        return value - (flag ? -251658240 : 251658240);
    }
}
