/*
 * Thin RootNamespaces subclass built empty or from an XmlReader passed to the superclass; Options
 * is an empty abstract Delegate subtype.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;

public class ShapeStyle2 extends RootNamespaces
{
	public ShapeStyle2(XmlReader r)
	{
		super(r);
	}

	public ShapeStyle2()
	{
	}

	public abstract static class Options extends Delegate
	{
	}
}
