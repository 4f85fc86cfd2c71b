/**
 * Puts the JAXB types of this package into the types10 namespace, with every element
 * namespace-qualified.
 */
@XmlSchema(namespace = "urn:de:brak:bea:application:dto:soap:types10", elementFormDefault = XmlNsForm.QUALIFIED)
package de.cynenex.bea.application.dto.soap.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
