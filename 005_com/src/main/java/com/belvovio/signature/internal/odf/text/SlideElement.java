/*
 * Adds no state of its own; both constructors only forward to RootNamespaces.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;

public class SlideElement extends RootNamespaces {

	public SlideElement(XmlReader reader) {
		super(reader);

	}

	public SlideElement() {
		super();
	}

}
