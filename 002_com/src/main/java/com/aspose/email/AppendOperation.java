/*
 * Appends messages to an IMAP folder, taken either from MailMessage objects or from files, and
 * gathers the outcome of each item into a result of succeeded, failed and not-handled entries. The
 * constructors fill one of two queues, messages or files. execute runs whichever queue has items,
 * either sequentially with one AppendCommand per item or, in execution mode 0 with more than one
 * item, in parallel. The parallel path opens up to the pool's maximum number of connections and
 * gives each queued item its own single-item AppendOperation in mode 1 on a free connection. Each
 * child result is merged back in its callback. Whatever is still queued when a run ends, whether
 * by error or timeout, is moved to the not-handled list.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class AppendOperation extends AsyncOperation
{
	/**
	 * Target folder. A null or blank name is replaced at execute time by the selected folder's
	 * name, or by the inbox when no folder is selected.
	 */
	private String folderName;
	/**
	 * Queue of messages still to append, consumed from the front. In the parallel path, callbacks
	 * on other threads also drain it, so the queue also serves as the lock that guards it.
	 */
	private final List<MailMessage> messages = new List<MailMessage>();
	/**
	 * Queue of opened streams with their file names, consumed from the front. A stream is closed
	 * after its append attempt or when it is moved to not-handled.
	 */
	private final List<PendingFile> files = new List<PendingFile>();
	/**
	 * Set by execute to the result type that matches the queue being run. In the parallel path it
	 * is also the lock under which child results are merged.
	 */
	private AppendMessagesResult result;
	
	/**
	 * Default flags for appended messages. Constructors that take flags overwrite this value.
	 */
	private ImapMessageFlags flags = ImapMessageFlags.isRead();

	/**
	 * Delegates to the flags overload with read flags as the default.
	 */
	public AppendOperation(IConnection connection, String folderName, Iterable<MailMessage> messages, int executionOptions)
	{
		this(connection, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	public AppendOperation(EmailClient client, String folderName, Iterable<MailMessage> messages, int executionOptions)
	{
		this(client, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	public AppendOperation(ClientSession session, String folderName, Iterable<MailMessage> messages, int executionOptions)
	{
		this(session, folderName, ImapMessageFlags.isRead(), messages, 1);
	}

	/**
	 * The messages are copied into the queue at construction, so later changes to the caller's
	 * Iterable do not affect this operation.
	 */
	public AppendOperation(IConnection connection, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int executionOptions)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		
		for (MailMessage message : messages)
		{
			this.messages.addItem(message);
		}
		this.folderName = folderName;
		this.flags = flags;
	}

	public AppendOperation(EmailClient client, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int executionOptions)
	{
		super(StringDecoder.decode(new byte[]{}), client);
		
		for (MailMessage message : messages)
		{
			this.messages.addItem(message);
		}
		this.folderName = folderName;
		this.flags = flags;
	}

	public AppendOperation(ClientSession session, String folderName, ImapMessageFlags flags, Iterable<MailMessage> messages, int executionOptions)
	{
		super(StringDecoder.decode(new byte[]{}), session);
		
		for (MailMessage message : messages)
		{
			this.messages.addItem(message);
		}
		this.folderName = folderName;
		this.flags = flags;
	}

	/**
	 * Delegates to the flags overload with read flags. The files are opened there, during
	 * construction, not at execute time.
	 */
	public AppendOperation(IConnection connection, String folderName, Iterable<String> fileNames, boolean executionOptions)
	{
		this(connection, folderName, ImapMessageFlags.isRead(), fileNames, true);
	}

	public AppendOperation(EmailClient client, String folderName, Iterable<String> fileNames, boolean executionOptions)
	{
		this(client, folderName, ImapMessageFlags.isRead(), fileNames, true);
	}

	/**
	 * addFiles opens every listed file immediately, so a missing file fails construction before
	 * anything is sent.
	 */
	public AppendOperation(IConnection connection, String folderName, ImapMessageFlags flags, Iterable<String> fileNames, boolean executionOptions)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		
		addFiles(folderName, flags, fileNames);
	}

	public AppendOperation(EmailClient client, String folderName, ImapMessageFlags flags, Iterable<String> fileNames, boolean executionOptions)
	{
		super(StringDecoder.decode(new byte[]{}), client);
		
		addFiles(folderName, flags, fileNames);
	}

	/**
	 * Wraps one stream that is already open. The parallel file path uses it to give each file its
	 * own child operation on a pooled connection.
	 */
	private AppendOperation(IConnection connection, String folderName, ImapMessageFlags flags, Stream content, String fileName)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		
		this.folderName = folderName;
		this.flags = flags;

		this.files.addItem(new PendingFile(content, fileName));
	}
	
	@Override
	void execute()
	{
		// The message queue is checked first. Each public constructor fills only one of the two
		// queues.
		if (this.messages.isEmpty() == false)
		{
			this.result = new AppendMessagesFromMessageObjectResult();
			setResult(this.result);
			
			// A single item, or any execution mode other than 0, runs sequentially on this
			// operation.
			if (this.messages.size() > 1 && getExecutionMode() == 0)
				appendMessagesParallel();
			else
				appendMessagesSequentially();
		}
		else if (this.files.isEmpty() == false)
		{
			this.result = new AppendMessagesFromFileResult();
			setResult(this.result);
			
			if (this.files.size() > 1 && getExecutionMode() == 0)
				appendFilesParallel();
			else
				appendFilesSequentially();			
		}
		
		// With both queues empty no result has been set yet, so an empty message-object result is
		// stored and getResult does not return null.
		if (getResult() == null)
			setResult(new AppendMessagesFromMessageObjectResult());
	}
	
	private void appendMessagesParallel()
	{
		final AppendMessagesFromMessageObjectResult messageResult = (AppendMessagesFromMessageObjectResult)this.result;
		
		// One connection per message, up to the pool limit. For example, with a limit of 3, five
		// messages open 3 connections and two messages open 2.
		int connectionCount = this.messages.size() < getConnectionPool().getMaxConnections() ? this.messages.size() : getConnectionPool().getMaxConnections();
		// connections maps pool id to connection, and availableConnections holds the ids that are
		// idle. A callback sets the event each time it returns an id.
		final Dictionary<Integer, PooledConnection> connections = new Dictionary<Integer, PooledConnection>();
		final List<Integer> availableConnections = new List<Integer>();
		final List<RuntimeException> exceptions = new List<RuntimeException>();		
		final com.aspose.email.internal.threading.ManualResetEvent wait = new com.aspose.email.internal.threading.ManualResetEvent(false);
		
		try
		{
			//make connections
			for (int i = 0; i < connectionCount; i++)
			{
				// Each acquired connection is recorded at once, so the finally block releases it
				// even if a later acquire throws.
				PooledConnection con = ObjectConverter.cast(getConnectionPool().acquireConnection(false, null), PooledConnection.class);
				
				connections.addItem(con.getId(), con);
				availableConnections.addItem(con.getId());
			}
			
			
			// Dispatch loop: take the next message, wait for an idle connection, then start a
			// child operation. The loop ends when the queue is empty, which includes the case
			// where a failing callback has cleared it.
			while (true)
			{
				// 0 marks that no connection has been taken yet.
				int connectionId = 0;
				MailMessage message;
				
				// Taking the message under the queue lock stops this thread and the callbacks from
				// ever handling the same item.
				synchronized (messages)
				{
					if (messages.size() > 0)
					{
						message = messages.get_Item(0);
						messages.removeAt(0);
					}
					else
					{
						break;
					}				
				}
				
				while (connectionId == 0)
				{
					//find available connection
					synchronized (availableConnections)
					{
						if (availableConnections.size() > 0)
						{
							connectionId = availableConnections.get_Item(0);
							availableConnections.removeAt(0);
						}
					}
					
					// No connection is idle, so the event is reset and the thread blocks until a
					// callback returns one. If none comes back within the timeout, the operation
					// aborts with a TimeoutException and the finally block records the remaining
					// messages as not handled.
					if (connectionId == 0)
					{
						wait.reset();
						
						if (wait.waitOne(getTimeout()) == false)
							throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutDescription());
					}
				}
				
				//process message
				final PooledConnection connection = connections.get_Item(connectionId);
				
				List<MailMessage> messages = new List<MailMessage>();
				messages.add(message);
				// The child gets one message and execution mode 1, so its execute runs
				// appendMessagesSequentially on the pooled connection with the same timeout.
				AppendOperation operation = new AppendOperation(connection.getConnection(), folderName, flags, messages, 1);
				operation.setExecutionMode(1);
				operation.setTimeout(getTimeout());

				// The connection id is passed as async state, so the callback knows which id to
				// put back on the idle list.
				operation.beginExecute(new AsyncCallback()
				{
					@Override
					public void invoke(IAsyncResult ar)
					{
						AppendOperation operation = (AppendOperation)ar;
						AppendMessagesResult result = (AppendMessagesResult)operation.getResult();
						
						// Callbacks can run concurrently, so merging each child result into the
						// shared result is serialized on that result.
						synchronized (AppendOperation.this.result) 
						{
							AppendOperation.this.result.mergeWith(result);
						}
						
						// A child error is kept for the final check. When errors must stop the
						// run, the still-queued messages move to not-handled and the queue is
						// cleared, which ends the dispatch loop at its next take. The locks are
						// taken in the same order as in the finally block, queue first and then
						// result.
						RuntimeException exception = operation.getErrorInfo();
						if (exception != null)
						{
							synchronized (exceptions) 
							{
								exceptions.addItem(exception);
							}
							
							//save all unprocessed messages
							if (shouldContinueOnError() == false)
							{
								synchronized (AppendOperation.this.messages) 
								{
									//transfer the remainder of unprocessed messages to the user result
									synchronized (AppendOperation.this.result) 
									{
										messageResult.getNotHandled().addAll(AppendOperation.this.messages);
									}
									
									AppendOperation.this.messages.clear();
								}

							}
						}
						
						//make connection available
						int connectionId = ObjectConverter.unbox(ar.getAsyncState(), int.class);
						
						// The id is returned and the event set under the same lock that the
						// completion loop uses, so that loop's count check stays consistent with
						// the signal.
						synchronized (availableConnections) 
						{
							availableConnections.addItem(connectionId);
							wait.set();
						}
					}
				},connectionId);
			}
			
			// Completion wait: all children are done once every connection id is back on the idle
			// list. Each pass resets the event before counting, and the loop goes on as long as
			// callbacks keep signalling within the timeout.
			do
			{
				synchronized (availableConnections)
				{
					wait.reset();
					
					if (availableConnections.size() == connections.size())
					{
						synchronized (exceptions) 
						{
							if (exceptions.size() > 0) 
							{
								// With continue-on-error, the errors recorded by children stay in
								// the result and the method returns normally.
								if (shouldContinueOnError() == false)
								{
									ImapException ex = new ImapException("Operation failed.");
									ex.setOperationResult(result);
									throw ex;
								}
							}
						}					
						return;
					}
				}
			}
			while (wait.waitOne(getTimeout()));

			// Reached when no callback signalled within the timeout while children were still out.
			// With continue-on-error the method simply returns.
			if (shouldContinueOnError() == false)
			{
				TimeoutException ex = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutDescription());
				ex.setOperationResult(result);
				throw ex;
			}
		}
		finally
		{
			//save all unprocessed messages (always)
			synchronized (messages)
			{
				// Unprocessed messages go to not-handled on every exit, whether normal, by error
				// or by timeout. After a normal finish the queue is already empty.
				synchronized (result)
				{
					//transfer the remainder of unprocessed messages to the user result
					messageResult.getNotHandled().addAll(messages);
				}
				
				this.messages.clear();
			}
			
			//close connections and release resources
			com.aspose.email.internal.threading.WorkQueue.enqueue(new com.aspose.email.internal.threading.WorkItem()
			{
				@Override
				public void run(Object value)
				{
					// Connections are released through the work queue rather than inline, so the
					// method returns without waiting. Each connection is released on its own, and
					// a failing release is ignored so the rest are still released.
					wait.close();
					
					//close all connections
					for (PooledConnection con : connections.getValues())
					{
						try 
						{
							AppendOperation.this.getConnectionPool().releaseConnections(new int[]{con.getId()});
						}
						catch (RuntimeException e)
						{}
					}
				}
			});
		}
	}

	private void appendMessagesSequentially()
	{
		AppendMessagesFromMessageObjectResult messageResult = (AppendMessagesFromMessageObjectResult)result;
		
		String folderName;
		if (this.folderName == null)
			folderName = "";
		else
			folderName = this.folderName;
		
		// A null, empty or all-whitespace name means the selected folder, or the inbox if no
		// folder is selected. The resolved name is stored back into the field, and later appends
		// use it.
		if (StringHelper.isNullOrEmpty(StringHelper.trim(folderName)))
			this.folderName =  getProtocolClient().getSelectedFolderInfo() == null ? ImapFolderInfo.IN_BOX: getProtocolClient().getSelectedFolderInfo().getName();
			
			
		try
		{
			// Each message is removed before it is sent, so after an abort the finally block adds
			// only messages that were never attempted.
			while(messages.size() > 0)
			{
				//get current message
				MailMessage message = messages.get_Item(0);
				messages.removeAt(0);

				MemoryStream messageContent = new MemoryStream();
				try
				{
					//save message to stream in EML format
					EmlSaveOptions options = new EmlSaveOptions (MailMessageSaveType.getEmlFormat());
					options.setPreserveSignedContent(true);
					message.saveToStream(messageContent, options);
					
					// Rewinds after writing so the append command reads the EML from its first
					// byte.
					messageContent.seek(0, 0);
					//call append command
					AppendCommand command = new AppendCommand(this, this.folderName, this.flags, message.getInternalDate().Clone(), messageContent);
					// The message's own internal date is sent along with the folder, the flags and
					// the EML content.
					command.run();
					CommandResponse commands = command.getResponse();
					
					// Status 1 is the only one treated as success. On success the response value
					// is stored against the message. Any other status is recorded as failed, with
					// the server's status text.
					if (commands.getStatus() != 1)
					{
						ImapException exception = new ImapException(commands.getStatus(), commands.getStatusText());
						exception.setOperationResult(this.result);
						messageResult.getFailed().put(message, exception);
						if (shouldContinueOnError() == false)
							throw exception;
					}
					else
					{
						messageResult.getSucceeded().put(message, commands.getValue());
					}						
				}
				catch(RuntimeException exception)
				{
					// Any runtime failure lands here, including the status exception thrown just
					// above. The remove and put pair replaces any earlier entry for the message.
					// Unless the run continues on error, the failure is rethrown wrapped in an
					// ImapException that carries the result.
					messageResult.getFailed().remove(message);
					messageResult.getFailed().put(message, exception);
					
					if (shouldContinueOnError() == false)
					{
						ImapException e = new ImapException("Operation failed.", exception);
						e.setOperationResult(this.result);
						throw e;
					}
				}
			}
		}
		finally
		{
			//transfer the remainder of unprocessed messages to the user result
			messageResult.getNotHandled().addAll(messages);
		}
	}
	
	private void appendFilesParallel()
	{
		final AppendMessagesFromFileResult fileResult = (AppendMessagesFromFileResult)result;
		
		// Sized as for messages: the smaller of the number of queued files and the pool limit.
		int connectionCount = Math.min(files.size(), getConnectionPool().getMaxConnections());
		final Dictionary<Integer, PooledConnection> connections = new Dictionary<Integer, PooledConnection>();
		final List<Integer> availableConnections = new List<Integer>();
		final List<RuntimeException> exceptions = new List<RuntimeException>();		
		final com.aspose.email.internal.threading.ManualResetEvent wait = new com.aspose.email.internal.threading.ManualResetEvent(false);
		
		try
		{
			//make connections
			for (int i = 0; i < connectionCount; i++)
			{
				PooledConnection con = ObjectConverter.cast(getConnectionPool().acquireConnection(false, null), PooledConnection.class);
				
				connections.addItem(con.getId(), con);
				availableConnections.addItem(con.getId());
			}
			
			
			while (true)
			{
				int connectionId = 0;
				PendingFile message;
				
				synchronized (files)
				{
					if (files.isEmpty() == false)
					{
						message = files.get_Item(0);
						files.removeAt(0);
					}
					else
					{
						break;
					}				
				}
				
				while (connectionId == 0)
				{
					//find available connection
					synchronized (availableConnections)
					{
						if (availableConnections.size() > 0)
						{
							connectionId = availableConnections.get_Item(0);
							availableConnections.removeAt(0);
						}
					}
					
					if (connectionId == 0)
					{
						wait.reset();
						
						if (wait.waitOne(getTimeout()) == false)
							throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutDescription());
					}
				}
				
				//process message
				final PooledConnection connection = connections.get_Item(connectionId);
				
				List<PendingFile> messages = new List<PendingFile>();
				messages.add(message);
				// Each file's open stream goes to a child built by the private constructor. The
				// child reads and closes the stream in appendFilesSequentially.
				AppendOperation operation = new AppendOperation(connection.getConnection(), folderName, flags, message.getStream(), message.getFileName());
				operation.setExecutionMode(1);
				operation.setTimeout(getTimeout());

				operation.beginExecute(new AsyncCallback()
				{
					@Override
					public void invoke(IAsyncResult ar)
					{
						AppendOperation operation = (AppendOperation)ar;
						AppendMessagesResult result = (AppendMessagesResult)operation.getResult();
						
						// fileResult and result are the same object, so this lock is the same one
						// the finally block takes.
						synchronized (fileResult)
						{
							AppendOperation.this.result.mergeWith(result);
						}
						
						RuntimeException exception = operation.getErrorInfo();
						if (exception != null)
						{
							synchronized (exceptions) 
							{
								exceptions.addItem(exception);
							}
							
							//save all unprocessed messages
							if (shouldContinueOnError() == false)
							{
								// Files that will no longer be sent are named in not-handled and
								// their streams are closed, because nothing else will read them.
								synchronized (files) 
								{
									//transfer the remainder of unprocessed messages to the user result
									synchronized (fileResult)
									{	
										for (PendingFile file : files)
										{
											fileResult.getNotHandled().add(file.getFileName());
											file.getStream().close();
										}
										
										files.clear();
									}
								}

							}
						}
						
						//make connection available
						int connectionId = ObjectConverter.unbox(ar.getAsyncState(), int.class);
						
						synchronized (availableConnections) 
						{
							availableConnections.addItem(connectionId);
							wait.set();
						}
					}
				},connectionId);
			}
			
			do
			{
				synchronized (availableConnections)
				{
					wait.reset();
					
					// Same completion rule as for messages: done once all ids are back on the idle
					// list. Recorded errors abort here unless the run continues on error.
					if (availableConnections.size() == connections.size())
					{
						synchronized (exceptions) 
						{
							if (exceptions.size() > 0) 
							{
								if (shouldContinueOnError() == false)
								{
									ImapException ex = new ImapException("Operation failed.");
									ex.setOperationResult(result);
									throw ex;
								}
							}
						}					
						return;
					}
				}
			}
			while (wait.waitOne(getTimeout()));

			if (shouldContinueOnError() == false)
			{
				TimeoutException ex = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getOperationName(), getTimeoutDescription());
				ex.setOperationResult(result);
				throw ex;
			}
		}
		finally
		{
			//save all unprocessed messages (always)
			synchronized (files)
			{
				// On every exit path, each file still queued is named in not-handled and its
				// stream is closed.
				synchronized (result)
				{
					for (PendingFile file : files)
					{
						fileResult.getNotHandled().add(file.getFileName());
						file.getStream().close();
					}
					
					files.clear();
				}
				
			}
			
			//close connections and release resources
			com.aspose.email.internal.threading.WorkQueue.enqueue(new com.aspose.email.internal.threading.WorkItem()
			{
				@Override
				public void run(Object value)
				{
					// Releases the connections off this thread, ignoring the failure of any single
					// release.
					wait.close();
					
					//close all connections
					for (PooledConnection con : connections.getValues())
					{
						try 
						{
							AppendOperation.this.getConnectionPool().releaseConnections(new int[]{con.getId()});
						}
						catch (RuntimeException e)
						{}
					}
				}
			});
		}
	}

	private void appendFilesSequentially()
	{
		AppendMessagesFromFileResult fileResult = (AppendMessagesFromFileResult)result;
		
		String folderName;
		if (this.folderName == null)
			folderName = "";
		else
			folderName = this.folderName;
		
		// Same blank-name rule as for messages: fall back to the selected folder or the inbox.
		if (StringHelper.isNullOrEmpty(StringHelper.trim(folderName)))
			this.folderName =  getProtocolClient().getSelectedFolderInfo() == null ? ImapFolderInfo.IN_BOX: getProtocolClient().getSelectedFolderInfo().getName();
			
			
		try
		{
			while(files.size() > 0)
			{
				//get current file
				PendingFile message = files.get_Item(0);
				files.removeAt(0);

				try
				{
					//call append command
					AppendCommand command = new AppendCommand(this, this.folderName, this.flags, DateTime.MinValue.Clone(), message.getStream());
					// A file has no MailMessage to supply an internal date, so DateTime.MinValue
					// is passed.
					command.run();
					CommandResponse commands = command.getResponse();
					
					if (commands.getStatus() != 1)
					{
						ImapException exception = new ImapException(commands.getStatus(), commands.getStatusText());
						exception.setOperationResult(this.result);
						// Results are keyed by file name, so when the same path is listed twice,
						// the later outcome replaces the earlier one in each map.
						fileResult.getFailed().put(message.getFileName(), exception);
						if (shouldContinueOnError() == false)
							throw exception;
					}
					else
					{
						fileResult.getSucceeded().put(message.getFileName(), commands.getValue());
					}						
				}
				catch(RuntimeException exception)
				{
					// As for messages, this replaces any status-based entry with the caught
					// failure and rethrows it wrapped unless the run continues on error.
					fileResult.getFailed().remove(message.getFileName());
					fileResult.getFailed().put(message.getFileName(), exception);
					
					if (shouldContinueOnError() == false)
					{
						ImapException e = new ImapException("Operation failed.", exception);
						e.setOperationResult(this.result);
						throw e;
					}
				}
				finally
				{
					// Each stream is closed after its attempt, whether it succeeded or failed.
					message.getStream().close();
				}
			}
		}
		finally
		{
			//transfer the remainder of unprocessed files to the user result
			for (PendingFile file : files)
			{
				// Files left after an abort are named in not-handled and closed. Clearing the
				// queue leaves it empty for any later call.
				fileResult.getNotHandled().add(file.getFileName());
				file.getStream().close();
			}
			
			files.clear();
		}
	}


	/**
	 * Pairs an opened content stream with the path it came from. The path is the key in the result
	 * maps and the entry in the not-handled list.
	 */
	private static class PendingFile
	{
		private Stream stream;
		private String fileName;

		public PendingFile(Stream content, String fileName)
		{
			setStream(content);
			setFileName(fileName);
		}

		public final Stream getStream()
		{
			return stream;
		}
		public final void setStream(Stream value)
		{
			stream = value;
		}
		public final String getFileName()
		{
			return fileName;
		}
		public final void setFileName(String value)
		{
			fileName = value;
		}
	}
	
	/**
	 * Stores the folder and flags, then opens each listed file. A file that needs conversion is
	 * loaded as a MailMessage and saved again as EML in memory. Any other file is queued as its
	 * open file stream. The first missing file stops the loop with AsposeArgumentException.
	 */
	private void addFiles(String folderName, ImapMessageFlags flags, Iterable<String> fileNames)
	{
		this.folderName = folderName;
		this.flags = flags;

		if (fileNames == null)
			throw new AsposeArgumentNullException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));

		for (String fileName : fileNames)
		{
			if (FileOpener.exists(fileName) == false)
				throw new AsposeArgumentException("File '{0}' does not exist", fileName);
			
			// The file is opened now and stays open until execute appends it or drops it.
			FileStream file = FileOpener.openRead(fileName);
			// files that are not stored as EML are converted before appending
			if (FileFormatUtil.requiresConversion(file))
			{
				MemoryStream eml = new MemoryStream();
				EmlSaveOptions options = new EmlSaveOptions (MailMessageSaveType.getEmlFormat());
				options.setPreserveSignedContent(true);
				MailMessage.loadFromStream(file).saveToStream(eml, options);
				
				// Rewinds so the append reads the converted EML from its start.
				eml.seek(0, 0);
				
				this.files.addItem(new PendingFile(eml, fileName));				
			}
			else
			{
				this.files.addItem(new PendingFile(file, fileName));
			}
		}
	}
}
