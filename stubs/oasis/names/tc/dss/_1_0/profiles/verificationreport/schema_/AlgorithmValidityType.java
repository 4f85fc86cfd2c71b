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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlgorithmValidityType", propOrder = {"algorithm", "parameters"})
public class AlgorithmValidityType {

    @XmlElement(name = "Algorithm")
    protected String algorithm;
    @XmlElement(name = "Parameters")
    protected AnyType parameters;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    public void setParameters(AnyType value) {
        this.parameters = value;
    }
}
