/*
 * Base for named attributes written to an XHTML writer: the name is set once at construction, and
 * subclasses supply the value that writeTo pairs with it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

abstract class Attribute {
	protected Attribute(String name) {
		StringHelper2.isNotEmpty(name);
		this.name = name;
	}

	void writeTo(XhtmlDocumentWriter writer) {
		writer.writeAttribute(this.name, this.getValue());
	}

	final String getName() {
		return this.name;
	}

	abstract String getValue();

	private String name;
}
