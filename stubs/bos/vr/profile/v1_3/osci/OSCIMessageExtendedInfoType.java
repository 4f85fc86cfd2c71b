/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.osci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The message information with the proof of the message's origin.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OSCIMessageExtendedInfoType", propOrder = {"proofOfOrigin"})
public class OSCIMessageExtendedInfoType extends OSCIMessageInfoType {

    @XmlElement(name = "ProofOfOrigin")
    protected ProofOfOriginCodeList proofOfOrigin;

    public void setProofOfOrigin(ProofOfOriginCodeList value) {
        this.proofOfOrigin = value;
    }
}
