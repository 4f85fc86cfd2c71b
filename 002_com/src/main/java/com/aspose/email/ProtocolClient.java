/*
 * Base client for one protocol connection that owns an ImapStreamWriter channel, a request queue
 * for CommandMessage work and a RequestQueue event router for ImapSession2 messages. sendMessage
 * routes a message to one of these by its runtime type, and sendMessageWithError or postMessage
 * report its completion to the same place. Reads are serialized on readLock and writes on
 * writeLock; a failed read or write is logged and disposes the client when autoDispose is set.
 * dispose marks both this client and its ConnectionHandle2 disposed, disposes the router and
 * queue, and releases the channel.
 */
package com.aspose.email;

import com.aspose.email.internal.common.IntFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.Stream;

abstract class ProtocolClient implements IDisposable
{
	private final Object timeoutLock = new Object();
	/**
	 * When this is null, getTimeout falls back to the session's request timeout.
	 */
	private Integer cachedTimeout;

	public ConnectionHandle2 getConnection()
	{
		return connection;
	}

	public int getTimeout()
	{
		synchronized (timeoutLock)
		{
			return cachedTimeout != null ? cachedTimeout.intValue() : getSession().getRequestTimeout();
		}
	}

	public final ImapStreamWriter getChannel()
	{
		return channel;
	}

	public final void setChannel(ImapStreamWriter value)
	{
		channel = value;
	}

	private final int connectionId;

	public int getSubId()
	{
		return subId;
	}

	private final int subId;

	public ConnectionManager getSession()
	{
		return session;
	}

	private final ConnectionManager session;

	private final RequestQueue eventRouter;

	public RequestQueue getEventRouter()
	{
		return eventRouter;
	}

	public final AsyncCommandHandler getRequestQueue()
	{
		return requestQueue;
	}

	public String[] getCapabilities()
	{
		return capabilities;
	}

	public void setCapabilities(String[] value)
	{
		capabilities = value;
	}

	/**
	 * Authenticators keyed by ItemFlag.getValue of their settings; the constructor fills this map.
	 */
	private final Dictionary<Long, ImapAuthenticator> handles = new Dictionary<Long, ImapAuthenticator>();

	public Dictionary<Long, ImapAuthenticator> getHandles()
	{
		return handles;
	}

	public final int getConnectionId()
	{
		return connectionId;
	}

	/**
	 * True only when the session is enabled, this client is not disposed and it has been marked
	 * active; active starts false, so a new client is unusable until setActive(true).
	 */
	public boolean isUsable()
	{
		synchronized (activeLock)
		{
			return getSession().isEnabled() && !isDisposed() && active;
		}
	}

	public void setActive(boolean value)
	{
		synchronized (activeLock)
		{
			active = value;
		}
	}

	private final Object activeLock = new Object();
	private volatile boolean active;

	public boolean isDisposed()
	{
		synchronized (disposedLock)
		{
			return disposed;
		}
	}


	protected void setDisposed(boolean value)
	{
		synchronized (disposedLock)
		{
			disposed = value;
		}
	}

	private final Object disposedLock = new Object();
	private volatile boolean disposed;

	/**
	 *
	 * Flag determines if the client should be automatically disposed on error
	 */
	public final boolean getAutoDispose()
	{
		return autoDispose;
	}


	/**
	 *
	 * Flag determines if the client should be automatically disposed on error
	 */
	public final void setAutoDispose(boolean value)
	{
		autoDispose = value;
	}

	private boolean autoDispose = true;

	/**
	 * Unlike sendMessageWithError, this rejects calls after disposal. A CommandMessage is
	 * submitted to the request queue, an ImapSession2 is enqueued on the event router, and any
	 * other type throws.
	 */
	public void sendMessage(Message message)
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		if (message == null)
		{
			throw new AsposeException("Parameter can not be null");
		}

		CommandMessage msg = ObjectConverter.tryCast(message, CommandMessage.class);

		if (msg != null)
		{
			getRequestQueue().submit(msg);
		}
		else
		{
			if (ObjectConverter.isInstanceOf(message, ImapSession2.class))
			{
				getEventRouter().enqueue((ImapSession2)message);
			}
			else
			{
				throw new AsposeException("Parameter type is not supported");
			}
		}
	}

	/**
	 * Completion with no error.
	 */
	public void postMessage(Message message)
	{
		sendMessageWithError(message, null);
	}

	/**
	 * There is no disposal check here, so completions can still be reported after dispose.
	 */
	public void sendMessageWithError(Message message, RuntimeException exception)
	{
		if (message == null)
		{
			throw new AsposeException("Parameter can not be null");
		}

		CommandMessage msg = ObjectConverter.tryCast(message, CommandMessage.class);

		if (msg != null)
		{
			getRequestQueue().completeCommand(msg, exception);
		}
		else
		{
			if (ObjectConverter.isInstanceOf(message, ImapSession2.class))
			{
				getEventRouter().complete((ImapSession2)message, exception);
			}
			else
			{
				throw new AsposeException("Parameter type is not supported");
			}
		}
	}

	public ImapStreamWriter openChannel(HostEndpoint endPoint)
	{
		ImapStreamWriter output = null;

		try
		{
			// The writer is created with an unbounded timeout; the returned writer is not stored,
			// so the caller must pass it to setChannel.
			output = ConnectionFactory.create(this, endPoint, TimeSpan.MaxValue.Clone(), false);

			output.write(this, false, 300000, null);

			return output;
		}
		catch (Throwable ex)
		{
			logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());

			// On failure the partly opened writer is flushed, then runtime exceptions are rethrown
			// unchanged and checked ones are wrapped in RuntimeException.
			if (output != null)
			{
				output.flush();
			}

			if (ex instanceof RuntimeException)
			{
				throw (RuntimeException)ex;
			}
			else
			{
				throw new RuntimeException(ex);
			}
		}
	}

	protected ProtocolClient(ConnectionManager session, ImapAuthenticator[] authenticators, int connectionId, int subId)
	{
		this(null, session, authenticators, connectionId, subId);
	}

	protected ProtocolClient(ConnectionHandle2 connection, ConnectionManager session, ImapAuthenticator[] authenticators, int connectionId, int subId)
	{
		// The request queue is not assigned by this constructor.
		eventRouter = new RequestQueue(this);
		this.session = session;

		if (authenticators != null)
		{
			for (ImapAuthenticator handle : authenticators)
			{
				this.handles.addItem(ItemFlag.getValue(handle.getSettings()), handle);
			}
		}

		this.connectionId = connectionId;
		this.subId = subId;

		ConnectionHandle2 tempVar = connection;
		// Without a supplied handle, a new one is built from the same session and ids, so the
		// handle and this client report the same connection id and sub id.
		if (tempVar == null)
		{
			tempVar = new ConnectionHandle2(session, connectionId, subId);
		}
		this.connection = tempVar;
	}

	protected volatile AsyncCommandHandler requestQueue;

	protected volatile ConnectionHandle2 connection;

	protected final Object readLock = new Object();

	protected final Object writeLock = new Object();

	private volatile ImapStreamWriter channel;

	private volatile String[] capabilities = new String[0];

	/**
	 * Serialized with readBlock and hasData through readLock; nothing is logged for these bytes.
	 */
	public final void writeToChannel(byte[] buffer, int index, int count)
	{
		synchronized (readLock)
		{
			getChannel().writeBytes(buffer, index, count);
		}
	}

	public final boolean hasData()
	{
		synchronized (readLock)
		{
			return getChannel().isOpen();
		}
	}

	/**
	 * Wrapper around ReadBlock method
	 */
	public int read(byte[] buffer)
	{
		return readBlock(buffer, 0, buffer.length);
	}

	/**
	 * Actually read data block from the stream
	 */
	public int readBlock(byte[] buffer, int index, int count)
	{
		synchronized (readLock)
		{
			try
			{
				// The open state is captured before reading, and the received bytes are logged
				// only when it was false.
				boolean logging = getChannel().isOpen();

				int result = getChannel().readBytes(buffer, index, count);

				if (!logging)
				{
					logData(true, buffer, index, result);
				}

				return result;
			}
			catch (RuntimeException ex)
			{
				// The original exception is rethrown after logging and a possible auto-dispose.
				logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());

				this.disposeIfAutoDisposing();
				throw ex;
			}
		}
	}

	public void write(byte[] buffer)
	{
		writeAndLog(buffer, 0, buffer.length);
	}

	public void writeLabeled(byte[] buffer, String label)
	{
		writeWithLabel(buffer, 0, buffer.length, label);
	}

	public void writeAndLog(byte[] buffer, int offset, int length)
	{
		synchronized (writeLock)
		{
			try
			{
				// The data is logged before it is written, so the entry exists even when the write
				// fails.
				logData(false, buffer, offset, length);
				getChannel().writeChunk(buffer, offset, length);
			}
			catch (RuntimeException ex)
			{
				logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());

				this.disposeIfAutoDisposing();
				throw ex;
			}
		}
	}

	/**
	 * Write data to the channel and log it with specific label
	 */
	public void writeWithLabel(byte[] buffer, int offset, int length, String label)
	{
		synchronized (writeLock)
		{
			try
			{
				// Only the label is logged here, not the bytes, which keeps content such as
				// credentials out of the log.
				logEntry(false, label);
				getChannel().writeChunk(buffer, offset, length);
			}
			catch (RuntimeException ex)
			{
				logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());

				this.disposeIfAutoDisposing();
				throw ex;
			}
		}
	}

	public void writeStream(Stream source)
	{
		// A pooled 32768-byte buffer is reused for each chunk; a 70000-byte stream read in full
		// blocks goes out as 32768, 32768 and 4464 bytes. The finally block returns the buffer
		// even when a write throws.
		byte[] buffer = getSession().getByteBufferPool().rent(32768);

		try
		{
			int bytesRead;

			while ((bytesRead = source.read(buffer, 0, buffer.length)) > 0)
			{
				writeAndLog(buffer, 0, bytesRead);
			}
		}
		finally
		{
			getSession().getByteBufferPool().return_(buffer);
		}
	}

	protected final void logOutgoing(String text)
	{
		logEntry(false, text);
	}

	protected final void logData(boolean incoming, byte[] buffer, int index, int count)
	{
		if (getSession().getClient().getLogger() == null)
		{
			return;
		}

		// Exactly count bytes are copied so the log entry stays independent of a buffer that the
		// caller reuses, such as the pooled one in writeStream.
		byte[] logEntry = new byte[count];

		Array.copy(Array.boxing(buffer), index, Array.boxing(logEntry), 0, count);

		logEntry(incoming, logEntry);
	}

	protected final void logText(String prefix, byte[] buffer, int index, int count)
	{
		if (!getSession().getClient().isLoggingEnabled())
		{
			return;
		}

		// The bytes are decoded with the platform default charset.
		logLine(prefix + " " + new String(buffer, index, count));
	}

	/**
	 * Write string log
	 */
	protected final void logLine(String text)
	{
		// A line is written only when logging is enabled and a logger exists.
		if (!getSession().getClient().isLoggingEnabled())
		{
			return;
		}

		Logger logger = getSession().getClient().getLogger();

		if (logger == null)
		{
			return;
		}

		logger.writeLine(StringDecoder.decode(new byte[]{}) + text);
	}

	/**
	 * Writes log entry with defined parameters.
	 */
	protected final void logEntry(boolean incoming, byte[] data)
	{
		// Unlike logLine, this checks only for a logger, not isLoggingEnabled. Each entry carries
		// the connection id, the subclass's protocol name, the direction and the current time.
		Logger logger = getSession().getClient().getLogger();

		if (logger == null)
		{
			return;
		}

		Dictionary<LogFieldNames, String> fields = new Dictionary<LogFieldNames, String>();

		fields.addItem(LogFieldNames.CONNECTION_ID, IntFormatter.format(getConnectionId()));
		fields.addItem(LogFieldNames.PROTOCOL, getProtocolName());
		fields.addItem(LogFieldNames.DIRECTION, incoming ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		fields.addItem(LogFieldNames.TIME, DateTime.getNow().toString());

		logger.writeLine(new LogEntry(data, fields));
	}

	/**
	 * Writes log entry with defined parameters.
	 */
	protected final void logEntry(boolean incoming, String message)
	{
		Logger logger = getSession().getClient().getLogger();

		if (logger == null)
		{
			return;
		}

		Dictionary<LogFieldNames, String> fields = new Dictionary<LogFieldNames, String>();

		fields.addItem(LogFieldNames.CONNECTION_ID, IntFormatter.format(getConnectionId()));
		fields.addItem(LogFieldNames.PROTOCOL, getProtocolName());
		fields.addItem(LogFieldNames.DIRECTION, incoming ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		fields.addItem(LogFieldNames.TIME, DateTime.getNow().toString());

		logger.writeLine(new LogEntry(message, fields));
	}

	protected abstract String getProtocolName();

	public final void flush()
	{
		// The reset runs under writeLock so it cannot interleave with a chunk being written.
		synchronized (writeLock)
		{
			getChannel().reset();
		}
	}

	public abstract void handleEvent(ImapSession2 e);

	@Override
	public void dispose()
	{
		try
		{
			// Both disposed flags are set before teardown, so isUsable and sendMessage see the
			// disposal at once.
			if (!isDisposed())
			{
				setDisposed(true);
				getConnection().setDisposed(true);

				// Each teardown step has its own catch, so a failing router or queue still lets
				// the channel be released.
				try
				{
					eventRouter.dispose();
				}
				catch (Throwable ignored)
				{
				}

				try
				{
					requestQueue.dispose();
				}
				catch (Throwable ignored)
				{
				}

				releaseChannel();
			}

			setDisposed(true);
		}
		catch (RuntimeException ex)
		{
			// Other runtime failures are logged rather than thrown, so dispose does not propagate
			// them.
			logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());
		}
	}

	protected void releaseChannel()
	{
		if (getChannel() != null)
		{
			try
			{
				// The channel is cleared even when flushing throws.
				getChannel().flush();
			}
			catch (Throwable ex)
			{
				logLine(StringDecoder.decode(new byte[]{}) + ex.getMessage());
			}

			setChannel(null);
		}
	}

	public void onReset()
	{
		// NOP
	}

	/**
	 *
	 * Disposes current handler if the auto-dispose is enabled.
	 */
	public final void disposeIfAutoDisposing()
	{
		// The read and write methods call this after a failure; autoDispose defaults to true.
		if (this.getAutoDispose())
		{
			this.dispose();
		}
	}

	@Override
	public String toString()
	{
		// The same format choice as ConnectionHandle2.toString, keyed on the master sub id.
		return getSubId() == ConnectionHandle2.MASTER_SUB_ID
				? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getConnectionId()})
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getConnectionId(), getSubId()});
	}

	@Override
	public boolean equals(Object other)
	{
		ProtocolClient client = ObjectConverter.tryCast(other, ProtocolClient.class);

		if (client == null)
		{
			return false;
		}

		// Equality uses only the connection id, ignoring sub id and session, and hashCode is
		// derived from the same id, so the two stay consistent.
		return client.getConnectionId() == getConnectionId();
	}

	@Override
	public int hashCode()
	{
		return IntFormatter.getHashCode(connectionId);
	}
}
