/*
 * Sends a Gmail thread-fetch command for one conversation id and turns the reply into a flat list
 * of MessageThreadResult items. The constructor refuses sessions without the Gmail extension and
 * conditions with no conversation id. send writes the tagged command with an optional UID prefix,
 * an optional since date and optional text. processResponses then rebuilds the results from every
 * matching untagged response.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.collections.generic.List;

class XgmThreadSearchCommand extends ImapResponseCommand
{
	private final XGMThreadSearchConditions conditions;
	private final List<MessageThreadResult> results;

	public XgmThreadSearchCommand(ImapSession2 session, XGMThreadSearchConditions conditions)
	{
		super(StringDecoder.decode(new byte[]{}), session);
		this.results = new List<MessageThreadResult>();
		if (!(getMailboxSession().getGmailExtensionSupported() != null
				&& getMailboxSession().getGmailExtensionSupported()))
		{
			throw new AsposeNotSupportedException("Operation '{0}' is not supported", getCommandName());
		}
		if (conditions.getConversationId() == null)
		{
			throw new AsposeArgumentException("Parameter '{0}' can not be null",
					StringDecoder.decode(new byte[]{}));
		}
		this.conditions = conditions;
	}

	@Override
	public void send()
	{
		ByteWriter writer = new ByteWriter();
		// The command is marked unsent while its bytes are built, and becomes sent only after
		// sending and resetting responseEvent.
		setCommandSent(false);
		writer.appendString(getTag());
		writer.append(' ');
		if (conditions.getUseUId())
		{
			writer.appendString(StringDecoder.decode(new byte[]{}));
		}
		writer.appendString(getCommandName());
		writer.appendString(StringDecoder.decode(new byte[]{}));
		writer.appendString(conditions.getConversationId());
		if (conditions.getSinceDate() != null)
		{
			writer.appendString(StringHelper.concatAll(new String[]{
					StringDecoder.decode(new byte[]{}),
					conditions.getSinceDate().toString(
							StringDecoder.decode(new byte[]{}),
							InvariantCulture.getInstance())}));
		}
		String text = conditions.getText();
		if (text == null)
		{
			text = "";
		}
		// Whitespace-only text adds nothing. Non-empty text gets its own line terminator before
		// the final one.
		if (StringHelper.trim(text).length() > 0)
		{
			writer.appendFormat(StringDecoder.decode(new byte[]{}), conditions.getText())
					.appendString(lineTerminator);
		}
		writer.appendString(lineTerminator);
		getConnection().send(writer.toByteArray());
		// The reset comes after sending so that the wait for a reply starts from a cleared event.
		responseEvent.reset();
		setCommandSent(true);
	}

	@Override
	public void processResponses()
	{
		super.processResponses();
		// Clearing first means a repeated pass rebuilds the list instead of appending duplicates.
		this.results.clear();
		for (ImapResponse response : getResponses())
		{
			if (((response.getIndex() == 1)
					&& (StringHelper.startsWith(response.getPath(),
							StringDecoder.decode(new byte[]{})))))
			{
				String[] fetchInfo = StringHelper.split(response.getPath(), ' ');
				// Starting at index 2 skips the first two space-separated fields, so a path such
				// as "X Y 12 15" yields the entries 12 and 15.
				for (int i = 2; i < fetchInfo.length; i++)
				{
					String entry = fetchInfo[i];
					if (entry == null)
					{
						entry = "";
					}
					entry = StringHelper.trim(entry);
					MessageThreadResult messageItem = new MessageThreadResult();
					messageItem.setUseUId(conditions.getUseUId());
					// In UID mode the trimmed entry is kept as text; otherwise it is parsed into a
					// sequence number.
					if (messageItem.getUseUId())
					{
						messageItem.setUniqueId(entry);
					}
					else
					{
						messageItem.setSequenceNumber(IntFormatter.parse(entry));
					}
					this.results.addItem(messageItem);
				}
			}
		}
	}

	public final List<MessageThreadResult> getResults()
	{
		return this.results;
	}
}
