/*
 * Stores the AutodiscoverService given at construction in a final field for the instance's
 * lifetime, and declares resolveUrl, which takes a domain string; a static ByteSequenceBuilder is
 * shared by all instances.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.system.exceptions.NotImplementedException;

class AutodiscoverHelper
{
	@SuppressWarnings("unused")
	private static final String DEFAULT_VALUE = zbnx.a(new byte[]{});

	@SuppressWarnings("unused")
	private static ByteSequenceBuilder sharedCache = new ByteSequenceBuilder();

	@SuppressWarnings("unused")
	private final AutodiscoverService service;

	AutodiscoverHelper(AutodiscoverService service)
	{
		this.service = service;
	}

	final String resolveUrl(String domain)
	{
		throw new NotImplementedException();
	}

}
