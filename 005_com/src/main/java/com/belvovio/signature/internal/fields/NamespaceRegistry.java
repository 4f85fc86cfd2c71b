/*
 * Registers prefixes and maps namespace URIs to prefixes, with matching removal calls.
 */
package com.belvovio.signature.internal.fields;

interface NamespaceRegistry
{
	void registerPrefix(String prefix);

	void unregisterPrefix(String prefix);

	void addMapping(String namespaceURI, String prefix);

	void removeMapping(String prefix);
}
