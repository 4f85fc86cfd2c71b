/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The OSCI 1.2 message types a report names.
 */
@XmlType(name = "OSCIMessageType")
@XmlEnum
public enum OSCIMessageType {

    @XmlEnumValue("AcceptDelivery")
    ACCEPTDELIVERY("AcceptDelivery"),
    @XmlEnumValue("ForwardDelivery")
    FORWARDDELIVERY("ForwardDelivery"),
    @XmlEnumValue("MediateDelivery")
    MEDIATEDELIVERY("MediateDelivery"),
    @XmlEnumValue("ResponseToMediateDelivery")
    RESPONSETOMEDIATEDELIVERY("ResponseToMediateDelivery"),
    @XmlEnumValue("ProcessDelivery")
    PROCESSDELIVERY("ProcessDelivery"),
    @XmlEnumValue("ResponseToProcessDelivery")
    RESPONSETOPROCESSDELIVERY("ResponseToProcessDelivery"),
    @XmlEnumValue("ResponseToFetchDelivery")
    RESPONSETOFETCHDELIVERY("ResponseToFetchDelivery"),
    @XmlEnumValue("StoreDelivery")
    STOREDELIVERY("StoreDelivery"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown");

    private final String value;

    OSCIMessageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
