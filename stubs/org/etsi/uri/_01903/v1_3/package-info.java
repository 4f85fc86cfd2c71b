/*
 * Stand-in for the schema-generated class of this name (ETSI XAdES 1.3.2 schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
@XmlSchema(namespace = "http://uri.etsi.org/01903/v1.3.2#", elementFormDefault = XmlNsForm.QUALIFIED)
package org.etsi.uri._01903.v1_3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
