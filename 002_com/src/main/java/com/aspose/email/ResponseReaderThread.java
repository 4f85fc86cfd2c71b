package com.aspose.email;

import com.aspose.email.internal.lang.CharClassifier;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

class ResponseReaderThread extends AsyncCommandHandler {
	private final TextEncoding bufferPool = TextEncoding.getDefault();

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Initializes a new instance of the ResponseReaderThread class.
	// connection: The connection instance.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public ResponseReaderThread(ProtocolClient connection) {
		super(connection);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Handles sending process in separate thread.
	// command: Cancellation token.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void processSend(Object command) {
		CancellationToken ct = (CancellationToken) command;
		CommandMessage msg = null;
		try {
			while (!isDisposed()) {
				try {
					do {
						if (ct.canBeCanceled() && ct.isCancellationRequested() || isDisposed()) {
							return;
						}
						msg = dequeueToSend();
						if (msg == null) {
							sendSignal.reset();
							sendSignal.waitOne(500);
						}
					}
					while (msg == null);

					do {
						if (ct.canBeCanceled() && ct.isCancellationRequested()) {
							return;
						}
						// Apply the command timeout to the transport.
						getConnection().getSocket().setSendTimeout(msg.getTimeout());

						msg.waitForCompletion();

						// Send the command until it is completed.
						if (!msg.isCompleted()) {
							msg.checkAborted();
							try {
								msg.acquire();
								msg.execute();
								msg.checkAborted();
							}
							finally {
								msg.release();
							}
							msg.checkAborted();
							// Queue the command for its response.
							enqueue(msg);
						}
					}
					while (!msg.isCompleted());


					if (!PipeliningStatus.to_Boolean(getConnection().getSettings().getPipeliningStatus())) {
						// If pipelining is not allowed then wait for response
						// Must wait receive thread to process response from server sync.
						msg.waitForReply();
					}

					// Pick up next command.
					msg = null;
				}
				catch (ThreadAbortException ex) {
					// Connection was closed.
					getConnection().dispose();
					return;
				}
				catch (IOException e) {
					completeCommand(msg, e);
					resetConnection(e);
					return;
				}
				catch (TimeoutException e) {
					completeCommand(msg, e);

					if (!(ObjectConverter.isInstanceOf(msg, Pop3ExtendedOperation.class))) {
						// Reset connection.
						resetConnection(e);
					}
					return;
				}
				catch (RuntimeException ex) {
					// Complete with error
					completeCommand(msg, ex);
				}
			}
		}
		finally {
			clearSendWorker();
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Handles receiving process in separate thread.
	// command: Cancellation token.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void processReceive(Object command) {
		CancellationToken ct = (CancellationToken) command;
		MailCommand msg = null;
		try {
			// While they aren't cancelled or disposed - do receive.
			while (!isDisposed()) {
				try {
					do {
						if (ct.canBeCanceled() && ct.isCancellationRequested() || isDisposed()) {
							return;
						}
						msg = (MailCommand)dequeueWaiting();
						if (msg == null) {
							receiveSignal.reset();
							receiveSignal.waitOne(500);
						}
					} while (msg == null);

					getConnection().getSocket().setReceiveTimeout(msg.getTimeout());


					msg.prepareResponse();
					msg.setResponses(readResponses(msg.isSingleLineResponse()));
					msg.processResponse();
					msg.acquire();
					msg.complete();
					msg.checkAborted();

					// Pick up another command.
					msg = null;
				}
				catch (ThreadAbortException r) {
					getConnection().dispose();
					throw r;
				}
				catch (IOException e) {
					completeCommand(msg, e);

					// Reset connection
					getConnection().dispose();
					throw e;
				}
				catch (TimeoutException e) {
					completeCommand(msg, e);

					// Reset connection
					getConnection().dispose();
					throw e;
				}
				catch (RuntimeException ex) {
					// Complete with error
					completeCommand(msg, ex);
				}
			}
		}
		finally {
			clearReceiveWorker();
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Reads all responses from server.
	// isSingleLine: Whether only a single response line is expected.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	private ServerResponse[] readResponses(boolean isSingleLine) {
		// Rent buffer.
		byte[] buf = getConnection().getSettings().getBufferPool().rent(32768);
		//return an internal buffer to the pool
		try {
			List<ServerResponse> responseParts = new List<ServerResponse>();
			List<Byte> partBuffer = new List<Byte>();
			int readCnt;
			boolean prefixStuffingEnabled = false;
			while (true) {
				try {
					readCnt = getConnection().read(buf);
				}
				catch (RuntimeException e) {
					throw new Pop3Exception("Unable to read data from the transport connection.", e);
				}

				if (readCnt == 0) {
					// There`s no data.
					continue;
				}
				// Seek for new line

				boolean newline = false;
				int seek = 0;
				while ((seek < readCnt) && !newline) {
					byte ch = buf[seek];
					partBuffer.addItem(ch);
					if (prefixStuffingEnabled && (ch == 10)) {
						newline = true;
					}
					prefixStuffingEnabled = ch == 13;
					seek++;
				}

				if (!newline) {
					continue;
				}


				// Put the rest of data back to the connection.
				int off = seek;
				int len = readCnt - seek;
				if (len > 0) {
					getConnection().unread(buf, off, len);
				}

				// Strip the trailing line break.
				if ((partBuffer.size() > 0) && ((partBuffer.get_Item((partBuffer.size() - 1)) & 255) == 10)) {
					partBuffer.removeAt(partBuffer.size() - 1);
				}
				if ((partBuffer.size() > 0) && ((partBuffer.get_Item((partBuffer.size() - 1)) & 255) == 13)) {
					partBuffer.removeAt(partBuffer.size() - 1);
				}

				// Remove the leading period of a dot-stuffed line.
				boolean stuffed = ((partBuffer.size() > 1) && (partBuffer.get_Item(0) & 255) == 46);
				if (stuffed) {
					partBuffer.removeAt(0);
				}

				// Process buffer as server response.
				byte[] responseBuffer = new byte[partBuffer.size()];
				for (int i = 0; i < responseBuffer.length; i++) {
					responseBuffer[i] = (Byte) partBuffer.get(i);
				}
				partBuffer.clear();

				char c;

				// Parse response status code.
				TextBuilder status = new TextBuilder();
				for (int i = 0; i < 4; i++) {
					if (i < responseBuffer.length) {
						c = (char) (responseBuffer[i] & 255);
						if (CharClassifier.isWhiteSpace(c)) {
							// Code separator has been found.
							break;
						}
						else {
							status.append(c);
						}
					}
				}
				int code = 0;

				switch (responseParser.indexOf(StringHelper.toUpper(status.toString()))) {
					case 0:
						code = 1;
						break;
					case 1:
						code = 2;
						break;
					default:
						break;
				}

				if ((code == 2) || isSingleLine) {
					// For error responses in server return single line response.
					return new ServerResponse[]{ new ServerResponse(code, bufferPool, responseBuffer) };
				}

				if ((responseBuffer.length == 1) && (responseBuffer[0] == (byte) '.') && !stuffed) {
					// End of multiline response
					return responseParts.toArray(new ServerResponse[0]);
				}

				responseParts.addItem(new ServerResponse(code, bufferPool, responseBuffer));
			}
		}
		finally {
			this.getConnection().getSettings().getBufferPool().return_(buf);
		}
	}

	private static final LookupTable responseParser = new LookupTable(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
