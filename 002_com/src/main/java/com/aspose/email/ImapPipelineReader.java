/*
 * Runs IMAP pipelining over one connection with two worker loops. processSend takes commands from
 * the send queue and writes them, adding each to the waiting queue while its a_() is false.
 * processReceive peeks at the head of the waiting queue, reads server lines until a result ends
 * the read, and hands the parsed results to the waiting command picked by the result's tag. The
 * waiting queue is shared under waitingLock; both loops poll their signal every 500 ms and stop on
 * cancellation or dispose. I/O and timeout failures dispose the connection.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.Group;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

class ImapPipelineReader extends AsyncCommandHandler
{
	/**
	 * Guards the read and increment of sequence in nextTag, because volatile alone does not make
	 * the ++ atomic.
	 */
	private final Object lock = new Object();
	/**
	 * Built once from the session's i() and the connection id; taggedPattern is anchored to it.
	 */
	private final String tag;
	/**
	 * Used as a regular expression: b(line) yields a RegexMatch whose groups 1 and 2 become a
	 * tagged result's key and status word.
	 */
	private final Base64Encoder taggedPattern;
	/**
	 * Matched only against lines containing '{'; group 1 must parse as the byte length of a
	 * literal that follows the line.
	 */
	private final Base64Encoder untaggedPattern;
	private volatile int sequence;
	private final TextEncoding encoding = TextEncoding.w();

	public ImapPipelineReader(ProtocolClient connection)
	{
		super(connection);
		tag = StringHelper.a(zbnx.a(new byte[]{}),
				new Object[]{Integer.valueOf(connection.getSession().i()), Integer.valueOf(connection.getConnectionId())});
		taggedPattern = new Base64Encoder(StringHelper.a(new String[]{"^(", tag, zbnx.a(new byte[]{})}), 0);
		untaggedPattern = new Base64Encoder(zbnx.a(new byte[]{}), 0);
	}

	public final String getTag()
	{
		return tag;
	}

	public final ImapClientContext getConnection2()
	{
		return (ImapClientContext) super.getConnection();
	}

	public final String nextTag()
	{
		synchronized (lock)
		{
			// The counter starts at 0 and is incremented after use, so the first tag carries 0 and
			// no two calls share a number.
			return StringHelper.a(zbnx.a(new byte[]{}), new Object[]{getTag(), Integer.valueOf(sequence++)});
		}
	}

	@Override
	protected void processSend(final Object state)
	{
		CancellationToken token = (CancellationToken)state;
		CommandMessage command = null;
		try
		{
			while (!super.disposed)
			{
				try
				{
					do
					{
						// Checked on every pass of the wait loop, so cancellation or dispose ends
						// the worker even while the queue is empty.
						if (token.canBeCanceled() && token.isCancellationRequested() || isDisposed())
						{
							return;
						}

						command = dequeueToSend();
						if (command == null)
						{
							sendSignal.reset();
							// The signal is reset before the wait, and an empty poll is retried
							// after at most 500 ms.
							sendSignal.waitOne(500);
						}
					}
					while (command == null);

					do
					{
						if (token.canBeCanceled() && token.isCancellationRequested())
						{
							return;
						}

						getConnection2().getChannel().b(command.o());
						command.d();
						command.w();
						// The command is written again on each pass until a_() becomes true;
						// enqueue drops names that are already waiting, so repeated passes do not
						// add duplicates.
						if (!command.a_())
						{
							try
							{
								command.G();
								command.a();
							}
							finally
							{
								command.H();
							}

							command.w();
							this.enqueue(command);
						}
					}
					while (!command.a_());

					// D() is called on the sent command only when the session's m() status
					// converts to false.
					if (!PipeliningStatus.to_Boolean(getConnection2().getSession().m()))
					{
						command.D();
					}

					command = null;
				}
				catch (ThreadAbortException e)
				{
					// An abort disposes the connection without completing the pending command.
					getConnection2().dispose();
					return;
				}
				catch (IOException ex)
				{
					completeCommand(command, ex);
					getConnection2().dispose();
					return;
				}
				catch (TimeoutException ex)
				{
					completeCommand(command, ex);
					//no need to call dispose on connection, otherwise, 
					//connection will be closed and logged out immediately.
					if (!ObjectConverter.b(command, ImapFlagCommand.class))
					{
						getConnection2().dispose();
					}

					// Rethrowing leaves the loop; the finally block still clears the send worker.
					throw ex;
				}
				catch (RuntimeException ex)
				{
					// Any other runtime failure completes only that command with the error, and
					// the loop goes on to the next one.
					completeCommand(command, ex);
				}
			}
		}
		finally
		{
			clearSendWorker();
		}
	}

	@Override
	protected void processReceive(final Object state)
	{
		CancellationToken token = (CancellationToken)state;
		try
		{
			while (!isDisposed())
			{
				// Peeks without removing, so the command stays queued until selectRequest takes it
				// out; null means cancellation or dispose.
				ImapResponseCommand request = pollRequest(token);
				if (request == null)
				{
					return;
				}

				processRequest(request);
			}
		}
		finally
		{
			clearReceiveWorker();
		}
	}

	private ImapFetchResult[] readResponses(boolean swapRequest, ImapResponseCommand request)
	{
		// The rented buffer goes back to the same pool in the finally block, including when
		// parsing throws.
		final byte[] readBuffer = getConnection2().getSession().a().rent(32768);
		try
		{
			boolean enterIdle = false;
			// Kept across reads, so a CR at the end of one read and an LF at the start of the next
			// still close the line.
			boolean carriageReturn = false;
			boolean hasBytes = false;
			int position = 0;
			int readSize = 0;

			List<byte[]> literals = new List<byte[]>();
			ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream();
			List<ImapFetchResult> answers = new List<ImapFetchResult>();

			lbLoop:
			do
			{
				readSize = getConnection2().read(readBuffer);
				if (readSize == 0)
				{
					continue;
				}
				if (readSize < 0)
				{
					throw new IOException("The connection was closed while a response was being read.");
				}

				position = 0;
				hasBytes = false;
				// Bytes are copied one by one until CRLF; a read without one loops to read more
				// into the same lineBuffer.
				while (position < readSize && !hasBytes)
				{
					byte b = readBuffer[position];
					lineBuffer.write(b);
					if (carriageReturn && b == '\n')
					{
						hasBytes = true;
					}

					carriageReturn = b == '\r';
					position++;
				}

				if (!hasBytes)
				{
					continue;
				}

				int length = readSize - position;
				if (length > 0)
				{
					// Bytes after the CRLF belong to later lines and are handed to writeToChannel
					// instead of being parsed here.
					getConnection2().writeToChannel(readBuffer, position, length);
				}

				byte[] bytes = lineBuffer.toByteArray();
				String line = encoding.a(bytes);
				if (StringHelper.d(line, '{') > -1)
				{
					RegexMatch match = untaggedPattern.b(line);
					if (match.d())
					{
						Group g = match.e().a(1);
						int[] out = new int[] { 0 };
						boolean isConverted = IntFormatter.a(g.c(), out);
						int literalLength = out[0];

						if (!isConverted)
						{
							throw new ImapException("Literal length parsing error: '{0}'", line);
						}

						//read byte 
						byte[] content = readBytes(literalLength);
						// lineBuffer is not reset here, so the next line is appended to this one
						// and the final text still holds the length marker that replaceLiteral
						// swaps for the content.
						literals.addItem(content);

						//continue to read next line
						continue lbLoop;
					}
				}

				lineBuffer.reset();
				String lastGroup = StringHelper.a(line, line.length() - 2, 2);
				if (")".equals(lastGroup))
				{
					if (answers.size() > 0)
					{
						//special response for generate flags in header response
						//possible error is <* FLAGS (Seen)...)>
						ImapFetchResult old = answers.get(answers.size() - 1);
						ImapFetchResult answer = new ImapFetchResult(
								old.getKey(),
								old.getIndex(),
								old.getCount(),
								old.getLabel(),
								old.getPath() + ")",
								new List<byte[]>(old.getData()));

						answers.set_Item(answers.size() - 1, answer);
						continue;
					}
				}

				// Literals are substituted in arrival order; a failing one is skipped only when
				// request.E() is true, otherwise the error propagates.
				String data = lastGroup;
				for (byte[] content : literals)
				{
					//this block is here to capture RuntimeException
					try
					{
						data = replaceLiteral(data, content);
					}
					catch (RuntimeException ex)
					{
						if (request != null && request.E())
						{
							continue;
						}
						else
						{
							throw ex;
						}
					}
				}

				try
				{
					if (StringHelper.b(lastGroup, "* ") || "*".equals(StringHelper.b(lastGroup)))
					{
						//untagged response
						//verify has idle because of push notification from server
						String name = null;
						String[] lineTag = StringHelper.a(lastGroup, ' ');
						// The second token is the name only when there are more than two tokens;
						// otherwise parseFlag receives null.
						if (lineTag.length > 2)
						{
							name = lineTag[1];
						}

						int result = parseFlag(name);
						ImapFetchResult answer = new ImapFetchResult("*", 1, result, lastGroup, data, new List<byte[]>(literals));
						answers.addItem(answer);

						//should be read all data if enter logout case, 
						//otherwise, maybe the unread response will be in next command response
						//=> must be clear reader if logout
						if (answer.getCount() == 16)
						{
							enterIdle = true;
							getConnection2().a(3);
						}

						//handle case which pipe line is not support or for enter into idle mode, otherwise, must be read all data.
						if ((!getConnection2().hasData() && enterIdle) || (!getConnection2().hasData() && swapRequest))
						{
							break lbLoop;
						}
					}
					else if (StringHelper.b(lastGroup, "+ ") || "+".equals(StringHelper.b(lastGroup)))
					{
						// A continuation line always ends the read, with index 0 and count 65536.
						ImapFetchResult answer = new ImapFetchResult("+", 0, 65536, lastGroup, data, new List<byte[]>(literals));
						answers.addItem(answer);
						break lbLoop;
					}
					else
					{
						RegexMatch match = taggedPattern.b(lastGroup);
						if (!match.d())
						{
							throw new ImapException("Imap server returned an invalid response: '{0}'", lastGroup);
						}

						//tagged response
						String name = match.e().a(1).c();
						int result = parseFlag(match.e().a(2).c());

						ImapFetchResult answer = new ImapFetchResult(name, 2, result, lastGroup, data, new List<byte[]>(literals));
						answers.addItem(answer);

						break lbLoop;
					}
				}
				finally
				{
					// Cleared after every completed line, so literals never leak into a later
					// result; each result keeps its own copy of the list.
					literals.clear();
				}
			}
			while (true);

			return answers.toArray(new ImapFetchResult[0]);
		}
		finally
		{
			getConnection2().getSession().a().return_(readBuffer);
		}
	}

	static String replaceLiteral(String data, byte[] content)
	{
		return replaceLiteral(TextEncoding.w(), data, content);
	}

	/**
	 * Replaces the first occurrence of a marker built from content.length with the decoded
	 * content, in which double quotes are replaced, wrapped in double quotes. For 5 bytes, prefix
	 * + marker + suffix becomes prefix + quote + text + quote + suffix. Null or empty content
	 * returns data unchanged, and a missing marker throws ImapException.
	 */
	static String replaceLiteral(TextEncoding encoding, String data, byte[] content)
	{
		TextBuilder builder = new TextBuilder();
		int startIndex = 0;
		int indexOf = -1;
		if (content != null && content.length > 0)
		{
			String quote = StringHelper.a(encoding.a(content), "\"", zbnx.a(new byte[]{}));
			String tag = StringHelper.a(zbnx.a(new byte[]{}), new Object[]{Integer.valueOf(content.length)});
			indexOf = StringHelper.a(data, tag, startIndex);
			if (indexOf == -1)
			{
				throw new ImapException("Index out of range: {0}", StringHelper.a(new String[]{tag, zbnx.a(new byte[]{}), data}));
			}

			int length = indexOf - startIndex;
			if (length > 0)
			{
				builder.a(StringHelper.b(data, startIndex, length));
			}

			// append
			builder.a(StringHelper.a(new String[]{"\"", quote, "\""}));
			startIndex += length + tag.length();
			length = data.length() - startIndex;
			if (length > 0)
			{
				builder.a(StringHelper.b(data, startIndex, length));
			}
		}
		else
		{
			builder.a(data);
		}

		return builder.toString();
	}

	private byte[] readBytes(int len)
	{
		if (len < 1)
		{
			return new byte[0];
		}

		// For len 70000 the chunk is 32768 bytes, and reads of at most 32768, 32768 and then 4464
		// bytes fill the output.
		byte[] chunk = new byte[Math.min(len, 32768)];
		ByteArrayOutputStream output = new ByteArrayOutputStream(chunk.length);
		int remaining = len;
		while (remaining > 0)
		{
			// A read of 0 bytes loops without changing remaining; only a negative result aborts.
			int read = getConnection2().readBlock(chunk, 0, Math.min(remaining, chunk.length));
			if (read > 0)
			{
				output.write(chunk, 0, read);
				remaining -= read;
			}
			else if (read < 0)
			{
				throw new IOException("The connection was closed while a literal was being read.");
			}
		}

		return output.toByteArray();
	}

	private static final LookupTable attributeTable = new LookupTable("", "", zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}));

	/**
	 * Maps lookup slot n (0 to 15) to 1 << n, for example slot 4 to 16; any other lookup result,
	 * including for null names, which become empty, gives 65536.
	 */
	private int parseFlag(String name)
	{
		if (name == null)
		{
			// allows null
			name = "";
		}

		int hash = StringHelper.d(name);
		switch (attributeTable.a(hash))
		{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 4;
			case 3:
				return 8;
			case 4:
				return 16;
			case 5:
				return 32;
			case 6:
				return 64;
			case 7:
				return 128;
			case 8:
				return 256;
			case 9:
				return 512;
			case 10:
				return 1024;
			case 11:
				return 2048;
			case 12:
				return 4096;
			case 13:
				return 8192;
			case 14:
				return 16384;
			case 15:
				return 32768;
			default:
				break;
		}

		return 65536;
	}

	private ImapResponseCommand pollRequest(CancellationToken token)
	{
		while (true)
		{
			if ((token.canBeCanceled() && token.isCancellationRequested()) || isDisposed())
			{
				return (null);
			}

			ImapResponseCommand peek = peekFirst();
			if (peek != null)
			{
				return (peek);
			}

			receiveSignal.reset();
			receiveSignal.waitOne(500);
		}
	}

	private ImapResponseCommand peekFirst()
	{
		synchronized (waitingLock)
		{
			if (waitingQueue.size() > 0)
			{
				return (ImapResponseCommand) waitingQueue.get_Item(0);
			}
			else
			{
				return (null);
			}
		}
	}

	/**
	 * Only the last parsed result decides the routing; all results are given to the command that
	 * is chosen.
	 */
	private void processRequest(ImapResponseCommand request)
	{
		ImapResponseCommand swap = null;
		try
		{
			getConnection2().getChannel().a(request.o());

			boolean swapRequest = isPipelinable(request);
			ImapFetchResult[] responses = readResponses(swapRequest, request);

			ImapFetchResult fetch = null;
			// With no results the head command stays queued and is peeked again on the next pass.
			if (responses == null || responses.length == 0)
			{
				return;
			}
			else
			{
				fetch = responses[responses.length - 1];
			}

			// A stop leaves the request in the queue without completing it.
			if (shouldStop(swapRequest, fetch))
			{
				return;
			}

			swap = selectRequest(fetch, request, fetch.getIndex() == 2 ? fetch.getKey() : null);
			if (swap == null)
			{
				return;
			}

			swap.setResponses(responses);
			swap.processResponses();
			swap.w();
			swap.z();
		}
		catch (RuntimeException ex)
		{
			handleFailure(swap != null ? swap : request, ex);
		}
	}

	/**
	 * Flag and idle commands let an untagged result end the read and reach routing.
	 */
	private static boolean isPipelinable(ImapResponseCommand request)
	{
		return ObjectConverter.b(request, ImapFlagCommand.class)
				|| ObjectConverter.b(request, ImapIdleCommand.class);
	}

	/**
	 * A continuation goes to the current request; a tagged result goes to the waiting command with
	 * that key; an untagged one goes to whichever command dequeueWaiting returns.
	 */
	private ImapResponseCommand selectRequest(ImapFetchResult responses, ImapResponseCommand request, String key)
	{
		if (responses.getIndex() == 0)
		{
			return request;
		}

		return (key == null) ? (ImapResponseCommand) dequeueWaiting() : removeByName(key);
	}

	private boolean shouldStop(boolean storeFlagResponse, ImapFetchResult responses)
	{
		// Applies only to commands that are neither flag nor idle, outside mode 3: the read stops
		// when the last result is untagged or StringHelper.a of its key is true.
		if (!storeFlagResponse && getConnection2().w() != 3)
		{
			boolean exitAll = responses.getIndex() == 1;
			boolean setLogout = StringHelper.a(responses.getKey());
			return exitAll || setLogout;
		}

		return false;
	}

	private void handleFailure(CommandMessage request, RuntimeException ex)
	{
		// An abort is not completed but is rethrown; I/O and timeout errors are completed and
		// rethrown; the connection is disposed for these three, and any other error only completes
		// the command.
		boolean terminalError = (ObjectConverter.b(ex, ThreadAbortException.class));
		boolean critical = (terminalError
				|| ObjectConverter.b(ex, IOException.class)
				|| ObjectConverter.b(ex, TimeoutException.class));

		if (!terminalError)
		{
			completeCommand(request, ex);
		}

		if (!critical)
		{
			return;
		}

		getConnection2().dispose();

		throw (ex);
	}

	@Override
	protected void enqueue(CommandMessage request)
	{
		if (request == null)
		{
			return;
		}

		synchronized (waitingLock)
		{
			// skip requests whose name is already queued
			boolean modify = false;
			Iterator iter = waitingQueue.iterator();
			while (iter.hasNext())
			{
				CommandMessage message = (CommandMessage) iter.next();
				// Names are compared with every waiting command; when one matches, the request is
				// dropped, but the receive worker is still started.
				if (StringHelper.e(((ImapResponseCommand) message).getName4(), ((ImapResponseCommand) request).getName4()))
				{
					modify = true;
				}
			}

			if (!modify)
			{
				waitingQueue.addItem(request);
			}
		}

		startReceiveWorker();
	}

	protected final ImapResponseCommand removeByName(String name)
	{
		synchronized (waitingLock)
		{
			if (waitingQueue.size() > 0)
			{
				for (int i = 0; i < waitingQueue.size(); i++)
				{
					ImapResponseCommand peek = (ImapResponseCommand)waitingQueue.get_Item(i);
					// The first waiting command whose name matches is removed and returned; null
					// when none matches or the queue is empty.
					if (StringHelper.e(name, (peek.getName4()), EncodingHelper.getDefaultCodePageIndex()))
					{
						waitingQueue.removeAt(i);
						return peek;
					}
				}

				return null;
			}
			else
			{
				return null;
			}
		}
	}

	@Override
	public ProtocolClient getConnection()
	{
		return this.getConnection2();
	}
}
