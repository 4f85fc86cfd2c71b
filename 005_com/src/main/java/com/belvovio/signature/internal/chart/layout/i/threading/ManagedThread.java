/*
 * Wraps a Java thread with a state field, cached culture objects and a per-thread instance. A
 * wrapper built from a ThreadStart creates a new thread in the caller's thread group, named from
 * that group and a shared counter. current() instead wraps the calling thread and caches the
 * wrapper in a ThreadLocal. start() launches the thread and abort() interrupts it. The static
 * sleep() marks the current wrapper while it sleeps. Security and interruption errors are rethrown
 * as the library's own exception types.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.SecurityErrorException;
import com.belvovio.signature.internal.c.a.s.i.finalization.FinalizableObject;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Delegate;
import com.belvovio.signature.internal.chart.layout.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.dotnet.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;

import java.util.Locale;

public final class ManagedThread extends FinalizableObject
{
	private Thread thread;
	private Culture culture;
	private Culture invariantCulture;
	private int priority;
	private boolean initialized;
	private String name;
	/**
	 * Takes the values 8 after construction, 0 after start() and 16 after abort(); bit 0x20 is
	 * toggled around sleep().
	 */
	private int state;
	private final Object syncRoot;
	private Object data;
	private boolean aborted;
	/**
	 * Shared by all instances; each thread created from a ThreadStart increments it and puts the
	 * new value in its name.
	 */
	private static int threadCounter;
	private static final ThreadLocal<ManagedThread> currentThread;
	private static final ThreadLocal<Object> currentData;
	private Delegate threadStart;
	
	/**
	 * Wraps an existing thread for current() and keeps that thread's own name.
	 */
	private ManagedThread(final Thread thread) {
        this.priority = 2;
        this.initialized = false;
        this.state = 8;
        this.syncRoot = new Object();
        this.data = null;
        this.aborted = false;
        this.thread = thread;
        this.name = thread.getName();
    }
    
    public ManagedThread(final ThreadStart start) {
        this.priority = 2;
        this.initialized = false;
        this.state = 8;
        this.syncRoot = new Object();
        this.data = null;
        this.aborted = false;
        // A null start is rejected before any thread is created.
        if (start == null) {
            throw new ArgumentNullException2("Null ThreadStart");
        }
        final ThreadStart threadStart = new ThreadStart() {
            @Override
            public void invoke() {
                start.invoke();
            }
        };
        this.threadStart = threadStart;
        this.thread = this.createThread(threadStart);
    }
    
    private Thread createThread(final ThreadStart start) {
        return new Thread(this.getThreadGroup(), new Runnable() {
           
            @Override
            public void run() {
                start.invoke();
            }
        }, this.nextName());
    }
    
    /**
     * Repeated calls on the same thread return the same wrapper, because the first call stores it
     * in the ThreadLocal.
     */
    public static ManagedThread current() {
        ManagedThread managedThread = ManagedThread.currentThread.get();
        if (managedThread == null) {
            managedThread = new ManagedThread(Thread.currentThread());
            ManagedThread.currentThread.set(managedThread);
        }
        return managedThread;
    }
    
    private ThreadGroup getThreadGroup() {
        return Thread.currentThread().getThreadGroup();
    }
    
    private String nextName() {
        synchronized (this.syncRoot) {
            ++ManagedThread.threadCounter;
        }
        // Joins the calling thread's group and the counter with an underscore.
        return StringUtils.format("{0}_{1}", this.getThreadGroup(), ManagedThread.threadCounter);
    }
    
    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
    
    public void abort() {
        try {
            // state is assigned before the interrupt, so it reads 16 even when interrupt() throws;
            // a SecurityException is rethrown as SecurityErrorException with the same message.
            this.state = 16;
            this.thread.interrupt();
        }
        catch (SecurityException ex) {
            throw new SecurityErrorException(ex.getMessage());
        }
    }
    
    public static void sleep(final int millisecondsTimeout) {
        // -1 sleeps for Long.MAX_VALUE ms, in effect without limit; anything below -1 is rejected.
        if (millisecondsTimeout < -1) {
            throw new ArgumentOutOfRangeException2("timeout");
        }
        try {
            final ManagedThread current = current();
            // Bit 0x20 is set for the sleep and flipped back with XOR after a normal wake; on
            // interruption the bit stays set and a ThreadInterruptedException is thrown.
            current.state |= 0x20;
            if (millisecondsTimeout == -1) {
                Thread.sleep(Long.MAX_VALUE);
            }
            else {
                Thread.sleep(millisecondsTimeout);
            }
            final ManagedThread currentAfterSleep = current();
            currentAfterSleep.state ^= 0x20;
        }
        catch (SecurityException ex) {
            throw new SecurityErrorException(ex.getMessage());
        }
        catch (InterruptedException ex) {
            throw new ThreadInterruptedException(ex.getMessage());
        }
    }
    
    public void start() {
        try {
            // The aborted flag is checked first, then a live thread is refused. An
            // IllegalThreadStateException from Thread.start, such as on a second start of a
            // finished thread, becomes a ThreadStateException.
            if (this.aborted) {
                throw new ThreadStateException("Thread was aborted");
            }
            if (this.thread.isAlive()) {
                throw new ThreadStateException();
            }
            this.thread.checkAccess();
            this.thread.start();
            // Reached only after the thread has started successfully.
            this.state = 0;
        }
        catch (IllegalThreadStateException ex) {
            throw new ThreadStateException(ex.getMessage());
        }
    }
    
    public Culture getCulture() {
        // The cached culture is rebuilt whenever the JVM default locale no longer matches it, so a
        // change to Locale.getDefault() shows up on the next call.
        if (this.culture == null || !ObjectHelper.objectEquals(Culture.getLocale(this.culture), Locale.getDefault())) {
            this.culture = Culture.fromLocale(Locale.getDefault());
        }
        return this.culture;
    }
    
    public Culture getInvariantCulture() {
        // Fetched on first use and cached afterwards.
        if (this.invariantCulture == null) {
            this.invariantCulture = Culture.getInvariantCulture();
        }
        return this.invariantCulture;
    }
    
    public long getId() {
        return this.thread.getId();
    }
    
    static {
        // Each ThreadLocal holds one value per thread; currentThread backs current().
        ManagedThread.threadCounter = 0;
        currentThread = new ThreadLocal<ManagedThread>();
        currentData = new ThreadLocal<Object>();
    }
}
