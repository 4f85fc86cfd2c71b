/*
 * Adds no members of its own; the reader constructor hands the reader to RootNamespaces.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;

public class EmptyElement extends RootNamespaces {
	public EmptyElement(XmlReader reader) {
		super(reader);
	}

	public EmptyElement() {
	}
}
