/**
 * Binds this package's XML types and elements to the catalog namespace, with qualified element
 * names.
 */
@XmlSchema(namespace = "http://pelvodor.de/algorithm-catalog", elementFormDefault = XmlNsForm.QUALIFIED)
package de.pelvodor.algorithm_catalog;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
