/*
 * Declares navigation and inspection of an XML tree. It covers sibling and child links, the
 * children array, namespace prefixes and URIs, language, attribute and text values, the element
 * name, an emptiness test and an ignorable flag.
 */
package com.belvovio.signature.internal.fields;

interface XmlNode
{
	XmlNode getFirstChild();

	XmlNode getLastChild();

	XmlNode getNextSibling();

	XmlNode getPreviousSibling();

	XmlNode[] getChildren();

	String getPrefix(String s);

	String[] getNamespaces();

	String getLanguage();

	String getAttributeValue(String s, String s1);

	String getTextContent();

	String getElementName();

	String getNamespaceUri();

	boolean isEmptyNode();

	void setIgnorable(boolean flag);
}
