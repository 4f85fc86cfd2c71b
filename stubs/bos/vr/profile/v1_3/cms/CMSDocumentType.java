/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The document type of a CMS signature file.
 */
@XmlType(name = "CMSDocumentType")
@XmlEnum
public enum CMSDocumentType {

    @XmlEnumValue("urn:bos:vr:profile:v1.3:cms:document")
    DOCUMENTTYPE("urn:bos:vr:profile:v1.3:cms:document");

    private final String value;

    CMSDocumentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
