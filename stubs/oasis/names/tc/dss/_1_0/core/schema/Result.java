/*
 * Stand-in for the schema-generated class of this name (OASIS DSS core schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
package oasis.names.tc.dss._1_0.core.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Result", propOrder = {"resultMajor", "resultMessage"})
public class Result {

    @XmlElement(name = "ResultMajor")
    protected String resultMajor;
    @XmlElement(name = "ResultMessage")
    protected InternationalStringType resultMessage;

    public String getResultMajor() {
        return resultMajor;
    }

    public InternationalStringType getResultMessage() {
        return resultMessage;
    }
}
