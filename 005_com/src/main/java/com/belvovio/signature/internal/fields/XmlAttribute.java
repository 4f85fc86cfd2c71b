/*
 * Holds an attribute's name, value, namespace and prefix, and orders attributes: namespace
 * declarations by name and then value, all others by namespace and then name. sameAs and
 * matchesAny build equality and list membership on top of that order.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class for XML Attribute comparison
 */
final class XmlAttribute {

	XmlAttribute(com.belvovio.signature.internal.pdf.XmlReader reader) {
		m_name = reader.getName();
		m_value = reader.getValue();
		m_namespace = reader.getNamespaceURI();
		m_prefix = reader.getPrefix();
	}
	
	/**
	 * Leaves namespace and prefix null, so isNamespace holds only when the name is "xmlns".
	 */
	XmlAttribute(String name, String value) {
		m_name = name;
		m_value = value;
	}
	
	/**
	 * Every element of the raw list must be an XmlAttribute; the first match returns true, and an
	 * empty list gives false.
	 */
	final boolean matchesAny(ArrayList filter)
	{
		Iterator iter = filter.iterator();
		while (iter.hasNext())
		{
			XmlAttribute obj = (XmlAttribute) iter.next();
			if (sameAs(obj))
				return true;
		}
		return false;
	}

	final boolean sameAs(XmlAttribute obj)
	{
		int result = compareTo(obj);
		return result == 0;
	}

	/**
	 * The branch depends only on this attribute's isNamespace. For other attributes, value is
	 * never compared, so two attributes with the same name and namespace but different values are
	 * sameAs. An attribute without a namespace against one with a namespace returns -1, and the
	 * reverse returns 1.
	 */
	final int compareTo(XmlAttribute other)
	{
		XmlAttribute attr;
		int result = 0;

		if (isNamespace())
		{
			attr = other;
			result = com.belvovio.signature.internal.pdf.StringHelper.compare(m_name, attr.m_name);
			if (result == 0)
			{
				attr = other;
				result = com.belvovio.signature.internal.pdf.StringHelper.compare(m_value, attr.m_value);
			}
		}
		else
		{
			attr = other;
			if (com.belvovio.signature.internal.pdf.StringHelper.equals(m_namespace, attr.m_namespace))
			{
				attr = other;
				result = com.belvovio.signature.internal.pdf.StringHelper.compare(m_name, attr.m_name);
			}
			else if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(m_namespace))
			{
				attr = other;
				if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(attr.m_namespace))
				{
					result = com.belvovio.signature.internal.pdf.StringHelper.compare(m_namespace, attr.m_namespace);
				}
				else
					return 1;
			}
			else
			{
				attr = other;
				if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(attr.m_namespace))
					return -1;
				else
					result = com.belvovio.signature.internal.pdf.StringHelper.compare(m_name, attr.m_name);
			}
		}
		return result;
	}

	final String getName() {
		return m_name;
	}

	final String getValue() {
		return m_value;
	}

	final boolean isNamespace()
	{	
		// True both for a prefixed declaration such as xmlns:p and for the default xmlns
		// attribute.
		return "xmlns".equals(m_prefix) || "xmlns".equals(m_name);
	}

	private String m_name;
	private String m_value;
	private String m_namespace;
	private String m_prefix;

}
