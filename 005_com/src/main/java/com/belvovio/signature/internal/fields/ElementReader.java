package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

abstract class ElementReader {
    private static char[] whitespaceChars = new char[] {' ', '\t'};
    private DocumentContext paragraphWriter;
    private PropertyElementWriter runReader;
    private ElementParser bookmarkHandler;
    private FieldParser hyperlinkReader;
    private ParserState fieldReader;
    private BaseHyperlinkReader objectReader;
    private ListProvider shapeReader;
    // Element and attribute names; the switch cases below use their index in this table.
    private static final ElementNameTable elementNames;

    protected ElementReader(DocumentContext paragraphWriter, PropertyElementWriter runReader, ElementParser bookmarkHandler, FieldParser hyperlinkReader, ParserState fieldReader, BaseHyperlinkReader objectReader, ListProvider shapeReader) {
        this.paragraphWriter = paragraphWriter;
        this.runReader = runReader;
        this.bookmarkHandler = bookmarkHandler;
        this.hyperlinkReader = hyperlinkReader;
        this.fieldReader = fieldReader;
        this.objectReader = objectReader;
        this.shapeReader = shapeReader;
    }

    final void readElement(AbstractNodeWriter writer) throws Exception {
        readRunProperties(writer, (RunProperties2) null);
    }

    final void readRunContent(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        WmlElementReader reader = writer.getSettings();
        String localName = reader.getLocalName();
        boolean preserveSpace = writer.getPreserveSpace() || "preserve".equals(reader.getAttributeValue("space", "")) || !"t".equals(localName);

        while (reader.hasNextChild(localName, 3)) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    String tmp = reader.getValue();
                    tmp = StringHelper.replaceNewlines(tmp.replace(ControlChars.CR_LF, ControlChars.SPACE), '\n');
                    tmp = tmp.replace(ControlChars.LF, ControlChars.SPACE);
                    tmp = tmp.replace(ControlChars.CR, ControlChars.SPACE);

                    if (!preserveSpace) {
                        tmp = StringHelper.replaceChars(StringHelper.trimChars(tmp, whitespaceChars), '\t', ' ');
                    }

                    boolean symbolOnly = tmp.length() == 1 && tmp.charAt(0) == '\u2002';
                    if (symbolOnly) {
                        readSymbol(writer, props, tmp.charAt(0));
                    } else {
                        String str = tmp;
                        boolean skipCarriageReturn = false;
                        if (tmp.length() > 0 && str.charAt(0) == '\r') {
                            skipCarriageReturn = StringHelper2.isCarriageReturnOnly(str);
                        }

                        if (!skipCarriageReturn) {
                            Adapters.appendText(reader.getTextBuffer(), tmp);
                        }
                    }
                    break;
                case 1:
                    Adapters.appendText(reader.getTextBuffer(), ControlChars.RECORD_SEPARATOR);
                    break;
                case 2:
                    readInlineObject(writer, props);
                    break;
                case 3:
                    skipElement(writer);
                    break;
                default:
                    readElementOrDefault(writer, props);
            }
        }
    }

    private void readRunProperties(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        if (props == null) {
            props = new RunProperties2();
        }

        WmlElementReader reader = writer.getSettings();
        if (!writer.getDocumentModel().isLegacyMode()) {
            while (reader.hasNextAttribute()) {
                String value;
                int intValue;
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 5:
                        value = reader.getValue();
                        intValue = ValueConverter.parseHexLong(value);
                        if (intValue != Integer.MIN_VALUE && intValue != reader.getDepth()) {
                            props.setProperty(40, intValue);
                        }
                        break;
                    case 6:
                        value = reader.getValue();
                        intValue = ValueConverter.parseHexLong(value);
                        if (intValue != Integer.MIN_VALUE) {
                            props.setProperty(30, intValue);
                        }
                }
            }
        }

        this.readChildren(writer, props);
        flushText(writer, props);
    }

    private void readChildren(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        WmlElementReader reader = writer.getSettings();
        boolean textFlag = false;
        reader.moveToContent();
        String localName = reader.getLocalName();
        while (reader.hasNextElement(localName)) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 1:
                    Adapters.appendText(reader.getTextBuffer(), ControlChars.RECORD_SEPARATOR);
                    break;
                case 7:
                    if (textFlag) {
                        flushText(writer, props);
                        props = new RunProperties2();
                        textFlag = false;
                    }

                    this.runReader.writeElement(writer, props);
                    break;
                case 8:
                    this.runReader.applyProperties(reader, props);
                    break;
                case 9:
                    RunProperties5 fieldCode = new RunProperties5();
                    props.setProperty(885, fieldCode);
                    WmlElementReader elem = writer.getSettings();

                    while (elem.hasNextElement("ruby")) {
                        switch (elementNames.indexOf(elem.getLocalName())) {
                            case 56:
                                WmlElementReader elem2 = writer.getSettings();
                                CompatibilityOptions compOpts = writer.getFieldFactory();

                                while (elem2.hasNextElement("rubyPr")) {
                                    switch (elementNames.indexOf(elem2.getLocalName())) {
                                        case 59:
                                            fieldCode.alignment = LocaleHelper.parseAlignment(elem2.getAttributeValue("val", (String) null));
                                            break;
                                        case 60:
                                            fieldCode.fontSize = elem2.readSizeValue(compOpts);
                                            break;
                                        case 61:
                                            fieldCode.offset = elem2.readSizeValue(compOpts);
                                            break;
                                        case 62:
                                            fieldCode.fontSizeCs = elem2.readSizeValue(compOpts);
                                            break;
                                        case 63:
                                            fieldCode.farEastLocale = LocaleHelper.parseLocale(elem2.getAttributeValue("val", (String) null), writer.isFieldBased());
                                            break;
                                        default:
                                            elem2.skipCurrent();
                                    }
                                }
                                break;
                            case 57:
                                this.readBookmarkContent(writer, fieldCode.getLeftRuns());
                                break;
                            case 58:
                                this.readBookmarkContent(writer, fieldCode.getRightRuns());
                                break;
                            default:
                                elem.skipCurrent();
                        }
                    }
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                    this.readRunContent(writer, props);
                    textFlag = true;
                    break;
                case 14:
                    Adapters.appendText(reader.getTextBuffer(), ControlChars.TAB);
                    break;
                case 15:
                    Adapters.appendText(reader.getTextBuffer(), ControlChars.PARAGRAPH_BREAK);
                    break;
                case 16:
                    Adapters.appendText(reader.getTextBuffer(), ControlChars.UNIT_SEPARATOR);
                    break;
                case 17:
                    flushText(writer, props);
                    RunProperties2 symProps = (RunProperties2) props.deepCopy();
                    symProps.remove(400);
                    char c = writer.getSettings().readSymbol(symProps);
                    symProps.setProperty(890, true);
                    writer.insertBefore(new TextRun8(writer.getStyles(), Character.toString(c), symProps));
                    break;
                case 18:
                case 19:
                    this.readNoteReference(writer, props, 1);
                    break;
                case 20:
                case 21:
                    this.readNoteReference(writer, props, 0);
                    break;
                case 22:
                case 23:
                    readSymbol(writer, props, '\u0002');
                    break;
                case 24:
                    readSymbol(writer, props, '\u0003');
                    break;
                case 25:
                    readSymbol(writer, props, '\u0004');
                    break;
                case 26:
                case 27:
                case 28:
                    if (!writer.isSectionBased()) {
                        flushText(writer, props);
                        ErrorHandler errHandler = writer.getDocumentModel().getErrorHandler();
                        Comment comment = this.createComment(writer, props);
                        if (comment != null) {
                            if (comment.getParentNode() == null) {
                                comment.setProperties(props);
                                writer.insertBefore(comment);
                            } else if (errHandler != null) {
                                errHandler.report(new WarningSources(1, 9, StringHelper.format("Custom comment with id={0} was already added", Integer.toString(comment.getId()))));
                            }
                        }
                    }
                    break;
                case 29:
                    readSymbol(writer, props, '\u0005');
                    break;
                case 30:
                    flushText(writer, props);
                    Node4[] objects = ShapeUtils.createNodes(writer.getStyles(), props);

                    for (int i = 0; i < objects.length; i++) {
                        Node4 node = objects[i];
                        writer.insertBefore(node);
                    }
                    break;
                case 31:
                    this.readAlternateContent(writer, (RunProperties2) props.deepCopy());
                    break;
                case 32:
                    WmlElementReader reader1 = writer.getSettings();
                    TabNode tab = new TabNode(writer.getStyles(), props);

                    while (reader1.hasNextAttribute()) {
                        switch (elementNames.indexOf(reader1.getLocalName())) {
                            case 33:
                                tab.setAlignment(Base64Encoder.parseAlignment(reader1.getValue()));
                                break;
                            case 34:
                                tab.setTabCount(Base64Encoder.parseTabCount(reader1.getValue()));
                                break;
                            case 35:
                                tab.setIndentLevel(Base64Encoder.parseIndentLevel(reader1.getValue()));
                        }
                    }

                    writer.insertBefore(tab);
                    break;
                default:
                    if (!this.readElementOrDefault(writer, props)) {
                        reader.skipCurrent();
                    }
            }
        }

    }

    static void flushText(AbstractNodeWriter writer, RunProperties2 props) {
        WmlElementReader reader = writer.getSettings();
        String text = reader.getTextBuffer().toString();
        if (StringHelper2.isNonEmpty(text) || props.contains(885)) {
            TextRun8 run = new TextRun8(writer.getStyles(), text, props);
            writer.insertBefore(run);
            if (props.contains(885)) {
                TextRun8 r = run;
                int intValue = (int) ShapeUtils.getNodeValue((Node2) run, 190);
                RunProperties5 fieldCode = (RunProperties5) r.getRunAttributesStore().get(885);
                fieldCode.fontSizeCs = intValue;
                fieldCode.rebuildFieldRuns(r);
            }

            RowContainer cntr = run;
            if (run.getCurrentRow().getRevisionSet() != null) {
                int index = 1;
                ParagraphFormat pf = cntr.getStyleSet().getParaAttrs();
                boolean currentRow = pf.getRevisionSet() != null && (int) pf.getEffectiveValue(1000) != (int) pf.getRevisionSet().getDefaults().getEffectiveValue(1000);
                if (currentRow) {
                    index |= 256;
                }

                RunProperties2 props1 = cntr.getRowAt(index);
                RunProperties2 baseProps = cntr.getRowAt(index | 16);
                if (!baseProps.hasProperty(50)) {
                    baseProps.mergeMissing(props1);
                    run.getCurrentRow().getRevisionSet().apply(baseProps);
                }
            }

            reader.getTextBuffer().setLength(0);
        }
    }

    final boolean readElementOrDefault(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        WmlElementReader reader = writer.getSettings();
        boolean flag = true;

        switch (elementNames.indexOf(reader.getLocalName())) {
            case 2:
                boolean tableBased;
                switch (writer.getCurrentNode().getNodeType()) {
                    case 8:
                        this.readInlineObject(writer, props);
                        tableBased = true;
                        break;
                    case 28:
                        SectionTracker trk = writer.getNodeBuilder();
                        StructuredDocumentTag sdt = trk.getCurrentLevelOne();
                        int childNode = trk.findIndex((StructuredDocumentTag) writer.getCurrentNode(), 8);
                        this.bookmarkHandler.prepareNode(writer);
                        trk.replaceChild(sdt, (Paragraph2) writer.getCurrentNode().getLastChild(), childNode);
                        tableBased = true;
                        break;
                    default:
                        tableBased = false;
                }

                flag = tableBased;
                break;
            case 3:
                this.skipElement(writer);
                break;
            case 7:
                this.runReader.writeElement(writer, props);
                break;
            case 36:
            case 37:
                flushText(writer, props);
                boolean shapesRead = true;
                if (this.shapeReader == null) {
                    shapesRead = false;
                } else {
                    ArrayList shapes = this.shapeReader.collect(writer);
                    Iterator iterator = shapes.iterator();

                    while (iterator.hasNext()) {
                        ShapeBase shape = (ShapeBase) iterator.next();
                        if (shape != null) {
                            shape.applyProperties(props);
                            if (shape.getShapeType() == 75) {
                                boolean fieldBased = writer.isFieldBased();
                                DrawingShape drawingShape = (DrawingShape) shape;
                                if (drawingShape.hasImage()) {
                                    if (fieldBased) {
                                        if (MathHelper.isZero(drawingShape.getWidth())) {
                                            drawingShape.setWidthValue(DrawingShape.defaultSize);
                                        }

                                        if (MathHelper.isZero(drawingShape.getHeight())) {
                                            drawingShape.setHeightValue(DrawingShape.defaultSize);
                                        }
                                    } else if (drawingShape.hasImageData() && MathHelper.isZero(drawingShape.getWidth()) && MathHelper.isZero(drawingShape.getHeight())) {
                                        drawingShape.setWidthValue(drawingShape.getImageData().getImageSize().getWidthPoints());
                                        drawingShape.setHeightValue(drawingShape.getImageData().getImageSize().getHeightPoints());
                                    }
                                }
                            }

                            writer.insertBefore(shape);
                        }
                    }
                }
                flag = shapesRead;
                break;
            case 38:
                flushText(writer, props);
                EquationParser equationReader = (EquationParser) writer;
                ShapeBase equation = equationReader.createReader();
                if (equation != null) {
                    writer.layoutTracker.trackLayout(props);
                    equation.applyProperties(props);
                    writer.registerShape(equation);
                }
                break;
            case 39:
                reader.getTextBuffer().append(readSymbolChar(reader, props));
                break;
            case 40:
                flushText(writer, props);
                this.hyperlinkReader.readField(writer, props);
                break;
            case 41:
                this.fieldReader.readState(writer);
                break;
            case 42:
                this.readRunProperties(writer, (RunProperties2) props.deepCopy());
                break;
            case 43:
                Paragraph2 para = (Paragraph2) writer.getCurrentNode();
                writer.endNode(8);
                if (para.getChildren().getCount() == 0) {
                    para.remove();
                }

                this.paragraphWriter.flushNode(writer);
                writer.addNode(new Paragraph2(writer.getStyles()));
                break;
            case 44:
            case 45:
                flushText(writer, props);
                this.objectReader.readHyperlink(writer);
                break;
            case 46:
                this.readChildren(writer, props);
                break;
            case 47:
                writer.runWalker(false);
                break;
            default:
                flag = this.readCustomElement(reader.getLocalName(), writer, props);
        }

        return flag;
    }

    protected abstract boolean readCustomElement(String localName, AbstractNodeWriter writer, RunProperties2 props) throws Exception;

    private void skipElement(AbstractNodeWriter writer) throws Exception {
        switch (writer.getCurrentNode().getNodeType()) {
            case 8:
                Paragraph2 para = (Paragraph2) writer.getCurrentNode();
                writer.endNode(8);
                if (para.getChildren().getCount() == 0) {
                    para.remove();
                }

                this.readCustomNode(writer);
                writer.addNode(new Paragraph2(writer.getStyles()));
                break;
            case 28:
                SectionTracker trk = writer.getNodeBuilder();
                StructuredDocumentTag sdt = trk.getCurrentLevelOne();
                int childNode = trk.findIndex((StructuredDocumentTag) writer.getCurrentNode(), 5);
                this.readCustomNode(writer);
                trk.replaceChild(sdt, (Table) writer.getCurrentNode().getLastChild(), childNode);
                break;
            default:
                writer.getSettings().reportUnexpectedElement(writer.isFieldBased());
        }

    }

    protected abstract void readCustomNode(AbstractNodeWriter writer) throws Exception;

    private void readInlineObject(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        flushText(writer, props);
        CompositeNode currentNode = writer.getCurrentNode();
        writer.setCurrentNodeRaw(currentNode.getParentNode());
        boolean createBt = this.bookmarkHandler.prepareNode(writer);
        Paragraph2 para = Adapters.castTo(writer.getCurrentNode().getLastChild(), Paragraph2.class);
        if (!createBt) {
            currentNode.getParentNode().insertAfter(para, currentNode);
        } else {
            writer.writeDocumentStart();
            writer.getCurrentNode().appendChild(currentNode);
        }

        if (para != null) {
            while (currentNode.getFirstChild() != null) {
                para.insertAfter(currentNode.getFirstChild(), para.getFirstChild());
            }
        }

        writer.setCurrentNodeRaw(currentNode);
    }

    private static void readSymbol(AbstractNodeWriter writer, RunProperties2 props, char c) {
        flushText(writer, props);
        writer.insertBefore(new CharNode(writer.getStyles(), c, props));
    }

    private void readNoteReference(AbstractNodeWriter writer, RunProperties2 props, int flags) throws Exception {
        boolean autoMarkRef = false;
        flushText(writer, props);
        int id = -1;
        WmlElementReader reader = writer.getSettings();
        while (reader.hasNextAttribute()) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 48:
                    id = reader.getIntValue();
                    break;
                case 50:
                    autoMarkRef = reader.getBooleanValue();
                    break;
                case 51:
                    autoMarkRef = reader.getBooleanValue();
            }
        }

        TextSpan bc = this.createNoteReference(writer, id, flags, props);
        if (bc != null) {
            bc.isAuto(!autoMarkRef);
            bc.setProperties(props);
            if (autoMarkRef) {
                if (reader.hasNextElement("r")) {
                    if (!"t".equals(reader.getLocalName()) && !"delText".equals(reader.getLocalName()) && !"instrText".equals(reader.getLocalName()) || !reader.hasNextChild("t", 3) || !"".equals(reader.getLocalName())) {
                        if ("br".equals(reader.getLocalName())) {
                            bc.setReferenceMark(Character.toString(readSymbolChar(reader, props)));
                        } else if ("sym".equals(reader.getLocalName())) {
                            bc.setReferenceMark(Character.toString(writer.getSettings().readSymbol(props)));
                        } else {
                            if (!"tab".equals(reader.getLocalName())) {
                                throw new IllegalStateException("Unsupported footnote reference mark.");
                            }

                            bc.setReferenceMark(ControlChars.TAB);
                        }
                    } else {
                        bc.setReferenceMark(reader.getValue());
                    }
                } else {
                    writer.reportEvent(1, 9, StringHelper.format("Custom footnote mark '{0}' without reference mark, ignored.", id));
                }
            }

            writer.insertBefore(bc);
        }
    }

    protected abstract TextSpan createNoteReference(AbstractNodeWriter writer, int id, int flags, RunProperties2 props) throws Exception;

    protected abstract Comment createComment(AbstractNodeWriter writer, RunProperties2 props) throws Exception;

    static char readSymbolChar(WmlElementReader reader, RunProperties2 props) {
        char symbolChar = '\u000b';
        while (reader.hasNextAttribute()) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 49:
                    symbolChar = LocaleHelper.parseSymbolChar(reader.getValue());
                    break;
                case 52:
                    props.setProperty(45, LocaleHelper.parseFontId(reader.getValue()));
            }
        }

        return symbolChar;
    }

    final void readAlternateContent(AbstractNodeWriter writer, RunProperties2 props) throws Exception {
        boolean foundChoice = false;
        CloneableValueHolder data = null;
        WmlElementReader reader = writer.getSettings();

        while (reader.hasNextElement("AlternateContent")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 53:
                    boolean supportedChoice = false;
                    CloneableValueHolder deferredFallback = new CloneableValueHolder();
                    WmlElementReader choiceReader = writer.getSettings();

                    while (choiceReader.hasNextAttribute()) {
                        switch (elementNames.indexOf(choiceReader.getLocalName())) {
                            case 55:
                                String value;
                                if (StringHelper2.isNonEmpty(value = choiceReader.getValue())) {
                                    String ns = choiceReader.lookupNamespace(value);
                                    if (isSupportedNamespace(ns)) {
                                        supportedChoice = true;
                                    }
                                }
                                break;
                            default:
                                choiceReader.emitError(16777216, 14, choiceReader.getLocalName());
                        }
                    }

                    if (supportedChoice) {
                        // Read the choice into a detached copy of the current node, then move its children back.
                        CompositeNode currentNode_ = writer.getCurrentNode();
                        writer.endNode(currentNode_.getNodeType());
                        currentNode_.remove();
                        CompositeNode node = (CompositeNode) currentNode_.cloneNode(false);
                        writer.addNode(node);
                        this.readChildren(writer, props);
                        writer.endNode(node.getNodeType());
                        node.remove();
                        writer.addNode(currentNode_);

                        while (node.hasChildNodes()) {
                            writer.getCurrentNode().appendChild(node.getFirstChild());
                        }

                        data = deferredFallback;
                    } else {
                        data = null;
                    }

                    foundChoice = true;
                    break;
                case 54:
                    if (data != null) {
                        this.readFallback(writer, props, data);
                    } else {
                        this.readChildren(writer, props);
                    }

                    if (!foundChoice) {
                        return;
                    }

                    writer.getFieldFactory().ensureLevelAtLeastOne();
                    break;
                default:
                    reader.reportError(16777216, 14, reader.getLocalName());
            }
        }

    }

    static boolean isSupportedNamespace(String ns) {
        return WordNamespaces.isIgnorable(ns) || WordNamespaces.isChartEx(ns) || WordNamespaces.isVml(ns);
    }

    private void readFallback(AbstractNodeWriter writer, RunProperties2 props, CloneableValueHolder data) throws Exception {
        String endTag = writer.getSettings().getLocalName();
        CompositeNode currentNode = writer.getCurrentNode();
        CompositeNode node = (CompositeNode) writer.getCurrentNode().cloneNode(false);
        writer.addNode(node);

        try {
            this.readChildren(writer, (RunProperties2) props.deepCopy());
        } catch (Exception e) {
            while (writer.getSettings().hasNextElement(endTag)) {
                writer.getSettings().finishElement();
            }

            restoreNode(writer, node, currentNode);
            node = null;
            writer.reportEvent(65536, 4, StringHelper.format("Read 'Fallback' element failed. Error details: {0}", e.getMessage()));
        }

        data.setValue(node);
        Node4 shape = null;
        if (node != null) {
            shape = node.getFirstChild();
        }

        ShapeBase shape1 = Adapters.castTo(shape, ShapeBase.class);
        if (shape1 != null) {
            shape1.setAnchored(true);
        }

        props.setFieldData(data);
        restoreNode(writer, node, currentNode);
    }

    private static void restoreNode(AbstractNodeWriter writer, CompositeNode node, CompositeNode currentNode) {
        if (node != null) {
            writer.setCurrentNodeRaw(currentNode);
            node.remove();
        }
    }

    private void readBookmarkContent(AbstractNodeWriter writer, RunList runs) throws Exception {
        com.belvovio.signature.internal.pdf.XmlReader reader = writer.getSettings();
        String endTag = reader.getLocalName();
        Paragraph2 dummy = new Paragraph2(writer.getStyles());

        while (reader.hasNextElement(endTag)) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 42:
                    CompositeNode buildingNode = writer.getCurrentNode();
                    writer.setCurrentNodeRaw(dummy);
                    dummy.getChildren().clear();
                    this.readRunProperties(writer, (RunProperties2) null);
                    TextRun8 lastRun = dummy.getRowEnd();
                    TextRun3 run = new TextRun3();
                    run.text = lastRun.getText();
                    run.props = (RunProperties2) lastRun.getRunAttributesStore().deepCopy();
                    Adapters.addElement(runs, run);
                    writer.setCurrentNodeRaw(buildingNode);
                    break;
                default:
                    reader.skipCurrent();
            }
        }

    }

    static {
        elementNames = new ElementNameTable("", "noBreakHyphen", "p", "tbl", "rsidDel", "rsidR", "rsidRPr", "rPr", "rFonts", "ruby", "t", "instrText", "delText", "delInstrText", "tab", "cr", "softHyphen", "sym", "endnoteReference", "endnote", "footnoteReference", "footnote", "footnoteRef", "endnoteRef", "separator", "continuationSeparator", "commentReference", "annotation", "content", "annotationRef", "pgNum", "AlternateContent", "ptab", "alignment", "leader", "relativeTo", "pict", "object", "drawing", "br", "fldChar", "fldSimple", "r", "body", "hlink", "hyperlink", "sect", "sectPr", "id", "type", "customMarkFollows", "suppressRef", "clear", "Choice", "Fallback", "Requires", "rubyPr", "rt", "rubyBase", "rubyAlign", "hps", "hpsRaise", "hpsBaseText", "lid");
    }
}
