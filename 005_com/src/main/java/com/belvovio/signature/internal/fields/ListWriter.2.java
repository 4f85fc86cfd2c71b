/*
 * Turns list paragraphs into HTML list markup and text labels. A stack of TocEntry objects mirrors
 * the open ul/ol elements. handleListItem closes and opens lists until the top entry matches the
 * paragraph's level and list id, then starts an li. handleOtherItem writes the paragraph with its
 * label as plain text, followed by a spacer of non-breaking spaces. matchesItem classifies each
 * paragraph from its label type and the export option, and resetList closes every open list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.ItemStack;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

final class ListWriter extends ListHandler {
    private HtmlFormatOptions options;
    private BidiState itemWriter;
    private DocumentEventHandler htmlContext;
    private ParagraphBorderWriter paragraphWriter;
    private TextRunBuilder cssWriter;
    private RevisionWriter borderWriter;
    private StyleSheet styleSheet;
    private NavPointBuilder exportHook;
    /**
     * Holds one TocEntry per open ul/ol, with the innermost list on top; its depth counts the li
     * elements started in that list.
     */
    private ItemStack listStack;
    private boolean roundtrip;
    private static int[] sizeCodes = new int[]{30, 40, 50};
    private boolean borderDrawn;
    /**
     * Incremented once per counter list and not reset by resetList, so counter and class names
     * keep rising across lists.
     */
    private int listCounter;

    ListWriter(HtmlFormatOptions options, BidiState itemWriter, DocumentEventHandler htmlContext, ParagraphBorderWriter paragraphWriter, TextRunBuilder cssWriter, RevisionWriter borderWriter, StyleSheet styleSheet, NavPointBuilder exportHook, boolean roundtrip) {
        this.options = options;
        this.itemWriter = itemWriter;
        this.htmlContext = htmlContext;
        this.paragraphWriter = paragraphWriter;
        this.cssWriter = cssWriter;
        this.borderWriter = borderWriter;
        this.styleSheet = styleSheet;
        this.exportHook = exportHook;
        this.listStack = new ItemStack();
        this.roundtrip = roundtrip;
    }

    @Override
    final void prepareList() {
    }

    @Override
    final void resetList() {
        // Pops from the innermost list outward, so each li and list element is ended before its
        // parent.
        while (this.listStack.size() > 0) {
            this.closeList();
        }

    }

    @Override
    protected final void handleListItem(Paragraph2 paragraph, ParagraphFormat paraAttrs, int nestingIndex) throws Exception {
        int closeCount;
        int openCount;
        // Example: with the top list at level 2 and a paragraph at level 0, two lists are closed;
        // if the level-0 list then has another id, it is closed too and a new one is opened. An
        // empty stack reports level -1, so a paragraph at index 0 or deeper skips this branch.
        if ((closeCount = paraAttrs.getIndex() - this.currentLevel()) <= 0) {
            while (this.currentLevel() > paraAttrs.getIndex()) {
                this.closeList();
            }

            if (paraAttrs.getListId() != this.currentListId()) {
                if (this.currentListId() != -1) {
                    this.closeList();
                }

                this.openList(paragraph, paraAttrs);
            }
        }

        // Opens at most one list per call. A level-0 paragraph on an empty stack gives 0 - (-1) =
        // 1 and opens a list, but a jump of two levels still opens only one.
        if ((openCount = paraAttrs.getIndex() - this.currentLevel()) > 0) {
            this.openList(paragraph, paraAttrs);
        }

        this.currentEntry();
        // Ends the previous li of this list before starting a new one; the depth check skips this
        // for the first item.
        this.closeListItem();
        this.htmlContext.getStyleSheet().addElement("li", 2);
        this.currentEntry().setDepth(this.currentEntry().getDepth() + 1);
        if (this.exportHook != null) {
            this.exportHook.addNavPoint(paragraph, paraAttrs);
        }

        this.itemWriter.applyNodeDirection(paragraph, paraAttrs);
        this.htmlContext.getContentTree().writeItem(paragraph, paraAttrs, this.currentEntry().isTitleEmpty(), nestingIndex, this.roundtrip);
        // The spacer is sized from the list-item indent, and passing true gives it the round-trip
        // ignore keyword.
        this.writeSpacer(paragraph, IndentInfo.forListItem(paragraph, this.options.isStrictMarkup(), this.currentEntry().isTitleEmpty()).getWidth(), true);
        this.borderDrawn = false;
    }

    @Override
    protected final void handleOtherItem(Paragraph2 paragraph, ParagraphFormat paraAttrs, int nestingIndex) throws Exception {
        this.paragraphWriter.writeParagraph(paragraph, paraAttrs, nestingIndex);
        // True only when the paragraph has a marker, is indented and its two label strings differ.
        // In that case both labels are written, the first marked as deleted and the second as
        // inserted.
        boolean needTrackChanges = paragraph.hasListMarker() && paragraph.isListParagraphIndented() && !StringHelper.equals(paragraph.getBorders().getSecondLabelString(), paragraph.getBorders().getLabelString());
        double rightIndent = 0.0D;
        double leftIndent = 0.0D;
        boolean hasBorder = false;
        // Writes the first label (level 0) for tracked changes, or for an indented paragraph that
        // has no marker.
        if (needTrackChanges || paragraph.isListParagraphIndented() && !paragraph.hasListMarker()) {
            ListLabelInfo listLevel;
            CharacterFormat labelAttrs = (listLevel = ListLabelInfo.forLevel(paragraph, 0)).createBorder();
            // Revision data comes from the run's start marker first, then from the paragraph's
            // revision set. Only for tracked changes does it fall back to an empty author and the
            // default date.
            if (paragraph.getRunAttrs().hasStartMarker()) {
                this.borderWriter.writeDeleted(true, this.roundtrip, paragraph.getRunAttrs().getStartMarker().getAuthor(), paragraph.getRunAttrs().getStartMarker().getDate(), false);
                this.borderWriter.applyDeletedFormat(labelAttrs, paragraph.getRunAttrs().getStartMarker().getAuthor(), needTrackChanges);
            } else if (paragraph.getParaAttrs().hasRevision()) {
                this.borderWriter.writeDeleted(true, this.roundtrip, paragraph.getParaAttrs().getRevisionSet().getAuthor(), paragraph.getParaAttrs().getRevisionSet().getDate(), false);
                this.borderWriter.applyDeletedFormat(labelAttrs, paragraph.getParaAttrs().getRevisionSet().getAuthor(), false);
            } else if (needTrackChanges) {
                this.borderWriter.writeDeleted(true, this.roundtrip, "", DateValue.defaultDate, true);
                this.borderWriter.applyDeletedFormat(labelAttrs, "", true);
            }

            this.writeLabel(paragraph, labelAttrs, listLevel.getLabelString());
            this.borderWriter.endRevisions();
            IndentInfo indent;

            // The left indent is kept only when positive, but the offset is taken as rightIndent
            // in either case, for the subtraction below.
            if ((indent = IndentInfo.forParagraph(paragraph, this.options.getAllowNegativeIndent(), 0)).getWidth() > 0.0D) {
                leftIndent = indent.getWidth();
            }

            rightIndent = indent.getOffset();
            hasBorder = true;
        }

        // Writes the second label (level 1) for tracked changes, or for an unindented paragraph
        // that has a marker.
        if (needTrackChanges || !paragraph.isListParagraphIndented() && paragraph.hasListMarker()) {
            ListLabelInfo listLevel;
            CharacterFormat labelAttrs = (listLevel = ListLabelInfo.forLevel(paragraph, 1)).createBorder();
            if (paragraph.getRunAttrs().hasEndMarker()) {
                this.borderWriter.writeInserted(true, this.roundtrip, paragraph.getRunAttrs().getEndMarker().getAuthor(), paragraph.getRunAttrs().getEndMarker().getDate(), false);
                this.borderWriter.applyInsertedFormat(labelAttrs, paragraph.getRunAttrs().getEndMarker().getAuthor(), false);
            } else if (paragraph.getParaAttrs().hasRevision()) {
                this.borderWriter.writeInserted(true, this.roundtrip, paragraph.getParaAttrs().getRevisionSet().getAuthor(), paragraph.getParaAttrs().getRevisionSet().getDate(), false);
                this.borderWriter.applyInsertedFormat(labelAttrs, paragraph.getParaAttrs().getRevisionSet().getAuthor(), false);
            } else if (needTrackChanges) {
                this.borderWriter.writeInserted(true, this.roundtrip, "", DateValue.defaultDate, true);
                this.borderWriter.applyInsertedFormat(labelAttrs, "", true);
            }

            this.writeLabel(paragraph, labelAttrs, listLevel.getLabelString());
            this.borderWriter.endRevisions();
            leftIndent = Math.max(leftIndent, IndentInfo.forParagraph(paragraph, this.options.getAllowNegativeIndent(), 1).getWidth());
            hasBorder = true;
        }

        // Neither branch ran, for example on an indented paragraph with a marker whose two labels
        // match; the forParagraph label is then written if a marker exists.
        if (!hasBorder) {
            if (paragraph.hasListMarker()) {
                ListLabelInfo listLevel2 = ListLabelInfo.forParagraph(paragraph);
                this.writeLabel(paragraph, listLevel2.createBorder(), listLevel2.getLabelString());
            }

            leftIndent = Math.max(leftIndent, IndentInfo.forParagraph(paragraph, this.options.getAllowNegativeIndent(), 1).getWidth());
        }

        // When both labels were written, the first label's offset is taken off the combined width
        // before the spacer is sized.
        if (needTrackChanges) {
            leftIndent -= rightIndent;
        }

        this.writeSpacer(paragraph, leftIndent, false);
        this.borderDrawn = true;
    }

    @Override
    protected final boolean matchesItem(Paragraph2 paragraph, ParagraphFormat paraAttrs) {
        // Deleted paragraphs never match. A paragraph at the same or a shallower level counts as a
        // new list only if its id is absent from the whole stack; a deeper one always counts as
        // new.
        if (paragraph.isDeleteRevision()) {
            return false;
        }
        boolean newList;
        if (paraAttrs.getIndex() - this.currentLevel() <= 0) {
            newList = !this.containsList(paraAttrs.getListId());
        } else {
            newList = true;
        }

        int listType = this.listTypeOf(paragraph, newList);
        // Option 0 accepts only type 2, option 2 accepts any type with a label, and option 1 or
        // any other value accepts none.
        switch (this.options.getExportListLabels()) {
            case 0:
                return listType == 2;
            case 1:
                return false;
            case 2:
                return listType != 0;
            default:
                return false;
        }
    }

    /**
     * Scans every open list, not just the innermost, so going back to an outer list's id is not
     * seen as a new list.
     */
    private boolean containsList(int listId) {
        Iterator iterator = this.listStack.iterator();
        while (iterator.hasNext()) {
            TocEntry entry = (TocEntry) iterator.next();
            if (entry.getParent().getListId() == listId) {
                return true;
            }
        }
        return false;
    }

    // 0: no label, 1: label written as text, 2: label rendered by the list itself
    private int listTypeOf(Paragraph2 paragraph, boolean newList) {
        ParagraphFormat paraAttrs = paragraph.getParaAttrs();
        ListLabelInfo listLevel = ListLabelInfo.forParagraph(paragraph);
        ListItemFormat numberDef = listLevel.getNumberDefinition();
        int listType;

        // Headings get no label, and a number definition that reports hasDefinition is type 2.
        if (CssValues.isHeadingLevel(paraAttrs)) {
            listType = 0;
        } else if (numberDef.hasDefinition()) {
            listType = 2;
        } else if (!this.options.isStrictMarkup() || !newList || listLevel.getLabelValue() == 1 || numberDef.getNumberStyle() == 23 || numberDef.getNumberStyle() == 255) {
            listType = this.hasStandardLabel(numberDef) ? 2 : 1;
        } else {
            listType = 1;
        }

        return listType;
    }

    /**
     * Empty formats are not standard. A one-character format passes only for the three characters
     * the outer switch lists, and only when the label's non-default font from attribute 230
     * equals, ignoring case, the font the inner switch pairs with that character.
     */
    private boolean hasStandardLabel(ListItemFormat numberDef) {
        String numberFormat;
        if (!StringHelper.equals(numberFormat = numberDef.getNumberFormat(), "")) {
            FontInfo info;
            String font = (info = (FontInfo) numberDef.getRunAttrStore().get(230)) != null && !info.isDefault() ? info.getName() : null;
            switch (numberFormat.length()) {
                case 1:
                    switch (numberFormat.charAt(0)) {
                        case 'o':
                        case '\uf0a7':
                        case '\uf0b7': {
                            String bulletFont;
                            switch (numberFormat.charAt(0)) {
                                case 'o':
                                    bulletFont = "Courier New";
                                    break;
                                case '\uf076':
                                case '\uf0a7':
                                case '\uf0d8':
                                case '\uf0fc':
                                    bulletFont = "Wingdings";
                                    break;
                                case '\uf0a8':
                                case '\uf0b7':
                                    bulletFont = "Symbol";
                                    break;
                                default:
                                    bulletFont = null;
                                    break;
                            }
                            return StringHelper2.equalsIgnoreCase(bulletFont, font);
                        }
                        default:
                            break;
                    }
                    break;
                // Two-character formats for number styles 0 to 4 pass when there is no custom
                // font, the first character's code equals the level index and the second is a
                // period; at level index 2 the first character must have code 2.
                case 2:
                    switch (numberDef.getNumberStyle()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            return font == null && numberFormat.charAt(0) == numberDef.getLevelIndex() && numberFormat.charAt(1) == '.';
                        default:
                            break;
                    }
                    break;
                default:
                    // Longer formats pass only while a list is open and the format is a counter
                    // list.
                    return this.currentEntry() != null && isCounterList(numberDef);
            }
        }
        return false;
    }

    private void openList(Paragraph2 paragraph, ParagraphFormat paraAttrs) throws Exception {
        ListLabelInfo listLevel;
        ListItemFormat numberDef;
        ListStyle2 listStyle;
        String tag;
        ElementTreeWriter elem;
        if (CssStyles.isBulletStyle(numberDef = (listLevel = ListLabelInfo.forParagraph(paragraph)).getNumberDefinition())) {
            elem = this.htmlContext.getStyleSheet();
            tag = "ul";
            elem.addElement(tag, 0);
        } else {
            int startValue;
            elem = this.htmlContext.getStyleSheet();
            tag = "ol";
            elem.addElement(tag, 0);
            // Outside strict markup, an ol whose label value is not 1 gets a start attribute, for
            // example start="3".
            if ((startValue = listLevel.getLabelValue()) != 1 && !this.options.isStrictMarkup()) {
                this.htmlContext.getStyleSheet().addAttribute("start", Integer.toString(startValue));
            }
        }

        if (!this.options.isStrictMarkup() && !numberDef.hasDefinition() && !this.options.isListTypeOmitted()) {
            listStyle = ListStyle2.fromItem(numberDef);
            this.htmlContext.getStyleSheet().addAttribute("type", listStyle.getCssName());
        }

        TocEntry entry = new TocEntry(paragraph.getNumbering(), paraAttrs.getIndex());
        String styleName;

        // Multi-level numbers such as "1.2." are rendered with CSS counters
        if (isCounterList(numberDef)) {
            ++this.listCounter;
            // The class and counter names share the running number, for example awlist1 and
            // awlistcounter1 for the first counter list; the class name also goes through the
            // style sheet's nextUniqueName.
            styleName = this.styleSheet.nextUniqueName("awlist" + NumberFormatter.format(this.listCounter));
            String counterName = "awlistcounter" + NumberFormatter.format(this.listCounter);
            CssStyleBuilder builder1;
            CssStyleBuilder builder = builder1 = new CssStyleBuilder();
            int labelValue = listLevel.getLabelValue();
            CssValueList valueList;
            (valueList = new CssValueList()).add(new Identifier(counterName));
            // The counter is reset to one below the start value, so the first counter-increment
            // yields the start value: a start of 3 resets to 2 and the first item shows 3. A start
            // of 1 or less keeps the default reset.
            if (labelValue > 1) {
                valueList.add(new DoubleValue2(labelValue - 1));
            }

            builder1.setValueList("counter-reset", valueList);
            builder.setKeyword("list-style-type", "none");
            SelectorRule styleRule = new SelectorRule(MatchedDeclaration.forClass(styleName), builder);
            this.styleSheet.addRule(styleRule);
            this.htmlContext.getStyleSheet().addAttribute("class", styleName);
            CssStyleBuilder builder2 = new CssStyleBuilder();
            builder2.setKeyword("counter-increment", counterName);
            // A second rule, for li elements inside the class, increments the counter and builds
            // the label from the level format and the rendered label string.
            builder2.setValueList("content", buildCounterStyle(counterName, listLevel.getNumberDefinition().getNumberFormat(), listLevel.getLabelString()));
            ConjunctionSelector c = MatchedDeclaration.forElement("li");
            ClassSelector s = MatchedDeclaration.forClass(styleName);
            ArrayList subSelectors = new ArrayList(1);
            Adapters.addAll(subSelectors, new CssPrefixedValue(c));
            SelectorChain selector = new SelectorChain(s, subSelectors);
            SelectorRule cssRule = new SelectorRule(selector, builder2);
            this.styleSheet.addRule(cssRule);
            // Storing the counter name as the title makes isTitleEmpty false for this list's
            // items, and handleListItem passes that flag to writeItem and IndentInfo.
            entry.setTitle(counterName);
        }

        this.htmlContext.getContentTree().openParagraph(paragraph);
        this.listStack.push(entry);
    }

    /**
     * Trace for format P0 '.' P1 '.', where P0 and P1 are placeholders accepted by isControlChar,
     * with label "1.2.". The first loop collects suffix "." and the second collects prefix "."
     * between the placeholders. The separator is "1.2." cut to 4-1-1-1 = 1 character, "1". The
     * content becomes "1.", counter(name), ".".
     */
    private static CssValueList buildCounterStyle(String counterName, String label, String count) {
        int suffixStart = -1;
        String suffix = "";

        int prefixStart;
        // suffixStart ends just before the last placeholder. If the format ends with a
        // placeholder, it stays -1 and both suffix and prefix remain empty.
        for (prefixStart = label.length() - 1; prefixStart >= 0 && !ListItemFormat.isControlChar(label.charAt(prefixStart)); --prefixStart) {
            suffixStart = prefixStart - 1;
            suffix = label.charAt(prefixStart) + suffix;
        }

        String prefix = "";

        for (prefixStart = suffixStart - 1; prefixStart >= 0 && !ListItemFormat.isControlChar(label.charAt(prefixStart)); --prefixStart) {
            prefix = label.charAt(prefixStart) + prefix;
        }

        // The last placeholder is taken to render as one character of count; a count shorter than
        // suffix plus prefix plus one makes substring throw.
        String separator = count.substring(0, count.length() - suffix.length() - 1 - prefix.length() + 0);
        CssValueList cssValue;
        (cssValue = new CssValueList()).add(new QuotedStringValue(separator + prefix));
        cssValue.add(new PseudoFunction("counter", new Identifier(counterName)));
        if (!StringHelper.equals(suffix, "")) {
            cssValue.add(new QuotedStringValue(suffix));
        }

        return cssValue;
    }

    private void closeList() {
        // The li is ended while its entry is still on top, and only then is the list element ended
        // and the entry popped.
        this.currentLevel();
        this.closeListItem();
        this.htmlContext.getStyleSheet().endElement();
        this.listStack.pop();
    }

    private void writeSpacer(Paragraph2 paragraph, double indentWidth, boolean needRoundTrip) {
        if (!(indentWidth <= 0.0D)) {
            // number of non-breaking spaces that fill the clamped indent
            int spaceCount = (int) (MathHelper.clamp(indentWidth, 0.0D, 1584.0D) * 0.6857142857142856D + 0.5D);
            ElementTreeWriter elem = this.htmlContext.getStyleSheet();
            String tag = "span";
            elem.addElement(tag, 0);
            CssStyleBuilder builder;
            (builder = new CssStyleBuilder()).setFont(new CssLength(7.0D, 4), new QuotedStringValue("Times New Roman"));
            // For round-tripping, list-item spacers carry the ignore keyword, while other spacers
            // carry the spaces keyword only when more than one space results.
            if (this.options.getExportRoundtripInformation()) {
                if (needRoundTrip) {
                    CssKeyword value = needRoundTrip ? CssKeyword.ignore : CssKeyword.spaces;
                    builder.addProperty(new NamedPart("-aw-import", value));
                } else if (spaceCount > 1) {
                    builder.addProperty(new NamedPart("-aw-import", CssKeyword.spaces));
                }
            }

            elem.addStyle(builder.build());
            if (paragraph.getParaAttrs().getBidi()) {
                tag = "span";
                elem.addElement(tag, 0);
                elem.addAttribute("dir", "rtl");
                elem.endElement("span");
            }

            // The pre-decrement writes spaceCount - 1 non-breaking spaces, and the ordinary space
            // after them completes the count, so 25 gives 24 plus one.
            while (--spaceCount > 0) {
                elem.addText("&#xa0;");
            }

            elem.writeString(" ");
            elem.endElement("span");
        }
    }

    private void writeLabel(Paragraph2 paragraph, CharacterFormat runAttrs, String label) throws Exception {
        runAttrs.setBidi(paragraph.getTabs().getBidi());
        // Style sheet type 0 writes the label directly. Any other type may wrap it in a span that
        // first receives a run from the paragraph's run factory.
        switch (this.options.getCssStyleSheetType()) {
            case 0:
                this.cssWriter.processText(label, runAttrs);
                break;
            default:
                RunProperties2 fontAttrs;
                // A span is used unless the numbering level is 10 and containsSizeCode finds no
                // match for sizeCodes.
                boolean needPrecedingSpace = (fontAttrs = paragraph.getRunAttrs()).getNumberingLevel() != 10 || fontAttrs.containsSizeCode(sizeCodes);
                ElementTreeWriter elem = this.htmlContext.getStyleSheet();
                if (needPrecedingSpace) {
                    elem.addElement("span", 0);
                    this.htmlContext.getContentTree().writeRun(paragraph.getRunFactory(), 3, 4, null);
                }

                this.cssWriter.processText(label, runAttrs);
                if (needPrecedingSpace) {
                    elem.endElement("span");
                }
        }

    }

    /**
     * Requires number style 0. Each placeholder must carry the code of its position among the
     * placeholders (0, then 1, and so on), at least two are needed, and the level index must equal
     * the last one. Placeholders 0 and 1 at level index 1 pass, while the same format at level 0
     * fails.
     */
    private static boolean isCounterList(ListItemFormat numberDef) {
        if (numberDef.getNumberStyle() != 0) {
            return false;
        }
        String numberFormat;
        if (StringHelper.equals(numberFormat = numberDef.getNumberFormat(), "")) {
            return false;
        }
        int levelCount = 0;
        for (int i = 0; i < numberFormat.length(); ++i) {
            if (ListItemFormat.isControlChar(numberFormat.charAt(i))) {
                if (numberFormat.charAt(i) != levelCount) {
                    return false;
                }

                ++levelCount;
            }
        }

        return levelCount > 1 && numberDef.getLevelIndex() == levelCount - 1;
    }

    private void closeListItem() {
        // Depth 0 means no li has been started in the top list yet, so nothing is ended; an empty
        // stack is skipped as well.
        if (this.currentEntry() != null && this.currentEntry().getDepth() > 0) {
            this.htmlContext.getStyleSheet().endElement("li");
            this.htmlContext.getContentTree().closeParagraph();
        }

    }

    /**
     * True after handleOtherItem, and false after handleListItem or before either has run.
     */
    final boolean isBorderDrawn() {
        return this.borderDrawn;
    }

    private TocEntry currentEntry() {
        // Returns null on an empty stack, which currentLevel and currentListId turn into -1.
        return this.listStack.size() > 0 ? (TocEntry) this.listStack.peek() : null;
    }

    private int currentLevel() {
        return this.currentEntry() != null ? this.currentEntry().getIndex() : -1;
    }

    private int currentListId() {
        return this.currentEntry() != null ? this.currentEntry().getParent().getListId() : -1;
    }
}
