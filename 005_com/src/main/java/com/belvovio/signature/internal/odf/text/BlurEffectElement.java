package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;

/**
 * Effect element with a "rad" radius attribute (default 0).
 * The radius is stored divided by 12700 and multiplied back when written.
 */
public class BlurEffectElement extends ElementBase {
    /**
     * Initializes a new instance of the {@code BlurEffectElement} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public BlurEffectElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code BlurEffectElement} class.
     */
    public BlurEffectElement() {
        this.resetState();
    }

    /**
     * Sets the members to a default state.
     */
    @Override
    protected void initDefaults() {
        // Zero is the default and is never written, so an absent rad reads back as 0.
        radius = 0;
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
        // Written as the stored radius times 12700, rounded half to even to a whole number. For
        // example, 2.0 gives 25400, and 1.00001 gives 12700.127, which becomes 12700.
        if (radius != 0d) {
            writer.writeAttributeString("rad", XmlConvert.toString(TypeHelper.castToInt64(MathUtils.roundToEven(radius * 12700), 14)));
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
                                        // Child elements are skipped, so only the rad attribute is
                                        // kept from the input.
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
            switch (NAMES.indexOf(xmlReader.getName())) {
                case 0:

                    // Read as a whole number and divided by 12700 in double, so fractions are
                    // kept. For example, "25400" gives 2.0 and "6350" gives 0.5.
                    radius = XmlConvert.toInt64(xmlReader.getValue()) / 12700d;

                    break;
                default:
                    isAssigned = false;
                    break;
            }
            if (isAssigned) {
                continue;
            }
            // Tried only when the literal name matched nothing, using the name from
            // resolveQualifiedName.
            switch (NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 0:

                    radius = XmlConvert.toInt64(xmlReader.getValue()) / 12700d;

                    break;
                default:
                    break;
            }
        }
        xmlReader.moveToElement();
    }

    private static final NameTable NAMES = new NameTable("rad");
    private double radius;
}
