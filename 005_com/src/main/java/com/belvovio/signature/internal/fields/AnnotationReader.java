/*
 * Reads WordML annotation elements and turns each one, chosen by its type attribute, into document
 * content: bookmark and comment range nodes, insertion and deletion revisions, numbering
 * revisions, and formatting revisions on paragraph, run, section, cell, table and row properties.
 * Each entry point builds CommentAttributes from the current reader element and switches on the
 * type's position in knownAttributeNames. Formatting revisions walk annotation, then content, then
 * a property element; the property set is cloned as the old state, refilled from the nested
 * element, and the clone is stored as a Revision with the annotation's author and date. Insertion
 * and deletion content is read between beginRevision and endRevision on the layout tracker, and
 * nested annotations are read recursively.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Reading annotations from WordML.
/// </summary>
final class AnnotationReader
{
    /**
     * Case numbers in this class are positions in this array: 0 and 1 bookmark start and end, 2
     * and 3 comment start and end, 4 insertion, 5 deletion, 6 numbering, 7 formatting, 8 content,
     * 9 pPr, 10 sectPr, 11 rPr, 12 r and 13 annotation. Any other index reaches the default
     * branches.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownAttributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable(new String[] { "Word.Bookmark.Start", "Word.Bookmark.End", 
        "Word.Comment.Start", "Word.Comment.End", "Word.Insertion", "Word.Deletion", "Word.Numbering", "Word.Formatting", "content", "pPr", "sectPr", "rPr", "r", "annotation" });

    /**
     * Receives the formatting content of paragraph revisions in readContentAnnotation and of run
     * revisions in readRevisionContent.
     */
    private CommentWriter contentHandler;
    /**
     * Reads the new section properties of a section formatting revision in
     * readFormattingAnnotation.
     */
    private NoteReferenceHandler revisionHandler;
    
    /// <summary>
    /// Creates a new WordML annotation reader.
    /// </summary>
    /// <param name="contentHandler">The comment content handler.</param>
    /// <param name="revisionHandler">The revision content handler.</param>
    AnnotationReader(CommentWriter contentHandler, NoteReferenceHandler revisionHandler)
    {
        this.contentHandler = contentHandler;
        this.revisionHandler = revisionHandler;
    }

    /// <summary>
    /// Reads an annotation that marks a bookmark, a comment range or an insertion or deletion.
    /// </summary>
    /// <param name="settings">The NodeWriter context.</param>
    static void readAnnotationElement(AbstractNodeWriter settings) throws Exception
    {
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        // An annotation without an id produces no node and no warning.
        if (info.hasId() == false)
            return;

        // Bookmark and comment markers only insert nodes, while insertion and deletion also read
        // the annotation's content.
        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 0:
                // Map from the bookmark id to the bookmark name.
                settings.getFirstPageText().set(info.getId(), info.getName());
                // The start node carries the name, and the id-to-name entry stored just above lets
                // the matching end annotation, which is looked up only by id, find it.
                AttributeNode bmn = new AttributeNode(settings.getStyles(), info.getName());
                if (info.getColFirst() >= 0 && info.getColLast() >= 0)
                {
                    // The bookmark covers a range of table columns.
                    bmn.setFirstColumn(info.getColFirst());
                    // The stored last column is one past the annotation's colLast: colFirst 2 and
                    // colLast 4 give first 2 and last 5. If either value is negative, the node
                    // gets no column range.
                    bmn.setLastColumn(info.getColLast() + 1);
                }

                settings.insertNode(bmn);
                break;

            case 1:
                // Look up the bookmark end-point via id and flush the now complete bookmark into the result.
                String bookmarkName;
                // An end whose id has no pending start, such as a second end for the same id,
                // inserts nothing.
                if ((bookmarkName = (String)settings.getFirstPageText().get(info.getId())) != null)
                {
                    settings.insertNode(new NamedNode2(settings.getStyles(), bookmarkName));
                    // Removing the entry stops a repeated end from closing the same bookmark
                    // twice.
                    settings.getFirstPageText().remove(info.getId());
                }
                break;

            case 2:
                // Start of the comment range.
                settings.insertNode(new CommentNode(settings.getStyles(), info.getId()));
                break;

            case 3:
                // End of the comment range.
                settings.insertNode(new ShapeGroupNode(settings.getStyles(), info.getId()));
                break;

            // Revision type 0 marks an insertion and 1 a deletion, the same codes that
            // addRevisionMark and readRevisionContent use.
            case 4:
                // We are dealing with an insertion revision.
                TypedAttribute rev = createRevision(info, 0);

                // Render everything inside.
                settings.layoutTracker.beginRevision(rev);
                // The content is read between beginRevision and endRevision, so the end call must
                // follow even when the content is empty to keep the tracker balanced.
                readAnnotationContent(settings);
                settings.layoutTracker.endRevision(rev);
                break;

            case 5:
                // We are dealing with a deletion revision.
                rev = createRevision(info, 1);

                // Render everything inside.
                settings.layoutTracker.beginRevision(rev);
                readAnnotationContent(settings);
                settings.layoutTracker.endRevision(rev);
                break;

            default:
                // Other types, including numbering and formatting, which this method does not
                // read, are reported by their type string.
                settings.reportWarning(info.getType());
                break;
        }
    }

    /// <summary>
    /// Reads a paragraph numbering annotation.
    /// </summary>
    static void readNumberingAnnotation(ParagraphFormat pc, WmlElementReader reader)
    {
        // Unlike the other entry points, this method takes the reader directly and reports
        // unexpected types as a reader error instead of a warning.
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        // Author and date are copied before the type is known, so both handled cases share them.
        ListTemplate lsi = new ListTemplate();
        lsi.setAuthor(info.getAuthor());
        lsi.setColor(info.getDate());

        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 4:
                // Simple insertion.
                lsi.setEnabled(true);
                // Enabled marks an inserted list; WordMLWriter.writeSectionChild writes an enabled
                // entry back as Word.Insertion and any other entry as Word.Numbering.
                pc.addListRevision(lsi);
                break;

            case 6:
                // Numbering change.
                CommentWriter.applyNumberFormat(lsi, info.getOriginal());
                // The previous numbering from the original attribute is decoded into lsi before it
                // is marked custom.
                lsi.setCustom(true);
                pc.addListRevision(lsi);
                break;

            default:
                reader.emitError(16777216, 13, "Unexpected annotation type.");
                break;
        }
    }

    /// <summary>
    /// Reads a paragraph formatting revision annotation.
    /// </summary>
    final void readContentAnnotation(AbstractNodeWriter settings, ParagraphFormat pc, RunPropertySet tcr)
        throws Exception
    {
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        // Only Word.Formatting is handled; its paragraph properties come from annotation, then
        // content, then pPr, and every other child at each level is skipped.
        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 7:
                while (reader.nextChild("annotation"))
                {
                    switch (knownAttributeNames.getIndex(reader.getLocalName()))
                    {
                        case 8:
                            while (reader.nextChild("content"))
                            {
                                switch (knownAttributeNames.getIndex(reader.getLocalName()))
                                {
                                    case 9:
                                        // Reads annotation insides.
                                        contentHandler.writeCommentInRange(settings, pc, tcr, info);
                                        break;

                                    default:
                                        reader.skipElement();
                                        break;
                                }
                            }
                            break;

                        default:
                            reader.skipElement();
                            break;
                    }
                }
                break;

            default:
                settings.reportWarning(info.getType());
                break;
        }
    }

    /// <summary>
    /// Reads a section formatting revision annotation.
    /// </summary>
    final void readFormattingAnnotation(DocumentSettings dc, AbstractNodeWriter settings) throws Exception
    {
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        // Section formatting follows the same three-level path as paragraph formatting, but the
        // property element is sectPr.
        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 7:
                while (reader.nextChild("annotation"))
                {
                    switch (knownAttributeNames.getIndex(reader.getLocalName()))
                    {
                        case 8:
                            while (reader.nextChild("content"))
                            {
                                switch (knownAttributeNames.getIndex(reader.getLocalName()))
                                {
                                    case 10:
                                        // nf is a copy of the section properties as they stood
                                        // before this annotation; the copy must be taken before
                                        // clear() or the old values would be lost.
                                        RevisionAwareNode nf = (RevisionAwareNode)dc.cloneProperties();
                                        dc.clear();
                                        // dc is refilled from the nested sectPr, so afterwards dc
                                        // holds the new values and nf the old ones.
                                        revisionHandler.readProperties(settings, dc);

                                        // Cache away, pop and transfer revisions to the new node.
                                        nf.transferRevisions(dc);

                                        // Add our revision to the list.
                                        dc.addRevision(new Revision(nf, info.getAuthor(), info.getDate()));
                                        break;

                                    default:
                                        reader.skipElement();
                                        break;
                                }
                            }
                            break;

                        default:
                            reader.skipElement();
                            break;
                    }
                }
                break;

            default:
                settings.reportWarning(info.getType());
                break;
        }
    }

    /// <summary>
    /// Reads a cell formatting revision annotation.
    /// </summary>
    /// <param name="settings">The NodeWriter context.</param>
    static void readInsertedContent(CellAttributes arg, AbstractNodeWriter settings) throws Exception
    {
        // Cell properties are read straight from the content element, with no property child level
        // as in the paragraph and section readers.
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 7:
                while (reader.nextChild("annotation"))
                {
                    switch (knownAttributeNames.getIndex(reader.getLocalName()))
                    {
                        case 8:
                            // The clone keeps the cell properties from before this annotation, and
                            // it is taken before clear() empties arg.
                            RevisionAwareNode nf = (RevisionAwareNode)arg.cloneProperties();
                            arg.clear();

                            // The table reader from ServiceRegistry refills arg from the content
                            // element.
                            ServiceRegistry.getTableReader().readCellProperties(settings, arg);

                            // Cache away, pop and transfer revisions to the new node.
                            nf.transferRevisions(arg);

                            // Add our revision to the list.
                            arg.addRevision(new Revision(nf, info.getAuthor(), info.getDate()));
                            break;

                        default:
                            reader.skipElement();
                            break;
                    }
                }
                break;

            default:
                settings.reportWarning(info.getType());
                break;
        }
    }

    /// <summary>
    /// Reads a revision annotation whose formatting is read as table properties.
    /// </summary>
    static void readInsertionRevision(AbstractNodeWriter settings, AttributeMap aw)
    {
        // Passing true makes readRevision use the table property reader.
        readRevision(settings, aw, true);
    }

    /// <summary>
    /// Reads a revision annotation whose formatting is read as row properties.
    /// </summary>
    static void readDeletionRevision(AbstractNodeWriter settings, AttributeMap aw)
    {
        // Passing false makes readRevision use the row property reader.
        readRevision(settings, aw, false);
    }

    /**
     * Plain insertion and deletion annotations only set a mark on aw; formatting annotations
     * replace aw's properties and keep the old ones as a revision.
     */
    private static void readRevision(AbstractNodeWriter settings, AttributeMap aw, boolean inserted)
    {
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 4:
                addRevisionMark(aw, info, 0);
                break;

            case 5:
                addRevisionMark(aw, info, 1);
                break;

            case 7:
                while (reader.nextChild("annotation"))
                {
                    switch (knownAttributeNames.getIndex(reader.getLocalName()))
                    {
                        case 8:
                            // Any revisions copied into the clone are cleared, so the old-state
                            // copy holds only properties.
                            RevisionAwareNode nf = (RevisionAwareNode)aw.cloneProperties();
                            if (nf.hasRevisionItems())
                                nf.clearRevisions();

                            // The clone was taken first, so it keeps any key 10010 value that is
                            // removed from aw here before the refill.
                            aw.remove(10010);

                            // Delegate the actual attributes processing to the table or row property reader.
                            if (inserted)
                                TablePropertiesReader.readTablePr(aw, settings, false);
                            else
                                TableRowPropertiesReader.readRowProperties(aw, settings);

                            // Cache away, pop and transfer revisions to the new node.
                            nf.transferRevisions(aw);
                            // The new revision is added after transferRevisions, so it sits next
                            // to any revisions that aw already had.
                            aw.addRevision(new Revision(nf, info.getAuthor(), info.getDate()));
                            break;

                        default:
                            reader.skipElement();
                            break;
                    }
                }
                break;

            default:
                settings.reportWarning(info.getType());
                break;
        }
    }

    /// <summary>
    /// Adds a revision mark.
    /// </summary>
    /// <param name="aw">The attributes that receive the revision mark.</param>
    private static void addRevisionMark(AttributeMap aw, CommentAttributes info, int type)
    {
        // Deletion marks are stored under key 12 and insertion marks under key 14, the same keys
        // that readRevisionContent uses for runs. Callers in this class pass only 0 or 1.
        switch (type)
        {
            case 1:
                // Add deletion revision mark.
                aw.setAttr(12,
                    new TypedAttribute(type, info.getAuthor(), info.getDate()));
                break;

            case 0:
                // Add insertion revision mark.
                aw.setAttr(14,
                    new TypedAttribute(type, info.getAuthor(), info.getDate()));
                break;

            default:
                throw new IllegalArgumentException("Unexpected revision type.");
        }
    }

    /// <summary>
    /// Reads a run revision annotation.
    /// </summary>
    final void readRevisionContent(RunPropertySet tcr, AbstractNodeWriter settings) throws Exception
    {
        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.hasId() == false)
            return;

        // Insertion and deletion only set a run mark, formatting revisions are read from
        // annotation, content and then rPr, and any other type is skipped without a warning.
        switch (knownAttributeNames.getIndex(info.getType()))
        {
            case 4:
                // The run keeps one insertion mark and one deletion mark under separate keys, so a
                // run can carry both.
                tcr.setAttr(14, createRevision(info, 0));
                break;

            case 5:
                tcr.setAttr(12, createRevision(info, 1));
                break;

            case 7:
                while (reader.nextChild("annotation"))
                {
                    switch (knownAttributeNames.getIndex(reader.getLocalName()))
                    {
                        case 8:
                            while (reader.nextChild("content"))
                            {
                                switch (knownAttributeNames.getIndex(reader.getLocalName()))
                                {
                                    case 11:
                                        // Render annotation insides.
                                        contentHandler.writeComment(settings, tcr, info);
                                        break;

                                    default:
                                        reader.skipElement();
                                        break;
                                }
                            }
                            break;

                        default:
                            reader.skipElement();
                            break;
                    }
                }
                break;

            default:
                reader.skipElement();
                break;
        }
    }

    /// <summary>
    /// Creates a revision from the annotation data.
    /// </summary>
    /// <param name="info">The annotation attributes that give author and date.</param>
    private static TypedAttribute createRevision(CommentAttributes info, int type)
    {
        // The annotation date is passed through setColor; type, author and date are the only
        // values copied.
        TypedAttribute rev = new TypedAttribute(type);
        rev.setAuthor(info.getAuthor());
        rev.setColor(info.getDate());
        return rev;
    }

    /// <summary>
    /// Reads the runs and nested annotations inside a revision annotation.
    /// </summary>
    /// <param name="settings">The NodeWriter context.</param>
    private static void readAnnotationContent(AbstractNodeWriter settings) throws Exception
    {
        WmlElementReader reader = settings.getSettings();
        // Walks the children of the current annotation to its end; inside content only r and
        // nested annotation elements are read, and everything else is skipped.
        while (reader.nextChild("annotation"))
        {
            switch (knownAttributeNames.getIndex(reader.getLocalName()))
            {
                case 8:
                    while (reader.nextChild("content"))
                    {
                        switch (knownAttributeNames.getIndex(reader.getLocalName()))
                        {
                            case 12:
                                // Runs are read by the shape renderer service while the caller's
                                // revision is open on the layout tracker.
                                ServiceRegistry.getShapeRenderer().readElement(settings);
                                break;

                            case 13:
                                // Nested annotation.
                                readAnnotationElement(settings);
                                break;

                            default:
                                reader.skipElement();
                                break;
                        }
                    }
                    break;

                default:
                    reader.skipElement();
                    break;
            }
        }
    }

    /// <summary>
    /// Reads a comment from a Word file.
    /// </summary>
    /// <param name="tcr">The run properties of the comment.</param>
    /// <param name="settings">The NodeWriter context.</param>
    /// <returns>If the annotation is a comment, then the comment; otherwise, returns a value of <c>null</c>.</returns>
    static Comment readComment(RunPropertySet tcr, AbstractNodeWriter settings) throws Exception
    {
        // beginComment is called before the type check, so the non-comment path has to call
        // endComment itself before it returns null.
        settings.layoutTracker.beginComment();

        WmlElementReader reader = settings.getSettings();
        CommentAttributes info = new CommentAttributes(reader);
        if (info.isComment() == false)
        {
            settings.layoutTracker.endComment();
            return null;
        }

        // The comment node gets the annotation's id, author, initials and date, and its run
        // properties come from tcr.
        Comment c = new Comment(settings.getStyles(), tcr);
        c.setIdInternal(info.getId());
        c.setAuthor(info.getAuthor());
        c.setInitial(info.getInitials());
        c.setColor(info.getDate());

        // Only content children are read into the comment node, through settings.readIntoNode; the
        // other children are skipped.
        while (reader.nextChild("annotation"))
        {
            switch (knownAttributeNames.getIndex(reader.getLocalName()))
            {
                case 8:
                    // Read the comment content into the comment node.
                    RunContentHandler cch = ServiceRegistry.getTextboxHandler();
                    settings.readIntoNode(c);
                    break;

                default:
                    reader.skipElement();
                    break;
            }
        }

        // endComment balances the beginComment call at the top on the path that returns a comment.
        settings.layoutTracker.endComment();
        return c;
    }
}
