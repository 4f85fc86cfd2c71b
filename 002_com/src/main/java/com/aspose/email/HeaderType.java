package com.aspose.email;

import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 <p>Specifies the kind of header represented by the property. </p>
*/
public final class HeaderType
{
	/** 
	 Initializes a new instance of the HeaderType class from a specified identifier.
	 
	 @param identity The identity.
	*/
	private HeaderType(Guid identity)
	{
		identity.copyTo(this.identity);
	}

	/** 
	 Indicates whether the current object is equal to another object of the same type.
	 
	 @param obj An object to compare with this object.
	 @return True if the object is equal to another object of the same type; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		HeaderType type = ObjectConverter.asType(obj, HeaderType.class);

		if (type == null)
		{
			return false;
		}

		return Guid.areEqual(identity, type.identity);
	}

	/** 
	 Serves as a hash function for a particular type.
	 
	 @return A hash code for the current HeaderType.
	*/
	@Override
	public int hashCode()
	{
		return identity.hashCode();
	}
	/** 
	 The header type identifier
	*/
	private final Guid identity = new Guid();


	private static final Dictionary<HeaderType, String> headerNames;

	@Override
	public String toString()
	{
		String[] valueHolder ={null};
		boolean result = headerNames.tryGetValue(this, valueHolder);
		String name = valueHolder[0];

		// Headers without a registered name are described by their type id
		return result ? name : StringHelper.concat(new Object[] { StringDecoder.decode(new byte[] {}), identity, "]" });
	}

	/** 
	 Identifies one of the reply fields when replying to the mail
	*/
	private static final HeaderType inReplyTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	/** 
	 Identifies the mail agent that created the mail
	*/
	private static final HeaderType xMailer = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	private static final HeaderType xConfirmReadingTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Unstructured field that contains a list of unique message identifiers, referenced by the mail
	*/
	private static final HeaderType references = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Recipient list for a specified type
	*/
	private static final HeaderType to = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Unstructured string field, which usually contains the topic of the mail
	*/
	private static final HeaderType subject = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Specifies the email address for replies to the mail
	*/
	private static final HeaderType replyTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Contains the email address of the mail agent (the sending program).
	*/
	private static final HeaderType sender = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field specifies the address to which the mail is returned
	*/
	private static final HeaderType returnPath = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	/** 
	 This diagnostic field lists the mail transfer agents through which the mail has passed
	*/
	private static final HeaderType received = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Specifies the name of the Usenet newsgroup(s).
	*/
	private static final HeaderType newsgroups = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field contains the version of MIME that the mail uses.
	*/
	private static final HeaderType mimeVersion = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field contains the unique identifier of the mail
	*/
	private static final HeaderType messageId = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Specifies where follow-ups to the mail are to be sent
	*/
	private static final HeaderType followupTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field specifies the authors of mail
	*/
	private static final HeaderType from = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Creation/sending date of the mail
	*/
	private static final HeaderType date = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	/** 
	 Specifies the encoding type of mail
	*/
	private static final HeaderType contentTransferEncoding = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	/** 
	 Describes the content type of the mail
	*/
	private static final HeaderType contentType = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Contains any comments made by the sender of the mail
	*/
	private static final HeaderType comments = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Identifies one of the carbon copy fields
	*/
	private static final HeaderType cc = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Identifies one of the blind carbon copy fields
	*/
	private static final HeaderType bcc = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field specifies the email address by whom the mail is approved
	*/
	private static final HeaderType approvedBy = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Field specifies the recipient address that appeared in the mail.
	*/
	private static final HeaderType apparentlyTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Unique field introduced by Microsoft mail-enabled applications. 
	 It determines message importance
	*/
	private static final HeaderType importance = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 Unique field introduced by Microsoft mail-enabled applications. 
	 It determines message sensitivity
	*/
	private static final HeaderType sensitivity = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 The header field is a request for a message disposition notification. 
	 It returns upon displaying of the message to the body of the message
	*/
	private static final HeaderType dispositionNotificationTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));

	/** 
	 The header field is a request for return receipt of the mail
	*/
	private static final HeaderType returnReceiptTo = new HeaderType(new Guid(StringDecoder.decode(new byte[] {})));
	
	/** 
	 Field specifies the recipient address that appeared in the mail.
	*/
	public static HeaderType getApparentlyTo()
	{
		return apparentlyTo;
	}
	/** * Field specifies the email address by whom the mail is approved */
	public static HeaderType getApprovedBy()
	{
		return approvedBy;
	}

	/** * Identifies one of the blind carbon copy fields */
	public static HeaderType getBcc()
	{
		return bcc;
	}

	/** * Identifies one of the carbon copy fields */
	public static HeaderType getCC()
	{
		return cc;
	}

	/** * The header field is a request for a message disposition notification.  It returns upon displaying of the message to the body of the message */
	public static HeaderType getDispositionNotificationTo()
	{
		return dispositionNotificationTo;
	}

	/** * The header field is a request for return receipt of the mail */
	public static HeaderType getReturnReceiptTo()
	{
		return returnReceiptTo;
	}

	/** * Contains any comments made by the sender of the mail */
	public static HeaderType getComments()
	{
		return comments;
	}

	/** * Describes the content type of the mail */
	public static HeaderType getContentType()
	{
		return contentType;
	}

	/** * Specifies the encoding type of mail */
	public static HeaderType getContentTransferEncoding()
	{
		return contentTransferEncoding;
	}

	/** * Creation/sending date of the mail */
	public static HeaderType getDate()
	{
		return date;
	}

	/** * Field specifies the authors of mail */
	public static HeaderType getFrom()
	{
		return from;
	}

	/** * Specifies where follow-ups to the mail are to be sent */
	public static HeaderType getFollowupTo()
	{
		return followupTo;
	}

	/** * Identifies one of the reply fields when replying to the mail */
	public static HeaderType getInReplyTo()
	{
		return inReplyTo;
	}

	/** * Field contains the unique identifier of the mail */
	public static HeaderType getMessageID()
	{
		return messageId;
	}

	/** * Field contains the version of MIME that the mail uses. */
	public static HeaderType getMIMEVersion()
	{
		return mimeVersion;
	}

	/** * Specifies the name of the Usenet newsgroup(s). */
	public static HeaderType getNewsgroups()
	{
		return newsgroups;
	}
	/** * This diagnostic field lists the mail transfer agents through which the mail has passed */
	public static HeaderType getReceived()
	{
		return received;
	}

	/** * Field specifies the address to which the mail is returned */
	public static HeaderType getReturnPath()
	{
		return returnPath;
	}

	/** * Contains the email address of the mail agent (the sending program). */
	public static HeaderType getSender()
	{
		return sender;
	}

	/** * Specifies the email address for replies to the mail */
	public static HeaderType getReplyTo()
	{
		return replyTo;
	}

	/** * Unstructured string field, which usually contains the topic of the mail */
	public static HeaderType getSubject()
	{
		return subject;
	}

	/** * Recipient list for a specified type */
	public static HeaderType getTo()
	{
		return to;
	}

	/** * Unstructured field that contains a list of unique message identifiers, referenced by the mail */
	public static HeaderType getReferences()
	{
		return references;
	}

	/** * Identifies the mail agent that created the mail */
	public static HeaderType getXMailer()
	{
		return xMailer;
	}
	
	public static HeaderType getXConfirmReadingTo()
	{
		return xConfirmReadingTo;
	}

	/** 
	 Unique field introduced by Microsoft mail-enabled applications. 
	 It determines message importance 
	*/
	public static HeaderType getImportance()
	{	
		return importance;
	}

	/** 
	 Unique field introduced by Microsoft mail-enabled applications. 
	 It determines message sensitivity 
	*/
	public static HeaderType getSensitivity()
	{	
		return sensitivity;
	}

	static
	{
		headerNames = new Dictionary<HeaderType, String>();
		headerNames.addItem(xMailer, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(apparentlyTo, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(approvedBy, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(bcc, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(cc, "CC");
		headerNames.addItem(comments, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(contentTransferEncoding, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(contentType, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(date, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(followupTo, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(from, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(inReplyTo, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(messageId, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(mimeVersion, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(newsgroups, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(received, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(references, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(replyTo, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(returnPath, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(sender, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(subject, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(to, "");
		headerNames.addItem(xConfirmReadingTo, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(importance, StringDecoder.decode(new byte[] {}));
		headerNames.addItem(sensitivity, StringDecoder.decode(new byte[] {}));
	}

	public static String toString(HeaderType value)
	{
		return value.toString();
	}

}
