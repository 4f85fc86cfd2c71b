/*
 * Holds the attributes of one crypto-provider XML element and converts it between XML and fields.
 * readXml first calls readAttributes to fill the twelve fields named in attrIndex. It then walks
 * the element's content and skips every child element. writeXml emits the same attribute names,
 * writing the first seven every time and the last five only when they are set. The numeric fields
 * keep unsigned 32-bit values in longs. setDefaults and writeXml share 0xFFFFFFFF as the marker
 * for an absent algIdExt or cryptProviderTypeExt.
 */
package com.belvovio.signature.internal.odf.text;

public class CryptoProviderElement extends ElementBase {

    /**
     * Enum code produced by CryptoProviderType.parse and turned back into text by
     * CryptoProviderType.format; setDefaults sets it to 0.
     */
    private int cryptProviderType;

    /**
     * Parsed and formatted through HashAlgorithmType; setDefaults sets it to 0.
     */
    private int cryptAlgorithmClass;

    /**
     * Parsed and formatted through AnyTypeEnum; setDefaults sets it to 0.
     */
    private int cryptAlgorithmType;

    /**
     * Unsigned 32-bit value held in a long so that values above Integer.MAX_VALUE stay positive;
     * setDefaults leaves it alone and writeXml always writes it.
     */
    private long cryptAlgorithmSid;

    /**
     * Same unsigned 32-bit handling as cryptAlgorithmSid, and it is also always written.
     */
    private long spinCount;

    /**
     * Attribute text stored as read, with no decoding; writeXml always writes it, and hashData is
     * handled the same way.
     */
    private String saltData;

    private String hashData;

    /**
     * Optional: writeXml leaves the attribute out while this is null.
     */
    private String cryptProvider;

    /**
     * setDefaults sets 0xFFFFFFFF, which writeXml treats as absent and does not write, so an input
     * of exactly 4294967295 is also left out on output.
     */
    private long algIdExt;

    /**
     * Optional: writeXml leaves it out while null.
     */
    private String algIdExtSource;

    /**
     * Follows the same sentinel rule as algIdExt: 0xFFFFFFFF is the default and is not written.
     */
    private long cryptProviderTypeExt;

    /**
     * Optional: writeXml leaves it out while null.
     */
    private String cryptProviderTypeExtSource;
    
    /**
     * Abstract delegate type whose update receives a CryptoProviderElement.
     */
    public static abstract class CryptoProviderUpdater extends com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate {
        public abstract void update(CryptoProviderElement value);
    }

    /**
     * Delegate type that declares no members beyond those it inherits from Delegate.
     */
    public static abstract class CryptoProviderFactory extends com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate {
    }

    /**
     * Records the start tag's local name, then fills fields from the attributes. A self-closing
     * element returns at once; otherwise the method consumes content up to the matching end tag.
     * Each child element is skipped whole, so a nested element with the same local name cannot end
     * the loop early; only this element's own end tag does.
     */
    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        String end = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean repeat = false;
        // When repeat is set but the reader is at end of input, the short-circuit fails and the
        // condition falls through to read().
        while ((repeat && !xmlReader.isEof()) || xmlReader.read()) {
            repeat = false;
            // node type 1 is an element
            if (xmlReader.getNodeType() == 1) {
                // The switch has only a default branch, so the lookup result does not matter and
                // every child element is discarded.
                switch (attrIndex.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        repeat = true;
                        break;
                }
                continue;
            }
            // node type 15 is an end element
            if ((xmlReader.getNodeType() == 15) && com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), end))
                break;
        }
    }

    /**
     * Walks each attribute and dispatches on its index in attrIndex. The qualified name is tried
     * first, and the local name only when the first try finds no case, so a prefixed name can
     * still reach its field. Names not in the table change nothing.
     */
    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and carry no element
            // data.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = true;
            switch (attrIndex.indexOf(xmlReader.getName())) {
                case 0:
                    cryptProviderType = com.belvovio.signature.internal.odf.text.CryptoProviderType.parse(xmlReader.getValue());
                    break;
                case 1:
                    cryptAlgorithmClass = com.belvovio.signature.internal.odf.text.HashAlgorithmType.parse(xmlReader.getValue());
                    break;
                case 2:
                    cryptAlgorithmType = com.belvovio.signature.internal.odf.text.AnyTypeEnum.parse(xmlReader.getValue());
                    break;
                case 3:
                    // The mask keeps the low 32 bits as a non-negative long, so a 32-bit result of
                    // -1 becomes 4294967295.
                    cryptAlgorithmSid = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 4:
                    spinCount = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 5:
                    saltData = xmlReader.getValue();
                    break;
                case 6:
                    hashData = xmlReader.getValue();
                    break;
                case 7:
                    cryptProvider = xmlReader.getValue();
                    break;
                case 8:
                    algIdExt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    algIdExtSource = xmlReader.getValue();
                    break;
                case 10:
                    cryptProviderTypeExt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    cryptProviderTypeExtSource = xmlReader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            // retry with the attribute's local name
            if (!parsed) {
                // These cases mirror the first switch, so a change to one must be made in both.
                switch (attrIndex.indexOf(getAttributeLocalName(xmlReader))) {
                    case 0:
                        cryptProviderType = com.belvovio.signature.internal.odf.text.CryptoProviderType.parse(xmlReader.getValue());
                        break;
                    case 1:
                        cryptAlgorithmClass = com.belvovio.signature.internal.odf.text.HashAlgorithmType.parse(xmlReader.getValue());
                        break;
                    case 2:
                        cryptAlgorithmType = com.belvovio.signature.internal.odf.text.AnyTypeEnum.parse(xmlReader.getValue());
                        break;
                    case 3:
                        cryptAlgorithmSid = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 4:
                        spinCount = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 5:
                        saltData = xmlReader.getValue();
                        break;
                    case 6:
                        hashData = xmlReader.getValue();
                        break;
                    case 7:
                        cryptProvider = xmlReader.getValue();
                        break;
                    case 8:
                        algIdExt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 9:
                        algIdExtSource = xmlReader.getValue();
                        break;
                    case 10:
                        cryptProviderTypeExt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 11:
                        cryptProviderTypeExtSource = xmlReader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement test and later read() calls start from the element.
        xmlReader.moveToElement();
    }

    /**
     * Reading constructor; hands the reader to the base-class readFrom.
     */
    public CryptoProviderElement(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * No-argument constructor; calls the base-class resetState.
     */
    public CryptoProviderElement() {
        resetState();
    }

    /**
     * Sets only five fields; the rest keep their current values, which on a new object are Java's
     * 0 and null.
     */
    @Override
    protected void setDefaults() {
        cryptProviderType = 0;
        cryptAlgorithmClass = 0;
        cryptAlgorithmType = 0;
        algIdExt = 0xFFFFFFFFL;
        cryptProviderTypeExt = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    /**
     * Writes the start tag under the given namespace and tag name, then the attributes in
     * attrIndex order; no child elements are written.
     */
    @Override
    public void writeXml(String namespace, com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(namespace, tagName, null);
        xmlWriter.writeAttributeString("cryptProviderType", com.belvovio.signature.internal.odf.text.CryptoProviderType.format(cryptProviderType));
        xmlWriter.writeAttributeString("cryptAlgorithmClass", com.belvovio.signature.internal.odf.text.HashAlgorithmType.format(cryptAlgorithmClass));
        xmlWriter.writeAttributeString("cryptAlgorithmType", com.belvovio.signature.internal.odf.text.AnyTypeEnum.format(cryptAlgorithmType));
        xmlWriter.writeAttributeString("cryptAlgorithmSid", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(cryptAlgorithmSid));
        xmlWriter.writeAttributeString("spinCount", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(spinCount));
        xmlWriter.writeAttributeString("saltData", saltData);
        xmlWriter.writeAttributeString("hashData", hashData);
        if (cryptProvider != null) xmlWriter.writeAttributeString("cryptProvider", cryptProvider);
        // The mask makes the comparison look only at the low 32 bits, so only the exact sentinel
        // suppresses the attribute.
        if ((algIdExt & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            xmlWriter.writeAttributeString("algIdExt", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(algIdExt));
        if (algIdExtSource != null) xmlWriter.writeAttributeString("algIdExtSource", algIdExtSource);
        if ((cryptProviderTypeExt & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            xmlWriter.writeAttributeString("cryptProviderTypeExt", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(cryptProviderTypeExt));
        if (cryptProviderTypeExtSource != null)
            xmlWriter.writeAttributeString("cryptProviderTypeExtSource", cryptProviderTypeExtSource);
        xmlWriter.writeEndElement();
    }

    /**
     * Positions in this table are the case labels in readAttributes, so reordering or inserting
     * names changes which field each attribute sets.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable attrIndex = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable(
            "cryptProviderType",
            "cryptAlgorithmClass",
            "cryptAlgorithmType",
            "cryptAlgorithmSid",
            "spinCount",
            "saltData",
            "hashData",
            "cryptProvider",
            "algIdExt",
            "algIdExtSource",
            "cryptProviderTypeExt",
            "cryptProviderTypeExtSource"
    );
}
