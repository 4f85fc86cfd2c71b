/*
 * Static helpers for reading and writing shapes, tables, strings and document parts. The binary
 * string readers and writers come in matching pairs, so each writer's length prefix and terminator
 * layout must stay in step with its reader. readShapeProperties and writeShapeProperties share one
 * record layout: a count, then per node three ints, a flag mask and a payload whose fields follow
 * the mask's bit order. addFieldShape and removeFieldShape share the id-to-name map from
 * getFirstPageText, so a start element must be handled before its matching end. The remaining
 * methods emit DrawingML transforms, the page background and the custom-properties part through
 * the exporter's current writer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.shared.ByteWriter;
import com.belvovio.signature.internal.shared.Encoding;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.shared.NodeRef;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.shared.XPathProvider;
import com.belvovio.signature.internal.shared.XPathText;
import java.util.Iterator;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

class ShapeUtils implements DocumentHelper {

    /**
     * Adds the two horizontal insets to the width and the two vertical insets to the height, but
     * only for a positive dimension; zero or negative sizes are written back unchanged. Example:
     * width 100 pt with both horizontal insets at 91440 EMUs (7.2 pt each) becomes 114.4 pt. Each
     * attribute must hold an Integer, since a null would throw on unboxing.
     */
    private static void applyShapeInsets(ShapeBase shape) {
        // Attribute values are in EMUs; 12700 EMUs make one point.
        double verticalInset1 = (Integer) shape.fetchShapeAttr(4146) / 12700.0d;
        double verticalInset2 = (Integer) shape.fetchShapeAttr(4144) / 12700.0d;
        double horizontalInset1 = (Integer) shape.fetchShapeAttr(4143) / 12700.0d;
        double horizontalInset2 = (Integer) shape.fetchShapeAttr(4145) / 12700.0d;
        if (shape.getWidth() > 0.0) {
            shape.setWidthValue(shape.getWidth() + horizontalInset1 + horizontalInset2);
        } else {
            shape.setWidthValue(shape.getWidth());
        }
        if (shape.getHeight() > 0.0) {
            shape.setHeightValue(shape.getHeight() + verticalInset1 + verticalInset2);
        } else {
            shape.setHeightValue(shape.getHeight());
        }
    }

    /**
     * A null resolver gives Brush2.NONE without touching the handler's evaluator; otherwise the
     * brush is resolved with a null second argument.
     */
    static Brush2 getFillColor(FunctionHandler handler, FontResolver resolver) {
        return resolver != null ? handler.getEvaluator().resolveBrush(resolver, null) : Brush2.NONE;
    }

    /**
     * Matches the packed point against a 3×3 grid of offsets -0.5, 0 and 0.5, numbered row by row
     * with y choosing the row and x the column. Example: (0.5, 0.0) is row 1, column 2, so 1*3+2 =
     * 5. The checks run in order, the first match wins, and any point off the grid gives 9.
     */
    static int getAlignmentIndex(long alignmentType) {
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(-0.5f, -0.5f))) {
            return 0;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.0f, -0.5f))) {
            return 1;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.5f, -0.5f))) {
            return 2;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(-0.5f, 0.0f))) {
            return 3;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.0f, 0.0f))) {
            return 4;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.5f, 0.0f))) {
            return 5;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(-0.5f, 0.5f))) {
            return 6;
        }
        if (Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.0f, 0.5f))) {
            return 7;
        }
        return Metrics.matchesPoint(alignmentType, Metrics.packPoint(0.5f, 0.5f)) ? 8 : 9;
    }

    static void writeTransform(ShapeTransform3 transform3, DocxExporter writerContext) {
        writeTransformElement("a:xfrm", transform3, writerContext);
    }

    /**
     * A null transform writes nothing, so callers need no null check. The rot and flip attributes
     * must be set right after startElement and before the child offset and extent elements.
     */
    static void writeTransformElement(String elementName, ShapeTransform3 transform, DocxExporter exporter) {
        if (transform == null) {
            return;
        }
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(elementName);
        // The rotation is rounded to an int and the attribute is left out when that rounds to
        // zero.
        writer.setIntAttributeIfNonZero("rot", MathHelper.roundToInt(transform.getRotation().getValue()));
        // Orientation 1 sets only flipH, 2 only flipV and 3 both; any other value writes neither
        // attribute.
        int orientation = transform.getFlipOrientation();
        boolean isFlippedH = orientation == 1 || orientation == 3;
        boolean isFlippedV = orientation == 2 || orientation == 3;
        writer.writeBoolAttributeIfTrue("flipH", isFlippedH);
        writer.writeBoolAttributeIfTrue("flipV", isFlippedV);
        writeOffset("a:off", MathHelper.roundToInt(transform.getX()), MathHelper.roundToInt(transform.getY()), writer);
        writeExtent("a:ext", MathHelper.roundToInt(transform.getWidth()), MathHelper.roundToInt(transform.getExtentHeight()), writer);
        // The child offset and extent come from the saved bounds and are written only when the
        // transform adapts to ShapeBounds2.
        ShapeBounds2 bounds = Adapters.adaptTo(transform, ShapeBounds2.class);
        if (bounds != null) {
            writeOffset("a:chOff", MathHelper.roundToInt(bounds.getSavedX()), MathHelper.roundToInt(bounds.getSavedY()), writer);
            writeExtent("a:chExt", MathHelper.roundToInt(bounds.getSavedWidth()), MathHelper.roundToInt(bounds.getSavedHeight()), writer);
        }
        writer.endElement(elementName);
    }

    /**
     * In the Unicode form a 16-bit character count is doubled to a byte count, e.g. 5 chars give
     * 10 bytes. In the other form a single unsigned byte gives a byte length of 0 to 255. The
     * optional terminator is consumed after decoding and is never part of the result.
     */
    static String readLengthPrefixedString(BinaryReader reader, boolean isUnicode, boolean hasNullTerminator) throws Exception {
        if (isUnicode) {
            // Masking keeps the count unsigned, so 0xFFFF gives 65535 chars, or 131070 bytes.
            int wideLength = (reader.readUInt16() & 65535) << 1;
            // When that many bytes are not available the length drops to zero and an empty string
            // is read instead of running past the data.
            if (!Adapters.isValidOffset(reader, wideLength)) {
                wideLength = 0;
            }
            byte[] wideValue = reader.readBytes(wideLength);
            String result = TextEncoding.getCharset(isUnicode).decode(wideValue);
            if (hasNullTerminator) {
                // The two-byte terminator is skipped so the next read starts after it.
                reader.readUInt16();
            }
            return result;
        }
        byte[] value = reader.readBytes(reader.readByte() & 255);
        String result = TextEncoding.getCharset(isUnicode).decode(value);
        if (hasNullTerminator) {
            reader.readByte();
        }
        return result;
    }

    /**
     * Reads a string held in a fixed slot of bufferSize bytes, starting with a 16-bit character
     * count. At most bufferSize-2 bytes are taken, e.g. count 40 in a 64-byte slot asks for 80
     * bytes and gets 62.
     */
    static String readFixedString(BinaryReader reader, int bufferSize) throws Exception {
        int currentPos = (int) reader.getStream().getPosition();
        int strLen = (reader.readUInt16() & 65535) << 1;
        byte[] strData = reader.readBytes(Math.min(strLen, bufferSize - 2));
        String result;
        result = TextEncoding.getCharset(true).decode(strData);
        // Seeking from the saved start makes the stream always advance by exactly bufferSize,
        // whatever the string length was.
        reader.getStream().seek(currentPos + bufferSize);
        return result;
    }

    /**
     * byteLength includes a two-byte terminator, which is dropped by decoding only byteLength-2
     * bytes. A non-positive or out-of-range length returns an empty string without consuming
     * anything.
     */
    static String readUnicodeString(BinaryReader reader, int byteLength) throws Exception {
        if (byteLength <= 0 || !Adapters.isValidOffset(reader, byteLength)) {
            return "";
        }
        byte[] data = reader.readBytes(byteLength);
        String result;
        result = TextEncoding.getCharset(true).decodeRange(data, 0, byteLength - 2);
        return result;
    }

    /**
     * The 32-bit prefix is a byte count that includes the terminator.
     */
    static String readStringWithLength(BinaryReader reader) throws Exception {
        int length = reader.readInt32();
        return readUnicodeString(reader, length);
    }

    /**
     * The prefix counts UTF-16 units, terminator included. A negative count, or one above
     * Integer.MAX_VALUE/2, is reset to zero so the doubling shift cannot overflow, and zero then
     * yields an empty string.
     */
    static String readDoubledLengthString(BinaryReader reader) throws Exception {
        int length;
        if ((length = reader.readInt32()) < 0 || length > Integer.MAX_VALUE / 2) {
            length = 0;
        }
        return readUnicodeString(reader, length << 1);
    }

    /**
     * The last byte is treated as a terminator and left out, so strLen 6 decodes 5 bytes. Bad
     * lengths return an empty string without reading.
     */
    static String readAnsiString(BinaryReader reader, int strLen) throws Exception {
        if (strLen <= 0 || !Adapters.isValidOffset(reader, strLen)) {
            return "";
        }
        byte[] buffer = reader.readBytes(strLen);
        String result;
        result = TextEncoding.getCharset(false).decodeRange(buffer, 0, strLen - 1);
        return result;
    }

    /**
     * roughLength counts characters when roughExpected is true (doubled to bytes) and bytes
     * otherwise. This reader does no bounds check of its own.
     */
    static char[] readCharArray(BinaryReader reader, boolean roughExpected, int roughLength) throws Exception {
        int bytesToRead = roughExpected ? roughLength << 1 : roughLength;
        byte[] buffer = reader.readBytes(bytesToRead);
        char[] result = TextEncoding.getCharset(roughExpected).decodeChars(buffer);
        return result;
    }

    /**
     * Reads byteLength-1 data bytes, then consumes the one-byte terminator separately, so the
     * decoded text excludes it. Decoding uses the given code page rather than TextEncoding.
     */
    static String readCodePageString(BinaryReader reader, int byteLength, int codePage) throws Exception {
        byte[] buffer;
        String result;
        if (byteLength <= 0 || !Adapters.isValidOffset(reader, byteLength)) {
            return "";
        }
        buffer = reader.readBytes(byteLength - 1);
        reader.readByte();
        result = Encoding.forCodePage(codePage).decode(buffer);
        return result;
    }

    /**
     * The length is a signed 16-bit value that includes the terminator; a negative value yields an
     * empty string through readCodePageString's check.
     */
    static String readStringRecord(BinaryReader reader, int codePage) throws Exception {
        int strLen = reader.readInt16();
        return readCodePageString(reader, strLen, codePage);
    }

    /**
     * A null value is written as empty, and longer values are cut to maxLength characters before
     * anything is written. The Unicode form writes a 16-bit char count plus UTF-16 bytes. The
     * other form writes a length byte capped at 255 and then that many bytes. The return value is
     * the number of bytes written, prefix and terminator included.
     */
    static int writeLengthPrefixedString(String value, int maxLength, ByteWriter writer, boolean isUnicode, boolean hasNullTerminator) throws Exception {
        int totalWritten;
        int startPos = (int) writer.getStream().getPosition();
        if (value == null) {
            value = "";
        }
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
        }
        if (isUnicode) {
            byte[] data;
            writer.writeInt16((short) value.length());
            data = TextEncoding.getCharset(true).getBytes(value);
            writer.writeBytes(data);
            if (hasNullTerminator) {
                writer.writeInt16((short) 0);
            }
        } else {
            int length;
            byte[] data;
            writer.writeByte((byte) (length = Math.min(value.length(), 255)));
            data = TextEncoding.getCharset(false).getBytes(value);
            writer.writeBytesRange(data, 0, length);
            if (hasNullTerminator) {
                writer.writeByte((byte) 0);
            }
        }
        // Example: "abc" in Unicode with a terminator gives 2 + 6 + 2 = 10 bytes.
        totalWritten = (int) writer.getStream().getPosition() - startPos;
        return totalWritten;
    }

    /**
     * Mirrors readFixedString and always fills exactly bufferSize bytes: a 2-byte count, 2 bytes
     * per copied char and zero padding. Example: bufferSize 64 allows 31 chars, and "hello" writes
     * 2 + 10 + 52 padding bytes.
     */
    static void writeFixedString(String value, ByteWriter writer, int bufferSize) throws Exception {
        int maxChars = bufferSize / 2 - 1;
        int bytesToCopy = Math.min(value.length(), maxChars);
        writer.writeInt16((short) bytesToCopy);
        byte[] strData = TextEncoding.getCharset(true).getBytes(value);
        writer.writeBytesRange(strData, 0, bytesToCopy << 1);
        byte[] remainder = new byte[bufferSize - (bytesToCopy << 1) - 2];
        writer.writeBytes(remainder);
    }

    /**
     * The buffer is sized by getUnicodeSize and the method returns that size, so callers can add
     * it to their own byte counts.
     */
    static int writeStringBytes(String value, ByteWriter writer) throws Exception {
        byte[] buffer = new byte[TextEncoding.getUnicodeSize(value)];
        TextEncoding.getCharset(true).encode(value, 0, value.length(), buffer, 0);
        writer.writeBytes(buffer);
        return buffer.length;
    }

    /**
     * The 32-bit prefix equals the byte count that writeStringBytes then emits, which
     * readStringWithLength reads back.
     */
    static void writeStringWithLength(String value, ByteWriter writer) throws Exception {
        writer.writeInt32(TextEncoding.getUnicodeSize(value));
        writeStringBytes(value, writer);
    }

    /**
     * The optional 16-bit prefix is length+1 so that it counts the trailing zero byte, matching
     * readCodePageString, which reads length-1 data bytes and then the terminator.
     */
    static void writeAnsiString(ByteWriter writer, String value, int codePage, boolean writeLength) throws Exception {
        if (writeLength) {
            writer.writeShortValue((short) (value.length() + 1));
        }
        byte[] data = Encoding.forCodePage(codePage).getBytes(value);
        writer.writeBytes(data);
        writer.writeByte((byte) 0);
    }

    /**
     * Reads the node table from the document's data range; a zero-size range reads nothing. Each
     * record holds an id, parent id and index, then a 16-bit flag mask. Every node is registered
     * in nodeMap, even when its mask is zero.
     */
    static void readShapeProperties(BinaryDocument doc, BinaryReader reader, NodeMap nodeMap) throws Exception {
        DataRange range;
        if ((range = doc.content.dataRange).size == 0) {
            return;
        }
        reader.getStream().seek(range.offset);
        short recordCount = reader.readInt16();
        for (int i = 0; i < recordCount; i++) {
            ElementNode node;
            int id = reader.readInt32();
            node = new ElementNode(id);
            node.setParentId(reader.readInt32());
            node.setIndex(reader.readInt32());
            short flags;
            // A nonzero mask is followed by a 16-bit payload size, which is read and skipped. The
            // payload fields must be read in bit order 1, 2, 4 … 256 because writeShapeProperties
            // appends them in that order.
            if ((flags = reader.readInt16()) != 0) {
                reader.readInt16();
                reader.getStream().getPosition();
                if ((flags & 1) != 0) {
                    node.getStyle().setAttribute(1592, reader.readInt32());
                }
                if ((flags & 2) != 0) {
                    node.getStyle().setAttribute(1593, reader.readInt32());
                }
                if ((flags & 4) != 0) {
                    node.getStyle().setAttribute(1594, reader.readInt32());
                }
                if ((flags & 8) != 0) {
                    node.getStyle().setAttribute(1595, reader.readInt32());
                }
                if ((flags & 16) != 0) {
                    node.getStyle().setAttribute(1360, ShapeUtils.readBorderStyleWithSpacing(reader, null));
                }
                if ((flags & 32) != 0) {
                    node.getStyle().setAttribute(1380, ShapeUtils.readBorderStyleWithSpacing(reader, null));
                }
                if ((flags & 64) != 0) {
                    node.getStyle().setAttribute(1350, ShapeUtils.readBorderStyleWithSpacing(reader, null));
                }
                if ((flags & 128) != 0) {
                    node.getStyle().setAttribute(1370, ShapeUtils.readBorderStyleWithSpacing(reader, null));
                }
                if ((flags & 256) != 0) {
                    node.setType(reader.readInt16());
                }
                // A stored type of 8 is replaced by 0 after reading.
                if (node.getType() == 8) {
                    node.setType(0);
                }
                reader.getStream().getPosition();
            }
            nodeMap.register(node);
        }
    }

    /**
     * Writes the block that readShapeProperties reads and records its offset before writing and
     * its size afterwards in the document's data range. An empty map writes nothing and leaves the
     * range untouched.
     */
    static void writeShapeProperties(BinaryDocument doc, ByteWriter writer, NodeMap nodeMap) throws Exception {
        if (nodeMap.getCount() == 0) {
            return;
        }
        doc.content.dataRange.offset = (int) writer.getStream().getPosition();
        writer.writeInt16((short) nodeMap.getCount());
        for (int i = 0; i < nodeMap.getCount(); i++) {
            ElementNode node = nodeMap.getAt(i);
            writer.writeInt32(node.getId());
            writer.writeInt32(node.getParentId());
            writer.writeInt32(node.getIndex());
            // The properties go to a separate buffer because their total length must be written
            // before them and the mask is known only after every attribute is checked.
            ByteWriter propertyWriter = new ByteWriter(new ByteSource());
            ParagraphFormat style = node.getStyle();
            // Java evaluates these calls left to right, so the bytes land in bit order. Example:
            // with only 1593 and 1360 present the mask is 2|16 = 18, and the buffer holds the int
            // followed by the border value.
            int flags = (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1592) ? 1 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1593) ? 2 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1594) ? 4 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1595) ? 8 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1360) ? 16 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1380) ? 32 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1350) ? 64 : 0)
                    | (ShapeUtils.writeOptionalProperty(propertyWriter, style, 1370) ? 128 : 0);
            // A type of 0 is not stored; any other type is appended last under bit 256.
            if (node.getType() != 0) {
                propertyWriter.writeShortValue((short) node.getType());
                flags |= 256;
            }
            writer.writeInt16((short) flags);
            // A zero mask is written alone, with no size and no payload, just as the reader
            // expects.
            if (flags != 0) {
                writer.writeInt16((short) (int) propertyWriter.getStream().getLength());
                writer.writeBytes(((ByteSource) propertyWriter.getStream()).toArray());
            }
        }
        doc.content.dataRange.size = (int) (writer.getStream().getPosition() - doc.content.dataRange.offset);
    }

    /**
     * Returns whether a value was appended. BorderAttribute values are serialized by
     * writeBorderStyleReversed, and any other value must be an Integer.
     */
    private static boolean writeOptionalProperty(ByteWriter writer, ParagraphFormat style, int id) throws Exception {
        Object value;
        if ((value = style.getAttribute(id)) == null) {
            return false;
        }
        if (value instanceof BorderAttribute) {
            writeBorderStyleReversed((BorderAttribute) value, writer, true);
        } else {
            writer.writeInt32((Integer) value);
        }
        return true;
    }

    /**
     * Runs only for documents with a supported original load format. The table gets a copy of the
     * layout's column widths under 5107. Each row is then loaded into the layout, its span state
     * is reset, its first column is corrected when it differs, and each cell receives its span
     * from the layout in order.
     */
    static void applySectionColumns(Table table) {
        if (!ShapeUtils.hasSupportedLoadFormat(table)) {
            return;
        }
        TableGridLayout layout;
        layout = new TableGridLayout(table);
        ColumnWidthsAttr columnWidths;
        columnWidths = new ColumnWidthsAttr(layout.copyColumnWidths());
        table.getAttributes().setAttribute(5107, columnWidths);
        for (TableRow row : table.getRows()) {
            layout.loadRow(row);
            row.getRowAttributes().clearSpanState();
            if (layout.getFirstColumn() != row.getRowAttributes().getFirstColumn()) {
                row.getRowAttributes().getFirstColumn();
                row.getRowAttributes().setAttribute(5104, layout.getFirstColumn());
            }
            for (TableCell2 cell : row.getShading()) {
                int span;
                // nextCellSpan must be called exactly once per cell, in cell order, so that the
                // spans line up with the cells.
                if ((span = layout.nextCellSpan()) == 0) {
                    cell.getCellAttrs().getWidth();
                }
                cell.getCellAttrs().setColumnSpan(span);
            }
            int gridFlags = layout.getGridFlags();
            int trailingColumns = layout.getTrailingColumns();
            AttributeMap rowAttributes = row.getRowAttributes();
            // When grid flags are positive, the trailing-column value is stored as at least 1,
            // e.g. 0 becomes 1. Otherwise both values are cleared, but only where they are
            // currently nonzero.
            if (gridFlags > 0) {
                rowAttributes.setAttribute(5105, Math.max(1, trailingColumns));
                rowAttributes.getCellSpanCount();
                rowAttributes.setCellSpanCount(gridFlags);
            } else {
                if (rowAttributes.getTrailingColumns() != 0) {
                    rowAttributes.setAttribute(5105, 0);
                }
                if (rowAttributes.getCellSpanCount() != 0) {
                    rowAttributes.setCellSpanCount(0);
                }
            }
        }
    }

    /**
     * Returns false when the node's owner container does not adapt to Document2. Only load formats
     * 10, 11, 12 and 30 return true.
     */
    static boolean hasSupportedLoadFormat(Node4 node) {
        Document2 document;
        if ((document = Adapters.adaptTo(node.getOwnerContainer(), Document2.class)) == null) {
            return false;
        }
        switch (document.getOriginalLoadFormat()) {
            case 10:
            case 11:
            case 12:
            case 30:
                return true;
            default:
                return false;
        }
    }

    /**
     * A null expression returns null. The path is normalized, compiled on every call and evaluated
     * against a wrapper of the context node, and the first matching node is unwrapped. Compile or
     * evaluation errors are rethrown unchecked as IllegalStateException.
     */
    static Node4 selectNodeByXPath(Node4 contextNode, String xpath) {
        if (xpath == null) {
            return null;
        }
        try {
            String normalized = XPathText.normalizeXPath(xpath);
            XPath path = XPathProvider.getFactory().newXPath();
            NodeRef nodeCell = (NodeRef) path.compile(normalized).evaluate(new NodeWrapper(contextNode), XPathConstants.NODE);
            if (nodeCell != null) {
                return (Node4) nodeCell.get();
            }
            return null;
        } catch (XPathExpressionException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // Reuses a wrapper already cached for the node, else creates one bound to the cache.
    static NodeRef wrapNode(Node4 node, Map cache) {
        // A null node gives null rather than a wrapper.
        if (node == null) {
            return null;
        }
        if (cache.containsKey(node)) {
            return (NodeRef) cache.get(node);
        }
        return new NodeWrapper(node, cache);
    }

    /**
     * Nothing is written when the background shape has no visible fill. The color comes from the
     * shape's direct attribute 385, else from the fill's fore color, with the red, green and blue
     * components formatted and joined in that order.
     */
    static void writeBackground(DocxExporter exp) throws Exception {
        DrawingShape background;
        if (!DrawingShape.hasVisibleFill(background = exp.getCulture().document.getBackgroundShape())) {
            return;
        }
        WordmlWriter writer = exp.getCurrentWriter();
        writer.startElement("w:background");
        Brush2 color;
        if ((color = (Brush2) background.getDirectShapeAttr(385)) == null) {
            color = background.getFillFormat().getForeColor();
        }
        writer.writeAttributeString("w:color", StringHelper.format("{0}{1}{2}", NumberFormatter.formatComponent(color.getRed()), NumberFormatter.formatComponent(color.getGreen()), NumberFormatter.formatComponent(color.getBlue())));
        // When compliance is 2 and a fallback shape exists, the main shape goes in mc:Choice and
        // the fallback in mc:Fallback; otherwise only the main shape is written.
        if (background.getFallbackShape() != null && exp.getCompliance() == 2) {
            WordmlWriter alternateWriter = exp.getCurrentWriter();
            alternateWriter.startElement("mc:AlternateContent");
            alternateWriter.startElement("mc:Choice");
            alternateWriter.writeAttribute("Requires", DocxExporter.requiresNamespace(background));
            writeBackgroundShape(background, exp);
            alternateWriter.endElement("mc:Choice");
            alternateWriter.startElement("mc:Fallback");
            writeBackgroundShape(background.getFallbackShape(), exp);
            alternateWriter.endElement("mc:Fallback");
            alternateWriter.endElement("mc:AlternateContent");
        } else {
            writeBackgroundShape(background, exp);
        }
        // Closes w:background, which must wrap the color attribute and the shape content.
        writer.endElement();
    }

    /**
     * Markup language 1 takes the writeShape path followed by one endElement; any other value is
     * written through the two VML helpers in order.
     */
    private static void writeBackgroundShape(ShapeBase shape, DocxExporter exp) throws Exception {
        WordmlWriter writer = exp.getCurrentWriter();
        if (shape.getMarkupLanguage() == 1) {
            ShapeUtils.writeShape(shape, true, writer, exp);
            writer.endElement();
            return;
        }
        ChartXmlHelper.writeVmlShape(shape, exp);
        ChartXmlHelper.writeVmlBody(shape, exp);
    }

    /**
     * Handles a range start: without an id nothing happens. The id-to-name entry stored here is
     * what removeFieldShape looks up later. The column range is stored with an exclusive end, so
     * colFirst 1 and colLast 3 give columns 1 to 4.
     */
    static void addFieldShape(AbstractNodeWriter nodeWriter) {
        WmlElementReader reader = nodeWriter.getSettings();
        CommentAttributes attributes;
        if (!(attributes = new CommentAttributes(reader)).hasId()) {
            return;
        }
        nodeWriter.getFirstPageText().set(attributes.getId(), attributes.getName());
        AttributeNode node;
        (node = new AttributeNode(nodeWriter.getStyles(), attributes.getName())).depth = attributes.getDisplacedByCustomXml();
        if (attributes.getColFirst() >= 0 && attributes.getColLast() >= 0) {
            node.setFirstColumn(attributes.getColFirst());
            node.setLastColumn(attributes.getColLast() + 1);
        }
        nodeWriter.insertNode(node);
    }

    /**
     * Handles a range end: an id with no stored name is ignored. Removing the entry after
     * inserting the node means a repeated end with the same id adds nothing.
     */
    static void removeFieldShape(AbstractNodeWriter nodeWriter) {
        WmlElementReader reader = nodeWriter.getSettings();
        CommentAttributes attributes;
        if (!(attributes = new CommentAttributes(reader)).hasId()) {
            return;
        }
        String name;
        if ((name = (String) nodeWriter.getFirstPageText().get(attributes.getId())) != null) {
            NamedNode2 node;
            (node = new NamedNode2(nodeWriter.getStyles(), name)).depth = attributes.getDisplacedByCustomXml();
            nodeWriter.insertNode(node);
            nodeWriter.getFirstPageText().remove(attributes.getId());
        }
    }

    /**
     * Writes the /docProps/custom.xml part only when hasCustomProperties accepts the collection.
     * Each writable property becomes a property element with a fixed fmtid, a pid, its name, its
     * link target and one typed vt value. Types 0 to 4 map to bool, filetime, r8, i4 and lpwstr,
     * and any other type throws.
     */
    static void writeCustomProperties(DocxPackageWriter packageWriter) throws Exception {
        Document2 document;
        if (!ShapeUtils.hasCustomProperties((document = packageWriter.getDocumentModel()).getCustomProperties())) {
            return;
        }
        WordmlWriter writer;
        (writer = packageWriter.addPart("/docProps/custom.xml", "application/vnd.openxmlformats-officedocument.custom-properties+xml", packageWriter.getCorePropsWriter().getWriterStream())).writeCustomPropertiesRoot();
        // Pids start at 2 and advance only for written properties. Example: with three properties
        // of which the second is not writable, the others get pids 2 and 3.
        int propertyId = 2;
        Iterator iterator = document.getCustomProperties().iterator();
        while (iterator.hasNext()) {
            DocumentProperty property = (DocumentProperty) iterator.next();
            if (!ShapeUtils.isWritableProperty(property)) {
                continue;
            }
            writer.startElement("property");
            writer.writeAttributeString("fmtid", "{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
            writer.writeAttributeString("pid", NumberFormatter.formatInt(propertyId));
            writer.writeAttributeString("name", property.getName());
            writer.writeAttribute("linkTarget", property.getLinkTarget());
            OoxmlWriter valueWriter = writer;
            switch (property.getType()) {
                case 0:
                    valueWriter.startElement("vt:bool");
                    valueWriter.writeString(property.toBool() ? "true" : "false");
                    valueWriter.endElement();
                    break;
                case 1:
                    valueWriter.startElement("vt:filetime");
                    valueWriter.writeString(NumberFormatter.formatFileTime(property.getFileTime()));
                    valueWriter.endElement();
                    break;
                case 2:
                    valueWriter.startElement("vt:r8");
                    valueWriter.writeString(NumberFormatter.formatDouble(property.toDouble()));
                    valueWriter.endElement();
                    break;
                case 3:
                    valueWriter.startElement("vt:i4");
                    valueWriter.writeString(NumberFormatter.formatInt(property.toInt()));
                    valueWriter.endElement();
                    break;
                case 4:
                    valueWriter.startElement("vt:lpwstr");
                    valueWriter.writeText((String) property.getValue());
                    valueWriter.endElement();
                    break;
                default:
                    throw new IllegalStateException("Unexpected property type.");
            }
            // Closes the property element after its typed value child.
            writer.endElement();
            propertyId++;
        }
        // Ends the part after every property has been written.
        writer.endDocument();
    }

}
