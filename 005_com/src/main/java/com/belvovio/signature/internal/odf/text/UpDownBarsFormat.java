/*
 * Wraps one optional "spPr" child, stored as ShapeProperties2. readXml reads that child and skips
 * any others. addShapeProperties creates the child once through the shapePropertiesAdder delegate,
 * and setShapeProperties replaces it through shapePropertiesSetter. writeXml writes the child
 * under the "c" prefix when it is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class UpDownBarsFormat extends ShapeElementBase {
    /**
     * Null until read, added or set; while null, writeXml produces an element with no children.
     */
    private ShapeProperties2 shapeProperties;
    private ShapeProperties2.Factory shapePropertiesAdder;
    private ShapeProperties2.Setter shapePropertiesSetter;
    private static final com.belvovio.signature.internal.core.api.shared.xml.util.NameTable childNames = new com.belvovio.signature.internal.core.api.shared.xml.util.NameTable("spPr");

    /**
     * A repeated spPr child replaces the earlier one without error, unlike addShapeProperties,
     * which throws on a second call. Other children are skipped whole.
     */
    @Override
    protected void readXml(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        skipAttributes(reader);

        // An empty element has no end element, so the loop below, which waits for an end element
        // with this name, would otherwise run on into the nodes that follow.
        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read is needed then;
        // the loop stops at the end element (node type 15) of this element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            // node type 1 is an element start
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }


    private void skipAttributes(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {

    }

    public UpDownBarsFormat(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public UpDownBarsFormat() {
        resetState();
    }

    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initDelegates() {
        // Both delegates forward to private methods, so outside code can only create or replace
        // the child through them. getDelegateId gives each delegate a fixed identifier string.
        shapePropertiesAdder = new ShapeProperties2.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addShapeProperties();
            }
        };

        shapePropertiesSetter = new ShapeProperties2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 obj) {
                setShapeProperties(obj);
            }
        };
    }

    @Override
    protected void initElements() {

    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The child always goes out with prefix "c" and name "spPr", whatever prefix and name this
        // element was given.
        if (shapeProperties != null) {
            shapeProperties.writeXml("c", writer, "spPr");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the delegate whose create calls addShapeProperties.
     */
    public final ShapeProperties2.Factory getShapePropertiesAdder() {
        return shapePropertiesAdder;
    }

    /**
     * Stores and returns a new empty ShapeProperties2 for the caller to fill. If one was already
     * read, added or set, it throws instead and leaves the existing one unchanged.
     */
    private ShapeProperties2 addShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    /**
     * Has no one-only check: it replaces any existing child, and a null value removes it from
     * writeXml output.
     */
    private void setShapeProperties(ShapeProperties2 value) {
        shapeProperties = value;
    }

    public final ShapeProperties2 getShapeProperties() {
        return shapeProperties;
    }

    /**
     * Base and Creator are delegate types; Base adds no members, while Creator requires a create
     * method returning an UpDownBarsFormat.
     */
    public static abstract class Base extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

    }

    /**
     * Up Down Bars Format Factory
     */
    public static abstract class Creator extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

        public abstract UpDownBarsFormat create();
    }
}
