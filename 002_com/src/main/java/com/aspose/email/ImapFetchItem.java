/*
 * Declares a fetchable item with size, offset, count and headers. It is fetched from an item
 * source through a doer and can be read back as bytes.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

interface ImapFetchItem  {
	int getSize();

	int getOffset();

	HeaderSet getHeaders();

	void setHeaders(HeaderSet headers);

	int getCount();

	void fetch(ItemSource sender, NdbDoer doer, IGenericList<HeaderEntry> headers);

	byte[] readBytes(NdbDoer doer);

	void setDoer(NdbDoer value);
}
