package com.aspose.email;

import com.aspose.email.internal.ah.Sink;
import com.aspose.email.internal.ah.SinkMode;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.n.DirectoryUtil;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.n.FilePath;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.DirectoryNotFoundException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

/** 
 File type appender. Used to store logs to file.
*/
public final class FileAppender extends Appender
{
	private final Object lockObject = new Object();
	private String fileName;
	private boolean useDate;
	private TextEncoding encoding = TextEncoding.getDefault();
	private LogFileWriter writer;
	private Sink sink;
	private final Dictionary<String, String> sessionData = new Dictionary<String, String>();

	/**
	 Default log file name built from the current date.
	*/
	private static String defaultFileName()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{DateTime.getNow().getYear(), DateTime.getNow().getMonth(), DateTime.getNow().getDay()});
	}

	/**
	 Initializes a new instance of the FileAppender class.
	*/
	public FileAppender()
	{
		this(defaultFileName());
	}

	/**
	 Initializes a new instance of the FileAppender class with
	 the specified file name.
	 
	 @param fileName Name of the file.
	*/
	public FileAppender(String fileName)
	{
		this(fileName, false, Formatter.getDefaultFormatter());
	}

	/**
	 Initializes a new instance of the FileAppender class with
	 the specified file name and usage date.
	 
	 @param fileName Name of the file.
	 @param useDate True application will format file name, adding current date.
	*/
	public FileAppender(String fileName, boolean useDate)
	{
		this(fileName, useDate, Formatter.getDefaultFormatter());
	}

	/**
	 Initializes a new instance of the FileAppender class with
	 the specified file name and formatter.
	 
	 @param fileName Name of the file.
	 @param formatter Log Formatter.
	*/
	public FileAppender(String fileName, IFormatter formatter)
	{
		this(fileName, false, formatter != null ? formatter : Formatter.getDefaultFormatter());
	}

	/**
	 Initializes a new instance of the FileAppender class with
	 the specified file name, flag of using date and formatter.
	 
	 @param fileName Name of the file.
	 @param useDate True application will format file name, adding current date.
	 @param formatter Log Formatter.
	*/
	public FileAppender(String fileName, boolean useDate, IFormatter formatter)
	{
		super(formatter);
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		this.fileName = fileName;
		this.useDate = useDate;
	}

	/**
	 Name of the file. 
	 Note: Dependent on UseDate pattern of file will be changed by application.
	*/
	public final String getFileName()
	{
		String name = this.fileName;
		if (!StringHelper.isNullOrEmpty(name))
		{
			FilePath filePath = new FilePath(name);
			if (getUseDate())
			{
				DateTime time = DateTime.getNow().Clone();

				String path = StringHelper.concat(new String[]{StringHelper.substring(filePath.getName(), 0, filePath.getName().length() - filePath.getExtension().length()), StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{time.getYear(), time.getMonth(), time.getDay()}), filePath.getExtension()});
				return FileNameHelper.combine(filePath.getDirectory().getFullName(), path);
			}
			else
			{
				return filePath.getFullName();
			}
		}

		return this.fileName;
	}

	public final void setFileName(String value)
	{
		fileName = value;
	}

	/**
	 If True, the current date is added to the file name.
	 Note: this option concatenates with value of FileName property.
	*/
	public final boolean getUseDate()
	{
		return useDate;
	}

	public final void setUseDate(boolean value)
	{
		useDate = value;
	}

	/**
	 Gets or sets file charset.
	*/
	public final String getEncoding()
	{
		return encoding.getCharsetName();
	}

	public final void setEncoding(String value)
	{
		encoding = EncodingHelper.getEncodingByName(value);
	}

	private byte[] formatEntry(LogEntry entry)
	{
		return encoding.getBytes(getFormatter().format(entry));
	}

	/**
	 Stores log entry to the file.
	 
	 @param logEntry Log entry to store.
	*/
	@Override
	public void append(LogEntry logEntry)
	{
		if (!getInitialized() || getClosed())
		{
			initialize();
		}

		synchronized (lockObject)
		{
			byte[] data = formatEntry(logEntry);
			writeToFile(getFileName(), data, false);
		}
	}

	/**
	 Stores log header to the file.
	*/
	@Override
	public void appendHeader()
	{
		if (getFormatter() == null || StringHelper.isNullOrEmpty(getFormatter().getLogHeader()))
		{
			return;
		}

		synchronized (lockObject)
		{
			byte[] data = encoding.getBytes(getFormatter().getLogHeader());
			writeToFile(getFileName(), data, false);
		}
	}

	/**
	 Stores log entries to the file.
	 
	 @param logEntries An array of log entries to store.
	*/
	public final void append(LogEntry[] logEntries)
	{
		if (!getInitialized() || getClosed())
		{
			initialize();
		}

		synchronized (lockObject)
		{
			MemoryStream stream = new MemoryStream();
			{
				for (int i = 0; i < logEntries.length; i++)
				{
					byte[] data = formatEntry(logEntries[i]);
					stream.write(data, 0, data.length);
				}
				writeToFile(getFileName(), stream.toArray(), false);
			}
		}
	}

	private void writeToFile(String fileName, byte[] bytes, boolean isFileExists)
	{
		FilePath filePath = new FilePath(fileName);

		if (isFileExists && filePath.exists())
		{
			try
			{
				filePath.delete();
			} catch(RuntimeException e){
			}
		}

		if (writer != null && !StringHelper.equals(writer.getPath(), fileName))
		{
			writer.close();
			writer = null;
		}

		if (writer == null)
		{
			writer = new LogFileWriter(fileName);
		}

		writer.write(bytes);
		writer.flush();
	}

	private void removeSessionKey(String key)
	{
		sessionData.removeItemByKey(key);
	}

	/**
	 Closes log.
	*/
	@Override
	public void close()
	{
		super.close();

		synchronized (this.lockObject)
		{
			for (String key : sessionData.getKeys())
			{
				removeSessionKey(key);
			}

			if (sink != null)
			{
				sink.finish(SinkMode.DEFAULT, SinkMode.DEFAULT);
				sink.dispose();
				sink = null;
			}
		}

		if (writer != null)
		{
			writer.close();
			writer = null;
		}
	}

	static class LogFileWriter
	{
		private final String path;
		final String getPath()
		{
			return path;
		}
		private final DateTime createdAt;
		private DateTime lastWriteAt;
		protected final void updateLastWriteTime()
		{
			DateTime.getNow().CloneTo(lastWriteAt);
		}
		private FileStream stream;
		private final ByteSequenceBuilder lock = new ByteSequenceBuilder();
		LogFileWriter(String path)
		{
			this.createdAt = new DateTime();
			this.lastWriteAt = new DateTime();
			this.path = path;
			DateTime.getNow().CloneTo(createdAt);
			DateTime.MinValue.CloneTo(lastWriteAt);
			this.stream = openStream(false);
		}

		void write(byte[] bytes)
		{
			if (stream == null)
			{
				return;
			}

			stream.write(bytes, 0, bytes.length);
			updateLastWriteTime();
		}

		void flush()
		{
			if (stream == null)
			{
				return;
			}

			stream.flush();
			updateLastWriteTime();
		}

		void close()
		{
			if (stream == null)
			{
				return;
			}

			stream.close();
			stream = null;
		}

		private final int retryDelayMs = 50;
		private final int maxRetries = 3;
		private final boolean appendMode = true;
		private final boolean flushOnWrite = false;
		private final int bufferSize = 1024;
		protected final FileStream openStream(boolean withDirectorySharing)
		{
			int delayMs = retryDelayMs;
			int attempt = 0;
			while (attempt < maxRetries)
			{
				try
				{
					return this.createFileStream(withDirectorySharing);
				}
				catch (DirectoryNotFoundException dne)
				{
					String directory = FileNameHelper.getDirectoryName(getPath());
					DirectoryUtil.createDirectory(directory);
					return this.createFileStream(withDirectorySharing);
				}
				catch (IOException ioe)
				{
					throw ioe;
				}

			}

			throw new AsposeException(StringDecoder.decode(new byte[]{}));
		}

		private FileStream createFileStream(boolean withDirectorySharing)
		{
			int fileShare = 1;
			if (withDirectorySharing)
			{
				fileShare = 3;
			}

			return new FileStream(getPath(), 6, 2, fileShare, bufferSize);
		}
	}


}
