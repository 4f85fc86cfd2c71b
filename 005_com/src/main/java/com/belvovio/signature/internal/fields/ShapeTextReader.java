/*
 * Reads one shape element from the document reader into a registered DrawingShape. The static read
 * method makes a fresh reader per call, and readShape uses the element's index in KNOWN_TAGS to
 * pick the handler: sp, wsp and cxnSp are parsed, while any other element returns null without
 * being consumed. The sp handler reads the element's attributes, then walks its children while the
 * reader stays inside the element, sending each known child to a helper reader and skipping the
 * rest. Any exception during parsing is reported through the settings, and the partly built node
 * is closed and removed from the tree.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ShapeTextReader extends ShapeTagMapper
{
    /**
     * Order matters: each position is the index tested in the switch statements below, so
     * inserting or reordering names shifts every case number.
     */
    private static final ElementNameTable KNOWN_TAGS = new ElementNameTable(
      "sp", "wsp", "cxnSp", "spPr", "style", "txbx", "linkedTxbx",             
      "txSp", "txBody", "bodyPr", "txXfrm", "nvSpPr", "nvCxnSpPr",
      "cNvPr", "cNvSpPr", "cNvCnPr", "txbxContent");
    
    private DrawingShape currentShape;
    private AbstractDocumentReader xmlReader;
        
    private ShapeTextReader(AbstractDocumentReader docxReader)
    {
        xmlReader = docxReader;
    }
    
    static DrawingShape read(AbstractDocumentReader docxReader)
    {
        return new ShapeTextReader(docxReader).readShape();
    }
    
    private DrawingShape readShape()
    {
        try
        {
            // The dispatch keys on positions 0 to 2 of the table; any other index, including names
            // not in the table, goes to the default branch.
            switch (KNOWN_TAGS.indexOf(xmlReader.getSettings().getLocalName()))
            {
                case 0: // sp
                case 1: // wsp
                case 2: // cxnSp
                    return readShape_sp();
                default:
                    return null;
            }
        }
        catch (Exception error)
        {
            // Parsing failures do not propagate: the error message is reported as a warning-style
            // event and the shape is dropped.
            xmlReader.getSettings().emitError(16777216, 2,
                StringHelper.format("Shape is ignored due to: {0}", error.getMessage()));

            // The node is captured before endNode so that the node removed is the one that was
            // open when parsing failed.
            CompositeNode currentNode = xmlReader.getCurrentNode();
            xmlReader.endNode(18);
            currentNode.remove();

            return null;
        }
    }
    
    private DrawingShape readShape_sp()
    {
        // Holds the opening element's name, which isWithin uses as the loop boundary, so nested
        // children with other names do not end the loop.
        String depth = xmlReader.getSettings().getLocalName();
        currentShape = new DrawingShape(xmlReader.getOwnerContainer(), (byte) 0);
        // The shape is registered before its children are read, so it is already known to the
        // reader while its content is parsed.
        xmlReader.registerShape(currentShape);

        DmlShapeNode node = new DmlShapeNode(mapShapeTagName(depth));
        currentShape.setNode(node);

        if (node.getKind() == 8)
        {
            xmlReader.getFieldFactory().setFlag(true);
        }
        // A missing normalEastAsianFlow attribute counts as false.
        node.setRightToLeft(xmlReader.getSettings().readBoolean("normalEastAsianFlow", false));
        node.setModel(EnumParser2.parse(xmlReader.getSettings().readString("modelId", "")));

        // Moves past the start element so the loop below begins with the first child.
        xmlReader.getSettings().advance();
        while (xmlReader.getSettings().isWithin(depth))
        {
            switch (KNOWN_TAGS.indexOf(xmlReader.getSettings().getLocalName()))
            {
                case 3: ElementTextReader.read(xmlReader, node); break;
                case 4:
                {
                    WmlElementReader elementReader = xmlReader.getSettings();
                    node.setStyles(StyleReader.readStyles(elementReader, xmlReader.getFieldFactory()));
                    break;

                }
                // A missing id attribute gives a textbox id of 0; inside the textbox only
                // txbxContent is handled and every other child is skipped.
                case 5: // textbox
                {
                    currentShape.setTextboxId(xmlReader.getSettings().readInt("id", 0));
                    while (xmlReader.getSettings().isWithin("txbx"))
                    {
                        switch (KNOWN_TAGS.indexOf(xmlReader.getSettings().getLocalName()))
                        {
                            case 16:
                                DocumentServices.getPartFactory();
                                xmlReader.withCurrentNode(xmlReader.getCurrentNode());
                                break;
                            default: skipUnknownTag(xmlReader.getSettings()); break;
                        }
                    }
                    break;
                }
                case 6:
                    // A missing id or seq attribute gives 0.
                    currentShape.setId(xmlReader.getSettings().readInt("id", 0));
                    currentShape.setSeq(xmlReader.getSettings().readInt("seq", 0));
                    break;
                case 7: node.setTextBody(TextBodyReader.readTextBody(xmlReader)); break;
                // txBody, bodyPr and txXfrm can come in any order; whichever comes first creates
                // the geometry, and the others reuse it.
                case 8:
                    if (node.getGeometry2() == null)
                    {
                        node.setGeometry(new DmlGeometry());
                    }
                    TextBodyReader.readInto(xmlReader, node.getGeometry2().getTextBody(), "txBody");
                    break;
                case 9:
                    if (node.getGeometry2() == null)
                    {
                        node.setGeometry(new DmlGeometry());
                    }
                    // The body properties are read into the paragraph properties of the geometry's
                    // text body, which the earlier lines ensure exists.
                    ParagraphProperties buf = node.getGeometry2().getTextBody().getParagraphProps();
                    TextBodyReader.readInto(xmlReader, buf, xmlReader.getFieldFactory());
                    break;
                case 10:
                    if (node.getGeometry2() == null)
                    {
                        node.setGeometry(new DmlGeometry());
                    }
                    DmlGeometry geometry = node.getGeometry2();
                    WmlElementReader elementReader = xmlReader.getSettings();
                    geometry.setTextRectangle(XfrmReader.parseTxXfrm(elementReader, xmlReader.getFieldFactory()));
                    break;
                case 11:
                    // Only the first of these property tags decides the holder's class; later tags
                    // add to it. For example, if nvSpPr arrives first, an EffectVariant4 is
                    // created, and a later cNvPr adds into it.
                    if (node.getTextBody2() == null)
                    {
                        node.setChartElementHolder(new EffectVariant4());
                    }
                    ElementTextReader.read(node.getTextBody2(), xmlReader);
                    break;
                case 12:
                    if (node.getTextBody2() == null)
                    {
                        node.setChartElementHolder(new EffectVariant0());
                    }
                    ElementTextReader.read(node.getTextBody2(), xmlReader);
                    break;
                case 13:
                    if (node.getTextBody2() == null)
                    {
                        // cNvPr picks the holder by node kind when no holder exists yet: kind 1
                        // gets EffectVariant0, and every other kind gets EffectVariant4.
                        if (node.getKind() == 1)
                        {
                            node.setChartElementHolder(new EffectVariant0());
                        }
                        else
                        {
                            node.setChartElementHolder(new EffectVariant4());
                        }
                    }
                    node.getTextBody2().add(ElementTextReader.readInlineText(xmlReader));
                    break;
                case 14:
                    if (node.getTextBody2() == null)
                    {
                        node.setChartElementHolder(new EffectVariant4());
                    }
                    node.getTextBody2().add(ElementTextReader.readBlockText(xmlReader));
                    break;
                case 15:
                    if (node.getTextBody2() == null)
                    {
                        node.setChartElementHolder(new EffectVariant0());
                    }
                    node.getTextBody2().add(ElementTextReader.readBlockText(xmlReader));
                    break;
                default:
                    skipUnknownTag(xmlReader.getSettings());
                    break;
            }
        }

        // Closes the shape element after its children are read; the shape is returned even if some
        // children were skipped.
        xmlReader.endNode(18);
        return currentShape;
    }
}
