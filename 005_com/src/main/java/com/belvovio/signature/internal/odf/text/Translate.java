/*
 * Holds an x and a y offset and maps them to the tx and ty attributes of an XML element. readXml
 * records the element name, lets readValues parse the attributes, then skips every child element
 * until the matching end tag. writeXml emits each non-zero offset multiplied by 1000 and rounded.
 * readValues divides plain lengths by 1000, so translateX = 1.5 is written as 1500.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.model.impl.utils.NameTable;
import com.belvovio.signature.internal.core.engine.model.impl.utils.TypeHelper;
import com.belvovio.signature.internal.core.engine.model.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.model.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlWriter;

public class Translate extends ElementBase {

    /**
     * Both offsets start at 0 through initAttributes, and 0 is also the value writeXml omits.
     */
    private float translateX;
    private float translateY;

    public Translate(XmlReader reader) {
        readFrom(reader);
    }

    public Translate() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        this.translateX = 0;
        this.translateY = 0;
    }

    @Override
    protected void initElements() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String localName, XmlWriter writer, String sNs) {
        writer.writeStartElement(localName, sNs, null);
        // Negative offsets are written as well: translateY = -0.5 gives -500 for ty, while exactly
        // 0 writes no attribute at all.
        if (translateX != 0) {
            writer.writeAttributeString("tx", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(translateX * 1000), 14)));
        }

        if (translateY != 0) {
            writer.writeAttributeString("ty", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(translateY * 1000), 14)));
        }

        writer.writeEndElement();
    }

    /**
     * Index 0 is tx and index 1 is ty, matching the case labels in readValues. Changing the order
     * would swap the axes.
     */
    private static final NameTable attributeKeys = new NameTable("tx", "ty");

    @Override
    protected void readXml(XmlReader reader) {
        // Recorded before readValues walks the attributes, so the loop can stop at this element's
        // own end tag.
        String outerName = reader.getName();
        readValues(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader is already on the next node, so the flag lets the loop test that
        // node without going through hasNext first.
        boolean readContent = false;
        while (readContent || reader.hasNext()) {
            readContent = false;
            // node type 1: element
            if (reader.getNodeType() == 1) {
                // Only a default branch exists, so each child element is skipped and none of them
                // sets a field.
                switch (attributeKeys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        readContent = true;
                        break;
                }
            // node type 15: end element
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), outerName)) {
                break;
            }
        }
    }

    /**
     * Tries each attribute's local name first and then the name from resolveQualifiedName. The
     * xmlns declaration is passed over.
     */
    private void readValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean isAttrProcessed = true;

            switch (attributeKeys.indexOf(reader.getLocalName())) {
                case 0:
                    // A trailing '%' makes the value without that sign go to parsePercent,
                    // unscaled. Otherwise parseLength's result is divided by 1000. An empty value
                    // makes charAt throw StringIndexOutOfBoundsException.
                    translateX = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                case 1:
                    translateY = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                default:
                    isAttrProcessed = false;
                    break;
            }

            if (!isAttrProcessed) {
                // No default case here, so an attribute that matches under neither name leaves
                // both offsets unchanged.
                switch (attributeKeys.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        translateX = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                    case 1:
                        translateY = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                }
            }
        }

        // Puts the reader back on the element so that readXml's isEmptyElement check and child
        // walk start from there.
        reader.moveToElement();
    }
}
