/*
 * Serializes a document node tree into WordprocessingML XML parts of an OPC package by visiting
 * nodes and writing the matching elements. write() creates the main part and the footnote and
 * endnote writers, runs several whole-document passes, pushes a WordmlWriter and lets the subclass
 * emit the body through writeBody, which usually calls writeChildren. Each visitEnter/visitLeave
 * pair opens and closes one construct, such as w:tbl, w:tr, w:p, fields or shapes. State shared
 * across the visits includes a stack of writers, so headers and footers go into their own parts,
 * and id maps for bookmarks and annotation ranges. It also includes a field-character stack with
 * its counters and a fallback depth for mc:AlternateContent. Images, OLE objects, ActiveX controls
 * and sub-documents become new parts or relationships, taken from the part of whichever writer is
 * current at that moment.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ExtensionCodes;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.GuidGenerator;
import com.belvovio.signature.internal.pdf.IdRemapTable;
import com.belvovio.signature.internal.pdf.Identifiers;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.NamedIdMap;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.OleBinaryWriter;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.ParagraphIdMap;
import com.belvovio.signature.internal.pdf.ParagraphStackMap;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.RelationshipCollection;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncodings;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

abstract class WriterContext2 extends NodeVisitor3 implements TextFormatter, ElementContext {
    /**
     * Paragraph-to-id map; an entry here wins over the style level as the w14:paraId written for
     * that paragraph.
     */
    private final ParagraphIdMap paragraphIds;
    /**
     * Bookmark name to output id; visit(AttributeNode) fills it and visit(NamedNode2) only reads
     * it, so an end needs its start written first.
     */
    private final NamedIdMap bookmarkIds;
    /**
     * One remap table from source ids to output ids, shared by comments, comment ranges,
     * permission ranges and move ranges through mapId.
     */
    private final IdRemapTable commentIds;
    /**
     * Holds the writers replaced by pushWriter, so popWriter can restore them in reverse order.
     */
    private final ObjectStack writerStack;
    /**
     * Holds the DrawingML copies made in visitEnter(DrawingShape); visitLeave pops them, so the
     * close matches the copy that was opened rather than the original shape.
     */
    private final ObjectStack textBoxStack;
    /**
     * Per-paragraph stacks of element names that visitLeave(Paragraph2) closes before w:p.
     */
    private final ParagraphStackMap paragraphStacks;
    /**
     * Holds "begin" or "separate" for each open field, innermost on top.
     */
    private ObjectStack fieldStack;
    /**
     * Counts open fields still in their code portion, that is, begun but not yet separated.
     */
    private int fieldBeginCount;
    /**
     * Nesting depth of open fields; begin raises it and end lowers it.
     */
    private int fieldDepth;
    private DrawingDocument document;
    private FootnoteWriter3 footnoteWriter;
    private FootnoteWriter3 endnoteWriter;
    private CommentsWriter commentsWriter;
    /**
     * Single counter behind getSize, so bookmark ids and remapped ids come from one sequence and
     * never collide within this writer.
     */
    private int idCounter;
    private boolean inFieldCode;
    private boolean inField;
    /**
     * Holds the section node being written, set by writeChildren, despite its name.
     */
    private SectionNode2 currentParagraph;
    /**
     * Last paragraph of the current section's body; visitEnter(Paragraph2) compares against it to
     * decide where section properties go.
     */
    private Paragraph2 cursor;
    /**
     * DrawingML shape, with parent type 6 or 13, that is open right now; while it is set,
     * enterShape skips any other shapes nested in it.
     */
    private ShapeBase currentDrawing;
    /**
     * Number of mc:Fallback blocks being written; above zero, unsupported shapes do not open a run
     * of their own.
     */
    private int fallbackDepth;
    /**
     * Writer that every element goes to; it is swapped by pushWriter and popWriter.
     */
    private WordmlWriter writer;
    private ErrorHandler listener;
    private Part mainPart;
    private TextResolver textResolver;
    /**
     * Built lazily by formatNumber and kept for later calls.
     */
    private GlyphList styleNames;
    private DocxPackageWriter exportContext;
    private TextRunWriter2 textRunWriter;
    /**
     * Incremented before use, so the first header part is header1.xml; footerCounter works the
     * same way.
     */
    private int headerCounter;
    private int footerCounter;

    /**
     * The document must be non-null, because its lists are read here to build the text resolver.
     */
    protected WriterContext2(DocxPackageWriter exportContext, DrawingDocument document, ErrorHandler listener) {
        fieldStack = new ObjectStack();
        bookmarkIds = new NamedIdMap(false);
        commentIds = new IdRemapTable();
        writerStack = new ObjectStack();
        textBoxStack = new ObjectStack();
        paragraphIds = new ParagraphIdMap();
        paragraphStacks = new ParagraphStackMap();
        this.exportContext = exportContext;
        this.document = document;
        textResolver = new TextResolver(this.document.getLists());
        textRunWriter = new TextRunWriter2(this);
        this.listener = listener;
    }

    // Draws random non-zero ids until one is found that the bucket does not hold yet.
    final int newId(int bucket) {
        // The hash is masked to a non-negative int; zero and ids the bucket already holds are
        // drawn again. For example, a hash of -5 masks to 2147483643. The bucket index must be
        // within the pageBuckets array.
        int id;
        while ((id = GuidGenerator.create().hashCode() & 2147483647) == 0 || exportContext.getContext().pageBuckets[bucket]
                .contains(id)) {
            ;
        }

        // Recording the id keeps later calls for the same bucket from handing it out again.
        exportContext.getContext().pageBuckets[bucket].add(id);
        return id;
    }

    final void write() throws Exception {
        // The main part must exist before any headers, footers or other parts are opened, because
        // openPart hangs them off mainPart.
        mainPart = createMainPart();
        // Kind 0 is footnotes and kind 1 is endnotes, the same values the FootnoteSource switches
        // test.
        footnoteWriter = new FootnoteWriter3(0, this);
        endnoteWriter = new FootnoteWriter3(1, this);
        // These passes run before the main writer is pushed, so any output they produce does not
        // go to the document body.
        DataLabelsWriter.writeDataLabels(this);
        ShapeeyWriter.analyze(this, exportContext.getContext().hasTableCell);
        FontTableWriter.writeFontTable(this);
        // Saves the previous writer, which is null on the first call, so the popWriter at the end
        // restores it.
        pushWriter(new WordmlWriter(mainPart, getSaveOptions().getPrettyFormat(), getCompliance(), listener));
        writeBody();
        ChartXmlHelper.writeCharts(this);
        GroupShapeWriter.writeGroupShapes(this);
        OoxmlPartWriter.writePeople(this);
        // commentsWriter exists only if at least one comment was visited, so the comments part is
        // closed only in that case.
        if (commentsWriter != null) {
            commentsWriter.close();
        }

        // Notes are closed after the body, once every reference has been visited.
        footnoteWriter.close();
        endnoteWriter.close();
        popWriter();
    }

    protected abstract Part createMainPart() throws Exception;

    protected abstract void writeBody() throws Exception;

    protected final void writeChildren(CompositeNode parent) throws Exception {
        // Each child must be a SectionNode2; the cast fails otherwise.
        for (Node4 current = parent.getFirstChild(); current != null; current = current.getNextSibling()) {
            currentParagraph = (SectionNode2) current;
            // cursor is set before the body is visited, so the body's final paragraph can be
            // recognized when it is entered.
            cursor = currentParagraph.getBody().getLastPart();
            currentParagraph.getBody().accept(this);
        }

    }

    @Override
    public final void setValueAt(int errorCode, String message) {
        // Without a listener, the warning is dropped; with one, it is sent with source category
        // 13.
        if (listener != null) {
            listener.warning(new WarningSources(errorCode, 13, message));
        }

    }

    @Override
    @Deprecated
    public int visitEnter(Table table) throws Exception {
        writer.startElement("w:tbl");
        // Table-level properties are taken from the first row's attributes, with the second
        // argument true, unlike the row calls below.
        TablePropertiesWriter.writeTableProperties(table.getFirstRow().getRowAttributes(), true, false, this);
        // The grid is refreshed before w:tblGrid is written, so the column widths match the
        // current cells.
        table.updateGrid();
        TableGridWriter.writeGrid(writer, table);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(Table table) {
        writer.endElement("w:tbl");
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(TableRow row) throws Exception {
        writer.startElement("w:tr");
        // The w14 ids are written only when compliance is non-zero and pretty format is on; zero
        // or negative indexes are left out.
        if (getCompliance() != 0 && getSaveOptions().isPrettyFormatEnabled()) {
            if (row.getStartIndex() > 0) {
                writer.writeAttribute("w14:paraId", ValueConverter.intToHex(row.getStartIndex()));
            }

            if (row.getEndIndex() > 0) {
                writer.writeAttribute("w14:textId", ValueConverter.intToHex(row.getEndIndex()));
            }
        }

        // A deep copy is used so that the removals and defaults below never change the row's own
        // attributes.
        AttributeMap attrs = (AttributeMap) row.getRowAttributes().deepCopy();
        if (!row.isFirstRow()) {
            // Rows after the first are compared against the first row, key by key over every
            // attribute key.
            AttributeMap parentAttrs = row.getParentTable().getFirstRow().getRowAttributes();
            AttributeMap target = attrs;
            AttributeMap source = parentAttrs;
            Iterator iterator = AttributeMap.ALL_KEYS.keys().iterator();

            // Borders equal to the first row's are dropped; borders the first row sets but this row lacks are reset.
            while (iterator.hasNext()) {
                int intValue = (Integer) iterator.next();
                BorderAttribute targetBorder = (BorderAttribute) target.getLocalValue(intValue);
                BorderAttribute sourceBorder = (BorderAttribute) source.getLocalValue(intValue);
                // If the first row sets a visible, non-inherited border and this row has none,
                // this row gets an explicit default value. If the two are equal, the key is
                // removed, so the row writes nothing for it.
                if (targetBorder == null && sourceBorder != null && sourceBorder.getLineStyle() != 0 && !sourceBorder.isInherited()) {
                    target.setValue(intValue, AttributeMap.getDefault(intValue));
                } else if (Adapters.equals(targetBorder, sourceBorder)) {
                    target.remove(intValue);
                }
            }
        }

        TablePropertiesWriter.writeTableProperties(attrs, false, false, this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(TableRow row) {
        writer.endElement("w:tr");
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(TableCell2 cell) throws Exception {
        writer.startElement("w:tc");
        ShapeeyWriter.writeCellAttrs(cell.getCellAttrs(), this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(TableCell2 cell) {
        writer.endElement("w:tc");
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(Paragraph2 paragraph) throws Exception {
        writer.startElement("w:p");
        // The hex of run attribute 40 is stored on the writer and then reused as w:rsidR.
        writer.setDocumentTitle(ValueConverter.integerToHex(paragraph.getRunAttrs().get(40)));
        writer.writeAttribute("w:rsidR", writer.getDocumentTitle());
        writer.writeAttribute("w:rsidRPr", ValueConverter.integerToHex(paragraph.getRunAttrs().get(30)));
        writer.writeAttribute("w:rsidP", ValueConverter.integerToHex(paragraph.getParaAttrs().get(1580)));
        if (getCompliance() != 0) {
            // An id from paragraphIds takes precedence; only when none exists, and pretty format
            // is on, are the style level and list depth used, each only if positive.
            if (paragraphIds.containsKey(paragraph)) {
                writer.writeAttribute("w14:paraId", ValueConverter.intToHex(paragraphIds.get(paragraph)));
            } else if (getSaveOptions().isPrettyFormatEnabled()) {
                if (paragraph.getStyleLevel() > 0) {
                    writer.writeAttribute("w14:paraId", ValueConverter.intToHex(paragraph.getStyleLevel()));
                }

                if (paragraph.getListDepth() > 0) {
                    writer.writeAttribute("w14:textId", ValueConverter.intToHex(paragraph.getListDepth()));
                }
            }
        }

        Paragraph2 current = paragraph;
        WriterContext2 ctx = this;
        ParagraphFormat format;
        boolean hasFormat = ShapeeyWriter.isParagraphFormatted(format = current.getParaAttrs(), ctx);
        // The run-properties writer is told whether paragraph properties were already written; its
        // result also counts as having opened w:pPr.
        boolean runFormatted = StyleHandlerSingleton.getInstance().writeRunPropertiesIfNeeded(current.getRunAttrs(), current, !hasFormat, ctx);
        // When true, a w:pPr element is open and must be closed below.
        boolean state = hasFormat || runFormatted;
        // The last paragraph of a section that is not the last one carries the section properties.
        if (current == ctx.cursor && !ctx.currentParagraph.isLastChild()) {
            if (!state) {
                ctx.writer.startElement("w:pPr");
                state = true;
            }

            ShapeeyWriter.writeSectionProperties(ctx.currentParagraph, ctx);
        }

        // This closes whichever w:pPr was opened: by the formatting helpers or by the section
        // branch above.
        if (state) {
            ctx.writer.endElement("w:pPr");
        }

        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(Paragraph2 paragraph) {
        ObjectStack stack;
        // Element names pushed through getParagraphStack are closed most recent first, before w:p
        // ends; the stack is emptied but stays in the map.
        if ((stack = (ObjectStack) paragraphStacks.get(paragraph)) != null) {
            while (true) {
                ObjectStack stack2 = stack;
                if (stack.size() <= 0) {
                    break;
                }

                writer.endElement((String) stack.pop());
            }
        }

        writer.endElement("w:p");
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(CustomXmlElement element) {
        ShapeeyWriter.writeCustomXml(element, writer);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(CustomXmlElement element) {
        WordmlWriter localWriter;
        (localWriter = writer).endElement();
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(StructuredDocumentTag tag) throws Exception {
        ShapeeyWriter.writeStructuredTag(tag, this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(StructuredDocumentTag tag) throws Exception {
        // Mirrors writeStructuredTag, so the helper that opened the tag also closes it.
        ShapeeyWriter.writeStructuredTagEnd(tag, this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(OfficeMathNode math) throws Exception {
        ShapeeyWriter.writeMathObject(math.getMathObject(), math.getRunProperties(), this);
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(OfficeMathNode math) {
        ShapeeyWriter.writeMathEnd(writer);
        return 0;
    }

    @Override
    @Deprecated
    public int visit(TextRun8 run) throws Exception {
        textRunWriter.writeContent(run);
        return 0;
    }

    @Override
    @Deprecated
    public int visit(CharNode node) throws Exception {
        textRunWriter.writeContent(node);
        return 0;
    }

    @Override
    public int visit(TabNode tab) {
        // A positional tab is written as w:ptab inside a run of its own; indent level, alignment
        // and tab count are mapped to its three attributes.
        writer.startElement("w:r");
        writer.startElement("w:ptab");
        writer.writeAttribute("w:relativeTo", ValueFormatter.formatRelativeTo(tab.getIndentLevel()));
        writer.writeAttribute("w:alignment", ValueFormatter.formatAlignment(tab.getAlignment()));
        writer.writeAttribute("w:leader", ValueFormatter.formatLeader(tab.getTabCount()));
        writer.endElement("w:ptab");
        writer.endElement("w:r");
        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(BinaryDataNode field) throws Exception {
        // Begin, result and separator nodes all go through writeField, which picks begin, separate
        // or end from the node type.
        writeField(field);
        return 0;
    }

    @Override
    @Deprecated
    public int visit(FieldResultNode field) throws Exception {
        writeField(field);
        return 0;
    }

    @Override
    @Deprecated
    public int visit(SeparatorNode field) throws Exception {
        writeField(field);
        return 0;
    }

    @Override
    @Deprecated
    public int visit(AttributeNode bookmark) {
        int id;
        // A name seen before reuses its id; a new name takes the next getSize value.
        if (bookmarkIds.containsKey(bookmark.getName())) {
            id = bookmarkIds.get(bookmark.getName());
        } else {
            id = getSize();
            bookmarkIds.add(bookmark.getName(), id);
        }

        writer.startElement("w:bookmarkStart");
        writer.writeIntAttribute("w:id", id);
        writer.writeStringAttribute("w:name", bookmark.getName());
        if (bookmark.isMarked()) {
            writer.writeIntAttribute("w:colFirst", bookmark.getFirstColumn());
            // colLast is written as the last column minus one. For example, first 0 and last 3
            // write colFirst 0 and colLast 2.
            writer.writeIntAttribute("w:colLast", bookmark.getLastColumn() - 1);
        }

        // An ordinal of 2 means the attribute is left out; any other value is formatted.
        if (bookmark.depth != 2) {
            writer.writeAttribute("w:displacedByCustomXml", RangeAttributeFormatter.formatNavigationDirection(bookmark.depth));
        }

        writer.endElement("w:bookmarkStart");
        return 0;
    }

    @Override
    @Deprecated
    public int visit(NamedNode2 bookmarkEnd) {
        int id;
        // An end whose name never had a start has no id, and it throws.
        if (NamedIdMap.isUnset(id = bookmarkIds.get(bookmarkEnd.getName()))) {
            throw new IllegalStateException();
        } else {
            writer.startElement("w:bookmarkEnd");
            writer.writeIntAttribute("w:id", id);
            if (bookmarkEnd.depth != 2) {
                writer.writeAttribute("w:displacedByCustomXml", RangeAttributeFormatter.formatNavigationDirection(bookmarkEnd.depth));
            }

            writer.endElement("w:bookmarkEnd");
            return 0;
        }
    }

    @Override
    @Deprecated
    public int visit(ProtectedRange range) {
        writer.startElement("w:permStart");
        // Permission range ids go through the same remap table as comment ids, so matching start
        // and end ids map to the same output id.
        writer.writeIntAttribute("w:id", mapId(range.getId()));
        if (range.isProtected()) {
            writer.writeIntAttribute("w:colFirst", range.getFirstColumn());
            // As with bookmarks, the last column is written minus one.
            writer.writeIntAttribute("w:colLast", range.getLastColumn() - 1);
        }

        writer.writeAttribute("w:ed", range.getSingleUser());
        writer.writeAttribute("w:edGrp", RangeAttributeFormatter.formatEditorRestriction(range.getEditorGroup()));
        writer.endElement("w:permStart");
        return 0;
    }

    @Override
    @Deprecated
    public int visit(IdentifiedNode rangeEnd) {
        writer.startElement("w:permEnd");
        writer.writeIntAttribute("w:id", mapId(rangeEnd.getId()));
        writer.endElement("w:permEnd");
        return 0;
    }

    @Override
    @Deprecated
    public int visitEnter(Comment comment) throws Exception {
        Comment comment1 = comment;
        // Under a parent of node type 7, nothing is written and 1 is returned, unlike the 0
        // returned on every other path.
        if (comment.getParentNode().getNodeType() == 7) {
            return 1;
        } else {
            int id = mapId(comment.getId());
            // The reference is written inside its own run, and the comment body goes to the
            // comments writer under the same id, so the two match.
            textRunWriter.writeRun(comment.getRunProperties(), comment.getRunProperties(), true);
            writeIdElement("w:commentReference", id);
            textRunWriter.closeRun(comment.getRunProperties());
            // The comments writer is created on first use, so documents without comments do not
            // get one.
            if (commentsWriter == null) {
                commentsWriter = new CommentsWriter(this);
            }

            commentsWriter.writeComment(comment, id);
            return 0;
        }
    }

    @Override
    @Deprecated
    public int visitLeave(Comment comment) {
        // Closes what writeComment opened for the comment on entry.
        commentsWriter.endComment();
        return 0;
    }

    @Override
    @Deprecated
    public int visit(CommentNode rangeStart) {
        // Range starts and ends map through mapId, so they share their comment's id.
        writeIdElement("w:commentRangeStart", mapId(rangeStart.getId()));
        return 0;
    }

    @Override
    @Deprecated
    public int visit(ShapeGroupNode rangeEnd) {
        writeIdElement("w:commentRangeEnd", mapId(rangeEnd.getId()));
        return 0;
    }

    @Override
    @Deprecated
    final int visitMoveFromStart(AnnotationBase move) {
        writer.startElement("w:moveFromRangeStart");
        // Move-from and move-to starts share writeAnnotation and differ only in the element name.
        writeAnnotation(move);
        writer.endElement("w:moveFromRangeStart");
        return 0;
    }

    @Override
    @Deprecated
    final int visitMoveFromEnd(AnnotationRangeEnd moveEnd) {
        writer.startElement("w:moveFromRangeEnd");
        // The end's id is mapped through the same table as its start, so the pair keeps one output
        // id.
        writer.writeIntAttribute("w:id", mapId(moveEnd.getId()));
        writeAnnotationRangeEnd(moveEnd);
        writer.endElement("w:moveFromRangeEnd");
        return 0;
    }

    @Override
    @Deprecated
    final int visitMoveToStart(AnnotationBase move) {
        writer.startElement("w:moveToRangeStart");
        writeAnnotation(move);
        writer.endElement("w:moveToRangeStart");
        return 0;
    }

    @Override
    @Deprecated
    final int visitMoveToEnd(AnnotationRangeEnd moveEnd) {
        writer.startElement("w:moveToRangeEnd");
        writer.writeIntAttribute("w:id", mapId(moveEnd.getId()));
        writeAnnotationRangeEnd(moveEnd);
        writer.endElement("w:moveToRangeEnd");
        return 0;
    }

    private void writeAnnotation(AnnotationBase move) {
        writer.writeIntAttribute("w:id", mapId(move.getId()));
        writer.writeAttribute("w:author", move.getAuthor());
        // The value returned by getFillColor is written as w:date.
        writer.writeAttributeValue("w:date", move.getFillColor());
        writer.writeAttribute("w:name", move.getName());
        // Ordinal 2 leaves out w:displacedByCustomXml, as for bookmarks.
        if (move.getOrdinal() != 2) {
            writer.writeAttribute("w:displacedByCustomXml", RangeAttributeFormatter.formatNavigationDirection(move.getOrdinal()));
        }

        if (move.hasColumnRange()) {
            writer.writeIntAttribute("w:colFirst", move.getFirstColumn());
            // Column bounds are written with colLast one less than the stored last column.
            writer.writeIntAttribute("w:colLast", move.getLastColumn() - 1);
        }

    }

    private void writeAnnotationRangeEnd(AnnotationRangeEnd moveEnd) {
        if (moveEnd.getOrdinal() != 2) {
            writer.writeAttribute("w:displacedByCustomXml", RangeAttributeFormatter.formatNavigationDirection(moveEnd.getOrdinal()));
        }

    }

    @Override
    @Deprecated
    public int visit(FileNameNode2 subDocument) {
        WriterContext2 ctx1 = this;
        OpcPackage pkg = exportContext.getPackage();
        WriterContext2 ctx2 = this;
        Part part;
        // The relationship is added to the part found from the package root through the
        // office-document relationship type, not to the current writer's part.
        RelationshipCollection rels = (part = pkg.findRelatedPart((Part) null, exportContext.getNames()
                .getOfficeDocument())).getRelationships();
        WriterContext2 ctx3 = this;
        // The file name is escaped and added as an external target; the returned id is what
        // w:subDoc refers to.
        String target = rels.addRelationship(exportContext.getNames().getSubDocument(), UriUtils.escape(subDocument
                .getFileName()), true);
        writer.writeRelationshipElement("w:subDoc", target);
        return 0;
    }

    private int mapId(int sourceId) {
        int id;
        // The first use of a source id takes the next getSize value and stores it, so later uses
        // get the same value. For example, source 5 with the counter at 3 maps to 3, and every
        // later 5 also returns 3.
        if (!IdRemapTable.isUnset(id = commentIds.get(sourceId))) {
            return id;
        } else {
            int newId = getSize();
            commentIds.set(sourceId, newId);
            return newId;
        }
    }

    @Override
    @Deprecated
    public int visitEnter(FootnoteSource footnote) throws Exception {
        // Opens a run that visitLeave closes; the note kind tells the text-run writer which note
        // is open.
        textRunWriter.writeRun(footnote.getRunProperties(), footnote.getRunProperties(), false);
        // Type 0 goes to the footnote writer, type 1 to the endnote writer, and any other type
        // throws.
        switch (footnote.getFootnoteType()) {
            case 0:
                textRunWriter.setNoteKind(0);
                footnoteWriter.startNote(-1);
                break;
            case 1:
                textRunWriter.setNoteKind(1);
                endnoteWriter.startNote(-1);
                break;
            default:
                throw new IllegalStateException("Unknown footnote type.");
        }

        return 0;
    }

    @Override
    @Deprecated
    public int visitLeave(FootnoteSource footnote) throws Exception {
        FootnoteWriter3 noteWriter;
        String elementName;
        switch (footnote.getFootnoteType()) {
            case 0:
                noteWriter = footnoteWriter;
                elementName = "w:footnoteReference";
                break;
            case 1:
                noteWriter = endnoteWriter;
                elementName = "w:endnoteReference";
                break;
            default:
                throw new IllegalStateException("Unknown footnote type.");
        }

        // endNote returns the id that the reference element must carry.
        int noteId = noteWriter.endNote();
        writer.startElement(elementName);
        // A non-auto note has a custom mark, so its mark text follows the reference element.
        writer.writeBoolAttributeIfTrue("w:customMarkFollows", !footnote.isAuto());
        writer.writeIntAttribute("w:id", noteId);
        writer.endElement(elementName);
        if (!footnote.isAuto()) {
            writeNoteReference(writer, footnote);
        }

        // Closes the run opened in visitEnter, after the reference and any custom mark.
        textRunWriter.closeRun(footnote.getRunProperties());
        return 0;
    }

    static void writeNoteReference(MarkupWriter output, FootnoteSource footnote) {
        boolean handled = false;
        // Only a single-character mark can become a special element: 11 writes w:br, 9 writes
        // w:tab, and a symbol character writes w:sym with the ASCII font and the hex code.
        if (footnote.getReferenceMark().length() == 1) {
            char charAt;
            if ((charAt = footnote.getReferenceMark().charAt(0)) == 11) {
                handled = true;
                output.writeElementValue("w:br", footnote.getReferenceMark());
            }

            if (charAt == 9) {
                handled = true;
                output.writeEmptyElement("w:tab");
            } else if (StringHelper2.isSymbolChar(charAt)) {
                handled = true;
                output.writeElementWithAttributes("w:sym", "w:font", footnote.getRunProperties().getNameAscii(), "w:char",
                        NumberFormatter.toHexCharCode(charAt));
            }
        }

        // Any other mark is written as text with xml:space preserve; a deleted-revision mark uses
        // w:delText, and every other case, insert revisions included, uses w:t.
        if (!handled) {
            String elementName = "w:t";
            if (footnote.isDeleteRevision()) {
                elementName = "w:delText";
            } else if (footnote.isInsertRevision()) {
                elementName = "w:t";
            }

            output.hasAttributeValues(elementName, "xml:space", "preserve");
            output.writeString(footnote.getReferenceMark());
            output.endElement();
        }

    }

    @Override
    @Deprecated
    public int visitEnter(Paragraph group) throws Exception {
        // Markup language 0 takes the DrawingML path; any other value is written as a VML group,
        // wrapped in a run and picture element when top-level.
        if (group.getMarkupLanguage() == 0) {
            return enterShape(group);
        } else {
            if (group.isTopLevel()) {
                beginShape(group);
            }

            ShapeeyWriter.writeParagraph(group, writer, this);
            return 0;
        }
    }

    @Override
    @Deprecated
    public int visitLeave(Paragraph group) throws Exception {
        if (group.getMarkupLanguage() == 0) {
            return leaveShape(group);
        } else {
            ShapeeyWriter.writeParagraphEnd(group, writer);
            // v:group is closed before the wrapper that beginShape opened, reversing the opening
            // order.
            writer.endElement("v:group");
            if (group.isTopLevel()) {
                endShape(group);
            }

            return 0;
        }
    }

    @Override
    @Deprecated
    public int visitEnter(DrawingShape shape) throws Exception {
        // With this compatibility setting, VML images are written as a DrawingML picture built from a copy.
        if (document.getDrawingSettings().compatSettings.isEnabled()) {
            DrawingShape source = shape;
            DrawingShape replacement;
            if (shape.getMarkupLanguage() != 1) {
                replacement = null;
            } else if (source.isImage() && source.hasImage()) {
                if (source.isLinkedImage()) {
                    replacement = null;
                } else {
                    DrawingShape copy;
                    (copy = new DrawingShape(source.getRootStyle(), (byte) 0)).setShapeDefaults((ShapeDefaults) source
                            .getShapeAttributes().deepCopy());
                    copy.setRunProperties((RunProperties2) source.getRunAttributesStore().deepCopy());
                    com.belvovio.signature.internal.fields.BlipFillData fill = new com.belvovio.signature.internal.fields.BlipFillData();
                    copy.setFillData(fill);
                    fill.setGeometry(new ShapeGeometry2());
                    // The picture fill gets a rect preset, normalized image bytes, the source id
                    // and name, and the source height and width.
                    fill.getGeometry().setPresetName("rect");
                    fill.setBlip(new ImageFill());
                    copy.getImageData().setImageBytes(ImageHolder.normalizeImageBytes(source.getImageData().getImageBytes()));
                    EffectVariant3 effects = new EffectVariant3();
                    fill.setEffects(effects);
                    effects.setShapeInfo(new ShapeInfo3(source.getId(), source.getName()));
                    effects.setTextNode(new TextNode4());
                    fill.setHeightScaled(source.getHeight(), false);
                    fill.setWidthScaled(source.getWidth(), false);
                    replacement = copy;
                }
            } else {
                replacement = null;
            }

            DrawingShape pending;
            if ((pending = replacement) != null) {
                // Pushed so the matching visitLeave pops this copy and closes it through
                // leaveShape.
                textBoxStack.push(pending);
                return enterShape(pending);
            }
        }

        if (shape.getMarkupLanguage() == 0) {
            return enterShape(shape);
        } else {
            // A hyperlinked shape is wrapped in w:hyperlink, closed at the end of visitLeave; an
            // r:id is written only when the address part has text.
            if (shape.isHyperlink()) {
                DrawingShape linkShape = shape;
                WriterContext2 ctx1 = this;
                DrawingShape addressSource = linkShape;
                String address = UriUtils.getAddress(linkShape.getHRef());
                DrawingShape fragmentSource = linkShape;
                String fragment = UriUtils.getFragment(linkShape.getHRef());
                String target = linkShape.getTarget();
                String screenTip = linkShape.getScreenTip();
                String frame = target;
                String anchor = fragment;
                String linkAddress = address;
                WriterContext2 ctx2 = this;
                writer.startElement("w:hyperlink");
                if (StringHelper2.hasText(linkAddress)) {
                    ctx2.writer.writeAttribute("r:id", ctx2.getRelationId(linkAddress));
                }

                ctx2.writer.writeAttribute("w:anchor", anchor);
                ctx2.writer.writeAttribute("w:tgtFrame", frame);
                ctx2.writer.writeAttribute("w:tooltip", screenTip);
                ctx2.writer.writeAttribute("w:history", "1");
            }

            if (shape.isTopLevel()) {
                beginShape(shape);
            }

            ShapeeyWriter.writeShape(shape, writer, this);
            return 0;
        }
    }

    @Override
    @Deprecated
    public int visitLeave(DrawingShape shape) throws Exception {
        ObjectStack stack;
        // A pending replacement copy takes precedence over whichever shape is being left.
        if ((stack = textBoxStack).size() > 0) {
            return leaveShape((DrawingShape) textBoxStack.pop());
        } else if (shape.getMarkupLanguage() == 0) {
            return leaveShape(shape);
        } else {
            // A shape with children had a text box opened, so it is closed before the shape's own
            // end.
            if (shape.hasChildNodes()) {
                writer.endElement("w:txbxContent");
                writer.endElement("v:textbox");
            }

            ShapeeyWriter.writeShapeEnd(shape, writer);
            // Closes the element that writeShape left open.
            writer.endElement();
            if (shape.isEmbeddedObject()) {
                DrawingShape embedded = shape;
                WriterContext2 ctx1 = this;
                embedded.isEmbeddedObject();
                // Type -2 writes an o:OLEObject and 201 writes a w:control; other types write
                // nothing extra.
                switch (embedded.getShapeType()) {
                    case -2: {
                        DrawingShape oleShape = embedded;
                        WriterContext2 ctx2 = ctx1;
                        oleShape.isLine();
                        OleShapeInfo ole = oleShape.getOleData();
                        ctx2.writer.startElement("o:OLEObject");
                        // When isValidLink() is true, the object is written as Embed with an
                        // ObjectID and an embedded part; otherwise it is written as Link with an
                        // external relationship.
                        ctx2.writer.writeAttribute("Type", ole.isValidLink() ? "Embed" : "Link");
                        ctx2.writer.writeAttribute("ProgID", ole.getProgId());
                        ctx2.writer.writeAttribute("ShapeID", ShapeAttributeFormatter.fontFamilyName(oleShape));
                        ctx2.writer.writeAttribute("DrawAspect", ole.getOleIcon() ? "Icon" : "Content");
                        if (!ole.isValidLink()) {
                            // The source is "full!item" when an item is present, for example a and
                            // b give a!b; otherwise it is the full name alone.
                            String source = StringHelper2.hasText(ole.getSourceItem()) ? StringHelper
                                    .format("{0}!{1}", ole.getSourceFullName(), ole.getSourceItem()) : ole
                                    .getSourceFullName();
                            RelationshipCollection rels = ctx2.writer.getSource().getRelationships();
                            WriterContext2 ctx3 = ctx2;
                            String relId = rels.addRelationship(ctx2.exportContext.getNames().getOleObject(), source, true);
                            ctx2.writer.writeAttribute("r:id", relId);
                            ctx2.writer.writeAttribute("UpdateMode", ole.getAutoUpdate() ? "Always" : "OnCall");
                            ctx2.writer.writeElementValue("o:LinkType", FieldFormatter.exportFormatName(ole.getOleWidth()));
                            ctx2.writer.writeEmptyElementIfTrue("o:LockedField", ole.isLocked());
                            // o:FieldCodes is written as the prefix "\f " followed by the value of
                            // getOleHeight.
                            ctx2.writer.writeElementValue("o:FieldCodes", new StringBuilder("\\f ").append(ole
                                    .getOleHeight()).toString());
                        } else {
                            ctx2.writer.writeAttribute("ObjectID", ole.getOleData().getPrefixedId());
                            if (ole.getOleObject() != null) {
                                OleShapeInfo oleInfo = ole;
                                WriterContext2 ctx3 = ctx2;
                                WriterContext2 ctx4 = ctx3;
                                // createEmbeddedPart writes the r:id on o:OLEObject, which is
                                // still open here.
                                Part part = ctx2.createEmbeddedPart(oleInfo, "oleObject", ctx3.exportContext.getNames()
                                        .getOleObject());
                                OleBinaryWriter oleWriter;
                                (oleWriter = new OleBinaryWriter(oleInfo.getOleObject().getData())).copyFrom(part.getStream());
                            } else if (ole.getOleLink() != null) {
                                OleShapeInfo oleInfo = ole;
                                WriterContext2 ctx3 = ctx2;
                                WriterContext2 ctx4 = ctx3;
                                Part part = ctx2.createEmbeddedPart(oleInfo, "ooxmlPackage", ctx3.exportContext.getNames()
                                        .getPackage());
                                // The link stream is rewound before copying so its whole content
                                // is copied, and the target stream is rewound afterwards.
                                oleInfo.getOleLink().getStream().seek(0L);
                                Adapters.copyStream(oleInfo.getOleLink().getStream(), part.getStream());
                                part.getStream().seek(0L);
                            }
                        }

                        ctx2.writer.endElement("o:OLEObject");
                        break;
                    }
                    case 201: {
                        DrawingShape controlShape = embedded;
                        WriterContext2 ctx2 = ctx1;
                        controlShape.isConnector();
                        if (controlShape.getOleData().getOleObject() == null) {
                            controlShape.getOleData().getOleLink();
                        }

                        ctx2.writer.startElement("w:control");
                        WriterContext2 ctx3 = ctx2;
                        // The index numbers both files, for example 2 gives activeX2.xml here and
                        // activeX2.bin below; the holder receives the relationship id written as
                        // r:id.
                        int controlIndex = ctx2.nextCounter(ctx2.exportContext.getNames().getControl());
                        CharsetConstant<String> holder = new CharsetConstant<>(null);
                        WriterContext2 ctx4 = ctx2;
                        OpcPackage pkg = ctx2.exportContext.getPackage();
                        Part sourcePart = ctx2.writer.getSource();
                        String xmlPath = StringHelper.format("/word/activeX/activeX{0}.xml", new Object[]{Integer
                                .valueOf(controlIndex)});
                        WriterContext2 ctx5 = ctx2;
                        Part controlPart = pkg.addRelationship(sourcePart, xmlPath, "application/vnd.ms-office.activeX+xml",
                                ctx2.exportContext.getNames().getControl(), holder);
                        String controlRelId = (String) holder.get();
                        String name;
                        // A linked control's stream is copied as-is and keeps its own name;
                        // otherwise the XML and binary parts are built here.
                        if (controlShape.hasOleLink()) {
                            Part outputPart = controlPart;
                            DrawingShape linkSource = controlShape;
                            controlShape.getOleData().getOleLink();
                            PackagePartInfo linkInfo;
                            (linkInfo = linkSource.getOleData().getOleLink()).getStream().seek(0L);
                            Adapters.copyStream(linkInfo.getStream(), outputPart.getStream());
                            name = linkInfo.getName();
                        } else {
                            int index = controlIndex;
                            Part outputPart = controlPart;
                            DrawingShape objectSource = controlShape;
                            WriterContext2 ctx6 = ctx2;
                            objectSource.getOleData().getOleObject();
                            OleBinaryWriter oleWriter = new OleBinaryWriter(objectSource.getOleData()
                                    .getOleObject().getData());
                            RelationshipCollection rels = outputPart.getRelationships();
                            WriterContext2 ctx7 = ctx6;
                            // Fixed id rId1 ties the ax:ocx r:id in the XML below to the binary
                            // part.
                            rels.addRelationship("rId1", ctx6.exportContext.getNames().getActiveXBinary(), StringHelper
                                    .format("activeX{0}.bin", new Object[]{Integer.valueOf(index)}), false);
                            Object[] args = new Object[3];
                            // The classid comes from the compression value of the part info,
                            // upper-cased.
                            args[0] = oleWriter.getPartInfo().getCompression().toString().toUpperCase();
                            WriterContext2 ctx8 = ctx6;
                            args[1] = ctx6.exportContext.getAppPropsWriter().getActiveXNamespace();
                            WriterContext2 ctx9 = ctx6;
                            args[2] = ctx6.exportContext.getAppPropsWriter().getRelationshipsNamespace();
                            String xml = StringHelper.format(
                                    "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><ax:ocx ax:classid=\"{{{0}}}\" ax:persistence=\"persistStorage\" r:id=\"rId1\" xmlns:ax=\"{1}\" xmlns:r=\"{2}\"/>",
                                    args);
                            byte[] bytes = TextEncodings.getUtf8().getBytes(xml);
                            outputPart.getStream().write(bytes, 0, bytes.length);
                            WriterContext2 ctx10 = ctx6;
                            OpcPackage binPackage = ctx6.exportContext.getPackage();
                            String binPath = StringHelper.format("/word/activeX/activeX{0}.bin", new Object[]{Integer
                                    .valueOf(index)});
                            WriterContext2 ctx11 = ctx6;
                            Part binPart = binPackage.addRelationship(outputPart, binPath, "application/vnd.ms-office.activeX",
                                    ctx6.exportContext.getNames().getActiveXBinary());
                            oleWriter.copyFrom(binPart.getStream());
                            binPart.getStream().seek(0L);
                            OcxNameRecord record;
                            // A shape name with text wins; otherwise the name is read from the
                            // part info as an OcxNameRecord.
                            name = StringHelper2.hasText(objectSource.getName()) ? objectSource
                                    .getName() : (record = OcxNameRecord.fromStream(oleWriter.getPartInfo())).getValue();
                        }

                        String controlName = name;
                        ctx2.writer.writeAttribute("r:id", controlRelId);
                        ctx2.writer.writeStringAttribute("w:name", controlName);
                        ctx2.writer.writeStringAttribute("w:shapeid", ValueConverter.formatEscapedId(controlShape));
                        ctx2.writer.endElement("w:control");
                        break;
                    }
                    default:
                        break;
                }
            }

            // Closes the wrapper and AlternateContent that beginShape opened, before the hyperlink
            // around them.
            if (shape.isTopLevel()) {
                endShape(shape);
            }

            if (shape.isHyperlink()) {
                WriterContext2 ctx1 = this;
                writer.endElement("w:hyperlink");
            }

            return 0;
        }
    }

    @Deprecated
    private int enterShape(ShapeBase shape) throws Exception {
        ShapeBase drawing;
        // Inside an open drawing only its own top-level chart fallback shape is written.
        if (currentDrawing != null && (shape != currentDrawing.getFallbackShape() || !(drawing = currentDrawing).isTopLevel() || drawing
                .getParentLink().getTypeId() != 13)) {
            return 1;
        } else {
            // Parent types 6 and 13 mark the shape as the open drawing until leaveShape clears it.
            if (shape.getParentLink().getTypeId() == 6 || shape.getParentLink().getTypeId() == 13) {
                currentDrawing = shape;
            }

            if (shape.isTopLevel()) {
                // A supported top-level shape gets a run and an mc:Choice. An unsupported one gets
                // only a run, and only outside a fallback, since inside one the enclosing shape's
                // run is already open.
                if (ShapeeyWriter.isSupported(shape, getCompliance())) {
                    textRunWriter.writeRun(shape.getRunAttributesStore(), shape, true);
                    startAlternateContent(shape);
                } else if (fallbackDepth == 0) {
                    textRunWriter.writeRun(shape.getRunAttributesStore(), shape, true);
                }
            }

            ChartXmlHelper.beginShape(shape, this);
            return 0;
        }
    }

    @Deprecated
    private int leaveShape(ShapeBase shape) throws Exception {
        // Steps run in reverse of enterShape: the shape closes first, then any fallback is written
        // inside the still-open run, then the run closes.
        ChartXmlHelper.endShape(shape, this);
        if (shape.isTopLevel()) {
            if (ShapeeyWriter.isSupported(shape, getCompliance())) {
                writeFallback(shape);
                textRunWriter.closeRun(shape.getRunAttributesStore());
            } else if (fallbackDepth == 0) {
                textRunWriter.closeRun(shape.getRunAttributesStore());
            }
        }

        // Clears the open drawing set in enterShape, so later shapes are written normally.
        if (shape.getParentLink().getTypeId() == 6 || shape.getParentLink().getTypeId() == 13) {
            currentDrawing = null;
        }

        return 0;
    }

    final void startAlternateContent(ShapeBase shape) {
        // mc:Choice is left open; writeFallback closes it, so every call here needs a matching
        // writeFallback.
        writer.startElement("mc:AlternateContent");
        writer.startElement("mc:Choice");
        writer.writeAttribute("Requires", getNamespacePrefix(shape));
    }

    final void writeFallback(ShapeBase shape) throws Exception {
        writer.endElement("mc:Choice");
        writer.startElement("mc:Fallback");
        // The depth is raised around the fallback content, so shapes inside it do not open runs of
        // their own.
        ++fallbackDepth;
        // An explicit fallback shape is used first; for DrawingML, one is otherwise looked up from
        // the context; if neither exists, the Fallback stays empty.
        if (shape.getFallbackShape() != null) {
            shape.getFallbackShape().accept(this);
        } else if (shape.getMarkupLanguage() == 0) {
            WriterContext2 ctx1 = this;
            ShapeBase fallback;
            if ((fallback = ShapeeyWriter.findFallback(shape, exportContext.getContext(), true)) != null) {
                fallback.accept(this);
            }
        }

        writer.endElement("mc:Fallback");
        --fallbackDepth;
        writer.endElement("mc:AlternateContent");
    }

    private Part createEmbeddedPart(OleShapeInfo ole, String baseName, String relationshipType) throws Exception {
        // The content type comes from the ProgID, and the file extension is derived from it.
        String contentType = ole.getOleData().formatLabel(ole.getProgId());
        // The number comes from a counter keyed by relationship type. For example, base oleObject,
        // counter 3 and extension e give /word/embeddings/oleObject3e.
        String partName = StringHelper.format("/word/embeddings/{0}{1}{2}", new Object[]{baseName, Integer
                .valueOf(nextCounter(relationshipType)), ValueFormatter.fileExtension(contentType)});
        CharsetConstant<String> holder = new CharsetConstant<>(null);
        WriterContext2 ctx1 = this;
        Part part = exportContext.getPackage().addRelationship(writer.getSource(), partName, contentType, relationshipType, holder);
        String relId = (String) holder.get();
        // The r:id lands on whatever element is open, so callers invoke this while their element
        // is still open.
        writer.writeAttribute("r:id", relId);
        return part;
    }

    private void writeField(AbstractField field) throws Exception {
        // The flag passed to writeRun is true unless the field type is unwrapped.
        boolean z = !NodeTypes.isUnwrapped(field.getFieldType());
        textRunWriter.writeRun(field.getRunAttributesStore(), field, z);
        String charType;
        // Trace of a field with a result: begin pushes "begin" and sets count and depth to 1;
        // separate swaps in "separate" and sets count to 0; end pops "separate" and sets depth to
        // 0. With no separator, end pops "begin" and lowers count itself.
        switch (field.getNodeType()) {
            case 22:
                charType = "begin";
                fieldStack.push(charType);
                ++fieldBeginCount;
                ++fieldDepth;
                break;
            case 23:
                charType = "separate";
                fieldStack.pop();
                fieldStack.push(charType);
                --fieldBeginCount;
                break;
            case 24:
                charType = "end";
                if ("begin".equals((String) fieldStack.pop())) {
                    --fieldBeginCount;
                }

                --fieldDepth;
                break;
            default:
                throw new IllegalStateException("Field delimiter expected.");
        }

        // inFieldCode is true while any field is between begin and separate; inField is true while
        // any field is open.
        inFieldCode = fieldBeginCount != 0;
        inField = fieldDepth != 0;
        // Opens w:fldChar with its type, and it stays open for the lock flag, form data and field
        // data below.
        writer.hasAttributeValues("w:fldChar", "w:fldCharType", charType);
        if (field.getNodeType() == 22) {
            writer.writeBoolAttributeIfTrue("w:fldLock", field.isLocked());
        }

        FormField formField;
        AbstractField fieldStart = field;
        WriterContext2 ctx1 = this;
        // Form data is written only on a begin character, for a form-field type, with a form field
        // and an inner field present.
        if (fieldStart.getNodeType() == 22 && NodeTypes.isFormField(fieldStart.getFieldType()) && (formField = ((BinaryDataNode) fieldStart)
                .getFieldCode()) != null && formField.getField() != null) {
            ctx1.writer.startElement("w:ffData");
            ctx1.writer.writeStringElementIfNotNull("w:name", formField.getName());
            ctx1.writer.writeBoolElementOrEmpty("w:enabled", formField.getEnabled());
            ctx1.writer.writeBoolElementOrEmpty("w:calcOnExit", formField.getCalculateOnExit());
            ctx1.writer.writeStringElement("w:entryMacro", formField.getEntryMacro());
            ctx1.writer.writeStringElement("w:exitMacro", formField.getExitMacro());
            // The autoText type is chosen when the field does not have its own help or status
            // text.
            ctx1.writeTextProperty("w:helpText", !formField.getOwnHelp(), formField.getHelpText());
            ctx1.writeTextProperty("w:statusText", !formField.getOwnStatus(), formField.getStatusText());
            // Field type 70 writes a text input, 71 a check box and 83 a drop-down; any other type
            // throws.
            switch (fieldStart.getFieldType()) {
                case 70: {
                    FormFieldSettings settings = formField.getFieldData();
                    WriterContext2 ctx2 = ctx1;
                    ctx1.writer.startElement("w:textInput");
                    ctx2.writer.writeStringElement("w:type", ValueFormatter.formatTextInputType(settings.getTextInputType()));
                    ctx2.writer.writeStringElement("w:default", settings.getTextInputDefault());
                    ctx2.writer.writeIntElementIfPositive("w:maxLength", Adapters.toInt(settings.getTextInputLength()));
                    ctx2.writer.writeStringElement("w:format", settings.getTextInputFormat());
                    ctx2.writer.endElement("w:textInput");
                    break;
                }
                case 71: {
                    FormFieldSettings settings = formField.getFieldData();
                    WriterContext2 ctx2 = ctx1;
                    ctx1.writer.startElement("w:checkBox");
                    // When isAllowMultiple is true, sizeAuto is written; otherwise an explicit
                    // size is taken from getIndent.
                    if (settings.isAllowMultiple()) {
                        ctx2.writer.writeEmptyElement("w:sizeAuto");
                    } else {
                        ctx2.writer.writeStringElement("w:size", NumberFormatter.formatSize(settings.getIndent()));
                    }

                    ctx2.writer.writeBoolElement("w:default", settings.isChecked());
                    FormFieldSettings settings1 = settings;
                    // w:checked is written only when the settings hold key 21010.
                    if (settings.contains(21010)) {
                        ctx2.writer.writeBoolElement("w:checked", settings.isVisible());
                    }

                    ctx2.writer.endElement("w:checkBox");
                    break;
                }
                case 83:
                    ctx1.writeDropDown(formField.getFieldData());
                    break;
                default:
                    throw new IllegalStateException("Unknown form field type.");
            }

            ctx1.writer.endElement("w:ffData");
        }

        byte[] data;
        AbstractField dataField = field;
        WriterContext2 ctx2 = this;
        if (dataField.getNodeType() == 22 && (data = ((BinaryDataNode) dataField).getBinaryData()) != null) {
            // At compliance 2, field data is dropped with a warning, sent only if a listener
            // exists; otherwise the raw bytes are written with xml:space preserve.
            if (ctx2.getCompliance() == 2) {
                if (ctx2.listener != null) {
                    ShapeeyWriter.reportError(ctx2.listener, 1, 9,
                            "The element \'{0}\' is not supported by Strict Open XML Document format, discarded.",
                            new Object[]{"fldData"});
                }
            } else {
                ctx2.writer.startElement("w:fldData");
                ctx2.writer.writeStringAttribute("xml:space", "preserve");
                ctx2.writer.writeRawBytes(data, 0, data.length);
                ctx2.writer.endElement();
            }
        }

        writer.endElement("w:fldChar");
        textRunWriter.closeRun(field.getRunAttributesStore());
    }

    private void writeDropDown(FormFieldSettings settings) {
        writer.startElement("w:ddList");
        // The default is written only when non-zero, and the result only when key 21070 is
        // present.
        if (settings.getBorderWidth() != 0) {
            writer.writeIntElement("w:default", settings.getBorderWidth());
        }

        FormFieldSettings settings1 = settings;
        if (settings.contains(21070)) {
            writer.writeIntElement("w:result", settings.getZOrder());
        }

        for (String option : settings.getOptions()) {
            String entry;
            if (!StringHelper2.hasText(entry = option)) {
                // An empty entry raises a warning but is still written after it.
                setValueAt(65536, "Empty value is not allowed inside DropDown ListEntry, and will be ignored");
            }

            writer.writeStringElement("w:listEntry", entry);
        }

        writer.endElement("w:ddList");
    }

    private void writeTextProperty(String elementName, boolean z, String value) {
        // Nothing is written when the value has no text.
        if (StringHelper2.hasText(value)) {
            writer.startElement(elementName);
            writer.writeStringAttribute("w:type", z ? "autoText" : "text");
            writer.writeStringAttribute("w:val", value);
            writer.endElement(elementName);
        }
    }

    private void beginShape(ShapeBase shape) throws Exception {
        // Under strict wrapping, the run and an mc:Choice are opened; otherwise a run is opened
        // only outside any fallback.
        if (isStrictWrap(shape)) {
            textRunWriter.writeRun(shape.getRunAttributesStore(), shape, true);
            startAlternateContent(shape);
        } else if (fallbackDepth == 0) {
            textRunWriter.writeRun(shape.getRunAttributesStore(), shape, false);
        }

        // Inline connectors and lines use w:object; every other shape uses w:pict, closed by
        // endShape.
        if (shape.isInline() && (shape.isConnector() || shape.isLine())) {
            writer.startElement("w:object");
        } else {
            writer.startElement("w:pict");
        }

    }

    private void endShape(ShapeBase shape) throws Exception {
        // Closes the w:object or w:pict opened by beginShape, before any fallback is written.
        writer.endElement();
        if (isStrictWrap(shape)) {
            writeFallback(shape);
            textRunWriter.closeRun(shape.getRunAttributesStore());
        } else if (fallbackDepth == 0) {
            textRunWriter.closeRun(shape.getRunAttributesStore());
        }

    }

    private boolean isStrictWrap(ShapeBase shape) {
        // Strict wrapping needs a top-level shape that has a fallback shape, at compliance 2.
        if (shape.isTopLevel() && shape.getFallbackShape() != null && getCompliance() == 2) {
            return true;
        } else {
            return false;
        }
    }

    static String getNamespacePrefix(ShapeBase shape) {
        // VML always maps to "v"; DrawingML maps parent types 8, 9, 10, 11 and 13 to a prefix, and
        // any other type throws.
        if (shape.getMarkupLanguage() == 1) {
            return "v";
        } else {
            int typeId;
            switch (typeId = shape.getParentLink().getTypeId()) {
                case 8:
                    return "wps";
                case 9:
                    return "wpg";
                case 10:
                    return "wpc";
                case 11:
                    return "wpi";
                case 13:
                    return "cx1";
                default:
                    throw new IllegalArgumentException("Unexpected DrawingML type.");
            }
        }
    }

    @Override
    @Deprecated
    public final String encodeBytes(byte[] bs) throws Exception {
        String path;
        // Image bytes already stored in the package are reused through the cache.
        if (!StringHelper2.hasText(path = exportContext.getCachedObject(bs))) {
            Part part;
            int type;
            // Unrecognized bytes that still read as an image are recompressed and treated as type
            // 7.
            if ((type = ImageHeaders.detectType(bs)) == 0 && ImageHeaders.isImage(bs)) {
                BinaryReader reader;
                bs = ImageHeaders.recompress(reader = new BinaryReader(new ByteSource(bs)), bs.length);
                type = 7;
            }

            String mimeType;
            // An unknown MIME type becomes image/unknown, and an unknown extension becomes bin.
            if (!StringHelper2.hasText(mimeType = ExtensionCodes.mimeTypeOf(type))) {
                mimeType = "image/unknown";
            }

            String extension;
            if (!StringHelper2.hasText(extension = ExtensionCodes.extensionOf(type))) {
                extension = "bin";
            }

            byte[] output = bs;
            switch (type) {
                case 0:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 31:
                case 34:
                case 40:
                    break;
                // Type 4 is wrapped and stored with the pcz extension and MIME type; the listed
                // types are stored unchanged, and any other type throws.
                case 4:
                    extension = "pcz";
                    mimeType = "image/x-pcz";
                    output = ShapeAttributeFormatter.wrapAsEmf(bs);
                    break;
                default:
                    throw new IllegalStateException("Unrecognized image type encountered during DOCX export.");
            }

            Object[] args = new Object[2];
            WriterContext2 ctx1 = this;
            args[0] = Integer.valueOf(nextCounter(exportContext.getNames().getImage()));
            args[1] = extension;
            // For example, counter 5 and extension e give /word/media/image5.e.
            path = StringHelper.format("/word/media/image{0}.{1}", args);
            part = new Part(path, mimeType);
            WriterContext2 ctx2 = this;
            exportContext.getPackage().getParts().add(part);
            part.getStream().write(output, 0, output.length);
            exportContext.cacheObject(bs, path);
        }

        RelationshipCollection rels = writer.getSource().getRelationships();
        WriterContext2 ctx1 = this;
        // Runs on both cache hits and misses, so each part that uses the image gets its own
        // relationship.
        return rels.addRelationship(exportContext.getNames().getImage(), path, false);
    }

    @Override
    @Deprecated
    public final String formatString(String s) {
        RelationshipCollection rels = writer.getSource().getRelationships();
        WriterContext2 ctx1 = this;
        // The string is escaped and added as an external image relationship.
        return rels.addRelationship(exportContext.getNames().getImage(), UriUtils.escape(s), true);
    }

    @Override
    public final String formatNumber(int i1) {
        // The map is built once, from shapes in bucket 18 whose names start with "_s", keyed by
        // stringHash of the name; an unknown hash looks up no name.
        if (styleNames == null) {
            styleNames = new GlyphList();
            Iterator iterator = getRootStyle().getPageBuckets(18, true).iterator();

            while (iterator.hasNext()) {
                ShapeBase shape;
                String name;
                if ((name = (shape = (ShapeBase) iterator.next()).getName()).startsWith("_s")) {
                    styleNames.set(ShapeAttributeFormatter.stringHash(name), name);
                }
            }
        }

        return (String) styleNames.get(i1);
    }

    @Override
    public final String getDateFormat() {
        return "r:id";
    }

    @Override
    public final String getTimeFormat() {
        return "r:href";
    }

    @Override
    public final ArrayList getItems() {
        // Returns the pending relations of the current writer, so the result depends on which part
        // is being written.
        return writer.getPendingRelations();
    }

    @Override
    @Deprecated
    public final ShapeLayoutContext getCulture() {
        return exportContext.getContext();
    }

    @Override
    @Deprecated
    public final String getNameAt(int i1) {
        return textResolver.getNameAt(i1);
    }

    @Override
    @Deprecated
    public final MarkupWriter getDocumentInfo() {
        return writer;
    }

    @Override
    public final boolean isUpperCase() {
        return true;
    }

    @Override
    public final int getCompliance() {
        // Worked out again on each call from the document's compatibility and the save options;
        // this class tests the results 0 and 2.
        return CompatibilityOptions.resolveCompliance(exportContext.getDocumentModel().getCompatibility(), getSaveOptions());
    }

    @Override
    @Deprecated
    public DrawingDocument getRootStyle() {
        return document;
    }

    @Override
    public final void write2(HeaderFooter headerFooter) throws Exception {
        // A header or footer linked to the previous section writes no part and no reference.
        if (!headerFooter.isLinkedToPrevious()) {
            String partName;
            String contentType;
            String rootElement;
            String referenceElement;
            if (headerFooter.isHeader()) {
                Object[] args = new Object[1];
                WriterContext2 ctx1 = this;
                // The counter is raised before it is formatted, so numbering starts at 1.
                headerCounter++;
                args[0] = Integer.valueOf(ctx1.headerCounter);
                partName = StringHelper.format("header{0}.xml", args);
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml";
                rootElement = "w:hdr";
                referenceElement = "w:headerReference";
            } else {
                Object[] args = new Object[1];
                WriterContext2 ctx1 = this;
                footerCounter++;
                args[0] = Integer.valueOf(ctx1.footerCounter);
                partName = StringHelper.format("footer{0}.xml", args);
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml";
                rootElement = "w:ftr";
                referenceElement = "w:footerReference";
            }

            String relationshipType;
            if (headerFooter.isHeader()) {
                WriterContext2 ctx1 = this;
                relationshipType = exportContext.getNames().getHeader();
            } else {
                WriterContext2 ctx1 = this;
                relationshipType = exportContext.getNames().getFooter();
            }

            String partType = relationshipType;
            CharsetConstant<String> holder = new CharsetConstant<>(null);
            // The part hangs off mainPart, and the holder receives the relationship id written
            // into the reference.
            WordmlWriter partWriter = openPart(partName, contentType, partType, holder);
            String relId = (String) holder.get();
            partWriter.writeDocumentRoot(rootElement);
            // The header content goes to the new part; popWriter then restores the enclosing
            // writer, so the reference below is written where the visit started.
            pushWriter(partWriter);
            headerFooter.accept(this);
            popWriter();
            partWriter.endDocument();
            WriterContext2 ctx2 = this;
            MarkupWriter output;
            (output = writer).startElement(referenceElement);
            output.writeStringAttribute("w:type", HeaderFooterTypeFormatter.formatType(headerFooter.getHeaderFooterType(), true));
            output.writeStringAttribute("r:id", relId);
            output.endElement();
        }
    }

    @Override
    @Deprecated
    public final void read(NoteSource source, boolean z) throws Exception {
        // The same source is passed to both the footnote and the endnote writer.
        footnoteWriter.read(source, z);
        endnoteWriter.read(source, z);
    }

    @Override
    @Deprecated
    public final void attach(ElementContext context, RunProperties2 properties) throws Exception {
        WriterContext2 owner;
        // The context must be a WriterContext2; at compliance 0, none of these w14 elements are
        // written.
        if ((owner = (WriterContext2) context).getCompliance() == 0) {
            return;
        }

        MarkupWriter output = context.getDocumentInfo();
        Object value;
        // Object-valued keys 810 to 840 are skipped when they are null or a Placeholder.
        if (!isNullOrPlaceholder(value = properties.getLocalValue(810))) {
            ShapeeyWriter.writeEffect((GlowEffect) value, owner, true);
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(815))) {
            ShapeeyWriter.writeEffect((CustomGeometry) value, owner, true);
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(820))) {
            ShapeeyWriter.writeEffect((ShadowEffect) value, owner, true);
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(825))) {
            ShapeeyWriter.writeNamedEffect("w14:textOutline", (Annotation2) value, owner);
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(830))) {
            output.startElement("w14:textFill");
            ShapeeyWriter.writeEffect((FillBase) value, owner, true);
            output.endElement("w14:textFill");
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(835))) {
            ShapeeyWriter.writeEffect((com.belvovio.signature.internal.fields.SeriesFormat) value, owner, true);
        }

        if (!isNullOrPlaceholder(value = properties.getLocalValue(840))) {
            ShapeeyWriter.writeEffect((com.belvovio.signature.internal.fields.ShapeLineFormat2) value, owner, true);
        }

        // Keys 850 to 860 hold integers that are formatted; 865 is raw text written as-is.
        if ((value = properties.getLocalValue(850)) != null) {
            output.writeStringElement("w14:ligatures", ValueFormatter.formatLigatures((Integer) value));
        }

        if ((value = properties.getLocalValue(855)) != null) {
            output.writeStringElement("w14:numForm", ValueFormatter.formatNumForm((Integer) value));
        }

        if ((value = properties.getLocalValue(860)) != null) {
            output.writeStringElement("w14:numSpacing", ValueFormatter.formatNumSpacing((Integer) value));
        }

        if ((value = properties.getLocalValue(865)) != null) {
            output.writeRawText((String) value);
        }

        // w14:cntxtAlts is written whenever the key is present, not only when its value is true.
        if (properties.contains(870)) {
            output.writeBoolElement("w14:cntxtAlts", (Boolean) properties.getLocalValue(870));
        }

    }

    @Override
    public final String getRawName() {
        return null;
    }

    @Override
    public final String getNamespace() {
        return null;
    }

    final void writeIdElement(String elementName, int id) {
        writer.startElement(elementName);
        writer.writeIntAttribute("w:id", id);
        writer.endElement(elementName);
    }

    private static boolean isNullOrPlaceholder(Object o) {
        // Returns true for null and for a Placeholder, so both count as having no value.
        if (o != null && !(o instanceof Placeholder)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    @Deprecated
    public final int getSize() {
        // Returns the current value and then increments, so successive calls give 0, 1, 2 and so
        // on.
        return idCounter++;
    }

    final int nextCounter(String s) {
        return exportContext.nextCounter(s);
    }

    final String getRelationId(String s) {
        RelationshipCollection rels = writer.getSource().getRelationships();
        WriterContext2 ctx1 = this;
        // Adds an external hyperlink relationship from the current writer's part and returns its
        // id.
        return rels.addRelationship(exportContext.getNames().getHyperlink(), s, true);
    }

    final String getMediaTarget(String s) {
        RelationshipCollection rels = writer.getSource().getRelationships();
        WriterContext2 ctx1 = this;
        // Adds an external OLE-object relationship from the current writer's part.
        return rels.addRelationship(exportContext.getNames().getOleObject(), s, true);
    }

    final WordmlWriter createPart(String partName, String contentType, String relationshipType) throws Exception {
        CharsetConstant<String> holder = new CharsetConstant<>(null);
        WordmlWriter partWriter = openPart(partName, contentType, relationshipType, holder);
        // The relationship id is not used by this caller.
        holder.get();
        return partWriter;
    }

    private WordmlWriter openPart(String partName, String contentType, String relationshipType, CharsetConstant<String> relId) throws Exception {
        return createPartIn(mainPart, partName, contentType, relationshipType, relId);
    }

    final WordmlWriter createPartIn(Part parent, String partName, String contentType, String relationshipType, CharsetConstant<String> relId) throws Exception {
        WriterContext2 ctx1 = this;
        Part part = exportContext.getPackage().addRelationship(parent, partName, contentType, relationshipType, relId);
        // The new writer uses the same pretty-format setting, compliance and listener as the main
        // writer.
        return new WordmlWriter(part, getSaveOptions().getPrettyFormat(), getCompliance(), listener);
    }

    final void pushWriter(WordmlWriter writer) {
        // Every pushWriter needs a matching popWriter; write and write2 each pair them around
        // their own content.
        writerStack.push(this.writer);
        this.writer = writer;
    }

    final void popWriter() {
        writer = (WordmlWriter) writerStack.pop();
    }

    static void copyRelationships(Part source, HashMap parts, Part target, WriterContext2 context) throws Exception {
        Iterator iterator = source.getRelationships().iterator();

        while (iterator.hasNext()) {
            Relationship relationship;
            // External relationships are copied unchanged; internal ones also copy their target
            // part.
            if ((relationship = (Relationship) iterator.next()).isExternal()) {
                target.getRelationships().addRelationship(relationship.getId(), relationship.getType(), relationship.getTarget(), relationship.isExternal());
            } else {
                String targetUri = target.getTargetUri(relationship);
                WriterContext2 ctx1 = context;
                // A part name already taken in the package gets a unique file name.
                if (context.exportContext.getPackage().findPart(targetUri) != null) {
                    // A name already taken in the package gets a GUID file name that keeps its
                    // extension.
                    targetUri = PathUtils.replaceFileName(targetUri, Identifiers.newGuid().toString() + PathUtils.getExtension(targetUri));
                }

                // parts must map every internal relationship id to its source part; the copy gets
                // the stream that part returns.
                Part sourcePart = (Part) parts.get(relationship.getId());
                Part copy;
                (copy = new Part(targetUri, sourcePart.getContentType())).setStream(sourcePart.getStream());
                WriterContext2 ctx2 = context;
                context.exportContext.getPackage().getParts().add(copy);
                // The target is stored relative to the target part's name, under the same
                // relationship id and type.
                String relativeUri = OpcPackage.makeRelativeUri(target.getName(), targetUri);
                target.getRelationships().addRelationship(relationship.getId(), relationship.getType(), relativeUri, relationship.isExternal());
            }
        }

    }

    final ObjectStack getParagraphStack(Paragraph2 paragraph) {
        ObjectStack stack;
        // A stack is created and stored on first request, so visitLeave(Paragraph2) finds it
        // later.
        if ((stack = (ObjectStack) paragraphStacks.get(paragraph)) == null) {
            stack = new ObjectStack();
            paragraphStacks.set(paragraph, stack);
        }

        return stack;
    }

    final WordmlWriter getCurrentWriter() {
        return writer;
    }

    final Part getMainPart() {
        return mainPart;
    }

    final boolean isInFieldCode() {
        return inFieldCode;
    }

    @Override
    public final boolean isLeadingZero() {
        // Returns whether any field is open, not anything about leading zeros.
        return inField;
    }

    final SectionNode2 getCurrentParagraph() {
        return currentParagraph;
    }

    final OpcPackage getPackage() {
        return exportContext.getPackage();
    }

    final DocxSaveOptions getSaveOptions() {
        WriterContext2 ctx1 = this;
        // The save options in the context must be DocxSaveOptions, or the cast fails.
        return (DocxSaveOptions) exportContext.getContext().saveOptions;
    }

    final RelationshipUris getNames() {
        return exportContext.getNames();
    }

    final WordNamespaces getTypes() {
        return exportContext.getAppPropsWriter();
    }

    protected final DocxPackageWriter getContext() {
        return exportContext;
    }

    final ParagraphIdMap getParagraphIds() {
        return paragraphIds;
    }
}
