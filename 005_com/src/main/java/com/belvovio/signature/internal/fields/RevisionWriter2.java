/*
 * Turns tracked-change markup read from the WordprocessingML reader into revision data on the
 * model. Author and date always come from a CommentAttributes built on the current element.
 * Run-level insertions, deletions and property changes are stored as typed entries on
 * RunProperties2. Content-wrapping changes bracket the reading of their children with
 * layoutTracker.beginChange and endChange. Section, cell and table property changes keep a
 * snapshot of the values present before the inner properties are read, inside a Revision. Child
 * content is delegated to the three handlers passed to the constructor.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RevisionWriter2 {
    private CommentWriter paragraphHandler;
    private ContentElementHandler2 contentWriter;
    private SectionPropertiesReader2 sectionHandler;
    /**
     * The switches rely on these positions: 0 pPr, 1 sectPr, 2 rPr, 3 t, 4 tcPr, 5 tblPr, 6
     * tblPrEx, 7 trPr.
     */
    private static final ElementNameTable elementNames = new ElementNameTable("pPr", "sectPr", "rPr", "t", "tcPr", "tblPr", "tblPrEx", "trPr");

    RevisionWriter2(CommentWriter paragraphHandler, ContentElementHandler2 contentWriter, SectionPropertiesReader2 sectionHandler) {
        this.paragraphHandler = paragraphHandler;
        this.contentWriter = contentWriter;
        this.sectionHandler = sectionHandler;
    }

    final void writeInsertedRun(AbstractNodeWriter writer) throws Exception {
        // The attributes are read before the children, while the reader is still on the element
        // that holds author and date.
        CommentAttributes revision = new CommentAttributes(writer.getSettings());
        TypedAttribute attr = new TypedAttribute(1, revision.getAuthor(), revision.getDate());
        // Beginning and ending with the same attribute object wraps everything readChildren
        // produces in one change.
        writer.layoutTracker.beginChange(attr);
        contentWriter.readChildren(writer);
        writer.layoutTracker.endChange(attr);
    }

    final void writeDeletedRun(AbstractNodeWriter writer) throws Exception {
        CommentAttributes revision = new CommentAttributes(writer.getSettings());
        // Kind 0 marks this deletion, while writeInsertedRun uses kind 1.
        TypedAttribute attr = new TypedAttribute(0, revision.getAuthor(), revision.getDate());
        writer.layoutTracker.beginChange(attr);
        contentWriter.readChildren(writer);
        writer.layoutTracker.endChange(attr);
    }

    static CommentAttributes startInsertion(WmlElementReader reader, RunProperties2 props) {
        CommentAttributes revision = new CommentAttributes(reader);
        // The mark is stored under key 14 with kind 0, whereas startDeletion uses key 12 with kind
        // 1. The returned attributes are what the children are then read with.
        TypedAttribute attr = new TypedAttribute(0, revision.getAuthor(), revision.getDate());
        RunProperties2 target = props;
        props.setValue(14, attr);
        return revision;
    }

    static CommentAttributes startDeletion(WmlElementReader reader, RunProperties2 props) {
        CommentAttributes revision = new CommentAttributes(reader);
        TypedAttribute attr = new TypedAttribute(1, revision.getAuthor(), revision.getDate());
        RunProperties2 target = props;
        props.setValue(12, attr);
        return revision;
    }

    static CommentAttributes startRunPropChange(WmlElementReader reader, RunProperties2 props) {
        CommentAttributes revision = new CommentAttributes(reader);
        // Property changes store a TypedValue rather than a TypedAttribute: key 13 with kind 0
        // here, and key 15 with kind 1 in startParaMarkChange.
        TypedValue value = new TypedValue(0, revision.getAuthor(), revision.getDate());
        RunProperties2 target = props;
        props.setValue(13, value);
        return revision;
    }

    static CommentAttributes startParaMarkChange(WmlElementReader reader, RunProperties2 props) {
        CommentAttributes revision = new CommentAttributes(reader);
        TypedValue value = new TypedValue(1, revision.getAuthor(), revision.getDate());
        RunProperties2 target = props;
        props.setValue(15, value);
        return revision;
    }

    final void readParaPropChange(AbstractNodeWriter writer, ParagraphFormat paraFormat, RunProperties2 props) throws Exception {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision = new CommentAttributes(reader);
        while (reader.isElement("pPrChange")) {
            // Only pPr inside pPrChange is read, through writeCommentInRange with this change's
            // attributes; any other child is skipped.
            switch (elementNames.lookup(reader.getLocalName())) {
                case 0:
                    paragraphHandler.writeCommentInRange(writer, paraFormat, props, revision);
                    continue;
                default:
                    reader.skipElement();
            }
        }
    }

    final void readSectPropChange(AbstractNodeWriter writer, DocumentSettings sectProps) throws Exception {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision = new CommentAttributes(reader);
        while (reader.isElement("sectPrChange")) {
            switch (elementNames.lookup(reader.getLocalName())) {
                case 1: {
                    // The properties present before reading are snapshotted, then sectProps is
                    // cleared and refilled from the inner sectPr. The snapshot becomes a Revision
                    // carrying this change's author and date.
                    DocumentSettings copy = (DocumentSettings)sectProps.deepCopy();
                    sectProps.clear();
                    sectionHandler.readSectionProps(writer, sectProps);
                    copy.copyRevisionsFrom(sectProps);
                    sectProps.addRevision(new Revision(copy, revision.getAuthor(), revision.getDate()));
                    continue;
                }
                default:
                    reader.skipElement();
            }
        }
    }

    final void readInsDelRange(AbstractNodeWriter writer, RunProperties2 props, boolean deleted) throws Exception {
        String tag = deleted ? "del" : "ins";
        WmlElementReader reader = writer.getSettings();
        // The start mark is set on props before the children are read, so every run read inside
        // the range carries it. It stays on props afterwards; only entry 10010 is removed once the
        // range ends.
        readRevisionChildren(writer, reader, tag, props, deleted ? startDeletion(reader, props) : startInsertion(reader, props));
        RunProperties2 target = props;
        props.remove(10010);
    }

    final void readRunPropChange(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        WmlElementReader reader = writer.getSettings();
        // No mark is placed on props here; the children are just read with this element's
        // attributes.
        readRevisionChildren(writer, reader, "rPrChange", props, new CommentAttributes(reader));
    }

    private void readRevisionChildren(AbstractNodeWriter writer, WmlElementReader reader, String tag, RunProperties2 props, CommentAttributes revision) throws Exception {
        while (reader.isElement(tag)) {
            switch (elementNames.lookup(reader.getLocalName())) {
                // rPr children go to writeComment with the revision, t children are read as run
                // content through the reader factory, and anything else is skipped.
                case 2:
                    paragraphHandler.writeComment(writer, props, revision);
                    continue;
                case 3:
                    DocumentServices.getReaderFactory().readRunContent(writer, props);
                    continue;
                default:
                    reader.skipElement();
            }
        }
    }

    /**
     * An inserted paragraph mark becomes an enabled ListTemplate carrying the author and date.
     */
    static void addInsertedParaMark(WmlElementReader reader, ParagraphFormat paraFormat) {
        CommentAttributes revision = new CommentAttributes(reader);
        ListTemplate template;
        (template = new ListTemplate()).setAuthor(revision.getAuthor());
        template.setDate(revision.getDate());
        template.setEnabled(true);
        paraFormat.setListTemplate(template);
    }

    static void addDeletedParaMark(WmlElementReader reader, ParagraphFormat paraFormat) {
        CommentAttributes revision = new CommentAttributes(reader);
        ListTemplate template;
        (template = new ListTemplate()).setAuthor(revision.getAuthor());
        template.setDate(revision.getDate());
        // A deleted mark also takes a number format from the original attribute and is flagged as
        // custom.
        CommentWriter.applyNumberFormat(template, revision.getOriginal());
        template.setCustom(true);
        paraFormat.setListTemplate(template);
    }

    static void readTrackedRowProps(AbstractNodeWriter writer, AttributeMap attrs) {
        // Both this method and readTrackedCellProps pass the current element's name, so the loop
        // below stops at that element's end.
        applyRowRevisionsFor(writer, attrs, writer.getSettings().getLocalName());
    }

    static void readTrackedCellProps(AbstractNodeWriter writer, AttributeMap attrs) {
        applyRowRevisionsFor(writer, attrs, writer.getSettings().getLocalName());
    }

    static void readTcPrChange(AbstractNodeWriter writer, CellAttributes cellAttrs) throws Exception {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision = new CommentAttributes(reader);
        while (reader.isElement("tcPrChange")) {
            switch (elementNames.lookup(reader.getLocalName())) {
                case 4: {
                    // Same snapshot pattern as sectPrChange: the current cell attributes become
                    // the Revision, and cellAttrs is refilled from the inner tcPr.
                    RevisionAwareNode copy = (RevisionAwareNode)cellAttrs.deepCopy();
                    cellAttrs.clear();
                    DocumentServices.getXmlWriters().writeCellProps(writer, cellAttrs);
                    copy.copyRevisionsFrom(cellAttrs);
                    cellAttrs.addRevision(new Revision(copy, revision.getAuthor(), revision.getDate()));
                    continue;
                }
                default:
                    reader.skipElement();
            }
        }
    }

    static void markCellChange(AbstractNodeWriter writer, RevisionAwareNode node, int kind) {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision = new CommentAttributes(reader);
        // Kind 0 goes under key 14 and kind 1 under key 12; any other kind leaves the node
        // unchanged.
        switch (kind) {
            case 0: {
                TypedAttribute attr = new TypedAttribute(kind, revision.getAuthor(), revision.getDate());
                RevisionAwareNode copy = node;
                node.setValue(14, attr);
                break;
            }
            case 1: {
                TypedAttribute attr = new TypedAttribute(kind, revision.getAuthor(), revision.getDate());
                RevisionAwareNode copy = node;
                node.setValue(12, attr);
            }
        }
    }

    private static void applyRowRevisionsFor(AbstractNodeWriter writer, AttributeMap attrs, String tag) {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision = new CommentAttributes(reader);
        while (reader.isElement(tag)) {
            switch (elementNames.lookup(reader.getLocalName())) {
                // tblPr and tblPrEx are read as table properties; trPr is read as row properties.
                case 5:
                case 6:
                    applyRowRevision(writer, attrs, revision, true);
                    continue;
                case 7:
                    applyRowRevision(writer, attrs, revision, false);
                    continue;
                default:
                    reader.skipElement();
            }
        }
    }

    private static void applyRowRevision(AbstractNodeWriter writer, AttributeMap attrs, CommentAttributes revision, boolean deleted) {
        RevisionAwareNode node;
        // The snapshot keeps the values present before reading, with its own revision items
        // cleared.
        if ((node = (RevisionAwareNode)attrs.deepCopy()).hasRevisionItems()) {
            node.clearRevisions();
        }
        attrs.remove(10010);
        if (deleted) {
            AttributeMap attrs1 = attrs;
            AbstractNodeWriter writer1 = writer;
            int insertMark = attrs1.getInsertMark();
            int deleteMark = attrs1.getDeleteMark();
            ParagraphRevisionHelper.readTableProperties(writer1, attrs1);
            int insertMark1 = attrs1.getInsertMark();
            int deleteMark1 = attrs1.getDeleteMark();
            // put back a mark that reading the properties lowered by exactly one
            if (insertMark1 + 1 == insertMark) {
                attrs1.setValue(4170, insertMark);
            }
            if (deleteMark1 + 1 == deleteMark) {
                attrs1.setValue(4190, deleteMark);
            }
        } else {
            TableRevisionHelper.readRowProperties(writer, attrs);
        }
        node.copyRevisionsFrom(attrs);
        attrs.addRevision(new Revision(node, revision.getAuthor(), revision.getDate()));
    }

    static void addRangeRevision(AbstractNodeWriter writer, boolean start) {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision;
        // Without an id, no annotation is inserted and no change is begun.
        if (!(revision = new CommentAttributes(reader)).hasId()) {
            return;
        }
        AnnotationBase annotation;
        if (start) {
            annotation = new NamedAnnotationStartNode(writer.getStyles(), revision.getId(), revision.getAuthor(), revision.getName(), revision.getDate(), revision.getDisplacedByCustomXml());
        } else {
            annotation = new AnnotationStartNode(writer.getStyles(), revision.getId(), revision.getAuthor(), revision.getName(), revision.getDate(), revision.getDisplacedByCustomXml());
        }
        // Columns are set only when both ends are non-negative, and the last column is stored one
        // past the end: colFirst 1 and colLast 3 give first 1 and last 4.
        if (revision.getColFirst() >= 0 && revision.getColLast() >= 0) {
            annotation.setFirstColumn(revision.getColFirst());
            annotation.setLastColumn(revision.getColLast() + 1);
        }
        writer.insertNode(annotation);
        // The change begun here has to be ended by removeRangeRevision, called with the same start
        // flag.
        writer.layoutTracker.beginChange(new TypedValue(start ? 0 : 1, revision.getAuthor(), revision.getDate()));
    }

    static void removeRangeRevision(AbstractNodeWriter writer, boolean start) {
        WmlElementReader reader = writer.getSettings();
        CommentAttributes revision;
        if (!(revision = new CommentAttributes(reader)).hasId()) {
            return;
        }
        AnnotationEndBase end;
        if (start) {
            end = new NamedAnnotationEndNode(writer.getStyles(), revision.getId(), revision.getDisplacedByCustomXml());
        } else {
            end = new AnnotationEndNode(writer.getStyles(), revision.getId(), revision.getDisplacedByCustomXml());
        }
        // The end node is inserted before the change is ended, matching the order used in
        // addRangeRevision.
        writer.insertNode(end);
        writer.layoutTracker.endChange(new TypedValue(start ? 0 : 1, revision.getAuthor(), revision.getDate()));
    }

    final void writeRunPropRevision(AbstractNodeWriter writer, boolean start) throws Exception {
        CommentAttributes revision = new CommentAttributes(writer.getSettings());
        // A start flag of true gives kind 1, and false gives kind 0.
        int kind = start ? 1 : 0;
        TypedValue value = new TypedValue(kind, revision.getAuthor(), revision.getDate());
        writer.layoutTracker.beginChange(value);
        contentWriter.readChildren(writer);
        writer.layoutTracker.endChange(value);
    }

    static void readCustomXmlRangeMarker(AbstractNodeWriter writer) {
        WmlElementReader reader;
        String localName = (reader = writer.getSettings()).getLocalName();
        // Range end elements clear the writer's range marker. A delete start sets kind 1, and any
        // other start sets kind 0.
        if (!"customXmlDelRangeEnd".equals(localName) && !"customXmlInsRangeEnd".equals(localName)) {
            int kind = "customXmlDelRangeStart".equals(localName) ? 1 : 0;
            CommentAttributes revision = new CommentAttributes(reader);
            writer.setRangeMarker(new TypedAttribute(kind, revision.getAuthor(), revision.getDate()));
        } else {
            writer.setRangeMarker(null);
        }
    }
}
