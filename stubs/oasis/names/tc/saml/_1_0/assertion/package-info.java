/*
 * Stand-in for the schema-generated class of this name (SAML 1.0 assertion schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:SAML:1.0:assertion", elementFormDefault = XmlNsForm.QUALIFIED)
package oasis.names.tc.saml._1_0.assertion;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
