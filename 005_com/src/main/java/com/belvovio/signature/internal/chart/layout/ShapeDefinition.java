/*
 * Defines an XML element type for shape definitions, a FontResolver2 factory that creates it, and
 * access to its name attribute.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;

class ShapeDefinition extends ShapeXmlElement
{
	/**
	 * Builds a new ShapeDefinition from the prefix, local name, namespace and document it is
	 * given.
	 */
	static class Factory implements FontResolver2
	{
		@Override
		public final XmlElement resolveFont(String prefix, String localName, String ns, XmlDocument doc)
		{
			return new ShapeDefinition(prefix, localName, ns, doc);
		}
	}
	public ShapeDefinition(String prefix, String localName, String ns, XmlDocument doc)
	{
		super(prefix, localName, ns, doc);
	}
	static FontResolver2 createFactory2()
	{
		return new ShapeDefinition.Factory();
	}
	
	/**
	 * Returns the name attribute as read by getAttr, passing "" as the second argument.
	 */
	final String getName()
	{
		return this.getAttr("name", "");
	}
}
