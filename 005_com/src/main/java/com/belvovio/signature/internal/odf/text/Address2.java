/*
 * Holds a postal address read from the seven attributes of one XML element and writes it back as
 * the same attributes. readXml captures the element name, lets readAttributes copy any matching
 * attribute values into the string fields, and then skips every child element until the matching
 * end tag, so nested content is read past and dropped. writeXml emits only the fields that are
 * non-null, in a fixed order, so an attribute absent on input is also absent on output. Both
 * readers share one name table whose positions 0 to 6 line up with the seven fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class Address2 extends ElementBase {
    
    private String address1;
    private String countryRegion;
    private String adminDistrict1;
    private String adminDistrict2;
    private String postalCode;
    private String locality;
    private String isoCountryCode;


    /**
     * Positions in this table are the case numbers used by readAttributes; reordering the names
     * would send values into the wrong fields.
     */
    private static final NameTable ADDRESS_ELEMENT_NAMES = new NameTable( "address1", "countryRegion", "adminDistrict1", "adminDistrict2", "postalCode", "locality", "isoCountryCode");



    @Override
    protected void readXml(XmlReader reader) {
        // Taken before readAttributes moves onto the attributes, because the end-tag check below
        // compares against this element's own name.
        String elementName = reader.getName();
        boolean localFlag;
        
        readAttributes(reader);
        // A self-closing element has no children or end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        localFlag = false;
        // after skip() the reader already stands on the next node, so no read() is needed
        while (((localFlag != false) && !reader.isEof()) || reader.read()) {
            localFlag = false;
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                    break;
                }
                continue;
            }
            // 1: element
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The switch has no child element cases, so every child is skipped whole, including
            // any that shares a name with an attribute.
            switch (ADDRESS_ELEMENT_NAMES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    localFlag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean localFlag;
        
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not address data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            localFlag = true;
            // The local name is tried first; an attribute whose local name is unknown is retried
            // with the name from resolveQualifiedName, and if that misses too it is ignored. If
            // two attributes map to the same field, the later one wins.
            switch (ADDRESS_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    address1 = reader.getValue();
                    break;
                case 1:
                    countryRegion = reader.getValue();
                    break;
                case 2:
                    adminDistrict1 = reader.getValue();
                    break;
                case 3:
                    adminDistrict2 = reader.getValue();
                    break;
                case 4:
                    postalCode = reader.getValue();
                    break;
                case 5:
                    locality = reader.getValue();
                    break;
                case 6:
                    isoCountryCode = reader.getValue();
                    break;
                default:
                    localFlag = false;
                    break;
            }
            if (localFlag == false) {
                switch (ADDRESS_ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        address1 = reader.getValue();
                        break;
                    case 1:
                        countryRegion = reader.getValue();
                        break;
                    case 2:
                        adminDistrict1 = reader.getValue();
                        break;
                    case 3:
                        adminDistrict2 = reader.getValue();
                        break;
                    case 4:
                        postalCode = reader.getValue();
                        break;
                    case 5:
                        locality = reader.getValue();
                        break;
                    case 6:
                        isoCountryCode = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element so that isEmptyElement and the
        // child loop in readXml see the element node.
        reader.moveToElement();
    }

    public Address2(XmlReader reader) {
        initFromXml(reader);
    }

    public Address2() {
        initEmpty();
    }

    @Override
    protected void initializeDefaults() {}

    @Override
    protected void initializeDelegates() {}

    @Override
    protected void completeInitialization() {}

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (address1 != null) {
            // Attributes are written without a prefix, matching how readAttributes matches them by
            // local name first.
            writer.writeAttributeString("address1", address1);
        }
        if (countryRegion != null) {
            writer.writeAttributeString("countryRegion", countryRegion);
        }
        if (adminDistrict1 != null) {
            writer.writeAttributeString("adminDistrict1", adminDistrict1);
        }
        if (adminDistrict2 != null) {
            writer.writeAttributeString("adminDistrict2", adminDistrict2);
        }
        if (postalCode != null) {
            writer.writeAttributeString("postalCode", postalCode);
        }
        if (locality != null) {
            writer.writeAttributeString("locality", locality);
        }
        if (isoCountryCode != null) {
            writer.writeAttributeString("isoCountryCode", isoCountryCode);
        }
        writer.writeEndElement();
    }

    public static abstract class Callback extends Delegate   {

    }

    public static abstract class Factory extends Delegate {
    }
}
