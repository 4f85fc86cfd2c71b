/*
 * Header field whose value is the raw string after one CsvUtils.unquote call at construction;
 * getValue returns that stored result.
 */
package com.aspose.email;

class EncodedValueItem extends HeaderField {
	private final String encodedValue;

	public EncodedValueItem(String name, String rawValue) {
		super(name);
		this.encodedValue = CsvUtils.unquote(rawValue);
	}

	@Override
	protected String getValue() {
		return encodedValue;
	}
}
