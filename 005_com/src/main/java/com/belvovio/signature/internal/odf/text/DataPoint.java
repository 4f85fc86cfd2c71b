/*
 * Reads and writes a data-point element that has an idx attribute, an optional spPr child and an
 * optional extLst child. readXml reads idx through readAttributes, then walks the children and
 * skips unknown ones. writeXml always writes idx, followed by whichever children are present, all
 * with the cx prefix. The spPr delegates create or replace the shape properties on this object,
 * while the extLst delegates supply only an identifier.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.parser.util.NameTable;

public class DataPoint extends ElementBase {
    /**
     * Unsigned 32-bit index held in a long. It stays 0 when no idx attribute is read, and 0 is
     * still written out.
     */
    private long index;
    private ShapeProperties2 shapeProperties;
    private ExtensionListElementData extLst;

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesAdder;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;
    private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;

    /**
     * Indexes 0 and 1 are child elements; index 2 is the idx attribute.
     */
    private static final NameTable dataPointNames = new NameTable("spPr", "extLst", "idx");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop below can stop at the node of type 15 that carries this local name.
        String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // a skip already moves the reader to the next node, so no read follows it
        boolean skipped = false;
        // After a skip, the reader already stands on the next node, so it is examined without
        // another read unless the skip reached end of file.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            {
                // Unknown children are skipped whole, and a repeated spPr or extLst replaces the
                // earlier one.
                switch (dataPointNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;

                    case 0:
                        shapeProperties = new ShapeProperties2(reader);
                        break;

                    case 1:
                        extLst = new ExtensionListElementData(reader);
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            {
                switch (dataPointNames.indexOf(reader.getName())) {
                    default:
                        processed = false;
                        break;

                    // The mask keeps only the low 32 bits. If the conversion yields a negative int
                    // such as -1, the stored index becomes 4294967295 rather than a negative long.
                    case 2:
                        // kept as an unsigned 32-bit value
                        index = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                }
            }

            if (!processed) {
                // fall back to the namespace-resolved name
                {
                    switch (dataPointNames.indexOf(resolveQualifiedName(reader))) {
                        case 2:
                            // Applies the same masked conversion when idx matches only by its
                            // namespace-resolved name.
                            index = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                    }
                }
            }
        }

        // Moves back to the element so readXml can test isEmptyElement on the element and not on
        // an attribute.
        reader.moveToElement();
    }

    /**
     * Builds the point from the element at the reader's position, by way of readFrom.
     */
    public DataPoint(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an empty point through resetState, with index 0 and no children.
     */
    public DataPoint() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        shapePropertiesAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return DataPoint.this.ensureShapeProperties();
            }
        };
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                DataPoint.this.setShapeProperties(value);
            }
        };
        extLstAdder = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String rootName) {
        writer.writeStartElement(prefix, rootName, null);

        // Written unconditionally, unlike the pos attribute in DataLabels, so a point read without
        // idx is written back with idx 0.
        writer.writeAttributeString("idx", XmlConvert.toString(index));

        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", writer, "spPr");
        }

        if (extLst != null) {
            extLst.writeXml("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Throws BaseException if spPr already exists, so the adder delegate can create it only once.
     * Otherwise it stores and returns a new empty instance.
     */
    private ShapeProperties2 ensureShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        this.shapeProperties = new ShapeProperties2();
        return this.shapeProperties;
    }

    /**
     * Replaces spPr without the check made by ensureShapeProperties.
     */
    private void setShapeProperties(ShapeProperties2 value) {
        this.shapeProperties = value;
    }

    public abstract static class DataPointSetter extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }

    public abstract static class DataPointAdder extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }
}
