/*
 * Turns one level of an ODF list style into bullet and indent settings on a paragraph format.
 * applyListLevel sets the depth from the 1-based level. It then finds the level entry whose own
 * level number matches and handles it according to its element name. Number entries become a
 * numbered bullet code built from prefix, format and suffix. Bullet entries set a bullet character
 * and paragraph indents. Image entries look up a picture by its href. Number and bullet entries
 * also copy the level's font size, font family and color onto the bullet. An unknown element name,
 * or a style with no entry for the requested level, throws ArgumentOutOfRangeException2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.odf.text.ListLevelProperties;
import com.belvovio.signature.internal.odf.text.ListLevelStyleElement;
import com.belvovio.signature.internal.odf.text.ListLevelStyleImage;
import com.belvovio.signature.internal.odf.text.ListLevelStyleNumber;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;

class ListStyleConverter {
    private final static String[] listStyleNames =
            new String[]{
                    "list-level-style-number", "list-level-style-bullet", "list-level-style-image"
            };

    /**
     * listLevel is 1-based. For example, level 3 gives depth 2, so the style needs at least 3
     * level entries before any bullet is applied. With fewer entries, only the depth changes.
     */
    public static void applyListLevel(ParagraphFormat4 toParagraph, ParagraphItemCollection paragraphContext,
                                      ListStyle listStyle, int listLevel, PresentationContext presentationContext) {
        toParagraph.setDepth((short) (listLevel - 1));

        // This checks only the number of entries. The entry itself is matched by its stored level
        // number, so a style with enough entries but none at this level still throws inside
        // findListStyleElement.
        if (listStyle.getLevelStyles().length > toParagraph.getDepth()) {
            applyListLevelStyle(toParagraph, paragraphContext, listStyle, listLevel, presentationContext);
        }
    }

    private static void applyListLevelStyle(ParagraphFormat4 toParagraph, ParagraphItemCollection paragraphContext,
                                            ListStyle listStyle, int listLevel, PresentationContext presentationContext) {
        // findListStyleElement either returns a matching entry or throws, so listStyleElement is
        // never null below.
        final NamedChoice listStyleElement = findListStyleElement(listStyle, listLevel);

        if ("list-level-style-number".equals(listStyleElement.getName())) {
            final ListLevelStyleNumber listLevelStyleNumber =
                    (ListLevelStyleNumber) listStyleElement.asElement();
            applyNumberStyle(toParagraph, listLevelStyleNumber, presentationContext);
            // Number entries get the text properties but no paragraph indent. Only bullet entries
            // go through applyParagraphIndent.
            applyBulletFormat(toParagraph, paragraphContext, listLevelStyleNumber.getTextProperties());
        } else if ("list-level-style-bullet".equals(listStyleElement.getName())) {
            final ListLevelStyleElement listLevelStyleBullet =
                    (ListLevelStyleElement) listStyleElement.asElement();
            applyBulletStyle(toParagraph, listLevelStyleBullet);
            applyBulletFormat(toParagraph, paragraphContext, listLevelStyleBullet.getTextProperties());
            applyParagraphIndent(toParagraph, listLevelStyleBullet.getListLevelProperties(), presentationContext);
        } else if ("list-level-style-image".equals(listStyleElement.getName())) {
            final ListLevelStyleImage listLevelStyleImage =
                    (ListLevelStyleImage) listStyleElement.asElement();
            // Image entries only set the bullet type and picture. Font size, family, color and
            // indent are left as they were.
            applyImageStyle(toParagraph, listLevelStyleImage, presentationContext);
        } else {
            // Reached for any element name other than the three list-level style names.
            throw new ArgumentOutOfRangeException2();
        }
    }

    /**
     * Marks the bullet as numbered and stores a single numbering code derived from the level's
     * prefix, number format and suffix.
     */
    private static void applyNumberStyle(ParagraphFormat4 toParagraph, ListLevelStyleNumber listLevelStyle,
                                         PresentationContext presentationContext) {
        final BulletProperties bullet = (BulletProperties) toParagraph.getBulletHost();

        // Without a number format the bullet is left unchanged
        if (StringUtils.isNullOrEmpty(listLevelStyle.getNumFormat())) {
            return;
        }

        // The same bullet type codes are used across this class: 1 for a character bullet, 2 for a
        // numbered bullet, 3 for an image bullet.
        bullet.setType((byte) 2);

        // Missing prefix, format and suffix are treated as empty strings
        String prefix = listLevelStyle.getPrefix();
        if (prefix == null) prefix = "";
        String prefixCopy = prefix;

        String numFormat = listLevelStyle.getNumFormat();
        if (numFormat == null) numFormat = "";
        String numFormatCopy = numFormat;

        String suffix = listLevelStyle.getSuffix();
        if (suffix == null) suffix = "";

        // getNumberingCode matches exact strings only. For example, prefix "(", format "1" and
        // suffix "." match no row, so the stored code is (byte) -1.
        bullet.setNumberedBulletStyle(getNumberingCode(
                prefixCopy,
                numFormatCopy,
                suffix));
    }

    /**
     * Switches the bullet to a character bullet using the level's bullet character as given.
     */
    private static void applyBulletStyle(ParagraphFormat4 toParagraph, ListLevelStyleElement listLevelStyle) {
        final BulletProperties bullet = (BulletProperties) toParagraph.getBulletHost();

        bullet.setType((byte) 1);
        bullet.setChar(listLevelStyle.getBulletChar());
    }

    /**
     * Switches the bullet to an image bullet. The picture is found by the level's href in the
     * presentation's master styles and document info.
     */
    private static void applyImageStyle(ParagraphFormat4 toParagraph, ListLevelStyleImage listLevelStyle,
                                        PresentationContext presentationContext) {
        final BulletProperties bullet = (BulletProperties) toParagraph.getBulletHost();

        bullet.setType((byte) 3);
        final ImageEntry bitmap = DataUtils.findItemByName(listLevelStyle.getHref(),
                presentationContext.getPresentation().getMasterStyles(),
                presentationContext.getPresentation().getDocumentInfo());
        bullet.getBulletTextFormat().setImage(bitmap);
    }

    /**
     * Applies up to three independent settings: bullet height, bullet font and bullet color. Each
     * one is applied only when its source value has text.
     */
    private static void applyBulletFormat(ParagraphFormat4 toParagraph, ParagraphItemCollection paragraphContext,
                                          TextPropertiesElement listLevelTextProperties) {
        // Sanity check
        if (listLevelTextProperties == null) {
            return;
        }

        // Set the font size
        if (DataUtils.hasText(listLevelTextProperties.getFontSize())
                && !(DataUtils.isPercentage(listLevelTextProperties.getFontSize()))) {
            toParagraph.getBulletHost().setHeight((float) DataUtils.parseLength(
                    listLevelTextProperties.getFontSize()));
        } else // Font size must be calculated differently if the value is in percent
        {
            // A percentage size is applied only when the paragraph has at least one item to scale
            // from. "100%" is skipped, so the bullet keeps its current height.
            if (paragraphContext != null
                    && paragraphContext.getCount() > 0
                    && DataUtils.isPercentage(listLevelTextProperties.getFontSize()) &&
                    !"100%".equals(listLevelTextProperties.getFontSize())) {
                toParagraph.getBulletHost().setHeight(
                        computeBulletHeight(paragraphContext, listLevelTextProperties));
            }
        }

        // Set the font family
        if (DataUtils.hasText(listLevelTextProperties.getFontFamily())) {
            // Single quotes are stripped from the family name. For example, "'My Font'" becomes
            // "My Font".
            final String fontFamily = StringUtils.replaceString(
                    listLevelTextProperties.getFontFamily(), "'", "");
            toParagraph.getBulletHost().setBulletFont(new FontDescriptor(fontFamily));
            // The hard-font flag is set together with the font, and only when a family was given.
            toParagraph.getBulletHost().setBulletHardFont((byte) 1);
        }

        // Set the font color
        if (DataUtils.hasText(listLevelTextProperties.getColor())) {
            ((SolidColorFormat) toParagraph.getBulletHost().getBulletFill()).setColor(
                    DataUtils.parseColor(listLevelTextProperties.getColor()).getColor());
            // The color is written into the bullet fill, which is cast to SolidColorFormat, and
            // the hard-color flag is set with it.
            toParagraph.getBulletHost().setBulletHardColor((byte) 1);
        }
    }

    /**
     * The result is the first portion's font height times the percentage over 100, times 3.125.
     * For example, font height 16 with "150%" gives 16 * 1.5 * 3.125 = 75.
     */
    private static float computeBulletHeight(ParagraphItemCollection paragraphContext, TextPropertiesElement listLevelTextProperties) {
        // Scale the first portion's font height by the list style's percentage
        final EffectiveRunProperties runProperties = ((StyledPortion) paragraphContext.getItem(0).getPortion()).getNumberingHolder();
        final float listProportion = DataUtils.parseIntPercent(listLevelTextProperties.getFontSize());
        return (float) (runProperties.getFontHeight() * (listProportion / 100F) * 3.125);
    }

    /**
     * When both space-before and min-label-width have text, the indent comes from min-label-width
     * and the left margin from space-before. Otherwise the indent is minus min-label-width and the
     * margin is its opposite.
     */
    private static void applyParagraphIndent(ParagraphFormat4 paragraphFormat,
                                             ListLevelProperties listLevelLayoutProperties,
                                             PresentationContext presentationContext) {
        if (paragraphFormat == null) {
            throw new ArgumentNullException2("paragraphFormat");
        }

        if (listLevelLayoutProperties == null) {
            return;
        }

        if (DataUtils.hasText(listLevelLayoutProperties.getSpaceBefore())
                && DataUtils.hasText(listLevelLayoutProperties.getMinLabelWidth())) {
            // OpenOffice documents get the label width as a negative indent, others as a positive one
            if (OpenOfficeChecks.isOpenOffice2(presentationContext.getPresentation().getDocumentInfo().getApplicationInfo().getNameOfApplication())) {
                // The sign of the indent depends on the application name stored in the document
                // info.
                paragraphFormat.setIndent((float) DataUtils.parseLength(listLevelLayoutProperties.getMinLabelWidth())
                        * -1);
            } else {
                paragraphFormat.setIndent(
                        (float) DataUtils.parseLength(listLevelLayoutProperties.getMinLabelWidth()));
            }
            paragraphFormat.setMarginLeft((float) DataUtils.parseLength(listLevelLayoutProperties.getSpaceBefore()));
        } else {
            // Fallback branch. If min-label-width parses to 20, the indent becomes -20 and the
            // left margin 20, so the label hangs back to the paragraph's left edge.
            paragraphFormat.setIndent((float) DataUtils.parseLength(listLevelLayoutProperties.getMinLabelWidth()) *
                    -1);
            paragraphFormat.setMarginLeft(paragraphFormat.getIndent() * -1);
        }
    }

    /**
     * Expects exactly three strings in the order prefix, number format, suffix, and throws
     * ArgumentException2 otherwise. It maps the formats "a", "A", "1", "i" and "I" with prefix ""
     * or "(" and suffix ")" or "." to a code. Only format "1" also accepts an empty suffix. For
     * example, "", "1", "." gives 3, and "", "1", "" gives 28.
     */
    private static byte getNumberingCode(String... templateParams) {
        if (templateParams == null || templateParams.length != 3) {
            throw new ArgumentException2("templateParams");
        }

        // -1 is returned when no row matches. The byte cast keeps it as -1.
        int numberingCode = -1;

        final String param0 = templateParams[0];    // prefix
        final String param1 = templateParams[1];    // num-format
        final String param2 = templateParams[2];    // suffix

        if ("(".equals(param0) && ")".equals(param2) && "a".equals(param1)) {
            numberingCode = 8;
        } else if ("".equals(param0) && ")".equals(param2) && "a".equals(param1)) {
            numberingCode = 9;
        } else if ("".equals(param0) && ".".equals(param2) && "a".equals(param1)) {
            numberingCode = 0;
        } else if ("(".equals(param0) && ")".equals(param2) && "A".equals(param1)) {
            numberingCode = 10;
        } else if ("".equals(param0) && ")".equals(param2) && "A".equals(param1)) {
            numberingCode = 11;
        } else if ("".equals(param0) && ".".equals(param2) && "A".equals(param1)) {
            numberingCode = 1;
        } else if ("".equals(param0) && ".".equals(param2) && "1".equals(param1)) {
            numberingCode = 3;
        } else if ("(".equals(param0) && ")".equals(param2) && "1".equals(param1)) {
            numberingCode = 12;
        } else if ("".equals(param0) && ")".equals(param2) && "1".equals(param1)) {
            numberingCode = 2;
        } else if ("".equals(param0) && "".equals(param2) && "1".equals(param1)) {
            numberingCode = 28;
        } else if ("(".equals(param0) && ")".equals(param2) && "i".equals(param1)) {
            numberingCode = 4;
        } else if ("".equals(param0) && ")".equals(param2) && "i".equals(param1)) {
            numberingCode = 5;
        } else if ("".equals(param0) && ".".equals(param2) && "i".equals(param1)) {
            numberingCode = 6;
        } else if ("(".equals(param0) && ")".equals(param2) && "I".equals(param1)) {
            numberingCode = 14;
        } else if ("".equals(param0) && ")".equals(param2) && "I".equals(param1)) {
            numberingCode = 15;
        } else if ("".equals(param0) && ".".equals(param2) && "I".equals(param1)) {
            numberingCode = 7;
        }

        return (byte) numberingCode;
    }

    /**
     * Scans the level entries in order and returns the first one whose name is a known list-level
     * style and whose level equals listLevel. Entries with other names are skipped. If nothing
     * matches, ArgumentOutOfRangeException2 is thrown.
     */
    public static NamedChoice findListStyleElement(ListStyle listStyleElementData, int listLevel) {
        if (listStyleElementData == null) {
            throw new ArgumentNullException2("listStyleElementData");
        }

        final NamedChoice[] choices = listStyleElementData.getLevelStyles();
        for (NamedChoice choice : choices) {
            if ("list-level-style-number".equals(choice.getName())) {
                // The mask widens the stored level as an unsigned value. A negative stored level
                // becomes a large positive long and can never equal an int listLevel, and a
                // negative listLevel never matches any entry.
                if ((((ListLevelStyleNumber) choice.asElement()).getTextLevel() & 0xFFFFFFFFL)
                        == listLevel) {
                    return choice;
                }
            } else if ("list-level-style-bullet".equals(choice.getName())) {
                // Bullet entries are matched by getLevel, while number and image entries are
                // matched by getTextLevel.
                if ((((ListLevelStyleElement) choice.asElement()).getLevel() & 0xFFFFFFFFL)
                        == listLevel) {
                    return choice;
                }
            } else if ("list-level-style-image".equals(choice.getName())) {
                if ((((ListLevelStyleImage) choice.asElement()).getTextLevel() & 0xFFFFFFFFL)
                        == listLevel) {
                    return choice;
                }
            }
        }

        throw new ArgumentOutOfRangeException2();
    }
}
