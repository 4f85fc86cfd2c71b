/*
 * Reads and writes a non-visual properties element with two child parts, drawing properties under
 * cNvPr and shape properties under cNvSpPr. readXml builds each part from the reader when its tag
 * appears and skips any other child, while initElements gives both parts empty defaults for a new
 * instance. writeXml emits both parts under the dsp prefix in that fixed order, whatever order
 * they were read in.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DrawingShapeProps extends NonVisualPropsBase {

    /**
     * Replaced when a cNvPr child is read; writeXml calls it without a null check, so it must be
     * set either by initElements or by reading.
     */
    private NonVisualDrawingProps2 drawingProps;
    private NonVisualDrawingShapeProps shapeProps;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Only local names are compared, so cNvPr under any namespace prefix reaches case
                // 0; a repeated child overwrites the one read before it.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // skipped stays false here, so the next pass calls reader.read() to move
                        // on from wherever the child's constructor left the reader.
                        drawingProps = new NonVisualDrawingProps2(reader);
                        break;
                    case 1:
                        shapeProps = new NonVisualDrawingShapeProps(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read and the reader is never moved onto one, so it stays on the element
     * for the isEmptyElement test.
     */
    private void parseAttributes(XmlReader reader) {

    }

    /**
     * Holds child element names, not attribute names; positions 0 and 1 must match the cases in
     * readXml.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "cNvPr", "cNvSpPr"
    );

    public DrawingShapeProps() {
        initialize();
    }

    /**
     * Fills the instance from the element the reader stands on; readXml uses that element's local
     * name to find its end.
     */
    public DrawingShapeProps(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
        drawingProps = new NonVisualDrawingProps2();
        shapeProps = new NonVisualDrawingShapeProps();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The child prefix is fixed to dsp and does not follow the prefix passed in for this
        // element.
        drawingProps.writeXml("dsp", writer, "cNvPr");
        shapeProps.writeXml("dsp", writer, "cNvSpPr");

        writer.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps2 getNonVisualShapeProps() {
        return drawingProps;
    }

    @Override
    public NonVisualDrawingShapeProps getNonVisualDrawingShapeProps() {
        return shapeProps;
    }
}
