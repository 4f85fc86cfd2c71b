/*
 * Runs an IMAP thread search and stores a list of MessageThreadResult as its result. execute takes
 * the Gmail path when the client reports the Gmail extension, and otherwise sends the standard
 * thread command through ThreadSearchCommand. On the Gmail path, a conversation id leads to a
 * single XgmThreadSearchCommand. Without one, the operation searches, fetches message info and
 * groups the messages by conversation id into a two-level tree. Each path requires its own
 * conditions subtype and throws an argument exception otherwise.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

import java.util.TreeMap;

class ThreadSearchOperation extends ImapSession2Operation
{
	private final BaseSearchConditions searchConditions;

	public ThreadSearchOperation(IConnection connection, BaseSearchConditions searchConditions)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		this.searchConditions = searchConditions;
	}

	public ThreadSearchOperation(EmailClient client, BaseSearchConditions searchConditions)
	{
		super(StringDecoder.decode(new byte[]{}), client);
		this.searchConditions = searchConditions;
	}

	@Override
	void execute()
	{
		// A null support flag counts as unsupported.
		if (getImapClient().getGmailExtensionSupported() != null && getImapClient().getGmailExtensionSupported())
		{
			runXgmThreadSearch();
		}
		else
		{
			runThreadSearch();
		}
	}

	private void runThreadSearch()
	{
		ThreadSearchConditions conditions = ObjectConverter.tryCast(this.searchConditions,
				ThreadSearchConditions.class);
		// tryCast gives null for conditions of another type, and that case is rejected before any
		// command is sent.
		if (conditions == null)
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		ThreadSearchCommand command = new ThreadSearchCommand(this, conditions);
		command.runCommand();
		setResult(command.getResults());
	}

	private void runXgmThreadSearch()
	{
		XGMThreadSearchConditions conditions = ObjectConverter.tryCast(this.searchConditions,
				XGMThreadSearchConditions.class);
		if (conditions == null)
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (conditions.getConversationId() != null)
		{
			fetchConversation(conditions);
		}
		else
		{
			searchAndGroupThreads(conditions);
		}
	}

	private void searchAndGroupThreads(XGMThreadSearchConditions conditions)
	{
		// Only criteria with values present are added; if none are, the search command receives an
		// empty array.
		List<BufferHolder> criteria = new List<BufferHolder>();
		if (!StringHelper.isNullOrEmpty(conditions.getCharset()))
		{
			criteria.addItem(new BufferHolder(StringDecoder.decode(new byte[]{}) + conditions.getCharset()));
		}
		if (conditions.getSinceDate() != null)
		{
			String since = conditions.getSinceDate().toString(
					StringDecoder.decode(new byte[]{}),
					InvariantCulture.getInstance());
			criteria.addItem(new BufferHolder(StringDecoder.decode(new byte[]{}) + since));
		}
		if (!StringHelper.isNullOrEmpty(conditions.getText()))
		{
			// The closing quote for the text criterion is appended here.
			criteria.addItem(new BufferHolder(StringDecoder.decode(new byte[]{}) + conditions.getText() + "\""));
		}
		ImapSearchCommand searchCommand = new ImapSearchCommand(this,
				criteria.toArray(new BufferHolder[0]));
		searchCommand.runCommand();
		// find conversation information
		ImapFetchCommand infoFetchCommand = new ImapFetchCommand(this, searchCommand.getResultIds(),
				0L, Array.toGenericList(new String[0]), 1);
		// The fetch covers exactly the ids the search returned. Its message infos carry the
		// conversation ids used for grouping below.
		infoFetchCommand.runCommand();
		// group messages
		TreeMap<String, TreeMap<Integer, ImapMessageInfo>> groups = new TreeMap<String, TreeMap<Integer, ImapMessageInfo>>();
		// Both TreeMaps sort by key. Conversations come out in key order, and within each one
		// firstKey is the lowest sequence number. For example, messages 7, 3 and 9 in one
		// conversation give root 3 with children 7 and 9. A repeated sequence number within a
		// conversation keeps only the last info.
		for (ImapMessageInfo messageInfo : infoFetchCommand.getMessageInfos())
		{
			if (!groups.containsKey(messageInfo.getConversationId()))
			{
				groups.put(messageInfo.getConversationId(), new TreeMap<Integer, ImapMessageInfo>());
			}
			groups.get(messageInfo.getConversationId()).put(messageInfo.getSequenceNumber(), messageInfo);
		}
		// build hierarchy: the first message of each conversation is the root, the rest are its children
		List<MessageThreadResult> result = new List<MessageThreadResult>();
		for (String key : groups.keySet())
		{
			TreeMap<Integer, ImapMessageInfo> group = groups.get(key);
			// begin result object
			MessageThreadResult mainNode = new MessageThreadResult();
			mainNode.setConversationId(key);
			mainNode.setUseUId(conditions.getUseUId());
			ImapMessageInfo messageInfo = group.get(group.firstKey());
			// The root takes the lowest sequence number and that message's unique id.
			mainNode.setSequenceNumber(group.firstKey().intValue());
			mainNode.setUniqueId(messageInfo.getUniqueId());
			mainNode.setChildren(new List<MessageThreadResult>());
			for (Integer nodeNum : group.keySet())
			{
				// Skips the root so that it is not also listed as its own child.
				if (nodeNum.equals(group.firstKey()))
				{
					continue;
				}
				MessageThreadResult childNode = new MessageThreadResult();
				// Children link back to the root and form a single level; deeper nesting is never
				// built here.
				childNode.setParent(mainNode);
				mainNode.getChildren().add(childNode);
				messageInfo = group.get(nodeNum);
				childNode.setConversationId(key);
				childNode.setUseUId(conditions.getUseUId());
				childNode.setUniqueId(messageInfo.getUniqueId());
				childNode.setSequenceNumber(messageInfo.getSequenceNumber());
			}
			result.add(mainNode);
		}
		setResult(result);
	}

	private void fetchConversation(XGMThreadSearchConditions conditions)
	{
		XgmThreadSearchCommand command = new XgmThreadSearchCommand(this, conditions);
		command.runCommand();
		setResult(command.getResults());
	}
}
