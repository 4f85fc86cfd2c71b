/*
 * Writes RTF for protected-range permission codes, move-range markers, OLE objects from link
 * fields and shapes, fill colors and a key-derivation block, always through the RtfWriter held by
 * the RtfContext. It also fills structured document tags with content at their markup level, and
 * unions polygons. The polygon union splits each outline into pieces lying outside the other
 * outline and chains those pieces back into closed paths. Most writers pair each openControlGroup
 * with endGroup. writeOleLinkObject is the exception: it returns with its \object and \result
 * groups still open.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.core.LongList;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.core.ResourceLoader;
import com.belvovio.signature.internal.core.Segment;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

class ShapeUtils implements ExportHelper {

    /**
     * The result is built as the user part, then "0100", then the range id as its high byte and
     * then its low byte, each passed to byteToChars, then "0000". The user part comes from the
     * state stack when a single user is named, and from the editor group code otherwise.
     */
    private static String buildPermissionCode(RtfContext rtfContext, ProtectedRange protectedRange) {
        String codeUser;
        if (StringHelper2.hasText(protectedRange.getSingleUser())) {
            // One is added to the index that add returns, and the sum is narrowed to a byte, so
            // only its low 8 bits survive. Index 0 becomes byte 1, and index 255 wraps to byte 0.
            byte byteId = (byte) (rtfContext.getStateStack().add(protectedRange.getSingleUser()) + 1);
            codeUser = new String(StringHelper2.byteToChars((byte) (byteId & 0xff))) + "00";
        } else {
            codeUser = RtfUtils.encodeEditorGroup(protectedRange.getEditorGroup());
        }

        // The cast keeps the low 16 bits of the id. For id 0x0102, byte 0x01 is encoded first and
        // byte 0x02 second.
        short id = (short) protectedRange.getId();
        String result = codeUser + "0100"
                + (new String(StringHelper2.byteToChars((byte) (id >> 8)))
                + new String(StringHelper2.byteToChars((byte) id))) + "0000";

        return result;
    }

    /**
     * Writes the group only when the value is not equal to the empty string, so absent attributes
     * add no control word.
     */
    private static void writeOptionalControlWord(String name, String value, RtfWriter writer) throws Exception {
        if (!StringHelper.equals(value, "")) {
            writer.writeGroup(name, value);
        }
    }

    /**
     * Emits nothing unless the range has a name. Inside a group it writes the move-to word (type
     * 1) or move-from word, then optional column bounds, the name and a space. Last comes a
     * 12-digit hex blob holding the author index and the packed date.
     */
    static void writeEditorRangeStart(RtfContext rtfContext, AnnotationBase range, int annotationType) throws Exception {
        RtfWriter writer = rtfContext.getWriter();
        if (StringHelper2.hasText(range.getName())) {
            writer.openGroup();
            writer.writeControlWord((annotationType == 1) ? "\\*\\mvtof" : "\\*\\mvfmf");
            if (range.hasColumnRange()) {
                writer.writeControlWord("\\bkmkcolf", range.getFirstColumn());
                writer.writeControlWord("\\bkmkcoll", range.getLastColumn());
            }
            writer.writeText(range.getName());
            writer.writeSpace();

            // The author is registered in the style index, and the returned index is narrowed to
            // 16 bits.
            short author = (short) rtfContext.getStyleIndex().add(range.getAuthor());
            int date = RtfValueConverter.packDateTime(range.getDateTime());

            // Author index (2 bytes) followed by the packed date (4 bytes), low byte first.
            byte[] buffer = new byte[6];
            // Shifting right by 8 each pass stores the least significant byte first. Author 0x0102
            // gives buffer[0]=0x02 and buffer[1]=0x01. Any sign-extended upper bits of the int are
            // never reached.
            for (int i = author, j = 0; j < 2; j++) {
                buffer[j] = (byte) i;
                i >>= 8;
            }

            // The four bytes of the packed date fill buffer[2..5], also least significant first.
            for (int i = date, j = 0; j < 4; j++) {
                buffer[j + 2] = (byte) i;
                i >>= 8;
            }
            writer.writeText(StringHelper2.toHexString(buffer));
            writer.closeGroup();
        }
    }

    /**
     * The name comes from the matching range start, located by owner container and marker id, not
     * from the marker itself. The group is written only when that name has text.
     */
    static void writeNamedRangeMove(RtfContext rtfContext, RangeMarker move, int moveType) throws Exception {
        String moveName = MoveRangeHelper.findRangeStart(move.getOwnerContainer(), move.getId()).getName();

        RtfWriter writer = rtfContext.getWriter();
        if (StringHelper2.hasText(moveName)) {
            writer.openGroup();
            writer.writeControlWord((moveType == 1) ? "\\*\\mvtol" : "\\*\\mvfml");
            writer.writeText(moveName);
            writer.closeGroup();
        }
    }

    /**
     * Parses the field code, writes the link kind, optional result type, class and embedded data,
     * then opens \result. Neither \object nor \result is closed here.
     */
    static void writeOleLinkObject(RtfContext rtfContext, String linkFieldCode, OleStorageEntry oleDataEntry) throws Exception {
        RtfWriter writer = rtfContext.getWriter();
        writer.openControlGroup("\\object");

        LinkField2 l = LinkField2.parseCode(linkFieldCode);

        writer.writeControlWord(l.getAutoUpdate() ? "\\objautlink" : "\\objlink");

        // The " \p " test lets a zero switch value still emit a result type. writeResultType maps
        // 0 to \rsltpict, so such a link gets a picture result.
        if (l.getSwitches() != 0 || StringHelper2.containsText(linkFieldCode, " \\p ", false))
            writeResultType(writer, l.getSwitches());

        writer.writeGroup("\\*\\objclass", l.getProgId());
        // Object data is written only when the entry has a storage, and it carries no preview
        // image (null).
        if (oleDataEntry.getStorage() != null)
            writeObjectData(writer, new OleEmbeddedObject(l.getProgId(), oleDataEntry.getStorage(), null));

        writer.openControlGroup("\\result");
    }


    /**
     * The order of output is: the object kind, the result type for links only, width and height in
     * twips, the class, optional object data, and then a \result group. That group holds the
     * shape's property element and its picture. refreshOle is called before the OLE info is read.
     */
    static void writeShapeObject(RtfContext rtfContext, DrawingShape shape) throws Exception {
        shape.refreshOle();

        OleShapeInfo oleData = shape.getOleData();

        RtfWriter writer = rtfContext.getWriter();
        writer.openControlGroup("\\object");

        // OCX takes precedence over link, and link over embedded. A link chooses the automatic or
        // manual control word from its auto-update flag.
        if (shape.isOcx()) {
            writer.writeControlWord("\\objocx");
        } else if (oleData.isLink()) {
            writer.writeControlWord(oleData.getAutoUpdate() ? "\\objautlink" : "\\objlink");
        } else {
            writer.writeControlWord("\\objemb");
        }

        if (oleData.isLink()) {
            writeResultType(writer, oleData.getResultType());
        }

        writer.writeControlWord("\\objw", Adapters.toTwips(shape.getWidth()));
        writer.writeControlWord("\\objh", Adapters.toTwips(shape.getHeight()));
        writer.writeGroup("\\*\\objclass", oleData.getProgId());

        // Embedded data is looked up in the reader's storages by the OLE storage name and cast to
        // CompoundStorage. A shape with an OLE link skips this branch, and a link then writes link
        // data instead. Shapes that are neither get no \*\objdata group.
        if (oleData.getOleData() != null && !shape.hasOleLink()) {
            CompoundStorage docStorage = (CompoundStorage) rtfContext.getReader().storages.get(oleData.getOleData().getStorageName());
            writeObjectData(writer, new OleEmbeddedObject(oleData.getProgId(), docStorage, getPreviewImage(shape)));
        } else if (oleData.isLink()) {
            writeObjectData(writer, new OleLinkObject(oleData, getPreviewImage(shape)));
        }

        writer.openControlGroup("\\result");
        writer.openGroup();
        // The shape's properties are written as an element with argument 0, followed by the
        // picture writer with arguments true, false and 255.
        rtfContext.getTextHandler().writeElement(buildPropertyCollection((ShapeBase) shape, 0), true);
        new PictureWriter(rtfContext, shape).write(true, false, 255);
        // closeGroup ends the inner group. The two endGroup calls then close \result and \object,
        // in reverse of the order they were opened.
        writer.closeGroup();
        writer.endGroup();
        writer.endGroup();
    }

    /**
     * Maps result codes to control words: 4 text, 3 RTF, 0 picture, 2 HTML, 1 bitmap. Any other
     * code writes nothing.
     */
    private static void writeResultType(RtfWriter writer, int type) throws Exception {
        switch (type) {
            case 4:
                writer.writeControlWord("\\rslttxt");
                break;
            case 3:
                writer.writeControlWord("\\rsltrtf");
                break;
            case 0:
                writer.writeControlWord("\\rsltpict");
                break;
            case 2:
                writer.writeControlWord("\\rslthtml");
                break;
            case 1:
                writer.writeControlWord("\\rsltbmp");
                break;
            default:
                break;
        }
    }

    /**
     * The object is first serialized into an in-memory ByteSource through a BinaryWriter. The
     * resulting array is then written raw inside \*\objdata, after a space that separates the
     * control word from the data.
     */
    private static void writeObjectData(RtfWriter writer, OleObjectBase oleObject) throws Exception {
        writer.openControlGroup("\\*\\objdata");
        writer.writeSpace();

        ByteSource buffer = new ByteSource();
        oleObject.writeContent(new BinaryWriter(buffer));

        writer.writeRawBytes(buffer.toArray());
        writer.endGroup();
    }

    /**
     * Returns null for a null shape or a shape without image bytes. Image type 3 is returned
     * encoded. A link without embedded OLE data whose image type is 2 gets a blank image of the
     * source's pixel width and height. All other cases return null.
     */
    private static byte[] getPreviewImage(DrawingShape shape) throws Exception {
        if (shape == null)
            return null;

        ImageWrapper image = shape.getImageData();
        if (image != null && image.hasImageBytes()) {
            if (image.getImageType() == 3)
                return ImageHeaders.encodeImageBytes(image.getImageBytes());

            OleShapeInfo oleData = shape.getOleData();
            if (oleData.isLink() && oleData.getOleData() == null)
                if (image.getImageType() == 2)
                    return ImageHeaders.createBlankImage(image.getImageSource().getWidthPixels(),
                            image.getImageSource().getHeightPixels());

            return null;
        }

        return null;
    }


    /**
     * Reads values in the order writePictureData writes them: three leading values, hash
     * algorithm, spin count, key size and salt size, then a skipped 12-byte block, the key and the
     * salt. If the second value is neither 'L' nor 'x', the method returns and keyDeriver is left
     * untouched.
     */
    static void readPictureHeader(String input, AgileKeyDeriver keyDeriver) {
        RtfByteReader header = new RtfByteReader(input);
        header.readByte();
        int v = header.readByte();

        if (v != 'L' && v != 'x') {
            return;
        }

        header.readByte();
        // Subtracting 1 << 15 (32768) undoes the offset that writePictureData adds.
        keyDeriver.hashAlgorithm = header.readByte() - (1 << 15);
        keyDeriver.spinCount = header.readByte();
        int derivedKeySize = header.readByte();
        // The two sizes read here decide how many bytes the key and salt reads below take.
        int saltSize = header.readByte();
        header.readBytes(12);
        keyDeriver.derivedKey = header.readBytes(derivedKeySize);
        keyDeriver.salt = header.readBytes(saltSize);
    }

    static void writePictureData(RtfWriter writer, String controlWord, AgileKeyDeriver keyDeriver) throws Exception {
        // A key deriver for which isEmpty returns true writes no group at all.
        if (keyDeriver.isEmpty())
            return;

        writer.openControlGroup(controlWord);
        writer.writeInt(1);
        // The size is 40 plus the key and salt lengths. A 16-byte key with a 16-byte salt gives
        // 72.
        writer.writeInt(40 + keyDeriver.derivedKey.length + keyDeriver.salt.length);
        writer.writeInt(1);
        writer.writeInt(keyDeriver.hashAlgorithm + (1 << 15));
        writer.writeInt(keyDeriver.spinCount);
        writer.writeInt(keyDeriver.derivedKey.length);
        writer.writeInt(keyDeriver.salt.length);
        // Twelve zero bytes fill the block that readPictureHeader skips with readBytes(12).
        writer.writeRawBytes(new byte[12]);
        writer.writeRawBytes(keyDeriver.derivedKey);
        writer.writeRawBytes(keyDeriver.salt);
        writer.endGroup();
    }

    /**
     * Returns the locally stored attributes for the fill id. When none exist, a new instance is
     * created and stored first, so callers always mutate the object held in the property set.
     */
    static RunAttributes getOrCreateFillFormat(PropertySet properties, int fillId) {
        RunAttributes runAttributes = (RunAttributes) properties.getLocalValue(fillId);
        if (runAttributes == null) {
            runAttributes = new RunAttributes();
            properties.setValue(fillId, runAttributes);
        }
        return runAttributes;
    }

    static void applyFillTexture(RunAttributes runAttributes, RtfToken token) throws Exception {
        // The token number is converted from fixed point before being mapped to a texture code.
        runAttributes.setTexture(FieldCleaner.textureFromCode(RtfValueConverter.fromFixedPoint(token.getNumber())));
    }

    static void applyForeColor(RtfParser parser, RunAttributes runAttributes, RtfToken token) throws Exception {
        // The token number is an index into the color table of the parser's table state.
        // Background colors below resolve the same way.
        runAttributes.setForegroundColor(parser.getTableState().getColorByIndex(token.getNumber()));
    }

    static void applyBackColor(RtfParser parser, RunAttributes runAttributes, RtfToken token) throws Exception {
        runAttributes.setBackgroundColor(parser.getTableState().getColorByIndex(token.getNumber()));
    }

    /**
     * Texture 0 and 65535 write the background (passing 0 to the if-changed write) and then the
     * foreground. Texture 1 writes angle 10000, then the foreground through the if-changed write,
     * then the background. Every other texture writes either the angle derived from the texture,
     * in fixed point, or textureCode when one is given, and then both colors.
     */
    static void writeFillColors(RtfContext rtfContext, RunAttributes runAttributes, String angleCode, String foreColorCode, String backColorCode, String textureCode) throws Exception {
        RtfWriter writer = rtfContext.getWriter();

        switch (runAttributes.getTexture()) {
            case 0:
            case 65535:
                writer.writeControlWordIfChanged(backColorCode, rtfContext.getValueIndex(runAttributes.getBackgroundColor()), 0);
                writer.writeControlWord(foreColorCode, rtfContext.getValueIndex(runAttributes.getForegroundColor()));
                break;
            case 1:
                writer.writeControlWord(angleCode, 10000);
                writer.writeControlWordIfChanged(foreColorCode, rtfContext.getValueIndex(runAttributes.getForegroundColor()), 0);
                writer.writeControlWord(backColorCode, rtfContext.getValueIndex(runAttributes.getBackgroundColor()));
                break;
            default:
                double degrees = FieldCleaner.textureAngle(runAttributes.getTexture());
                if (textureCode == null)
                    writer.writeControlWord(angleCode, RtfValueConverter.toFixedPoint(degrees));
                else
                    writer.writeControlWord(textureCode);
                writer.writeControlWord(foreColorCode, rtfContext.getValueIndex(runAttributes.getForegroundColor()));
                writer.writeControlWord(backColorCode, rtfContext.getValueIndex(runAttributes.getBackgroundColor()));
                break;
        }
    }

    /**
     * Page width minus the box's maximum X. The result is negative when content extends past the
     * page width.
     */
    static int getAvailableWidth(ContainerBox box) throws Exception {
        return box.getPageSettings().getWidth() - box.getMaxX();
    }


    /**
     * A building block wins: the first paragraph of its body is inserted. Otherwise type 10 gets a
     * paragraph holding an imported default image, and type 13 refreshes its check box symbol.
     * Other types throw unless delegateStrategy is true, in which case nothing changes.
     */
    static void applySdtContent(StructuredDocumentTag sdt, boolean delegateStrategy) throws Exception {
        if (sdt.getBuildingBlock() != null) {
            insertSdtNode(sdt, sdt.getBuildingBlock().getDocument().getBody().getFirstParagraph(), true);
            return;
        }

        switch(sdt.getSdtType()) {
            case 10:
                Paragraph2 paragraph = new Paragraph2(sdt.getOwnerContainer());
                paragraph.appendChild(sdt.getOwnerContainer().importNode(loadDefaultSdtImage(), true));
                insertSdtNode(sdt, paragraph, true);
                return;
            case 13:
                updateCheckBoxSymbol(sdt);
                return;
        }

        if (!delegateStrategy)
            throw new IllegalStateException("Unknown sdt type. Please report exception.");
    }

    /**
     * A source of node type 1 is treated as a whole document. A child node chosen by the tag's
     * level receives the builder, ContentInserter copies the document in, and that child is then
     * removed. Other sources clear the tag's existing nodes of the same type and import the source
     * according to the level.
     */
    static void insertSdtNode(StructuredDocumentTag sdt, Node4 srcNode, boolean creatingBlockLevel) {
        if (srcNode.getNodeType() == 1) {
            Node4 containerNode = null;
            DocumentBase document = sdt.getOwnerContainer();

            // Level 1 replaces all children with an empty text node, and level 2 with an empty
            // paragraph. Level 4 reuses the first paragraph of the first cell after emptying it.
            // Level 3 and unknown levels throw.
            switch(sdt.getLevel()) {
                case 1:
                    containerNode = replaceChildNode(sdt, new TextNode(document));
                    break;
                case 2:
                    containerNode = replaceChildNode(sdt, new Paragraph2(document));
                    break;
                case 4:
                    TableCell2 cell = (TableCell2) sdt.selectNode(7, 0, false);
                    if (cell != null) {
                        containerNode = cell.getFirstParagraph();
                        if (containerNode != null)
                            ((Paragraph2) containerNode).getChildren().clear();
                        break;
                    }
                    break;
                default:
                    throw new IllegalStateException("Unknown markup level.");
            }

            // At level 4, a tag with no cell, or a cell with no paragraph, returns without
            // inserting anything.
            if (containerNode == null)
                return;

            ParagraphFormat savedFormat = null;
            // The paragraph format is copied before insertion so it can be restored on the cell's
            // first paragraph afterwards.
            if (sdt.getLevel() == 4)
                savedFormat = (ParagraphFormat) ((Paragraph2) containerNode).getParaAttrs().deepCopy();

            DocumentBuilder3 builder = new DocumentBuilder3(sdt.getMainDocument());
            builder.insertNode(containerNode);

            ContentInserter inserter = new ContentInserter(builder);
            inserter.insertContent((Document2) srcNode, 0, 0);
            // The node to remove is recomputed after insertion: the tag's last child at level 2,
            // and the cell's last child at level 4. Level 1 keeps the text node created above.
            if (sdt.getLevel() == 2) {
                containerNode = sdt.getLastChild();
            } else if (sdt.getLevel() == 4) {
                TableCell2 cell = (TableCell2) sdt.selectNode(7, 0, false);
                if (cell != null) {

                    if (cell.getFirstParagraph() != null)
                        if (savedFormat != null)
                            cell.getFirstParagraph().setParaAttrs(savedFormat);

                    containerNode = cell.getLastChild();
                }
            }

            // Drop the placeholder node that the inserted content was placed after.
            containerNode.remove();
            return;
        }
        else if (srcNode.getNodeType() == 21) {
            // Check box tags (type 13) keep their own run formatting. Other runs receive a deep
            // copy of the tag's content run properties.
            if (sdt.getSdtType() != 13) {
                ((TextNode) srcNode).setRunProperties((RunProperties2) sdt.getContentNodes().deepCopy());
            }
        }

        // Nodes of the source's type already in the tag are cleared first, so a repeated call
        // replaces content rather than adding to it.
        NodeCollection2 destinationNodes = sdt.createIterator(srcNode.getNodeType(), true);
        destinationNodes.clear();

        Node4 n;
        switch (sdt.getLevel()) {
            case 1:
                // At inline level only a shallow import happens. For a level-two source such as a
                // paragraph, only its first child is imported.
                if (isLevelTwoNode(srcNode)) {
                    CompositeNode srcContainer = (CompositeNode) srcNode;
                    if (srcContainer.getFirstChild() != null)
                        sdt.appendChild(sdt.getOwnerContainer().importNode(srcContainer.getFirstChild(), false));
                } else if (isInlineNode(srcNode)) {
                    sdt.appendChild(sdt.getOwnerContainer().importNode(srcNode, false));
                } else {
                    throw new IllegalStateException("Can not insert such node at Inline level.");
                }
                break;
            case 2:
                // Block level imports deeply. Inline nodes are placed in a paragraph, and any
                // other node type throws.
                n = sdt.getOwnerContainer().importNode(srcNode, true);
                if (isLevelTwoNode(n)) {
                    sdt.appendChild(n);
                } else if (isInlineNode(n)) {
                    appendInlineNode(n, sdt);
                } else {
                    throw new IllegalStateException("Can not insert such node at Block level.");
                }
                break;
            // Levels 3 and 4 share insertNodeAtLevel. The flag selects row handling (true) or cell
            // handling (false).
            case 3:
                n = sdt.getOwnerContainer().importNode(srcNode, true);
                insertNodeAtLevel(sdt, n, true);
                break;
            case 4:
                n = sdt.getOwnerContainer().importNode(srcNode, true);
                insertNodeAtLevel(sdt, n, false);
                break;
            default:
                throw new IllegalStateException("Unknown markup level.");
        }
    }

    /**
     * Missing symbol fonts are first replaced by the default checked and unchecked symbols. The
     * symbol matching the checked state is then written into the first text node. When there is
     * none, a new run is created with a fixed font name and property 400 set to 1, and inserted
     * through insertSdtNode.
     */
    static void updateCheckBoxSymbol(StructuredDocumentTag sdt) {
        CheckBoxProperties checkBox = (CheckBoxProperties) sdt.getContentType();

        if (!StringHelper2.hasText(checkBox.getCheckedSymbol().getFontName())) {
            checkBox.setCheckedSymbol(CheckBoxSymbol.checkedSymbol);
        }

        if (!StringHelper2.hasText(checkBox.getUncheckedSymbol().getFontName())) {
            checkBox.setUncheckedSymbol(CheckBoxSymbol.uncheckedSymbol);
        }

        TextNode textNode = (TextNode) sdt.selectNode(21, 0, true);
        // The character code is narrowed to a char, which keeps its low 16 bits.
        String text = Character.toString((char) (checkBox.getChecked()
                ? checkBox.getCheckedSymbol()
                : checkBox.getUncheckedSymbol()).getCharCode());

        if (textNode != null)
            textNode.setText(text);
        else {
            textNode = new TextNode(sdt.getOwnerContainer(), text);
            RunProperties2 textProperties = textNode.getRunProperties();
            textProperties.setName("MS Gothic");
            textProperties.setValue(400, 1);
            insertSdtNode(sdt, textNode, true);
        }
    }


    /**
     * Every child is removed before appending. The returned node is whatever appendChild returns,
     * and callers use it as the insertion target.
     */
    private static Node4 replaceChildNode(CompositeNode node, Node4 replacementNode) {
        node.getChildren().clear();
        return node.appendChild(replacementNode);
    }

    /**
     * A row at row level, or a cell at cell level, is appended directly. Block nodes are wrapped
     * in a new row or cell, and at row level a cell is nested inside the row as well. Inline nodes
     * go through appendInlineNode, and anything else throws an error naming the level.
     */
    private static void insertNodeAtLevel(StructuredDocumentTag sdt, Node4 n, boolean rowLevel) {
        if (rowLevel && isLevelThreeNode(n) || !rowLevel && isLevelFourNode(n)) {
            sdt.appendChild(n);
        } else if (isLevelTwoNode(n)) {
            CompositeNode insertedNode = rowLevel
                    ? new TableRow(sdt.getOwnerContainer())
                    : new TableCell2(sdt.getOwnerContainer());
            sdt.appendChild(insertedNode);

            // A row cannot hold block content directly, so wrap it in a cell first.
            if (rowLevel && !isLevelFourNode(n)) {
                Node4 cellNode = new TableCell2(sdt.getOwnerContainer());
                insertedNode.appendChild(cellNode);
                insertedNode = (CompositeNode) cellNode;
            }

            insertedNode.appendChild(n);
        } else if (isInlineNode(n)) {
            appendInlineNode(n, sdt);
        } else {
            throw new IllegalStateException(StringHelper.format("Can not insert such node at {0} level",
                    rowLevel ? "Row" : "Cell"));
        }
    }

    /**
     * Block-level nodes are rejected. The inline node is appended to the tag's first descendant
     * paragraph, or to a new paragraph appended to the tag when it has none.
     */
    private static void appendInlineNode(Node4 inlineNode, StructuredDocumentTag sdt) {
        if (isLevelTwoNode(inlineNode))
            throw new IllegalArgumentException("Only inline content nodes is expected.");

        Paragraph2 paragraph = (Paragraph2) sdt.selectNode(8, 0, true);
        if (paragraph == null) {
            paragraph = new Paragraph2(sdt.getOwnerContainer());
            sdt.appendChild(paragraph);
        }
        paragraph.appendChild(inlineNode);
    }

    /**
     * Opens a bundled document resource and returns its first shape node (type 18), searched
     * deeply. The stream is closed in finally, whether parsing succeeds or throws.
     */
    private static DrawingShape loadDefaultSdtImage() throws Exception {
        PageSource blocksStream = ResourceLoader.openResource("Aspose.Words.Resources.SdtImageDefaultContent.docx");
        try {
            Document2 document = new Document2(blocksStream);
            return (DrawingShape) document.selectNode(18, 0, true);
        } finally {
            blocksStream.close();
        }
    }

    /**
     * Lists with fewer than two paths are returned as the same list. Otherwise each later path is
     * merged into every accumulated polygon whose outside pieces join into exactly one path.
     * Polygons that cannot be merged are kept, and the merged or original path is appended last.
     * Overlapping A and B with a disjoint C give [A∪B] and then [A∪B, C].
     */
    static ArrayList unionPolygons(ArrayList paths) {
        if (paths.size() < 2)
            return paths;

        ArrayList writerCol = new ArrayList(1);
        Adapters.addItem(writerCol, paths.get(0));
        ArrayList result = writerCol;

        for (int i = 1; i < paths.size(); i++) {
            PathCurve item = (PathCurve) paths.get(i);
            result = new ArrayList();
            for (int j = 0; j < writerCol.size(); j++) {
                PathCurve engine = (PathCurve) writerCol.get(j);
                engine.setMarked(true);
                item.setMarked(true);
                ArrayList outside = splitOutsideSegments(engine, item);
                ArrayList side = splitOutsideSegments(item, engine);
                ArrayList merged = joinPathLists(outside, side);
                // A single joined path means the two outlines formed one outline. It replaces
                // item, and engine is left out of result.
                if (merged.size() == 1)
                    item = (PathCurve) merged.get(0);
                else
                    Adapters.addItem(result, engine);
            }
            Adapters.addItem(result, item);
            writerCol = result;
        }

        return result;
    }

    /**
     * Searches the list in order for the first segment whose first point equals this segment's
     * last point. That segment is removed from the list and returned, so each piece is used at
     * most once. Returns null when none matches.
     */
    private static PathCurve findNextSegment(PathCurve segment, ArrayList segments) {
        long lastPoint = segment.getPoints().get(segment.getPoints().getCount() - 1);
        for (int i = 0; i < segments.size(); i++) {
            PathCurve s = (PathCurve) segments.get(i);
            if (Adapters.areEqual(lastPoint, s.getPoints().get(0))) {
                segments.remove(s);
                return s;
            }
        }
        return null;
    }

    /**
     * Walks every edge of e1, including the closing edge from the last point back to the first.
     * Each edge adds its start point when that point lies outside e2, plus points where the edge
     * crosses e2. A piece is cut at those crossings, so each returned piece runs along e1 outside
     * e2.
     */
    private static ArrayList splitOutsideSegments(PathCurve e1, PathCurve e2) {
        if (e1.getPoints().getCount() == 0)
            return new ArrayList(0);
        PathCurve currentSeg = new PathCurve();
        ArrayList segments = new ArrayList();

        for (int i = 0; i <= e1.getPoints().getCount(); i++) {
            int ii = i;
            // The final pass maps back to index 0 and walks the first edge again. This lets a
            // piece still open at the last vertex collect points up to its first crossing.
            if (i == e1.getPoints().getCount())
                ii = 0;
            int next = ii == e1.getPoints().getCount() - 1 ? 0 : ii + 1;

            long point1 = e1.getPoints().get(ii);
            long point2 = e1.getPoints().get(next);
            boolean firstPointOut = !e2.containsPoint(point1);
            boolean secondPointOut = !e2.containsPoint(point2);

            if (firstPointOut)
                currentSeg.getPoints().add(point1);

            LongList intersectPoints = findEdgeIntersections(new Segment(point1, point2), e2);
            // Only edges with one or two crossings are handled. With zero or more than two, the
            // edge contributes at most its start point.
            if (!(intersectPoints.getCount() == 0 || intersectPoints.getCount() > 2)) {
                // With two crossings, the pair is reversed when the orientation test around point1
                // holds. This fixes which crossing is taken as the first.
                if (intersectPoints.getCount() >= 2 && Adapters.isCounterClockwise(point1, intersectPoints.get(1), Adapters.crossProduct(point1, intersectPoints.get(0))))
                    intersectPoints.reverse();

                currentSeg.getPoints().add(intersectPoints.get(0));

                if (intersectPoints.getCount() == 2 && !secondPointOut && !firstPointOut)
                    currentSeg.getPoints().add(intersectPoints.get(1));

                // The current piece is closed whenever the edge ends inside e2 or starts outside
                // it, and a new piece is begun.
                if (!secondPointOut || firstPointOut) {
                    currentSeg.setOuter(false);
                    Adapters.addItem(segments, currentSeg);
                    currentSeg = new PathCurve();
                }

                // An edge that passes through e2 with both ends outside starts the next piece at
                // its second crossing.
                if (intersectPoints.getCount() == 2 && secondPointOut && firstPointOut)
                    currentSeg.getPoints().add(intersectPoints.get(1));
            }
        }

        // A leftover piece is kept only with two or more points. A single point cannot form a
        // segment.
        if (currentSeg.getPoints().getCount() > 1) {
            currentSeg.setOuter(false);
            Adapters.addItem(segments, currentSeg);
        }

        return segments;
    }

    /**
     * Starts from the first segment of the first non-empty list and repeatedly chains the segment
     * whose start matches the current end. The other list is preferred, then the same list. When
     * neither continues, the path is finished and a new one starts from the remaining segments.
     */
    private static ArrayList joinPathLists(ArrayList path1Segments, ArrayList path2Segments) {
        ArrayList path = new ArrayList();
        PathCurve currentPoint = new PathCurve();
        ArrayList[] arrayListArr = new ArrayList[]{path1Segments, path2Segments};
        int i = 0;
        if (arrayListArr[0].size() == 0) {
            i = 1;
        }
        PathCurve nextPoint = (PathCurve) arrayListArr[i].get(0);
        arrayListArr[i].remove(nextPoint);
        while (nextPoint != null) {
            PathCurve path2 = currentPoint;
            PathCurve path1 = nextPoint;
            long gr = nextPoint.getPoints().get(0);
            // Skip the first point when it repeats the end of the path built so far.
            if (path2.getPoints().getCount() == 0 || !Adapters.areEqual(path2.getPoints().get(path2.getPoints().getCount() - 1), gr)) {
                path2.getPoints().addAll(path1.getPoints());
            } else {
                path2.getPoints().addAll(path1.getPoints().subList(1, path1.getPoints().getCount() - 1));
            }
            // A match in the other list flips i, so the walk alternates between the two outlines.
            nextPoint = findNextSegment(nextPoint, arrayListArr[i == 0 ? 1 : 0]);
            int i2;
            if (nextPoint == null) {
                // path1 is the segment just appended, so this falls back to continuing along the
                // same outline.
                nextPoint = findNextSegment(path1, arrayListArr[i]);
                if (nextPoint == null) {
                    // When no segment continues the chain, the finished path is stored. The next
                    // start is taken from the current list first, then the other list. If both are
                    // empty, nextPoint stays null and the loop ends.
                    finishPath(currentPoint, path);
                    currentPoint = new PathCurve();
                    if (arrayListArr[i].size() > 0) {
                        nextPoint = (PathCurve) arrayListArr[i].get(0);
                        arrayListArr[i].remove(nextPoint);
                    } else {
                        i2 = i == 0 ? 1 : 0;
                        if (arrayListArr[i2].size() > 0) {
                            nextPoint = (PathCurve) arrayListArr[i2].get(0);
                            arrayListArr[i2].remove(nextPoint);
                            i = i2;
                        }
                    }
                }
            } else {
                i2 = i == 0 ? 1 : 0;
                i = i2;
            }
        }
        // The path under construction when the loop ends still has to be stored.
        finishPath(currentPoint, path);
        return path;
    }

    private static void finishPath(PathCurve pathCurve, ArrayList path) {
        // Paths of two or fewer points are dropped. Otherwise a closing point equal to the first
        // point is removed, so A,B,C,A is stored as A,B,C.
        if (pathCurve.getPoints().getCount() <= 2) {
            return;
        }

        if (Adapters.areEqual(pathCurve.getPoints().get(0), pathCurve.getPoints().get(pathCurve.getPoints().getCount() - 1))) {
            pathCurve.getPoints().removeAt(pathCurve.getPoints().getCount() - 1);
        }

        Adapters.addItem(path, pathCurve);
    }

    /**
     * Tests the segment against every edge of the path, including the closing edge back to index
     * 0. Each intersection is appended in edge order, with the single-element array receiving the
     * point.
     */
    private static LongList findEdgeIntersections(Segment s1, PathCurve path) {
        LongList points = new LongList();
        long[] iPoint = new long[1];
        for (int i = 0; i < path.getPoints().getCount(); i++) {
            int ii = i;
            int next = ii < path.getPoints().getCount() - 1 ? ii + 1 : 0;
            Segment s2 = new Segment(path.getPoints().get(ii), path.getPoints().get(next));
            if (Segment.intersect(s1, s2, iPoint, false)) {
                points.add(iPoint[0]);
            }
        }
        return points;
    }

}
