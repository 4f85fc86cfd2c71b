/*
 * Reads an operation status record from a zc object into a GraphOnenoteOperation. Only reading is
 * provided; there is no toJson. Five string fields are copied without any guard. The two
 * timestamps fall back to DateTimeOffset.MinValue when their test fails. An error sub-object is
 * folded into one string made from its code and message. The setters are package-private, so only
 * code in this package fills an instance.
 */
package com.aspose.email;

import com.aspose.email.internal.b.zax;
import com.aspose.email.internal.lb.zc;
import com.aspose.email.system.DateTimeOffset;

public class GraphOnenoteOperation
{
	static final String resourceType = zbnx.a(new byte[] {});

	static GraphOnenoteOperation fromJson(zc json)
	{
		GraphOnenoteOperation operation = new GraphOnenoteOperation();
		// These five fields are read with no test first, so whatever json.p yields is stored as it
		// is.
		operation.setId(json.p(""));
		operation
			.setResourceId(json.p(zbnx.a(new byte[] {})));
		operation.setResourceLocation(json.p(zbnx.a(new byte[] {})));
		operation.setStatus(json.p(zbnx.a(new byte[] {})));
		operation.setPercentComplete(json.p(zbnx.a(new byte[] {})));
		if (json.j(zbnx.a(new byte[] {})))
		{
			operation.setCreatedDateTime(DateTimeOffset.parse(json.p(zbnx.a(new byte[] {}))));
		}
		else
		{
			// MinValue replaces the field's initial new DateTimeOffset, giving callers a fixed
			// value to compare against when no creation time was read.
			operation.setCreatedDateTime(DateTimeOffset.MinValue);
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			operation.setLastActionDateTime(DateTimeOffset.parse(json.p(zbnx.a(new byte[] {}))));
		}
		else
		{
			operation.setLastActionDateTime(DateTimeOffset.MinValue);
		}

		if (json.j(zbnx.a(new byte[] {})))
		{
			// The error's code and message are passed as two arguments, with another zbnx.a
			// string, to zax.a, whose result becomes the error text. error stays null when the
			// test fails.
			zc errorJson = json.o(zbnx.a(new byte[] {}));
			String code = errorJson.p(zbnx.a(new byte[] {}));
			String message = errorJson.p(zbnx.a(new byte[] {}));
			operation.setError(zax.a(zbnx.a(new byte[] {}), new Object[] { code, message }));
		}

		return operation;
	}

	private String id;
	public final String getId()
	{
		return id;
	}
	final void setId(String value)
	{
		id = value;
	}

	private DateTimeOffset lastActionDateTime = new DateTimeOffset();
	public final DateTimeOffset getLastActionDateTime()
	{
		return lastActionDateTime.Clone();
	}
	final void setLastActionDateTime(DateTimeOffset value)
	{
		lastActionDateTime = value.Clone();
	}

	private DateTimeOffset createdDateTime = new DateTimeOffset();
	public final DateTimeOffset getCreatedDateTime()
	{
		return createdDateTime.Clone();
	}
	final void setCreatedDateTime(DateTimeOffset value)
	{
		createdDateTime = value.Clone();
	}

	private String error;
	public final String getError()
	{
		return error;
	}
	final void setError(String value)
	{
		error = value;
	}

	private String resourceId;
	public final String getResourceId()
	{
		return resourceId;
	}
	final void setResourceId(String value)
	{
		resourceId = value;
	}

	private String resourceLocation;
	public final String getResourceLocation()
	{
		return resourceLocation;
	}
	final void setResourceLocation(String value)
	{
		resourceLocation = value;
	}

	private String status;
	public final String getStatus()
	{
		return status;
	}
	final void setStatus(String value)
	{
		status = value;
	}

	/**
	 * Kept as a string, as read; it is never parsed to a number.
	 */
	private String percentComplete;
	public final String getPercentComplete()
	{
		return percentComplete;
	}
	final void setPercentComplete(String value)
	{
		percentComplete = value;
	}
}
