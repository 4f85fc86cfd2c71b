/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

/**
 * One signature or time-stamp: its author, time, algorithm, integrity and result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureType", propOrder = {"author", "signingTime", "signatureAlgorithm", "integrity", "result",
        "description", "other", "timestamp"})
public class SignatureType {

    @XmlElement(name = "Author")
    protected CertificateType author;
    @XmlElement(name = "SigningTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar signingTime;
    @XmlElement(name = "SignatureAlgorithm")
    protected String signatureAlgorithm;
    @XmlElement(name = "Integrity")
    protected VerificationResultType integrity;
    @XmlElement(name = "Result")
    protected VerificationResultType result;
    @XmlElement(name = "Description")
    protected List<String> description;
    @XmlElement(name = "Other")
    protected AnyType other;
    @XmlElement(name = "Timestamp")
    protected List<SignatureType> timestamp;

    public CertificateType getAuthor() {
        return author;
    }

    public void setAuthor(CertificateType value) {
        this.author = value;
    }

    public XMLGregorianCalendar getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(XMLGregorianCalendar value) {
        this.signingTime = value;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(String value) {
        this.signatureAlgorithm = value;
    }

    public VerificationResultType getIntegrity() {
        return integrity;
    }

    public void setIntegrity(VerificationResultType value) {
        this.integrity = value;
    }

    public VerificationResultType getResult() {
        return result;
    }

    public void setResult(VerificationResultType value) {
        this.result = value;
    }

    public List<String> getDescription() {
        if (description == null) {
            description = new ArrayList<>();
        }
        return description;
    }

    public AnyType getOther() {
        return other;
    }

    public void setOther(AnyType value) {
        this.other = value;
    }

    public List<SignatureType> getTimestamp() {
        if (timestamp == null) {
            timestamp = new ArrayList<>();
        }
        return timestamp;
    }
}
