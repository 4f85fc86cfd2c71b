/*
 * Writes field code text into a document tree, creates field objects from a numeric field type,
 * builds nine-level list definitions, and finds, updates or removes a field's result. Each writer
 * makes a new DocumentBuilder3 on the field context's main document and moves it with insertNode
 * before writing, so text goes in at the chosen code or result node. Text passes through
 * writeOptionalText and escapeAndQuote for escaping and quoting. The result lookups go through
 * findEntryTemplate, which yields null when the main document has no matching field with text;
 * callers turn that into an empty list or a null result. Both removal paths check isRemoved first,
 * so a second call on the same field does nothing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no fields, and every method shown is static, so calls share no state between them.
 */
class ShapeUtils implements ContentWriter2 {
    /**
     * If anchor is non-null and its node type is not 8, node goes right after anchor in anchor's
     * own parent and the other arguments are ignored. Otherwise, with insertAfter true, node goes
     * before fallback, or is appended to parent when fallback is null. With insertAfter false,
     * node goes after fallback, or after parent's last child when fallback is null.
     */
    private static void placeNode(Node4 node, Node4 anchor, CompositeNode parent, Node4 fallback, boolean insertAfter) {
        if (anchor != null && anchor.getNodeType() != 8) {
            anchor.getParentNode().insertAfter(node, anchor);
            return;
        }

        if (insertAfter) {
            if (fallback == null) {
                parent.appendChild(node);
            } else {
                parent.insertBefore(node, fallback);
            }
        } else if (fallback == null) {
            parent.insertAfter(node, parent.getLastChild());
        } else {
            parent.insertAfter(node, fallback);
        }
    }

    // Escapes quotes and backslashes; the result is quoted when empty or holding whitespace, unless optional is set.
    private static String escapeAndQuote(String value, boolean optional) {
        // The capacity is only the input length; the builder grows when backslashes are added.
        StringBuilder result = new StringBuilder(value.length());
        // Despite its name, this becomes true once any whitespace character is seen, not when a
        // character is escaped, and it alone decides quoting below.
        boolean escaped = false;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Example: a"b c gives a, then \", then b, a space (which sets the flag) and c; with
            // optional false the result is "a\"b c".
            if (ch == '"' || ch == '\\') {
                result.append('\\');
            }

            result.append(ch);
            escaped = escaped || Metrics.isWhiteSpace(ch);
        }

        // An empty input is wrapped as a bare pair of quotes unless optional is true; optional
        // true returns the escaped text unquoted even when it holds spaces.
        if (!optional && (result.length() == 0 || escaped)) {
            result.insert(0, '"').append('"');
        }
        return result.toString();
    }

    /**
     * If FieldHelper.isKnownName rejects the value, or the insertion has no entries, the work goes
     * to writeFieldValueInternal at the code source. Otherwise the builder moves to the start node
     * of the first result entry and writes the value unescaped. A non-null fallback follows after
     * a space, quoted when needed, and one more space ends the write.
     */
    static void writeFieldValue(FieldInsertion insertion, String value, String fallback) {
        if (!FieldHelper.isKnownName(value) || insertion.getEntries().size() == 0) {
            writeFieldValueInternal(insertion, value, fallback);
            return;
        }

        DocumentBuilder3 builder = new DocumentBuilder3(insertion.getContext().getDocument12().getMainDocument());
        // getEntryAt(0) needs at least one entry, which the size check above guarantees on this
        // path.
        insertFirstResultNode(insertion, builder);
        builder.write(value);
        // A null fallback writes nothing; passing false as optional means the fallback is quoted
        // when it is empty or holds whitespace.
        if (fallback != null) {
            writeOptionalText(builder, true, fallback, false);
        }
        builder.write(" ");
    }

    /**
     * Unlike the known-name path, the builder moves to the context's code source and the value
     * goes through StringHelper.format rather than escaping, and no trailing space is written.
     */
    private static void writeFieldValueInternal(FieldInsertion insertion, String value, String fallback) {
        DocumentBuilder3 builder = new DocumentBuilder3(insertion.getContext().getDocument12().getMainDocument());
        insertCodeSource(insertion, builder);
        builder.write(StringHelper.format("", value));
        if (fallback != null) {
            writeOptionalText(builder, true, fallback, false);
        }
    }

    /**
     * With a hint, the flushed range runs from this entry's result start to the hint's result end,
     * covering both; without one only the entry's own result range is flushed.
     */
    static void flushEntry(FieldResultEntry entry) throws Exception {
        BarcodeResult range = entry.getHint() == null ? entry.getResult() : new BarcodeResult(entry.getResult().getStart(), entry.getHint().getResult().getEnd());
        range.flush();
    }

    /**
     * Picks one of two modes. Code-source mode is used when there are no entries, or when no
     * result follows the last node; the builder goes to the code source and each line gets a
     * leading space. Entry mode is used when the last node is null, in which case the builder goes
     * to the first entry's start, or when a result follows the last node, in which case it goes to
     * that result's start. In entry mode, lines get a trailing space instead, so the two
     * separators never combine.
     */
    static void writeLines(FieldInsertion insertion, String[] lines, boolean separateLines) {
        DocumentBuilder3 builder = new DocumentBuilder3(insertion.getContext().getDocument12().getMainDocument());
        boolean insertNodeNeeded = true;
        boolean writeLeadingSeparator = false;
        boolean trailingSeparator = false;
        if (insertion.getEntries().size() != 0) {
            // The anchor is the node at the last index of getNodes(), compared below by reference
            // against the results list.
            TextElement2 anchor = insertion.getNodeAt(insertion.getNodes().size() - 1);
            if (anchor == null) {
                insertFirstResultNode(insertion, builder);
                insertNodeNeeded = false;
            } else {
                // Position at the entry that follows the last node, if there is one.
                FieldResultEntry match = null;
                boolean foundAnchor = false;
                // foundAnchor is set after the comparison, so the element right after the one
                // identical to anchor is taken. Example: results [A, B, C] with anchor B gives C;
                // with anchor C or one that is absent, match stays null and code-source mode is
                // used.
                for (Object result : insertion.getResults()) {
                    if (foundAnchor) {
                        match = (FieldResultEntry) result;
                        break;
                    }
                    foundAnchor = result == anchor;
                }

                insertNodeNeeded = match == null;
                if (!insertNodeNeeded) {
                    builder.insertNode(match.getResult().getStart().getNode());
                }
            }
            // Only entry mode, where the builder sits at existing result text, separates lines
            // with trailing spaces.
            trailingSeparator = !insertNodeNeeded;
        }

        if (insertNodeNeeded) {
            insertCodeSource(insertion, builder);
            writeLeadingSeparator = true;
        }

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // finalLine is passed as optional, so the last line is written unquoted and gets no
            // trailing space. Example: lines "a b" and "c d" with separateLines true in entry mode
            // give "a b", then a space, then c d.
            boolean finalLine = separateLines && i == lines.length - 1;
            writeOptionalText(builder, writeLeadingSeparator, line, finalLine);
            if (trailingSeparator && !finalLine) {
                builder.write(" ");
            }
        }
    }

    /**
     * Moves the builder to the start node of the range pickNodeCollection selects, and writes the
     * value with no leading space, quoted unless separateLines is set. It then flushes that same
     * range, so the flush comes after the write.
     */
    static void writeNodeText(FieldInsertion insertion, TextElement2 node, String value, boolean separateLines) throws Exception {
        DocumentBuilder3 builder = new DocumentBuilder3(insertion.getContext().getDocument12().getMainDocument());
        BarcodeResult entry = pickNodeCollection(node);
        builder.insertNode(entry.getStart().getNode());
        writeOptionalText(builder, false, value, separateLines);
        entry.flush();
    }

    /**
     * Flushes the same range writeNodeText would use, without writing anything.
     */
    static void flushNodeText(TextElement2 node) throws Exception {
        pickNodeCollection(node).flush();
    }

    /**
     * The parent node range is preferred; the node's own collection is used only when the parent
     * range reports isNull.
     */
    private static BarcodeResult pickNodeCollection(TextElement2 node) {
        return node.getParentNodes().isNull() ? node.getNodeCollection() : node.getParentNodes();
    }

    private static void insertCodeSource(FieldInsertion insertion, DocumentBuilder3 builder) {
        builder.insertNode(insertion.getContext().getCodeSource());
    }

    private static void insertFirstResultNode(FieldInsertion insertion, DocumentBuilder3 builder) {
        builder.insertNode(insertion.getEntryAt(0).getResult().getStart().getNode());
    }

    /**
     * A null text writes only the optional leading space; non-null text goes through
     * escapeAndQuote, where optional true suppresses quoting.
     */
    private static void writeOptionalText(DocumentBuilder3 builder, boolean prefixSpace, String text, boolean optional) {
        if (prefixSpace) {
            builder.write(" ");
        }

        builder.write(text == null ? "" : escapeAndQuote(text, optional));
    }

    /**
     * Maps source.getFieldType() to a new Field2 subclass. Types 0 and 2 both give MergeField4;
     * type 1 throws UnsupportedOperationException. Any value without a case, such as 76, 82, 86 or
     * anything from 96 to 1979, throws IllegalArgumentException, so no object is created for it.
     */
    static Field2 createField(ShapeGeometryDefinition source, FieldOptions options, SeparatorNode separator) {
        Field2 field;
        switch (source.getFieldType()) {
            case 0:
                field = new MergeField4();
                break;
            case 1:
                throw new UnsupportedOperationException("");
            case 2:
                field = new MergeField4();
                break;
            case 3:
                field = new ReferenceField();
                break;
            case 4:
                field = new IndexEntry();
                break;
            case 5:
                field = new NullNode();
                break;
            case 6:
                field = new BookmarkTextField();
                break;
            case 7:
                field = new IfField();
                break;
            case 8:
                field = new IndexField();
                break;
            case 9:
                field = new IndexEntryField();
                break;
            case 10:
                field = new StyleRefField();
                break;
            case 11:
                field = new FormulaField();
                break;
            case 12:
                field = new SequenceField2();
                break;
            case 13:
                field = new TableOfContentsField();
                break;
            case 14:
                field = new InfoField();
                break;
            case 15:
                field = new TitleField();
                break;
            case 16:
                field = new SubjectField();
                break;
            case 17:
                field = new AuthorField();
                break;
            case 18:
                field = new KeywordsField();
                break;
            case 19:
                field = new CommentsField();
                break;
            case 20:
                field = new LastSavedByField();
                break;
            case 21:
                field = new PropertyValueField();
                break;
            case 22:
                field = new DocPropertyField2();
                break;
            case 23:
                field = new TextFormatField();
                break;
            case 24:
                field = new RevisionNumberField();
                break;
            case 25:
                field = new EditingTimeNode();
                break;
            case 26:
                field = new PageCountField();
                break;
            case 27:
                field = new WordCountField();
                break;
            case 28:
                field = new CharactersField();
                break;
            case 29:
                field = new FileNameNode();
                break;
            case 30:
                field = new PageNumberField();
                break;
            case 31:
                field = new CalendarDateField();
                break;
            case 32:
                field = new TextField();
                break;
            case 33:
                field = new ContentField();
                break;
            case 34:
                field = new ReferenceValueEvaluator();
                break;
            case 35:
                field = new DocPropertyField();
                break;
            case 36:
                field = new RefField();
                break;
            case 37:
                field = new BookmarkReferenceField();
                break;
            case 38:
                field = new BookmarkField();
                break;
            case 39:
                field = new DelegatingNode();
                break;
            case 40:
                field = new PlaceholderField();
                break;
            case 41:
                field = new NextRecordField();
                break;
            case 42:
                field = new NextRecordIfField();
                break;
            case 43:
                field = new SkipRecordField();
                break;
            case 44:
                field = new MergeRecordField();
                break;
            case 45:
                field = new PictureField();
                break;
            case 46:
                field = new ImageField();
                break;
            case 47:
                field = new EntryNode();
                break;
            case 48:
                field = new ParagraphField();
                break;
            case 49:
                field = new FormulaBuilder2();
                break;
            case 50:
                field = new SequenceField3();
                break;
            case 51:
                field = new MergeField2();
                break;
            case 52:
                field = new EmptyResultField();
                break;
            case 53:
                field = new SequenceField();
                break;
            case 54:
                field = new SeparatorField();
                break;
            case 55:
                field = new LinkedSourceField();
                break;
            case 56:
                field = new LinkField();
                break;
            case 57:
                field = new SymbolField();
                break;
            case 58:
                field = new EmptyNode2();
                break;
            case 59:
                field = new MergeField3();
                break;
            case 60:
                field = new UserNameField();
                break;
            case 61:
                field = new UserInitialsField();
                break;
            case 62:
                field = new UserAddressField();
                break;
            case 63:
                field = new PostalAddressField();
                break;
            case 64:
                field = new DocumentVariableField();
                break;
            case 65:
                field = new NoOpField();
                break;
            case 66:
                field = new NoOpFieldAlt();
                break;
            case 67:
                field = new LinkedImageField();
                break;
            case 68:
                field = new XmlReferenceField();
                break;
            case 69:
                field = new FileSizeNode();
                break;
            case 70:
                field = new TextFormulaEvaluator();
                break;
            case 71:
                field = new BlankNode();
                break;
            case 72:
                field = new BookmarkReferenceField2();
                break;
            case 73:
                field = new TableOfAuthoritiesField();
                break;
            case 74:
                field = new CitationField();
                break;
            case 75:
                field = new MergeSequenceField();
                break;
            case 77:
                field = new SpacerField();
                break;
            case 78:
                field = new NumberFormatField();
                break;
            case 79:
                field = new TocEntryField();
                break;
            case 80:
                field = new ValueField();
                break;
            case 81:
                field = new TemplateField();
                break;
            case 83:
                field = new ResultNode();
                break;
            case 84:
                field = new NumberFormatField2();
                break;
            case 85:
                field = new DocumentPropertyField();
                break;
            case 87:
                field = new ReservedField();
                break;
            case 88:
                field = new HyperlinkField();
                break;
            case 89:
                field = new ListField();
                break;
            case 90:
                field = new ListField2();
                break;
            case 91:
                field = new FieldContext3();
                break;
            case 92:
                field = new PlaceholderField2();
                break;
            case 93:
                field = new AddressBlockField();
                break;
            case 94:
                field = new GreetingLineField();
                break;
            case 95:
                field = new IncludeField();
                break;
            case 1980:
                field = new TextSwitchField();
                break;
            case 6301:
                field = new BarcodeField();
                break;
            case 6302:
                field = new BarcodeField2();
                break;
            case 100500:
                field = new MergeField();
                break;
            default:
                throw new IllegalArgumentException();
        }

        Field2 field2 = field;
        // Every created field is initialized with the same three arguments before it is returned;
        // field2 is the same reference.
        field.initialize(source, options, separator);
        return field2;
    }

    /**
     * The descriptor's getDocument12, getSeparate and getFieldRange fill the source, options and
     * separator parameters of createField.
     */
    static Field2 createFieldFrom(FieldDescriptor source) {
        return createField(source.getDocument12(), source.getSeparate(), source.getFieldRange());
    }

    /**
     * The instance is made with type 0. Type 1 sets nine levels cycling numbering styles 0, 4, 2;
     * type 3 sets all nine to style 0; type 2 keeps whatever createListInstance set; any other
     * type throws. These calls use the four-argument overload, which registers new levels with
     * noRestart set.
     */
    static ListDocument createListDefinition(DrawingDocument document, ListStyle style, int type) {
        ListDocument list = createListInstance(document, style, 0);
        switch (type) {
            case 1: {
                setLevel(list, 0, 0, "");
                setLevel(list, 1, 4, "");
                setLevel(list, 2, 2, "");
                setLevel(list, 3, 0, "");
                setLevel(list, 4, 4, "");
                setLevel(list, 5, 2, "");
                setLevel(list, 6, 0, "");
                setLevel(list, 7, 4, "");
                setLevel(list, 8, 2, "");
                break;
            }
            case 2:
                break;
            case 3: {
                setLevel(list, 0, 0, "");
                setLevel(list, 1, 0, "");
                setLevel(list, 2, 0, "");
                setLevel(list, 3, 0, "");
                setLevel(list, 4, 0, "");
                setLevel(list, 5, 0, "");
                setLevel(list, 6, 0, "");
                setLevel(list, 7, 0, "");
                setLevel(list, 8, 0, "");
                break;
            }
            default:
                throw new IllegalArgumentException("");
        }

        return list;
    }

    /**
     * Built like createListDefinition but with instance type 1, and the indent argument is passed
     * in the numberingStyle position for all nine levels. Type 1 uses the character alone as each
     * level's text; type 3 formats the character and suffix per level.
     */
    static ListDocument createCharListDefinition(DrawingDocument document, ListStyle style, int type, char ch, boolean preserveLast, int indent) {
        ListDocument list = createListInstance(document, style, 1);
        switch (type) {
            case 1: {
                setLevel(list, 0, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 1, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 2, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 3, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 4, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 5, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 6, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 7, indent, new StringBuilder("").append(ch).toString());
                setLevel(list, 8, indent, new StringBuilder("").append(ch).toString());
                break;
            }
            case 2:
                break;
            case 3: {
                // Boxing lets the character go into the format varargs; suffix stays null unless
                // preserveLast is true, and level 0 is formatted with the suffix only.
                Character cp = ch;
                Character suffix = preserveLast ? cp : null;
                setLevel(list, 0, indent, StringHelper.format("", suffix));
                setLevel(list, 1, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 2, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 3, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 4, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 5, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 6, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 7, indent, StringHelper.format("", cp, suffix));
                setLevel(list, 8, indent, StringHelper.format("", cp, suffix));
                break;
            }
            default:
                throw new IllegalArgumentException("");
        }

        return list;
    }

    /**
     * With a style, the list wraps it directly and no level is touched. Without one, a new
     * ListStyle is made on the document and all nine existing levels are edited in place through
     * the five-argument overload with noRestart false. They get styles 1, 3, 0, 4, 0, 4, 2, 4, 2.
     */
    private static ListDocument createListInstance(DrawingDocument document, ListStyle style, int type) {
        if (style != null) {
            return new ListDocument(style, type);
        }

        ListStyle template = new ListStyle(document, -1, 1, 0);
        ListDocument list = new ListDocument(template, type);
        setLevel(list, 0, 1, "", false);
        setLevel(list, 1, 3, "", false);
        setLevel(list, 2, 0, "", false);
        setLevel(list, 3, 4, "", false);
        setLevel(list, 4, 0, "", false);
        setLevel(list, 5, 4, "", false);
        setLevel(list, 6, 2, "", false);
        setLevel(list, 7, 4, "", false);
        setLevel(list, 8, 2, "", false);
        return list;
    }

    private static void setLevel(ListDocument list, int index, int numberingStyle, String text) {
        setLevel(list, index, numberingStyle, text, true);
    }

    /**
     * With noRestart true, a ListLevelInfo is created for the list's style at this index, flagged,
     * and registered in the list template through Adapters.registerLevel, and its level props are
     * edited. With false, the existing level at the index is edited instead. Both paths then apply
     * the same fixed remaining properties.
     */
    private static void setLevel(ListDocument list, int index, int numberingStyle, String text, boolean noRestart) {
        ListLevel level;
        if (noRestart) {
            ListLevelInfo info = new ListLevelInfo(list.getStyle(), index);
            info.noRestart = true;
            Adapters.registerLevel(list.getListTemplate(), info);
            level = info.getLevelProps();
        } else {
            level = list.getLevels().levelAt(index);
        }

        setLevelProperties(level, index, numberingStyle, text, 0, 0, 0, 0, 4095, 2);
    }

    /**
     * updateFieldAction uses this on type-22 nodes in a bookmark range; only 52, 53, 54 and 90
     * return true, and a true result makes the list labels refresh.
     */
    static boolean isBlockFieldType(int type) {
        switch (type) {
            case 52:
            case 53:
            case 54:
            case 90:
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: xyz gives x; any value StringHelper2.isNotEmpty rejects gives a period.
     */
    static char firstCharOrDot(String value) {
        return StringHelper2.isNotEmpty(value) ? value.charAt(0) : '.';
    }

    static ArrayList getFieldResults(Field2 source) throws Exception {
        return collectResults(source.getDocument12(), source);
    }

    /**
     * Returns a new empty list rather than null when no matching field with text exists. Otherwise
     * the lines come from ResultLineCollector over the owner's text, its context and the bidi
     * flag.
     */
    public static ArrayList collectResults(ShapeGeometryDefinition source, Field2 field) throws Exception {
        FieldOperationContext context = findEntryTemplate(source, field);
        if (context == null) {
            return new ArrayList();
        }

        return ResultLineCollector.collectLines(
                context.getOwner().getText(),
                context.getContext(),
                context,
                context.isBidi());
    }

    /**
     * Same lookup as collectResults, but a missing match gives null instead of an empty list.
     */
    static BarcodeResult getFirstLastResult(Field2 source) throws Exception {
        FieldOperationContext context = findEntryTemplate(source.getDocument12(), source);
        if (context == null) {
            return null;
        }

        return ResultLineCollector.collectFirstLastLine(
                context.getOwner().getText(),
                context.getContext(),
                context,
                context.isBidi());
    }

    static NumberingState getNumberingState(Field2 source) {
        FieldOperationContext context = findEntryTemplate(source.getDocument12(), source);
        if (context == null) {
            return null;
        }

        return context.getOwner().getState();
    }

    /**
     * Searches the main document of field2's document for source; a match without text counts as
     * no match and gives null.
     */
    private static FieldOperationContext findEntryTemplate(ShapeGeometryDefinition source, Field2 field2) {
        field2.getType();
        field2.getDocument12();
        Document2 document = field2.getDocument12().getMainDocument();
        source.getMainDocument();
        FieldResult match = document.findField(source);
        if (match == null || !match.hasText()) {
            return null;
        }

        return new FieldOperationContext(match, source, field2, document);
    }

    /**
     * Returns only 0 or 2. It gives 0 for empty text, a missing bookmark or an empty bookmark
     * start. negate returns 2 without scanning. Otherwise the whole bookmark range is scanned.
     * Example: nodes [x of type 1, y of type 22] give 2, but if the field's own node appears
     * anywhere in the range the result is 0, even after a type-22 node.
     */
    static int resolveFieldStatus(Field2 source, String fieldText, boolean negate) throws Exception {
        if (StringHelper2.isEmpty(fieldText)) {
            return 0;
        }

        Bookmark bookmark = FieldHelper.findBookmark(source, fieldText);
        if (bookmark == null) {
            return 0;
        }

        if (FieldHelper.isEmptyBookmark(bookmark.getBookmarkStart())) {
            return 0;
        }

        if (negate) {
            return 2;
        }

        boolean hasDocumentRootNode = false;
        Iterator iterator = bookmark.getRange().iterator();
        while (iterator.hasNext()) {
            Node4 node = (Node4) iterator.next();
            if (node == source.getDocument12()) {
                return 0;
            }

            hasDocumentRootNode = hasDocumentRootNode
                    || node.getNodeType() == 22;
        }

        return hasDocumentRootNode ? 2 : 0;
    }

    /**
     * Makes the owner ready and optionally refreshes list labels before reading. The cast throws
     * ClassCastException if the bookmark start's root parent is not a Paragraph2.
     */
    static Paragraph2 getParagraphOf(Field2 source, Bookmark bookmark, boolean skipListBuilder) throws Exception {
        source.getOwner().ensureReady();
        refreshListLabels(source, skipListBuilder);
        return (Paragraph2) bookmark.getBookmarkStart().getRootParent();
    }

    /**
     * Scans the range first and returns BoldTextAction early in two cases: the field's own node
     * lies inside the range, or the field has an ancestor of type 5 and the range holds a type-2
     * node. Otherwise it refreshes labels if needed, then walks the range with one listener that
     * runs both FieldUpdateVisitor and FieldCodeRemover. It ends by returning ReadResultAction.
     */
    static FieldAction updateFieldAction(Field2 source, Bookmark bookmark, Paragraph2 paragraph) throws Exception {
        BarcodeResult range = bookmark.getRange();
        boolean updateListLabels = false;
        // Computed once before the loop, since it depends only on the field and not on the node
        // being scanned.
        boolean nestedFieldDelimiter = source.getDocument12().findAncestorOfType(5) != null;
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            Node4 node = (Node4) iterator.next();
            if (node == source.getDocument12()) {
                return new BoldTextAction(source, "");
            }

            if (nestedFieldDelimiter && node.getNodeType() == 2) {
                return new BoldTextAction(source, "");
            }

            // Type-22 nodes are cast to ShapeGeometryDefinition to read their field type; a
            // type-22 node of another class would throw here.
            if (node.getNodeType() == 22
                    && isBlockFieldType(((ShapeGeometryDefinition) node).getFieldType())) {
                updateListLabels = true;
            }
        }

        refreshListLabels(source, updateListLabels);
        CompositeListener resultListener = new CompositeListener();
        resultListener.addListener(new FieldUpdateVisitor(source));
        resultListener.addListener(new FieldCodeRemover(source.getSeparate(), source.getFieldRange()));
        FieldWalker.walk(range, source.getFieldRange(), new EmptyNodeRemover(), resultListener, true, true);
        // When the bookmark starts and ends under different root parents, the field's document
        // node takes the paragraph's attributes, passed through copy() before applyFormat.
        if (bookmark.getBookmarkStart().getRootParent() != bookmark.getBookmarkEnd().getRootParent()) {
            source.getDocument12().getDocumentNode().applyFormat((ParagraphFormat) paragraph.getParaAttrs().copy());
        }

        return new ReadResultAction(source);
    }

    static String formatFieldText(Field2 source, Bookmark bookmark) {
        return bookmark.getBookmarkStart().containsNode(source.getDocument12())
                ? ""
                : "";
    }

    /**
     * Does nothing when the flag is false; otherwise runs a ListLabelTask on the main document
     * through the field's document.
     */
    private static void refreshListLabels(Field2 source, boolean updateListLabels) throws Exception {
        if (updateListLabels) {
            source.getDocument().performAction(
                    new ListLabelTask(source.getDocument12().getMainDocument()));
        }
    }

    /**
     * Returns null for an already removed field. Otherwise it returns the node a caller can
     * continue from: the field range's next sibling, read before the markers are stripped, or the
     * document node when there is none.
     */
    static Node4 removeField(Field2 source) throws Exception {
        if (source.isRemoved()) {
            return null;
        }

        applyEdgeMarks(source, 0);
        Node4 next = source.getFieldRange().getNextSibling();
        if (next == null) {
            next = source.getDocument12().getDocumentNode();
        }

        FieldMarkers.stripMarkers(source.getDocument12(), source.getFieldRange());
        notifyChange(source, true);
        return next;
    }

    /**
     * Same as removeFieldFlush, with NoOpListener2.INSTANCE as the flusher.
     */
    static void removeFieldNoFlush(Field2 source) throws Exception {
        removeFieldFlush(source, NoOpListener2.INSTANCE);
    }

    /**
     * Editable fields are either deferred, when updating and of a simple type, or fully removed.
     * Non-editable fields with no separator and no result content are also fully removed.
     * Otherwise any result content is walked after remove(1) and ensureSeparator(true). Pending
     * work is then flushed, markers are stripped from the separate node, and the field range
     * itself is removed.
     */
    static void removeFieldFlush(Field2 source, Flusher flusher) throws Exception {
        if (source.isRemoved()) {
            return;
        }

        if (FieldHelper.isEditable(source)) {
            if (source.isUpdating() && FieldHelper.isSimpleType(source.getType())) {
                source.getDocument().deferNode(source);
                return;
            }

            removeField(source);
            return;
        }

        BarcodeResult range = source.getResultRange();
        // The null and isNull checks come before isEmpty, so isEmpty is never called on a missing
        // range.
        boolean hasContent = range != null && !range.isNull() && !range.isEmpty();
        if (!source.hasSeparator() && !hasContent) {
            removeField(source);
            return;
        }

        if (hasContent) {
            source.remove(1);
            source.ensureSeparator(true);
            FieldWalker.walk(range, source.getFieldRange(), null);
        }

        // The flush runs before edge marks and marker stripping, so pending work completes while
        // the field range still exists.
        flusher.flushPending();
        Field2 field = source;
        applyEdgeMarks(field, 1);
        FieldMarkers.stripMarkers(field.getDocument12(), field.getSeparate());
        field.getFieldRange().remove();
        notifyChange(field, false);
    }

}
