package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
	<p>Provides access to inbox rules.</p> <p>An inbox rule is a small program that operates on email messages as they
  are delivered to an account. Each inbox rule consists of a set of conditions--any of which must be true before the rule processing
  is executed; and a set of actions--which defines the processing to perform. In addition, a set of exceptions define conditions
  that must be false before the rule is applied.</p> <p>Inbox rules can be used to automate processing of mail. For example, moving
  messages to a specific folder, deleting messages, or forwarding them.</p>
*/
public final class InboxRule
{
	/**
	 Gets or sets the rule identifier.
	*/
	private String ruleId;
	public String getRuleId() 
	{ 
		return ruleId;
	}
	public void setRuleId(String value) 
	{
		ruleId = value;
	}
	
	/**
	 Gets or sets the display name of the rule.
	*/
	private String displayName;
	public String getDisplayName() 
	{ 
		return displayName;
	}
	public void setDisplayName(String value) 
	{
		displayName = value;
	}
	
	/**
	 Gets or sets the priority of the rule.
	*/
	private int priority = 1;
	public int getPriority() 
	{ 
		return priority;
	}
	public void setPriority(int value) 
	{
		priority = value;
	}
	
	/**
	 Gets or sets whether the rule is enabled or disabled.
	*/
	private boolean enabled = true;
	public boolean isEnabled() 
	{ 
		return enabled;
	}
	public void setEnabled(boolean value) 
	{
		enabled = value;
	}
	
	/**
	 Gets or sets whether the rule is read-only.
	*/
	private Boolean readOnly = new Boolean(true);
	public Boolean isReadOnly() 
	{ 
		return readOnly;
	}
	public void setReadOnly(Boolean value) 
	{
		readOnly = value;
	}
	
	/**
	 Gets whether if rule contains elements that are not supported by the Inbox Rules API.
	*/
	private boolean notSupported;
	public boolean isNotSupported() 
	{ 
		return notSupported;
	}
	void setNotSupported(boolean value) 
	{		
		notSupported = value;
	}
	/**
	 Gets whether the rule has an error.
	*/
	private boolean inError;
	public boolean isInError() 
	{ 
		return inError;
	}
	void setInError(boolean value) 
	{		
		inError = value;
	}
	/**
	 Gets or sets the predicates (conditions) that, if true, result in the rule actions being executed.
	*/
	private RulePredicates conditions;
	public RulePredicates getConditions() 
	{ 
		return conditions;
	}
	public void setConditions(RulePredicates value) 
	{
		conditions = value;
	}
	
	/**
	 Gets or sets the predicates (exceptions) which, if true, prevent the rule actions from being executed.
	*/
	private RulePredicates exceptions;
	public RulePredicates getExceptions() 
	{ 
		return exceptions;
	}
	public void setExceptions(RulePredicates value) 
	{
		exceptions = value;
	}
	
	/**
	 Gets or sets the actions to perform.
	*/
	private RuleActions actions;
	public RuleActions getActions() 
	{ 
		return actions;
	}
	public void setActions(RuleActions value) 
	{
		actions = value;
	}
	
	/**
	 Creates a rule that will move messages from a given email address to a specified folder.
	 
	 @param from The sender address of interest.
	 @param destinationFolderId the destination folder
	 @return An inbox rule object configured to move messages from the given address.
	*/
	public static InboxRule createRuleMoveFrom(MailAddress from, String destinationFolderId)
	{
		if (from == null)
		{
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(destinationFolderId))
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
		}

		InboxRule rule = new InboxRule();
		rule.setConditions(new RulePredicates());
		rule.getConditions().setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));
		rule.setActions(new RuleActions());
		rule.getActions().setMoveToFolder(destinationFolderId);

		rule.setDisplayName(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()}));
		return rule;

	}

	/**
	 Creates a rule that will delete messages from a given email address.
	 
	 @param from The sender address of interest.
	 @return An inbox rule object configured to delete messages from the given address.
	*/
	public static InboxRule createRuleDeleteFrom(MailAddress from)
	{
		if (from == null)
		{
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[]{}));
		}

		InboxRule rule = new InboxRule();
		rule.setConditions(new RulePredicates());
		rule.getConditions().setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));
		rule.setActions(new RuleActions());
		rule.getActions().setDelete(true);

		rule.setDisplayName(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()}));
		return rule;

	}

	/**
	 Creates a rule that will move messages that contain a given string (in the body or subject) to a given folder.
	 
	 @param filter An array of the strings to check for in the body and subject of messages.
	 @param destinationFolderId The unique identifier of the folder that received messages will be moved to.
	 @return An inbox rule object configured to move messages with a given string in the subject or body
	*/
	public static InboxRule createRuleMoveContaining(String[] filter, String destinationFolderId)
	{
		if (filter  == null || filter .length <= 0)
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(destinationFolderId))
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
		}

		InboxRule rule = new InboxRule();
		rule.setConditions(new RulePredicates());
		rule.getConditions().containsSubjectOrBodyStrings().addRange(filter);
		rule.setActions(new RuleActions());
		rule.getActions().setMoveToFolder(destinationFolderId);

		com.aspose.email.internal.ae.TextBuilder sb = new com.aspose.email.internal.ae.TextBuilder();
		for (String item : filter)
		{
			sb.append(item);
		}
		rule.setDisplayName(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{sb.toString()}));
		return rule;

	}

	/**
	 Creates a rule that will delete messages that contain a given string (in the body or subject).
	 
	 @param filter An array of the strings to check for in the body and subject of messages.
	 @return An inbox rule object configured to delete messages with a given string in the subject or body
	*/
	public static InboxRule createRuleDeleteContaining(String[] filter)
	{
		if (filter  == null || filter .length <= 0)
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
		}

		InboxRule rule = new InboxRule();
		rule.setConditions(new RulePredicates());
		rule.getConditions().containsSubjectOrBodyStrings().addRange(filter);
		rule.setActions(new RuleActions());
		rule.getActions().setDelete(true);
		com.aspose.email.internal.ae.TextBuilder sb = new com.aspose.email.internal.ae.TextBuilder();
		for (String item : filter)
		{
			sb.append(item);
		}
		rule.setDisplayName(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{sb.toString()}));
		return rule;

	}
}
