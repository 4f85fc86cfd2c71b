/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
@XmlSchema(namespace = "urn:bos:vr:profile:v1.0:zip", elementFormDefault = XmlNsForm.QUALIFIED)
package bos.vr.profile.v1_0.zip;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
