/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The document types of the parts of an OSCI message.
 */
@XmlType(name = "OSCIDocumentType")
@XmlEnum
public enum OSCIDocumentType {

    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:message")
    MESSAGE("urn:bos:vr:profile:v1.3:osci:message"),
    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:contentContainer")
    CONTENTCONTAINER("urn:bos:vr:profile:v1.3:osci:contentContainer"),
    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:data")
    DATA("urn:bos:vr:profile:v1.3:osci:data"),
    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:attachment")
    ATTACHMENT("urn:bos:vr:profile:v1.3:osci:attachment"),
    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:encryptedData")
    ENCRYPTEDDATA("urn:bos:vr:profile:v1.3:osci:encryptedData");

    private final String value;

    OSCIDocumentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
