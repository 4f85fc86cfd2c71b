package com.aspose.email;

import com.aspose.email.internal.crypto.RandomSource;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.ContentDisposition;
import com.aspose.email.internal.net.ProxyConfig;
import com.aspose.email.internal.xml.SoapHeaderWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.Event;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

public abstract class AutodiscoverServiceBase
{
	private final static Object staticLock = new Object();
	
	/** 
	 Delegate for SOAP header handlers.
	*/
	abstract static class SerializeCustomSoapHeadersDelegate extends MulticastDelegate	
	{		
		public abstract void invoke(SoapHeaderWriter writer);
	}
	
	SerializeCustomSoapHeadersDelegate soapHeaderHandler;
	final void onSerializeCustomSoapHeaders(SoapHeaderWriter writer)
	{
		MailValueHelper.checkArgument((writer != null), TextDecoder.decode(new byte[]{}), 
			TextDecoder.decode(new byte[]{}));
		if (soapHeaderHandler != null)
		{
			soapHeaderHandler.invoke(writer);
		}
	}
	private int requestedServerVersion;
	
	private String logFileName;
	
	private boolean useDateInLogFileName;
	
	private final Object loggerLock = new Object();
	
	private Logger logger;
	
	private ICredentials credentials;
	
	private boolean useDefaultCredentials;
	
	private int timeout;
	
	private boolean sendClientLatencies;
	
	private boolean preAuthenticate;
	
	private String userAgent;
	
	private boolean acceptGzipEncoding;
	
	private boolean keepAlive;
	
	private String connectionGroupName;
	
	private String clientRequestId;
	
	private boolean returnClientRequestId;
	
	private final TimeZoneConverter traceContext;
	private ServerVersionInfo serverInfo;
	
	private ProxyConfig webProxy;
	
	private final IGenericDictionary<String, String> httpHeaders = new Dictionary<String, String>();
	private final IGenericDictionary<String, String> httpResponseHeaders = new Dictionary<String, String>();
	final ImapConnection createServiceRequest(ContentDisposition url, boolean useTimeout, boolean acceptGzipEncodingHeader)
	{
		if (!StringHelper.equals(url.getProtocol(), ContentDisposition.PROTOCOL_PRIMARY) && !StringHelper.equals(url.getProtocol(), ContentDisposition.PROTOCOL_SECONDARY))
		{
			throw new ServiceRequestException(
				StringHelper.format("Protocol {0} isn't supported for service requests.", 
					new Object[] { url.getProtocol() }));
		}
		ImapConnection request = HttpRequestFactory.create(url);
		request.setUseSsl(this.getPreAuthenticate());
		request.setPort(this.getTimeout());
		request.close();
		request.setHost(TextDecoder.decode(new byte[]{}));
		request.setUserName(this.getUserAgent());
		request.setSecure(acceptGzipEncodingHeader);
		request.setCheckCertificate(keepAlive);
		request.setProxyHost(connectionGroupName);
		
		if (useTimeout)
		{
			request.authenticate(TextDecoder.decode(new byte[]{}), 
				TextDecoder.decode(new byte[]{}));
		}
		if (!StringHelper.isNullOrEmpty(clientRequestId))
		{
			request.authenticate(TextDecoder.decode(new byte[]{}), 
				clientRequestId);
			if (returnClientRequestId)
			{
				request.authenticate(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
			}
		}
		if (webProxy != null)
		{
			request.setLogger(webProxy);
		}
		if (this.getHttpHeaders().size() > 0)
		{
			for (KeyValuePair<String, String> item : this.getHttpHeaders())
			{
				request.authenticate(item.getKey(), item.getValue());
			}
		}
		request.setTimeoutEnabled(this.getUseDefaultCredentials());
		if (!request.isConnected())
		{
			if (this.getCredentials() == null)
			{
				throw new ServiceRequestException("Credentials are required to make a service request.");
			}
			
			request.setCredentials(this.getCredentials());
		}
		httpResponseHeaders.clear();
		
		return request;
	}
	
	final void copyHttpResponseHeaders(IGenericDictionary<String, String> source)
	{
		httpResponseHeaders.clear();
		for (String key : source.getKeys())
		{
			String[] values = new String[1];
			boolean isOutValues;
			isOutValues = httpResponseHeaders.tryGetValue(key, values);
			String val = values[0];
			if (isOutValues)
			{
				httpResponseHeaders.set_Item(key, StringHelper.concat(new String[] { val, ",", source.get_Item(key) }));
			}
			else
			{
				httpResponseHeaders.addItem(key, source.get_Item(key));
			}
		}
	}
	
	final void handleErrorResponse(ImapResponseInfo response, RequestFailureException ex)
	{
		Logger2.checkArgument((response.getStatusCode() != 500), TextDecoder.decode(new byte[]{}), 
			TextDecoder.decode(new byte[]{}));
		
		this.copyHttpResponseHeaders(response.getAttributes());
		this.logMessage(MailValueHelper.getFormatName(response));
		
		if (response.getStatusCode() == 456)
		{
			String unlockUrl = response.getKeyword();
			ContentDisposition url = null;
			if (ContentDisposition.isValidUrl(unlockUrl, 1))
			{
				url = new ContentDisposition(unlockUrl);
			}
			
			logMessage(StringHelper.format(TextDecoder.decode(new byte[]{}), 
				new Object[] { url }));
			
			String buffer = StringHelper.format("This account is locked. Visit {0} to unlock it.", 
				new Object[] { url });
			throw new ServiceRequestException(buffer, ex);
		}
	}
	
	static byte getRandomKey()[]
	{
		synchronized (staticLock) 
		{
			if (randomKey == null)
			{
				RandomSource rand = RandomSource.getInstance();
				randomKey = new byte[32];
				rand.nextBytes(randomKey);
			}
			
			return randomKey;
		}
	}
	private static byte randomKey[];
	
	final void logMessage(String message)
	{
		if (this.getLogger() == null)
		{
			return;
		}
		
		this.getLogger().writeLine(message);
	}
	
	final void logRequest(ImapConnection request)
	{
		if (this.getLogger() == null)
		{
			return;
		}
		
		if (this.getLogger().isEnabled(LogLevel.Trace))
		{
			logMessage(MailValueHelper.getValueText(request));
		}
	}
	
	/** 
	 Initializes a new instance of the AutodiscoverServiceBase class.
	*/
	protected AutodiscoverServiceBase()
	{
		this.requestedServerVersion = 5;		
		this.timeout = 15000;
		this.sendClientLatencies = true;
		this.userAgent = TextDecoder.decode(new byte[]{});
		this.acceptGzipEncoding = true;
		this.keepAlive = true;
		this.traceContext = TimeZoneResolver.findLocalZone();
	}
	
	/** 
	 Initializes a new instance of the AutodiscoverServiceBase class.
	 
	 @param requestedServerVersion The requested server version.
	*/
	protected AutodiscoverServiceBase(Integer requestedServerVersion)
	{
		this.requestedServerVersion = 5;		
		this.timeout = 15000;
		this.sendClientLatencies = true;
		this.userAgent = TextDecoder.decode(new byte[]{});
		this.acceptGzipEncoding = true;
		this.keepAlive = true;
		this.traceContext = TimeZoneResolver.findLocalZone();
		if (requestedServerVersion != null)
		{
			this.requestedServerVersion = requestedServerVersion;
		}
		
		configureLogger();
	}
	
	/** 
	 Configures the logger.
	*/
	final void configureLogger()
	{
		String headerSuffix = TextDecoder.decode(new byte[]{});
		
		synchronized (loggerLock) 
		{
			if (logger != null)
			{
				logger.dispose();
				logger = null;
			}
		}
		String loggerName = StringHelper.concat(new String[] { });
		if (LoggerManager.containsLogger(loggerName))
		{
			LoggerManager.removeLogger(loggerName);
		}
		
		if (!StringHelper.isNullOrEmpty(this.getLogFileName()))
		{
			LogFieldNames fields = new LogFieldNames(StringHelper.format(TextDecoder.decode(new byte[]{}), 
				new Object[] { HeaderNameConstants.combinedText, BuildVersionInfo.ASSEMBLY_VERSION, headerSuffix }));
			setLogger(LoggerManager.createLogger(loggerName, new FileAppender(this.getLogFileName(), this.getUseDateInLogFileName(), fields)));
		}
		else
		{
			setLogger(LoggerManager.createLogger(loggerName, new NullAppender()));
		}
	}
	
	/** 
	 Gets or sets the name of the log file.
	*/
	public final String getLogFileName()
	{
		return this.logFileName;
	}	
	public final void setLogFileName(String value)
	{
		if (StringHelper.equals(logFileName, value))
		{
			return;
		}
		
		this.logFileName = value;
		configureLogger();
	}
	
	/** 
	 Gets or sets the use date in log file name.
	*/
	public final boolean getUseDateInLogFileName()
	{
		return this.useDateInLogFileName;
	}	
	public final void setUseDateInLogFileName(boolean value)
	{
		if (useDateInLogFileName == value)
		{
			return;
		}
		
		this.useDateInLogFileName = value;
		configureLogger();
	}
	
	/** 
	 Gets internal logger instance.
	*/
	final Logger getLogger()
	{
		synchronized (loggerLock) 
		{
			return logger;
		}
	}
	private void setLogger(Logger value)
	{
		synchronized (loggerLock) 
		{
			if (this.logger != null)
			{
				this.logger.dispose();
			}
			this.logger = value;
		}
	}
	
	/** 
	 Gets the trace context.
	*/
	final TimeZoneConverter getTraceContext()
	{
		return this.traceContext;
	}
	
	/** 
	 Gets or sets a value indicating whether the client sends Exchange server latencies.
	*/
	public final boolean getSendClientLatencies()
	{
		return this.sendClientLatencies;
	}	
	public final void setSendClientLatencies(boolean value)
	{
		this.sendClientLatencies = value;
	}
	
	/** 
	 Gets or sets the credentials to use to authenticate with the Exchange server.
	*/
	public final ICredentials getCredentials()
	{
		return this.credentials;
	}	
	public final void setCredentials(ICredentials value)
	{
		this.credentials = value;
		this.useDefaultCredentials = false;
	}
	
	/** 
	 Gets or sets a value indicating whether the default system credentials are sent to the Exchange server for authentication.
	*/
	public final boolean getUseDefaultCredentials()
	{
		return this.useDefaultCredentials;
	}	
	public final void setUseDefaultCredentials(boolean value)
	{
		this.useDefaultCredentials = value;
		if (value)
		{
			this.credentials = null;
		}
	}
	
	/** 
	 Gets or sets the time-out value in milliseconds for calls to the Autodiscover method.
	*/
	public final int getTimeout()
	{
		return this.timeout;
	}	
	public final void setTimeout(int value)
	{
		if (value < 1)
		{
			throw new AsposeArgumentException("Timeout must be greater than zero.");
		}
		
		this.timeout = value;
	}
	
	/** 
	 Gets or sets a value indicating whether the Autodiscover service should preauthenticate requests.
	*/
	public final boolean getPreAuthenticate()
	{
		return this.preAuthenticate;
	}	
	public final void setPreAuthenticate(boolean value)
	{
		this.preAuthenticate = value;
	}
	
	/** 
	 Gets or sets a value indicating whether to accept compressed HTTP responses.
	*/
	public final boolean getAcceptGzipEncoding()
	{
		return this.acceptGzipEncoding;
	}	
	public final void setAcceptGzipEncoding(boolean value)
	{
		this.acceptGzipEncoding = value;
	}
	
	/** 
	 Gets the requested Exchange server version.
	*/
	public final int getRequestedServerVersion()
	{
		return this.requestedServerVersion;
	}
	
	/** 
	 Gets or sets the value that is specified in the useragent header of http request.
	*/
	public final String getUserAgent()
	{
		return this.userAgent;
	}	
	public final void setUserAgent(String value)
	{
		this.userAgent = value;
	}
	
	/** 
	 Gets the Exchange version of the server. This property is set after any of the Autodiscover methods have been called.
	*/
	public final ServerVersionInfo getServerInfo()
	{
		return this.serverInfo;
	}	
	final void setServerInfo(ServerVersionInfo value)
	{
		this.serverInfo = value;
	}
	
	/** 
	 Gets or sets the web proxy information that can be used to make service requests.
	*/
	public final ProxyConfig getWebProxy()
	{
		return this.webProxy;
	}	
	public final void setWebProxy(ProxyConfig value)
	{
		this.webProxy = value;
	}
	
	/** 
	 Gets or sets a value that indicates whether to make a persistent connection to the Web proxy specified by the WebProxy property.
	*/
	public final boolean getKeepAlive()
	{
		return this.keepAlive;
	}	
	public final void setKeepAlive(boolean value)
	{
		this.keepAlive = value;
	}
	
	/** 
	 Gets or sets the name of the connection group that contains this service object's connection to a service point. 
	 The connection group is defined by you and specifies a set of connections. Use this property if you want to use 
	 cookies and you are using an exchange proxy. Cookies can be used for authentication to some proxies. If you are 
	 using integrated Windows authentication and you want to use cookies for authentication to the proxy, you can specify 
	 a name for the connection group to ensure that the requests from the same user reuse the same connection to the proxy; 
	 otherwise, the requests fail, because cookies cannot be shared between connections.
	*/
	public final String getConnectionGroupName()
	{
		return this.connectionGroupName;
	}	
	public final void setConnectionGroupName(String value)
	{
		this.connectionGroupName = value;
	}
	
	/** 
	 Gets or sets a Guid that uniquely identifies an Autodiscover method call.
	*/
	public final String getClientRequestId()
	{
		return this.clientRequestId;
	}	
	public final void setClientRequestId(String value)
	{
		this.clientRequestId = value;
	}
	
	/** 
	 Gets or sets a value that indicates whether to return a client request Id in a response.
	*/
	public final boolean getReturnClientRequestId()
	{
		return this.returnClientRequestId;
	}	
	public final void setReturnClientRequestId(boolean value)
	{
		this.returnClientRequestId = value;
	}
	
	/** 
	 Gets the HTTP headers.
	*/
	public final IGenericDictionary<String, String> getHttpHeaders()
	{
		return this.httpHeaders;
	}
	
	/** 
	 Gets the HTTP response headers.
	*/
	public final IGenericDictionary<String, String> getHttpResponseHeaders()
	{
		return this.httpResponseHeaders;
	}
	
	/** 
	 Represents the event handler that can be used to customize the SOAP headers for each EWS request.
	*/
	public final Event<SerializeCustomSoapHeadersDelegate> OnSerializeCustomSoapHeaders = new Event<SerializeCustomSoapHeadersDelegate>() { };
}
