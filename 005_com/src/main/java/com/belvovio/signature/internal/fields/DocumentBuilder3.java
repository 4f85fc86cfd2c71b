package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BidiSplitter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CharClassifier;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;
import java.awt.image.BufferedImage;
import java.util.Iterator;

public class DocumentBuilder3 implements Node2, RunAttributeAccess, TableAttributeAccess {
    private Document2 document;
    private Node4 currentNode;
    private Node4 currentParent;
    private CharacterFormat formatBuilder;
    private ObjectStack fontStack;
    private ObjectStack tableStack;
    private RunProperties2 directRunAttrs;
    private AttributeMap defaultRowAttrs = AttributeMap.createEmpty();
    private CellAttributes cellAttrs = new CellAttributes();
    private CellFormat2 tableFormat;
    private int paragraphBreakMode = 0;
    private int lastSavedState = -1;

    public DocumentBuilder3() throws Exception {
        setDocument(new Document2());
    }

    public DocumentBuilder3(Document2 doc) {
        setDocument(doc);
    }

    public void moveToDocumentStart() {
        moveToSection(0, 1, 0, 0);
    }

    private void moveToSection(int sec, int storyType, int para, int edge) {
        this.document.ensureMinimum();
        SectionNode2 secNode;
        if ((secNode = (SectionNode2) this.document.selectNode(2, sec, false)) == null) {
            throw new IllegalArgumentException("Parameter name: sectionIdx");
        } else {
            // The body story (type 1) is always used here.
            this.moveToContainerPart(secNode, 1, para, edge);
        }
    }

    private void moveToContainerPart(SectionNode2 section, int storyType, int para, int edge) {
        section.ensureMinimum();
        StoryNode container;
        if (storyType == 1) {
            container = section.getBody();
        } else {
            int hfType;
            HeaderFooter sectionPart = section.getColumnLayout().findStory(hfType = FieldCleaner.toHeaderType(storyType));
            if (sectionPart == null) {
                sectionPart = (HeaderFooter) section.appendChild(new HeaderFooter(this.document, hfType));
            }

            container = sectionPart;
            if (sectionPart.getFirstPart() == null) {
                sectionPart.appendChild(new Paragraph2(this.document));
            }
        }

        this.moveToParagraph(container, para, edge);
    }

    private void moveToParagraph(StoryNode container, int para, int edge) {
        Paragraph2 paragraph;
        if ((paragraph = (Paragraph2) container.selectNode(8, para, true)) == null) {
            throw new IllegalArgumentException("Parameter name: paraIdx");
        } else {
            this.moveToParagraphEdge(paragraph, edge);
        }
    }

    final void moveToParagraphEdge(Paragraph2 paragraph, int edge) {
        if (edge == 0) {
            insertNodeAt(paragraph, paragraph.getFirstChild());
        } else if (edge == -1) {
            insertNodeAt(paragraph, null);
        }

    }

    private void insertNodeAt(Paragraph2 paragraph, Node4 node) {
        if (node != null) {
            this.insertNode(node);
        } else {
            this.insertNode(paragraph);
        }

    }

    public void insertNode(Node4 node) {
        if (node == null) {
            throw new NullPointerException("node");
        } else if (node.getOwnerContainer() != this.getDocument()) {
            throw new IllegalArgumentException("The node belongs to a different document.");
        } else if (node.getParentNode() == null) {
            throw new IllegalArgumentException("Parent cannot be null.");
        } else {
            if (node.getNodeType() != 8 && !ShapeUtils.isInlineNode(node)) {
                if (!ShapeUtils.isBlockNode(node)) {
                    throw new IllegalStateException("The node must be a block or an inline.");
                }

                Node4 paragraph;
                if ((paragraph = ((CompositeNode) node).selectNode(8, 0, true)) == null) {
                    throw new IllegalStateException("The block level node doesn't contain paragraph.");
                }

                this.setCurrentNode(paragraph);
            } else {
                this.setCurrentNode(node);
            }

            if (this.isAtEndOfParagraph()) {
                this.syncParagraphRunAttrs();
            } else if (!this.moveToNearestRun()) {
                this.syncParagraphRunAttrs();
            }

        }
    }

    // Takes the run attributes from the nearest run, looking backwards first and then forwards.
    private boolean moveToNearestRun() {
        Node4 node;
        if (!((node = this.getCursorNode()) instanceof Run)) {
            while (node != null && !(node instanceof Run)) {
                node = node.getPreviousSibling();
            }
        }

        if (node == null) {
            for (node = this.getCursorNode(); node != null && !(node instanceof Run); node = node.getNextSibling()) {
                ;
            }
        }

        if (node != null) {
            this.setRunAttrs(((Run) node).getNodeAttributes(), true);
            return true;
        } else {
            return false;
        }
    }

    private void syncParagraphRunAttrs() {
        this.setRunAttrs(this.getCurrentParagraph().getRunAttrs(), true);
    }

    /**
     * Writes the string at the current insertion point using the builder's run attributes.
     * Each carriage return in the string ends the current paragraph.
     *
     * @param text String to insert to the document.
     */
    public void write(String text) {
        this.writeText(text, false);
    }

    /**
     * Writes the string at the current insertion point and then inserts a new paragraph.
     *
     * @param text String to insert to the document.
     */
    public void writeln(String text) {
        this.writeText(text, true);
    }

    /**
     * Inserts a new paragraph at the current insertion point.
     */
    public void writeln() {
        this.insertParagraph();
    }

    /**
     * Inserts a new paragraph at the current insertion point and returns the
     * paragraph that holds the insertion point afterwards.
     */
    public Paragraph2 insertParagraph() {
        Paragraph2 lastPara = this.getCurrentParagraph();
        ScopeGuard guard = new ScopeGuard(this.getDocument());

        try {
            Paragraph2 nextPara = new Paragraph2(this.document, this.getNewParagraphAttrs(), this.getCurrentRunAttrs());
            this.getCurrentParagraph().getParentNode().insertAfter(nextPara, this.getCurrentParagraph());
            if (this.isAtEndOfParagraph()) {
                this.insertNode(nextPara);
            } else {
                nextPara.insertRangeCopy(this.getCursorNode(), null, nextPara.getLastChild());
            }
        } finally {
            guard.dispose();
        }

        if (this.getDocument().isUpdating()) {
            ShapeUtils.refreshLayout(lastPara, this.getDocument().getLayoutState());
        }

        return this.getCurrentParagraph();
    }

    /**
     * Inserts a break at the builder's current insertion point.
     *
     * @param breakType Type of break to insert.
     */
    public void insertBreak(int breakType) {
        this.insertBreakOfType(breakType, true);
    }

    final void insertBreakOfType(int breakType, boolean check) {
        switch (breakType) {
            case 0:
                this.insertParagraph();
                break;
            case 1:
                if (this.canInsertBreak(check)) {
                    this.insertBreakRun(BreakType.PAGE_BREAK);
                }
                break;
            case 2:
                if (this.canInsertBreak(check)) {
                    this.insertBreakRun(BreakType.COLUMN_BREAK);
                }
                break;
            case 3:
                if (this.canInsertBreak(check)) {
                    this.startNewSection(0);
                }
                break;
            case 4:
                if (this.canInsertBreak(check)) {
                    this.startNewSection(1);
                }
                break;
            case 5:
                if (this.canInsertBreak(check)) {
                    this.startNewSection(2);
                }
                break;
            case 6:
                if (this.canInsertBreak(check)) {
                    this.startNewSection(3);
                }
                break;
            case 7:
                if (this.canInsertBreak(check)) {
                    this.startNewSection(4);
                }
                break;
            case 8:
                this.insertBreakRun(BreakType.LINE_BREAK);
                break;
            default:
                if (check) {
                    throw new IllegalStateException("Unknown break type.");
                }
        }

    }

    /**
     * Inserts a field built from the given field code at the current insertion point.
     *
     * @param fieldType A string containing the field code.
     */
    public Field insertFieldCode(String fieldType) throws Exception {
        return ShapeUtils.createFieldNode(fieldType, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    /**
     * Inserts a field with the given field code and value at the current insertion point.
     *
     * @param fieldType  A string containing the field code.
     * @param fieldValue A string containing the field value.
     */
    public Field insertField(String fieldType, String fieldValue) {
        return ShapeUtils.createFieldWithValue(fieldType, fieldValue, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    public FormField insertTextFormField(String name, int type, String format, String defaultValue, int maxLength) throws Exception {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (format == null) {
            throw new NullPointerException("format");
        } else if (defaultValue == null) {
            throw new NullPointerException("fieldValue");
        } else if (maxLength < 0) {
            throw new IllegalArgumentException("Parameter name: maxLength");
        } else {
            this.beginField(70);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkStart(name);
            }

            this.insertFieldInstruction(" FORMTEXT ");
            FieldResultNode resultNode = this.beginFieldResult(70);
            String placeholder;
            if (StringHelper2.isNotEmpty(defaultValue)) {
                placeholder = defaultValue;
            } else {
                placeholder = FormField.placeholder;
            }

            this.insertNodeAtCursor(new TextRun8(this.document, placeholder, this.getCurrentRunAttrs()));
            this.endFieldMark(70, true);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkEnd(name);
            }

            FormField formField = this.insertFormField(resultNode);
            formField.setName(name);
            formField.setTextInputType(type);
            formField.setTextInputFormat(format);
            formField.setResult(defaultValue);
            formField.setMaxLength(maxLength);
            return formField;
        }
    }

    /**
     * Inserts a check box form field at the current insertion point.
     *
     * @param name    The form field name.
     * @param checked Whether the checkbox is checked, also used as its default state.
     * @param size    Size of the check box; 0 means the size is chosen automatically.
     */
    public FormField insertCheckBox(String name, boolean checked, int size) throws Exception {
        return this.insertCheckBoxField(name, checked, checked, size);
    }

    public FormField insertCheckBoxField(String name, boolean defaultValue, boolean checked, int size) throws Exception {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (size < 0) {
            throw new IllegalArgumentException("Parameter name: size");
        } else {
            this.beginField(71);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkStart(name);
            }

            this.insertFieldInstruction(" FORMCHECKBOX ");
            SeparatorNode separator = this.endFieldMark(71, false);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkEnd(name);
            }

            FormField formField = this.insertFormField(separator);
            formField.setName(name);
            formField.setDefault(defaultValue);
            formField.setChecked(checked);
            if (size != 0) {
                formField.isCheckBoxExactSize(true);
                formField.setCheckBoxSize(size);
            } else {
                formField.isCheckBoxExactSize(false);
                formField.setCheckBoxSize(10.0D);
            }

            return formField;
        }
    }

    /**
     * Inserts a drop-down form field at the current insertion point.
     *
     * @param name          The form field name.
     * @param items         The items of the drop-down list, at most 25.
     * @param selectedIndex The index of the item selected by default.
     */
    public FormField insertDropDown(String name, String[] items, int selectedIndex) throws Exception {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (items == null) {
            throw new NullPointerException("items");
        } else if (items.length > 25) {
            throw new IllegalArgumentException("items");
        } else if (selectedIndex >= 0 && selectedIndex < items.length) {
            this.beginField(83);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkStart(name);
            }

            this.insertFieldInstruction(" FORMDROPDOWN ");
            SeparatorNode separator = this.endFieldMark(83, false);
            if (StringHelper2.isNotEmpty(name)) {
                this.insertBookmarkEnd(name);
            }

            FormField formField = this.insertFormField(separator);
            formField.setName(name);
            formField.setDropDownSelectedIndex(selectedIndex);

            for (int i = 0; i < items.length; ++i) {
                formField.getListItems().add(items[i]);
            }

            return formField;
        } else {
            throw new IllegalArgumentException("Parameter name: selectedIndex");
        }
    }

    final DrawingShape insertImageFromStream(PageSource stream) throws Exception {
        return this.insertImageFromStreamAt(stream, -1.0D, -1.0D);
    }

    /**
     * Inserts an image into the document at the current insertion point.
     *
     * @param imageBytes Byte array containing a loaded image.
     */
    public DrawingShape insertImage(byte[] imageBytes) throws Exception {
        return this.insertImageAt(imageBytes, -1.0D, -1.0D);
    }

    private DrawingShape insertImageFromStreamAt(PageSource stream, double width, double height) throws Exception {
        return this.insertImageFromStreamWithLayout(stream, 2, 0.0D, 2, 0.0D, width, height, 0);
    }

    public DrawingShape insertImageAt(byte[] imageBytes, double width, double height) throws Exception {
        return this.insertImageWithLayout(imageBytes, 2, 0.0D, 2, 0.0D, width, height, 0);
    }

    private DrawingShape insertImageFromStreamWithLayout(PageSource stream, int relativeHorizontalPosition, double left, int relativeVerticalPosition, double top, double width, double height, int wrapType) throws Exception {
        if (stream == null) {
            throw new NullPointerException("stream");
        } else {
            return this.insertImageWithLayout(Adapters.toByteArray(stream), relativeHorizontalPosition, left,
                    relativeVerticalPosition, top, width, height, wrapType);
        }
    }

    public DrawingShape insertImageWithLayout(byte[] imageBytes, int relativeHorizontalPosition, double left,
                                              int relativeVerticalPosition, double top, double width, double height,
                                              int wrapType) throws Exception {
        if (imageBytes == null) {
            throw new NullPointerException("imageBytes");
        } else {
            DrawingShape shape;
            if (document.getSettings().getMswVersion() <= 12 && document.getSettings().getMswVersion() != 0) {
                shape = new DrawingShape(this.document, 75);
            } else {
                shape = new DrawingShape(this.document, (byte) 0);
                BlipFillData blipFill = new BlipFillData();
                blipFill.setPreset(GeometryParser.parsePreset("rect"));
                blipFill.setBlip(new ImageFill());
                EffectVariant3 effect = new EffectVariant3();
                effect.setInfo(new ShapeInfo3(shape.getId(), ""));
                effect.setExtra(new TextNode4());
                blipFill.setEffects(effect);
                shape.setRoundedFlag(75);
                shape.setBlipFill(blipFill);
            }

            shape.setRunProps(this.getCurrentRunAttrs());
            shape.getImageData().setImageBytes(imageBytes);
            shape.setRelativeHorizontalPosition(relativeHorizontalPosition);
            shape.setLeft(left);
            shape.setRelativeVerticalPosition(relativeVerticalPosition);
            shape.setTop(top);
            shape.setWrapType(wrapType);
            shape.setAspectRatioLocked(true);
            this.insertNodeAtCursor(shape);
            shape.setSize(width, height);
            return shape;
        }
    }

    private DrawingShape insertBufferedImage(BufferedImage image) throws Exception {
        ByteSource pngData = new ByteSource();

        byte[] pngBytes;
        try {
            ImageDecoder.encodePng(image, pngData);
            pngBytes = Adapters.toByteArray(pngData);
        } finally {
            pngData.close();
        }

        return insertInlineImage(pngBytes);
    }

    private DrawingShape insertInlineImage(byte[] imageBytes) throws Exception {
        if (imageBytes == null) {
            throw new NullPointerException("imageBytes");
        } else {
            DrawingShape shape = new DrawingShape(this.document, (byte) 1);
            shape.setRoundedFlag(75);
            shape.setRunProps(this.getCurrentRunAttrs());
            shape.getImageData().setImageBytes(imageBytes);
            shape.setRelativeHorizontalPosition(2);
            shape.setLeft(0.0D);
            shape.setRelativeVerticalPosition(2);
            shape.setTop(0.0D);
            shape.setWrapType(0);
            this.insertNodeAtCursor(shape);
            ImageSize imageInfo = shape.getImageData().getImageInfo();
            shape.setSize(imageInfo.getWidthPoints(), imageInfo.getHeightPoints());
            return shape;
        }
    }

    final DrawingShape insertBufferedImageWithStyle(RawXmlNode xmlNode, BufferedImage image) throws Exception {
        DrawingShape shape;
        (shape = this.insertBufferedImage(image)).setRoundedFlag(201);
        shape.getOleData().setData(xmlNode.getRawXml());
        return shape;
    }

    /**
     * Inserts the specified fragment of HTML into the document at the current insertion point.
     *
     * @param html A string containing the HTML fragment.
     */
    public void insertHtml(String html) throws Exception {
        this.insertHtmlInternal(html, null);
    }

    /**
     * Inserts a signature line at the current insertion point, positioned relative to the margins.
     *
     * @param options The signature line options.
     */
    public DrawingShape insertSignatureLine(SignatureLineOptions options) throws Exception {
        return this.insertSignatureLineWithLayout(options, 2, 0.0D, 2, 0.0D, 0);
    }

    public DrawingShape insertSignatureLineWithLayout(SignatureLineOptions options, int relativeHorizontalPosition,
                                                      double left, int relativeVerticalPosition, double top, int wrapType) throws Exception {
        if (options == null) {
            throw new NullPointerException("signatureLineOptions");
        } else {
            DrawingShape signatureShape;
            (signatureShape = new DrawingShape(this.document, 75)).setRunProps(this.getCurrentRunAttrs());
            ShapeBase shapeImpl;
            if (!(shapeImpl = signatureShape).isSignatureLine()) {
                shapeImpl.setShapeAttr(1983, true);
                shapeImpl.setShapeAttr(1922, Guid.EMPTY.toString("B").toUpperCase());
            }

            signatureShape.getShadowFormat().applySignatureLine(options);
            signatureShape.setRelativeHorizontalPosition(relativeHorizontalPosition);
            signatureShape.setLeft(left);
            signatureShape.setRelativeVerticalPosition(relativeVerticalPosition);
            signatureShape.setTop(top);
            signatureShape.setWrapType(wrapType);
            this.insertNodeAtCursor(signatureShape);
            ImageSize imageInfo = signatureShape.getImageData().getImageInfo();
            signatureShape.setSize(UnitConverter.pixelToPoint(imageInfo.getWidthPixels(), 96.0D), UnitConverter
                    .pixelToPoint(imageInfo.getHeightPixels(), 96.0D));
            return signatureShape;
        }
    }

    private void insertHtmlInternal(String html, FlagPair mergedFlags) throws Exception {
        Node4 textNode = this.getCursorNode();
        boolean insideTextBox = false;
        if (textNode.getParentNode().getNodeType() == 28) {
            StructuredDocumentTag sdt = (StructuredDocumentTag) this.getCursorNode().getParentNode();
            switch (sdt.getSdtType()) {
                case 4:
                case 13:
                    throw new IllegalStateException("Can not insert text into this StructuredDocumentTag.");
                case 5:
                case 6:
                case 12:
                    insideTextBox = true;
                    break;
                default:
                    break;
            }
        }

        if (insideTextBox) {
            // Such tags only take plain text: the HTML is rendered in a scratch document and its text written here.
            DocumentBuilder3 tmpBuilder = new DocumentBuilder3();
            tmpBuilder.insertHtml(html);
            this.write(stripLineBreaks(tmpBuilder.getDocument().toString(70)));
        } else {
            StringDocumentReader reader = new StringDocumentReader(html, mergedFlags, this);
            reader.read();
        }
    }

    private static String stripLineBreaks(String html) {
        StringBuilder res = new StringBuilder();

        for (int i = 0; i < html.length(); ++i) {
            char ch;
            if ((ch = html.charAt(i)) != '\u000b' && ch != '\n' && ch != '\f' && ch != '\r' && ch != '\f') {
                res.append(ch);
            }
        }

        return res.toString();
    }

    public TableCell2 getCellFormat() {
        if (this.getActiveTableBuilder() == null) {
            this.startTable();
        }

        if (this.getActiveTableBuilder().getState() == 1) {
            this.getActiveTableBuilder().advanceToCell();
        }

        if (this.getActiveTableBuilder().getState() == 3) {
            this.getActiveTableBuilder().endCellIfNeeded();
        }

        return this.getActiveTableBuilder().getCurrentCell();
    }

    public Table startTable() {
        this.tableStack.push(new TableBuilder(this));
        return this.getActiveTableBuilder().startTable();
    }

    public Table endTable() {
        if (this.getActiveTableBuilder() == null) {
            throw new IllegalStateException("Cannot end a table while not building a table.");
        } else {
            Table table = this.getActiveTableBuilder().endTable();
            this.tableStack.pop();
            return table;
        }
    }

    public TableRow endRow() {
        if (this.getActiveTableBuilder() == null) {
            throw new IllegalStateException("Cannot end a row while not building a table.");
        } else {
            TableRow row = this.getActiveTableBuilder().endRow();
            if (this.formatBuilder != null && this.formatBuilder.getHidden()) {
                row.getRowAttributes().setHidden(true);
            }

            return row;
        }
    }

    /**
     * Inserts the start of a bookmark with the specified name at the current position.
     *
     * @param bookmarkName The name of the new bookmark.
     */
    public AttributeNode insertBookmarkStart(String bookmarkName) {
        AttributeNode bookmarkStart = new AttributeNode(this.document, bookmarkName, 0);
        this.insertNodeAtCursor(bookmarkStart);
        return bookmarkStart;
    }

    /**
     * Inserts the end of a bookmark with the specified name at the current position.
     *
     * @param bookmarkName The name of the bookmark.
     */
    public NamedNode2 insertBookmarkEnd(String bookmarkName) {
        NamedNode2 bookmarkEnd = new NamedNode2(this.document, bookmarkName);
        this.insertNodeAtCursor(bookmarkEnd);
        return bookmarkEnd;
    }

    public Document2 getDocument() {
        return this.document;
    }

    public void setDocument(Document2 doc) {
        if (doc == null) {
            throw new NullPointerException();
        } else if (doc != this.document) {
            this.document = doc;
            this.setCurrentNode(null);
            this.directRunAttrs = new RunProperties2();
            this.fontStack = null;
            this.formatBuilder = null;
            this.tableStack = new ObjectStack();
            this.moveToDocumentStart();
        }
    }

    public CharacterFormat getFormatBuilder() {
        if (this.formatBuilder == null) {
            this.formatBuilder = new CharacterFormat(this, this.getDocument());
        }

        return this.formatBuilder;
    }

    /**
     * Sets whether the font is bold.
     */
    public void setBold(boolean value) {
        this.getFormatBuilder().setBold(value);
    }

    public ParagraphFormat2 getParagraphFormat() {
        return this.getCurrentParagraph().getParagraphFormat();
    }

    public ListFormat2 getParagraphFrame() {
        return this.getCurrentParagraph().getParagraphFrame();
    }

    public CellFormat2 getRowFormat() {

        if (this.tableFormat == null) {
            this.tableFormat = new CellFormat2(this);
        }

        return this.tableFormat;
    }


    /**
     * Saves a copy of the current font attributes to a stack.
     */
    public void pushFont() {
        this.getFontStack().push(this.getCurrentRunAttrs());
    }

    /**
     * Restores the font attributes last saved by {@link #pushFont()}.
     * Nothing happens if the stack is empty.
     */
    public void popFont() {
        ObjectStack fontStack;
        if ((fontStack = this.getFontStack()).size() > 0) {
            this.setRunAttrs((RunProperties2) this.getFontStack().pop(), false);
        }
    }

    private HyperlinkResult insertHyperlinkField(String target, boolean isBookmark, String displayText, String tooltip) {
        BinaryDataNode fieldStart = this.beginField(88);
        HyperlinkField2 hyperlinkField;
        (hyperlinkField = new HyperlinkField2()).setTarget(displayText);
        hyperlinkField.setScreenTip(tooltip);
        if (isBookmark) {
            hyperlinkField.setSubAddress(target);
        } else {
            hyperlinkField.setAddress(UriUtils.extractAddress(target));
            hyperlinkField.setSubAddress(UriUtils.extractBookmark(target));
        }

        this.insertFieldInstruction(hyperlinkField.toString());
        FieldResultNode hyperlinkResult = this.beginFieldResult(88);
        return new HyperlinkResult(fieldStart, hyperlinkResult, null);
    }

    /**
     * Starts a hyperlink field at the current position.
     *
     * @param target      The hyperlink target, either an address or a bookmark link.
     * @param displayText The value passed as the field's target.
     * @param tooltip     The screen tip of the hyperlink.
     */
    final HyperlinkResult insertHyperlink(String target, String displayText, String tooltip) {
        boolean isBookmark;
        return this.insertHyperlinkField((isBookmark = UriUtils.isBookmarkLink(target)) ?
                        UriUtils.extractBookmark(target) : target, isBookmark, displayText, tooltip);
    }

    final SeparatorNode insertHyperlinkEnd() {
        return this.endFieldMark(88, true);
    }

    final RunProperties2 getCurrentRunAttrs() {
        return (RunProperties2) (this.directRunAttrs.deepCopy());
    }

    final ParagraphProperties getNewParagraphAttrs() {
        return (ParagraphProperties) (this.getCurrentParagraph().getParaAttrs().deepCopy());
    }

    final AttributeMap getRowAttrsCopy() {
        return (AttributeMap) this.getActiveRowAttrs().deepCopy();
    }

    final CellAttributes getCellAttrsCopy() {
        return (CellAttributes) this.getActiveCellAttrs().deepCopy();
    }

    public boolean isAtStartOfParagraph() {
        for (Node4 firstPara = this.getCurrentParagraph().getFirstChild(); firstPara != null &&
                firstPara != this.getCursorNode(); firstPara = firstPara.getNextSibling()) {
            if (firstPara.getNodeType() != 9 && firstPara.getNodeType() != 10) {
                return false;
            }
        }

        return true;
    }

    public boolean isAtEndOfParagraph() {
        return this.getCursorNode().getNodeType() == 8;
    }

    private void writeText(String text, boolean addParagraph) {
        if (text == null) {
            throw new NullPointerException("text");
        } else {
            text = FieldCleaner.normalize(text);
            int startIndex = 0;

            while (startIndex <= text.length()) {
                int nextPos;
                if ((nextPos = text.indexOf(13, startIndex)) != -1) {
                    int count;
                    if ((count = nextPos - startIndex) > 0) {
                        this.insertText(text.substring(startIndex, startIndex + count));
                    }

                    switch (this.paragraphBreakMode) {
                        case 0:
                            this.insertParagraph();
                            break;
                        case 1:
                            this.insertBreakRun(BreakType.PARAGRAPH_BREAK);
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }

                    startIndex = nextPos + 1;
                } else {
                    if ((nextPos = text.length() - startIndex) > 0) {
                        this.insertText(text.substring(startIndex, startIndex + nextPos));
                    }

                    if (addParagraph) {
                        this.insertParagraph();
                        return;
                    }
                    break;
                }
            }

        }
    }

    private TextRun8 insertBreakRun(String breakText) {
        TextRun8 txtRun = new TextRun8(this.document, breakText, this.getCurrentRunAttrs());
        this.insertNodeAtCursor(txtRun);
        return txtRun;
    }

    public void insertNodeAtCursor(Node4 node) {
        if (this.getActiveTableBuilder() != null && this.getActiveTableBuilder().getState() == 1) {
            this.endTable();
        }

        if (this.isAtEndOfParagraph()) {
            this.getCurrentParagraph().appendChild(node);
        } else {
            this.getCursorNode().getParentNode().insertBefore(node, this.getCursorNode());
        }

    }

    final void startNewSectionAt(int startType) {
        this.canInsertBreak(true);
        this.startNewSection(startType);
    }

    private void startNewSection(int startType) {
        this.insertParagraph();
        ScopeGuard theLock = new ScopeGuard(this.getDocument());

        try {
            SectionAttributes newSectionAttrs = (SectionAttributes) this.getCurrentSection().getSectionAttrs().deepCopy();
            SectionNode2 newSection;
            (newSection = new SectionNode2(this.document, newSectionAttrs)).getHeadersFooters().setSectionStart(startType);
            newSection.appendChild(new Body(this.document));
            this.document.attachSection(newSection, this.getCurrentSection());
            newSection.getBody().insertRangeCopy(this.getCurrentParagraph(), null, newSection.getBody().getLastChild());
        } finally {
            theLock.dispose();
        }

    }

    final BinaryDataNode beginField(int fieldType) {
        return ShapeUtils.createBinaryNode(fieldType, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    final TextRun8 insertFieldInstruction(String fieldInstruction) {
        return ShapeUtils.createTextNode(fieldInstruction, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    final SeparatorNode endFieldMark(int fieldType, boolean isContent) {
        return ShapeUtils.createSeparatorNode(fieldType, isContent, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    final FieldResultNode beginFieldResult(int fieldType) {
        return ShapeUtils.createFieldResultNode(fieldType, this.getCurrentRunAttrs(), this.getCursorNode(),
                this.getCurrentParagraph(), null, true);
    }

    private FormField insertFormField(Node4 insertAfterNode) {
        FormField formField = new FormField(this.document, new FormFieldSettings(), this.getCurrentRunAttrs());
        this.getCurrentParagraph().insertAfter(formField, insertAfterNode);
        return formField;
    }

    // Page, column and section breaks are only allowed in the main story and outside tables.
    private boolean canInsertBreak(boolean modifyDoc) {
        boolean nonMainStory = this.getCurrentParagraph().getSection().getStoryType() != 1;
        boolean nested = this.getActiveTableBuilder() != null;

        if (modifyDoc) {
            if (nonMainStory) {
                throw new IllegalStateException("Cannot insert the requested break outside of the main story.");
            }

            if (nested) {
                throw new IllegalStateException("Cannot insert the requested break inside a table.");
            }
        }

        if (!modifyDoc && (nonMainStory || nested)) {
            return false;
        } else {
            return true;
        }
    }

    private void insertText(String text) {
        String toInsert = text;
        boolean isBiDi = this.getFormatBuilder().getBidi();
        int j = 0;

        boolean isNeutral;
        while (true) {
            if (j >= toInsert.length()) {
                isNeutral = false;
                break;
            }

            char ch;
            int charClass;
            isNeutral = (charClass = CharClassifier.classify(ch = toInsert.charAt(j))) == 0;
            if (isBiDi && isNeutral || !isBiDi && (charClass == 3 || charClass == 4)) {
                isNeutral = true;
                break;
            }

            ++j;
        }

        if (isNeutral) {
            // Split the text into runs by bidi level.
            BidiSplitter bidiSplitter = new BidiSplitter(text,
                    this.getParagraphFormat().getBidi() ? 1 : 0, null);
            Iterator iterator = bidiSplitter.split(this.getParagraphFormat().getBidi()).iterator();

            while (iterator.hasNext()) {
                LevelToken token;
                BoolExpr paraLeftDocRight = BoolExpr.valueOf((token = (LevelToken) iterator.next()).isOddLevel());
                RunProperties2 properties;
                (properties = this.getCurrentRunAttrs()).setValue(265, paraLeftDocRight);
                if (token.isSpecial()) {
                    properties.setLocaleIdBi(1037);
                }

                this.insertNodeAtCursor(new TextRun8(this.document, token.getText(), properties));
            }
        } else {
            this.insertBreakRun(text);
        }

    }

    final void setRunAttrs(RunProperties2 attrs, boolean copy) {
        this.directRunAttrs = copy ? (RunProperties2) (attrs.deepCopy()) : attrs;
    }

    final void clearDirectRunAttrs() {
        this.directRunAttrs.clear();
    }

    // Copies the attributes of the current cell, with deep copies of its border attributes.
    final void copyCellAttrs() {
        if (this.getCurrentCellFormat() != null) {
            CellAttributes cell = this.getCurrentCellFormat().getActiveCellAttrs();
            this.cellAttrs = (CellAttributes) (cell.deepCopy());
            CellAttributes cellAttributes2 = this.cellAttrs;
            CellAttributes cellAttributes = cell;

            Iterator iterator = CellAttributes.defaultKeys.keys().iterator();
            while (iterator.hasNext()) {
                int key = (Integer) iterator.next();
                if (cellAttributes.contains(key)) {
                    BorderAttribute brdSrc;
                    (brdSrc = new BorderAttribute()).copyFrom((BorderAttribute) cellAttributes.get(key));
                    cellAttributes2.set(key, brdSrc);
                    continue;
                }
                cellAttributes2.remove(key);
            }

        }
    }

    final void setParagraphBreakMode(int value) {
        this.paragraphBreakMode = value;
    }

    public Node4 getCursorNodeIfNotEnd() {
        return this.isAtEndOfParagraph() ? null : this.getCursorNode();
    }

    public Paragraph2 getCurrentParagraph() {
        return this.isAtEndOfParagraph() ? (Paragraph2) this.getCursorNode() :
                (Paragraph2) this.getCursorNode().getAncestorByType(8);
    }

    public StoryNode getCurrentContainer() {
        return this.getCurrentParagraph().getSection();
    }

    public SectionNode2 getCurrentSection() {
        return (SectionNode2) this.getCurrentContainer().getParentNode();
    }

    private TableBuilder getActiveTableBuilder() {
        ObjectStack stack;
        return (stack = this.tableStack).size() > 0 ?
                Adapters.cast(this.tableStack.peek(), TableBuilder.class) : null;
    }

    private TableCell2 getCurrentCellFormat() {
        return this.getCurrentParagraph() == null ? null : this.getCurrentParagraph().getCell();
    }

    private ObjectStack getFontStack() {
        if (this.fontStack == null) {
            this.fontStack = new ObjectStack();
        }

        return this.fontStack;
    }

    /**
     * Gets the directly set run attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return The value or null.
     */
    @Override
    @Deprecated
    public Object getDirectRunAttr(int attrKey) {
        return this.directRunAttrs.getLocalValue(attrKey);
    }

    /**
     * Gets the inherited run attribute value, first from the character style
     * and then from the paragraph style.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(int attrKey) {
        Object attr;
        return (attr = this.getFormatBuilder().getCharacterStyle().getRunValue(attrKey, false)) != null ?
                attr : this.getParagraphFormat().getStyle().getRunValue(attrKey, true);
    }

    /**
     * Sets a run attribute. When the insertion point is at the end of the paragraph
     * or the paragraph has only runs, the paragraph's run attributes are set too.
     *
     * @param attrKey Attribute key.
     * @param value   Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public void setRunAttr(int attrKey, Object value) {
        this.directRunAttrs.setValue(attrKey, value);
        if (this.isAtEndOfParagraph() || this.getCurrentParagraph().hasOnlyRuns()) {
            this.getCurrentParagraph().getRunAttrs().setValue(attrKey, value);
        }

    }

    /**
     * Removes the directly set run attribute value.
     *
     * @param attrKey Attribute key.
     */
    @Override
    @Deprecated
    public void removeRunAttr(int attrKey) {
        this.directRunAttrs.remove(attrKey);
    }

    /**
     * Clears the run attributes. When the insertion point is at the end of the paragraph
     * or the paragraph has only runs, the paragraph's run attributes are cleared too.
     */
    @Override
    @Deprecated
    public void clearRunAttrs() {
        this.directRunAttrs.clear();
        if (this.isAtEndOfParagraph() || this.getCurrentParagraph().hasOnlyRuns()) {
            this.getCurrentParagraph().getRunAttrs().clear();
        }

    }

    /**
     * Gets the directly set row attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object getDirectRowAttr(int attrKey) {
        return this.getActiveRowAttrs().getLocalValue(attrKey);
    }

    /**
     * Gets the effective row attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object fetchRowAttr(int attrKey) {
        return this.getActiveRowAttrs().getEffectiveValue(attrKey);
    }

    /**
     * Gets the default row attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object fetchInheritedRowAttr(int attrKey) {
        return this.getActiveRowAttrs().getDefaultValue(attrKey);
    }

    /**
     * Sets a row attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @param value   Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public void setRowAttr(int attrKey, Object value) {
        this.getActiveRowAttrs().setValue(attrKey, value);
    }

    /**
     * Clears the row attributes.
     */
    @Override
    @Deprecated
    public void clearRowAttrs() {
        this.getActiveRowAttrs().clearRowAttrs();
    }

    /**
     * Clears the row attributes and applies the default ones.
     */
    @Override
    @Deprecated
    public void resetToDefaultAttrs() {
        this.getActiveRowAttrs().clear();
        AttributeMap.createEmpty().copyFrom(this.getActiveRowAttrs());
    }

    /**
     * Gets the directly set cell attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object getDirectCellAttr(int attrKey) {
        return this.getActiveCellAttrs().getLocalValue(attrKey);
    }

    /**
     * Gets the cell attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object fetchCellAttr(int attrKey) {
        return this.getActiveCellAttrs().fetchCellAttr(attrKey);
    }

    /**
     * Gets the default cell attribute value by attribute key.
     *
     * @param attrKey Attribute key.
     * @return Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public Object fetchInheritedCellAttr(int attrKey) {
        return this.getActiveCellAttrs().getDefaultValue(attrKey);
    }

    /**
     * Sets a cell attribute value by attribute key. A {@link BorderAttribute} value
     * gets the current cell's or the builder's format as its parent.
     *
     * @param attrKey Attribute key.
     * @param value   Object that represents the value of the attribute.
     */
    @Override
    @Deprecated
    public void setCellAttr(int attrKey, Object value) {
        BorderAttribute border;
        if ((border = Adapters.cast(value, BorderAttribute.class)) != null) {
            border.setParent(this.getCurrentCellFormat() != null ? this.getCurrentCellFormat().getBorders() :
                    this.getRowFormat());
        }

        this.getActiveCellAttrs().setValue(attrKey, value);
    }

    /**
     * Clears the cell attributes.
     */
    @Override
    @Deprecated
    public void clearCellAttrs() {
        this.getActiveCellAttrs().clear();
    }

    /**
     * Returns the node at the insertion point. If the stored node was removed from
     * the tree, its former parent is used; a story resolves to its first part.
     */
    private Node4 getCursorNode() {
        Node4 node;
        if (this.currentNode == null || this.currentNode.getParentNode() != null) {
            node = this.currentNode;
        } else {
            node = this.currentParent;
        }

        if (node != null && node.getNodeCategory() == 2) {
            Node4 container;
            if ((container = ((StoryNode) node).getFirstPart()) == null) {
                node = ((SectionNode2) node.getAncestorByType(2)).getBody().getFirstPart();
            } else {
                node = container;
            }
        }

        if (node == null) {
            node = this.getDocument().getFirstSection().getBody().getFirstPart();
        }

        return node;
    }

    private void setCurrentNode(Node4 value) {
        this.currentNode = value;
        if (this.currentNode != null) {
            this.currentParent = this.currentNode.getParentNode();
        }

    }

    private AttributeMap getActiveRowAttrs() {
        if (this.getActiveTableBuilder() != null && this.getActiveTableBuilder().getState() == 1) {
            return this.defaultRowAttrs;
        } else {
            return this.getCurrentParagraph() != null && this.getCurrentParagraph().isInCell() ?
                    this.getCurrentParagraph().getRow().getRowAttributes() : this.defaultRowAttrs;
        }
    }

    private CellAttributes getActiveCellAttrs() {
        if (this.getActiveTableBuilder() != null && this.getActiveTableBuilder().getState() != 3) {
            return this.cellAttrs;
        } else {
            return this.getCurrentParagraph() != null && this.getCurrentParagraph().isInCell() ?
                    this.getCurrentParagraph().getCell().getActiveCellAttrs() : this.cellAttrs;
        }
    }


}
