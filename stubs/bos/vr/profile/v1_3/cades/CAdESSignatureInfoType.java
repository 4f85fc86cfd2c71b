/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cades;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What a CAdES signature adds to a CMS signature: its compliance level and whether the hash of the
 * signing certificate matches.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CAdESSignatureInfoType", propOrder = {"complianceLevel", "certificateHashValid"})
public class CAdESSignatureInfoType {

    @XmlElement(name = "ComplianceLevel")
    protected String complianceLevel;
    @XmlElement(name = "CertificateHashValid")
    protected Boolean certificateHashValid;

    public String getComplianceLevel() {
        return complianceLevel;
    }

    public void setComplianceLevel(String value) {
        this.complianceLevel = value;
    }

    public void setCertificateHashValid(Boolean value) {
        this.certificateHashValid = value;
    }
}
