/*
 * Header field registered under idKey whose value is a plain name string; setValue stores it and
 * getValue returns it unchanged.
 */
package com.aspose.email;

class NamedItem extends HeaderField2 {

	private String name;

	public NamedItem() {
		super(idKey);
	}
	
	public NamedItem(String name) {
		super(idKey);
		setValue(name);
	}

	public NamedItem(ContentParameters params, String name) {
		super(idKey, params);
		setValue(name);
	}

	@Override
	protected void setValue(String name) {
		this.name = name;
	}

	@Override
	protected String getValue() {
		return this.name;
	}

	private boolean enabled = true;

}
