/*
 * A paragraph node keeps two sets of direct attributes, one for the paragraph and one for runs,
 * and works out its place in the tree (cell, section, header or footer, document end) by walking
 * to its root parent or story. Resolved paragraph attributes are built by layering document
 * defaults, table style, paragraph style, list format, frame settings and direct attributes into a
 * target, chosen by bit flags. Single-key lookups follow a similar chain: the direct value, then
 * the list level, the paragraph style, a custom table style and finally the document defaults.
 * Helper objects are created lazily, bound to this paragraph, and cleared on cloning. List
 * membership is read from attribute 1120, with source 0 or source 1 choosing which variant.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.BooleanHolder;
import com.belvovio.signature.internal.fields.holders.DoubleHolder;

import java.util.Iterator;

/**
 * Represents a paragraph in the document.
 **/
public class Paragraph2 extends CompositeNode<Node4>
    implements ListLinkable, Node2, ParagraphElement {

    /**
     * Stores the given attribute sets by reference. The public constructor passes in fresh empty
     * ones.
     */
    Paragraph2(DrawingDocument document, ParagraphFormat paraAttrs, RunProperties2 runAttrs) {
        super(document);
        this.paraAttrs = paraAttrs;
        this.runAttrs = runAttrs;
    }

    /**
     * Initializes a new instance of the Paragraph class.
     *
     * @param document Document that owns the paragraph.
     */
    public Paragraph2(DrawingDocument document) {
        this(document, new ParagraphFormat(), new RunProperties2());
    }

    @Override
    public int getNodeType() {
        // Code 8 is the same type that ParagraphCollection filters on.
        return 8;
    }

    public StoryNode getSection() {
        return (StoryNode) getAncestor(StoryNode.class);
    }

    public SectionNode2 getMainSection() {
        return (SectionNode2) getAncestorByType(2 /*Section*/);
    }

    public boolean isInCell() {
        return getRootParent() instanceof TableCell2;
    }

    /**
     * Returns false for a detached paragraph. Inside an inline container the paragraph is nested,
     * so it is tested as a descendant of the cell's first child; otherwise it must be its parent's
     * first child directly.
     */
    final boolean isFirstInCell() {
        CompositeNode parent = getParentNode();

        if (null == parent) {
            return false;
        } else if (ShapeUtils.isInlineContainer(parent)) {
            return isInCell() && isDescendantOf(getRootParent().getFirstChild());
        } else {
            return isInCell() && this == parent.getFirstChild();
        }
    }

    public boolean isEndOfCell() {
        CompositeNode root = getRootParent();

        // The cell's last child may not be a paragraph itself, so ShapeUtils resolves the last
        // paragraph from it before the identity test.
        return root instanceof TableCell2 &&
            ShapeUtils.resolveLastParagraph(root.getLastChild()) == this;
    }

    final TableCell2 getCell() {
        return com.belvovio.signature.internal.pdf.Adapters
            .<TableCell2>castTo(getRootParent(), TableCell2.class);
    }

    final TableRow getRow() {
        // Each call walks up to the root parent again. getRow and getTable return null as soon as
        // any link in the cell, row, table chain is missing.
        if (getCell() != null) {
            return getCell().getRow();
        }

        return null;
    }

    final Table getTable() {
        if (getRow() != null) {
            return getRow().getParentTable();
        }

        return null;
    }

    public boolean isEndOfSection() {
        StoryNode story = getSection();
        // Only stories of type 1 count here, which is the same test isInMainStory uses.
        return (story != null && story.getStoryType() == 1) &&
            this == ShapeUtils.resolveLastParagraph(story.getLastChild());
    }

    public boolean isEndOfHeaderFooter() {
        StoryNode story = getSection();
        return story instanceof HeaderFooter &&
            ShapeUtils.resolveLastParagraph(story.getLastChild()) == this;
    }

    /**
     * Ending a section is required first. The owner's children are then scanned backwards to the
     * last SectionNode2, which must be this paragraph's main section; if no section child is
     * found, the result is true.
     */
    public boolean isEndOfDocument() {
        if (!isEndOfSection())
            return false;

        // Only the last section of the document decides.
        for (Node4 node = getOwnerContainer().getLastChild();
             node != null;
             node = node.getPreviousSibling()) {
            if (node instanceof SectionNode2) {
                return node == getMainSection();
            }
        }
        return true;
    }

    /**
     * True only when this is the last child of a parent of node type 3 and its main section is not
     * the last child, so its section is followed by another.
     */
    final boolean isEmptyBeforeSectionEnd() {

        if (!isLastChild()) {
            return false;
        }

        if (getParentNode().getNodeType() != 3) {
            return false;
        }

        if (getMainSection().isLastChild()) {
            return false;
        }

        return true;
    }

    public ParagraphFormat2 getTabs() {
        // The helpers below are built once on first request and cached. cloneNode resets them so a
        // clone builds its own.
        if (tabs == null) {
            tabs = new ParagraphFormat2(this, getOwnerContainer().getLists());
        }

        return tabs;
    }

    public ListFormat2 getNumbering() {
        if (numbering == null) {
            numbering = new ListFormat2(this, this,
                getOwnerContainer().getFields());
        }

        return numbering;
    }

    public ListLabel getBorders() {
        if (borders == null) {
            borders = new ListLabel(this);
        }

        return borders;
    }

    public TextRunCollection getShading() {
        if (shading == null) {
            shading = new TextRunCollection(this);
        }

        return shading;
    }

    public CharacterFormat getRunFactory() {
        // Unlike the helpers above, this object is created anew on every call and is not cached.
        return new CharacterFormat(this, getOwnerContainer());
    }

    public boolean isInsertRevision() {
        // Insert state comes from the run attributes' end marker and delete state from the start
        // marker; getFirstItem and getLastItem read the same two markers.
        return runAttrs.hasEndMarker();
    }

    public boolean isDeleteRevision() {
        return runAttrs.hasStartMarker();
    }

    final Style getDefaultParaStyle() {
        return getParaStyle(0);
    }

    final Style getParaStyle(int source) {
        Object o;
        // The style index is attribute 1000 at the given source, or 0 when it is absent, and it is
        // looked up among styles of type 0.
        int styleIndex = (o = paraAttrs.lookupAttr(1000, source)) != null
            ? (int) o : 0;
        Style style = getOwnerContainer().getLists().findByIndexAndType(styleIndex, 0);
        return style;
    }

    private Style getRunStyle() {
        // The run style is looked up by the run attributes' numbering level among styles of type
        // 10.
        Style style = getOwnerContainer().getLists()
            .findByIndexAndType(runAttrs.getNumberingLevel(),
                10);
        return style;
    }

    final ParagraphFormat getParaAttrs() {

        return paraAttrs;
    }

    final void setParaAttrs(ParagraphFormat attrs) {
        paraAttrs = attrs;
    }

    final void copyFormattingFrom(Paragraph2 source) {
        // Each label slot (0, then 1) is copied only when the source has both its strings and its
        // number object; otherwise this paragraph's slot is left as it was. Reading the source's
        // getBorders creates its helper if needed.
        if (null != source.getBorders().getLabelStrings() && null !=
            source.getBorders().getLabelNumberObject()) {

            getBorders().setLabel(source.getBorders().getLabelStrings(),
                source.getBorders().getLabelNumberObject().toValue(),
                0);

        }

        if (null != source.getBorders().getLabelStringsAlt() && null !=
            source.getBorders().getLabelNumberAltObject()) {

            getBorders().setLabel(source.getBorders().getLabelStringsAlt(),
                source.getBorders().getLabelNumberAltObject().toValue(),
                1);
        }
    }

    final void resetBorders(int index) {
        // Does nothing when the helper was never created; otherwise it clears the label in the
        // given slot.
        if (borders != null) {
            borders.setLabel(null, null, index);
        }
    }

    final RunProperties2 getRunAttrs() {
        return runAttrs;
    }

    final void setRunAttrs(RunProperties2 attrs) {

        runAttrs = attrs;
    }

    @Override
    final Node4 cloneNode(boolean deep, CloneOptions options) {
        Paragraph2 clone = (Paragraph2) super.cloneNode(deep, options);

        // The attribute sets are deep-cloned so that edits to the clone stay separate from the
        // original. The cached helpers were constructed with the original paragraph, so they are
        // nulled and rebuilt lazily for the clone.
        clone.paraAttrs = (ParagraphFormat) paraAttrs.deepClone();
        clone.runAttrs = (RunProperties2) runAttrs.deepClone();
        clone.tabs = null;
        clone.frameInfo = null;
        clone.numbering = null;
        clone.borders = null;
        clone.shading = null;
        return clone;
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return accept2(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception {
        return visitor.visitParagraphStart(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception {
        return visitor.visitParagraphEnd(this);
    }

    @Override
    public String getText() {
        return super.getText();
    }

    final ParagraphFormat computeParaAttrs(int flags) {
        ParagraphFormat attrs = new ParagraphFormat();

        fillParaAttrs(attrs, flags);

        // Paragraphs whose root parent is a drawing shape get a shape-specific adjustment after
        // the layering.
        if (getRootParent() instanceof DrawingShape) {
            attrs.adjustForShape();
        }

        return attrs;
    }

    final void fillParaAttrs(ParagraphFormat target, int flags) {
        // Flag bits: 1 applies document defaults, with bit 0x40 passed on as the base-style
        // switch; 4 applies the enclosing table's style; 16 copies revision info; 8 applies frame
        // settings; 128 skips merging the direct attributes; 2 keeps only direct values at the
        // end. For example, flags 5 apply defaults, table style, paragraph style, list format, the
        // direct merge and the overrides.
        boolean baseStyle = (flags & 0x40) != 0;

        if ((flags & 1) != 0) {
            getOwnerContainer().getLists().getDefaults().applyTo(
                target, baseStyle);
        }

        if ((flags & 4) != 0) {
            Table table = (Table)
                getAncestorByType(5 /*Table*/);
            if (table != null) {
                table.getStyle().applyParaAttrs(target, flags);
            }
        }

        // A flag-filtered view of the direct attributes; it supplies the style index, the list id
        // and the level compared below.
        ParagraphFormat ownAttrs = paraAttrs.forFlags(flags);

        if ((flags & 16) != 0 && paraAttrs.hasRevisionInfo()) {
            target.setRevision((Revision) paraAttrs.getRevisionInfo().getParent());
        }

        Style paraStyle = getOwnerContainer().getLists()
            .findByIndexAndType(ownAttrs.getStyleIndex(), 0);
        // Bit 128 is masked out so the paragraph style never receives it.
        paraStyle.applyParaAttrs(target, flags & ~0x80);

        // List formatting is applied only when the list id or level gathered so far differs from
        // the paragraph's own values.
        if (target.getListId() != ownAttrs.getListId() ||
            target.getListLevelNumber() != ownAttrs.getListLevelNumber()) {
            ParagraphFormat listAttrs = ownAttrs;

            // Carry over attribute 1110 from the target when the paragraph does not set it.
            if (!ownAttrs.contains(1110) &&
                target.contains(1110)) {
                // The direct attributes are cloned before setting 1110, so the paragraph's own set
                // is not changed.
                listAttrs =
                    (ParagraphFormat) ownAttrs.deepClone();
                listAttrs.set(1110,
                    target.get(1110));
            }

            getOwnerContainer().getFields().applyListFormat(listAttrs, target);
        }

        if ((flags & 8) != 0 && paraAttrs.contains(1585)) {
            // The last argument is true when the paragraph is not inside a table.
            getOwnerContainer().getFrames().apply(paraAttrs,
                target,
                (getTable() == null));
        }

        if ((flags & 128) == 0) {
            ownAttrs.mergeInto(target);
        }

        // Overrides are applied even when bit 128 skipped the merge.
        ownAttrs.applyOverridesTo(target);

        // With numbering present, a missing key 1170 resets the left indent to 0 and a missing key
        // 1160 resets the first-line indent to 0.
        if (ownAttrs.hasNumbering()) {
            if (!ownAttrs.contains(1170)) {
                target.setLeftIndent(0);
            }
            if (!ownAttrs.contains(1160)) {
                target.setFirstLineIndent(0);
            }
        }

        if ((flags & 2) != 0) {
            target.keepDirectOnly();
        }
    }

    final RunProperties2 computeRunAttrs(int flags) {
        RunProperties2 attrs = new RunProperties2();
        fillRunAttrs(attrs, flags);
        return attrs;
    }

    final void fillRunAttrs(RunProperties2 target, int flags) {
        DrawingDocument document = getOwnerContainer();
        Style baseStyle = ShapeUtils.getRunBaseStyle(this,
            flags);
        Style runStyle = getRunStyle();
        // A table style takes part only when hasCustomTableStyle holds. The comment style
        // (identifier 153) is used only when the root parent is a Comment and bit 0x200 is clear.
        Style tableStyle = hasCustomTableStyle()
            ? getTable().getStyle() : null;
        Style commentStyle = (flags & 0x200) ==
            0 &&
        getRootParent() instanceof Comment
        ?
            getOwnerContainer().getLists().getByIdentifier(
                153,
                false) : null;

        int runLevel = runAttrs.resolveRunLevel(flags);

        ShapeUtils.resolveRunAttrs(document, baseStyle, runStyle, tableStyle, commentStyle, runLevel,
            target, flags);
    }

    /**
     * Makes the direct attributes hold only values that differ from the inherited ones. For
     * example, if inherited 1160 is 0, an entry 1160=0 removes the direct key, while 1160=360
     * stores it.
     */
    final void removeInheritedAttrs(ParagraphFormat attrs) {
        for (int index = 0; index < attrs.getCount(); index++) {
            int key = attrs.getKeyAt(index);
            Object value;

            value = attrs.getValueAt(index);
            if (value.equals(fetchInheritedParaAttr(key))) {
                paraAttrs.remove(key);
            } else {
                paraAttrs.set(key, value);
            }
        }
    }

    final boolean isFirstInTable() {
        // True when the root parent is a Comment and this is its last paragraph.
        CompositeNode root = getRootParent();
        return root instanceof Comment &&
            this == ShapeUtils.resolveLastParagraph(root.getLastChild());
    }

    final boolean isFirstInGroup() {
        // True when the root parent is a Footnote and this is its last paragraph.
        CompositeNode root = getRootParent();
        return root instanceof Footnote &&
            this == ShapeUtils.resolveLastParagraph(root.getLastChild());
    }

    final boolean isFirstInFrame() {
        // True when the root parent is a DrawingShape and this is its last paragraph.
        CompositeNode root = getRootParent();
        return root instanceof DrawingShape &&
            ShapeUtils.resolveLastParagraph(root.getLastChild()) == this;
    }

    final void measureFontSize(DoubleHolder minSize, DoubleHolder maxSize, BooleanHolder hasExplicitSize) {
        // The minimum starts at Integer.MAX_VALUE and the maximum at 0, so the first measured run
        // sets both. Only Run nodes reached through findNextNode from the first inline node are
        // measured.
        minSize.set(Integer.MAX_VALUE);
        maxSize.set(0d);
        hasExplicitSize.set(false);

        for (Node4 node = ShapeUtils.firstInlineNode(getFirstChild());
             node != null;
             node = node.findNextNode()) {
            if (node instanceof Run)
                measureRunSize((Run) node,
                    minSize,
                    maxSize,
                    hasExplicitSize);
        }

        // Fall back to the paragraph mark when no run gave a size.
        if (maxSize.get() == 0) {
            measureRunSize(this, minSize, maxSize, hasExplicitSize);
        }
    }

    private static void measureRunSize(Node2 node, DoubleHolder
        minSize, DoubleHolder maxSize, BooleanHolder hasExplicitSize) {
        int size;
        Object directValue;
        double halfSize;
        // Attribute 190 is halved before use, so a value of 24 gives 12.0. The direct value is
        // used when present, otherwise the inherited one.
        size = (directValue = node.getDirectRunAttr(
            190)) != null ? (int) directValue : (int) node.fetchInheritedRunAttr(
            190);
        halfSize = (double) size / 2d;

        minSize.set(Math.min(halfSize, minSize.get()));
        maxSize.set(Math.max(halfSize, maxSize.get()));

        // Once the flag is true it stays true. It becomes true when a node sets 190 directly, or
        // sets 50 directly to anything other than 10.
        if (!hasExplicitSize.get()) {
            hasExplicitSize.set(directValue != null);
            if (!hasExplicitSize.get()) {
                directValue = node.getDirectRunAttr(50);
                hasExplicitSize.set(directValue != null && (int) directValue !=
                    10);
            }
        }
    }

    @Override
    final String getClosingText() {

        // The cell end is checked first, so it wins over a section end.
        if (isEndOfCell()) {
            return ControlChar.CELL;
        }

        return isEndOfSection() ? ControlChar.SECTION_BREAK :
            ControlChar.PARAGRAPH_BREAK;
    }

    @Override
    final boolean canContain(Node4 node) {
        return ShapeUtils.canBeInParagraph(node);
    }

    @Override
    @Deprecated
    public int getDirectParaKey(int index) {
        // The deprecated accessors below read and write the direct attribute maps directly.
        return paraAttrs.getKeyAt(index);
    }

    @Override
    @Deprecated
    public Object getDirectParaAttr(int key) {
        return paraAttrs.getLocalValue(key);
    }

    @Override
    @Deprecated
    public int getDirectParaAttrsCount() {
        return paraAttrs.getCount();
    }

    @Override
    @Deprecated
    public Object fetchInheritedParaAttr(int key) {
        return getInheritedParaAttr(key, 0);
    }

    /**
     * For example, key 1170 on a paragraph with 1120 resolving to 0 and no list level returns 0
     * without consulting any style. When a list level exists but lacks the key, the lookup falls
     * through to the paragraph style.
     */
    private Object getInheritedParaAttr(int key, int source) {
        Object value;

        ListCollection lists = getOwnerContainer().getFields();

        ListLevel level = lists.getListFormatOf(paraAttrs, source);
        if (level != null) {
            if ((value = level.getParaAttrs()
                .getLocalValue(key)) != null) {
                return value;
            }
        } else {
            // An explicit list id of zero suppresses the inherited indents.
            if ((value = paraAttrs.lookupAttr(1120,
                source)) != null && (int) value == 0) {
                if (key == 1160 || key == 1170) {
                    return 0;
                }
            }
        }

        Style paraStyle = getParaStyle(source);

        if ((value = paraStyle.lookupParaAttr(key, source)) != null) {
            return value;
        }

        if (hasCustomTableStyle()) {
            SheetData tableStyle =
                (SheetData) getTable().getStyle();

            if ((value = tableStyle.getCellParaAttr(key,
                getCell())) != null) {
                return value;
            }
        }

        return getOwnerContainer().getLists().getDefaults().fetchParaAttr(key);
    }

    /**
     * True only when a cell, row and table all exist and the table's style is a SheetData whose
     * identifier is not 105.
     */
    private boolean hasCustomTableStyle() {
        TableCell2 cell = getCell();
        if (cell == null) {
            return false;
        }

        TableRow row = cell.getRow();
        if (row == null) {
            return false;
        }

        Table table = row.getParentTable();
        if (table == null) {
            return false;
        }

        SheetData tableStyle = com.belvovio.signature.internal.pdf.Adapters
            .<SheetData>castTo(table.getStyle(),
                SheetData.class);

        if (tableStyle == null) {
            return false;
        }
        if (tableStyle.getStyleIdentifier() == 105) {
            return false;
        }

        return true;
    }

    @Override
    @Deprecated
    public Object fetchParaAttr(int key) {
        return getParaAttr(key, 0);
    }

    final Object getParaAttr(int key, int source) {
        Object directValue;
        Object result;

        // A direct value at the given source wins; otherwise the inherited chain decides.
        directValue = paraAttrs.lookupAttr(key, source);
        if ((result = directValue) != null) {
            return result;
        }

        return getInheritedParaAttr(key, source);
    }

    @Override
    @Deprecated
    public void setParaAttr(int key, Object value) {
        paraAttrs.set(key, value);
    }

    @Override
    @Deprecated
    public void removeParaAttr(int key) {
        paraAttrs.remove(key);
    }

    @Override
    @Deprecated
    public void clearParaAttrs() {
        paraAttrs.clear();
    }

    @Override
    @Deprecated
    public Object getDirectRunAttr(int key) {
        return runAttrs.getLocalValue(key);
    }

    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(int key) {
        Object value;

        Style runStyle = getRunStyle();

        // The run style is consulted with false first, then the source-0 paragraph style with
        // true.
        if ((value = runStyle.lookupRunAttr(key, false)) != null) {
            return value;
        }

        return getParaStyle(0).
            lookupRunAttr(key, true);
    }

    @Override
    @Deprecated
    public void setRunAttr(int key, Object value) {
        runAttrs.set(key, value);
    }

    @Override
    @Deprecated
    public void removeRunAttr(int key) {
        runAttrs.remove(key);
    }

    @Override
    @Deprecated
    public void clearRunAttrs() {
        runAttrs.clear();
    }

    @Override
    @Deprecated
    public TypedAttribute getFirstItem() {
        return runAttrs.getEndMarker();
    }

    @Override
    @Deprecated
    public void setFirstItem(TypedAttribute item) {
        // Writes key 14, and setLastItem writes key 12, while the getters read the end and start
        // markers.
        runAttrs.set(14, item);
    }

    @Override
    @Deprecated
    public TypedAttribute getLastItem() {
        return runAttrs.getStartMarker();
    }

    @Override
    @Deprecated
    public void setLastItem(TypedAttribute item) {
        runAttrs.set(12, item);
    }

    final boolean hasSameParaAttrs(Paragraph2 other) {
        // Compares direct paragraph attributes only, with nothing inherited.
        return paraAttrs.sameAs(other.paraAttrs);
    }

    final TextRun8 getRowEnd() {
        // Asks selectNode for a node of type 21. findLastRowEnd instead walks all inline nodes and
        // keeps the last type-21 node, or null if there is none.
        return (TextRun8) selectNode(21, 0,
            false);
    }

    final TextRun8 findLastRowEnd() {
        TextRun8 last = null;

        for (Node4 node = ShapeUtils.firstInlineNode(getFirstChild());
             node != null;
             node = node.findNextNode()) {
            if (node.getNodeType() == 21) {
                last = (TextRun8) node;
            }
        }

        return last;
    }

    final boolean isInMainStory() {
        StoryNode story = getSection();
        return story != null && story.getStoryType() ==
            1;
    }

    public boolean isListItem() {
        return hasListFormat();
    }

    final boolean isListParagraphIndented() {
        // Uses source 0 with the primary label strings; hasListMarker uses source 1 with the
        // alternate label strings.
        return hasListFormat() && getBorders().hasLabelStrings();
    }

    final boolean hasListMarker() {
        return hasListFormatLevel1() && getBorders().hasLabelStringsAlt();
    }

    final boolean hasRevisions() {
        return runAttrs.hasRevisions() ||
            paraAttrs.hasRevisions() ||
            paraAttrs.hasChangeRevision();
    }

    final boolean hasSpecialRun() {
        // Only direct children are scanned, not the nested inline walk that measureFontSize uses.
        for (Node4 node = getFirstChild(); node != null; node = node.getNextSibling()) {
            if (ShapeUtils.isSpecialRun(node)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if every child node of this paragraph is run-like.
     */
    final boolean hasOnlyRuns() {
        Iterator iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            Node4 child;
            if (!ShapeUtils.isRunLike(child = (Node4) iterator.next())) {
                return false;
            }
        }
        return true;
    }

    final boolean hasListFormat() {
        // Expects attribute 1120 to resolve to a non-null Integer through the lookup chain; any
        // nonzero id counts as a list.
        if (((Integer) getParaAttr(1120,
            0)).intValue() != 0) {
            return true;
        } else {
            return false;
        }
    }

    final boolean hasListFormatLevel1() {
        if (((Integer) getParaAttr(1120,
            1)).intValue() != 0) {
            return true;
        } else {
            return false;
        }
    }

    final ListLevel getListInfo(boolean alternate) {
        Integer levelNumber;

        int listId = ((Integer) getParaAttr(1120,
            alternate ? 1 : 0)).intValue();

        // A list id of 0 means no list. Otherwise the level number comes from 1110 at the same
        // source, and the list is fetched by a clamped index.
        if (listId == 0) {
            return null;
        }

        ListCollection lists = getOwnerContainer().getFields();

        levelNumber = (Integer) getParaAttr(1110,
            alternate ? 1 : 0);

        ListLevel level = lists
            .getListByIndexClamped(listId)
            .getLevel(levelNumber);

        return level;
    }

    final int getStyleLevel() {
        // styleLevel and listDepth are plain stored values; nothing shown here derives them.
        return styleLevel;
    }

    final void setStyleLevel(int value) {
        styleLevel = value;
    }

    final int getListDepth() {
        return listDepth;
    }

    final void setListDepth(int value) {
        listDepth = value;
    }

    /**
     * The two direct attribute sets; the next five fields are the lazily built helpers.
     */
    private ParagraphFormat paraAttrs;
    private RunProperties2 runAttrs;
    private ParagraphFormat2 tabs;
    private ParagraphFormatChecker frameInfo;
    private ListFormat2 numbering;
    private ListLabel borders;
    private TextRunCollection shading;
    private int styleLevel;
    private int listDepth;
}
