/*
 * Classifies document nodes by integer type, walks siblings and parents to find leaves, ancestors
 * and insertion points, and derives a rotation angle from an enclosing shape, paragraph or cell.
 * It also writes cell properties, paragraph properties, built-in and custom document properties,
 * frames and line-break settings through OoxmlWriter or XmlElementWriter. Each writer opens
 * elements, writes children and closes them, so callers must pass a writer positioned where the
 * element belongs. Revision-tracked cell and paragraph properties are written twice: once from a
 * copy with revisions cleared, then as the current values inside a change element.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except the writers
 * and nodes passed in.
 */
class ShapeUtils implements ContentWriter {

    /**
     * Returns true for a fixed set of node types. For type 28 it returns true only when the node,
     * cast to StructuredDocumentTag, reports level 1. Every other type gives false.
     */
    static boolean isBlockNode(Node node) {
        switch (node.getNodeType()) {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 31:
            case 32:
            case 33:
            case 34:
                return true;
            case 28:
                // A type-28 node counts as block only at level 1; at any other level it gives
                // false, the same as unlisted types.
                return ((StructuredDocumentTag) node).getLevel() == 1;
            default:
                return false;
        }
    }

    /**
     * True only for types 17 and 18, both of which are also in the block set of isBlockNode.
     */
    static boolean isMarkerNode(Node node) {
        switch (node.getNodeType()) {
            case 17:
            case 18:
                return true;
            default:
                return false;
        }
    }

    /**
     * Type 0 and the two composite types, 27 and 28, are excluded; any other value, negatives
     * included, counts as content.
     */
    static boolean isContentType(int nodeType) {
        return nodeType != 0 && !isCompositeType(nodeType);
    }

    static boolean isCompositeType(int nodeType) {
        return nodeType == 28 || nodeType == 27;
    }

    /**
     * A null node gives false rather than an exception.
     */
    static boolean isCompositeNode(Node obj) {
        return (obj != null) && isCompositeType(obj.getNodeType());
    }

    /**
     * Scans forward from node through its following siblings. A composite node is searched
     * recursively from its first child, and a non-composite node is the answer. An empty composite
     * yields null, so the scan moves on to the next sibling. Example: siblings [empty composite,
     * composite holding X, Y] return X. A null start or no leaf at all gives null.
     */
    static Node findFirstLeaf(Node node) {
        Node current = node;
        Node result = null;

        while (current != null && result == null) {
            if (isCompositeNode(current))
                result = findFirstLeaf(((CompositeNode) current).getFirstChild());
            else
                result = current;
            current = current.getNextSibling();
        }

        return result;
    }

    /**
     * Mirror of findFirstLeaf: scans backward through preceding siblings, descends composites from
     * their last child, and returns the last non-composite node found, or null.
     */
    static Node findLastLeaf(Node node) {
        Node current = node;
        Node result = null;

        while (current != null && result == null) {
            if (isCompositeNode(current))
                result = findLastLeaf(((CompositeNode) current).getLastChild());
            else
                result = current;
            current = current.getPreviousSibling();
        }

        return result;
    }

    /**
     * Counts the node itself plus every ancestor. A parentless node gives 1, a null node gives 0,
     * and a grandchild of a root gives 3.
     */
    static int countAncestors(Node node) {
        int count = 0;

        while (node != null) {
            node = node.getParentNode();
            count++;
        }

        return count;
    }

    /**
     * Climbs delta parents. A delta of zero or less returns node unchanged, and running out of
     * parents early returns null rather than the topmost node.
     */
    static Node ascendLevels(Node node, int delta) {
        while (delta > 0 && node != null) {
            node = node.getParentNode();
            delta--;
        }

        return node;
    }

    /**
     * Compares by reference the type-0 ancestors found for each node; both arguments must be
     * non-null.
     */
    static boolean haveSameRoot(Node nodeA, Node nodeB) {
        return nodeA.findAncestorOfType(0) == nodeB.findAncestorOfType(0);
    }

    /**
     * Returns a rotation in degrees. An enclosing type-18 node decides alone, through
     * TextBoxBounds. Otherwise a paragraph ancestor is required, and its text direction is used
     * when its attributes have custom formatting; if not, the enclosing cell's orientation is
     * used. Orientation 1 gives 90, 3 gives 270, and anything else gives 0.
     */
    static float getShapeRotation(Node node) {
        int orientation = 0;
        TextBoxContainer shape = (TextBoxContainer) (node.getAncestorByType(18));
        if (shape != null)
            return TextBoxBounds.rotationOf(shape);

        Paragraph ancestor = (Paragraph) (node.getAncestorByType(8));
        if ((ancestor == null)) {
            return 0;
        }
        orientation = ancestor.getParaAttrs().getTextDirection();
        // Without custom paragraph formatting, the cell's orientation replaces the paragraph's
        // direction. For example, such a paragraph in a cell with orientation 3 yields 270.
        // Outside any cell the result is 0, even if the paragraph direction was 1.
        if (!ParagraphFormatChecker.hasCustomFormatting(ancestor.getParaAttrs())) {
            Cell cell = (Cell) (node.getAncestorByType(7));
            if ((cell == null)) {
                return 0;
            }
            orientation = cell.getCellAttrs().getOrientation();
        }
        switch (orientation) {
            case 1:
                return 90;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Walks the nodes after node in the order given by getNextNodeWithin, bounded by node's owner
     * container, and returns the first one whose type matches. Node itself is never tested; null
     * means no match.
     */
    static Node findChildOfType(Node node, int nodeType) {
        Node childNode = node.getNextNodeWithin(node.getOwnerContainer());

        while (childNode != null) {
            if (childNode.getNodeType() == nodeType)
                return childNode;

            childNode = childNode.getNextNodeWithin(node.getOwnerContainer());
        }

        return null;
    }

    /**
     * Climbs from sourceNode until the current node's parent accepts newChild, then inserts
     * newChild just before that node. The result is that newChild lands before sourceNode,
     * possibly as a sibling of one of its ancestors.
     */
    static void insertIntoParent(Node newChild, Node sourceNode) {
        Node parentNode = sourceNode;
        // Some node types cannot be inserted into some. This loop guarantees new parent can contain the new node
        while ((parentNode.getParentNode() != null) && !parentNode.getParentNode().canContain(newChild))
            parentNode = parentNode.getParentNode();
        // Reached when the climb hits a node without a parent, meaning no ancestor accepts
        // newChild; the tree is left unchanged.
        if (parentNode.getParentNode() == null) {
            throw new IllegalStateException("Parent cannot be null.");
        }

        parentNode.getParentNode().insertBefore(newChild, parentNode);
    }

    /**
     * Writes a w:tcPr element for the cell attributes; null or empty attributes write nothing at
     * all.
     */
    static void writeTableCellProperties(CellAttributes cellAttributes, ElementContext context) throws Exception {
        if ((cellAttributes == null))
            return;

        if (cellAttributes.getCount() == 0)
            return;

        RevisionAwareNode patchedCellAttributes = cellAttributes;
        OoxmlWriter writer = context.getDocumentInfo();
        writer.startElement("w:tcPr");
        // With revisions, the element first holds the values from before the tracked change, taken
        // from a deep copy with revisions cleared so the live attributes stay untouched. It then
        // holds a w:tcPrChange with the current values.
        if (patchedCellAttributes.getRevisionSet() != null) {
            RevisionAwareNode originalRuns = (RevisionAwareNode) patchedCellAttributes.deepCopy();
            originalRuns.clearRevisions();
            writeCellPropertyValues(originalRuns, context);
            // The start marker is preferred; the end marker is used only when there is no start
            // marker.
            TypedAttribute fillinAttributes = (patchedCellAttributes.getStartMarker() != null) ? patchedCellAttributes.getStartMarker() : patchedCellAttributes.getEndMarker();
            if ((fillinAttributes != null))
                writer.writeParagraphTail(fillinAttributes, context.getSize());

            writer.writeRunText(patchedCellAttributes.getRevisionSet(), "w:tcPrChange", context.getSize());
            // The nested w:tcPr inside the change element is opened only in upper-case mode and is
            // closed under the same test below, so the two checks must stay matched.
            if (context.isUpperCase())
                writer.startElement("w:tcPr");

            writeCellPropertyValues(patchedCellAttributes, context);
            if ((fillinAttributes != null))
                writer.writeParagraphTail(fillinAttributes, context.getSize());

            if (context.isUpperCase())
                writer.endElement();

            writer.writeBody();
        } else {
            // Without revisions the marker, if any, is written before the values rather than after
            // them.
            TypedAttribute fillinAttributes = (patchedCellAttributes.getStartMarker() != null) ? patchedCellAttributes.getStartMarker() : patchedCellAttributes.getEndMarker();
            if ((fillinAttributes != null))
                writer.writeParagraphTail(fillinAttributes, context.getSize());

            writeCellPropertyValues(patchedCellAttributes, context);
        }

        // Closes the w:tcPr opened at the start, on both branches.
        writer.endElement();
    }

    /**
     * One pass copies each known key's value into a local; unknown keys are ignored, and a
     * repeated key keeps its last value. The elements are then written in a fixed order that does
     * not depend on the order in which keys are stored.
     */
    private static void writeCellPropertyValues(PropertySet propertySet, ElementContext context) throws Exception {
        boolean upperCase = context.isUpperCase();
        // Start/end names replace left/right only in upper-case mode with compliance 2; any other
        // combination keeps left and right.
        boolean useStartEnd = ((upperCase) && context.getCompliance() == 2);
        OoxmlWriter writer = context.getDocumentInfo();
        PreferredWidth width = null;
        String hMerge = null;
        String vMerge = null;
        BorderAttribute borderTop = null;
        BorderAttribute borderLeft = null;
        BorderAttribute borderBottom = null;
        BorderAttribute borderRight = null;
        BorderAttribute borderTL2BR = null;
        BorderAttribute borderTR2BL = null;
        BorderAttribute borderHorizontal = null;
        BorderAttribute borderVertical = null;
        RunAttributes extraAttrs = null;
        Boolean noWrap = null;
        PreferredWidth marginTop = null;
        PreferredWidth marginLeft = null;
        PreferredWidth marginBottom = null;
        PreferredWidth marginRight = null;
        String textDirection = null;
        Boolean fitText = null;
        String vAlign = null;
        Boolean hideMark = null;
        Integer colSpan = null;

        for (int i = 0; i < propertySet.getCount(); i++) {
            int key = propertySet.getKey(i);

            Object val = propertySet.getValue(i);

            switch (key) {
                case 3020:
                    width = (PreferredWidth) val;
                    break;
                case 3030:
                    vMerge = LayoutValueMapper.formatPageNumberType((Integer) val);
                    break;
                case 3040:
                    hMerge = LayoutValueMapper.formatPageNumberType((Integer) val);
                    break;
                case 3050:
                    textDirection = EnumParser.formatValue(((Integer) val).intValue(), upperCase, context.getCompliance());
                    break;
                case 3060:
                    vAlign = LayoutValueMapper.formatVerticalAlignment((Integer) val);
                    break;
                case 3070:
                    marginTop = PreferredWidth.fromPointsRaw((Integer) val);
                    break;
                case 3080:
                    marginBottom = PreferredWidth.fromPointsRaw((Integer) val);
                    break;
                case 3090:
                    marginLeft = PreferredWidth.fromPointsRaw((Integer) val);
                    break;
                case 3100:
                    marginRight = PreferredWidth.fromPointsRaw((Integer) val);
                    break;
                case 3110:
                    borderTop = (BorderAttribute) val;
                    break;
                case 3120:
                    borderLeft = (BorderAttribute) val;
                    break;
                case 3130:
                    borderBottom = (BorderAttribute) val;
                    break;
                case 3140:
                    borderRight = (BorderAttribute) val;
                    break;
                case 3150:
                    borderTL2BR = (BorderAttribute) val;
                    break;
                case 3160:
                    borderTR2BL = (BorderAttribute) val;
                    break;
                case 3200:
                    borderHorizontal = (BorderAttribute) val;
                    break;
                case 3210:
                    borderVertical = (BorderAttribute) val;
                    break;
                case 3170:
                    extraAttrs = (RunAttributes) val;
                    break;
                case 3180:
                    // The stored flag is inverted, so a stored false writes w:noWrap as true.
                    noWrap = !((Boolean) val).booleanValue();
                    break;
                case 3190:
                    fitText = (Boolean) val;
                    break;
                // Only a true value is kept, so a stored false leaves hideMark null, just as if
                // the key were absent.
                case 3220: {
                    boolean boolValue = ((Boolean) val).booleanValue();
                    if (boolValue)
                        hideMark = Boolean.valueOf(true);
                    break;
                }
                case 3900:
                    colSpan = (Integer) val;
                    break;
            }
        }

        writer.writeMeasureOf("w:tcW", width, useStartEnd);
        // Grid span is written only for spans above 1 on a cell that is not a restart. Example:
        // colSpan 3 with hMerge "restart" writes no w:gridSpan, while colSpan 3 with hMerge null
        // writes 3.
        if (!"restart".equals(hMerge) && colSpan != null && colSpan.intValue() > 1)
            writer.writeValue("w:gridSpan", colSpan);

        // Upper-case mode selects the camel-case element name and otherwise the all-lower-case
        // one; the same rule applies to the vertical merge below.
        String hMergeName = upperCase ? "w:hMerge" : "w:hmerge";
        // A continuing merge is written as an empty element; any other value, including "restart"
        // or null, goes through writeStringElement.
        if ("continue".equals(hMerge)) {
            writer.writeEmptyElement(hMergeName);
        } else {
            writer.writeStringElement(hMergeName, hMerge);
        }

        String vMergeName = upperCase ? "w:vMerge" : "w:vmerge";
        if ("continue".equals(vMerge)) {
            writer.writeEmptyElement(vMergeName);
        } else {
            writer.writeStringElement(vMergeName, vMerge);
        }

        // Element names and values are passed in pairs; borders that stayed null are passed as
        // null alongside their names.
        writer.writeChildElements("w:tcBorders",
                "w:top", borderTop,
                (useStartEnd ? "w:start" : "w:left"), borderLeft,
                "w:bottom", borderBottom,
                (useStartEnd ? "w:end" : "w:right"), borderRight,
                "w:insideH", borderHorizontal,
                "w:insideV", borderVertical,
                "w:tl2br", borderTL2BR,
                "w:tr2bl", borderTR2BL);

        writer.writeExtras(extraAttrs);
        writer.writeValue("w:noWrap", noWrap);
        writer.writeMargins("w:tcMar", marginTop, marginLeft, marginBottom, marginRight, useStartEnd);
        // The text direction element is named w:textDirection in upper-case mode and w:textFlow
        // otherwise.
        writer.writeStringElement(upperCase ? "w:textDirection" : "w:textFlow", textDirection);
        writer.writeValue("w:tcFitText", fitText);
        writer.writeStringElement("w:vAlign", vAlign);
        writer.writeValue("w:hideMark", hideMark);
    }

    /**
     * Writes o:DocumentProperties from the built-in properties. Then, only if at least one custom
     * property passes isWritableProperty, it writes o:CustomDocumentProperties with one element
     * per passing property. escapeDoubleHyphens affects string values only.
     */
    static void writeDocumentProperties(Document document, com.belvovio.signature.internal.pdf.XmlElementWriter xml, boolean escapeDoubleHyphens) throws Exception {
        BuiltInDocumentProperties builtIns = document.getBuiltInProperties();
        xml.startElement("o:DocumentProperties");
        writeStringProperty(xml, "o:Title", builtIns.getTitle(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Subject", builtIns.getSubject(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Author", builtIns.getAuthor(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Keywords", builtIns.getKeywords(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Description", builtIns.getComments(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:LastAuthor", builtIns.getLastSavedBy(), escapeDoubleHyphens);
        xml.writeNumberElement("o:Revision", builtIns.getRevisionNumber());
        xml.writeNumberElement("o:TotalTime", builtIns.getTotalEditingTime());
        xml.writeDateElement("o:LastPrinted", builtIns.getLastPrintedValue());
        xml.writeDateElement("o:Created", builtIns.getCreateTimeValue());
        xml.writeDateElement("o:LastSaved", builtIns.getLastSavedTimeValue());
        xml.writeNumberElement("o:Pages", builtIns.getPages());
        xml.writeNumberElement("o:Words", builtIns.getWords());
        xml.writeNumberElement("o:Characters", builtIns.getCharacters());
        writeStringProperty(xml, "o:Category", builtIns.getCategory(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Manager", builtIns.getManager(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:Company", builtIns.getCompany(), escapeDoubleHyphens);
        writeStringProperty(xml, "o:HyperlinkBase", builtIns.getHyperlinkBase(), escapeDoubleHyphens);
        // Bytes is written only when positive; the other counts are written whatever their value.
        if (builtIns.getBytes() > 0)
            xml.writeNumberElement("o:Bytes", builtIns.getBytes());

        xml.writeNumberElement("o:Lines", builtIns.getLines());
        xml.writeNumberElement("o:Paragraphs", builtIns.getParagraphs());
        xml.writeNumberElement("o:CharactersWithSpaces", builtIns.getCharactersWithSpaces());
        xml.writeStringElement("o:Version", ValueConverter.formatMajorMinor(builtIns.getVersion()));
        xml.endElement();

        CopyableNode customProps = document.getCustomProperties();
        // Checked first so that no empty o:CustomDocumentProperties element is written when every
        // custom property would be skipped.
        if (hasWritableProperties(customProps)) {
            xml.startElement("o:CustomDocumentProperties");

            for (DocumentProperty customProp : (Iterable<DocumentProperty>) customProps) {
                if (!isWritableProperty(customProp))
                    continue;
                String customPropName = customProp.getName();
                StringBuilder vmlName = new StringBuilder();
                vmlName.append("o:");

                // Characters not allowed in the element name are written as _x<hex>_
                for (int i = 0; i < customPropName.length(); i++) {
                    char nameChar = customPropName.charAt(i);
                    // Letters, digits, underscore and hyphen are kept as they are; every other
                    // character, such as a space or a dot, is replaced.
                    boolean isValid = Character.isLetterOrDigit(nameChar) || nameChar == '_' || nameChar == '-';

                    if (isValid)
                        vmlName.append(nameChar);
                    else {
                        com.belvovio.signature.internal.pdf.Adapters.appendString(vmlName, "_x");
                        com.belvovio.signature.internal.pdf.Adapters.appendString(vmlName, com.belvovio.signature.internal.pdf.NumberFormatter.toHexDigits(nameChar));
                        vmlName.append('_');
                    }
                }

                xml.startElement(vmlName.toString());
                // isWritableProperty admits only types 0 to 4, and the loop skips all others, so
                // the default throw is not reached from here.
                switch (customProp.getType()) {
                    case 0:
                        xml.writeAttribute("dt:dt", "boolean");
                        // A boolean is written as "1" or "0", not as true or false.
                        xml.writeString(customProp.toBool() ? "1" : "0");
                        break;
                    case 1:
                        xml.writeAttribute("dt:dt", "dateTime.tz");
                        xml.writeString(com.belvovio.signature.internal.pdf.NumberFormatter.formatDateTimeZone(customProp.getDateValue()));
                        break;
                    case 2:
                        xml.writeAttribute("dt:dt", "float");
                        xml.writeString(com.belvovio.signature.internal.pdf.NumberFormatter.formatDouble(customProp.toDouble()));
                        break;
                    // Type 3 is also tagged float, but its text comes from toString rather than
                    // formatDouble.
                    case 3:
                        xml.writeAttribute("dt:dt", "float");
                        xml.writeString(customProp.toString());
                        break;
                    case 4:
                        xml.writeAttribute("dt:dt", "string");
                        // The link attribute is added only when the link target has text. The
                        // value itself goes through the hyphen rule, unlike the other typed
                        // values.
                        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(customProp.getLinkTarget()))
                            xml.writeAttribute("link", customProp.getLinkTarget());

                        xml.writeString(sanitizeDashes(customProp.toString(), escapeDoubleHyphens));
                        break;
                    default:
                        throw new IllegalStateException("Unexpected property type.");
                }
                xml.endElement();
            }
            xml.endElement();
        }
    }

    private static void writeStringProperty(com.belvovio.signature.internal.pdf.XmlElementWriter xml, String name, String builtIn, boolean escapeDoubleHyphens) {
        xml.writeTextElement(name, sanitizeDashes(builtIn, escapeDoubleHyphens));
    }

    /**
     * Scans left to right and replaces each non-overlapping "--" with "- ". For example, "a---b"
     * becomes "a- -b" and "----" becomes "- - ". With the flag off, the string is returned
     * unchanged.
     */
    private static String sanitizeDashes(String source, boolean escapeDoubleHyphens) {
        if (escapeDoubleHyphens)
            return source.replace("--", "- ");
        else
            return source;
    }

    /**
     * Stops at the first writable property; an empty collection gives false.
     */
    static boolean hasWritableProperties(CopyableNode customProps) {
        for (DocumentProperty customProp : (Iterable<DocumentProperty>) customProps) {
            if (isWritableProperty(customProp))
                return true;
        }
        return false;
    }

    /**
     * Names beginning with "_PID_" are excluded whatever their type; otherwise only types 0 to 4
     * pass.
     */
    static boolean isWritableProperty(DocumentProperty property) {
        if (property.getName().startsWith("_PID_"))
            return false;

        switch (property.getType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes w:noLineBreaksAfter from the author field and w:noLineBreaksBefore from the company
     * field, each tagged with the given language. Either element is skipped when hasText rejects
     * its field.
     */
    static void writeNoLineBreakSettings(DocumentState rtfDocument, OoxmlWriter writer, String language) {
        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(rtfDocument.author))
            writer.writeElementWithAttributes("w:noLineBreaksAfter", "w:lang", language, "w:val", rtfDocument.author);

        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(rtfDocument.company))
            writer.writeElementWithAttributes("w:noLineBreaksBefore", "w:lang", language, "w:val", rtfDocument.company);
    }

    /**
     * Builds a ProtectedRange from attributes read through the writer's settings and inserts it;
     * nothing is inserted when the attributes have no id.
     */
    static void addProtectedRange(AbstractNodeWriter nodeWriter) {
        WmlElementReader settings = nodeWriter.getSettings();
        CommentAttributes attrs = new CommentAttributes(settings);
        if (!attrs.hasId())
            return;

        ProtectedRange range = new ProtectedRange(nodeWriter.getStyles(), attrs.getId(), attrs.getSingleUser(), attrs.getEditorGroup());
        // The column span is set only when both columns are non-negative, and the stored last
        // column is one past the value read. For example, columns 2 and 4 become first 2 and last
        // 5.
        if (attrs.getColFirst() >= 0 && attrs.getColLast() >= 0) {
            range.setFirstColumn(attrs.getColFirst());
            range.setLastColumn(attrs.getColLast() + 1);
        }

        nodeWriter.insertNode(range);
    }

    /**
     * Like addProtectedRange, but inserts an IdentifiedNode that carries only the id.
     */
    static void addIdentifiedNode(AbstractNodeWriter nodeWriter) {
        WmlElementReader settings = nodeWriter.getSettings();
        CommentAttributes attrs = new CommentAttributes(settings);
        if (!attrs.hasId())
            return;

        nodeWriter.insertNode(new IdentifiedNode(nodeWriter.getStyles(), attrs.getId()));
    }

    /**
     * Nothing is written when there are no frames or the frame model has no child frames;
     * otherwise the root is written as the top level.
     */
    static void writeFrames(Document document, OoxmlWriter writer, boolean makeRelations, String documentName) {
        if ((document.getFrames() == null) || (document.getFrames().getChildFrames().getCount() == 0))
            return;

        writeFrame(writer, document.getFrames(), makeRelations, true, documentName);
    }

    /**
     * Recursive: writes this frame as w:frameset or w:frame, then each child frame inside it with
     * topLevel false, then closes the element. Only the top level writes the split bar, and only
     * nested frames write a size.
     */
    private static void writeFrame(OoxmlWriter out, FrameModel frame, boolean relations, boolean topLevel, String documentName) {
        out.startElement(frame.isFrameset() ? "w:frameset" : "w:frame");
        if (topLevel) {
            out.startElement("w:framesetSplitbar");
            out.writeIntElementIfChanged("w:w", frame.getSplitbarWidth(), 0);
            out.writeEnumElement("w:color", frame.getSplitbarColor());
            String splitbarType = EnumParser.formatSplitbarType(frame.getSplitbarType());
            if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(splitbarType))
                out.writeBoolElementOrEmpty(com.belvovio.signature.internal.pdf.StringHelper.format("w:{0}", splitbarType), true);

            out.endElement();
        } else {
            // Size unit 2 appends "%", unit 3 appends "*", and other units add nothing after the
            // value.
            String suffix = "";
            if (frame.getSizeUnit() == 2)
                suffix = "%";
            else if (frame.getSizeUnit() == 3)
                suffix = "*";

            String size = com.belvovio.signature.internal.pdf.StringHelper.format("{0}{1}", frame.getSizeValue(), suffix);
            // "1*" is skipped, so a value of 1 with unit 3 produces no w:sz element.
            if (!"1*".equals(size))
                out.writeStringElement("w:sz", size);
        }

        if (frame.isFrameset()) {
            out.writeStringElement("w:frameLayout", EnumParser.formatFrameLayout(frame.getLayoutValue()));
        } else {
            out.writeIntElementIfPositive("w:MarH", frame.getMarginHorizontal());
            out.writeIntElementIfPositive("w:MarV", frame.getMarginVertical());
            out.writeStringElement("w:name", frame.getName());
            if (frame.getFileName() != null) {
                // With relations on, the file name is stored as a relationship of documentName and
                // referenced by r:id, and the cast requires the writer to be a WordmlWriter. With
                // relations off, the file name is written as text.
                if (relations) {
                    String id = ((WordmlWriter) out).getSource().getRelations().addRelationship(documentName, frame.getFileName(), true);
                    out.startElement("w:sourceFileName");
                    out.writeAttribute("r:id", id);
                    out.endElement();
                } else
                    out.writeStringElement("w:sourceFileName", frame.getFileName());
            }

            // Scroll type 0 writes nothing, 1 writes "on", and any other value writes "off".
            if (frame.getScrollType() != 0)
                out.writeStringElement("w:scrollbar", (frame.getScrollType() == 1) ? "on" : "off");
        }

        out.writeEmptyElementIfTrue("w:noResizeAllowed", frame.getNoResize());
        out.writeEmptyElementIfTrue("w:linkedToFile", frame.isLinkedToFile());
        out.writeStringElement("w:title", frame.getTitle());
        // Children are written after this frame's own properties and before it is closed, so they
        // nest inside it.
        Iterator iterator = frame.getChildFrames().iterator();
        while (iterator.hasNext()) {
            writeFrame(out, (FrameModel) iterator.next(), relations, false, documentName);
        }

        out.endElement();
    }

    /**
     * Closes the element only when writeParagraphPropertiesBlock reports that one was left open.
     */
    static void writeParagraphPropertiesElement(ParagraphFormat paraAttrs, ElementContext context) throws Exception {
        if (writeParagraphPropertiesBlock(paraAttrs, context))
            context.getDocumentInfo().endElement();
    }

    /**
     * Returns true when an element is left open that the caller must close; null or empty
     * attributes write nothing and return false.
     */
    static boolean writeParagraphPropertiesBlock(ParagraphFormat paraAttrs, ElementContext context) throws Exception {
        if ((paraAttrs == null) || paraAttrs.getCount() == 0)
            return false;

        OoxmlWriter writer = context.getDocumentInfo();
        // With revisions, opens w:pPr and writes the pre-change values from a deep copy with
        // revisions cleared. It then writes a w:pPrChange holding a nested w:pPr with the current
        // values. The outer w:pPr stays open, and true is returned so the caller closes it.
        if (paraAttrs.getRevisionSet() != null) {
            writer.startElement("w:pPr");
            RevisionAwareNode originalParagraphAttrs = (RevisionAwareNode) paraAttrs.deepCopy();
            originalParagraphAttrs.clearRevisions();
            writeParagraphProperties(originalParagraphAttrs, false, context, false);
            writer.writeRunText(paraAttrs.getRevisionSet(), "w:pPrChange", context.getSize());
            writer.startElement("w:pPr");
            writeParagraphProperties(paraAttrs, false, context, true);
            writer.endElement("w:pPr");
            writer.writeBody();
            return true;
        } else
            return writeParagraphProperties(paraAttrs, true, context, false);
    }
}
