/*
 * Builds and sends a LIST command and turns the replies into ImapFolderInfo objects. Selection and
 * return options are added only when the session reports extended LIST support. A full listing
 * from the root also updates the session: the first folder's path becomes the root path, and the
 * special-use folders become the mailbox info. processResponses() clears and refills the folder
 * collection, so getFolders() reflects only the latest response set.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;

import java.util.Iterator;

class ImapListCommand extends ImapResponseCommand
{
	public ImapListCommand(ImapSession2 client, String refName, String mailboxName, boolean recursive)
	{
		this(client, refName, mailboxName, recursive, 0, 0);
	}

	public ImapListCommand(ImapSession2 client, String refName, String mailboxName, boolean recursive, int flags, int statusFlags)
	{
		super(TextDecoder.decode(new byte[]{}), client);
		reference = refName;
		pattern = mailboxName;
		this.flags = flags;
		this.statusFlags = statusFlags;
		this.recursive = recursive;
	}

	private final String reference;
	private final String pattern;
	/**
	 * A bit mask read in send(). Bits 4, 2 and 1 each add one selection option, in that order.
	 */
	private int flags;
	/**
	 * A bit mask read in send(). Bits 2 and 1 each add one return option, in that order.
	 */
	private int statusFlags;
	private final ImapFolderInfoCollection folders = new ImapFolderInfoCollection();
	private boolean recursive;

	public final int getFlags()
	{
		return flags;
	}

	public final int getStatusFlags()
	{
		return statusFlags;
	}

	public final ImapFolderInfoCollection getFolders()
	{
		return folders;
	}

	@Override
	public void send()
	{
		try
		{
			ByteWriter command = new ByteWriter();
			command.append(getTag());
			command.append(' ');
			command.append(getName());
			// isListExtendedSupported() returns a Boolean. A null value counts as unsupported, so
			// the flags are then left out without any error.
			if (getFlags() != 0 && (getSession().isListExtendedSupported() != null && getSession().isListExtendedSupported()))
			{
				command.append(' ');
				command.append('(');
				// The counter only decides whether a space goes before an option. For flags = 5,
				// the bit-4 option and the bit-1 option come out with a single space between them.
				int count = 0;
				if ((getFlags() & 4) == 4)
				{
					++count;
					command.append(TextDecoder.decode(new byte[]{}));
				}
				if ((getFlags() & 2) == 2)
				{
					if (count > 0) command.append(' ');
					++count;
					command.append(TextDecoder.decode(new byte[]{}));
				}
				if ((getFlags() & 1) == 1)
				{
					if (count > 0) command.append(' ');
					command.append(TextDecoder.decode(new byte[]{}));
				}
				command.append(')');
			}
			command.append(' ');
			command.append(buildListArguments());
			if (getStatusFlags() != 0 && (getSession().isListExtendedSupported() != null && getSession().isListExtendedSupported()))
			{
				command.append(TextDecoder.decode(new byte[]{}));
				int count = 0;
				if ((getStatusFlags() & 2) == 2)
				{
					++count;
					command.append(TextDecoder.decode(new byte[]{}));
				}
				if ((getStatusFlags() & 1) == 1)
				{
					if (count > 0) command.append(' ');
					command.append(TextDecoder.decode(new byte[]{}));
				}
				command.append(')');
			}
			command.append(lineEnding);
			getContext().write(command.toByteArray());
		}
		catch (RuntimeException ex)
		{
			// A runtime failure while writing is wrapped, and the finally block still marks the
			// command as sent.
			throw new ImapException("An error has arisen while command is sent.", ex);
		}
		finally
		{
			setSent(true);
		}
	}

	@Override
	public String buildListArguments()
	{
		// a. Encode the reference name
		String encodedRef = FolderNameCodec.encodeFolderName(reference);
		// b. Encode the mailbox pattern, appending a wildcard unless it already ends with one
		String encodedPattern;
		String rawPattern = pattern != null ? pattern : "";
		if (!StringHelper.isNullOrEmpty(pattern) && !StringHelper.endsWith(rawPattern, "%")
			&& !StringHelper.endsWith(rawPattern, "*"))
		{
			// For example, with delimiter "/" and recursive false, "INBOX" becomes "INBOX/%" and
			// "INBOX/" also becomes "INBOX/%". With recursive true, the wildcard is '*' instead.
			if (StringHelper.endsWith(pattern, getSession().getDelimiter()))
				encodedPattern = recursive ?
				FolderNameCodec.encodeFolderName(StringHelper.concat(new String[] { pattern, "*" }))
				: FolderNameCodec.encodeFolderName(StringHelper.concat(new String[] { pattern, "%" }));
			else
				encodedPattern = recursive ?
				FolderNameCodec.encodeFolderName(StringHelper.concat(new String[] { pattern, getSession().getDelimiter(), "*" }))
				: FolderNameCodec.encodeFolderName(StringHelper.concat(new String[] { pattern, getSession().getDelimiter(), "%" }));
		}
		else
		{
			// A pattern that already ends in a wildcard is encoded as it is. So is a null or empty
			// pattern, which the codec returns unchanged.
			encodedPattern = FolderNameCodec.encodeFolderName(pattern);
		}

		// c. Combine both
		return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[] {encodedRef, encodedPattern});
	}

	@Override
	public void processResponses()
	{
		super.processResponses();

		// Clearing first keeps a second call from adding the same folders twice.
		folders.clear();
		for (int k = 0; k < getResponses().length; k++)
		{
			ImapFetchResult response = getResponses()[k];
			switch (response.getResultType())
			{
				case 1:
					// collect folder names
					ImapTokenEnumerator listTokens = response.createTokenizer();
					// The first advance steps past the leading token. The second must land on this
					// command's name, compared ignoring case, for the line to count as a folder
					// entry.
					listTokens.hasNext();
					if (listTokens.hasNext() && StringHelper.compare(listTokens.current(), getName(), true) == 0)
					{
						ImapFolderInfo folder = new ImapFolderInfo("");
						// Attributes are read only when a parenthesized list is present and is not
						// NIL.
						if (listTokens.seekParenthesizedList() && !listTokens.isNil())
						{
							ImapTokenEnumerator tokens = new ImapTokenEnumerator(listTokens.current());
							while (tokens.hasNext())
							{
								if (!tokens.isNil())
								{
									String token = tokens.current();
									// The lookup index selects a flag. A token not in
									// attributeParser gives an index outside 0 to 16 and is
									// ignored. Indexes 4 to 11 set folder types 1 to 8, which the
									// special-folder pass below relies on.
									switch (attributeParser.indexOf(token))
									{
										case 0:
											folder.setNoInferiors(true);
											break;
										case 1:
											folder.setSelectable(false);
											break;
										case 2:
											folder.setMarked(true);
											break;
										case 3:
											folder.setMarked(false);
											break;
										case 4:
											folder.setFolderType(1);
											break;
										case 5:
											folder.setFolderType(2);
											break;
										case 6:
											folder.setFolderType(3);
											break;
										case 7:
											folder.setFolderType(4);
											break;
										case 8:
											folder.setFolderType(5);
											break;
										case 9:
											folder.setFolderType(6);
											break;
										case 10:
											folder.setFolderType(7);
											break;
										case 11:
											folder.setFolderType(8);
											break;
										case 12:
											folder.setHasChildren(false);
											break;
										case 13:
											folder.setHasChildren(true);
											break;
										case 14:
											folder.setRemote(true);
											break;
										case 15:
											folder.setSubscribed(true);
											break;
										case 16:
											folder.setNonExistent(true);
											break;
									}
								}
							}
						}
						listTokens.hasNext();
						String delimiter = getSession().getDelimiter();
						// The session's delimiter takes precedence. The delimiter token from the
						// reply is used only when the session has none.
						if (delimiter == null)
						{
							delimiter = listTokens.current();
						}
						folder.setFullPath(delimiter);
						listTokens.hasNext();
						int code = 0;
						Regex regex = new Regex(TextDecoder.decode(new byte[]{}), code);
						RegexMatch match = regex.match(listTokens.current());
						byte[] nameBytes = response.getData().size() > 0 ? (byte[]) response.getData().get_Item(0) : new byte[0];
						// When the regex matches the name token, the name is taken from the
						// response's first data block, decoded as UTF-8. Otherwise the token text
						// itself is used. In both cases the result is then decoded from modified
						// UTF-7.
						folder.setName(FolderNameCodec.decodeFolderName(match.isSuccess() ? TextEncoding.getUtf8().getString(nameBytes) : listTokens.current()));

						folders.add(folder);
					}
					break;
				case 2:
					// A status of 4 on a result of type 2 stops processing with the server's
					// status text.
					if (response.getStatus() == 4)
					{
						throw new ImapException(getResponses()[k].getStatus(), getResponses()[k].getStatusText());
					}
					break;
			}
		}
		String rawRef = reference != null ? reference : "";
		String rawPattern = pattern != null ? pattern : "";
		// Only an all-blank reference and pattern make the first listed folder's full path the
		// session root path.
		if ("".equals(StringHelper.trim(rawRef))
			&& "".equals(StringHelper.trim(rawPattern)) && folders.size() > 0)
		{
			getSession().setRootPath(folders.get_Item(0).getFullPath());
		}
		// Mailbox info is rebuilt only for a root-level listing whose pattern is exactly "*" or
		// "%". If several folders share a type, the last one seen is kept.
		if ("".equals(StringHelper.trim(rawRef)) && ("*".equals(pattern) || "%".equals(pattern)))
		{
			ImapFolderInfo inbox = null;
			ImapFolderInfo sent = null;
			ImapFolderInfo outbox = null;
			ImapFolderInfo trash = null;
			ImapFolderInfo draft = null;
			ImapFolderInfo junk = null;
			ImapFolderInfo archive = null;
			ImapFolderInfo all = null;
			ImapFolderInfo user = null;
			Iterator<ImapFolderInfo> iter = folders.iterator();
			while (iter.hasNext())
			{
				ImapFolderInfo folder = iter.next();
				switch (folder.getFolderType())
				{
					case 1:
						inbox = folder;
						break;
					case 2:
						sent = folder;
						break;
					case 3:
						outbox = folder;
						break;
					case 4:
						trash = folder;
						break;
					case 5:
						draft = folder;
						break;
					case 6:
						junk = folder;
						break;
					case 7:
						archive = folder;
						break;
					case 8:
						all = folder;
						break;
					default:
						// Folders with no special type are compared with ImapFolderInfo.IN_BOX,
						// and a match becomes the last ImapMailboxInfo argument.
						if (StringHelper.areEqual(ImapFolderInfo.IN_BOX, folder.getName(), (short) 3))
						{
							user = folder;
						}
						break;
				}
			}
			getSession().setMailboxInfo(new ImapMailboxInfo(inbox, sent, outbox, trash, draft, junk, archive, all, user));
		}
	}

	/**
	 * The 17 entries are positional: entry n must match case n of the attribute switch, so
	 * reordering them changes which flag each attribute sets.
	 */
	private static final LookupTable attributeParser = new LookupTable
		(TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}),
		TextDecoder.decode(new byte[]{}));
}
