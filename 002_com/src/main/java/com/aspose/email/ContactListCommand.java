/*
 * Retrieves contacts page by page through the Gmail response-command base. Each request carries
 * fixed parameters and, when one is held, the token from the previous response. processResult
 * converts the items into Contacts and keeps them across responses.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.f.QueryParameters;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;
import com.aspose.email.system.collections.generic.List;

class ContactListCommand extends GmailResponseCommand {
	protected List<Contact> contacts = new List<Contact>();
	/**
	 * The token is refreshed from every response and sent back by the next addParameters call only
	 * when it is non-empty.
	 */
	protected String nextToken;

	/**
	 * Returns only the current token. A null or empty token is never sent, so the next request
	 * goes out without one.
	 */
	public final String sendRequest() {
		return nextToken;
	}

	ContactListCommand(IBaseGmailClient session) {
		super(session);
		baseUrl = StringDecoder.decode(new byte[]{});
		httpMethod = StringDecoder.decode(new byte[]{});
	}

	@Override
	protected void addParameters(QueryParameters parameters) {
		parameters.add(StringDecoder.decode(new byte[]{}), "30");

		if (!StringHelper.isNullOrEmpty(nextToken)) {
			parameters.add(StringDecoder.decode(new byte[]{}), nextToken);
		}

		parameters.add(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
	}

	@Override
	protected void processResult(PropertyBag bag, TextBuilder content) {
		// The token is read before the items are checked, so a response without items still
		// replaces it.
		nextToken = bag.getString(StringDecoder.decode(new byte[]{}));
		PropertyList items = bag.findArray(StringDecoder.decode(new byte[]{}));
		// A response without the array adds nothing, and contacts from earlier responses stay in
		// the list.
		if (items == null)
			return;
		for (int i = 0; i < items.getCount(); i++) {
			contacts.add(new MapiContactConverter(items.get(i)).toContact());
		}
	}

	public final Contact[] getContacts() {
		return contacts.toArray(new Contact[0]);
	}
}
