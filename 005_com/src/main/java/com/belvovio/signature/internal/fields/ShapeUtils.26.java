/*
 * Helpers for list numbering, locale lookups, alt text, mail-merge field flags, math layout boxes,
 * MIME header sniffing and node-type tests. For numbering, applyParagraphNumbering works out a
 * paragraph's status, gets a NumberingState from the cache, advances it to the paragraph's level
 * and passes it to formatLevelText, which calls appendFormattedText to expand the level's number
 * format. buildListLabel builds a label from several levels out of those same pieces.
 * parseMimeHeaders reads header names itself and uses finishHeaderLine and readHeaderName until it
 * finds a Content-Type or MIME-Version header. The field helpers all end in applyFieldFlags, which
 * sets a bit mask on the field's owner.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.CharsetConstant;
import com.belvovio.signature.internal.fields.holders.IntHolder;
import com.belvovio.signature.internal.pdf.BitHelper;
import com.belvovio.signature.internal.pdf.EncryptionDefaults;
import com.belvovio.signature.internal.pdf.MimeReader;
import com.belvovio.signature.internal.pdf.RowElement;
import com.belvovio.signature.internal.pdf.SearchUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

/**
 * Holds no state; every member shown is static, so calls never depend on each other's order.
 */
class ShapeUtils implements ContentWriter2 {
    /**
     * Fills all nine levels (0 to 8) of a new list. Indent and tab position step by 720 per level,
     * so level n gets 720 * (n + 1). Style cycles 0, 4, 2 and pattern n is the character with code
     * n plus a dot, which appendFormattedText reads as a reference to level n. For example, level
     * 2 gets alignment 2 and indentSecondary -180, so setLevelProperties stores indentX 180.
     */
    private static ListDefinition createDefaultListDefinition(ListCollection listCollection) {
        ListDefinition list = listCollection.addNewList(1);
        configureListLevelDefault(list, 0, 0, "\0.", 0, 720, 720, -360);
        configureListLevelDefault(list, 1, 4, "\001.", 0, 1440, 1440, -360);
        configureListLevelDefault(list, 2, 2, "\002.", 2, 2160, 2160, -180);
        configureListLevelDefault(list, 3, 0, "\003.", 0, 2880, 2880, -360);
        configureListLevelDefault(list, 4, 4, "\004.", 0, 3600, 3600, -360);
        configureListLevelDefault(list, 5, 2, "\005.", 2, 4320, 4320, -180);
        configureListLevelDefault(list, 6, 0, "\006.", 0, 5040, 5040, -360);
        configureListLevelDefault(list, 7, 4, "\007.", 0, 5760, 5760, -360);
        configureListLevelDefault(list, 8, 2, "\b.", 2, 6480, 6480, -180);
        return list;
    }

    /**
     * Only level 0 is overridden; levels 1 to 8 keep the defaults set by
     * createDefaultListDefinition.
     */
    private static ListDefinition applyLevelFormat(ListCollection listCollection, int numberStyle, String numberFormat, int alignment) {
        ListDefinition list;
        list = createDefaultListDefinition(listCollection);
        list.getLevels().get(0).setNumberStyle(numberStyle);
        list.getLevels().get(0).setNumberFormat(numberFormat);
        list.getLevels().get(0).setAlignment(alignment);
        return list;
    }

    /**
     * Returns true when the paragraph takes part in numbering on the given side. Status 1 writes
     * label strings to the borders and returns at once. Status 2 advances the counters but resets
     * the borders and still returns true. Status 3 resets the borders and returns false. Attribute
     * 1120 holds the list id and 1110 the level.
     */
    static boolean applyParagraphNumbering(Paragraph2 paragraph, NumberingCache cache, int side) {
        // 1 = numbered with label, 2 = only page breaks, 3 = not numbered
        int status;
        // A deleted paragraph gets no number on side 1 and an inserted one gets none on side 0.
        if (side == 1 && paragraph.isDeleteRevision()) {
            status = 3;
        } else if (side == 0 && paragraph.isInsertRevision()) {
            status = 3;
        } else {
            int listIdentifier = (Integer) paragraph.getParaAttr(1120, side);
            // A list id of 0, or a paragraph in a table cell whose table is auto-fit, means no
            // numbering.
            if (listIdentifier != 0 && (!paragraph.isInCell() || !paragraph.getCell().getTableProperties().isAutoFit())) {
                int contentStatus = 0;
                Iterator iterator = paragraph.iterator();

                // Child types 9 and 10 are skipped, and so is text for which isBlank is false. Any
                // other non-text child sets status 1 and ends the scan.
                scan:
                while (iterator.hasNext()) {
                    Node4 child = (Node4) iterator.next();
                    switch (child.getNodeType()) {
                        case 9:
                        case 10:
                            break;
                        case 21:
                            String text = ((TextNode) child).getText();
                            if (StringHelper2.isBlank(text)) {
                                // In a cell, or when the compatibility setting splits page breaks
                                // from paragraph marks, blank text always counts as content.
                                boolean splitBlankLine = paragraph.isInCell() || paragraph.getOwnerContainer().getDrawingSettings().compatibility.getSplitPgBreakAndParaMark();
                                if (!splitBlankLine) {
                                    boolean onlyPageBreaks = true;
                                    for (int i = 0; i < text.length(); ++i) {
                                        char ch = text.charAt(i);
                                        if (ch != '\f') {
                                            onlyPageBreaks = false;
                                            break;
                                        }
                                    }

                                    // Text made only of '\f' sets status 2 but the scan goes on,
                                    // so a later child can still change it to 1.
                                    if (onlyPageBreaks) {
                                        contentStatus = 2;
                                        break;
                                    }
                                }

                                contentStatus = 1;
                                break scan;
                            }
                            break;
                        default:
                            contentStatus = 1;
                            break scan;
                    }
                }

                // When no child decided the status, a section-ending paragraph that is not at the
                // end of the document gets 3, unless isFirstInSection holds for its parent; all
                // other cases get 1.
                if (contentStatus == 0) {
                    contentStatus = paragraph.isEndOfSection() && !paragraph.isEndOfDocument() && !isFirstInSection(paragraph.getParentNode()) ? 3 : 1;
                }

                status = contentStatus;
            } else {
                status = 3;
            }
        }

        // The list is looked up whatever branch ran above. An id with no list forces status 3 even
        // when the scan chose 1 or 2.
        int listIdentifier = (Integer) paragraph.getParaAttr(1120, side);
        ListDefinition list = paragraph.getOwnerContainer().getLists().getListByListId(listIdentifier);
        if (list == null) {
            status = 3;
        }

        boolean hasNumbering = status != 3;
        if (hasNumbering) {
            int level = (Integer) paragraph.getParaAttr(1110, side);
            NumberingState state;
            // The cache keeps one state per list, so counters carry over between paragraphs of the
            // same list. advanceTo must run before any text is formatted.
            state = cache.getOrCreate(list);
            state.advanceTo(list, level);
            state.setLocaleId(paragraph.getRunFactory().getLocaleId());
            if (status == 1) {
                IntHolder holder = new IntHolder(0);
                String[] strings = formatLevelText(state, state.getListLevel(), false, holder);
                holder.get();
                // A side-0 paragraph writes the same strings to side 1 too, and each call gets its
                // own state.copy() result.
                paragraph.getBorders().applyListStrings(strings, state.copy(), side);
                if (side == 0) {
                    paragraph.getBorders().applyListStrings(strings, state.copy(), 1);
                }

                return true;
            }
        }

        // Reached for status 2 or 3. Resetting side 0 also clears side 1, which mirrors the
        // two-sided write above.
        paragraph.resetBorders(side);
        if (side == 0) {
            paragraph.resetBorders(1);
        }

        return hasNumbering;
    }

    /**
     * Builds the label from level 0 up to the state's current level.
     */
    static String getListText(NumberingState state, boolean excludeFormatNumber) {
        return buildListLabel(state, 0, excludeFormatNumber);
    }

    /**
     * Walks from the current level down to `level` and prepends each included level's text.
     * previousLevel holds the lowest level already referenced, so levels at or above it are
     * skipped. For example, if level 2's format refers to levels 0, 1 and 2, the lowest referenced
     * is 0, so levels 1 and 0 add nothing more.
     */
    static String buildListLabel(NumberingState state, int level, boolean stripTrailingDot) {
        StringBuilder result = new StringBuilder();
        int previousLevel = state.getCurrentLevel() + 1;

        for(int i = state.getCurrentLevel(); i >= level; --i) {
            if (i < previousLevel) {
                // A level is included when its own restart bit is set or when no bit below it is
                // set. For i = 3, 511 >> 6 is 7, which masks bits 0 to 2.
                if (BitHelper.isFlagSet(state.getRestartBits(), 1 << i) || (state.getRestartBits() & (511 >> (9 - i))) == 0) {
                    ListLevel lvl = state.getLevelAt(i);
                    IntHolder where = new IntHolder(0);
                    String formatted = SearchUtils.normalizeText(formatLevelText(state, lvl, stripTrailingDot, where));
                    int levelIndex = where.get();
                    // When the text built so far starts with '(', a trailing dot on the new piece
                    // is dropped so the two do not run together.
                    if (formatted.endsWith(".") && result.length() > 0 && result.charAt(0) == '(') {
                        formatted = StringHelper.truncateAt(formatted, formatted.length() - 1);
                    }

                    result.insert(0, formatted);
                    if (levelIndex < previousLevel) {
                        previousLevel = levelIndex;
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Collects the pieces into a string array and reports the lowest referenced level through
     * `where`.
     */
    private static String[] formatLevelText(NumberingState state, ListLevel level, boolean stripTrailingDot, IntHolder where) {
        StringListWriter writer;
        writer = new StringListWriter((byte)0);
        where.set(appendFormattedText(writer, state, level, stripTrailingDot));
        return writer.toArray();
    }

    /**
     * Expands the level's number format character by character and returns the lowest level it
     * refers to. Characters of Character.FORMAT type (16) are dropped. A character that
     * isValidLevel accepts is replaced by that level's counter text. Any other character is
     * copied, except that with excludeFormatNumber set, text before the first number is dropped.
     */
    private static int appendFormattedText(TextWriter writer, NumberingState counters, ListLevel lvl, boolean excludeFormatNumber) {
        int lowestPosition = lvl.getLevelIndex();
        int dotPos = 0;

        for(int i = 0; i < lvl.getNumberFormat().length(); ++i) {
            char ch = lvl.getNumberFormat().charAt(i);
            if (Character.getType(ch) != 16) {
                if (ListLevel.isValidLevel(ch)) {
                    // Style 255 on this level drops every placeholder, and the level is then not
                    // counted in the returned lowest level.
                    if (lvl.getNumberStyle() != 255) {
                        int counter = counters.getCounterAt(ch);
                        ListLevel referencedLevel = counters.getLevelAt(ch);
                        String text;
                        if (referencedLevel.hasDefinition()) {
                            text = "";
                        } else {
                            int effectiveStyle = referencedLevel.getNumberStyle();
                            // A legal-style level forces each referenced level to style 0, unless
                            // that level's style is 22, 23 or 255.
                            if (lvl.isLegal() && effectiveStyle != 22 && effectiveStyle != 23 && effectiveStyle != 255) {
                                effectiveStyle = 0;
                            }

                            // Style 23 writes the referenced level's format text as is instead of
                            // a formatted counter.
                            text = effectiveStyle == 23 ? referencedLevel.getNumberFormat() : NumberFormatUtil.formatWithStyle(counter, effectiveStyle, referencedLevel.getBulletText(), true, counters.getLocaleId());
                        }

                        if (text.length() > 0) {
                            writer.append(text);
                            // dotPos records the length after the last number written, so the
                            // truncation below also removes trailing literals. For example, with
                            // format "\0." the counter text is kept and the "." is cut off.
                            if (excludeFormatNumber) {
                                dotPos = writer.getLength();
                            }
                        }

                        // The placeholder's character code is compared as a level index.
                        if (lowestPosition > ch) {
                            lowestPosition = ch;
                        }
                    }
                } else if (!excludeFormatNumber || dotPos != 0) {
                    writer.append(ch);
                }
            }
        }

        if (excludeFormatNumber) {
            writer.setLength(dotPos);
        }

        return lowestPosition;
    }

    /**
     * Same expansion as formatLevelText but as one string, and the lowest level is ignored.
     */
    static String buildListString(NumberingState state, boolean excludeFormatNumber) {
        StringBuilderWriter sw;
        sw = new StringBuilderWriter((byte)0);
        appendFormattedText(sw, state, state.getListLevel(), excludeFormatNumber);
        return sw.toString();
    }

    /**
     * Sets a level to style 23, so the pattern text is used as is. The hanging indent is a fixed
     * -360 and indentX a fixed 360, a tab stop is always added, and the font is applied when
     * setFontNameIfValid accepts it.
     */
    static void configureListLevel(ListDefinition list, int level, String fontName, String pattern, int tabPosition, int indentPrimary, int indentSecondary) {
        ListLevel lvl = list.getLevels().get(level);
        lvl.setStartAt(1);
        lvl.setNumberStyle(23);
        lvl.setNumberFormat(pattern);
        lvl.setAlignment(0);
        lvl.setTrailingCharacter(0);
        lvl.setIndentX(360);
        lvl.setConfigured(true);
        lvl.setStyleId(4095);
        lvl.setRestartAfterLevel(level - 1);
        lvl.getTabs().setLeftIndent(indentPrimary);
        lvl.getTabs().setHangingIndent(-360);
        TabStopCollection tabs;
        tabs = new TabStopCollection();
        tabs.setInherited(true);
        lvl.getTabs().addTabStops(tabs);
        tabs.addTabStop(new TabStop2(tabPosition, 6, 0));
        lvl.getRunAttrStore().setFontNameIfValid(fontName);
    }

    /**
     * Uses style id 4095 and trailing character 0, so a tab stop is always added.
     */
    static void configureListLevelDefault(ListDefinition list, int level, int style, String pattern, int alignment, int tabPosition, int indentPrimary, int indentSecondary) {
        configureListLevelIndent(list, level, style, pattern, alignment, tabPosition, indentPrimary, indentSecondary, 4095, 0);
    }

    static void configureListLevelIndent(ListDefinition list, int level, int style, String pattern, int alignment, int tabPosition, int indentPrimary, int indentSecondary, int styleId, int trailingCharacter) {
        setLevelProperties(list.getLevels().get(level), level, style, pattern, alignment, tabPosition, indentPrimary, indentSecondary, styleId, trailingCharacter);
    }

    /**
     * indentX is the negated indentSecondary, so -360 becomes 360. Level 0 gets restartAfterLevel
     * -1. The new inherited tab collection is attached before any stop is put in it.
     */
    static void setLevelProperties(ListLevel lvl, int level, int style, String pattern, int alignment, int tabPosition, int indentPrimary, int indentSecondary, int styleId, int trailingCharacter) {
        lvl.setStartAt(1);
        lvl.setNumberStyle(style);
        lvl.setNumberFormat(pattern);
        lvl.setAlignment(alignment);
        lvl.setTrailingCharacter(trailingCharacter);
        lvl.setIndentX(-indentSecondary);
        lvl.setConfigured(true);
        lvl.setStyleId(styleId);
        lvl.setRestartAfterLevel(level - 1);
        lvl.getTabs().setLeftIndent(indentPrimary);
        lvl.getTabs().setHangingIndent(indentSecondary);
        TabStopCollection tabs;
        tabs = new TabStopCollection();
        tabs.setInherited(true);
        lvl.getTabs().addTabStops(tabs);
        // A tab stop is only added when the number is followed by a tab
        if (trailingCharacter == 0) {
            tabs.addTabStop(new TabStop2(tabPosition, 6, 0));
        }

    }

    /**
     * Maps a locale id to a bit mask that the three helpers below test, with 0 for unlisted ids.
     * For example, 1056 gives 10, which is 8 | 2, so hasLocaleFlagTwo is true and hasLocaleFlagOne
     * is false. Likewise 17 and 1041 give 112, which includes bit 16.
     */
    static int getLocaleFlags(int localeId) {
        switch(localeId) {
            case 1:
                return 2;
            case 13:
            case 1037:
                return 1;
            case 17:
            case 1041:
                return 112;
            case 1025:
                return 2;
            case 1028:
                return 16;
            case 1056:
                return 10;
            case 1065:
                return 6;
            case 2049:
                return 2;
            case 2052:
                return 16;
            case 3073:
                return 2;
            case 3076:
                return 16;
            case 4097:
                return 2;
            case 4100:
                return 16;
            case 5121:
                return 2;
            case 5124:
                return 16;
            case 6145:
                return 2;
            case 7169:
                return 2;
            case 8193:
                return 2;
            case 9217:
                return 2;
            case 10241:
                return 2;
            case 11265:
                return 2;
            case 12289:
                return 2;
            case 13313:
                return 2;
            case 14337:
                return 2;
            case 15361:
                return 2;
            case 16385:
                return 2;
            default:
                return 0;
        }
    }

    static boolean hasLocaleFlagSixteen(int localeId) {
        return (getLocaleFlags(localeId) & 16) == 16;
    }

    static boolean isKoreanLocale(int localeId) {
        return localeId == 18 || localeId == 1042;
    }

    static boolean hasLocaleFlagTwo(int localeId) {
        return (getLocaleFlags(localeId) & 2) == 2;
    }

    static boolean hasLocaleFlagOne(int localeId) {
        return (getLocaleFlags(localeId) & 1) == 1;
    }

    /**
     * Only 1033 gets 720; every other id gets 708.
     */
    static int getDefaultTabStop2(int localeId) {
        switch(localeId) {
            case 1033:
                return 720;
            default:
                return 708;
        }
    }

    /**
     * The type is 1 for node type 33. For types 17 and 18 it is 0 when the markup language is 1
     * and 2 otherwise; all other types give 0. The alt text comes from the layout source's node,
     * not from the element, and stays empty when that node is not a ShapeBase.
     */
    public static RowElement createAltTextInfo(ShapeLayout layout) {
        Node4 owner = layout.getElement();

        int type;
        switch(owner.getNodeType()) {
            case 17:
            case 18:
                type = ((ShapeBase)owner).getMarkupLanguage() == 1 ? 0 : 2;
                break;
            case 33:
                type = 1;
                break;
            default:
                type = 0;
        }

        // Assumes the layout item is a LayoutItem2; any other kind throws ClassCastException.
        LayoutBox box = ((LayoutItem2)layout.getLayoutItem()).getLayoutSource();
        String altText = "";
        if (box.getNode() instanceof ShapeBase) {
            altText = ((ShapeBase)box.getNode()).getAlternativeText();
        }

        return new RowElement(type, altText);
    }

    static boolean isValidFieldIndex(FieldEvaluator2 mergeEvaluator, int index) throws Exception {
        return index >= 0 && index < mergeEvaluator.getFieldCount();
    }

    /**
     * 46 is '.'. The search starts after `start`, so passing -1 searches the whole string.
     */
    static int indexOfDot(String fieldCode, int start) {
        return fieldCode.indexOf(46, start + 1);
    }

    static String substringTo(String text, int endIndex) {
        return text.substring(0, endIndex + 0);
    }

    /**
     * Pairs with indexOfDot: -1 (no dot) returns the whole text, otherwise the text after that
     * position.
     */
    static String substringAfter(String text, int startIndex) {
        return startIndex == -1 ? text : text.substring(startIndex + 1);
    }

    /**
     * Returns 1 for a region start and 2 for a region end, and 0 for anything else, including
     * fields whose type is not 59. Region start is checked first.
     */
    static int getFormFieldType(Field2 field) {
        if (field.getType() != 59) {
            return 0;
        } else {
            MergeField3 mergeField = (MergeField3)field;
            if (mergeField.isRegionStart()) {
                return 1;
            } else {
                return mergeField.isRegionEnd() ? 2 : 0;
            }
        }
    }

    /**
     * Picks the layout box class from the math object type; unknown types get a plain MathBox.
     * Only types 0 and 1 copy the parent's font size. Type 20 casts parentBox to MathContainer, so
     * it needs that kind of parent. The new box is added as a child whenever a parent is given.
     */
    static MathBox createMathNode(OfficeMathNode parent, MathBox parentBox, MathLayoutContext context) {
        MathBox box;
        switch(parent.getMathObject().getMathObjectType()) {
            case 0:
            case 1:
                box = new MathBox(context, parent);
                if (parentBox != null) {
                    box.setFontSize(parentBox.getFontSize());
                }
                break;
            case 2:
                box = new OperatorLayout(context, parent);
                break;
            case 6:
                box = new FenceLayout(context, parent);
                break;
            case 9:
                box = new MatrixLayout(context, parent);
                break;
            case 10:
                box = new FractionLayout(context, parent);
                break;
            case 13:
                box = new FunctionLayout(context, parent);
                break;
            case 15:
                box = new ScriptLayout(context, parent);
                break;
            case 17:
                box = new LimitsLayout(context, parent, true);
                break;
            case 18:
                box = new LimitsLayout(context, parent, false);
                break;
            case 19:
                box = new MathContainer(context, parent);
                break;
            case 20:
                box = new MathRow(context, (MathContainer)parentBox, parent);
                break;
            case 21:
                box = new MathSequenceLayout(context, parent);
                break;
            case 23:
                box = new RadicalElement(context, parent);
                break;
            case 26:
            case 27:
            case 28:
            case 29:
                box = new FractionElement(context, parent);
                break;
            default:
                box = new MathBox(context, parent);
                break;
        }

        if (parentBox != null) {
            parentBox.addChild(box);
        }

        return box;
    }

    static void applyFieldFormatting(Field2 field, MailMergeOptions options) {
        applyFieldFlags(field, options, true);
    }

    static void refreshFieldFlags(Field2 field) {
        MailMergeOptions options = null;
        applyFieldFlags(field, options, false);
    }

    static void applyFieldFlagsNoCheck(Field2 field, MailMergeOptions options) {
        applyFieldFlags(field, options, false);
    }

    /**
     * Builds and overwrites the owner's flags. Bit 1 is set unless the field code is
     * "MERGEBARCODE", bit 2 when checkSupported, bit 4 for preserved bookmarks and bit 8 for
     * removal of empty regions. For example, a MERGEBARCODE field with checkSupported and
     * empty-region removal gets 2 | 8 = 10. Null options fall back to the main document's options.
     */
    private static void applyFieldFlags(Field2 field, MailMergeOptions options, boolean checkSupported) {
        if (options == null) {
            options = field.getDocument12().getMainDocument().getOptions();
        }

        int flags = 0;
        if (!field.getState().getFieldCode().equals("MERGEBARCODE")) {
            flags = 1;
        }

        if (checkSupported) {
            flags |= 2;
        }

        if (options.isPreserveBookmarks()) {
            flags |= 4;
        }

        if (options.isRemoveEmptyRegions()) {
            flags |= 8;
        }

        field.getOwner().setFlags(flags);
    }

    /**
     * Returns a ValueFieldAction when merging is allowed. Otherwise it sets the flags with
     * checkSupported and returns null.
     */
    static FieldAction tryCreateFieldResult(Field2 field, String fullCode) {
        MailMergeOptions options;
        if ((options = field.getDocument12().getMainDocument().getOptions()).isMergeAllowed()) {
            return new ValueFieldAction(field, fullCode);
        } else {
            applyFieldFlags(field, options, true);
            return null;
        }
    }

    /**
     * A null evaluation goes to tryCreateFieldResult, and an error value yields a BoldTextAction
     * with the error text. Any other value only sets the flags and returns null.
     */
    static FieldAction evaluateFieldExpression(Field2 field, String fullCode) throws Exception {
        if (field.getType() != 41 && field.getType() != 42) {
            field.getType();
        }

        ValueNode value;
        if ((value = field.getDocument().getEvaluator().evaluate(field)) == null) {
            return tryCreateFieldResult(field, fullCode);
        } else if (value.isError()) {
            return new BoldTextAction(field, value.getValueString());
        } else {
            MailMergeOptions options = null;
            applyFieldFlags(field, options, true);
            return null;
        }
    }

    /**
     * Returns a LoadInfo with format 51 and default encryption once a Content-Type or MIME-Version
     * header is read. It returns null on an empty line before that, on a value readHeaderName
     * rejects, or when input runs out.
     */
    static LoadInfo parseMimeHeaders(MimeReader reader) throws Exception {
        reader.reset();

        // Reads header lines until a Content-Type or MIME-Version header is found
        boolean foundMimeHeader = false;
        while (!foundMimeHeader) {
            CharsetConstant<String> name = new CharsetConstant<>(null);
            boolean sawWhitespace = false;
            StringBuilder builder = new StringBuilder();
            name.set("");
            boolean hasInvalidChar = false;
            // 0 = header name read, 1 = skip line, 2 = stop
            int lineState;

            // Reads one header name up to ':' or a line end. A CR may be followed by an LF, which
            // is consumed.
            while (true) {
                if (!reader.hasMore()) {
                    // Running out of input with a clean name gives state 0; readHeaderName then
                    // finds nothing to read and returns null, which ends parsing.
                    lineState = hasInvalidChar ? 1 : 0;
                    break;
                }

                char ch = reader.readChar();
                switch (ch) {
                    case '\t':
                    case ' ':
                        sawWhitespace = true;
                        continue;
                    case '\n':
                        lineState = finishHeaderLine(builder, name);
                        break;
                    case '\r':
                        if (reader.hasMore() && reader.readChar() != '\n') {
                            reader.unread();
                        }
                        lineState = finishHeaderLine(builder, name);
                        break;
                    case ':':
                        // An empty name, or one with a bad character, marks the line to be
                        // skipped.
                        name.set(builder.length() != 0 ? builder.toString() : null);
                        lineState = builder.length() != 0 && !hasInvalidChar ? 0 : 1;
                        break;
                    default:
                        // Only letters, digits and '-' are allowed, and any character after a
                        // space or tab is invalid.
                        if (!(StringHelper2.isLetter(ch) || StringHelper2.isDigit(ch) || ch == '-') || sawWhitespace) {
                            hasInvalidChar = true;
                        }

                        builder.append(ch);
                        continue;
                }
                break;
            }

            String headerName = (String) name.get();
            switch (lineState) {
                case 1:
                    continue;
                case 2:
                    return null;
                default:
                    String headerValue;
                    if ((headerValue = readHeaderName(reader)) == null) {
                        return null;
                    }

                    if (StringHelper2.equalsIgnoreCase(headerName, "content-type") || StringHelper2.equalsIgnoreCase(headerName, "mime-version")) {
                        foundMimeHeader = true;
                    }

                    // advance is called after each value, before the next header name is read.
                    reader.advance();
                    continue;
            }
        }

        LoadInfo lf;
        (lf = new LoadInfo()).setLoadFormat(51);
        lf.setEncryption(EncryptionDefaults.create());
        return lf;
    }

    /**
     * Returns 1 (skip) when text came before the line end, or 2 (stop) for an empty line, and
     * stores that text as the name.
     */
    private static int finishHeaderLine(StringBuilder buf, CharsetConstant<String> name) {
        name.set(buf.length() != 0 ? buf.toString() : null);
        return buf.length() != 0 ? 1 : 2;
    }

    /**
     * Reads a header value up to a line end that is not followed by a space or tab, so folded
     * lines are joined. A NUL character or running out of input gives null. The line-end
     * characters are appended before the check, so they stay in the result.
     */
    private static String readHeaderName(MimeReader reader) throws Exception {
        boolean hasQuotedText = false;
        boolean isQuoted = true;
        StringBuilder builder = new StringBuilder();

        while (reader.hasMore()) {
            char ch = reader.readChar();
            if (ch == 0) {
                return null;
            }

            builder.append(ch);
            // isQuoted stays true only while every character so far is a token character.
            // hasQuotedText becomes true once a printable ASCII character or a tab is seen. The
            // value is rejected when neither holds.
            if (isQuoted && !StringHelper2.isTokenChar(ch)) {
                isQuoted = false;
            }

            if (ch != '\\' && ch != '\r' && ch != '\n') {
                if (!hasQuotedText) {
                    hasQuotedText = ch >= 32 && ch <= 126 || ch == '\t';
                }
                continue;
            }

            if (reader.hasMore()) {
                char next = reader.readChar();
                // After a backslash, the next character is read and not unread, so it is consumed
                // without being appended.
                if (ch != '\\') {
                    if (next == 0) {
                        return null;
                    }

                    reader.unread();
                    // For CR LF, the LF is unread and handled on the next pass, where the
                    // character after it decides whether the value ends.
                    if (ch == '\r' && next == '\n') {
                        continue;
                    }

                    // A line not continued by whitespace ends the value
                    if (next != ' ' && next != '\t') {
                        if (!hasQuotedText && !isQuoted) {
                            return null;
                        }

                        return builder.toString();
                    }

                    reader.advance();
                }
            }
        }

        return null;
    }

    static Node4[] createPageFieldNodes(DrawingDocument dstDocument, RunProperties2 effectiveProps) {
        return createFieldNodes(dstDocument, effectiveProps, 33, "PAGE");
    }

    /**
     * Returns five nodes in this order: BinaryDataNode, the code text, FieldResultNode, the
     * placeholder "XXX" text and SeparatorNode. All but the text nodes carry the field type, and
     * each node gets its own copyRunProperties result.
     */
    static Node4[] createFieldNodes(DrawingDocument dstDocument, RunProperties2 effectiveProps, int fieldType, String fieldCode) {
        return new Node4[]{new BinaryDataNode(dstDocument, (RunProperties2)effectiveProps.copyRunProperties(), fieldType), new TextNode(dstDocument, fieldCode, (RunProperties2)effectiveProps.copyRunProperties()), new FieldResultNode(dstDocument, (RunProperties2)effectiveProps.copyRunProperties(), fieldType, null), new TextNode(dstDocument, "XXX", (RunProperties2)effectiveProps.copyRunProperties()), new SeparatorNode(dstDocument, (RunProperties2)effectiveProps.copyRunProperties(), fieldType, true)};
    }

    static boolean isSameOrRelated(Node4 first, Node4 second) {
        return first == second || first.isDescendantOf(second);
    }

    /**
     * Returns the nearest ancestor of the given type, or the node itself when there is none.
     */
    static Node4 getChildOrSelf(Node4 node, int childType) {
        CompositeNode ancestor;
        return (ancestor = node.getAncestorByType(childType)) != null ? ancestor : node;
    }

    /**
     * Counts type-5 nodes from the node up through its ancestors, the node included. The climb
     * stops at a parent of type 17 to 20, and that parent is not counted.
     */
    static int countParagraphNodes(Node4 node) {
        int result = 0;

        while (node != null) {
            if (5 == node.getNodeType()) {
                ++result;
            }

            node = node.getParentNode();
            if (node != null) {
                switch(node.getNodeType()) {
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        node = null;
                        continue;
                    default:
                        continue;
                }
            }
        }

        return result;
    }

    /**
     * Types 9, 10, 13 to 16, 27, 28, 31 and 32 count as structural.
     */
    static boolean isStructuralNode(Node4 child) {
        switch(child.getNodeType()) {
            case 9:
                return true;
            case 10:
            case 13:
            case 14:
            case 15:
            case 16:
            case 27:
            case 28:
            case 31:
            case 32:
                return true;
            default:
                return false;
        }
    }

    /**
     * A text node is visible unless its text is whitespace only; any other node is visible unless
     * it is structural.
     */
    static boolean isVisibleNode(Node4 child) {
        if (child.getNodeType() == 21) {
            return !StringHelper2.isWhitespaceText(child.getText());
        } else {
            return !isStructuralNode(child);
        }
    }

    /**
     * Covers the same types as isStructuralNode except 27 and 28.
     */
    static boolean isMarkupNode(Node4 child) {
        switch(child.getNodeType()) {
            case 9:
                return true;
            case 10:
                return true;
            case 11:
            case 12:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            default:
                return false;
            case 13:
            case 14:
            case 15:
            case 16:
            case 31:
            case 32:
                return true;
        }
    }

    /**
     * Types 1, 4, 17 to 20 and 29 count as containers.
     */
    static boolean isContainerNode(Node4 child) {
        switch(child.getNodeType()) {
            case 1:
            case 4:
            case 17:
            case 18:
                return true;
            case 19:
            case 20:
            case 29:
                return true;
            case 30:
            default:
                return false;
        }
    }

    /**
     * Types 5 and 8 always match. Type 28 matches only when its tag level is 2, so a tag matches
     * at most one of the three level tests.
     */
    static boolean isLevelTwoNode(Node4 child) {
        switch(child.getNodeType()) {
            case 5:
            case 8:
                return true;
            case 6:
            default:
                return false;
            case 7:
                return false;
            case 28:
                return ((StructuredDocumentTag)child).getLevel() == 2;
        }
    }

    /**
     * Type 6, or a type-28 tag at level 3.
     */
    static boolean isLevelThreeNode(Node4 child) {
        switch(child.getNodeType()) {
            case 6:
                return true;
            case 7:
            default:
                return false;
            case 28:
                return ((StructuredDocumentTag)child).getLevel() == 3;
        }
    }

    /**
     * Type 7, or a type-28 tag at level 4.
     */
    static boolean isLevelFourNode(Node4 child) {
        switch(child.getNodeType()) {
            case 7:
                return true;
            case 28:
                return ((StructuredDocumentTag)child).getLevel() == 4;
            default:
                return false;
        }
    }
}
