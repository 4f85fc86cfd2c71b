/*
 * Gathers signature-line settings by attribute ID and writes them as one o:signatureline element.
 * Each setProperty call stores a string or a boolean. write then emits all twelve stored values in
 * a fixed order, or nothing if setProperty was never called.
 */
package com.belvovio.signature.internal.fields;

final class SignatureLineWriter {
	private boolean showSignDate;
	private boolean allowComments;
	private String id;
	private boolean isSignatureLine;
	private String provId;
	private String sigProvUrl;
	private String suggestedSigner;
	private String suggestedSigner2;
	private String suggestedSignerEmail;
	private String signingInstructions;
	private boolean signingInstructionsSet;

	private String addlxml;
	private OoxmlWriter writer;
	/**
	 * Counts setProperty calls, unknown IDs included. It only serves as the has-anything test in
	 * write, so any call at all makes the element appear.
	 */
	private int depth = 0;

	SignatureLineWriter(OoxmlWriter ooxmlWriter1) {
		this.writer = ooxmlWriter1;
	}

	/**
	 * IDs 1921 to 1928 expect String values and 1980 to 1983 expect Boolean values. A value of
	 * another type fails at the cast, and a null Boolean fails when unboxed.
	 */
	final void setProperty(int attribute, Object value) {
		this.depth++;
		switch (attribute) {
		case 1921:
			this.id = (String) value;
			return;
		case 1922:
			this.provId = (String) value;
			return;
		case 1923:
			this.suggestedSigner = (String) value;
			return;
		case 1924:
			this.suggestedSigner2 = (String) value;
			return;
		case 1925:
			this.suggestedSignerEmail = (String) value;
			return;
		case 1926:
			this.signingInstructions = (String) value;
			return;
		case 1927:
			this.addlxml = (String) value;
			return;
		case 1928:
			this.sigProvUrl = (String) value;
			return;
		case 1980:
			this.showSignDate = ((Boolean) value).booleanValue();
			return;
		case 1981:
			this.allowComments = ((Boolean) value).booleanValue();
			return;
		case 1982:
			this.signingInstructionsSet = ((Boolean) value).booleanValue();
			return;
		case 1983:
			this.isSignatureLine = ((Boolean) value).booleanValue();
			return;
		default:
			return;
		}
	}

	final void write() {
		if (this.depth == 0) {
			return;
		}
		this.writer.startElement("o:signatureline");
		this.writer.writeAttribute("o:addlxml", this.addlxml);
		// The boolean attributes go through writeBoolAttribute with their stored field value, so a
		// boolean that was never set is passed as false.
		this.writer.writeBoolAttribute("allowcomments", this.allowComments);
		this.writer.writeAttribute("id", this.id);
		this.writer.writeBoolAttribute("issignatureline", this.isSignatureLine);
		this.writer.writeAttribute("provid", this.provId);
		this.writer.writeBoolAttribute("showsigndate", this.showSignDate);
		this.writer.writeAttribute("o:signinginstructions", this.signingInstructions);
		this.writer.writeBoolAttribute("signinginstructionsset", this.signingInstructionsSet);
		this.writer.writeAttribute("o:sigprovurl", this.sigProvUrl);
		this.writer.writeAttribute("o:suggestedsigner", this.suggestedSigner);
		this.writer.writeAttribute("o:suggestedsigner2", this.suggestedSigner2);
		this.writer.writeAttribute("o:suggestedsigneremail", this.suggestedSignerEmail);
		this.writer.endElement();
	}
}
