/*
 * Converts OpenDocument style attributes into a DrawingStyle that the drawing code can use.
 * applyStyles is the entry point. It reads each attribute from the collection and converts it with
 * the package-private helpers: parseLength for numbers with units, parseArgbColor for hex colours,
 * and the three keyword mappers for fill, gradient and stroke kinds. The mappers share one
 * KeywordIndex, so each switch case number is a position in that list. When a fill names an image
 * or a gradient, the OdfDocument is searched for the element whose draw:name matches, and that
 * element is converted into an ImageFill or a GradientFill.
 */
package com.belvovio.signature.internal.opendocument.formulas;

import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DrawingStyle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.GradientFill;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ImageShape;
import com.belvovio.signature.internal.core.shared.drawing.internal.environment.IntegerConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.shared.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.shared.drawing.internal.fills.ImageFill;
import com.belvovio.signature.internal.core.shared.drawing.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.core.shared.drawing.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ImageImporter;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.core.shared.drawing.internal.parsing.FloatParser;
import com.belvovio.signature.internal.core.shared.drawing.internal.xml.XmlAttributeCollection;
import com.belvovio.signature.internal.core.shared.drawing.internal.xmldom.XmlAttributeNode;

public class OdStyleConverter
{
    /**
     * Every switch in this class matches on a position in this list, so inserting or reordering an
     * entry shifts the meaning of those case numbers (for example, 0 is "solid" and 21 is
     * "bottom").
     */
    private static final KeywordIndex keywords = new KeywordIndex(
            "solid", "hatch", "gradient", "image",
            "bitmap", "none", "axial", "ellipsoid",
            "linear", "radial", "rectangle", "square",
            "dash", "center", "justify", "end",
            "right", "start", "left", "middle",
            "top", "bottom"
    );

    /**
     * Builds an ARGB int whose top byte is the opacity scaled from 0..100 to 0..255. Callers pass
     * 255 to mean full opacity, and the clamp below turns it into 100, which gives alpha 255.
     */
    static int parseArgbColor(String s, int opacityInPerc, int defaultColor)
    {
        // The opacity is clamped into 0..100 so that the shifted alpha always fits in one byte.
        if (opacityInPerc < 0)
            opacityInPerc = 0;

        if (opacityInPerc > 100)
            opacityInPerc = 100;

        // For example, 40 percent gives round(40 * 2.55) = 102 as the alpha byte.
        int intOpacity = (TypeHelper.toInt(MathUtils.round(opacityInPerc * 2.55)));

        // The "#" prefix becomes "0x" before the base-16 parse, and the alpha byte is ORed above
        // the parsed RGB.
        try
        {
            return intOpacity << 24 | IntegerConverter.toInt32(
                    StringHelper.replace(s, "#", "0x"), 16);
        }
        catch (RuntimeException ignored)
        {
        }

        // Any RuntimeException from the parse, such as a malformed colour, falls through to here,
        // so the caller's default colour (often the current one) is kept.
        return defaultColor;
    }

    /**
     * Removes every occurrence of unitStr and then parses what remains as a float. For example,
     * "2.5cm" with unit "cm" gives 2.5. A value in another unit, such as "3mm", fails to parse and
     * returns defaultValue.
     */
    static float parseLength(String valueStr, String unitStr, float defaultValue)
    {
        if (!StringHelper.isNullOrEmpty(unitStr))
        {
            valueStr = StringHelper.replace(valueStr, unitStr, StringHelper.EMPTY);
        }

        float[] out4 = new float[]
        {
            0
        };

        // tryParse writes its result into the one-element array, and the returned flag says
        // whether that result can be used.
        boolean tmp = !FloatParser.tryParse(valueStr, out4);

        float value = out4[0];

        if (tmp)
        {
            return defaultValue;
        }

        return value;
    }

    /**
     * Maps a draw:fill keyword to a brush style code: solid gives 0, hatch 2, gradient 10, image
     * or bitmap 5, and none 0. Unlike toPenStyle, the input is not lowercased first.
     */
    static int toBrushStyle(String ss, int defaultValue)
    {
        switch (keywords.indexOf(ss))
        {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 10;
            case 4:
            case 3:
                return 5;
            case 5:
                return 0;
            // For an unrecognised keyword the current style is kept, except that a current style
            // of 5 is replaced with 1.
            default:
                return defaultValue != 5
                        ? defaultValue
                        : 1;
        }
    }

    /**
     * Maps the six gradient keywords, axial through square, to codes 0..5. applyStyles passes 6 as
     * the default, so a result of 6 means the keyword was not recognised.
     */
    static int toGradientStyle(String ss, int defaultValue)
    {
        switch (keywords.indexOf(ss))
        {
            case 6:
                return 0;
            case 7:
                return 1;
            case 8:
                return 2;
            case 9:
                return 3;
            case 10:
                return 4;
            case 11:
                return 5;

            default:
                return defaultValue;
        }
    }

    /**
     * Maps a draw:stroke keyword to a pen style code, ignoring case: solid gives 0, dash 1, and
     * none 5. Any other keyword keeps defaultValue.
     */
    static int toPenStyle(String ss, int defaultValue)
    {
        switch (keywords.indexOf(StringHelper.toLower(ss)))
        {
            case 0:
                return 0;
            case 12:
                return 1;
            case 5:
                return 5;

            default:
                return defaultValue;
        }
    }

    /**
     * Returns a new style, so styleOld is never changed. Any attribute that is absent leaves the
     * value copied from styleOld, or the DrawingStyle default, untouched. odfDocument is only used
     * when the fill refers to a named image or gradient.
     */
    public static DrawingStyle applyStyles(XmlAttributeCollection styleAttributes, DrawingStyle styleOld, 
            OdfDocument odfDocument)
    {
        DrawingStyle outStyle = styleOld == null
                ? new DrawingStyle()
                : styleOld.deepCopy();

        // With no attributes the copy is returned as it is, so callers always get an instance that
        // is independent of styleOld.
        if (styleAttributes == null)
        {
            return outStyle;
        }

        // Every attribute is read once up front. The blocks that follow only apply the values that
        // are present and non-blank.
        String AdrawFillColor = SvgTransformParser.getAttributeValue(styleAttributes, "draw:fill-color");
        String AdrawFill = SvgTransformParser.getAttributeValue(styleAttributes, "draw:fill");
        String AdrawStroke = SvgTransformParser.getAttributeValue(styleAttributes, "draw:stroke");
        String AsvgStrokeColor = SvgTransformParser.getAttributeValue(styleAttributes, "svg:stroke-color");
        String AfoFontSize = SvgTransformParser.getAttributeValue(styleAttributes, "fo:font-size");
        String AfoFontWeight = SvgTransformParser.getAttributeValue(styleAttributes, "fo:font-weight");

        String AstyleFontName = SvgTransformParser.getAttributeValue(styleAttributes, "style:font-name");
        String AfoFontFamily = SvgTransformParser.getAttributeValue(styleAttributes, "fo:font-family");
        String AfoFontStyle = SvgTransformParser.getAttributeValue(styleAttributes, "fo:font-style");
        String AfoColor = SvgTransformParser.getAttributeValue(styleAttributes, "fo:color");

        String AstyleTextLineThroughType = SvgTransformParser.getAttributeValue(styleAttributes, "style:text-line-through-type");

        String AstyleTextAlign = SvgTransformParser.getAttributeValue(styleAttributes, "fo:text-align");
        String AfoLineHeight = SvgTransformParser.getAttributeValue(styleAttributes, "fo:line-height");

        String AstyleTextVAlign = SvgTransformParser.getAttributeValue(styleAttributes, "draw:textarea-vertical-align");
        String AstyleTextHAlign = SvgTransformParser.getAttributeValue(styleAttributes, "draw:textarea-horizontal-align");

        String AspaceBefore = SvgTransformParser.getAttributeValue(styleAttributes, "text:space-before");

        String AdrawMarkerStartWidth = SvgTransformParser.getAttributeValue(styleAttributes, "draw:marker-start-width");
        String AdrawMarkerEndWidth = SvgTransformParser.getAttributeValue(styleAttributes, "draw:marker-end-width");

        String AfoPaddingTop = SvgTransformParser.getAttributeValue(styleAttributes, "fo:padding-top");
        String AfoPaddingRight = SvgTransformParser.getAttributeValue(styleAttributes, "fo:padding-right");
        String AfoPaddingBottom = SvgTransformParser.getAttributeValue(styleAttributes, "fo:padding-bottom");
        String AfoPaddingLeft = SvgTransformParser.getAttributeValue(styleAttributes, "fo:padding-left");
        String AfoMarginBottom = SvgTransformParser.getAttributeValue(styleAttributes, "fo:margin-bottom");
        String AfoMarginTop = SvgTransformParser.getAttributeValue(styleAttributes, "fo:margin-top");

        String AstartGuide = SvgTransformParser.getAttributeValue(styleAttributes, "draw:start-guide");
        String AendGuide = SvgTransformParser.getAttributeValue(styleAttributes, "draw:end-guide");
        String AlineDistance = SvgTransformParser.getAttributeValue(styleAttributes, "draw:line-distance");
        String AstylePosition = SvgTransformParser.getAttributeValue(styleAttributes, "style:position");

        // Each length below follows the same rule. A trimmed non-empty value has "cm" removed, is
        // parsed, and is scaled by 39.4, so "1.5cm" becomes 59.1. A value that fails to parse sets
        // 0 instead of keeping the old value.
        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AstartGuide)))
        {
            outStyle.setStartGuide(parseLength(AstartGuide, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AendGuide)))
        {
            outStyle.setEndGuide(parseLength(AendGuide, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AlineDistance)))
        {
            outStyle.setMeasureLineDistance(parseLength(AlineDistance, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoPaddingTop)))
        {
            outStyle.setPaddingTop(parseLength(AfoPaddingTop, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoPaddingLeft)))
        {
            outStyle.setPaddingLeft(parseLength(AfoPaddingLeft, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoPaddingRight)))
        {
            outStyle.setPaddingRight(parseLength(AfoPaddingRight, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoPaddingBottom)))
        {
            outStyle.setPaddingBottom(parseLength(AfoPaddingBottom, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoMarginBottom)))
        {
            outStyle.setMarginBottom(parseLength(AfoMarginBottom, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AfoMarginTop)))
        {
            outStyle.setMarginTop(parseLength(AfoMarginTop, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AdrawMarkerStartWidth)))
        {
            outStyle.setStartMarkerWidth(parseLength(AdrawMarkerStartWidth, "cm", 0f) * 39.4f);
        }

        if (!StringHelper.isNullOrEmpty(StringHelper.trim(AdrawMarkerEndWidth)))
        {
            outStyle.setEndMarkerWidth(parseLength(AdrawMarkerEndWidth, "cm", 0f) * 39.4f);
        }

        // When fo:text-align is blank, draw:textarea-horizontal-align is used instead, so both
        // feed the same keyword switch further down.
        if (StringHelper.isNullOrEmpty(StringHelper.trim(AstyleTextAlign)))
        {
            AstyleTextAlign = AstyleTextHAlign;
        }

        String AopacityStr = SvgTransformParser.getAttributeValue(styleAttributes, "draw:opacity");

        // length of the unit suffix: "%" or a two-letter unit
        int delta = StringHelper.endsWith(AfoFontSize, "%") ? 1 : 2;

        // "12pt" becomes 12, and the height is set to round(1.333 * 12) = 16. "150%" becomes 150
        // and scales the current height, so 20 becomes 30. A value no longer than its suffix is
        // ignored.
        if (!StringHelper.isNullOrEmpty(AfoFontSize)
                && AfoFontSize.length() > delta)
        {
            String fontSizeStr = StringHelper.substring(AfoFontSize, 0, AfoFontSize.length() - delta);

            float fontSizeInch = parseLength(fontSizeStr, StringHelper.EMPTY, 0f);

            // parseLength returns 0 on failure, which passes this test, so an unparsable size sets
            // the height to 0 or scales it to 0.
            if (fontSizeInch > -1f)
            {
                if (delta == 2)
                {
                    outStyle.getFont().setHeight(TypeHelper.toInt(MathUtils.round(1.333f * fontSizeInch)));
                }
                else
                {
                    outStyle.getFont().setHeight(TypeHelper.toInt(MathUtils.round(outStyle.getFont().getHeight() / 100f * fontSizeInch)));
                }
            }
        }

        // opacity is also the percentage used for the fill colour further down. Without a
        // draw:opacity value it stays 255, which parseArgbColor clamps to full alpha.
        int opacity = 255;

        outStyle.setOpacity(255);

        // Before the check, the style's opacity is reset to 255, so an inherited opacity is not
        // carried over.
        if (AopacityStr.length() > 1)
        {
            AopacityStr = StringHelper.replace(AopacityStr, "%", StringHelper.EMPTY);

            int[] out3 = new int[]
            {
                opacity
            };

            boolean tmp3 = NumberFormatter.tryParse(AopacityStr, out3);

            // opacity takes whatever out3 holds after the call. The style's opacity is only set
            // when the parse succeeded. For example, "80%" gives 80, and the fill alpha later
            // becomes round(80 * 2.55) = 204.
            opacity = out3[0];

            if (tmp3)
            {
                outStyle.setOpacity(opacity);
            }
        }

        if (!StringHelper.isNullOrEmpty(AstyleFontName))
        {
            outStyle.getFont().setFacename(AstyleFontName);
        }

        // fo:font-family is applied after style:font-name, so it wins when both are present.
        // Single quotes around family names are removed.
        if (!StringHelper.isNullOrEmpty(AfoFontFamily))
        {
            outStyle.getFont().setFacename(StringHelper.replace(AfoFontFamily, "'", StringHelper.EMPTY));
        }

        BrushObject brush = outStyle.getBrush();

        // The current brush style is the fallback, so a missing or unknown draw:fill keeps the
        // inherited kind (apart from the 5-to-1 rule in toBrushStyle).
        brush.setBrushStyle(toBrushStyle(AdrawFill, brush.getBrushStyle()));

        // Style 5 comes from an image or bitmap fill. The named fill image is looked up by its
        // draw:name and imported through a temporary ImageShape.
        if (brush.getBrushStyle() == 5)
        {
            XmlAttributeNode image
                    = odfDocument.findElementByAttribute("draw:name", SvgTransformParser.getAttributeValue(styleAttributes, "draw:fill-image-name"));

            if (image != null)
            {
                ImageImporter importer = new ImageImporter();
                ImageShape shape = new ImageShape(null);

                importer.importImage(odfDocument, shape, image);

                // ImageFill is only attached when the import produced an image. Otherwise the
                // brush keeps style 5 and has no extra fill.
                if (shape.getImage() != null)
                {
                    ImageFill fill = new ImageFill();
                    outStyle.setExtra(fill);
                    fill.setImage(shape.getImage());
                }
            }
        }

        // Style 10 comes from a gradient fill. The gradient's own element supplies its style,
        // colours and angle.
        if (brush.getBrushStyle() == 10)
        {
            XmlAttributeNode gradNode
                    = odfDocument.findElementByAttribute("draw:name", SvgTransformParser.getAttributeValue(styleAttributes, "draw:fill-gradient-name"));

            if (gradNode != null)
            {
                GradientFill info = new GradientFill();

                info.setGradientStyle(toGradientStyle(SvgTransformParser.getAttributeValue(gradNode.getAttributes(), "draw:style"),
                        6
                ));

                // An unrecognised gradient style stays at the sentinel value 6, and no gradient is
                // attached.
                if (info.getGradientStyle() != 6)
                {
                    // Gradient colours are always fully opaque. A colour that cannot be parsed
                    // becomes 0.
                    info.setStartColor(parseArgbColor(
                            SvgTransformParser.getAttributeValue(gradNode.getAttributes(), "draw:start-color"),
                            255,
                            0
                    ));

                    info.setEndColor(parseArgbColor(
                            SvgTransformParser.getAttributeValue(gradNode.getAttributes(), "draw:end-color"),
                            255,
                            0
                    ));

                    // The angle is 90 plus draw:angle divided by 10, so "450" gives 135.
                    info.setAngle(90f + SvgTransformParser.getFloatAttribute(gradNode.getAttributes(),
                            "draw:angle",
                            StringHelper.EMPTY) / 10f);

                    outStyle.setGradient(info);
                }
            }
        }

        // A "none" fill in any letter case clears the brush colour to 0. Otherwise draw:fill-color
        // is parsed with the draw:opacity percentage, and the current colour is kept if the parse
        // fails.
        brush.setArgb32ColorRef("none".equals(StringHelper.toLower(AdrawFill))
                ? 0
                : parseArgbColor(
                        AdrawFillColor,
                        opacity,
                        brush.getArgb32ColorRef()
                ));

        outStyle.getPen().setPenStyle(toPenStyle(AdrawStroke, outStyle.getPen().getPenStyle()));

        // A pen style of 5 (stroke "none") zeroes the pen colour. Otherwise svg:stroke-color is
        // applied with full alpha.
        outStyle.getPen().setArgb32ColorRef(
                outStyle.getPen().getPenStyle() == 5
                        ? 0
                        : parseArgbColor(
                                AsvgStrokeColor, 255, outStyle.getPen().getArgb32ColorRef()));

        // Only the exact value "single" turns strikeout on, and any other non-empty value turns it
        // off. The weight and italic checks below work the same way: "bold" gives 700 and anything
        // else 400, while "italic" gives 1 and anything else 0.
        if (!StringHelper.isNullOrEmpty(AstyleTextLineThroughType))
        {
            outStyle.getFont().setStrikeout(
                    (byte) ("single".equals(AstyleTextLineThroughType) ? 1 : 0));
        }

        if (!StringHelper.isNullOrEmpty(AfoFontWeight))
        {
            outStyle.getFont().setWeight(
                    "bold".equals(AfoFontWeight) ? 700 : 400);
        }

        if (!StringHelper.isNullOrEmpty(AfoFontStyle))
        {
            outStyle.getFont().setItalic(
                    (byte) ("italic".equals(AfoFontStyle) ? 1 : 0));
        }

        if (!StringHelper.isNullOrEmpty(AfoColor))
        {
            outStyle.setTextColor(
                    parseArgbColor(AfoColor, 255, outStyle.getTextColor()));
        }

        // The alignment keyword is matched without lowercasing. The bits are ORed into the
        // existing alignment and never cleared, so bits inherited from styleOld stay set.
        if (!StringHelper.isNullOrEmpty(AstyleTextAlign))
        {
            switch (keywords.indexOf(AstyleTextAlign))
            {
                // Both center and justify add bits 6 and reset the style position to 0.
                case 13:
                case 14:
                {
                    outStyle.setTextAlign(outStyle.getTextAlign() | 6);
                    outStyle.setStylePosition(0f);
                    break;
                }
                case 15:
                case 16:
                {
                    outStyle.setTextAlign(outStyle.getTextAlign() | 2);
                    outStyle.setStylePosition(0f);
                    break;
                }
                // start and left add no bits. Only these two read text:space-before, with "cm"
                // removed and scaled by 39.4, and style:position. An unparsable space-before
                // leaves the old value.
                case 17:
                case 18:
                {
                    outStyle.setTextAlign(outStyle.getTextAlign() | 0);
                    if (!StringHelper.isNullOrEmpty(StringHelper.trim(AspaceBefore)))
                    {
                        float[] out7 = new float[]
                        {
                            0
                        };

                        boolean tmp7 = FloatParser.tryParse(
                                StringHelper.replace(AspaceBefore, "cm", StringHelper.EMPTY),
                                out7
                        );

                        float spaceInCm = out7[0];

                        if (tmp7)
                        {
                            outStyle.setSpaceBefore(spaceInCm * 39.4f);
                        }
                    }
                    if (!StringHelper.isNullOrEmpty(StringHelper.trim(AstylePosition)))
                    {
                        outStyle.setStylePosition(
                                parseLength(AstylePosition, "cm", 0f) * 39.4f);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // The vertical alignment is also ORed in: middle adds 0x18, top adds nothing, and bottom
        // adds 8.
        if (!StringHelper.isNullOrEmpty(AstyleTextVAlign))
        {
            switch (keywords.indexOf(AstyleTextVAlign))
            {
                case 19:
                {
                    outStyle.setTextAlign(
                            outStyle.getTextAlign() | 0x18);
                    break;
                }
                case 20:
                {
                    outStyle.setTextAlign(
                            outStyle.getTextAlign() | 0);
                    break;
                }
                case 21:
                {
                    outStyle.setTextAlign(
                            outStyle.getTextAlign() | 8);
                    break;
                }
                default:
                    break;
            }
        }

        // The "%" is removed and the rest truncated to an int, so "115%" gives 115. A value that
        // fails to parse, such as one in "cm", gives 100.
        if (!StringHelper.isNullOrEmpty(AfoLineHeight) && AfoLineHeight.length() > 1)
        {
            outStyle.setLineHeight(TypeHelper.toInt(
                    parseLength(AfoLineHeight, "%", 100f)
            ));
        }

        return outStyle;
    }
}
