/*
 * Collects the inputs for a mail tips request: the sending address, the recipient collection and
 * an int selecting the requested tips. The constructor goes through the setters, so the null
 * checks also apply at construction.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** Provides options for getting mail tips.*/
public final class GetMailTipsOptions
{
	private MailAddress sendingAs;
	/**
	 * This empty collection is always replaced, because the only constructor calls setRecipients.
	 */
	private MailAddressCollection recipients = new MailAddressCollection();
	private int mailTipsRequested;

	public GetMailTipsOptions(MailAddress sendingAs, MailAddressCollection recipients, int mailTipsRequested)
	{
		setSendingAs(sendingAs);
		setRecipients(recipients);
		setMailTipsRequested(mailTipsRequested);
	}

	/** The email address of the sending user.*/
	public final MailAddress getSendingAs() { return sendingAs; }

	public final void setSendingAs(MailAddress value)
	{
		// A null sender is rejected with ArgumentNullException, and the previous value stays.
		if (value == null)
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {
			}));

		sendingAs = value;
	}

	/** List of recipient email addresses.*/
	public final MailAddressCollection getRecipients() { return recipients; }

	public final void setRecipients(MailAddressCollection value)
	{
		if (value == null)
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {
			}));

		recipients = value;
	}

	/** The requested MailTips.*/
	public final int getMailTipsRequested() { return mailTipsRequested; }

	/**
	 * Any int is accepted; there is no range check.
	 */
	public final void setMailTipsRequested(int value)
	{
		mailTipsRequested = value;
	}
}
