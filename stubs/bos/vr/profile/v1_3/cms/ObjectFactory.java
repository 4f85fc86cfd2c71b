/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.cms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:bos:vr:profile:v1.3:cms";

    public CMSDocumentInfoType createCMSDocumentInfoType() {
        return new CMSDocumentInfoType();
    }

    @XmlElementDecl(namespace = NS, name = "CMSDocumentInfo")
    public JAXBElement<CMSDocumentInfoType> createCMSDocumentInfo(CMSDocumentInfoType value) {
        return new JAXBElement<>(new QName(NS, "CMSDocumentInfo"), CMSDocumentInfoType.class, null, value);
    }
}
