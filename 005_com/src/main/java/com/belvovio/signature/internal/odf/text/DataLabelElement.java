/*
 * Models a data label. It has an idx id and an optional pos position, plus optional number format,
 * shape properties, text properties, visibility flags, separator text and extension list, each
 * read from one child element. readXml parses the attributes, then dispatches each child by local
 * name to its field, so a repeated child overwrites the earlier one. writeXml emits only the parts
 * that are non-null, in a fixed order, and writes pos only when it is not 0. The create methods,
 * reached through the shape and text callbacks, allow one spPr and one txPr each; the set methods
 * replace the value freely.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class DataLabelElement extends ElementBase {
    /**
     * Written as the idx attribute. It is a long so it can hold the full unsigned 32-bit range.
     */
    private long uniqueId;
    /**
     * Position code from LabelPosition2. 0 means not set, and writeXml then omits pos.
     */
    private int position;
    private NumberFormat numberFormat;
    private ShapeProperties2 shapeProperties;
    private TextBody textProperties;
    private DataLabelVisibilities visibility;
    /**
     * Separator text. Null means no separator element is written.
     */
    private String separator;
    private ExtensionListElementData extensionList;
    private NumberFormat.Writer addNumberFormatCallback;
    private NumberFormat.Reader setNumberFormatCallback;
    private ShapeProperties2.ShapePropertiesFactory addShapePropertiesCallback;
    private ShapeProperties2.ShapePropertiesSetter setShapePropertiesCallback;
    private TextBody.Creator addTextBodyCallback;
    private TextBody.Handler setTextBodyCallback;
    private DataLabelVisibilities.AddHandler addVisibilityCallback;
    private DataLabelVisibilities.SetHandler setVisibilityCallback;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListCallback;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListCallback;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The reader must stand on this label's start tag. Its local name ends the child loop, and
        // its attributes are parsed first.
        final String startElementName = xmlReader.getLocalName();
        {
            parseAttributes(xmlReader);
            // A self-closing label has no children to read, so returning here avoids consuming the
            // parent's nodes.
            if (xmlReader.isEmptyElement()) {
                return;
            }
        }
        // The loop ends at end of input or at the node of type 15 whose local name equals
        // startElementName.
        boolean localName = false;
        // After a skip the reader already stands on the next node, so it is not read again
        while ((localName && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), startElementName))) {
            localName = false;
            if (xmlReader.getNodeType() != 1) {
            }
            else {
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        {
                            // Each optional child has its own field, so a repeated numFmt, spPr,
                            // txPr, visibility or extLst replaces the one read before it.
                            numberFormat = new NumberFormat(xmlReader);
                            break;
                        }
                    case 1:
                        {
                            shapeProperties = new ShapeProperties2(xmlReader);
                            break;
                        }
                    case 2:
                        {
                            textProperties = new TextBody(xmlReader);
                            break;
                        }
                    case 3:
                        {
                            visibility = new DataLabelVisibilities(xmlReader);
                            break;
                        }
                    case 4:
                        {
                            // readString gives the separator's text. For a non-empty element, the
                            // loop then keeps reading and appends each further text chunk until
                            // the reader stands on an end node.
                            separator = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                break;
                            }
                            while (xmlReader.getNodeType() != 15) {
                                xmlReader.read();
                                String nextChunk = xmlReader.readString();
                                separator = StringUtils.concat(separator, nextChunk);
                            }
                            break;
                        }
                    case 5:
                        {
                            extensionList = new ExtensionListElementData(xmlReader);
                            break;
                        }
                    default:
                        // An unknown child is skipped with its whole subtree.
                        xmlReader.skip();
                        localName = true;
                        break;
                }
            }
        }
    }
    
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not label attributes and are ignored.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            switch (elementNames.indexOf(xmlReader.getName())) {
                case 6:
                    // The mask keeps the low 32 bits as a non-negative long, so a 32-bit result of
                    // -1 becomes 4294967295.
                    uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                case 7:
                    // LabelPosition2.parseName maps the attribute text to the int code kept in
                    // position.
                    position = LabelPosition2.parseName(xmlReader.getValue());
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                // Fall back to the namespace-resolved attribute name
                switch (elementNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 6:
                        uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 7:
                        position = LabelPosition2.parseName(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element, so readXml's isEmptyElement
        // and read act on the label itself.
        xmlReader.moveToElement();
    }

    public DataLabelElement(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public DataLabelElement() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // 0 is the value writeXml treats as unset, so a fresh label writes no pos attribute.
        position = 0;
    }

    @Override
    protected void initializeDelegates() {
        addNumberFormatCallback = new NumberFormat.Writer() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddNumFmtInternal()";
            }
        };
        setNumberFormatCallback = new NumberFormat.Reader() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }
        };
        addShapePropertiesCallback = new ShapeProperties2.ShapePropertiesFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                // Forwards to createShapeProperties, so the new object is stored in this label
                // before it is returned.
                return DataLabelElement.this.createShapeProperties();
            }
        };
        setShapePropertiesCallback = new ShapeProperties2.ShapePropertiesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                // Forwards to setShapeProperties, which replaces the current value without the
                // one-only check.
                DataLabelElement.this.setShapeProperties(value);
            }
        };
        addTextBodyCallback = new TextBody.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                // Forwards to createTextBody, which stores the new body in textProperties before
                // returning it.
                return DataLabelElement.this.createTextBody();
            }
        };
        setTextBodyCallback = new TextBody.Handler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value) {
                // Forwards to setTextBody, which replaces textProperties without the one-only
                // check.
                DataLabelElement.this.setTextBody(value);
            }
        };
        addVisibilityCallback = new DataLabelVisibilities.AddHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddVisibilityInternal()";
            }
        };
        setVisibilityCallback = new DataLabelVisibilities.SetHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)";
            }
        };
        addExtensionListCallback = new ExtensionListElementData.ExtensionListChildAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddExtLstInternal()";
            }
        };
        setExtensionListCallback = new ExtensionListElementData.ExtensionListChildSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(nsPrefix, tagName, null);
        // idx is written every time. The children follow in the order numFmt, spPr, txPr,
        // visibility, separator, extLst.
        xmlWriter.writeAttributeString("idx", XmlConvert.toString(uniqueId));
        // For example, a position of 0 gives no pos attribute, while any other code is turned back
        // into its name by LabelPosition2.formatName.
        if (position != 0) {
            xmlWriter.writeAttributeString("pos", LabelPosition2.formatName(position));
        }
        if (numberFormat != null) {
            numberFormat.writeXml("cx", xmlWriter, "numFmt");
        }
        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", xmlWriter, "spPr");
        }
        if (textProperties != null) {
            textProperties.writeXml("cx", xmlWriter, "txPr");
        }
        if (visibility != null) {
            visibility.writeXml("cx", xmlWriter, "visibility");
        }
        if (separator != null) {
            // The separator goes out as a text element under the cx prefix through the inherited
            // writeText.
            writeText("cx", xmlWriter, "separator", separator, false);
        }
        if (extensionList != null) {
            extensionList.writeXml("cx", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    private ShapeProperties2 createShapeProperties() {
        // Calling this twice throws on the second call, because the first call already set
        // shapeProperties. Use setShapeProperties to replace an existing value.
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 value) {
        // Any value is accepted, null included. Null leaves spPr out of writeXml.
        shapeProperties = value;
    }

    private TextBody createTextBody() {
        // As with spPr, a second call throws because textProperties is already set.
        if (textProperties != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }
        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextBody(TextBody value) {
        // Null is accepted and leaves txPr out of writeXml.
        textProperties = value;
    }

    public abstract static class SetHandler extends Delegate {
    }

    public abstract static class AddHandler extends Delegate {
    }

    /**
     * Indexes 0 to 5 are child element names, and 6 and 7 are the idx and pos attributes. The
     * switches in readXml and parseAttributes depend on this order.
     */
    private static final NameTable elementNames = new NameTable("numFmt", "spPr", "txPr", "visibility", "separator", "extLst", "idx", "pos");
}
