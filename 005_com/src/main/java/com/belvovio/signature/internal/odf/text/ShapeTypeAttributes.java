/*
 * Thin RootNamespaces subclass built empty or from an XmlReader passed straight to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;

public class ShapeTypeAttributes extends RootNamespaces
{
	public ShapeTypeAttributes(XmlReader r)
	{
		super(r);
	}

	public ShapeTypeAttributes()
	{
	}
}
