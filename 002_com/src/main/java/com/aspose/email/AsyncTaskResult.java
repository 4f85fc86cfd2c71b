/*
 * Runs a callback on a daemon worker thread and exposes its progress as an asynchronous result.
 * Each constructor wraps the callback in a thread body that records a status code before and after
 * the call and stores any runtime exception. In every case that body signals doneEvent, which is
 * also given to the cancellation token as its wait handle. Registering with the token makes
 * cancellation abort the worker thread. Callers must call start, which resets the event before
 * launching the thread.
 */
package com.aspose.email;

import com.aspose.email.internal.ah.ManagedThread;
import com.aspose.email.internal.ah.ResetEvent;
import com.aspose.email.internal.ah.ThreadStart;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ThreadAbortException;
import com.aspose.email.system.threading.WaitHandle;

class AsyncTaskResult implements IAsyncResult, IDisposable
{
	private Object state;
	private CancellationToken token = new CancellationToken();
	private int options;
	private ManagedThread worker;
	/**
	 * Guarded by statusLock and starts at 2. The worker sets 3 while running, 5 on a normal
	 * return, 6 on abort or cancellation, and 7 on any other runtime exception; isCompleted is
	 * true only for 5.
	 */
	private int status = 2;
	private Object statusLock = new Object();
	/**
	 * Written by the worker thread just before it sets status 7, so it is only meaningful once the
	 * status reads 7.
	 */
	private RuntimeException failure;
	private ResetEvent doneEvent = new ResetEvent(false);

	public AsyncTaskResult(ActionCallback action)
	{
		this(action, CancellationToken.getNone(), 0);
	}

	public AsyncTaskResult(ActionCallback action, CancellationToken token, int options)
	{
		worker = new ManagedThread(new ThreadStart()
		{
			@Override
			public void run()
			{
				try
				{
					setStatus(3);
					action.invoke();
					setStatus(5);
				}
				catch (ThreadAbortException e)
				{
					setStatus(6);
				}
				catch (OperationCanceledException e)
				{
					setStatus(6);
				}
				catch (RuntimeException e)
				{
					failure = e;
					setStatus(7);
				}
				finally
				{
					// Set in finally so that waiters on the handle wake however the callback
					// ended, including when it threw.
					doneEvent.set();
				}
			}
		});
		worker.setDaemon(true);
		this.token = token;
		this.options = options;
		token.register(new ActionCallback()
		{
			@Override
			public void invoke()
			{
				invokeWorker();
			}
		});
		token.setCanceled(false);
		token.setWaitHandle(doneEvent);
	}

	public AsyncTaskResult(GenericEventHandler<Object> handler, Object state, CancellationToken token, int options)
	{
		worker = new ManagedThread(new ThreadStart()
		{
			@Override
			public void run()
			{
				try
				{
					setStatus(3);
					// The handler receives the cancellation token rather than the state object, so
					// it can watch for cancellation itself.
					handler.handle(token);
					setStatus(5);
				}
				catch (ThreadAbortException e)
				{
					setStatus(6);
				}
				catch (OperationCanceledException e)
				{
					setStatus(6);
				}
				catch (RuntimeException e)
				{
					failure = e;
					setStatus(7);
				}
				finally
				{
					doneEvent.set();
				}
			}
		});
		worker.setDaemon(true);
		this.state = state;
		this.token = token;
		this.options = options;
		token.register(new ActionCallback()
		{
			@Override
			public void invoke()
			{
				invokeWorker();
			}
		});
		token.setCanceled(true);
		token.setWaitHandle(doneEvent);
	}

	/**
	 * Any exception from abort is swallowed so that the cancellation callback never throws back
	 * into the token.
	 */
	private void invokeWorker()
	{
		try
		{
			worker.abort();
		}
		catch (Exception e)
		{
			// do nothing
		}
	}

	public final int getStatus()
	{
		synchronized (statusLock)
		{
			return status;
		}
	}

	final void setStatus(int value)
	{
		synchronized (statusLock)
		{
			status = value;
		}
	}

	@Override
	public final boolean isCompleted()
	{
		return getStatus() == 5;
	}

	public final void start()
	{
		// Clearing the event before the thread runs makes waiters block until this run finishes.
		doneEvent.reset();
		worker.start();
	}

	@Override
	public void dispose()
	{
		// Closes the handle first, then aborts the worker only if it is still running.
		doneEvent.close();
		if (worker.isAlive())
		{
			worker.abort();
		}
	}

	public final void resume()
	{
		worker.resume();
	}

	@Override
	public final Object getAsyncState()
	{
		return state;
	}

	@Override
	public final WaitHandle getAsyncWaitHandle()
	{
		return doneEvent;
	}

	@Override
	public final boolean getCompletedSynchronously()
	{
		return false;
	}
}
