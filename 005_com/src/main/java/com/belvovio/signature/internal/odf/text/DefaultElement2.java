package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;

/**
 * Adds no members. Both constructors only hand over to RootNamespaces.
 */
public class DefaultElement2 extends RootNamespaces
{
	/**
	 * Initializes a new instance of the DefaultElement2 class.
	 * @param reader The xml reader.
	 */
	public DefaultElement2(XmlReader reader)
	{
			super(reader);
	}
public DefaultElement2(){}
}
