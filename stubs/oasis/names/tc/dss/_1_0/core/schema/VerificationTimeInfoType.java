/*
 * Stand-in for the schema-generated class of this name (OASIS DSS core schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.core.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationTimeInfoType", propOrder = {"verificationTime"})
public class VerificationTimeInfoType {

    @XmlElement(name = "VerificationTime")
    protected XMLGregorianCalendar verificationTime;

    public XMLGregorianCalendar getVerificationTime() {
        return verificationTime;
    }
}
