/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import bos.vr.profile.v1_3.core.CertificateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OSCIMessageInfoType", propOrder = {"messageType", "messageID", "subject", "originator", "addressee",
        "receptionOnServer", "receptionOnServerTimeStampProvider"})
@XmlSeeAlso(OSCIMessageExtendedInfoType.class)
public class OSCIMessageInfoType {

    @XmlElement(name = "MessageType")
    protected OSCIMessageType messageType;
    @XmlElement(name = "MessageID")
    protected String messageID;
    @XmlElement(name = "Subject")
    protected String subject;
    @XmlElement(name = "Originator")
    protected CertificateType originator;
    @XmlElement(name = "Addressee")
    protected CertificateType addressee;
    @XmlElement(name = "ReceptionOnServer")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar receptionOnServer;
    @XmlElement(name = "ReceptionOnServerTimeStampProvider")
    protected CertificateType receptionOnServerTimeStampProvider;

    public OSCIMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(OSCIMessageType value) {
        this.messageType = value;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String value) {
        this.messageID = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public CertificateType getOriginator() {
        return originator;
    }

    public void setOriginator(CertificateType value) {
        this.originator = value;
    }

    public void setAddressee(CertificateType value) {
        this.addressee = value;
    }

    public void setReceptionOnServer(XMLGregorianCalendar value) {
        this.receptionOnServer = value;
    }

    public void setReceptionOnServerTimeStampProvider(CertificateType value) {
        this.receptionOnServerTimeStampProvider = value;
    }
}
