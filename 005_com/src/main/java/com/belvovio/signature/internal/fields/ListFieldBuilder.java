/*
 * Computes the text of list-numbering fields while a document is walked paragraph by paragraph.
 * startSection is called at each paragraph start: it records the heading level, switches to the
 * ListState of the given NumberingCache scope and resets per-paragraph state. processField is
 * called at each field start, with endRun or endParagraph at the matching end, so that only
 * outermost list fields are evaluated. Types 52, 53 and 54 number from heading-based counters
 * through cached lists, and type 90 from named or default lists kept per scope. Each result goes
 * to context.setFieldResult.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;

final class ListFieldBuilder {
    /**
     * Zero-based heading level of the current paragraph, or -1 when its style chain has no
     * heading.
     */
    private int headingLevel;
    private Node4 lastNode;
    private Document2 context;
    private boolean isMainStory;
    private boolean hasContent;
    private boolean paragraphSeen;
    /**
     * Heading level of the last main-story paragraph that held a list field, taken when the next
     * paragraph starts.
     */
    private int lastHeadingLevel;
    private Options namedLists;
    /**
     * Main-story paragraph counts: index 0 for non-heading paragraphs and index h + 1 for heading
     * level h. The array is allocated at the first main-story list field.
     */
    private int[] counters;
    private ListDocument defaultList;
    private ListState currentState;
    private NumberingCache currentScope;
    private HashMap statesByScope;
    /**
     * Maps a list id to one of the sentinels for the current paragraph only; the sentinel's index
     * is the level the next field of that list falls back to.
     */
    private IntKeyMap listCounters;
    private ListStyle listTemplate;
    private HashMap cachedResults;
    /**
     * Raised by processField and lowered by endRun and endParagraph; list fields are evaluated
     * only at depth 0.
     */
    private int fieldDepth;
    private static Object[] sentinels;
    private static int[] numberStyles;

    static {
        // Nine distinct level markers found by identity through ArrayHelper.indexOf, so their
        // position, 0 to 8, is the level.
        sentinels = new Object[9];
        for (int i = 0; i < sentinels.length; i++)
            sentinels[i] = new Object();

        // Attribute keys copied from a list level's run attributes when its number style is 23.
        numberStyles = new int[]{230, 235, 240, 270};
    }

    ListFieldBuilder(Document2 context) {
        this.headingLevel = -1;
        this.lastHeadingLevel = -1;
        this.listCounters = new IntKeyMap();
        this.statesByScope = new HashMap();

        this.context = context;
        this.context.clearBookmarkCache();
    }

    final void startSection(Paragraph2 para, boolean multiLevel, boolean isMainStory, NumberingCache scope) {
        // Saves the outgoing paragraph's heading level into the outgoing scope's state before the
        // scope changes. On the first call headingLevel is still -1, so the null currentState is
        // not touched.
        if (headingLevel != -1) {
            currentState.setHeadingIndex(headingLevel);

            if (this.isMainStory && paragraphSeen)
                lastHeadingLevel = headingLevel;
        }

        // Walks from the paragraph style through its base styles to the first heading; heading
        // number 2, for example, gives level 1.
        Style heading = findHeadingAncestor(para.getParaStyle(1));
        headingLevel = heading != null ? heading.getHeadingNumber() - 1 : -1;

        // Swap list counting state for the current scope.
        if (currentScope != scope) {
            // States are created lazily and kept per scope, so returning to a scope resumes its
            // default list and heading index.
            currentState = (ListState) statesByScope.get(scope);
            if (currentState == null)
                statesByScope.put(scope, currentState = new ListState((byte) 0));

            currentScope = scope;
        }

        this.isMainStory = isMainStory;
        paragraphSeen = false;

        hasContent = false;
        lastNode = null;
        defaultList = null;

        if (this.listCounters.getCount() != 0)
            this.listCounters.clear();

        // A numbered paragraph makes its own list the default and marks it one level past the
        // paragraph's list level, clamped to 8.
        if (multiLevel) {
            defaultList = para.getNumbering().getList();
            currentState.setDefaultDef(defaultList);

            if (defaultList != null) {
                putListCounter(defaultList, para.getNumbering().getListLevelNumber() + 1);
            }
        }
    }

    private void putListCounter(ListDocument list, int idx) {
        // Only the upper end is clamped: idx 12 stores the marker for level 8.
        idx = Math.min(idx, sentinels.length - 1);
        listCounters.set(list.getListId(), sentinels[idx]);
    }

    final void processField(BinaryDataNode field) {
        // Deleted fields neither count nor change the depth; endRun and endParagraph skip them the
        // same way, keeping the depth balanced.
        if (field.isDeleteRevision())
            return;

        // The depth is raised for every non-deleted field, list or not, before the type check, so
        // fields nested inside another field are never evaluated.
        if (fieldDepth++ == 0 && ShapeUtils.isListNumberingField(field.getFieldType())) {
            Document2 context = this.context;
            BinaryDataNode output = field;
            // Only the first list field of a paragraph advances the counters. At heading level 1,
            // counters[2] goes up while counters[0] and counters[3] through counters[9] are
            // zeroed; a non-heading paragraph only raises counters[0].
            if (!paragraphSeen) {
                if (isMainStory) {
                    if (this.counters == null)
                        this.counters = new int[10];

                    this.counters[headingLevel + 1]++;

                    if (headingLevel != -1) {
                        counters[0] = 0;
                        for (int idx = headingLevel + 1; idx < 9; idx++)
                            counters[idx + 1] = 0;
                    }
                }
                paragraphSeen = true;
            }

            FieldResult result;
            switch (field.getFieldType()) {
                case 52:
                    result = createListText(2, '.', true, 0);
                    break;
                // Types 54 and 53 take the field's separator and pass its first numeric argument
                // on; type 53 drops the suffix when the field removes the trailing period.
                case 54:
                    result = createListText(1,
                            ShapeUtils
                            .toSeparatorChar(((SeparatorField) field.getField())
                                    .getSeparatorCharacter()),
                            true, ((SeparatorField) field.getField()).getArguments()
                            .getNumbers().get(0));

                    break;
                case 53:
                    result = createListText(3,
                            ShapeUtils
                            .toSeparatorChar(((SequenceField) field.getField())
                                    .getSeparatorCharacter()),
                            !((SequenceField) field.getField())
                            .getRemoveTrailingPeriod(),
                            ((SequenceField) field.getField()).getArguments()
                            .getNumbers().get(0));

                    break;
                case 90:
                    ListField2 listField = (ListField2) field.getField();

                    BinaryDataNode fieldNode = listField.getStartNode();
                    // Scans back from the field start to the end of the previous list field in
                    // this paragraph, or through all earlier siblings when there was none. Type 21
                    // nodes count as content only with non-empty text, types 9 and 10 never count,
                    // and any other node counts. Once found, content stays set for the paragraph.
                    if (!hasContent) {
                        for (Node4 node = fieldNode.getPreviousSibling(); node != lastNode; node = node
                                .getPreviousSibling()) {
                            boolean hasContent = true;
                            switch (node.getNodeType()) {
                                case 21:
                                    hasContent = !StringHelper2.isNullOrEmpty(node.getText());
                                    break;

                                case 9:
                                case 10:
                                    hasContent = false;
                            }

                            if (hasContent) {
                                this.hasContent = true;
                                break;
                            }
                        }
                    }

                    ListDocument list;
                    String listName = listField.getListName();
                    // Lists are chosen in this order: the named list, the paragraph's default
                    // list, the scope's default, then NumberDefault.
                    if (StringHelper2.isNotEmpty(listName)) {
                        list = findOrCreateList(listName);
                    } else if (defaultList != null) {
                        list = defaultList;
                    } else if ((list = currentState.getDefaultDef()) == null)
                        list = findOrCreateList("NumberDefault");

                    NumberingState state = currentScope.getOrCreate(list);
                    ListDocument list1 = list;
                    Object listNumber = listCounters.get(list1.getListId());

                    int levelIndex = listNumber == null ? -1 : ArrayHelper.indexOf(sentinels,
                            listNumber, 0, sentinels.length);
                    boolean isNewList = levelIndex == -1;

                    int level;
                    // Without an explicit level, a list already marked in this paragraph reuses
                    // its marker. Otherwise a list whose id is not -1 continues at its last level,
                    // and a list with id -1 takes the heading-based level when the field is named
                    // or the scope has no default, else its last level.
                    if ((level = listField.getZeroBasedListLevel()) < 0) {
                        if (!isNewList) {
                            level = levelIndex;
                        } else if (list.getListId() != -1)
                            level = state.getLastLevel();
                        else if (listField.hasListName()
                                || currentState.getDefaultDef() == null)
                            level = getLevelIndex(currentState.getHeadingIndex());
                        else {
                            level = state.getLastLevel();
                        }
                    }

                    // With no content before the field, the marker is set one level deeper, so a
                    // second unlevelled field of the same list with nothing in between goes from
                    // level 0 to level 1. After content, only a list not yet marked is marked, at
                    // its own level.
                    if (!hasContent || isNewList) {
                        putListCounter(list, hasContent ? level : level + 1);
                    }
                    state.advance(list, level, !hasContent);

                    int startAt;
                    // A non-negative clamped start number overrides the counter that advance
                    // produced.
                    if ((startAt = listField.getClampedStartNumber()) >= 0) {
                        state.setCounter(startAt);
                    }

                    result = buildResult(state);

                    // Later fields fall back to this list. The scope default only follows lists
                    // met before any content.
                    if (!hasContent || defaultList == null)
                        defaultList = list;

                    if (!hasContent)
                        currentState.setDefaultDef(list);

                    lastNode = listField.getEndNode();

                    break;
                default:
                    throw new IllegalStateException();
            }

            context.setFieldResult(output, result);
        }
    }

    private FieldResult createListText(
            int type, char sep, boolean numSuffix, int startAt) {
        RunProperties2 attrs;
        // Outside the main story the result is this fixed text with attribute 60 set, plus bidi
        // when the document enables bidi text on update.
        if (!isMainStory) {
            String output = "Main Document Only.";
            attrs = new RunProperties2();
            RunProperties2 attrs1 = attrs;
            RunProperties2 props = attrs1;
            BoolExpr arg2 = BoolExpr.TRUE;
            RunProperties2 props1 = props;
            props.setAttr(60, arg2);

            if (context.getFontDefaults().isBidiTextSupportedOnUpdate())
                attrs1.setBidi(BoolExpr.TRUE);
            return new FieldResult(output, attrs1);
        }

        // Type 2 needs a heading paragraph and becomes type 1 otherwise.
        if (type == 2 && headingLevel == -1)
            type = 1;

        int convFlags = NumberStyleMapper.toNumberStyle(startAt);
        if (convFlags == 255)
            convFlags = 0;

        ListKey key = new ListKey(type, sep, numSuffix, convFlags);

        // Lists are cached per key. listTemplate is passed on so that each new list is created
        // from the last list's template.
        ListDocument list = null;
        if (this.cachedResults != null)
            list = (ListDocument) this.cachedResults.get(key);

        if (list == null) {
            list = ShapeUtils.createList(context, listTemplate, type, sep, numSuffix, convFlags);
            listTemplate = list.getTemplate();

            if (cachedResults == null)
                cachedResults = new HashMap();

            cachedResults.put(key, list);
        }

        NumberingState state = createNumberState(list);
        return buildResult(state);
    }

    private NumberingState createNumberState(ListDocument list) {
        int count = list.getLevels().getCount();
        int level;
        // The level index comes from lastHeadingLevel, capped at 8. Lower levels copy heading
        // counters and the level itself gets this paragraph's count: a body paragraph after a
        // level-1 heading gets level 2 with counters[1], counters[2], then counters[0].
        int levelCount = Math.min(level = getLevelIndex(lastHeadingLevel), 8);
        int[] counters = new int[9];
        counters[levelCount] = this.counters[this.headingLevel + 1];

        for (int idx = 0; idx < levelCount; idx++) {
            counters[idx] = this.counters[idx + 1];
        }

        return new NumberingState(list, levelCount, counters);
    }

    private int getLevelIndex(int lastLevel) {
        // Heading paragraphs use their own level; otherwise the result is one past the given
        // level, or 0 when that is -1.
        return headingLevel != -1 ? headingLevel : (lastLevel != -1 ? lastLevel + 1
                : 0);
    }

    private static FieldResult buildResult(NumberingState nState) {
        String text = ShapeUtils.formatListNumber(nState, false);

        RunProperties2 props = null;
        ListLevel level;
        // Only number style 23 carries run formatting into the result; for other styles props
        // stays null, so the result has no body.
        if ((level = nState.getListLevel()).getNumberStyle() == 23) {
            props = new RunProperties2();
            level.getRunAttrStore().copyAttributesTo(props, numberStyles);
        }
        return new FieldResult(text, props, nState);
    }

    private ListDocument findOrCreateList(String name) {
        StringHelper2.isNotEmpty(name);

        ListDocument list = null;
        // Results are cached under the requested name, so an unknown name that fell back to
        // NumberDefault keeps returning that list.
        if (namedLists != null)
            list = (ListDocument) namedLists.get(name);

        if (list != null)
            return list;

        int templateId = 0;
        // The three predefined names match case-insensitively to templates 1 to 3, and other names
        // are looked up among the document's lists. The fallback recursion ends because
        // NumberDefault maps to template 1.
        if (StringHelper2.equalsIgnoreCase(name, "NumberDefault"))
            templateId = 1;

        else if (StringHelper2.equalsIgnoreCase(name, "OutlineDefault"))
            templateId = 2;

        else if (StringHelper2.equalsIgnoreCase(name, "LegalDefault"))
            templateId = 3;

        if (templateId == 0) {
            list = context.getLists().findByName(name);

            if (list == null)
                list = findOrCreateList("NumberDefault");

        } else {
            list = ShapeUtils.createPredefinedList(context, listTemplate, templateId);
            listTemplate = list.getTemplate();
        }

        if (namedLists == null)
            namedLists = new Options(false);

        namedLists.set(name, list);
        return list;
    }

    final void endRun(FieldResultNode node) {
        if (node.isDeleteRevision())
            return;

        decrementDepth();
    }

    private void decrementDepth() {
        fieldDepth--;
    }

    final void endParagraph(SeparatorNode node) {
        if (node.isDeleteRevision())
            return;

        // The depth is lowered only when hasSeparator is false.
        if (!node.hasSeparator())
            decrementDepth();
    }

    private static Style findHeadingAncestor(Style style) {
        Style current = style;
        Style baseStyle;
        // Returns the first heading in the base-style chain, or null when the chain ends without
        // one; the starting style must not be null.
        for (; !current.isHeading(); current = baseStyle) {
            if ((baseStyle = current.getBaseStyle()) == null)
                return null;
        }

        return current;
    }

    /**
     * Per-scope state: the default list for fields with no name, and the heading level of the
     * scope's last processed paragraph, -1 until set.
     */
    static final class ListState {
        private ListDocument defaultDef;
        private int headingIndex;

        private ListState() {
            headingIndex = -1;
        }

        final ListDocument getDefaultDef() {
            return defaultDef;
        }

        final void setDefaultDef(ListDocument defaultDef) {
            this.defaultDef = defaultDef;
        }

        final int getHeadingIndex() {
            return headingIndex;
        }

        final void setHeadingIndex(int headingIndex) {
            this.headingIndex = headingIndex;
        }

        /**
         * The marker is ignored; this gives the outer class a non-private way to reach the private
         * constructor.
         */
        ListState(byte marker) {
            this();
        }
    }

    /**
     * Cache key for createListText, whose arguments fill level with the list type and style with
     * the converted number style.
     */
    static class ListKey {
        private int style;
        private char separator;
        private int level;
        private boolean trailingPeriod;

        ListKey(int level, char separator, boolean trailingPeriod, int style) {
            this.level = level;
            this.separator = separator;
            this.trailingPeriod = trailingPeriod;
            this.style = style;
        }

        @Override
        public boolean equals(Object o) {
            ListKey other = Adapters.safeCast(o, ListKey.class);
            ListKey that = this;
            if (!Adapters.referenceEquals(other, null)) {
                if (Adapters.referenceEquals(other, that))
                    return true;

                if (other.level == that.level && other.separator == that.separator
                        && other.trailingPeriod == that.trailingPeriod && other.style == that.style)
                    return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash leaves out style: equal keys still hash alike, and keys that differ only by
            // style share a hash but stay apart through equals. Separator '.' (46), trailingPeriod
            // true and level 2 give 46 | 65536 | 262144.
            return separator | Adapters.toInt(trailingPeriod) << 16 | level << 17;
        }
    }
}
