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
import oasis.names.tc.dss._1_0.core.schema.Result;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndividualReportType", propOrder = {"signedObjectIdentifier", "result", "details"})
public class IndividualReportType {

    @XmlElement(name = "SignedObjectIdentifier")
    protected SignedObjectIdentifierType signedObjectIdentifier;
    @XmlElement(name = "Result", namespace = "urn:oasis:names:tc:dss:1.0:core:schema")
    protected Result result;
    @XmlElement(name = "Details")
    protected AnyType details;

    public SignedObjectIdentifierType getSignedObjectIdentifier() {
        return signedObjectIdentifier;
    }

    public Result getResult() {
        return result;
    }

    public AnyType getDetails() {
        return details;
    }
}
