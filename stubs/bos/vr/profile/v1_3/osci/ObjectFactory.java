/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:bos:vr:profile:v1.3:osci";

    public OSCIAttachmentInfoType createOSCIAttachmentInfoType() {
        return new OSCIAttachmentInfoType();
    }

    public OSCIEncryptedDataInfoType createOSCIEncryptedDataInfoType() {
        return new OSCIEncryptedDataInfoType();
    }

    public OSCIMessageInfoType createOSCIMessageInfoType() {
        return new OSCIMessageInfoType();
    }

    public OSCIMessageExtendedInfoType createOSCIMessageExtendedInfoType() {
        return new OSCIMessageExtendedInfoType();
    }

    @XmlElementDecl(namespace = NS, name = "OSCIAttachmentInfo")
    public JAXBElement<OSCIAttachmentInfoType> createOSCIAttachmentInfo(OSCIAttachmentInfoType value) {
        return new JAXBElement<>(new QName(NS, "OSCIAttachmentInfo"), OSCIAttachmentInfoType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "OSCIEncryptedDataInfo")
    public JAXBElement<OSCIEncryptedDataInfoType> createOSCIEncryptedDataInfo(OSCIEncryptedDataInfoType value) {
        return new JAXBElement<>(new QName(NS, "OSCIEncryptedDataInfo"), OSCIEncryptedDataInfoType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "OSCIMessageInfo")
    public JAXBElement<OSCIMessageInfoType> createOSCIMessageInfo(OSCIMessageInfoType value) {
        return new JAXBElement<>(new QName(NS, "OSCIMessageInfo"), OSCIMessageInfoType.class, null, value);
    }
}
