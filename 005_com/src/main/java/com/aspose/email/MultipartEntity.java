/*
 * Represents a multipart node of the parsed tree: the SinglePart headers plus the child list that
 * MimeParser.readEntity fills and its duplicate checks search.
 */
package com.aspose.email;

import com.aspose.email.collections.synced.SyncList;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.cache.ObjectCache;

class MultipartEntity extends SinglePart
{
	private SyncList<MimeWordCodec> parts;

	private static ObjectCache<String> stringCache = null;

	MultipartEntity()
	{}

	MultipartEntity(OrderedStringMap headers, SyncList<MimeWordCodec> parts)
	{
		super(headers);
		if (parts == null)
			throw new ArgumentNullException2(
					StringDecryptor.decrypt(new byte[] {}));

		this.parts = parts;
	}

	SyncList<MimeWordCodec> getParts()
	{
		// The no-argument constructor leaves the list null, so it is created on first access.
		SyncList<MimeWordCodec> result = parts;
		if ((result = parts) == null)
		{
			parts = result = new SyncList<MimeWordCodec>();
		}

		return result;
	}
}
