/*
 * Header field that holds its value as plain text and carries a separate boolean flag for
 * ImapFlagHolder; the flag starts false, and no constructor sets it.
 */
package com.aspose.email;

class FlaggedText extends HeaderField2 implements ImapFlagHolder {
	protected String text;
	protected boolean flag;

	public FlaggedText(String name) {
		super(name);
	}

	public FlaggedText(String name, String text) {
		super(name);
		setValue(text);
	}

	public FlaggedText(String name, ContentParameters parameters, String text) {
		super(name, parameters);
		setValue(text);
	}

	@Override
	protected void setValue(String value) {
		this.text = value;
	}

	@Override
	protected String getValue() {
		return this.text;
	}

	@Override
	public boolean isFlagged() {
		return flag;
	}

	@Override
	public void setFlagged(boolean value) {
		flag = value;
	}
}
