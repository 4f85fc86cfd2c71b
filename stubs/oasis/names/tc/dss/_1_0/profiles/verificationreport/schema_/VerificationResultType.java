/*
 * Stand-in for the schema-generated class of this name (OASIS DSS verification report schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.profiles.verificationreport.schema_;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationResultType", propOrder = {"resultMajor", "resultMessage", "any"})
public class VerificationResultType {

    @XmlElement(name = "ResultMajor")
    protected String resultMajor;
    @XmlElement(name = "ResultMessage")
    protected InternationalStringType resultMessage;
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    public String getResultMajor() {
        return resultMajor;
    }

    public void setResultMajor(String value) {
        this.resultMajor = value;
    }

    public InternationalStringType getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(InternationalStringType value) {
        this.resultMessage = value;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return any;
    }
}
