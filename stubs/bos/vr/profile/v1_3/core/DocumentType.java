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
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

/**
 * One verified document: its name, type, result, descriptions, signatures, further certificates and
 * inner documents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentType", propOrder = {"fileName", "type", "result", "statusMessage", "description", "other",
        "signature", "certificate", "document"})
public class DocumentType {

    @XmlElement(name = "FileName")
    protected String fileName;
    @XmlElement(name = "Type")
    protected String type;
    @XmlElement(name = "Result")
    protected VerificationResultType result;
    @XmlElement(name = "StatusMessage")
    protected List<String> statusMessage;
    @XmlElement(name = "Description")
    protected List<String> description;
    @XmlElement(name = "Other")
    protected AnyType other;
    @XmlElement(name = "Signature")
    protected List<SignatureType> signature;
    @XmlElement(name = "Certificate")
    protected List<CertificateType> certificate;
    @XmlElement(name = "Document")
    protected List<DocumentType> document;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public VerificationResultType getResult() {
        return result;
    }

    public void setResult(VerificationResultType value) {
        this.result = value;
    }

    public List<String> getStatusMessage() {
        if (statusMessage == null) {
            statusMessage = new ArrayList<>();
        }
        return statusMessage;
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

    public List<SignatureType> getSignature() {
        if (signature == null) {
            signature = new ArrayList<>();
        }
        return signature;
    }

    public List<CertificateType> getCertificate() {
        if (certificate == null) {
            certificate = new ArrayList<>();
        }
        return certificate;
    }

    public List<DocumentType> getDocument() {
        if (document == null) {
            document = new ArrayList<>();
        }
        return document;
    }
}
