package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/** 
 Builds queries over the folders and messages of a personal storage.
 Each query created here is also added to the conditions of this builder.
*/
public final class PersonalStorageQueryBuilder extends MailQueryBuilder
{
	/** 
	 Field operators for querying for the
	 MessageClass property field.
	*/
	private final StringComparisonField messageClass = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);

	/** 
	 Field operators for querying for the
	 ContainerClass property field.
	*/
	private final StringComparisonField containerClass;
	/** 
	 Field operators for querying for the
	 FolderName property field.
	*/
	private final StringComparisonField folderName;

	/** 
	 Field operators for querying for the
	 ContentsCount property field.
	*/
	private final IntComparisonField contentsCount;

	/** 
	 Field operators for querying for the
	 UnreadContentsCount property field.
	*/
	private final IntComparisonField unreadContentsCount;
	/** 
	 Field operators for querying for <see cref="MessageSize"/>
	 MessageSize property field.
	*/
	private final IntComparisonField messageSize = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
	/** 
	 Field operators for querying for <see cref="Importance"/>
	 Importance property field.
	*/
	private final IntComparisonField importance = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);

	/** 
	 Field operators for querying for <see cref="MessageId"/>
	 Message Id property field.
	*/
	private final StringComparisonField messageId;

	/** 
	 Field operators for querying for
	 <see cref="OnlyFoldersCreatedByUser"/> property field.
	*/
	private final BoolComparisonField onlyFoldersCreatedByUser;

	public PersonalStorageQueryBuilder()
	{
		this.containerClass = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		this.folderName = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		this.contentsCount = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
		this.unreadContentsCount = new IntComparisonField(StringDecoder.decode(new byte[]{}), this);
		this.messageId = new StringComparisonField(StringDecoder.decode(new byte[]{}), this);
		this.onlyFoldersCreatedByUser = new BoolComparisonField(StringDecoder.decode(new byte[]{}), this);
	}
	/** 
	 Determines whether to search only for folders created by the user.
	*/
	public final BoolComparisonField getOnlyFoldersCreatedByUser()
	{
		return onlyFoldersCreatedByUser;
	}

	/** 
	 The message id.
	*/
	public final StringComparisonField getMessageId()
	{
		return messageId;
	}

	/** 
	 The type of the message, such as IPM.Note or IPM.Appointment.
	*/
	public final StringComparisonField getMessageClass()
	{
		return messageClass;
	}

	/** 
	 Size of the message in bytes.
	*/
	public final IntComparisonField getMessageSize()
	{
		return messageSize;
	}

	/** 
	 The importance of the message.
	*/
	public final IntComparisonField getImportance()
	{
		return importance;
	}

	/** 
	 The container class of the folder.
	*/
	public final StringComparisonField getContainerClass()
	{
		return containerClass;
	}

	/** 
	 The name of the folder.
	*/
	public final StringComparisonField getFolderName()
	{
		return folderName;
	}

	/** 
	 The number of items in one folder.
	*/
	public final IntComparisonField getContentsCount()
	{
		return contentsCount;
	}

	/** 
	 Gets the number of unread items in one folder.
	*/
	public final IntComparisonField getUnreadContentsCount()
	{
		return unreadContentsCount;
	}

	public final MailQuery findConversationThread(MessageInfo relatedMessage)
	{
		ArgumentGuard.requireNonNull(relatedMessage, StringDecoder.decode(new byte[]{}));

		//Check for conversation threadID
		if (!relatedMessage.getProperties().containsKey(7405826L)
			|| !relatedMessage.getProperties().containsKey(7340063L) && !relatedMessage.getProperties()
			.containsKey(7340062L))
		{
			return null;
		}

		String threadId = relatedMessage.getProperties().containsKey(7340063L)
			? relatedMessage.getProperties().get_Item(7340063L).getString()
			: relatedMessage.getProperties().get_Item(7340062L).getString();

		//Build query on ThreadID property
		String mailBoxExpr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringDecoder.decode(new byte[]{}), threadId, StringConstants.OPERATOR});

		String thrTimeExpr = TimestampValue.fromProperties(relatedMessage.getProperties());

		String dateTimeExpr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringDecoder.decode(new byte[]{}), thrTimeExpr, "="});

		MailQuery tempQuery = new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{mailBoxExpr, "&", dateTimeExpr}), false);

		//Add to the conditions of this builder.
		getConditions().addItem(tempQuery);

		//Return query for post execution
		return tempQuery;
	}

	/** 
	 Returns a <see cref="MailQuery"/> object that matches the given flags being set,
	 and adds the per-flag conditions to this builder.
	 
	 @param value The value of the flag.
	 @return a <see cref="MailQuery"/> object for the flags with the value true
	*/
	public final MailQuery hasFlags(long value)
	{
		return buildFlagQuery(value, true);
	}

	/** 
	 Returns a <see cref="MailQuery"/> object that matches the given flags not being set,
	 and adds the per-flag conditions to this builder.
	 
	 @param value The value of the flag.
	 @return a <see cref="MailQuery"/> object for the flags with the value false
	*/
	public final MailQuery hasNoFlags(long value)
	{
		return buildFlagQuery(value, false);
	}

	/** 
	 Returns a <see cref="MailQuery"/> object for folders that have subfolders
	 and adds it to the conditions of this builder.
	 
	 @return a <see cref="MailQuery"/> object for the SubFolder field for a true parameter
	*/
	public final MailQuery hasSubfolders()
	{
		//Build query
		String expr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringDecoder.decode(new byte[]{}), true, "="});

		//Construct query
		MailQuery retValue = new MailQuery(expr, false);

		//Add to the conditions of this builder.
		getConditions().addItem(retValue);

		return retValue;
	}

	/** 
	 Returns a <see cref="MailQuery"/> object for folders that have no subfolders
	 and adds it to the conditions of this builder.
	 
	 @return a query object for the SubFolder field for a false parameter
	*/
	public final MailQuery hasNoSubfolders()
	{
		//Build query
		String expr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringDecoder.decode(new byte[]{}), false, "="});

		//Construct query
		MailQuery retValue = new MailQuery(expr, false);

		//Add to the conditions of this builder.
		getConditions().addItem(retValue);

		return retValue;
	}

	private MailQuery buildFlagQuery(long value, boolean boolVal)
	{
		String temp = StringHelper.EMPTY;
		Iterable values = com.aspose.email.system.Enum.getValues(Operators.typeOf(MapiMessageFlags.class));
		int count = 0;
		for (Long flag : (Iterable<Long>) values)
		{
			long val = flag;
			{
				if ((value & val) != 0)
				{
					//Map the flag to its field name
					String fieldName = StringHelper.EMPTY;
					switch ((int) val)
					{
						case (int) (1):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (2):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (8):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (16):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (32):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (64):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (128):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (256):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (512):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						case (int) (1024):
							fieldName = StringDecoder.decode(new byte[]{});
							break;
						default:
							throw new ArgumentOutOfRangeException();
					}
					String expr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName, boolVal, "="});
					getConditions().addItem(new MailQuery(expr, false));
					temp = StringHelper.concat(temp,
						StringHelper.isNullOrEmpty(temp) ? expr : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{"&", expr}));
					count++;
				}
			}
		}
		return count == 1 ? new MailQuery(temp, false) : new MailQuery(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ temp}), false);
	}
}
