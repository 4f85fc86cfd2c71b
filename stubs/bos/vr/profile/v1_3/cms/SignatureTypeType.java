/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a CMS signature carries its content.
 */
@XmlType(name = "SignatureTypeType")
@XmlEnum
public enum SignatureTypeType {

    @XmlEnumValue("detached")
    DETACHED("detached"),
    @XmlEnumValue("enveloped")
    ENVELOPED("enveloped");

    private final String value;

    SignatureTypeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
