package com.aspose.email;

import com.aspose.email.internal.ai.QueryNode;
import com.aspose.email.internal.ai.QueryReader;
import com.aspose.email.internal.ai.XmlWriter;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.BooleanFormatter;
import com.aspose.email.internal.b.DisposeHelper;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.m.DateTimeFormatProvider;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.Iterator;

/**
 Reads and parses Mboxo and Mboxrd E-mail file formats.
 */
public abstract class MboxStorageReader implements IDisposable, Closeable
{
	/** 
	 An event handler to be invoked whenever a mime item gets copied
	 Can be implemented for either Save or Append operation
	 
	*/
	public final MimeItemCopyEventHandler getEmlCopyingEventHandler()
	{
		return emlCopyingHandler;
	}
	
	/** 
	 An event handler to be invoked whenever a mime item gets copied
	 Can be implemented for either Save or Append operation
	 
	 @param value 
	*/
	public final void setEmlCopyingEventHandler(MimeItemCopyEventHandler value)
	{
		emlCopyingHandler = value;
	}
	
	private MimeItemCopyEventHandler emlCopyingHandler;
	/** 
	 An event handler to be invoked when a mime item has copied
	 Can be implemented for either Save or Append operation
	 
	*/
	public final MimeItemCopyEventHandler getEmlCopiedEventHandler()
	{
		return emlCopiedHandler;
	}
	
	/** 
	 An event handler to be invoked when a mime item has copied
	 Can be implemented for either Save or Append operation
	 
	 @param value 
	*/
	public final void setEmlCopiedEventHandler(MimeItemCopyEventHandler value)
	{
		emlCopiedHandler = value;
	}
	
	private MimeItemCopyEventHandler emlCopiedHandler;
	/** 
	 An event handler to be invoked when a new MBOX file has been created to write to
	 
	*/
	public final NewStorageEventHandler getMboxFileCreatedEventHandler()
	{
		return mboxFileCreatedHandler;
	}
	
	/** 
	 An event handler to be invoked when a new MBOX file has been created to write to
	 
	 @param value 
	*/
	public final void setMboxFileCreatedEventHandler(NewStorageEventHandler value)
	{
		mboxFileCreatedHandler = value;
	}
	
	private NewStorageEventHandler mboxFileCreatedHandler;
	/** 
	 An event handler to be invoked when a MBOX file has been filled with write operations
	 
	*/
	public final NewStorageEventHandler getMboxFileFilledEventHandler()
	{
		return mboxFileFilledHandler;
	}
	
	/** 
	 An event handler to be invoked when a MBOX file has been filled with write operations
	 
	 @param value 
	*/
	public final void setMboxFileFilledEventHandler(NewStorageEventHandler value)
	{
		mboxFileFilledHandler = value;
	}
	
	private NewStorageEventHandler mboxFileFilledHandler;
	private static final String asctimeFormatOne = StringDecoder.decode(new byte[]{});
	private static final String asctimeFormatTwo = StringDecoder.decode(new byte[]{});
	private static final String asctimeFormatThree = StringDecoder.decode(new byte[]{});
	private static final String asctimeFormatFour = StringDecoder.decode(new byte[]{});
	protected static final byte[] FromMarker = {};

	protected static final byte[] EmptyFromMarkerCRLF = {};
	
	protected static final byte[] EmptyFromMarkerCR = {};
	
	protected static final byte[] EmptyFromMarkerLF = {};
	
	protected static final byte[] MboxoMarker = {};
	
	int itemIndex;
	/** 
	 State taken from the load options and attached to the loaded messages.
	*/
	Object markerState = new VerifiedBlob();
	/** 
	 The size of the current mbox data in bytes.
	*/
	private long currentDataSize;

	/** 
	 Retrieves the size of the current MBOX data in bytes.
	
	 @return The current Mbox file data size
	*/
	public final long getCurrentDataSize()
	{
		return currentDataSize;
	}
	
	/** 
	 Sets the size of the current MBOX data in bytes.
	
	 @param value The value specifying the Mbox file data size
	*/
	protected final void setCurrentDataSize(long value)
	{
		currentDataSize = value;
	}

	/** 
	 The underlying input stream.
	*/
	private final Stream stream;
	/** 
	 Indicates that the reader has been disposed
	*/
	private boolean disposed;
	/** 
	 Preferred text encoding to parse the text fields
	*/
	protected final TextEncoding preferredTextEncoding;
	
	/** 
	 The original file path which the reader instance is using. 
	*/
	private String filePath;
	
	private final boolean leaveOpen;

	/** 
	 Creates a reader for accessing email messages from an underlying stream.
	 @param stream The stream to be used in reading stream.
	 @param options The mbox load options
	*/
	protected MboxStorageReader(InputStream stream, MboxLoadOptions options)
	{
		this(Stream.fromJava(stream), options);
	}

	/** 
	 Creates a reader for accessing email messages from an underlying stream.
	 @param stream The stream to be used in reading stream.
	 @param options The mbox load options
	*/
	protected MboxStorageReader(Stream stream, MboxLoadOptions options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		if (options == null)
		{
			options = new MboxLoadOptions();
		}
		leaveOpen = options.getLeaveOpen();
		this.stream = stream;
		itemIndex = 0;
		markerState = options.getStream();
		preferredTextEncoding = options.getTextEncoding();
	}

	/** 
	 Creates a reader for accessing email messages from a file.
	 
	 @param fileName The file to load.
	 @param options The mbox load options
	*/
	protected MboxStorageReader(String fileName, MboxLoadOptions options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		filePath = fileName;
		if (options == null)
		{
			options = new MboxLoadOptions();
		}
		FileStream fileStream = null;
		try
		{
			fileStream = new FileStream(fileName, 3, 1);
			leaveOpen = options.getLeaveOpen();
			stream = fileStream;
			itemIndex = 0;
			markerState = options.getStream();
			preferredTextEncoding = options.getTextEncoding();
			return;
		}
		catch (RuntimeException e)
		{
			if (fileStream != null)
			{
				fileStream.close();
			}
			throw e;
		}
	}
	
	/** 
	 Gets the underlying input stream.
	 @return The stream to be used in reading stream.
	*/
	Stream getStream()
	{
		return stream;
	}

	/** 
	 Initializes a new instance of the mbox reader based on an input stream.
	 
	 @param stream Input stream
	 @param options Mbox load options
	*/
	public static MboxStorageReader createReader(InputStream stream, MboxLoadOptions options)
	{
		return createAutoReader(Stream.fromJava(stream), options);
	}

	/** 
	 Initializes a new instance of the mbox reader based on an input stream.
	 
	 @param stream Input stream
	 @param options Mbox load options
	*/
	public static MboxStorageReader createReader(Stream stream, MboxLoadOptions options)
	{
		return createAutoReader(stream, options);
	}

	/** 
	 Automatically determine which reader to use based on the first line of the file.
	
	 @param stream
	 @param options The MboxLoad options to use
	 @return Returns the appropriate mbox reader
	*/
	static MboxStorageReader createAutoReader(Stream stream, MboxLoadOptions options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		return peekLineStartsWith(MboxoMarker, stream) ? new MboxoStorageReader(stream, options) : new MboxrdStorageReader(stream, options);
	}

	/** 
	 Initializes a new instance of the mbox reader based on the file name.
	 
	 @param fileName File name
	 @param options Mbox load options
	*/
	public static MboxStorageReader createReader(String fileName, MboxLoadOptions options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		FileStream fileStream = null;
		try
		{
			fileStream = new FileStream(fileName, 3, 1);
			return createAutoReader(fileStream, options);
		}
		catch (RuntimeException e)
		{
			if (fileStream != null)
			{
				fileStream.close();
			}
			throw e;
		}
	}

	/** 
	 Enumerate all messages starting from the beginning of the mbox stream or file.
	
	 @return Returns an enumerator of MailMessages 
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages()
	{
		return (new MailMessageEnumerable(this, null, null, 0, (-1)));
	}

	/** 
	 Enumerate all message that match a MailQuery query object.
	 
	 @param query A MailQuery filter.
	 @return Returns an enumerator of MailMessages
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages(MailQuery query)
	{
		return (new MailMessageEnumerable(this, null, query, 0, (-1)));
	}

	/** 
	 Enumerate messages starting at startIndex and reading advancing throug the Mbox file
	 up to but not including (startIndex + count)
	
	 @param startIndex Position to begin at (inclusive)
	 @param count Number of items to read
	 @return An enumerator of MailMessages
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages(int startIndex, int count)
	{
		if (startIndex >= getTotalItemsCount())
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		return (new MailMessageEnumerable(this, null, null, startIndex, count));
	}

	/** 
	 Enumerator that provides meta data about all messages contained in an Mbox file without loading the messages themselves.
	
	 In case of huge mbox file, go for MboxMessageInfo enumeration for higher performance, as this only parses
	meta data instead of actual messages.
	 @return Returns an enumerator of MboxMessageInfo 
	*/
	public final IGenericEnumerable<MboxMessageInfo> enumerateMessageInfo()
	{
		return (new MboxMessageInfoEnumerable(this, null, 0, (-1)));
	}

	/** 
	 Enumerates matching messages that providing meta data and all 
	 messages contained in an Mbox file without loading the messages themselves.
	
	 @param query A MailQuery filter.
	 @return Returns an enumerator of MboxMessageInfo that match the criteria.
	 In case of huge MBOX file, go for MboxMessageInfo for higher performance, as this only parses
	meta data instead of actual messages.
	*/
	public final IGenericEnumerable<MboxMessageInfo> enumerateMessageInfo(MailQuery query)
	{
		return (new MboxMessageInfoEnumerable(this, query, 0, (-1)));
	}

	/** 
	 Enumerate messages starting at startIndex and reading advancing throug the Mbox file
	 up to but not including (startIndex + count)
	
	 @param startIndex Position to begin at (inclusive)
	 @param count Number of items to read
	 @return An enumerator of MboxMessageInfo. In case of huge MBOX file, go for MboxMessageInfo for higher performance, as this only parses
	meta data instead of actual messages.
	*/
	public final IGenericEnumerable<MboxMessageInfo> enumerateMessageInfo(int startIndex, int count)
	{
		return (new MboxMessageInfoEnumerable(this, null, startIndex, count));
	}

	/** 
	 Extracts a specific message without parsing the entire Mbox file.
	 @param id The identifier of the message to extract.
	 @param options Options to override when reading this email
	 @return Returns the requested MailMessage or Null if no matching message can be found.
	*/
	public final MailMessage extractMessage(String id, EmlLoadOptions options)
	{
		MboxMessageLocator entry = new MboxMessageLocator(id);
		long position = getStream().getPosition();
		long offset = entry.getOffset();
		getStream().seek(offset, 0);
		MailMessage msg;
		MemoryStream messageStream = new MemoryStream();
		try
		{
			byte[] currentLine;
			//iterate until the from marker of the next line 
			while ((currentLine = readLine(getStream())) != null)
			{
				if (byteArrayStartsFromMarker(currentLine, FromMarker) && containsAsctime(currentLine))
				{
					break;
				}
				if (byteArrayStartsFromMarker(currentLine, MboxoMarker)) //Mboxo format escapes these lines
				{
					break;
				}
				messageStream.write(currentLine, 0, currentLine.length);
			}

			if (messageStream.getLength() <= 0L)
			{
				return null;
			}

			if (options == null)
			{
				options = new EmlLoadOptions();
				options.setMarkerState(((VerifiedBlob)markerState));
				options.setPreferredTextEncoding(preferredTextEncoding);
			}

			msg = MailMessage.loadEml(messageStream, options);
			msg.setState(markerState);
			if (LicenseManager.isActivated())
			{
				Metered.reportBytesUsed(getCurrentDataSize());
			}
		}
		finally
		{
			if (messageStream != null)
			{
				messageStream.dispose();
			}
		}

		getStream().seek(position, 0);
		return msg;
	}

	/** 
	 Enumerate all messages starting from the beginning of the mbox stream or file.
	
	 @param options The parse options to utilize when creating the MailMessage instances.
	 @return Returns an enumerator of MailMessages
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages(EmlLoadOptions options)
	{
		return (new MailMessageEnumerable(this, options, null, 0, (-1)));
	}

	/** 
	 Enumerate all message that match a MailQuery query object.
	
	 @param options The parse options to utilize when creating the MailMessage instances.
	 @param query A MailQuery filter.
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages(EmlLoadOptions options, MailQuery query)
	{
		return (new MailMessageEnumerable(this, options, query, 0, (-1)));
	}

	/** 
	 Enumerate messages starting at startIndex and reading advancing throug the Mbox file
	 up to but not including (startIndex + count)
	
	 @param startIndex Position to begin at (inclusive)
	 @param count Number of items to read
	 @param options The parse options to utilize when creating the MailMessage instances.
	 @return An enumerator of MailMessages
	*/
	public final IGenericEnumerable<MailMessage> enumerateMessages(EmlLoadOptions options, int startIndex, int count)
	{
		if (startIndex >= getTotalItemsCount())
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		return (new MailMessageEnumerable(this, options, null, startIndex, count));
	}

	/** 
	 Splits the current mbox file into smaller files with the supplied size and writes them to disk.
	 @param chunkSize The approximate size of each part in bytes.
	 @param outputPath The folder to write the parts to.
	*/
	public final void splitInto(long chunkSize, String outputPath)
	{
		splitInto(chunkSize, outputPath, null);
	}

	/** 
	 Splits the current mbox file into smaller files with the supplied size and writes them to disk.
	 @param chunkSize The approximate size of each part in bytes.
	 @param outputPath The folder to write the parts to.
	 @param partFileNamePrefix The prefix of the part file names.
	*/
	public final void splitInto(long chunkSize, String outputPath, String partFileNamePrefix)
	{
		this.cancelRequested = false;
		int fileIdx = 0;
		String filePath = buildSplitFileName(outputPath, partFileNamePrefix, fileIdx);
		MboxStorageWriter mbw = new MboxrdStorageWriter(FileOpener.create(filePath), new MboxSaveOptions());
		raiseFileCreated(new NewStorageEventArgs(filePath));
		long filePosition = chunkSize;
		for (MailMessage mm : this.enumerateMessages())
		{
			raiseEmlCopying(new MimeItemCopyEventArgs(mm));
			mbw.writeMessage(mm);
			raiseEmlCopied(new MimeItemCopyEventArgs(mm));
			if (this.getStream().getPosition() >= filePosition)
			{
				raiseFileFilled(new NewStorageEventArgs(filePath));
				filePosition = this.getStream().getPosition() + chunkSize;
				fileIdx++;
				filePath = buildSplitFileName(outputPath, partFileNamePrefix, fileIdx);
				mbw.dispose();
				mbw = new MboxrdStorageWriter(FileOpener.create(filePath), new MboxSaveOptions());
				raiseFileCreated(new NewStorageEventArgs(filePath));
			}
			if (cancelRequested)
			{
				raiseFileFilled(new NewStorageEventArgs(filePath));
				mbw.dispose();
				return;
			}

		}
		raiseFileFilled(new NewStorageEventArgs(filePath));
		mbw.dispose();
	}

	private volatile boolean cancelRequested = false;

	/** 
	 Cancels a running split operation.
	*/
	public final void cancel()
	{
		cancelRequested = true;
	}

	/** 
	 Builds the path of a part file from the source file name and the part index.
	*/
	private String buildSplitFileName(String outputPath, String prefix, int index)
	{
		String baseName = !StringHelper.isNullOrEmpty(filePath) ? FileNameHelper.getFileNameWithoutExtension(filePath) : StringHelper.EMPTY;
		String extension = !StringHelper.isNullOrEmpty(filePath) ? FileNameHelper.getExtension(filePath) : StringDecoder.decode(new byte[]{});
		return FileNameHelper.combine(outputPath,
				StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{prefix, baseName, IntFormatter.format(index), extension}));
	}
	
	/** 
	 Reads one message from an Mbox input stream.
	
	 @return Returns a MailMessage or null of no message is found.
	*/
	public abstract MailMessage readNextMessage();

	/** 
	 Reads one message from an Mbox input stream.
	
	 @return Returns a MailMessage or null of no message is found.
	*/
	public abstract MailMessage readNextMessage(String[] headerFieldsToLoad);

	/** 
	 Reads one message from an Mbox input stream.
	
	 @param options The parse options to utilize when creating the MailMessage instance.
	 @return Returns a MailMessage or null of no message is found.
	*/
	public abstract MailMessage readNextMessage(EmlLoadOptions options);

	/** 
	 Reads one message from an Mbox input stream.
	
	 @return Returns a MailMessage or null of no message is found.
	*/
	public abstract MailMessage readNextMessage(String[] headerFieldsToLoad, EmlLoadOptions options);

	/** 
	 Moves to the next messages in the stream and provides the stream position without loading the message.
	
	 @return Returns a MboxMessageInfo instance or null of no message is found.
	*/
	public abstract MboxMessageInfo nextMessage();

	/** 
	 Total count of items in the current Mbox file.
	 
	 @return Returns the total count of items in the current Mbox file if the file has been parsed;
	 -1 if the file has not yet been parsed
	*/
	public abstract int getTotalItemsCount();

	abstract void skipItems(int count);

	abstract MailMessage readMessageAt(EmlLoadOptions options, int count);

	abstract MboxMessageInfo readMessageInfoAt(int count);

	/** 
	 Releases the reader and, unless the load options asked to leave it open, the underlying stream.
	*/
	@Override
	public final void dispose()
	{
		dispose(true);
		DisposeHelper.suppressFinalize(this);
	}

	@Override
	public void close()
	{
		dispose();
	}

	private void raiseEmlCopying(MimeItemCopyEventArgs args)
	{
		if (this.getEmlCopyingEventHandler() != null)
		{
			this.getEmlCopyingEventHandler().invoke(this, args);
		}
	}

	private void raiseEmlCopied(MimeItemCopyEventArgs args)
	{
		if (this.getEmlCopiedEventHandler() != null)
		{
			this.getEmlCopiedEventHandler().invoke(this, args);
		}
	}

	private void raiseFileCreated(NewStorageEventArgs args)
	{
		if (this.getMboxFileCreatedEventHandler() != null)
		{
			this.getMboxFileCreatedEventHandler().invoke(this, args);
		}
	}

	private void raiseFileFilled(NewStorageEventArgs args)
	{
		if (this.getMboxFileFilledEventHandler() != null)
		{
			this.getMboxFileFilledEventHandler().invoke(this, args);
		}
	}


	final int readStateInt()
	{
		byte[][] payload = {null};
		int result = VerifiedBlob.readPayload(((VerifiedBlob)markerState), payload);
		byte[] payloadBytes = payload[0];
		return result;
	}

	/** 
	 Disposes the file reader.
	 @param disposing Boolean indicating if the dispose method has been called
	*/
	protected void dispose(boolean disposing)
	{
		if (!this.disposed)
		{
			if (disposing)
			{
				if (!leaveOpen)
				{
					stream.dispose();
				}
			}

		}

		this.disposed = true;
	}


	/** 
	 Determines if an array of bytes starts from a specific set of markers.
	 @param bytes The byte array suspected to start with the markers.
	 @param markerBytes The marker to compare to the beginning of the bytes array.
	 @return Returns true if a match; false otherwise.
	*/
	protected static boolean byteArrayStartsFromMarker(byte[] bytes, byte[] markerBytes)
	{
		if (bytes == null || bytes.length < markerBytes.length)
		{
			return false;
		}

		int n = 0;
		for (int i = 0; i < markerBytes.length; i++)
		{
			if (i == 0 && (bytes[i] & 255) == '\r')
			{
				n++;
			}
			else if ((bytes[i] & 255) != (markerBytes[i - n] & 255))
			{
				return false;
			}
		}

		return true;
	}

	/** 
	 Determines if a line contains the asctime portion of a From_ line
	 @param currentLine The line to check
	 @return Returns true if the line contains an asctime portion
	*/
	protected static boolean containsAsctime(byte[] currentLine)
	{
		if (currentLine == null)
		{
			return false;
		}

		String line = TextEncoding.getDefault().getString(currentLine);
		return Base64Encoder.isMatch(line, asctimeFormatOne) || Base64Encoder.isMatch(line, asctimeFormatTwo) || Base64Encoder.isMatch(line, asctimeFormatThree) || Base64Encoder.isMatch(line, asctimeFormatFour);
	}

	/** 
	 Reads a single line from the specified stream.
	 @param stream The input stream.
	 @return The byte array read.
	*/
	protected static byte[] readLine(Stream stream)
	{
		ByteArrayOutputStream lineStream = new ByteArrayOutputStream(100);
		int b;
		while ((b = stream.readByte()) != -1)
		{
			lineStream.write((byte)b);
			if (b == '\n')
			{
				break;
			}
			else if (b == '\r')
			{
				int next = stream.readByte();
				if (next == '\n')
				{
					lineStream.write((byte)next);
				}
				else if (stream.getPosition() != stream.getLength())
				{
					stream.setPosition(stream.getPosition() - 1L);
				}
				break;
			}
		}
		return lineStream.size() > 0 ? lineStream.toByteArray() : null;
	}

	/** 
	 Check if the current line starts with the given prefix, without moving the stream
	 @return True if the current line starts with the prefix; false otherwise
	*/
	private static boolean peekLineStartsWith(byte[] prefix, Stream stream)
	{
		long pos = stream.getPosition();
		boolean isStamp = false;
		byte[] line = readLine(stream);
		if (line != null)
		{
			isStamp = byteArrayStartsFromMarker(line, prefix);
		}
		stream.setPosition(pos);
		return isStamp;
	}

	private static class MailMessageEnumerable implements IGenericEnumerable<MailMessage>
	{
		public MailMessageEnumerable(MboxStorageReader reader, EmlLoadOptions options, MailQuery query, int startIndex, int count)
		{
			this.reader = reader;
			this.options = options;
			this.query = query;
			this.startIndex = startIndex;
			this.count = count;
		}

		private final MboxStorageReader reader;
		private final EmlLoadOptions options;
		private final MailQuery query;
		private final int startIndex;
		private final int count;

		@Override
		public final IGenericEnumerator<MailMessage> iterator()
		{
			return new MailMessageEnumerator(reader, options, query, startIndex, count);
		}
	}

	private static class MailMessageEnumerator implements IGenericEnumerator
	{
		public MailMessageEnumerator(MboxStorageReader reader, EmlLoadOptions options, MailQuery query, int startIndex, int count)
		{
			this.reader = reader;
			this.options = options;
			this.query = query;
			this.count = count;
			if (query != null)
			{
				String rootName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TextConstants.rootElementName, TextConstants.rootPathSuffix});
				QueryReader xmlReader = new QueryReader();
				MemoryStream queryStream = new MemoryStream();
				try
				{
					XmlWriter w = XmlWriter.create(queryStream);
					w.writeStartElement(TextConstants.rootElementName);
					query.writeXml(w);
					w.writeEndElement();
					w.flush();
					queryStream.seek(0L, 0);
					xmlReader.load(queryStream);
					w.close();
				}
				finally
				{
					if (queryStream != null)
					{
						queryStream.dispose();
					}
				}
				this.queryFilter = xmlReader.selectSingleNode(rootName);
			}

			if (startIndex != 0)
			{
				this.reader.skipItems(startIndex);
			}
		}

		private final MboxStorageReader reader;
		private MailMessage currentMessage;
		private final EmlLoadOptions options;
		private final MailQuery query;
		private QueryNode queryFilter;
		private final int count;

		@Override
		public final void dispose()
		{
			this.reset();
		}

		@Override
		public final boolean hasNext()
		{
			MailMessage next;
			if (queryFilter != null)
			{
				do
				{
					next = reader.readMessageAt(options, count);
				}
				while (next != null && !matchesFilter(queryFilter, next));
			}
			else
			{
				next = reader.readMessageAt(options, count);
			}

			if (next != null)
			{
				currentMessage = next;
				return true;
			}
			return false;
		}

		@Override
		public final void reset()
		{
			if (reader != null)
			{
				if (reader.getStream() != null)
				{
					reader.getStream().setPosition(0L);
				}
			}
			currentMessage = null;

		}

		public final MailMessage getCurrentMessage()
		{
			return currentMessage;
		}

		// A rule either groups child rules or compares a single message field.
		private boolean matchesFilter(QueryNode rule, MailMessage message)
		{
			if (rule == null || rule.getAttributes() == null)
			{
				return false;
			}

			if (rule.getAttributes().getItem(TextConstants.ruleTypeKey) != null)
			{
				String ruleType = rule.getAttributes().getItem(TextConstants.ruleTypeKey).getValue();
				switch (fieldCodes.indexOf(ruleType))
				{
					case 0:
						return matchesAll(rule, message);
					case 1:
						return matchesAny(rule, message);
					default:
						break;
				}
			}
			else if (rule.getAttributes().getItem(TextConstants.fieldNameKey) != null)
			{
				return matchesField(rule, message);
			}
			return false;
		}

		private boolean matchesAny(QueryNode rule, MailMessage message)
		{
			Iterator iterator = rule.getChildNodes().iterator();
			while (iterator.hasNext())
			{
				if (matchesFilter((QueryNode) iterator.next(), message))
				{
					return true;
				}
			}
			return false;
		}

		private boolean matchesAll(QueryNode rule, MailMessage message)
		{
			Iterator iterator = rule.getChildNodes().iterator();
			while (iterator.hasNext())
			{
				if (!matchesFilter((QueryNode) iterator.next(), message))
				{
					return false;
				}
			}
			return true;
		}

		private boolean matchesField(QueryNode rule, MailMessage message)
		{
			boolean isMatch = false;
			if (rule.getAttributes() == null)
			{
				return false;
			}

			boolean caseSensitive = false;
			String fieldConstant = SearchCriteriaEvaluator.getHeaderValue(rule, TextConstants.fieldNameKey);
			String criteriaValue = SearchCriteriaEvaluator.getHeaderValue(rule, TextConstants.criteriaKey);
			String dateFormat = SearchCriteriaEvaluator.getHeaderValue(rule, TextConstants.valueKey);
			if (rule.getAttributes().getItem(TextConstants.caseSensitiveKey) != null)
			{
				caseSensitive = BooleanFormatter.parse(rule.getAttributes().getItem(TextConstants.caseSensitiveKey).getValue());
			}

			if (StringHelper.isNullOrEmpty(fieldConstant) || StringHelper.isNullOrEmpty(criteriaValue))
			{
				return false;
			}

			switch (fieldCodes.indexOf(fieldConstant))
			{
				case 2:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getSubject(), criteriaValue, dateFormat, caseSensitive);
					if (!isMatch)
					{
						isMatch = SearchCriteriaEvaluator.matchesText(message.getFrom().toString(), criteriaValue, dateFormat, caseSensitive);
					}

					if (!isMatch)
					{
						isMatch = SearchCriteriaEvaluator.matchesText(!StringHelper.isNullOrEmpty(message.getBody()) ? message.getBody() : message.getHtmlBodyText(true), criteriaValue, dateFormat, caseSensitive);
					}

					if (!isMatch)
					{
						isMatch = SearchCriteriaEvaluator.matchesText(message.getTo().toString(), criteriaValue, dateFormat, caseSensitive);
					}
					return isMatch;                    
				case 3:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getSubject(), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 4:
					isMatch = SearchCriteriaEvaluator.matchesText(!StringHelper.isNullOrEmpty(message.getBody()) ? message.getBody() : message.getHtmlBodyText(true), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 5:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getTo().toString(), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 6:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getCC().toString(), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 7:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getBcc().toString(), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 8:
					isMatch = SearchCriteriaEvaluator.matchesText(message.getFrom().toString(), criteriaValue, dateFormat, caseSensitive);
					return isMatch;                    
				case 9:
				{
					if (DateTime.op_Equality(message.getDateTime(), DateTime.MinValue))
					{
						return false;    //matching failed
					}

					DateTime date = DateTime.parse(dateFormat, DateTimeFormatProvider.getInvariant()).Clone();
					int timeAvailable = dateFormat.length() > 12 ? 1 : 0;
					isMatch = SearchCriteriaEvaluator.compareDates(message.getDateTime().Clone(), criteriaValue, date.Clone(), timeAvailable);
					return isMatch;                    
				}
				default:
					throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldConstant}));
			}
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			return getCurrentMessage();
		}
	}

	private static class MboxMessageInfoEnumerable implements IGenericEnumerable<MboxMessageInfo>
	{
		public MboxMessageInfoEnumerable(MboxStorageReader reader, MailQuery query, int startIndex, int count)
		{
			this.reader = reader;
			this.query = query;
			this.startIndex = startIndex;
			this.count = count;
		}

		private final MboxStorageReader reader;
		private final MailQuery query;
		private final int startIndex;
		private final int count;

		@Override
		public final IGenericEnumerator<MboxMessageInfo> iterator()
		{
			return new MboxMessageInfoEnumerator(reader, query, startIndex, count);
		}
	}

	private static class MboxMessageInfoEnumerator implements IGenericEnumerator
	{
		public MboxMessageInfoEnumerator(MboxStorageReader reader, MailQuery query, int startIndex, int count)
		{
			this.reader = reader;
			this.query = query;
			this.startIndex = startIndex;
			this.count = count;

			if (query != null)
			{
				String rootName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TextConstants.rootElementName, TextConstants.rootPathSuffix});
				QueryReader xmlReader = new QueryReader();
				MemoryStream queryStream = new MemoryStream();
				try
				{
					XmlWriter w = XmlWriter.create(queryStream);
					w.writeStartElement(TextConstants.rootElementName);
					query.writeXml(w);
					w.writeEndElement();
					w.flush();
					queryStream.seek(0L, 0);
					xmlReader.load(queryStream);
					w.close();
				}
				finally
				{
					if (queryStream != null)
					{
						queryStream.dispose();
					}
				}
				this.queryFilter = xmlReader.selectSingleNode(rootName);
			}

			if (startIndex != 0)
			{
				this.reader.skipItems(startIndex);
			}
		}

		private final MboxStorageReader reader;
		private MboxMessageInfo currentInfo;
		private final MailQuery query;
		private QueryNode queryFilter;
		private final int startIndex;
		private final int count;

		@Override
		public final void dispose()
		{
			this.reset();
		}

		@Override
		public final boolean hasNext()
		{
			MboxMessageInfo next;
			if (queryFilter != null)
			{
				do
				{
					next = reader.readMessageInfoAt(count);
				}
				while (next != null && !next.matchesRule(queryFilter));
			}
			else
			{
				next = reader.readMessageInfoAt(count);
			}

			if (next != null)
			{
				currentInfo = next;
				return true;
			}
			return false;
		}

		@Override
		public final void reset()
		{
			if (reader != null)
			{
				if (reader.getStream() != null)
				{
					reader.getStream().setPosition(0L);
				}
			}
			currentInfo = null;
		}

		public final MboxMessageInfo getCurrentInfo()
		{
			return currentInfo;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			return getCurrentInfo();
		}
	}

	private static final LookupTable fieldCodes = new LookupTable(StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "", "",
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));
}
