package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoolValue;
import com.belvovio.signature.internal.pdf.BoolValues;
import com.belvovio.signature.internal.pdf.Disposable;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class IndexField extends Field2 implements SwitchTypeProvider {
    private RunCursor entryState;

    private static final ElementNameTable switchNames = new ElementNameTable("\\r", "\\y", "\\b", "\\c", "\\d", "\\e",
            "\\f", "\\g", "\\h", "\\k", "\\l", "\\p", "\\s", "\\z");

    @Override
    final FieldAction findResultObject() throws Exception {
        ParseResult parsed = validate(this.getDocument());
        if (parsed.isError()) {
            return new BoldTextAction(this, parsed.getErrorMessage());
        }

        IndexEntryOptions options = parsed.getRoot();

        TreeNode node;
        if (options.hasBookmark()) {
            Assignment assignment = parsed.getResult();
            node = TreeNode.build(options, new BarcodeResult(assignment.getBookmarkStart(), false,
                    assignment.getBookmarkEnd(), false));
        } else {
            node = TreeNode.build(options, this.getDocument12().getOwnerContainer());
        }

        if (!node.hasEntries()) {
            return new BoldTextAction(this, "No index entries found.");
        } else {
            if (options.hasSequenceName()) {
                this.getDocument().performAction(new AttachTask(this.getDocument(), new SequenceNumberer(this)));
                this.getDocument().getTreeWalker().execute(this);
            }

            Disposable bx = this.getOwner().beginScope();

            try {
                DocumentBuilder3 builder = TabLayout2.createBuilder(this);
                int oldColumnsValue = 0;
                int oldColumnSpacingValue = 0;
                if (options.hasLevel()) {
                    DocumentSettings oldDocumentSettings = builder.getCurrentSection().getSectionAttrs();
                    oldColumnsValue = oldDocumentSettings.getColumnsCount();
                    oldColumnSpacingValue = oldDocumentSettings.getColumnSpacing();
                    applyColumns(builder, options.getLevel(), 720);
                }

                entryState = new RunCursor(options, builder);
                insertEntries(null, node, 1);
                entryState = null;
                if (options.hasLevel()) {
                    builder.insertNode(this.getFieldRange());
                    applyColumns(builder, oldColumnsValue, oldColumnSpacingValue);
                }
            } finally {
                bx.dispose();
            }

            return new NoOpAction(this);
        }
    }

    private ParseResult validate(NodeUpdater updater) throws Exception {
        IndexEntryOptions root = null;
        Assignment result = null;
        String errorMessage = null;
        if (!isInStory(this.getDocument12())) {
            errorMessage = "Error! Index not allowed in footnote, endnote, header, footer, or comment.";
        } else if ((root = new IndexEntryOptions(this)).hasLetterRange() && !root.isLetterRangeValid()) {
            errorMessage = "Error! Not a valid range of characters.";
        } else if (root.hasBookmark()) {
            result = updater.lookupFont(root.getBookmarkName());
            if (result != null && !isInStory(result.getBookmarkStart()))
                result = null;

            if (result == null)
                errorMessage = "Error! Bookmark not defined.";

        }
        return new ParseResult(errorMessage, root, result);
    }

    private static boolean isInStory(Node3 node) {
        return node.findAncestorOfType(3) != null;
    }

    private static void applyColumns(DocumentBuilder3 builder, int columnsValue, int columnSpacingValue) {
        builder.insertSectionBreak(0);
        DocumentSettings docSettings = builder.getCurrentSection().getSectionAttrs();
        docSettings.setColumnsCount(columnsValue);
        docSettings.setColumnSpacing(columnSpacingValue);
    }

    private void insertEntries(Node3 node, TreeNode tree, int level) throws Exception {
        if (!tree.hasEntries())
            return;

        boolean addHeadings = level == 1 && this.entryState.getRoot().hasHeading();
        int styleId;
        switch (level) {
            case 1:
                styleId = 10;
                break;
            case 2:
                styleId = 11;
                break;
            case 3:
                styleId = 12;
                break;
            case 4:
                styleId = 13;
                break;
            case 5:
                styleId = 14;
                break;
            case 6:
                styleId = 15;
                break;
            case 7:
                styleId = 16;
                break;
            case 8:
                styleId = 17;
                break;
            case 9:
                styleId = 18;
                break;
            default:
                throw new IllegalArgumentException("Parameter name: subentryLevel");
        }

        char currentLetter = '\u0000';
        for (int i = 0; i < tree.size(); ++i) {
            String keyText = tree.textAt(i);
            int letterOffset = StringHelper2.indexOfFirstLetter(keyText);
            if (letterOffset == -1) {
                this.insertEntries(node, tree.childAt(i), level + 1);
            } else {
                if (addHeadings) {
                    char newLetter = StringHelper2.normalizeLetter(keyText.charAt(letterOffset));
                    if (currentLetter != newLetter) {
                        TabLayout2.applyFieldStyle(this, this.entryState.getSource(), 33);
                        TabLayout2.applyTabStops(this.entryState.getSource(), null);
                        GlyphRange paragraph = this.entryState.getSource().getCurrentParagraph();
                        TabLayout2.prepareParagraph(this.entryState.getSource().getDocument(), paragraph);
                        paragraph.getParaAttrs().setKeepWithNext(true);
                        String heading = this.entryState.getRoot().formatHeading(newLetter);
                        BidiTextWriter.writeBidiText(this, this.entryState.getSource(), heading);
                        currentLetter = newLetter;
                    }
                }

                // every entry starts again from the paragraph handed in by the caller
                Node3 paragraphNode = node;
                if (paragraphNode == null) {
                    TabLayout2.applyFieldStyle(this, this.entryState.getSource(), styleId);
                    TabLayout2.applyTabStops(this.entryState.getSource(), null);
                    paragraphNode = TabLayout2.createNode(this.entryState.getSource());
                    this.entryState.getSource().insertNode(paragraphNode);
                }

                TreeNode entry = tree.childAt(i);
                if (this.entryState.getRoot().getRunSubentriesOnSameLine()) {
                    if (i == 0 && level == 2 && !tree.hasPages())
                        BidiTextWriter.writeBidiText(this, this.entryState.getSource(), ": ");
                    else if (level != 1)
                        BidiTextWriter.writeBidiText(this, this.entryState.getSource(), "; ");
                }

                Node3 prevNode = paragraphNode.getPreviousSibling();
                this.formatEntry(entry.getRange(), paragraphNode, styleId);
                Node3 startNode = prevNode != null ? prevNode.getNextSibling() : paragraphNode.getParentNode().getFirstChild();
                Node3 endNode = paragraphNode.getPreviousSibling();
                trimEntryText(startNode, endNode, true);
                trimEntryText(endNode, startNode, false);
                this.writePageNumbers(paragraphNode, entry, styleId);
                if (!this.entryState.getRoot().getRunSubentriesOnSameLine()) {
                    paragraphNode.remove();
                    paragraphNode = null;
                }

                this.insertEntries(paragraphNode, entry, level + 1);
                if (level == 1 && this.entryState.getRoot().getRunSubentriesOnSameLine())
                    paragraphNode.remove();
            }
        }

    }

    private void formatEntry(BarcodeResult range, Node3 paragraphNode, int styleId) throws Exception {
        CompositeFilter filter = new CompositeFilter();
        filter.addFilter(new WhitespaceCollapser(range));
        filter.addFilter(new FieldRangeNodeHandler(styleId, this.getDocument12().getOwnerContainer().getCompatibility()));
        NodeCopier.copyRange(range, paragraphNode, filter, null, true);
    }

    private static void trimEntryText(Node3 startNode, final Node3 endNode, boolean fromStart) {
        Node3 n = startNode;
        while (n.getNodeType() == 21) {
            TextNode text = (TextNode) n;
            n = n.getSibling(fromStart);
            if (!StringHelper2.isNullOrWhiteSpace(text.getText())) {
                text.setText(fromStart ? StringHelper.trimStart(text.getText()) : StringHelper.trimEnd(text.getText()));
                break;
            }

            text.remove();
            if (text == endNode)
                break;
        }

    }

    private void writePageNumbers(Node3 paragraphNode, TreeNode tree, int styleId) throws Exception {
        if (!tree.hasPages())
            return;

        this.entryState.reset();
        int currentPage = -1;
        int currentSequence = -1;

        for (Object item : tree.getEntries()) {
            FieldRange range = (FieldRange) item;
            if (range.getFieldStart().hasPageNumberReplacement())
                continue;

            int startSequence = 0;
            int endSequence = 0;
            if (this.entryState.getRoot().hasSequenceName()) {
                ValueNode result = this.getDocument().getTreeWalker().evaluate(range.getContext());
                if (range.hasEnd()) {
                    IntRange2 sequenceRange = (IntRange2) result;
                    startSequence = sequenceRange.getStartValue();
                    endSequence = sequenceRange.getEndValue();
                } else {
                    startSequence = (int) result.getDoubleValue();
                }
            }

            if (range.getStartIndex() != currentPage || startSequence != currentSequence) {
                this.flushPageRange(currentSequence);
                currentPage = range.getStartIndex();
                currentSequence = startSequence;
            }

            if (range.getFieldStart().hasPageRangeBookmarkName() && !range.isEmpty()) {
                if (range.hasEnd()) {
                    FieldRange source = this.entryState.hasCurrent() ? this.entryState.getCurrent() : range;
                    StringBuilder text = this.createSeparator();
                    this.appendPageNumber(text, (TocEntry3) null, source, source.getStartIndex(), startSequence);
                    this.appendText(text, this.entryState.getRoot().getPageRangeSeparator(), source.getFieldStart(),
                            (TocEntry3) null);
                    this.appendPageNumber(text, (TocEntry3) null, range, range.getEndIndex(), endSequence);
                    this.appendEntryRun(text, range);
                } else {
                    this.flushPageRange(startSequence);
                    StringBuilder text = this.createSeparator();
                    this.flushText(text, (TocEntry3) null);
                    RunProperties2 oldRunAttrs = this.entryState.getSource().getCurrentRunAttrs();
                    RenderContext oldRunAttrsEdit = this.entryState.getSource();
                    oldRunAttrsEdit.setRunAttr(60, Operand.TRUE);
                    if (this.entryState.getSource().getDocument().getCompatibility().isBidiTextSupportedOnUpdate())
                        oldRunAttrsEdit.setRunAttr(250, Operand.TRUE);
                    BidiTextWriter.writeBidiText(this, this.entryState.getSource(), "Error! Not a valid bookmark in entry on page ");
                    this.entryState.getSource().setRunAttrs(oldRunAttrs, false);
                    this.appendPageNumber(text, (TocEntry3) null, range, range.getStartIndex(), startSequence);
                    this.appendEntryRun(text, range);
                }
            } else if (!this.entryState.hasCurrent()) {
                this.entryState.setCurrent(range);
            }
        }

        this.flushPageRange(currentSequence);
        if (tree.hasTrailingPages())
            for (int i = tree.getEntries().size() - 1; i >= 0; --i) {
                FieldRange range = (FieldRange) tree.getEntries().get(i);
                if (range.getFieldStart().hasPageNumberReplacement()) {
                    String sep = this.entryState.isEmptied() ? this.entryState.getRoot().getPageNumberListSeparator()
                            : (this.hasPageNumberSeparator() ? this.entryState.getRoot().getPageNumberSeparator() : this.entryState.getRoot().getCrossReferenceSeparator());
                    BidiTextWriter.writeBidiText(this, this.entryState.getSource(), sep);
                    this.formatEntry(range.getFieldStart().getReplacementRange(), paragraphNode, styleId);
                    this.entryState.markEmpty();
                }
            }

    }

    private void flushPageRange(int sequenceNumber) throws Exception {
        if (!this.entryState.hasCurrent())
            return;

        StringBuilder text = this.createSeparator();
        FieldRange range = this.entryState.getCurrent();
        this.appendPageNumber(text, (TocEntry3) null, range, range.getStartIndex(), sequenceNumber);
        this.appendEntryRun(text, range);
    }

    private StringBuilder createSeparator() {
        String value = this.entryState.isEmptied() ? this.entryState.getRoot().getPageNumberListSeparator()
                : this.entryState.getRoot().getPageNumberSeparator();
        return new StringBuilder(value);
    }

    private void appendEntryRun(StringBuilder text, FieldRange firstPageEntries) throws Exception {
        this.flushText(text, firstPageEntries.getFieldStart());
        this.entryState.markEmpty();
    }

    private void appendPageNumber(StringBuilder text, TocEntry3 nextRunAttrs, FieldRange range, int pageIndex, int sequenceNumber)
            throws Exception {
        String formattedPageNumber = NumberStyleFormatter.formatNumber(pageIndex,
                ((SectionNode2) range.getContext().getDocument12().getAncestorByType(2)).getHeadersFooters().getPageNumberStyle(), false);
        String value = this.entryState.getRoot().hasSequenceName() ? Integer.toString(sequenceNumber) : formattedPageNumber;
        this.appendText(text, value, (TocEntry3) null, range.getFieldStart());
        if (this.entryState.getRoot().hasSequenceName()) {
            Adapters.append(text, this.entryState.getRoot().getSequenceSeparator());
            Adapters.append(text, formattedPageNumber);
        }

    }

    private void appendText(StringBuilder text, String value, TocEntry3 nextRunAttrs, TocEntry3 runAttrs)
            throws Exception {
        if (isBoldRun(runAttrs) != isBoldRun(nextRunAttrs) || isItalicRun(runAttrs) != isItalicRun(nextRunAttrs))
            this.flushText(text, nextRunAttrs);

        Adapters.append(text, value);
    }

    private void flushText(StringBuilder text, TocEntry3 runAttrs) throws Exception {
        if (text.length() == 0)
            return;

        String value = text.toString();
        text.setLength(0);
        boolean boldRun = isBoldRun(runAttrs);
        boolean italicRun = isItalicRun(runAttrs);
        if (!boldRun && !italicRun) {
            BidiTextWriter.writeBidiText(this, this.entryState.getSource(), value);
        } else {
            RunProperties2 oldRunAttrs = this.entryState.getSource().getCurrentRunAttrs();
            boolean needComplexScript = this.entryState.getSource().getDocument().getCompatibility().isBidiTextSupportedOnUpdate();
            if (boldRun)
                applyRunAttr(this.entryState.getSource(), 60);

            if (italicRun)
                applyRunAttr(this.entryState.getSource(), 70);

            if (boldRun && needComplexScript)
                applyRunAttr(this.entryState.getSource(), 250);

            if (italicRun && needComplexScript)
                applyRunAttr(this.entryState.getSource(), 260);

            BidiTextWriter.writeBidiText(this, this.entryState.getSource(), value);
            this.entryState.getSource().setRunAttrs(oldRunAttrs, false);
        }
    }

    private static boolean isBoldRun(TocEntry3 runAttrs) {
        return runAttrs != null && runAttrs.isBold();
    }

    private static boolean isItalicRun(TocEntry3 runAttrs) {
        return runAttrs != null && runAttrs.isItalic();
    }

    private static void applyRunAttr(RenderContext oldRunAttrsEdit, int attributeId) {
        oldRunAttrsEdit.setRunAttr(attributeId, ((Operand) ShapeUtils.getRunAttr(oldRunAttrsEdit, attributeId)).negate());
    }

    @Override
    final BoolValue getBidiFlags() {
        SectionNode2 nearestSection = (SectionNode2) this.getDocument12().getAncestorByType(2);
        return BoolValues.valueOf(nearestSection.getSectionAttrs().getBidi());
    }

    final boolean isInvalid(NodeUpdater updater) throws Exception {
        return this.validate(updater).isError();
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public int getSwitchType(String name) {
        switch (switchNames.indexOf(name)) {
            default:
                return 0;
            case 0:
            case 1:
                return 1;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return 2;
        }
    }

    public String getBookmarkName() {
        return this.getState().getSwitchValue("\\b");
    }

    final int getIndexColumns() {
        return this.getState().getSwitchInt("\\c");
    }

    public String getSequenceSeparator() {
        return this.getState().getSwitchValue("\\d");
    }

    public String getPageNumberSeparator() {
        return this.getState().getSwitchValue("\\e");
    }

    public boolean hasPageNumberSeparator() {
        return this.getState().containsName("\\e");
    }

    public String getEntryType() {
        return this.getState().getSwitchValue("\\f");
    }

    public String getPageRangeSeparator() {
        return this.getState().getSwitchValue("\\g");
    }

    public String getHeading() {
        return this.getState().getSwitchValue("\\h");
    }

    public String getCrossReferenceSeparator() {
        return this.getState().getSwitchValue("\\k");
    }

    public String getPageNumberListSeparator() {
        return this.getState().getSwitchValue("\\l");
    }

    public String getLetterRange() {
        return this.getState().getSwitchValue("\\p");
    }

    public boolean getRunSubentriesOnSameLine() {
        return this.getState().containsName("\\r");
    }

    public String getSequenceName() {
        return this.getState().getSwitchValue("\\s");
    }

    public boolean hasSequenceName() {
        return this.getState().containsName("\\s");
    }

    public boolean getUseYomi() {
        return this.getState().containsName("\\y");
    }

    public String getLanguageId() {
        return this.getState().getSwitchValue("\\z");
    }
}
