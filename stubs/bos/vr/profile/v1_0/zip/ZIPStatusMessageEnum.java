/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_0.zip;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Status messages of ZIP archive entries.
 */
@XmlType(name = "ZIPStatusMessageEnum")
@XmlEnum
public enum ZIPStatusMessageEnum {

    @XmlEnumValue("urn:bos:vr:profile:v1.0:zip:status:CMSEntryWithoutContent")
    CMSENTRYWITHOUTCONTENT("urn:bos:vr:profile:v1.0:zip:status:CMSEntryWithoutContent");

    private final String value;

    ZIPStatusMessageEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
