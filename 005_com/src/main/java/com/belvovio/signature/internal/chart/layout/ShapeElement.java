/*
 * Defines an XML element type that can set an integer r attribute and a boolean hidden attribute,
 * both with an empty namespace. It also provides a factory that builds these elements through the
 * FontResolver2 interface.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlContext;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlNode;

class ShapeElement extends ShapeXmlElement
{
	public ShapeElement(String prefix, String name, String namespaceUri, XmlContext context)
	{
		super(prefix, name, namespaceUri, context);
	}

	static FontResolver2 newFactory()
	{
		return new Factory();
	}

	final void setRotation(int value)
	{
		this.setIntAttr("r", "", value);
	}

	final void setHidden(boolean value)
	{
		this.setBoolAttr("hidden", "", value);
	}

	/**
	 * Each resolveFont call returns a new ShapeElement for the given prefix, name, namespace and
	 * context.
	 */
	static class Factory implements FontResolver2
	{
		@Override
		public final XmlNode resolveFont(String prefix, String name, String namespaceUri,
				XmlContext context)
		{
			return new ShapeElement(prefix, name, namespaceUri, context);
		}
	}
}
