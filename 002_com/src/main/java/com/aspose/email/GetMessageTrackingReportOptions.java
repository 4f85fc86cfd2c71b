/*
 * Carries the parameters for a message tracking report request. Scope and report id are required,
 * and their setters, which the constructor calls, reject null or empty strings. The template,
 * recipient filter, queue-events flag and diagnostics level are optional. Until they are set, they
 * keep the Java defaults of 0, null, false and null.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/** Options used to get message tracking report. */
public final class GetMessageTrackingReportOptions
{
	private String scope;
	private int reportTemplate;
	private MailAddress recipientFilter;
	private String messageTrackingReportId;
	private boolean returnQueueEvents;
	private String diagnosticsLevel;

	/** Initializes an instance of the GetMessageTrackingReportOptions class.
	 * 
	 * @param scope Scope to get report for.
	 * @param messageTrackingReportId Id of the report.*/
	public GetMessageTrackingReportOptions(String scope, String messageTrackingReportId)
	{
		setScope(scope);
		setMessageTrackingReportId(messageTrackingReportId);
	}

	public final String getScope() { return scope; }

	public final void setScope(String value)
	{
		// Null and empty strings both throw ArgumentException, and scope then keeps its earlier
		// value.
		if (StringHelper.isNullOrEmpty(value))
			throw new ArgumentException(TextDecoder.decode(new byte[] {
			}));

		scope = value;
	}

	public final int getReportTemplate() { return reportTemplate; }

	/**
	 * Stored without validation, so any int is accepted here.
	 */
	public final void setReportTemplate(int value)
	{
		reportTemplate = value;
	}

	public final MailAddress getRecipientFilter() { return recipientFilter; }

	/**
	 * Null is accepted and clears the filter.
	 */
	public final void setRecipientFilter(MailAddress value)
	{
		recipientFilter = value;
	}

	public final String getMessageTrackingReportId() { return messageTrackingReportId; }

	public final void setMessageTrackingReportId(String value)
	{
		// The same rule as scope: null or empty throws, and the stored id is left unchanged.
		if (StringHelper.isNullOrEmpty(value))
			throw new ArgumentException(TextDecoder.decode(new byte[] {
			}));

		messageTrackingReportId = value;
	}

	public final boolean getReturnQueueEvents() { return returnQueueEvents; }

	public final void setReturnQueueEvents(boolean value)
	{
		returnQueueEvents = value;
	}

	public final String getDiagnosticsLevel() { return diagnosticsLevel; }

	public final void setDiagnosticsLevel(String value)
	{
		diagnosticsLevel = value;
	}
}
