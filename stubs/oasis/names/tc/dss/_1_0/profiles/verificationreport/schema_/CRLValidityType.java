/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRLValidityType", propOrder = {"crlValue", "crlContent", "signatureOK"})
public class CRLValidityType {

    @XmlElement(name = "CRLValue")
    protected byte[] crlValue;
    @XmlElement(name = "CRLContent")
    protected CRLContentType crlContent;
    @XmlElement(name = "SignatureOK")
    protected SignatureValidityType signatureOK;

    public byte[] getCRLValue() {
        return crlValue;
    }

    public CRLContentType getCRLContent() {
        return crlContent;
    }

    public SignatureValidityType getSignatureOK() {
        return signatureOK;
    }
}
