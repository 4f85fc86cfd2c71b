/*
 * Combines the client's chosen pipelining mode with whether the server supports pipelining, and
 * resolves the two into one on/off answer. Both fields are read and written under a private lock
 * object. Static converters build a status from a boolean or a mode. to_Boolean applies the rule:
 * Auto follows server support, Enabled is true, and any other mode is false.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

public class PipeliningStatus
{
	private int clientMode;

	private boolean supportedByServer;

	private final Object lock;

	/**
	 * Defaults are no server support and mode 0 (Auto), so the resolved value stays false until
	 * setSupportedByServer(true) is called.
	 */
	PipeliningStatus()
	{
		this(false, 0);
	}

	PipeliningStatus(boolean supportedByServer)
	{
		this(supportedByServer, 0);
	}

	PipeliningStatus(int clientMode)
	{
		this(false, clientMode);
	}

	PipeliningStatus(boolean supportedByServer, int clientMode)
	{
		this.lock = new Object();
		this.clientMode = clientMode;
		this.supportedByServer = supportedByServer;
	}

	public final boolean getSupportedByServer()
	{
		synchronized (lock)
		{
			return this.supportedByServer;
		}
	}

	final void setSupportedByServer(boolean supportedServer)
	{
		synchronized (lock)
		{
			this.supportedByServer = supportedServer;
		}
	}

	public final int getClientMode()
	{
		synchronized (lock)
		{
			return this.clientMode;
		}
	}

	public final void setClientMode(int value)
	{
		synchronized (lock)
		{
			this.clientMode = value;
		}
	}

	public final boolean getPipeliningEnabled()
	{
		return to_Boolean(this);
	}

	/**
	 * Maps true to Enabled and false to Disabled, never Auto, so the server flag (left false) has
	 * no effect on the result.
	 */
	public static PipeliningStatus to_PipeliningStatus(boolean mode)
	{
		return new PipeliningStatus(mode ? PipeliningMode.Enabled
				: PipeliningMode.Disabled);
	}

	public static PipeliningStatus to_PipeliningStatus(int mode)
	{
		return new PipeliningStatus(mode);
	}

	public static boolean to_Boolean(PipeliningStatus status)
	{
		if (status == null)
		{
			throw new AsposeArgumentNullException();
		}

		switch (status.getClientMode())
		{
			case PipeliningMode.Auto:
				return status.getSupportedByServer();

			case PipeliningMode.Enabled:
				return true;

			// Disabled and any unknown int land here; mode 7, for example, gives false.
			default:
				return false;
		}
	}

	public boolean to_Boolean()
	{
		return to_Boolean(this);
	}

	public static int to_PipeliningMode(PipeliningStatus status)
	{
		if (status == null)
		{
			throw new AsposeArgumentNullException();
		}
		return status.getClientMode();
	}

	@Override
	public String toString()
	{
		return StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								(com.aspose.email.internal.kz.ObjectConverter
										.boxBoolean(getSupportedByServer())),
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getClientMode()) });
	}

}
