package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.BooleanFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.nio.charset.Charset;

public final class ImapQueryBuilder extends MailQueryBuilder
{
	//Here we create some extra fields to support specific IMAP capabilities
	private final IntComparisonField messageSize = new IntComparisonField(TextDecoder.decode(new byte[]{}), this);
	private final SequenceSetField uniqueId = new SequenceSetField(TextDecoder.decode(new byte[]{}), this);

	/**
	 Initializes this ImapQueryBuilder object.
	 
	 @param defaultEncoding The default encoding to use in queries.
	*/
	public ImapQueryBuilder(java.nio.charset.Charset defaultEncoding)
	{
		this(com.aspose.email.internal.ae.TextEncoding.fromCharset(defaultEncoding));
	}

	/**
	 Initializes this ImapQueryBuilder object.
	 
	 @param defaultEncoding The default encoding to use in queries.
	*/
	ImapQueryBuilder(com.aspose.email.internal.ae.TextEncoding defaultEncoding)
	{
		super(defaultEncoding);	
	}	
	
	/**
	 Initializes this ImapQueryBuilder object.
	*/
	public ImapQueryBuilder() {this((com.aspose.email.internal.ae.TextEncoding)null);}
	
	/** 
	 Gets the size of the message
	*/
	public final IntComparisonField getMessageSize() { return messageSize; }
	
	/** 
	 Gets the set of message UIDs.
	*/
	public final SequenceSetField getUniqueId() { return uniqueId; }

	/**
	 Gets or sets the options like ReturnList, ReturnMin etc. for ESEARCH to retrieve the search results.
	*/
	private ESearchOptions eSearchParameters;
	public final ESearchOptions getESearchParameters()
	{
		return eSearchParameters;
	}
	public final void setESearchParameters(ESearchOptions value)
	{
		eSearchParameters = value;
		eSearchParameters.createQuery(this);
	}
	
	/**
	 Gets the modifier sequence field.
	*/
	private final ModificationSequenceField modSeq = new ModificationSequenceField (this);
	public final ModificationSequenceField getModSeq()
	{
		return modSeq;
	}
	
	/**
	 Creates a query that requires the messages have the specified flags.
	 
	 @param flags The flags.
	 @return The query.
	*/
	public final MailQuery hasFlags(ImapMessageFlags flags)
	{
		return buildFlagQuery(flags, true);
	}

	/**
	 Creates a query that requires the messages have none of the flags specified.
	 
	 @param flags The flags.
	 @return The query.
	*/
	public final MailQuery hasNoFlags(ImapMessageFlags flags)
	{
		return buildFlagQuery(flags, false);
	}

	public final MailQuery hasHeader(String fieldName, String fieldValue)
	{
		if (StringHelper.isNullOrEmpty(fieldName))
			throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));

		String str = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{fieldName, fieldValue, "="});
		MailQuery mq = new MailQuery(str, false);
		getConditions().addItem(mq);
		return mq;
	}

	/**
	 Creates a custom search criteria.
	 
	 @param filter The filter to apply.
	 @return The query.
	*/
	public final MailQuery customSearch(String filter)
	{
		if (StringHelper.isNullOrEmpty(filter))
			throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));

		MailQuery rv = new MailQuery(TextDecoder.decode(new byte[]{}), filter, "=");
		getConditions().addItem(rv);
		return rv;
	}

	private MailQuery buildFlagQuery(ImapMessageFlags flags, boolean present)
	{
		String strFlags = StringHelper.EMPTY;
		int count = 0;
		for (ImapMessageFlags flag : flags.getSystemFlags())
		{
			String str = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{ImapMessageFlags.op_BitwiseAnd(flags, flag), BooleanFormatter.format(present), "="});
			getConditions().addItem(new MailQuery(str, false));
			strFlags = StringHelper.concat(strFlags, StringHelper.isNullOrEmpty(strFlags) ? str : StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{"&", str}));
			count++;
		}

		for (ImapMessageFlags flag : flags.getKeywordFlags())
		{
			String str = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{TextDecoder.decode(new byte[]{}), present ? "=" : "!=", ImapMessageFlags.op_BitwiseAnd(flags, flag)});
			getConditions().addItem(new MailQuery(str, false));
			strFlags = StringHelper.concat(strFlags, StringHelper.isNullOrEmpty(strFlags) ? str : StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{"&", str}));
			count++;
		}

		//if only one condition exists, return it; otherwise return the composite condition.
		return (count == 1) ? new MailQuery(strFlags, false) : new MailQuery(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{strFlags}), false);

	}

	    
}
