/*
 * Helpers that lay out generated field output with a DocumentBuilder3. They start the output on
 * its own paragraph, apply a style while keeping the bidi flags and selected attributes, and set
 * run fonts from the theme or from fixed names. They also place tab stops: a right-aligned one
 * near the column edge, and a left-aligned one after measured field-code text, taken from
 * table-of-contents level styles.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TabLayout2 {
    /**
     * The attribute keys that applyFieldStyle copies back from the saved paragraph attributes
     * after the style is reset.
     */
    private static int[] styleIds = new int[]{1292, 1302, 1340, 1310, 1430, 1520, 1500, 1490, 1330, 1320, 1290, 1300, 1480, 1660};

    static DocumentBuilder3 createBuilder(Field2 field) {
        boolean applyStyle;
        DocumentBuilder3 docBuilder = new DocumentBuilder3(field.getDocument12().getMainDocument());
        // Types 8 and 13 start their output on a new paragraph, type 73 does not, and any other
        // type throws.
        switch (field.getType()) {
            case 8:
            case 13:
                applyStyle = true;
                break;
            case 73:
                applyStyle = false;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // When the field does not start a paragraph, the break goes after the separator's
        // paragraph if that differs from the field range's parent, and otherwise at the field
        // range. The builder is then moved back to the field range.
        if (applyStyle && !field.getDocument12().isAtParagraphStart()) {
            if (field.getSeparate().getParentNode() != field.getFieldRange().getParentNode()) {
                docBuilder.insertNode(field.getSeparate().getParentParagraph());
            } else {
                docBuilder.insertNode(field.getFieldRange());
            }
            docBuilder.writeln();
        }
        docBuilder.insertNode(field.getFieldRange());
        return docBuilder;
    }

    static void applyFieldStyle(Field2 field, DocumentBuilder3 docBuilder, int styleId) {
        docBuilder.insertNode(field.getFieldRange());
        docBuilder.writeln();
        // After writeln, the builder moves into the paragraph just before the current one.
        // Attributes of the field's paragraph are saved before the formatting is cleared.
        docBuilder.insertNode(docBuilder.getCurrentParagraph().getPreviousSibling());
        ElementContext savedAttrs = (ElementContext) field.getDocument12().getParentParagraph().getParaAttrs().deepCopy();
        boolean isBidi = docBuilder.getDocument().getFontDefaults().isBidiTextSupportedOnUpdate();
        // Bidi flags are read only when bidi updates are supported, and they are put back after
        // clearFormatting so a right-to-left paragraph or run stays right-to-left.
        boolean bidiBefore = isBidi ? docBuilder.getParagraphFormat().getBidi() : false;
        docBuilder.getParagraphFormat().clearFormatting();
        docBuilder.getParagraphFormat().setStyleIdentifier(styleId);
        if (bidiBefore) {
            docBuilder.getParagraphFormat().setBidi(true);
        }
        boolean runBidiBefore = isBidi ? docBuilder.getCurrentParagraph().getRunFactory().getBidi() : false;
        docBuilder.getCurrentParagraph().getRunFactory().clearFormatting();
        if (runBidiBefore) {
            docBuilder.getCurrentParagraph().getRunFactory().setBidi(true);
        }
        savedAttrs.copyAttributesTo(docBuilder.getCurrentParagraph().getParaAttrs(), styleIds);
    }

    static void applyRunFonts(Document2 document, RenderContext context) {
        boolean isBidi = document.getFontDefaults().isBidiTextSupportedOnUpdate();
        // With a theme, theme font references are used; without one, fixed font names are set. In
        // both cases the bidi-related attributes 270 and 235 are set only when bidi updates are
        // supported.
        if (document.getTheme() != null) {
            context.setRunAttr(230, NamedObject.fromThemeFont(131076));
            context.setRunAttr(240, NamedObject.fromThemeFont(131076));
            if (isBidi) {
                context.setRunAttr(270, NamedObject.fromThemeFont(131074));
                context.setRunAttr(235, NamedObject.fromThemeFont(131075));
            }
        } else {
            context.setRunAttr(230, NamedObject.fromFontName("Calibri"));
            context.setRunAttr(240, NamedObject.fromFontName("Calibri"));
            if (isBidi) {
                context.setRunAttr(270, NamedObject.fromFontName("Arial"));
                context.setRunAttr(235, NamedObject.fromFontName("Calibri"));
            }
        }
        context.setRunAttr(190, 22);
        if (isBidi) {
            context.setRunAttr(350, 22);
        }
        context.setRunAttr(440, BoolExpr.TRUE);
    }

    static void applyTabStops(DocumentBuilder3 docBuilder, Paragraph2 beforePara) {
        // A stop is added only when the current paragraph's last tab is not right-aligned. The
        // leader is copied from beforePara's trailing right tab, or is 1 when it has none.
        TabStop2 trailingTab = TabLayout2.findLastRightTab(docBuilder.getCurrentParagraph());
        if (trailingTab == null) {
            SectionNode2 curSection = docBuilder.getCurrentSection();
            int colCount = curSection.getSectionAttrs().getColumnsCount();
            double textWidth = curSection.getHeadersFooters().getTextWidth();
            double colWidth = textWidth;
            if (colCount > 1) {
                int space = curSection.getSectionAttrs().getColumnSpacing();
                // Column spacing is divided by 20 to match the text width. Example: text width
                // 468, two columns and spacing 720 give (468 - 36) / 2 = 216, so the stop goes at
                // 215.5.
                colWidth = (textWidth - (double) space / 20.0 * (double) (colCount - 1)) / (double) colCount;
            }
            trailingTab = TabLayout2.findLastRightTab(beforePara);
            int leader = trailingTab != null ? trailingTab.getLeader() : 1;
            TabLayout2.addTabStop(docBuilder.getCurrentParagraph(), colWidth - 0.5, 2, leader);
        }
    }

    /**
     * Returns the last tab stop only when its alignment is 2. It returns null for a null
     * paragraph, missing stops, an empty collection, or any other alignment.
     */
    private static TabStop2 findLastRightTab(Paragraph2 contextPara) {
        TabStopCollection tabs;
        ElementContext elemAttrs;
        if (contextPara == null) {
            return null;
        }
        if ((tabs = (elemAttrs = contextPara.computeParaAttrs(0)).getTabStops()) == null) {
            return null;
        }
        if (tabs.getCount() == 0) {
            return null;
        }
        if (tabs.getTabStop(tabs.getCount() - 1).getAlignment() != 2) {
            return null;
        }
        return tabs.getTabStop(tabs.getCount() - 1);
    }

    private static void addTabStop(Paragraph2 linePara, double position, int align, int leader) {
        ParagraphFormat2 paraFormat = linePara.getParagraphFormat();
        // Only the style's tab stops are checked for that position. A stop already there in the
        // style prevents adding a duplicate to the paragraph.
        if (paraFormat.getStyle().getParagraphFormat().getTabStops().getTabStopByPosition(position) == null) {
            paraFormat.getTabStops().add(position, align, leader);
        }
    }

    static Node4 createNode(DocumentBuilder3 docBuilder) {
        TextRun8 textNode = new TextRun8(docBuilder.getDocument());
        docBuilder.getCurrentParagraph().appendChild(textNode);
        return textNode;
    }

    /**
     * Returns -1 for null and -2 for an empty string. Otherwise it returns the class of the first
     * character.
     */
    static int getFirstCharCode(String s) {
        if (s == null) {
            return -1;
        }
        if (s.length() == 0) {
            return -2;
        }
        return StringHelper2.classifyChar(s.charAt(0));
    }

    static void layoutTextNode(TextRun8 textNode, int index) {
        StringHelper.equals(textNode.getText(), ControlChars.TAB);
        // Measures the field-code text from the paragraph start up to this run in its font, so the
        // run's position is left indent plus first-line indent plus that width.
        String fieldCodes = TextExtractor.extractFieldCodes(new BarcodeResult(textNode.getParentParagraph().getFirstChild(), true, textNode, false), true);
        Document2 document = textNode.getMainDocument();
        CharacterFormat charFormat = textNode.getCharacterFormat();
        FontMetrics2 font = document.getMacroHandler().getFont(charFormat.getName(), (float)charFormat.getSize(), charFormat.getStyleFlags());
        double textWidth = font.measureText(fieldCodes);
        double indent = 0.0;
        ParagraphFormat2 tabParaFormat = TabLayout2.getTabParagraphFormat(index, document);
        double firstLine = tabParaFormat.getFirstLineIndent();
        double left = tabParaFormat.getLeftIndent();
        double currentPosition = left + firstLine + textWidth;
        tabParaFormat = TabLayout2.getTabParagraphFormat(index, document);
        firstLine = tabParaFormat.getFirstLineIndent();
        left = tabParaFormat.getLeftIndent();
        // A negative first-line indent is a hanging indent. The distance back to the left indent
        // then caps how far the tab may go.
        if (firstLine < 0.0) {
            indent = left - currentPosition;
        }
        double tabPosition = -1.7976931348623157E308;
        TabStopCollection tabStops = tabParaFormat.getTabStops();
        TabStop2 tab = tabStops != null ? tabStops.findTabAfter(currentPosition) : null;
        // Only a left-aligned (alignment 0) tab after the current position is used. Example: left
        // 22, first line -11 and width 5 give position 16 and indent 6. A tab at 30 is 14 away,
        // which is capped to 6, so the stop goes at 22.
        if (tab != null && tab.getAlignment() == 0) {
            double tabBefore = tab.getPosition() - currentPosition;
            if (indent > 0.0 && indent < tabBefore) {
                tabBefore = indent;
            }
            tabPosition = tabBefore > 0.0 ? currentPosition + tabBefore : -1.7976931348623157E308;
        }
        // The minimum-double sentinel means no usable tab was found. The search then restarts 11
        // points further on, in the level styles.
        if (MathHelper.isNegativeMax(tabPosition)) {
            tabPosition = TabLayout2.findNextTabPosition(index, currentPosition + 11.0, document);
        }
        TabLayout2.addTabStop(textNode.getParentParagraph(), tabPosition, 0, 0);
        TabLayout2.applyRunFonts(textNode.getMainDocument(), textNode);
    }

    /**
     * Moves through levels: a positive hanging indent returns the left indent, level 9 or above
     * returns the position unchanged, and otherwise the first deeper level whose left indent lies
     * past the position is returned.
     */
    private static double findNextTabPosition(int level, double currentPosition, Document2 document) {
        while (true) {
            ParagraphFormat2 tabParaFormat = TabLayout2.getTabParagraphFormat(level, document);
            double indent = 0.0;
            double firstLine = tabParaFormat.getFirstLineIndent();
            double left = tabParaFormat.getLeftIndent();
            if (firstLine < 0.0) {
                indent = left - currentPosition;
            }
            indent = indent > 0.0 ? indent : 0.0;
            if (indent > 0.0) {
                return currentPosition + indent;
            }
            if (level >= 9) {
                return currentPosition;
            }
            tabParaFormat = TabLayout2.getTabParagraphFormat(level + 1, document);
            if ((indent = tabParaFormat.getLeftIndent() - currentPosition) <= 0.0) {
                ++level;
                continue;
            }
            return tabParaFormat.getLeftIndent();
        }
    }

    /**
     * An existing level style's computed attributes are used when present. Otherwise a default
     * style is copied and its left indent set to 11 points per level after the first, so index 3
     * gets 22.
     */
    private static ParagraphFormat2 getTabParagraphFormat(int index, Document2 document) {
        int styleIdentifier = TableOfContentsField.levelToStyleId(index);
        Style tocStyle = document.getCompatibility().findStyle(styleIdentifier, false);
        if (tocStyle != null) {
            ElementContext styleAttrs = tocStyle.computeParaAttrs(0);
            return new ParagraphFormat2(styleAttrs, document.getCompatibility());
        }
        Style defaultTocStyle = document.getCompatibility().getDefaultStyles().createStyle(styleIdentifier);
        ParagraphFormat2 paraFormat = new ParagraphFormat2((ParagraphElement)defaultTocStyle.getParaAttrs().deepCopy(), document.getCompatibility());
        paraFormat.setLeftIndent(11.0 * (double)(index - 1));
        return paraFormat;
    }
}
