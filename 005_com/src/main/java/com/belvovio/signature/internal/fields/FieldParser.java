/*
 * Reads the fldChar markup of a field into the writer's node tree, using the reader's element
 * stack to pair begin, separate and end markers across calls. A begin pushes a code node and a
 * separate pushes a result node. An end inserts a closing node, pops the stack into a ParsedField
 * and applies fixes chosen by field type. The fldChar element's children are then read: field data
 * is decoded from Base64, and other elements go to the subclass through handleFieldElement.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;

abstract class FieldParser
{
    /**
     * One table holds both element names and fldCharType values: indexes 0 to 2 are fldCharType,
     * dirty and fldLock, 3 to 5 are the begin, separate and end values, and 6 is fldData.
     */
    private static final ElementNameTable fieldCharTypes;
    
    final void readField(final AbstractNodeWriter writer, final RunProperties2 runattr) throws Exception
    {
        final WmlElementReader settings = writer.getSettings();
        boolean hasEnd = false;
        // Dispatches on local names until readNext returns false; index 0 reads the fldCharType
        // value, while 1 and 2 set the dirty and locked flags of the field on top of the stack.
        while (settings.readNext())
        {
            switch (FieldParser.fieldCharTypes.indexOf(settings.getLocalName()))
            {
            case 0:
            {
                switch (FieldParser.fieldCharTypes.indexOf(settings.getValue()))
                {
                case 3:
                {
                    final BinaryDataNode binaryDataNode = new BinaryDataNode(writer.getStyles(), runattr, 0);
                    writer.insertBefore(binaryDataNode);
                    writer.getSettings().getElementStack().push(binaryDataNode);
                    break;
                }
                case 4:
                {
                    // A second separate for the same field is ignored while a result node is
                    // already on top.
                    if (writer.getSettings().getElementStack().size() > 0 && writer.getSettings().getElementStack().peek() instanceof FieldResultNode)
                    {
                        break;
                    }
                    final FieldResultNode fieldResultNode = new FieldResultNode(writer.getStyles(), runattr, 0);
                    writer.insertBefore(fieldResultNode);
                    writer.getSettings().getElementStack().push(fieldResultNode);
                    break;
                }
                case 5:
                {
                    // The end marker is only noted here; the field is assembled after the loop,
                    // once every name has been read.
                    hasEnd = true;
                    break;
                }
                }
                break;
            }
            case 1:
            {
                // Dirty and lock values are dropped when no field is open.
                if (writer.getSettings().getElementStack().size() > 0)
                {
                    final AbstractField abstractField = (AbstractField)settings.getElementStack().peek();
                    abstractField.isDirty(settings.readBoolean());
                    break;
                }
                break;
            }
            case 2:
            {
                if (writer.getSettings().getElementStack().size() > 0)
                {
                    final AbstractField abstractField2 = (AbstractField)settings.getElementStack().peek();
                    abstractField2.isLocked(settings.readBoolean());
                    break;
                }
                break;
            }
            }
        }
        if (hasEnd)
        {
            // The SeparatorNode is inserted for the end marker even when no field is open; the
            // stack is then left untouched.
            final SeparatorNode separatorNode = new SeparatorNode(writer.getStyles(), runattr, 0, false);
            writer.insertBefore(separatorNode);
            if (settings.getElementStack().size() != 0)
            {
                final ParsedField field = new ParsedField();
                field.attach(separatorNode);
                // The stack holds the code node below an optional result node, so the result is
                // popped first.
                if (settings.getElementStack().peek() instanceof FieldResultNode)
                {
                    field.attach((FieldResultNode)settings.getElementStack().pop());
                }
                // With only a result node and no code node beneath it, the field is marked empty
                // and no type handling runs.
                if (settings.getElementStack().size() == 0)
                {
                    field.markEmpty();
                }
                else
                {
                    field.setCodeNode((BinaryDataNode)settings.getElementStack().pop());
                    final int computeFieldType = field.computeFieldType();
                    field.setFieldType(computeFieldType);
                    // Fields of kind 2 without a separate marker get a result node created here
                    // and linked at the current node.
                    if (field.getSeparate() == null && NodeTypes.kindOf(computeFieldType) == 2)
                    {
                        final FieldResultNode fieldResultNode2 = new FieldResultNode(writer.getStyles(), runattr, computeFieldType);
                        field.attach(fieldResultNode2);
                        writer.linkField(writer.getCurrentNode(), field.getSeparate(), field.getFieldRange());
                    }
                    field.getFieldRange().setSeparator(field.getSeparate() != null);
                    field.finish();
                    switch (field.getStartNode().getFieldType())
                    {
                        case 49:
                        {
                            FieldFixups.apply(field);
                            break;
                        }
                        case 67:
                        case 55:
                        {
                            // For types 67 and 55, unless the document preserves include-picture
                            // fields, the field is reduced to its drawing shape: the shape is
                            // found from the node after the separate node, and the rest of the
                            // field is removed.
                            if (!writer.getDocumentModel().getPreserveIncludePictureField())
                            {
                                if (field.getStartNode().getFieldType() != 67)
                                {
                                    field.getStartNode().getFieldType();
                                }
                                final Node4 nextNode = field.getSeparate().getNextSibling();
                                DrawingShape drawingShapeNode;
                                // Type 18 is used directly; after type 24 a new 1 by 1 shape with
                                // wrap type 0 is placed after the separate node; after type 9 the
                                // next type 18 sibling is used and the type 9 node is linked at
                                // the start node; after type 17 its next sibling is used. Any
                                // other type leaves the field as it is.
                                if (nextNode.getNodeType() == 18)
                                {
                                    drawingShapeNode = (DrawingShape)nextNode;
                                }
                                else if (nextNode.getNodeType() == 24)
                                {
                                    (drawingShapeNode = new DrawingShape(writer.getStyles(), 75)).setWidth(1.0);
                                    drawingShapeNode.setHeight(1.0);
                                    drawingShapeNode.setWrapType(0);
                                    writer.placeNode(field.getSeparate().getParentNode(), drawingShapeNode, field.getSeparate());
                                }
                                else if (nextNode.getNodeType() == 9)
                                {
                                    drawingShapeNode = (DrawingShape)nextNode.getNextSiblingOfType(18);
                                    writer.linkField(field.getStartNode().getParentNode(), (AttributeNode)nextNode, field.getStartNode());
                                }
                                else if (nextNode.getNodeType() == 17)
                                {
                                    drawingShapeNode = (DrawingShape)nextNode.getNextSibling();
                                }
                                else
                                {
                                    break;
                                }
                                // Shapes not behind text get wrap type 0.
                                if (!drawingShapeNode.getBehindText())
                                {
                                    drawingShapeNode.setWrapType(0);
                                }
                                // An unlinked image gets its source full name from the field, read
                                // through IncludeField2.
                                if (!drawingShapeNode.getImageData().isLink())
                                {
                                    final IncludeField2 fromField = IncludeField2.fromField(field);
                                    drawingShapeNode.getImageData().setSourceFullName(fromField.getSourceFullName());
                                }
                                // Drop the field's nodes except the shape nodes
                                Node4 nextSibling;
                                // The stop node is read before any removal, and each next sibling
                                // is read before its node is removed, so the walk goes on past
                                // removals; nodes of types 18 and 17 are kept and all others up to
                                // the range's end are removed.
                                final Node4 stopNode = field.getFieldRange().getNextSibling();
                                for (Node4 current = field.getStartNode(); current != stopNode; current = nextSibling)
                                {
                                    nextSibling = current.getNextSibling();
                                    switch (current.getNodeType())
                                    {
                                        case 18:
                                        {
                                            continue;
                                        }
                                        case 17:
                                        {
                                            continue;
                                        }
                                        default:
                                        {
                                            current.remove();
                                            continue;
                                        }
                                    }
                                }
                                break;
                            }
                            break;
                        }
                        case 70:
                        case 71:
                        case 83:
                        {
                            // Types 70, 71 and 83 become a FormField, built from the reader's
                            // current shape in field-based mode or from raw fldData bytes
                            // otherwise; when that source is missing, nothing is created.
                            final boolean fieldBased = writer.isFieldBased();
                            final WmlElementReader fieldReader = writer.getSettings();
                            final FormFieldSettings currentShape;
                            if ((currentShape = fieldReader.getCurrentShape()) == null && fieldBased)
                            {
                                break;
                            }
                            if (fieldReader.rawBytes == null && !fieldBased)
                            {
                                break;
                            }
                            // The run attributes are deep-copied so the form field gets its own
                            // store, separate from the start node's.
                            final RunProperties2 formFieldRunAttributes = (RunProperties2)field.getStartNode().getRunAttributesStore().deepCopy();
                            final FormFieldSettings formfldpr = fieldBased ? currentShape : ShapeUtils.fromRawBytes(fieldReader.rawBytes);
                            final FormField formField = new FormField(writer.getStyles(), formfldpr, formFieldRunAttributes);
                            final Node4 codeSource = field.getCodeSource();
                            writer.linkField(codeSource.getParentNode(), formField, codeSource);
                            if (currentShape != null)
                            {
                                // The current shape is popped once it has been used.
                                fieldReader.popShape();
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Reads the fldChar element's content for as long as the reader stays at that element.
        while (settings.isAtElement("fldChar"))
        {
            switch (FieldParser.fieldCharTypes.indexOf(settings.getLocalName()))
            {
            case 6:
            {
                // In field-based mode the decoded bytes go to the node on top of the stack when
                // its type is 22; otherwise they are kept in settings.rawBytes, which the
                // form-field branch reads when the field's end is processed.
                final byte[] decode = Base64.decode(settings.readString());
                if (writer.isFieldBased())
                {
                    final AbstractField abstractField3 = (AbstractField)settings.getElementStack().peek();
                    if (abstractField3.getNodeType() == 22)
                    {
                        ((BinaryDataNode)abstractField3).setBinaryData(decode);
                    }
                    break;
                }
                settings.rawBytes = decode;
                break;
            }
            default:
            {
                // Elements the subclass does not handle are skipped.
                if (this.handleFieldElement(settings.getLocalName(), writer))
                {
                    continue;
                }
                settings.skip();
                continue;
            }
            }
        }
    }
    
    /**
     * Returns true when the subclass consumed the element; false makes readField skip it.
     */
    protected abstract boolean handleFieldElement(final String localName, final AbstractNodeWriter writer);
    
    static void readFieldData(final AbstractNodeWriter abstractNodeWriter) {
        // Decodes the reader's string as Base64 into the type 22 node that selectNode finds under
        // the current node; without such a node, the string is not read.
        final BinaryDataNode binaryDataNode = (BinaryDataNode)abstractNodeWriter.getCurrentNode().selectNode(22, 0, false);
        if (binaryDataNode != null) {
            binaryDataNode.setBinaryData(Base64.decode(abstractNodeWriter.getSettings().readString()));
        }
    }
    
    static {
        fieldCharTypes = new ElementNameTable("fldCharType", "dirty", "fldLock", "begin", "separate", "end", "fldData");
    }
}
