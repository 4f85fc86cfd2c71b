package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;

/**
 * Effect element with an "amt" amount attribute in percent (default 100).
 * The attribute is read either as a percentage ("50%") or in thousandths of a percent.
 */
public class PercentEffectElement extends ElementBase {
    /**
     * Initializes a new instance of the {@code PercentEffectElement} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public PercentEffectElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code PercentEffectElement} class.
     */
    public PercentEffectElement() {
        this.resetState();
    }

    /**
     * Sets the members to a default state.
     */
    @Override
    protected void initDefaults() {
        // 100 is the default and is never written, so an absent amt reads back as 100.
        amount = 100F;
    }

    /**
     * Creates the delegates; this element has none.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredFields() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Stored in percent and written in thousandths. For example, 12.3456 becomes 12345.6,
        // rounded half to even to 12346, and reads back as 12.346.
        if (amount != 100F) {
            writer.writeAttributeString("amt", XmlConvert.toString(TypeHelper.castToInt32(MathUtils.roundToEven(amount * 1000), 14)));
        }
        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(): the reader already stands on the next node, so no read() is needed.
        boolean isAssigned = false;
        {
            XmlReader flattenReader = xmlReader;
            while (true) {
                boolean wasSkipped = isAssigned;
                isAssigned = true;
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            case 1:

                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    default:
                                        flattenReader.skip();
                                        isAssigned = true;
                                        break;
                                }
                                break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Reads attributes of the {@code ElementBase} object from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    private void readAttributes(XmlReader xmlReader) {
        boolean isAssigned;
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not properties and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            isAssigned = true;
            // The literal attribute name is tried first, then the name from resolveQualifiedName
            // against the same table.
            switch (NAMES.indexOf(xmlReader.getName())) {
                case 0:

                    // A trailing '%' marks a plain percentage parsed as a double, so "50%" gives
                    // 50. Anything else is an integer in thousandths, so "50000" gives 50 and "1"
                    // gives 0.001.
                    amount = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;

                    break;
                default:
                    isAssigned = false;
                    break;
            }
            if (isAssigned) {
                continue;
            }
            switch (NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 0:

                    amount = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0F;

                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element so readXml can test isEmptyElement and read on.
        xmlReader.moveToElement();
    }

    /**
     * amt is index 0, the only case in readAttributes. Child elements never match and are skipped.
     */
    private static final NameTable NAMES = new NameTable("amt");
    private float amount;
    /**
     * Gets or sets amount.
     *
     * @return The amount.
     */
    public final float getAmount() {
        return amount;
    }

    public final void setAmount(float value) {
        amount = value;
    }
}
