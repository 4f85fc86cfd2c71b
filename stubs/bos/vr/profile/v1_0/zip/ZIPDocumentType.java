/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_0.zip;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The document type of a ZIP archive.
 */
@XmlType(name = "ZIPDocumentType")
@XmlEnum
public enum ZIPDocumentType {

    @XmlEnumValue("urn:bos:vr:profile:v1.0:zip:document")
    DOCUMENTTYPE("urn:bos:vr:profile:v1.0:zip:document");

    private final String value;

    ZIPDocumentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
