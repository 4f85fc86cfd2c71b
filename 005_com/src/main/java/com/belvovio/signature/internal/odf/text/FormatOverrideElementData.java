/*
 * Models an element with an unsigned idx attribute and two optional children, spPr and extLst.
 * readXml reads idx through readAttributes, then builds a ShapeProperties2 or an
 * ExtensionListElementData for each matching child, skipping the rest. writeXml writes idx on
 * every call and each child only when present, spPr before extLst. Shape properties can also be
 * supplied through the delegates made in initDelegates, which route to createShapeProperties,
 * which refuses a second instance, and to setShapeProperties, which replaces the current one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;

public class FormatOverrideElementData extends ElementBase {
    /**
     * Holds an unsigned 32-bit value in a long so values above Integer.MAX_VALUE stay positive;
     * initDefaults does not set it, so it is 0 unless idx is read.
     */
    private long index;

    /**
     * Null until an spPr child is read or a delegate supplies one; when reading, a later spPr
     * child replaces an earlier one.
     */
    private ShapeProperties2 shapeProperties;

    /**
     * Null until an extLst child is read; writeXml leaves that child out while it stays null.
     */
    private ExtensionListElementData extensionList;

    private ShapeProperties2.ShapePropertiesFactory addShapePropertiesDelegate;

    private ShapeProperties2.ShapePropertiesSetter setShapePropertiesDelegate;

    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;

    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Local names are used, so cx:spPr and spPr both match index 0 and extLst matches
                // 1; idx sits at index 2 but falls to default here, since it is handled only as an
                // attribute.
                switch (NAMES.indexOf(reader.getLocalName())) {
                    // <cx:spPr> 0
                    case 0:
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    // <cx:extLst> 1
                    case 1:
                        extensionList = new ExtensionListElementData(reader);
                        break;
                    default:
                        reader.skip();
                        flag = true;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean flag = false;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            flag = false;
            // Attributes share NAMES with the child elements, so idx is case 2 here rather than 0.
            switch (NAMES.indexOf(reader.getAttributeLocalName())) {
                // idx 2
                case 2:
                    // The mask keeps only the low 32 bits and clears any sign extension; for
                    // example, if the parse yields the 32 bits 0xFFFFFFFF, index becomes
                    // 4294967295 rather than -1.
                    index = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xffffffffL;

                    break;
                default:
                    flag = true;
            }
            if (flag) {
                switch (NAMES.indexOf(resolveQualifiedName(reader))) {
                    // idx 2
                    case 2:
                        index = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xffffffffL;

                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public FormatOverrideElementData(XmlReader reader) {
        load(reader);

    }

    public FormatOverrideElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Both shape-properties delegates call back into this object, so they act on the same
        // shapeProperties field that readXml and writeXml use.
        addShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return createShapeProperties();
            }
        };
        setShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void set(ShapeProperties2 value) {
                setShapeProperties(value);
            }
        };
        // The two extLst delegates only override getDelegateId and do not touch extensionList.
        addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddExtLstInternal()";
            }
        };
        setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);
        // idx is written on every call, as 0 when no attribute was read.
        xmlWriter.writeAttributeString("idx", XmlConvert.toUnsignedString(index));
        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", xmlWriter, "spPr");
        }
        if (extensionList != null) {
            extensionList.writeXml("cx", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Creates and stores a new ShapeProperties2 and returns it, so the caller fills the same
     * object that writeXml later emits; throws BaseException when one is already present, whether
     * it came from reading, from this method or from setShapeProperties.
     */
    private ShapeProperties2 createShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    /**
     * Replaces any existing value without the check createShapeProperties makes; a null value
     * makes writeXml omit spPr.
     */
    private void setShapeProperties(ShapeProperties2 value) {
        this.shapeProperties = value;
    }

    /**
     * Positions 0 and 1 are child element names and position 2 is the idx attribute, matching the
     * case labels in readXml and readAttributes.
     */
    private static final NameTable NAMES = new NameTable("spPr", "extLst", "idx");

    /** The delegate base class. */
    public abstract static class AddFormatOverrideDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class AppendFormatOverrideDelegate extends Delegate {
    }
}
