/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Status messages of OSCI messages.
 */
@XmlType(name = "OSCIStatusMessageEnum")
@XmlEnum
public enum OSCIStatusMessageEnum {

    @XmlEnumValue("urn:bos:vr:profile:v1.3:osci:status:NoInspection")
    NOINSPECTION("urn:bos:vr:profile:v1.3:osci:status:NoInspection");

    private final String value;

    OSCIStatusMessageEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
