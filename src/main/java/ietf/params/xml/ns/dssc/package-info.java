@XmlSchema(namespace = "urn:ietf:params:xml:ns:dssc", elementFormDefault = XmlNsForm.QUALIFIED)
package ietf.params.xml.ns.dssc;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
