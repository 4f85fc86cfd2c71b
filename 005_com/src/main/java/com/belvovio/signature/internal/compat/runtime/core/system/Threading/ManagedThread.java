package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.SecurityWrapperException;
import com.belvovio.signature.internal.compat.runtime.core.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.runtime.system.Delegate;

import java.util.Locale;

/**
 * Represents a thread of execution in the managed environment.
 */
public final class ManagedThread extends com.belvovio.signature.internal.compat.runtime.core.internal.base.ObjectBase
{
	/**
	 * Wraps an existing Java thread and takes its name; current() uses this for threads not
	 * created through this class.
	 */
	private ManagedThread(Thread thread)
	{
		super();
		
		this.thread = thread;
		this.name = thread.getName();
	}
	
	/**
	 * Initializes a new instance of the {@code ManagedThread} class.
	 *
	 * @param start A ThreadStart delegate that represents the methods to be invoked when this thread begins executing.
	 */
	public ManagedThread(ThreadStart start)
	{
		super();
		if (start == null)
		{
			throw new ArgumentNullException("Null ThreadStart");
		}

		// The start delegate is wrapped, and the wrapper is both stored as the delegate and run by
		// the Java thread.
		ThreadStart wrapper = new ThreadStart()
		{
			@Override
			public void invoke()
			{
				start.invoke();
			}
		};
		this.delegate = wrapper;

		this.thread = createThread(wrapper);
	}

	/*
	 * Creates the thread.
	 */
	private Thread createThread(ThreadStart start)
	{
		// The new thread joins the group of the thread that constructs this object, not the one
		// that later starts it.
		return new Thread(threadGroup(), new Runnable()
		{
			@Override
			public void run()
			{
				start.invoke();
			}
		}, nextThreadName());
	}

	private int apartmentState = 2;
	private boolean disposed = false;
	private Thread thread;

	private String name;
	// state flags: 8 unstarted, 0 running, 4 background, 16 interrupt requested, 0x20 sleeping
	private int state = 8;
	private Object stateLock = new Object();
	private Object abortLock = null;
	private boolean aborted = false;
	private CultureInfo cultureCurrent;
	private CultureInfo cultureUI;
	private Delegate delegate;
	
	private static int threadCount = 0;

	/**
	 * Holds one wrapper per Java thread, created on the first current() call from that thread and
	 * reused afterwards.
	 */
	private static volatile ThreadLocal<ManagedThread> currentThread = new ThreadLocal<ManagedThread>();

	static
	{
		currentData = new ThreadLocal<Object>();
	}

	/**
	 * Gets a {@code ManagedThread} that represents the current thread.
	 *
	 * @return A {@code ManagedThread} representing the currently running thread.
	 */
	public static ManagedThread current()
	{
		ManagedThread t = currentThread.get();
		
		if (t == null)
		{
			t = new ManagedThread(Thread.currentThread());
			currentThread.set(t);
		}
		
		return t;
	}

	private static volatile ThreadLocal<Object> currentData;
	
	private ThreadGroup threadGroup()
	{
		return Thread.currentThread().getThreadGroup();
	}

	private String nextThreadName()
	{
		synchronized (this.stateLock)
		{
			// The counter is static and shared by all instances; the name is the group's string
			// form, an underscore and the count, such as ..._3 for the third thread.
			threadCount++;
		}
		
		return StringHelper.format("{0}_{1}", new Object[]{this.threadGroup(), threadCount});
	}

	/**
	 * Performs object cleanup.
	 *
	 * @throws Throwable
	 */
	@Override
	public void finalize() throws Throwable
	{
		super.finalize();
	}

	/**
	 * Interrupts this thread.
	 */
	public void interrupt()
	{
		try
		{
			// State becomes 16 (interrupt requested) before the Java interrupt, replacing any
			// other flags.
			this.state = 16;
			thread.interrupt();
		}
		catch (SecurityException e)
		{
			throw new SecurityWrapperException(e.getMessage());
		}
	}

	/**
	 * Causes the current thread to be suspended for at least the specified number of milliseconds.
	 *
	 * @param millisecondsTimeout The number of milliseconds for which the thread is blocked.
	 *                           Specify Timeout.Infinite (-1) to block the thread indefinitely.
	 */
	public static void sleep(int millisecondsTimeout)
	{
		// The only negative value allowed is -1, which maps to Long.MAX_VALUE and so blocks until
		// interrupted.
		if (millisecondsTimeout < -1)
			throw new ArgumentException("timeout");
		try
		{
			// Sets the sleeping flag 0x20; the XOR below clears it only when the sleep ends
			// normally, so it stays set if the sleep throws.
			current().state |= 0x20;
			if (millisecondsTimeout == -1)
				Thread.sleep(Long.MAX_VALUE);
			else
				Thread.sleep(millisecondsTimeout);
			current().state ^= 0x20;
		}
		catch (SecurityException e)
		{
			throw new SecurityWrapperException(e.getMessage());
		}
		catch (InterruptedException e)
		{
			// Java's InterruptedException surfaces as ThreadInterruptedException with the same
			// message.
			throw new ThreadInterruptedException(e.getMessage());
		}
	}

	/**
	 * Marks the current instance as running and starts execution of the {@code ManagedThread}.
	 */
	public void start()
	{
		try
		{
			// An aborted or still running thread cannot be started; a finished Java thread makes
			// start() throw IllegalThreadStateException, which is mapped below.
			if (aborted)
			{
				throw new ThreadStateException("Thread was aborted");
			}
			if (thread.isAlive())
			{
				throw new ThreadStateException();
			}
			thread.checkAccess();
			thread.start();
			// Reached only after start() succeeds; 0 clears the unstarted flag 8 and the
			// background flag 4.
			state = 0;
		}
		catch (IllegalThreadStateException e)
		{
			throw new ThreadStateException(e.getMessage());
		}
	}

	/**
	 * Sets the culture for the current thread.
	 *
	 * @param value An object that represents the culture for the current thread.
	 */
	public void setCurrentCulture(CultureInfo value)
	{
		if (value == null) throw new ArgumentNullException("value");
		if (value.isNeutralCulture()) throw new NotSupportedDetail("Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");

		this.cultureCurrent = value;
		// This changes the JVM-wide default Locale, which affects every thread, not only this one.
		Locale.setDefault(CultureInfo.toLocale(value));
	}

	/**
	 * Gets the culture for the current thread, refreshed from the default locale when that has changed.
	 *
	 * @return An object that represents the culture for the current thread.
	 */
	public CultureInfo getCurrentCulture()
	{
		// The cached culture is recomputed whenever the JVM default Locale no longer matches it,
		// so Locale.setDefault calls made elsewhere are picked up.
		if (this.cultureCurrent == null || !ArrayHelper.areEqual(CultureInfo.toLocale(this.cultureCurrent), Locale.getDefault()))
		{
			this.cultureCurrent = CultureInfo.fromLocale(Locale.getDefault());
		}
		
		return this.cultureCurrent;
	}

	/**
	 * Gets the current culture used by the Resource Manager to look up culture-specific resources at run time.
	 *
	 * @return An object that represents the current culture used by the Resource Manager to look up culture-specific resources at run time.
	 */
	public CultureInfo getCurrentUICulture()
	{
		if (this.cultureUI == null)
		{
			// Defaults to the invariant culture on first read.
			this.cultureUI = CultureInfo.getInvariant();
		}

		return this.cultureUI;
	}

	/**
	 * Sets a value indicating whether or not a thread is a background thread.
	 *
	 * @param value {@code true} if this thread is to become a background thread; otherwise, {@code false}.
	 */
	public void set_IsBackground(boolean value)
	{
		try
		{
			// setDaemon throws IllegalThreadStateException once the thread is alive, so this must
			// run before start().
			thread.setDaemon(value);

			// Bit 4 mirrors the daemon flag; the XOR runs only when the bit is set, so clearing
			// can never set it.
			if (value)
				state |= 4;
			else if ((state & 4) == 4)
				state ^= 4;
		}
		catch (SecurityException e)
		{
			throw new SecurityWrapperException(e.getMessage());
		}
		catch (IllegalThreadStateException e)
		{
			throw new ThreadStateException(e.getMessage());
		}
	}

	/**
	 * Sets the scheduling priority of a thread.
	 *
	 * @param value A priority level from 0 to 4, mapped to Java priorities 2 to 10.
	 */
	public void set_Priority(int value)
	{
		if (value < 0 || value > 4)
			throw new InvalidValueException("value");

		// Maps 0→2, 1→4, 2→6, 3→8 and 4→10, where 10 is Thread.MAX_PRIORITY.
		thread.setPriority(2 + value * 2);
	}
}
