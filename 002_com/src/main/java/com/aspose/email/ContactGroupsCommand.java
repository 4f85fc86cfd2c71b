/*
 * Lists contact groups through the Gmail response-command base with no query parameters.
 * processResult turns each element of one array in the response into a GoogleContactGroup holding
 * a title and an id, and sendRequest returns the collected groups.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.f.QueryParameters;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;

class ContactGroupsCommand extends GmailResponseCommand {
	protected ContactGroupCollection groups = new ContactGroupCollection();

	ContactGroupsCommand(IBaseGmailClient session) {
		super(session);
		baseUrl = StringDecoder.decode(new byte[]{});
		httpMethod = StringDecoder.decode(new byte[]{});
	}

	@Override
	protected void addParameters(QueryParameters parameters) {
	}

	@Override
	protected void processResult(PropertyBag bag, TextBuilder content) {
		// Each group is added to the collection before its title and id are set; since the same
		// object is filled afterwards, the collection sees both values.
		PropertyList list = bag.getArray(StringDecoder.decode(new byte[]{}));
		for (int i = 0; i < list.getCount(); i++) {
			PropertyBag propertyBag = list.get(i);
			GoogleContactGroup group = new GoogleContactGroup();
			groups.addItem(group);
			group.setTitle(propertyBag.getString(StringDecoder.decode(new byte[]{})));
			group.setId(propertyBag.getString(StringDecoder.decode(new byte[]{})));
		}
	}

	/**
	 * This sends nothing itself and only returns the collection, which stays empty until a
	 * response has been processed.
	 */
	public final ContactGroupCollection sendRequest() {
		return groups;
	}
}
