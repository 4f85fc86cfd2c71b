/*
 * Fetches one contact through the Gmail response-command base. The constructor builds the URL from
 * the value part of a prefixed contact id and sets the HTTP method. processResult converts the
 * returned property bag into a Contact, which getContact exposes.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.f.QueryParameters;
import com.aspose.email.internal.lb.PropertyBag;

class ContactCommand extends GmailResponseCommand {
	public ContactCommand(IBaseGmailClient session, String contactId) {
		super(session);
		// Only the parsed value goes into the URL, not the prefix.
		PrefixedString idString = PrefixedString.parse(contactId);
		baseUrl = StringDecoder.decode(new byte[]{}) + idString.getValue();
		httpMethod = StringDecoder.decode(new byte[]{});
	}

	private Contact contact;

	@Override
	protected void addParameters(QueryParameters parameters) {
		parameters.add(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
	}

	@Override
	protected void processResult(PropertyBag bag, TextBuilder content) {
		contact = new MapiContactConverter(bag).toContact();
	}

	/**
	 * This is null until processResult has run.
	 */
	public final Contact getContact() {
		return contact;
	}
}
