/*
 * Stand-in for the schema-generated class of this name (W3C XML-DSig schema; no registry
 * serves a build of it): the members this code calls, bound with JAXB.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#", elementFormDefault = XmlNsForm.QUALIFIED)
package org.w3._2000._09.xmldsig_;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
