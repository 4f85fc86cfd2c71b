/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidityPeriodType", propOrder = {"notBefore", "notAfter"})
public class ValidityPeriodType {

    @XmlElement(name = "NotBefore")
    protected XMLGregorianCalendar notBefore;
    @XmlElement(name = "NotAfter")
    protected XMLGregorianCalendar notAfter;

    public XMLGregorianCalendar getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(XMLGregorianCalendar value) {
        this.notBefore = value;
    }

    public XMLGregorianCalendar getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(XMLGregorianCalendar value) {
        this.notAfter = value;
    }
}
