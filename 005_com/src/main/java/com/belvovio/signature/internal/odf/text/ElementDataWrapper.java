/*
 * A RootNamespaces subclass with no members of its own; one constructor just passes the reader on
 * to the parent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;

public class ElementDataWrapper extends RootNamespaces
{
	public ElementDataWrapper(XmlReader reader)
	{
		super(reader);
	}
	
	public ElementDataWrapper()
	{
	
	}
}
