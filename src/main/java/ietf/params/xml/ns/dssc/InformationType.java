package ietf.params.xml.ns.dssc;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InformationType complex type: refers to a public document where the policy and
 * algorithms have been defined. The code reads none of its content.
 */
@XmlType(name = "InformationType")
public class InformationType {

}
