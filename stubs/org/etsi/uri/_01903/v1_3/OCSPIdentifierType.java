/*
 * Stand-in for the schema-generated class of this name (ETSI XAdES 1.3.2 schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package org.etsi.uri._01903.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCSPIdentifierType", propOrder = {"responderID", "producedAt"})
public class OCSPIdentifierType {

    @XmlElement(name = "ResponderID")
    protected ResponderIDType responderID;
    @XmlElement(name = "ProducedAt")
    protected XMLGregorianCalendar producedAt;

    public void setResponderID(ResponderIDType value) {
        this.responderID = value;
    }

    public void setProducedAt(XMLGregorianCalendar value) {
        this.producedAt = value;
    }
}
