package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ThreadSearchCommand extends ImapResponseCommand
{
	private final ThreadSearchConditions conditions;
	private final List<MessageThreadResult> results;

	public ThreadSearchCommand(ImapSession2 session, ThreadSearchConditions conditions)
	{
		super(StringDecoder.decode(new byte[]{}), session);
		this.results = new List<MessageThreadResult>();
		if (!(getMailboxSession().getThreadExtensionSupported() != null
				&& getMailboxSession().getThreadExtensionSupported()))
		{
			throw new AsposeNotSupportedException("'{0}' extension is not supported by server.",
					ImapCommand.THREADCOMMAND);
		}
		if (conditions == null)
		{
			conditions = new ThreadSearchConditions();
		}
		this.conditions = conditions;
	}

	@Override
	public void send()
	{
		ByteWriter buf = new ByteWriter();
		buf.appendString(getTag());
		buf.append(' ');
		if (conditions.getUseUId())
		{
			buf.appendString(StringDecoder.decode(new byte[]{}));
		}
		buf.appendString(getCommandName());
		buf.append(' ');
		List<String> algorithms = new List(Array.toGenericList(getMailboxSession().getThreadAlgorithms()));
		if (StringHelper.trim(conditions.getAlgorithm() != null ? conditions.getAlgorithm() : "").length() > 0 && (algorithms.containsItem(conditions.getAlgorithm())))
		{
			buf.appendString(conditions.getAlgorithm());
		}
		else
		{
			if (algorithms.size() == 0)
			{
				throw new AsposeArgumentOutOfRangeException("Value '{0}' cann't be empty.",
						StringDecoder.decode(new byte[]{}));
			}
			else
			{
				buf.appendString(getMailboxSession().getThreadAlgorithms()[0]);
			}
		}
		buf.append(' ');
		buf.appendString(StringHelper.trim(conditions.getCharset() != null ? conditions.getCharset() : "").length() > 0
				? conditions.getCharset() : getMailboxSession().getDefaultEncoding().getCharsetName());
		buf.append(' ');
		String criteria = "";
		if (StringHelper.trim(conditions.getText() != null ? conditions.getText() : "").length() > 0)
		{
			criteria = StringHelper.concat(criteria, StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[]{conditions.getText()}));
		}
		if (conditions.getSince() != null)
		{
			criteria = StringHelper.concat(criteria,
					StringHelper.concatAll(new String[]{StringDecoder.decode(new byte[]{}),
							conditions.getSinceDate().toString(
									StringDecoder.decode(new byte[]{}),
									InvariantCulture.getInstance())}));
		}
		if (StringHelper.trim(criteria != null ? criteria : "").length() == 0)
		{
			criteria = StringDecoder.decode(new byte[]{});
		}
		buf.appendString(StringHelper.trim(criteria));
		buf.appendString(lineTerminator);
		getConnection().send(buf.toByteArray());
		setCommandSent(true);
	}

	@Override
	public void processResponses()
	{
		super.processResponses();
		this.results.clear();
		for (ImapResponse response : getResponses())
		{
			if (((response.getIndex() == 1)
					&& (StringHelper.startsWith(response.getPath(), StringDecoder.decode(new byte[]{})))))
			{
				String body = StringHelper.trim(StringHelper.remove(response.getPath(), 0, 8));
				int[] index =
				{ 0 };
				while (isThreadStart(body, index[0]))
				{
					parseThread(body, index, this.results, null);
				}
			}
		}
	}

	private boolean parseThread(String src, int[] srcIndex, List<MessageThreadResult> result, MessageThreadResult parent)
	{
		char[] token =
		{ '\u0000' };
		String[] value =
		{ null };
		boolean matched = readToken(src, srcIndex, token, value);
		char endChar = token[0];
		String tokenValue = value[0];
		if (endChar == '\u0000')
		{
			return false;
		}
		boolean closeNeeded = (String.valueOf(src.charAt(srcIndex[0]))).equals("(");
		boolean leadingSpace = (String.valueOf(src.charAt(srcIndex[0]))).equals(" ");
		if (closeNeeded || leadingSpace)
		{
			srcIndex[0]++;
			token[0] = endChar;
			value[0] = tokenValue;
			matched = readToken(src, srcIndex, token, value);
			endChar = token[0];
			tokenValue = value[0];
			if (leadingSpace)
			{
				if (!matched)
				{
					if (endChar == '(')
					{
						closeNeeded = true;
						srcIndex[0]++;
						token[0] = endChar;
						value[0] = tokenValue;
						matched = readToken(src, srcIndex, token, value);
						endChar = token[0];
						tokenValue = value[0];
					}
				}
			}
		}
		MessageThreadResult msg = new MessageThreadResult();
		msg.setParent(parent);
		msg.setUseUId(conditions.getUseUId());
		(parent != null ? parent.getChildren() : result).addItem(msg);
		if (matched)
		{
			if (conditions.getUseUId())
			{
				msg.setUniqueId(tokenValue);
			}
			else
			{
				msg.setSequenceNumber(IntFormatter.parse(tokenValue));
			}
		}
		while (isThreadStart(src, srcIndex[0]))
		{
			parseThread(src, srcIndex, result, msg);
		}
		if (closeNeeded)
		{
			srcIndex[0]++;
		}
		return true;
	}

	private boolean isThreadStart(String src, int index)
	{
		return (index < src.length() && (src.charAt(index) == '(' || src.charAt(index) == ' '));
	}

	private boolean readToken(String src, int[] srcIndex, char[] end, String[] value)
	{
		TextBuilder sb = new TextBuilder();
		while (srcIndex[0] < src.length())
		{
			char car = src.charAt(srcIndex[0]);
			switch (car)
			{
			case '\r':
			case '\n':
			case '(':
			case ')':
			case ' ':
			case '\u0000':
				end[0] = car;
				value[0] = sb.toString();
				return sb.getLength() > 0;
			default:
				sb.append(car);
				srcIndex[0]++;
				break;
			}
		}
		end[0] = '\u0000';
		value[0] = sb.toString();
		return sb.getLength() > 0;
	}

	public final List<MessageThreadResult> getResults()
	{
		return this.results;
	}
}
