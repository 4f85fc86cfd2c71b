/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How the origin of an OSCI message is proven.
 */
@XmlType(name = "ProofOfOriginCodeList")
@XmlEnum
public enum ProofOfOriginCodeList {

    @XmlEnumValue("TransportSignature")
    TRANSPORTSIGNATURE("TransportSignature");

    private final String value;

    ProofOfOriginCodeList(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
