/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_0.zip;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The ZIP profile declares no elements of its own; its document type and status messages are values.
 */
@XmlRegistry
public class ObjectFactory {
}
