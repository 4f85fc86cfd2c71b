/*
 * Reads group, canvas and shape-tree elements into ShapeNode trees. The two entry points check the
 * current tag and return null for tags they do not handle; otherwise readShapeTree creates the
 * node, passes it to beginShape, walks the child elements by their position in SHAPE_ELEMENT_NAMES
 * and finishes with endNode(17). Child shapes, pictures, content parts and nested groups go to
 * their own readers, while properties, backgrounds and transforms are stored on the node's shape,
 * several only for particular shape kinds.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class GroupShapeReader2 extends ShapeTagMapper {
    private XmlReader2 xmlReader;

    /**
     * Positions matter: the switches in readShapeTree match on these indices, and 19 to 25 are
     * used only inside the bg and whole loops.
     */
    private static final ElementNameTable SHAPE_ELEMENT_NAMES = new ElementNameTable(
            "grpSpPr", "sp", "cxnSp", "wsp", "grpSp",
            "wgp", "pic", "txSp", "nvGrpSpPr", "cNvPr",
            "cNvFrPr", "cNvGrpSpPr", "bg", "whole", "graphicFrame",
            "contentPart", "xfrm", "graphic", "extLst", "ln",
            "blipFill", "gradFill", "grpFill", "noFill",
            "pattFill", "solidFill");

    private GroupShapeReader2(XmlReader2 xmlReader) {
        this.xmlReader = xmlReader;
    }


    /**
     * Accepts only lockedCanvas and wpc; any other tag gives null.
     */
    static ShapeNode readLockedCanvas(XmlReader2 reader) throws Exception {
        String name = reader.getSettings().getLocalName();

        if (!"lockedCanvas".equals(name) && !"wpc".equals(name))
            return null;

        return readShapeTree(reader, name);
    }

    /**
     * Accepts grpSp, wgp and spTree and gives null otherwise; when the built shape reports kind 9,
     * strict alignment is switched on after the whole tree has been read.
     */
    static ShapeNode readGroupShape(XmlReader2 reader) throws Exception {
        String name = reader.getSettings().getLocalName();

        if (!"grpSp".equals(name) && !"wgp".equals(name) && !"spTree".equals(name))
            return null;

        ShapeNode result = readShapeTree(reader, name);

        if (result.getShape().getKind() == 9) {
            reader.getFieldFactory().setStrictAlignment(true);
        }

        return result;
    }

    // Creates the shape's text body holder on first use.
    private static void ensureFillProperties(AbstractShape shape) {
        boolean isCanvas = shape.getKind() == 12;
        if (shape.getTextBody2() == null)
            shape.setTextBody(isCanvas ? new EffectVariant1() : new EffectVariant2());
    }

    private static ShapeNode readShapeTree(XmlReader2 xmlReader, String localName) throws Exception {
        ShapeNode node = new ShapeNode(xmlReader.getStyles(), (byte) 0);
        // Kinds 10 and 5 get a Canvas and all others a GroupShape; later branches test the shape's
        // kind to decide which children they accept.
        int kind = mapShapeTagName(localName);
        boolean isCanvas = kind == 10 || kind == 5;
        xmlReader.beginShape(node);
        node.setShape(isCanvas ? new Canvas(kind) : new GroupShape(kind));

        GroupShapeReader2 reader = new GroupShapeReader2(xmlReader);
        String endName = xmlReader.getSettings().getLocalName();
        int shapeKind = node.getShape().getKind();

        while (xmlReader.getSettings().isAtElement(endName)) {
            int nameIdx = SHAPE_ELEMENT_NAMES.indexOfName(xmlReader.getSettings().getLocalName());
            switch (nameIdx) {
                case 0:
                    // The cast assumes both Canvas and GroupShape extend ShapeElementBase.
                    ElementTextReader.read(xmlReader, (ShapeElementBase) node.getShape());
                    break;
                case 1:
                case 2:
                case 3: {
                    // sp, cxnSp and wsp are read as separate shapes and registered with the reader
                    // rather than attached to this node here.
                    ShapeDefinition shape = ShapeTextReader.read(xmlReader);
                    xmlReader.registerShape(shape);
                    break;
                }
                case 4:
                case 5:
                    readGroupShape(xmlReader);
                    break;
                case 6:
                    PictureReader.read(xmlReader);
                    break;
                case 7: {
                    // txSp text is stored only when the shape is a GroupShape; on a Canvas the
                    // element is skipped.
                    if (node.getShape() instanceof GroupShape) {
                        GroupShape gs = (GroupShape) node.getShape();
                        gs.setOutline(TextBodyReader.readTextBody(xmlReader));
                    } else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                }
                case 9: {
                    AbstractShape shape = node.getShape();
                    // cNvPr, cNvFrPr and cNvGrpSpPr each set the holder's text body in turn, so
                    // when several appear the one read last is what the holder keeps.
                    ensureFillProperties(shape);
                    shape.getTextBody2().setTextBody(ElementTextReader.readText(xmlReader));
                    break;
                }
                case 10:
                case 11: {
                    AbstractShape shape = node.getShape();
                    ensureFillProperties(shape);
                    shape.getTextBody2().setTextBody(ElementTextReader.readRuns(xmlReader));
                    break;
                }
                case 8: {
                    // Unlike ensureFillProperties, this always creates EffectVariant2, whatever
                    // the kind.
                    if (node.getShape().getTextBody2() == null)
                        node.getShape().setTextBody(new EffectVariant2());
                    ElementTextReader.read(node.getShape().getTextBody2(), xmlReader);
                    break;
                }
                case 12:
                    // The background is read only for kind 10; each fill tag inside bg replaces
                    // the previous one, so the last fill wins and the canvas fill is set to null
                    // when bg holds none.
                    if (shapeKind == 10) {
                        Canvas canvas = (Canvas) node.getShape();
                        FillBase fill = null;
                        while (xmlReader.getSettings().isAtElement("bg")) {
                            switch (SHAPE_ELEMENT_NAMES.indexOfName(xmlReader.getSettings().getLocalName())) {
                                case 21:
                                case 20:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                    fill = DrawingFillReader.readFill(xmlReader);
                                    break;
                                default:
                                    skipUnknownTag(xmlReader.getSettings());
                                    break;
                            }
                        }
                        canvas.setFill(fill);
                    } else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                case 13:
                    // Same pattern for whole: only ln children are read, the last one wins, and
                    // null is stored when there is none.
                    if (shapeKind == 10) {
                        Canvas canvas = (Canvas) node.getShape();
                        OoxmlEffect effect = null;
                        while (xmlReader.getSettings().isAtElement("whole")) {
                            switch (SHAPE_ELEMENT_NAMES.indexOfName(xmlReader.getSettings().getLocalName())) {
                                case 19:
                                    effect = ShapeEffectReader.read(xmlReader);
                                    break;
                                default:
                                    skipUnknownTag(xmlReader.getSettings());
                                    break;
                            }
                        }
                        canvas.setEffect(effect);
                    } else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                case 14:
                    readShapeTree(xmlReader, xmlReader.getSettings().getLocalName());
                    break;
                case 15:
                    ContentPartReader.readContentPart(xmlReader);
                    break;
                case 17:
                    // graphic, extLst and xfrm are handled only for kind 12 and skipped for every
                    // other kind.
                    if (shapeKind == 12)
                        GraphicDataParser.parse(xmlReader);
                    else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                case 18:
                    if (shapeKind == 12) {
                        GroupShape gs = (GroupShape) node.getShape();
                        gs.setExtLst(ExtLstReader.readExtLst(xmlReader));
                    } else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                case 16:
                    if (shapeKind == 12) {
                        node.getShape().setGeometry(
                                XfrmReader.parseTxXfrm(xmlReader.getSettings(), xmlReader.getFieldFactory()));
                    } else
                        skipUnknownTag(xmlReader.getSettings());
                    break;
                default:
                    skipUnknownTag(xmlReader.getSettings());
                    break;
            }
        }
        // Runs once the loop has left the element.
        xmlReader.endNode(17);
        return node;
    }
}
