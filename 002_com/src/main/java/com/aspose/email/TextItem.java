/*
 * Header field under tokenT holding text unquoted once at construction, with a flag that each new
 * item starts with set to true.
 */
package com.aspose.email;

class TextItem extends HeaderField implements ImapFlagHolder {


	public TextItem(String val) {
		super(tokenT);
		// The field initializer for selected runs before this body, so setFlagged(true) is what
		// leaves new items flagged.
		setFlagged(true) ;
		this.text = CsvUtils.unquote(val);
	}

	private final String text;

	@Override
	protected String getValue() {
		return text;
	}

	private boolean selected = false;

	@Override
	public boolean isFlagged() {
		return selected;
	}

	@Override
	public void setFlagged(boolean value) {
		selected = value;
	}

}
