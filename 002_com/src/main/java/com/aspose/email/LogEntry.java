package com.aspose.email;

import com.aspose.email.internal.core.Environment;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/** 
 Represents log entry for logging in ILogger interface.
*/
public class LogEntry
{
	private byte[] binaryDataMessage;
	/** 
	 Encoding of the binary data message.
	*/
	private TextEncoding messageEncoding;
	private final TextEncoding defaultEncoding = TextEncoding.getDefault();
	private String message;
	/** 
	 Custom log entry title.
	*/
	private String title;
	/** 
	 Custom log entry category.
	*/
	private String category;
	private int eventId;
	/** 
	 Log entry severity.
	*/
	private LogLevel severity;
	/** 
	 Time stamp of the event.
	*/
	private DateTime timeStamp = DateTime.MinValue.Clone();
	private String machineName;
	/** 
	 Sequential id of the log entry withing current session
	*/
	private int sequenceId;
	private String appDomainName;
	private String threadName;
	/** 
	 Custom log entry contextual properties, that are not included into messages.
	*/
	private IGenericDictionary<String, String> contextualProperties;
	private TextBuilder errorMessages;
	static AtomicInteger sequenceCounter = new AtomicInteger(0);
	final Dictionary<Formatter, String> formatterMessages = new Dictionary<Formatter, String>();
	/** 
	 Exception, that caused log entry creation.
	*/
	private Throwable innerException;

	public LogEntry()
	{
		this((String)null, LogLevel.Information, null, 0, null, null);
	}

	public LogEntry(String message)
	{
		this(message, LogLevel.Information, null, 0, null, null);
	}

	public LogEntry(String message, Date time)
	{
		this(message, DateTime.fromJava(time));
	}
	

	LogEntry(String message, DateTime timeStamp)
	{
		this(message, LogLevel.Information, null, 0, null, null);
		timeStamp.CloneTo(this.timeStamp);
	}

	public LogEntry(String message, Throwable innerException)
	{
		this(message, innerException, LogLevel.Information, null, 0, null, null);
	}

	public LogEntry(String message, LogLevel severity)
	{
		this(message, severity, null, 0, null, null);
	}

	public LogEntry(String message, Throwable innerException, LogLevel severity)
	{
		this(message, innerException, severity, null, 0, null, null);
	}

	public LogEntry(String message, IGenericDictionary<String, String> properties)
	{
		this(message, null, LogLevel.Information, null, 0, null, properties);
	}

	public LogEntry(byte[] binaryDataMessage)
	{
		this(binaryDataMessage, (TextEncoding)null, null);
	}

	public LogEntry(byte[] binaryDataMessage, Charset messageEncoding)
	{
		this(binaryDataMessage, TextEncoding.fromCharset(messageEncoding));
	}

	LogEntry(byte[] binaryDataMessage, TextEncoding messageEncoding)
	{
		this(binaryDataMessage, messageEncoding, null);
	}

	public LogEntry(byte[] binaryDataMessage, IGenericDictionary<String, String> properties)
	{
		this(binaryDataMessage, (TextEncoding)null, properties);
	}

	public LogEntry(byte[] binaryDataMessage, Charset messageEncoding, IGenericDictionary<String, String> properties)
	{
		this(binaryDataMessage, TextEncoding.fromCharset(messageEncoding), properties);
	}

	LogEntry(byte[] binaryDataMessage, TextEncoding messageEncoding, IGenericDictionary<String, String> contextualProperties)
	{
		this((String)null, null, LogLevel.Information, null, 0, null, contextualProperties);
		this.binaryDataMessage = binaryDataMessage;
		this.messageEncoding = messageEncoding;
	}

	public LogEntry(String message, LogLevel severity, String category, int eventId, String title, IGenericDictionary<String, String> properties)
	{
		this(message, null, severity, category, eventId, title, properties);
	}

	public LogEntry(String message, Throwable innerException, LogLevel severity, String category, int eventId, String title, IGenericDictionary<String, String> properties)
	{
		this.message = message;
		this.innerException = innerException;
		DateTime.getNow().CloneTo(this.timeStamp);
		this.category = category;
		this.eventId = eventId;
		this.severity = severity;
		this.title = title;
		this.contextualProperties = properties;
		this.sequenceId = sequenceCounter.incrementAndGet();
	}

	/** 
	 Gets log entry string message.
	*/
	public final String getMessage()
	{
		if (this.message != null)
		{
			return this.message;
		}
		else if (this.binaryDataMessage != null)
		{
			//Decodes the binary message, falling back to the default encoding
			TextEncoding encoding = this.messageEncoding;
			if (encoding == null)
			{
				encoding = this.defaultEncoding;
			}
			return encoding.getString(this.binaryDataMessage);
		}

		return null;
	}

	/** 
	 Sets log entry string message.
	*/
	public final void setMessage(String value)
	{
		this.message = value;
	}

	/** 
	 Gets binary data message.
	*/
	public final byte[] getBinaryDataMessage()
	{
		return this.binaryDataMessage;
	}

	/** 
	 Sets binary data message.
	*/
	public final void setBinaryDataMessage(byte[] value)
	{
		this.binaryDataMessage = value;
	}

	public final Charset getMessageEncoding()
	{
		return CharsetUtil.toCharset(this.getMessageEncodingInternal());
	}

	TextEncoding getMessageEncodingInternal()
	{
		return this.messageEncoding;
	}

	public final void setMessageEncoding(Charset value)
	{
		this.setMessageEncodingInternal(TextEncoding.fromCharset(value));
	}

	void setMessageEncodingInternal(TextEncoding value)
	{
		this.messageEncoding = value;
	}

	/** 
	 Gets log entry category.
	*/
	public final String getCategory()
	{
		return category;
	}

	/** 
	 Sets log entry category.
	*/
	public final void setCategory(String value)
	{
		category = value;
	}

	/** 
	 Gets log entry event id.
	*/
	public final int getEventId()
	{
		return eventId;
	}

	/** 
	 Sets log entry event id.
	*/
	public final void setEventId(int value)
	{
		eventId = value;
	}

	/** 
	 Gets log entry event severity.
	*/
	public final LogLevel getSeverity()
	{
		return severity;
	}

	/** 
	 Sets log entry event severity.
	*/
	public final void setSeverity(LogLevel value)
	{
		severity = value;
	}

	/** 
	 Gets log entry title.
	*/
	public final String getTitle()
	{
		return title;
	}

	/** 
	 Sets log entry title.
	*/
	public final void setTitle(String value)
	{
		title = value;
	}

	/** 
	 Gets the event time stamp.
	*/
	public final Date getTimeStamp()
	{
		return DateTime.toJava(getTimeStampInternal());
	}

	DateTime getTimeStampInternal()
	{
		return this.timeStamp;
	}

	/** 
	 Sets the event time stamp.
	*/
	public final void setTimeStamp(Date value)
	{
		setTimeStampInternal(DateTime.fromJava(value));
	}

	void setTimeStampInternal(DateTime value)
	{
		value.CloneTo(this.timeStamp);
	}

	/** 
	 Gets machine name, logging current event.
	*/
	public final String getMachineName()
	{
		return machineName;
	}

	/** 
	 Sets machine name, logging current event.
	*/
	public final void setMachineName(String value)
	{
		machineName = value;
	}
        
        /** 
	 Gets the application domain name.
	*/
	public final String getAppDomainName()
	{
		return this.appDomainName;
	}

	/** 
	 Sets the application domain name.
	*/
	public final void setAppDomainName(String value)
	{
		this.appDomainName = value;
	}

	/** 
	 Gets the thread name or identifier.
	*/
	public final String getThreadName()
	{
		return this.threadName;
	}

	/** 
	 Sets the thread name or identifier.
	*/
	public final void setThreadName(String value)
	{
		this.threadName = value;
	}
        
	/** 
	 Gets log entry contextual properties.
	*/
	public final IGenericDictionary<String, String> getContextualProperties()
	{
		return contextualProperties;
	}

	/** 
	 Sets log entry contextual properties.
	*/
	public final void setContextualProperties(IGenericDictionary<String, String> value)
	{
		contextualProperties = value;
	}

	/** 
	 Create deep copy of object.
	 
	 @return A copy of this entry.
	*/
	public final LogEntry deepClone()
	{
		LogEntry newEntry = new LogEntry();
		newEntry.message = message;
		newEntry.binaryDataMessage = (binaryDataMessage == null) ? null : binaryDataMessage.clone();
		newEntry.messageEncoding = messageEncoding;
		newEntry.innerException = innerException;
		newEntry.category = category;
		newEntry.eventId = eventId;
		newEntry.title = title;
		newEntry.severity = severity;
		timeStamp.CloneTo(newEntry.timeStamp);
		newEntry.machineName = machineName;
		newEntry.appDomainName=appDomainName;
		newEntry.sequenceId = sequenceId;
		newEntry.threadName=threadName;
		if (contextualProperties != null)
		{
			newEntry.setContextualProperties(new Dictionary<String, String>(contextualProperties));
		}

		return newEntry;
	}

	public void addErrorMessage(String message)
	{
		if (this.errorMessages == null)
		{
			this.errorMessages = new TextBuilder();
		}
		this.errorMessages.insert(0, Environment.getNewLine());
		this.errorMessages.insert(0, Environment.getNewLine());
		this.errorMessages.insert(0, message);
	}

	/** 
	 Gets error messages, which occurred during processing.
	*/
	public final String getErrorMessages()
	{
		return this.errorMessages == null ? null : this.errorMessages.toString();
	}

	/** 
	 Gets sequential id of the log entry withing current session.
	*/
	public final int getSequenceId()
	{
		return sequenceId;
	}

	/** 
	 Gets exception, that caused log entry creation.
	*/
	public final Throwable getInnerException()
	{
		return innerException;
	}

	/** 
	 Sets exception, that caused log entry creation.
	*/
	public final void setInnerException(Throwable value)
	{
		innerException = value;
	}

	@Override
	public String toString()
	{
		return this.message;
	}
}
