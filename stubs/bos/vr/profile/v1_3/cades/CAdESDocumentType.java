/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cades;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The document type of a CAdES signature file.
 */
@XmlType(name = "CAdESDocumentType")
@XmlEnum
public enum CAdESDocumentType {

    @XmlEnumValue("urn:bos:vr:profile:v1.3:cades:document")
    DOCUMENTTYPE("urn:bos:vr:profile:v1.3:cades:document");

    private final String value;

    CAdESDocumentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
