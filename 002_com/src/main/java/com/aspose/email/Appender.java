package com.aspose.email;

import com.aspose.email.internal.core.DisposeHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;

/// <summary>
/// Appends the specified message to the specified target.
/// </summary>
public abstract class Appender implements IAppender, IDisposable
{
	/** 
	 Gets or sets a boolean value indicating whether the Appender has been initialized.
	*/
	private boolean initialized;

	/** 
	 Gets or sets a boolean value indicating whether the Appender has been closed.
	*/
	private boolean closed;
	private IFormatter formatter;

	/** 
	 Initializes a new instance of the <see cref="Appender"/> class.
	*/
	protected Appender()
	{
		formatter = new SimpleFormatter();
	}

	/** 
	 Initializes a new instance of the <see cref="Appender"/> class.
	 
	 @param formatter The formatter for the Appender to use.
	*/
	protected Appender(IFormatter formatter)
	{
		if (null == formatter)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		this.formatter = formatter;
	}

	/** 
	 Appends the header.
	*/
	@Override
	public void appendHeader()
	{
	}

	/** 
	 Appends the specified entry.
	 
	 @param entry The entry.
	*/
	@Override
	public abstract void append(LogEntry entry);

	/** 
	 Closes this instance.
	*/
	public void close()
	{
		onClose();
		closed = true;
	}

	/** 
	 Gets or sets a boolean value indicating whether the Appender has been initialized.
	*/
	protected final boolean getInitialized()
	{
		return initialized;
	}

	/** 
	 Initializes this instance.
	*/
	public void initialize()
	{
		onInitialize();
		initialized = true;
	}

	/** 
	 Gets or sets a boolean value indicating whether the Appender has been closed.
	*/
	protected final boolean getClosed()
	{
		return closed;
	}

	/** 
	 Called when when the instance is going to be closed.
	*/
	void onClose()
	{
	}

	/** 
	 Called when when the instance is going to be initialized.
	*/
	void onInitialize()
	{
	}

	/** 
	 Gets the formatter.
	*/
	@Override
	public final IFormatter getFormatter()
	{
		return formatter;
	}

	/** 
	 Sets the formatter.
	*/
	@Override
	public final void setFormatter(IFormatter value)
	{
		formatter = value;
	}

	/**
	 Performs application-defined tasks associated with freeing, releasing, or resetting
	 unmanaged resources. Overriders of this class can clean resources specific to
	 them in this method.
	*/
	@Override
	public final void dispose()
	{
		dispose(true);
		DisposeHelper.suppressFinalize(this);
	}

	/**
	 Cleans resources.
	 
	 @param disposing True if dispose
	*/
	protected void dispose(boolean disposing)
	{
		if (!disposed)
		{
			close();
			disposed = true;
		}
	}

	private boolean disposed;

	/**
	 Finalizes an instance of the <see cref="Appender"/> class.
	*/
	@Override
	protected void finalize() throws Throwable
	{
		dispose(false);
		super.finalize();
	}
}
