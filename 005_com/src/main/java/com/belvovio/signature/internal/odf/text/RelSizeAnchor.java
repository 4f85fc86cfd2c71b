/*
 * Models an anchor given by a from point and a to point, plus at most one shape. The shape may be
 * a plain shape, a group, a graphic frame, a connector or a picture. While reading, each known
 * child is built by its class's reader constructor, and the shape is wrapped in an ElementWrapper
 * that records its tag name. Writing emits from, then to, then the shape, choosing the cast from
 * that recorded name. The delegate made in initDelegates lets outside code create an empty shape
 * through createShape, which refuses a second shape.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;

public class RelSizeAnchor extends ElementBase {
    private static final NameTable childNames = new NameTable("from", "to", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");

    public RelSizeAnchor(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        skipContent(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Indexes follow the order of childNames: 0 and 1 are the anchor points, and 2 to 6
            // are the shape kinds. A later shape child silently overwrites shape during reading,
            // whereas createShape throws instead.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    fromAnchor = new PointData(reader);
                    break;
                case 1:
                    toAnchor = new PointData(reader);
                    break;
                case 2:
                    shape = new ElementWrapper("sp", new ShapeElement3(reader));
                    break;
                case 3:
                    shape = new ElementWrapper("grpSp", new GroupShapeElement(reader));
                    break;
                case 4:
                    shape = new ElementWrapper("graphicFrame", new GraphicFrameShape(reader));
                    break;
                case 5:
                    shape = new ElementWrapper("cxnSp", new ConnectorShape3(reader));
                    break;
                case 6:
                    shape = new ElementWrapper("pic", new PictureElementData(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void skipContent(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // The delegate exposes createShape to callers outside the class through createPosition,
        // and getDelegateId returns a fixed identifier string for it.
        delegate = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_RelSizeAnchorElementData.AddShapeInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return createShape(name);
            }
        };
    }

    @Override
    protected void initElements() {
        // Empty points let writeXml call writeXml on both anchors even when the input had no from
        // or to child.
        fromAnchor = new PointData();
        toAnchor = new PointData();
    }

    public RelSizeAnchor() {
        resetState();
    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        fromAnchor.writeXml("cdr", writer, "from");
        toAnchor.writeXml("cdr", writer, "to");
        // Without a shape, only the two anchors are written. The wrapper's name decides the cast,
        // so it must match the element type stored with it; both readXml and createShape pair them
        // that way. A name outside indexes 2 to 6 writes nothing.
        if (shape != null) {
            switch (childNames.indexOf(shape.getName())) {
                case 2:
                    ((ShapeElement3) (shape.getElement()))
                            .writeXml("cdr", writer, shape.getName());
                    break;
                case 3:
                    ((GroupShapeElement) (shape.getElement()))
                            .writeXml("cdr", writer, shape.getName());
                    break;
                case 4:
                    ((GraphicFrameShape) (shape.getElement()))
                            .writeXml("cdr", writer, shape.getName());
                    break;
                case 5:
                    ((ConnectorShape3) (shape.getElement()))
                            .writeXml("cdr", writer, shape.getName());
                    break;
                case 6:
                    ((PictureElementData) (shape.getElement()))
                            .writeXml("cdr", writer, shape.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    private ElementWrapper.CreatorDelegate delegate;

    public final ElementWrapper.CreatorDelegate getDelegate() {
        return delegate;
    }

    private ElementWrapper createShape(String name) {
        // Only one shape may exist. A second call throws even when the requested name matches the
        // existing shape, and it also throws if readXml already filled the field.
        if (shape != null) {
            throw new BaseException("Shape already is initialized.");
        }
        // For example, createShape("pic") wraps a blank PictureElementData under the name pic and
        // returns it. createShape("from") finds index 0, falls to default and throws with the
        // message Wrong element: from.
        switch (childNames.indexOf(name)) {
            case 2:
                shape = new ElementWrapper("sp", new ShapeElement3());
                break;
            case 3:
                shape = new ElementWrapper("grpSp", new GroupShapeElement());
                break;
            case 4:
                shape = new ElementWrapper("graphicFrame", new GraphicFrameShape());
                break;
            case 5:
                shape = new ElementWrapper("cxnSp", new ConnectorShape3());
                break;
            case 6:
                shape = new ElementWrapper("pic", new PictureElementData());
                break;
            default:
                throw new BaseException(StringUtils
                        .concatAll("Wrong element: ", name));
        }
        // The returned wrapper is the same object now stored in shape, so callers fill the new
        // element in place.
        return shape;
    }

    private PointData fromAnchor;
    private PointData toAnchor;
    private ElementWrapper shape;

    public final PointData getFromAnchor() {
        return fromAnchor;
    }

    public final PointData getToAnchor() {
        return toAnchor;
    }

    public final ElementWrapper getShape() {
        return shape;
    }


}
