/*
 * Identifies one connection inside a ConnectionManager by its connection id and sub id, and guards
 * a disposed flag with a private lock. Once the handle is disposed, every accessor throws. dispose
 * marks the handle disposed and asks the manager to remove the connection, but refuses when the
 * connection id equals the manager's session id. Two handles are equal when both ids match and
 * they refer to the very same manager instance.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;

class ConnectionHandle2 implements IConnection
{
	private final int connectionId;
	private final int subId;
	private final ConnectionManager session;
	private final Object stateLock = new Object();

	public ConnectionHandle2(ConnectionManager session, int connectionId, int subId)
	{
		this.connectionId = connectionId;
		this.subId = subId;
		this.session = session;
	}

	/**
	 * Like getConnectionId and getSession, this throws AsposeException after disposal, so toString
	 * and isSameAs also throw on a disposed handle.
	 */
	public final int getSubId()
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return subId;
	}

	@Override
	public final int getConnectionId()
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return connectionId;
	}

	public final ConnectionManager getSession()
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		return session;
	}

	@Override
	public final boolean isDisposed()
	{
		synchronized (stateLock)
		{
			return disposed;
		}
	}

	final void setDisposed(boolean value)
	{
		synchronized (stateLock)
		{
			disposed = value;
		}
	}

	/**
	 Disposes the connection.

	 @throws AsposeException the connection is main connection.
	 */
	@Override
	public final void dispose()
	{
		if (isDisposed())
		{
			return;
		}

		// A connection whose id equals the session id is the main connection and is refused;
		// because this check runs before setDisposed, a refused call leaves the handle undisposed.
		if (session.getSessionId() == this.getConnectionId())
		{
			throw new AsposeException("Main connection can not be disposed manually.");
		}

		setDisposed(true);

		// Removal is requested with a one-element array holding only this connection's id.
		session.removeConnections(new int[] {connectionId});
	}

	private volatile boolean disposed;

	@Override
	public String toString()
	{
		return getSubId() == MASTER_SUB_ID
				? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getConnectionId()})
				: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getConnectionId(), getSubId()});
	}

	/**
	 * A sub id of -1 marks the master handle; for it toString formats only the connection id.
	 */
	final static int MASTER_SUB_ID = -1;

	@Override
	public boolean equals(Object other)
	{
		return isSameAs(ObjectConverter.tryCast(other, ConnectionHandle2.class));
	}

	public final boolean isSameAs(ConnectionHandle2 otherHandle)
	{
		// The session is compared by reference, so handles with equal ids from different managers
		// are not equal; a null argument gives false.
		return otherHandle != null
				&& getConnectionId() == otherHandle.getConnectionId()
				&& getSubId() == otherHandle.getSubId()
				&& getSession() == otherHandle.getSession();
	}
}
