/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CMSDocumentInfoType", propOrder = {"signatureType"})
public class CMSDocumentInfoType {

    @XmlElement(name = "SignatureType", required = true)
    protected SignatureTypeType signatureType;

    public SignatureTypeType getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(SignatureTypeType value) {
        this.signatureType = value;
    }
}
