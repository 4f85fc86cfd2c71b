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
@XmlType(name = "SignatureValidityType", propOrder = {"sigMathOK", "signatureAlgorithm"})
public class SignatureValidityType {

    @XmlElement(name = "SigMathOK")
    protected VerificationResultType sigMathOK;
    @XmlElement(name = "SignatureAlgorithm")
    protected AlgorithmValidityType signatureAlgorithm;

    public VerificationResultType getSigMathOK() {
        return sigMathOK;
    }

    public void setSigMathOK(VerificationResultType value) {
        this.sigMathOK = value;
    }

    public AlgorithmValidityType getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(AlgorithmValidityType value) {
        this.signatureAlgorithm = value;
    }
}
