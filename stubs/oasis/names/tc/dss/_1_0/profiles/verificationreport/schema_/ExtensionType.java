/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import oasis.names.tc.dss._1_0.core.schema.AnyType;
import org.etsi.uri._01903.v1_3.ObjectIdentifierType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionType", propOrder = {"extnId", "critical", "extnValue", "extensionOK"})
public class ExtensionType {

    @XmlElement(name = "ExtnId")
    protected ObjectIdentifierType extnId;
    @XmlElement(name = "Critical")
    protected boolean critical;
    @XmlElement(name = "ExtnValue")
    protected AnyType extnValue;
    @XmlElement(name = "ExtensionOK")
    protected VerificationResultType extensionOK;

    public void setExtnId(ObjectIdentifierType value) {
        this.extnId = value;
    }

    public void setCritical(boolean value) {
        this.critical = value;
    }

    public void setExtnValue(AnyType value) {
        this.extnValue = value;
    }

    public void setExtensionOK(VerificationResultType value) {
        this.extensionOK = value;
    }
}
