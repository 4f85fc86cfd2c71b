/*
 * Adds no state of its own; both constructors only forward to RootNamespaces, one of them with an
 * XmlReader to read from.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;

public class DefaultElementData extends RootNamespaces {


	public DefaultElementData(XmlReader reader) {
		super(reader); 
	}

	public DefaultElementData() {
		super(); 
	}
}
