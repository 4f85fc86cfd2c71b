/*
 * Base for a MIME field that holds a string value and a parent header field list.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.TextBuilder;

abstract class MimeField {
	static final String labelA = StringDecryptor.decrypt(new byte[]{});
	static final String labelB = StringDecryptor.decrypt(new byte[]{});
	static final String labelC = StringDecryptor.decrypt(new byte[]{});
	static final String labelD = StringDecryptor.decrypt(new byte[]{});
	static final String labelE = StringDecryptor.decrypt(new byte[]{});
	static final String labelF = StringDecryptor.decrypt(new byte[]{});
	static final String labelG = StringDecryptor.decrypt(new byte[]{});
	static final String labelH = StringDecryptor.decrypt(new byte[]{});
	static final String labelI = StringDecryptor.decrypt(new byte[]{});
	static final String labelJ = StringDecryptor.decrypt(new byte[]{});
	private HeaderFieldList parent;
	private String value;

	public String getValue() {
		return this.value;
	}

	/**
	 * Writes the value twice, once after labelA and once after labelB, and ends each with a
	 * colon-prefixed line closed by StringUtil.terminator. The parent object is appended between
	 * the two halves, so a null parent adds nothing of its own to the text.
	 */
	@Override
	public String toString() {
		TextBuilder sb = new TextBuilder();
		sb.append(labelA);
		sb.appendChar(':');
		sb.append(getValue());
		sb.append(StringUtil.terminator);
		sb.appendObject(getParent());
		sb.append(labelB);
		sb.appendChar(':');
		sb.append(getValue());
		sb.append(StringUtil.terminator);
		return sb.toString();
	}

	public HeaderFieldList getParent() {
		return this.parent;
	}
}
