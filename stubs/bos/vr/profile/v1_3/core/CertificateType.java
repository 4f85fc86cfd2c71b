/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

/**
 * One certificate: whose it is, what it is for, its quality and the result of its check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateType", propOrder = {"subject", "issuer", "serialNumber", "ownerType", "quality",
        "validationTime", "validationMethods", "result"})
public class CertificateType {

    @XmlElement(name = "Subject")
    protected String subject;
    @XmlElement(name = "Issuer")
    protected String issuer;
    @XmlElement(name = "SerialNumber")
    protected String serialNumber;
    @XmlElement(name = "OwnerType")
    protected String ownerType;
    @XmlElement(name = "Quality")
    protected String quality;
    @XmlElement(name = "ValidationTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar validationTime;
    @XmlElement(name = "ValidationMethods")
    protected String validationMethods;
    @XmlElement(name = "Result")
    protected VerificationResultType result;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public void setIssuer(String value) {
        this.issuer = value;
    }

    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    public void setOwnerType(String value) {
        this.ownerType = value;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String value) {
        this.quality = value;
    }

    public void setValidationTime(XMLGregorianCalendar value) {
        this.validationTime = value;
    }

    public void setValidationMethods(String value) {
        this.validationMethods = value;
    }

    public VerificationResultType getResult() {
        return result;
    }

    public void setResult(VerificationResultType value) {
        this.result = value;
    }
}
