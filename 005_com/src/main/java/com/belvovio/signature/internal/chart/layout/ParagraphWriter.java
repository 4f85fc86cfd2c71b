/*
 * Writes one presentation paragraph as an ODF paragraph element, together with the automatic
 * styles it needs. writeParagraph either nests list items down to the paragraph depth and creates
 * the paragraph in the innermost item, or creates it through the caller's delegate. It then
 * registers a paragraph style holding alignment, indents, margins and line height. For a list
 * paragraph, a list style gets one level style chosen by bullet type: a character, a number or a
 * picture. Each text portion is finally passed to TextStyleBuilder, which adds it to the element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.odf.ElementFactory;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListItemElement;
import com.belvovio.signature.internal.odf.text.ListLevelProperties;
import com.belvovio.signature.internal.chart.layout.impl.odf.ListLevelStyleBullet;
import com.belvovio.signature.internal.odf.text.ListLevelStyleImage;
import com.belvovio.signature.internal.odf.text.ListLevelStyleNumber;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.chart.layout.impl.odf.ParagraphElement;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.StyleParagraphProperties;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import java.util.Iterator;

class ParagraphWriter
{
    /**
     * Both paragraph and the delegate must be non-null, even on the list path where the delegate
     * is not used. styles is used on every path, so it must also be non-null. A non-null list
     * selects list output.
     */
    public static void writeParagraph(Paragraph paragraph, TextShape shape, ListElement list, ElementFactory.CreatorDelegate addPElementDelegate, OdpStyleRegistry styles)
    {
        if (paragraph == null)
        {
            throw new ArgumentNullException("paragraph");
        }
        else if (addPElementDelegate == null)
        {
            throw new ArgumentNullException("addPElementDelegate");
        }
        else
        {
            // Formatting values are read from this copy. A NaN in any of them means unset, and the
            // matching attribute is left out.
            ParagraphFormatSnapshot format = (ParagraphFormatSnapshot)paragraph.createCopy();
            ParagraphElement element;
            ListLevelProperties levelProperties = null;
            if (list != null)
            {
                // Depth 0 is written as level 1, and a depth of 3 nests three lists.
                short depth = paragraph.getContent().getDepth() == 0 ? 1 : paragraph.getContent().getDepth();
                // A one-element array serves as an out-parameter. Only the bullet style fills it,
                // so for number and picture bullets levelProperties stays null and the list indent
                // step below writes nothing.
                ListLevelProperties[] levelPropertiesOut = new ListLevelProperties[]{levelProperties};
                ListStyle listStyle = createListStyle(paragraph, depth, styles, levelPropertiesOut);
                levelProperties = levelPropertiesOut[0];
                ListItemElement item = buildListLevel(depth, list, listStyle);
                element = (ParagraphElement)item.getElementFactory().createPosition("p").asElement();
            }
            else
            {
                element = (ParagraphElement)addPElementDelegate.createPosition("p").asElement();
            }

            // Every paragraph gets a new style with prefix P. Alignment is mapped through
            // intToIntTable before it is written.
            StyleElement style = styles.addTextStyle("P", 2);
            element.setStyleName(style.getStyleName());
            StyleParagraphProperties properties = (StyleParagraphProperties)style.getPropertiesHandler().createPosition("paragraph-properties").asElement();
            properties.setTextAlign(NumberMappingTables.intToIntTable.get_Item(format.getAlignment()).intValue());
            if (list == null)
            {
                applyParagraphIndent(format, properties);
            }
            else
            {
                // In a list, indent and space-before go onto the level properties instead of the
                // paragraph's margins.
                applyListIndentAndSpacing(format, levelProperties);
            }

            if (!DoubleUtil.isNaN(format.getMarginRight()))
            {
                properties.setMarginRight(CssValueParser.formatCentimeters(format.getMarginRight()));
            }

            if (!DoubleUtil.isNaN(format.getSpaceAfter()))
            {
                // The sign is flipped: a spaceAfter of -6 becomes a bottom margin formatted from
                // 6.
                properties.setMarginBottom(CssValueParser.formatCentimeters(format.getSpaceAfter() * -1.0F));
            }

            if (!DoubleUtil.isNaN(format.getSpaceWithin()))
            {
                // spaceWithin is converted by castFromFloat and written as an integer percent.
                properties.setLineHeight(CssValueParser.formatPercentInt(TypeHelper.castFromFloat(format.getSpaceWithin(), 13)));
            }

            Iterator portions = paragraph.getPortions().iterator();

            // Portions are written in order after the style is complete, each through
            // TextStyleBuilder.
            while (portions.hasNext())
            {
                TextPortion portion = (TextPortion)portions.next();
                TextStyleBuilder.buildTextProperties(portion, shape, element, styles);
            }

        }
    }

    /**
     * The negated indent becomes the minimum label width, so an indent of -20 gives 20.
     * Space-before is written unchanged here, whereas the margin-top of plain paragraphs is
     * negated.
     */
    private static void applyListIndentAndSpacing(ParagraphFormatSnapshot format, ListLevelProperties levelProperties)
    {
        if (levelProperties != null)
        {
            if (!DoubleUtil.isNaN(format.getIndent()))
            {
                levelProperties.setMinLabelWidth(CssValueParser.formatCentimeters(format.getIndent() * -1.0F));
            }

            if (!DoubleUtil.isNaN(format.getSpaceBefore()))
            {
                levelProperties.setSpaceBefore(CssValueParser.formatCentimeters(format.getSpaceBefore()));
            }

        }
    }

    /**
     * Indent and left margin are written as given, while space-before is negated into margin-top.
     */
    private static void applyParagraphIndent(ParagraphFormatSnapshot format, StyleParagraphProperties properties)
    {
        if (!DoubleUtil.isNaN(format.getIndent()))
        {
            properties.setTextIndent(CssValueParser.formatCentimeters(format.getIndent()));
        }

        if (!DoubleUtil.isNaN(format.getMarginLeft()))
        {
            properties.setMarginLeft(CssValueParser.formatCentimeters(format.getMarginLeft()));
        }

        if (!DoubleUtil.isNaN(format.getSpaceBefore()))
        {
            properties.setMarginTop(CssValueParser.formatCentimeters(format.getSpaceBefore() * -1.0F));
        }

    }

    // Nests lists until the requested depth is reached and returns the innermost list item.
    static ListItemElement buildListLevel(int depth, ListElement list, ListStyle listStyle)
    {
        // Each nested list gets the same style name. For example, depth 3 yields list, item, list,
        // item, list, item and returns the last item.
        list.setStyleName(listStyle.getStyleName());
        ListItemElement item = list.getAddItemDelegate().createListItem();
        if (depth > 1)
        {
            ListElement nestedList = (ListElement)item.getElementFactory().createPosition("list").asElement();
            return buildListLevel(depth - 1, nestedList, listStyle);
        }
        else
        {
            return item;
        }
    }

    /**
     * Bullet type 1 adds a character level style, 2 a number style and 3 a picture style. Any
     * other type leaves the registered L style with no level style. The out slot is set to null
     * first, so only the character case returns properties.
     */
    private static ListStyle createListStyle(Paragraph paragraph, int level, OdpStyleRegistry styles, ListLevelProperties[] levelPropertiesOut)
    {
        levelPropertiesOut[0] = null;
        ListStyle listStyle = styles.addListStyle("L");
        switch (paragraph.getContent().getBullet().getType())
        {
            case 1:
                levelPropertiesOut[0] = addBulletStyle(paragraph, level, listStyle);
                break;
            case 2:
                addNumberStyle(paragraph, level, listStyle);
                break;
            case 3:
                addImageStyle(paragraph, level, listStyle, styles);
        }

        return listStyle;
    }

    private static void applyBulletSize(Paragraph paragraph, TextPropertiesElement textProperties)
    {
        if (paragraph.getPortions() != null && paragraph.getPortions().getCount() != 0)
        {
            StyledPortion firstPortion = (StyledPortion)paragraph.getPortions().getPortion(0).getParagraphFormat();
            float fontHeight = firstPortion.getNumberingHolder().getFontHeight();
            // The bullet height divided by 3.125 is expressed as a percent of the first portion's
            // font height. A height of 125 gives 40, and with a font height of 20 the size is 40 /
            // 0.2 = 200 percent. Without portions, the raw bullet height is used as the percent.
            float bulletHeight = (float)(paragraph.getContent().getBullet().getHeight() / 3.125);
            textProperties.setFontSize(CssValueParser.formatPercent(bulletHeight / (fontHeight / 100.0F)));
        }
        else
        {
            textProperties.setFontSize(CssValueParser.formatPercent(paragraph.getContent().getBullet().getHeight()));
        }

    }

    private static ListLevelProperties addBulletStyle(Paragraph paragraph, int level, ListStyle listStyle)
    {
        // The level is masked to a non-negative 32-bit value before setLevel. The bullet
        // character, font and color all come from the tabs frame of the content.
        ListLevelStyleBullet bulletStyle = (ListLevelStyleBullet)listStyle.getAddLevelStylesDelegate().createPosition("list-level-style-bullet").asElement();
        ParagraphFormat bulletFormat = ((ParagraphFormat6)paragraph.getContent()).getTabs();
        bulletStyle.setLevel(level & 4294967295L);
        bulletStyle.setBulletChar(bulletFormat.getFrame().getChar());
        ListLevelProperties levelProperties = bulletStyle.getListLevelPropertiesProvider().createListLevelProperties();
        TextPropertiesElement textProperties = bulletStyle.getTextPropertiesProvider().createTextProperties();
        applyBulletSize(paragraph, textProperties);
        // The font family is set only when the hard-font flag is 1 and the name is non-empty. A
        // name beginning with '+' is replaced by resolveFontName, using the section fill's color
        // format. The result is wrapped in single quotes.
        if (paragraph.getContent().getBullet().isBulletHardFont() == 1 && bulletFormat.getFrame().getBulletFont().getFontName().length() > 0)
        {
            textProperties.setFontFamily(bulletFormat.getFrame().getBulletFont().getFontName().charAt(0) != '+' ? StringUtils.concatAll("'", bulletFormat.getFrame().getBulletFont().getFontName(), "'") : StringUtils.concatAll("'", bulletFormat.getFrame().getBulletFont().resolveFontName(paragraph.getSectionInfo().getFillFormat().getColorFormat()), "'"));
        }

        // The color is written only when the hard-color flag is 1, as a hex string built from a
        // copy of the frame color.
        if (paragraph.getContent().getBullet().isBulletHardColor() == 1)
        {
            textProperties.setColor(CssValueParser.toHexString(ArgbColor.fromColor(bulletFormat.getFrame().getColor()).copyOf()));
        }

        // Returned so that writeParagraph can apply indent and space-before to it.
        return levelProperties;
    }

    private static void addNumberStyle(Paragraph paragraph, int level, ListStyle listStyle)
    {
        // The text level goes through castFromInt. Each style code maps to a prefix, format and
        // suffix; for example, 4 gives (i) and 9 gives a).
        ListLevelStyleNumber numberStyle = (ListLevelStyleNumber)listStyle.getAddLevelStylesDelegate().createPosition("list-level-style-number").asElement();
        numberStyle.setTextLevel(TypeHelper.castFromInt(level, 9));
        switch (paragraph.getContent().getBullet().getNumberedBulletStyle())
        {
            case 0:
                numberStyle.setSuffix(".");
                numberStyle.setNumFormat("a");
                break;
            case 1:
                numberStyle.setSuffix(".");
                numberStyle.setNumFormat("A");
                break;
            case 2:
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("1");
                break;
            case 3:
            // Codes 3 and 29 both give 1. with a dot. Code 28 gives a plain 1 with no suffix. Code
            // 13 and any other unlisted code get an empty format.
            case 29:
                numberStyle.setSuffix(".");
                numberStyle.setNumFormat("1");
                break;
            case 4:
                numberStyle.setPrefix("(");
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("i");
                break;
            case 5:
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("i");
                break;
            case 6:
                numberStyle.setSuffix(".");
                numberStyle.setNumFormat("i");
                break;
            case 7:
                numberStyle.setSuffix(".");
                numberStyle.setNumFormat("I");
                break;
            case 8:
                numberStyle.setPrefix("(");
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("a");
                break;
            case 9:
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("a");
                break;
            case 10:
                numberStyle.setPrefix("(");
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("A");
                break;
            case 11:
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("A");
                break;
            case 12:
                numberStyle.setPrefix("(");
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("1");
                break;
            case 14:
                numberStyle.setPrefix("(");
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("I");
                break;
            case 15:
                numberStyle.setSuffix(")");
                numberStyle.setNumFormat("I");
                break;
            case 28:
                numberStyle.setNumFormat("1");
                break;
            default:
                numberStyle.setNumFormat("");
        }

        ListLevelProperties levelProperties = numberStyle.getListLevelPropertiesDelegate().createListLevelProperties();
        // Space-before is the sum of indent and left margin, written only when both are set: an
        // indent of -20 and a margin of 30 give 10. The minimum label width is the negated indent.
        if (!DoubleUtil.isNaN(paragraph.getContent().getIndent()) && !DoubleUtil.isNaN(paragraph.getContent().getMarginLeft()))
        {
            levelProperties.setSpaceBefore(CssValueParser.formatCentimeters(paragraph.getContent().getIndent() + paragraph.getContent().getMarginLeft()));
        }

        if (!DoubleUtil.isNaN(paragraph.getContent().getIndent()))
        {
            levelProperties.setMinLabelWidth(CssValueParser.formatCentimeters(paragraph.getContent().getIndent() * -1.0F));
        }

        TextPropertiesElement textProperties = numberStyle.getTextPropertiesDelegate().createTextProperties();
        // The font size here is the raw bullet height as a percent, not scaled by font height as
        // for character bullets. The font-family rule matches addBulletStyle but reads the
        // bullet's own font.
        textProperties.setFontSize(CssValueParser.formatPercent(paragraph.getContent().getBullet().getHeight()));
        if (paragraph.getContent().getBullet().isBulletHardFont() == 1 && paragraph.getContent().getBullet().getBulletFont().getFontName().length() > 0)
        {
            textProperties.setFontFamily(paragraph.getContent().getBullet().getBulletFont().getFontName().charAt(0) != '+' ? StringUtils.concatAll("'", paragraph.getContent().getBullet().getBulletFont().getFontName(), "'") : StringUtils.concatAll("'", paragraph.getContent().getBullet().getBulletFont().resolveFontName(paragraph.getSectionInfo().getFillFormat().getColorFormat()), "'"));
        }

    }

    private static void addImageStyle(Paragraph paragraph, int level, ListStyle listStyle, OdpStyleRegistry styles)
    {
        BulletProperties bullet = (BulletProperties)paragraph.getContent().getBullet();
        // Without a picture nothing is added, which leaves the list style with no level style.
        if (bullet.getBulletTextFormat() != null && bullet.getBulletTextFormat().getImage() != null)
        {
            PictureData picture = bullet.getBulletTextFormat().getImage();
            ListLevelStyleImage imageStyle = (ListLevelStyleImage)listStyle.getAddLevelStylesDelegate().createPosition("list-level-style-image").asElement();
            imageStyle.setTextLevel(TypeHelper.castFromInt(level, 9));
            imageStyle.setType(1);
            imageStyle.setShow(1);
            imageStyle.setActuate(1);
            // The picture is registered with the style registry's owner, and the returned
            // reference becomes the link.
            imageStyle.setHref(styles.getOwner().registerImage(picture));
            ListLevelProperties levelProperties = imageStyle.getListLevelPropertiesDelegate().createListLevelProperties();
            levelProperties.setVerticalPos(2);
            levelProperties.setVerticalRel(8);
            // The label box takes the picture's width and height.
            levelProperties.setWidth(CssValueParser.formatCentimeters(picture.getWidth()));
            levelProperties.setHeight(CssValueParser.formatCentimeters(picture.getHeight()));
        }
    }
}
