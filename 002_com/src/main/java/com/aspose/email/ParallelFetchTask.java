/*
 * Fetches a set of messages by integer id or string id. A top-level task with more than one item
 * takes up to getMaxConnections() connections from the client and splits the items among them
 * round robin. It then runs one depth-1 child task per connection asynchronously and merges the
 * children's lists into its own result list. It blocks until every connection reports back or a
 * wait times out. Child tasks, and top-level tasks with one item, fetch everything with a single
 * PartsFetchCommand. Connections are released afterwards on a thread-pool work item.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.runtime.ObjectConverter;

import java.util.Iterator;

class ParallelFetchTask extends ImapTask
{
	private final List items;
	private final boolean useIntegerIds;

	private List<Integer> copyIntegers(Iterable<Integer> source)
	{
		List target = new List();

		for (Object obj : source)
		{
			target.add(obj);
		}
		return target;
	}

	private List<String> copyStrings(Iterable<String> source)
	{
		List target = new List();

		for (Object obj : source)
		{
			target.add(obj);
		}
		return target;
	}

	/**
	 * The unused int or boolean parameter separates the integer and string overloads.
	 * Iterable<Integer> and Iterable<String> have the same erasure, so the types alone cannot tell
	 * them apart. The items are copied into a new list, so later changes to the caller's iterable
	 * do not reach the task.
	 */
	public ParallelFetchTask(IConnection session, Iterable<Integer> items, int dummy)
	{
		super(TextDecoder.decode(new byte[]{}), session);
		if (items == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[]{}));
		}
		this.items = copyIntegers(items);
		useIntegerIds = true;
	}

	public ParallelFetchTask(EmailClient client, Iterable<Integer> items, int dummy)
	{
		super(TextDecoder.decode(new byte[]{}), client);
		if (items == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[]{}));
		}
		this.items = copyIntegers(items);
		useIntegerIds = true;
	}

	public ParallelFetchTask(ImapSession2 session, Iterable<Integer> items, int dummy)
	{
		super(TextDecoder.decode(new byte[]{}), session);
		if (items == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[]{}));
		}

		this.items = copyIntegers(items);
		useIntegerIds = true;
	}

	public ParallelFetchTask(IConnection session, Iterable<String> items, boolean dummy)
	{
		super(TextDecoder.decode(new byte[]{}), session);
		if (items == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[]{}));
		}

		this.items = copyStrings(items);
		useIntegerIds = false;
	}

	public ParallelFetchTask(EmailClient client, Iterable<String> items, boolean dummy)
	{
		super(TextDecoder.decode(new byte[]{}), client);
		if (items == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", TextDecoder.decode(new byte[]{}));
		}

		this.items = copyStrings(items);
		useIntegerIds = false;
	}

	@Override
	void run()
	{
		// An empty item list returns without setting any result.
		if (items == null || items.size() == 0)
		{
			return;
		}

		// Child tasks are given depth 1, so this check keeps them from splitting their items
		// again.
		if (items.size() > 1 && getDepth() == 0)
		{
			if (useIntegerIds)
			{
				distributeAcrossConnections(items);
			}
			else
			{
				distributeAcrossConnections(items);
			}
		}
		else
		{
			fetchMessages();
		}
	}

	/**
	 * Items are dealt to the connection ids in turn, and each id's list is created the first time
	 * that id gets an item. For example, items a to e with ids [7, 9] give 7 the list [a, c, e]
	 * and 9 the list [b, d].
	 */
	private <T> Dictionary<Integer, List<T>> groupRoundRobin(List<T> items, List<Integer> uids)
	{
		Dictionary<Integer, List<T>> groups = new Dictionary();
		int connectionIndex = -1;
		for (T item : items)
		{
			if (++connectionIndex >= uids.size())
			{
				connectionIndex = 0;
			}
			int connectionId = uids.get_Item(connectionIndex);
			List<T> connectionItems;
			connectionItems = (List<T>)(groups.containsKey(connectionId) ? groups.get_Item(connectionId) : new List<T>());
			if (!groups.containsKey(connectionId))
			{
				groups.addItem(connectionId, connectionItems);
			}
			connectionItems.addItem(item);
		}
		return groups;
	}

	private <T> void distributeAcrossConnections(List<T> items)
	{
		// The number of connections is the smaller of the item count and the client's maximum. For
		// example, 3 items with a maximum of 5 use 3 connections.
		int concurrentConnections = items.size() < getImapClient().getMaxConnections() ? items.size() : getImapClient().getMaxConnections();
		Dictionary<Integer, ImapClientContext> connections = new Dictionary();
		// This list holds the ids of connections not currently running a child task. Every id is
		// in it at the start, an id is removed when its child is started, and the child's callback
		// adds it back.
		List<Integer> itemsInUseConnections = new List();
		com.aspose.email.internal.threading.ManualResetEvent signal = new com.aspose.email.internal.threading.ManualResetEvent(false);
		new Dictionary();
		final List result = new List();
		setResult(result);
		try
		{
			for (int i = 0; i < concurrentConnections; ++i)
			{
				ImapClientContext context = ObjectConverter.tryCast(getImapClient().acquireConnection(false, null), ImapClientContext.class);
				connections.addItem(context.getId(), context);
				itemsInUseConnections.addItem(context.getId());
			}

			// The grouping is built in full from the complete id list before the loop removes any
			// ids from it.
			Iterator iter = groupRoundRobin(items, itemsInUseConnections).iterator();
			while (iter.hasNext())
			{
				KeyValuePair kvp = (KeyValuePair) iter.next();
				int connid = (Integer) kvp.getKey();
				ImapClientContext connection = connections.get_Item(connid);
				synchronized (itemsInUseConnections)
				{
					itemsInUseConnections.removeItem(connid);
				}

				List tasksItems = (List) kvp.getValue();
				ParallelFetchTask task = useIntegerIds ? new ParallelFetchTask(connection.getConnection(), tasksItems, 1) : new ParallelFetchTask(connection.getConnection(), tasksItems, true);
				task.setDepth(1);
				task.beginExecute(new AsyncCallback()
				{
					@Override
					public void invoke(IAsyncResult res)
					{
						// The completed child's list is merged under a lock on the shared result,
						// because callbacks from several connections can run at once.
						ParallelFetchTask task = (ParallelFetchTask)res;
						synchronized (result)
						{
							result.addRange((List) task.getResult());
						}

						// The async state is the connection id passed to beginExecute(). The
						// callback puts that id back and signals the waiting loop while holding
						// the same lock.
						int i = ObjectConverter.unbox(res.getAsyncState(), int.class);
						synchronized (itemsInUseConnections)
						{
							itemsInUseConnections.addItem(i);
							signal.set();
						}
					}
				}, connid);
			}

			while (true)
			{
				synchronized (itemsInUseConnections)
				{
					// Resetting and checking under the lock the callbacks also take means a
					// completion cannot land between the check and the wait and be lost. Each wait
					// gets the full timeout, so the total wait can be longer than one timeout.
					signal.reset();
					if (itemsInUseConnections.size() == connections.size())
					{
						break;
					}
				}
				if (!signal.waitOne(getTimeout()))
				{
					throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getName(), getTimeoutValue());
				}
			}
		}
		catch (RuntimeException ex)
		{
			// The library's own exceptions are rethrown unchanged, and any other runtime failure
			// is wrapped in an ImapException.
			if (ObjectConverter.isInstanceOf(ex, AsposeException.class))
			{
				throw ex;
			}
			else
			{
				throw new ImapException("Operation failed.", ex);
			}
		}
		finally
		{
			// Releasing runs on a pool thread, so the caller does not wait for it. An error from
			// one release is ignored, so the remaining connections are still released.
			com.aspose.email.internal.threading.ThreadPool.queueUserWorkItem(new com.aspose.email.internal.threading.WaitCallback() {
				@Override
				public void invoke(Object z)
				{
					signal.close();
					// Release every connection taken for this task
					Iterator<ImapClientContext> iter = connections.getValues().iterator();
					while (iter.hasNext())
					{
						ImapClientContext item = iter.next();
						try
						{
							ParallelFetchTask.this.getImapClient().releaseConnections(new int[] { item.getId() });
						}
						catch (RuntimeException exc)
						{
						}
					}
				}
			});
		}
	}

	private void fetchMessages()
	{
		List<MailMessage> mailMessages = new List();
		// The list is stored as the result before the fetch runs. A parent's callback can then
		// merge whatever this list holds.
		setResult(mailMessages);
		// Integer ids use the boolean-flag PartsFetchCommand constructor, and string ids use the
		// int-flag one.
		PartsFetchCommand imapCommand = useIntegerIds ? new PartsFetchCommand(this, items, true) : new PartsFetchCommand(this, items, 1);
		imapCommand.execute();
		for (Stream stream : imapCommand.getStreams())
		{
			MailMessage loadedMessage = MailMessage.loadFromStream(stream);

			// Only streams of type PartStream carry a sequence number and unique id. Messages from
			// any other stream are added without mailbox info.
			if (ObjectConverter.tryCast(stream, PartStream.class) != null)
			{
				PartStream partStream = ObjectConverter.tryCast(stream, PartStream.class);
				loadedMessage.setMailboxInfo(new MailboxInfo(partStream.getSequenceNumber(), partStream.getUniqueId()));
			}
			mailMessages.addItem(loadedMessage);
		}
	}
}
