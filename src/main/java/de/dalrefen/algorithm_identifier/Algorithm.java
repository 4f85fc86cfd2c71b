package de.dalrefen.algorithm_identifier;

/**
 * A cryptographic algorithm known by its object identifier.
 */
public interface Algorithm {

	/** The dotted object identifier, e.g. "2.16.840.1.101.3.4.2.1". */
	String getOID();
}
