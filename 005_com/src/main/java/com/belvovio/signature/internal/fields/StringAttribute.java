/*
 * Attribute whose value is the string given at construction, returned unchanged by getValue.
 */
package com.belvovio.signature.internal.fields;

final class StringAttribute extends Attribute {
	StringAttribute(String name, String value) {
		super(name);

		this.value = value;
	}

	@Override
	final String getValue() {
		return this.value;
	}

	private String value;
}
