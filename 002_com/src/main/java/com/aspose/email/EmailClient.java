package com.aspose.email;

import com.aspose.email.internal.ab.ClientCertificateCollection;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.o.AuthCredential;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.io.Closeable;

import javax.net.ssl.SSLSocketFactory;

/** 
 This abstract class defines common members for both {@link com.aspose.email.Pop3Client}, {@link com.aspose.email.ImapClient}
 and {@link com.aspose.email.SmtpClient} classes.
*/
public abstract class EmailClient implements IDisposable, Closeable
{

	/**
	 Has no effect.
	*/
	@Deprecated
	public static void setSocketsLayerVersion2(boolean value)
	{ 
		 
	}

	/** 
	 Has no effect.
	*/
	@Deprecated
	public static void setSocketsLayerVersion2DisableSSLCertificateValidation(boolean value)
	{ 
		 
	}

	/**
	 Sets the SSLSocketFactory used to open SSL sockets.
	*/
	public static void setSocketsLayerVersion2SSLSocketFactory(SSLSocketFactory value)
	{
		SocketConnection.sslSocketFactory = value;
	}
	
	static  boolean showCredentialsInLog = false;
	
	public static void setShowCredentialsInLog(boolean value)
	{
		EmailClient.showCredentialsInLog = value;
	}
	
	static  boolean passwordQuotesEnabled;
	
	static 
	{
		EmailClient.passwordQuotesEnabled = true;
	}
	
	public static void usePasswordQuotes(boolean value)
	{
		EmailClient.passwordQuotesEnabled = value;
	}
	
	@Override
	public void dispose()
	{
		dispose(true);
	}
	
	public void close() {
		dispose();
	}

	
	protected void dispose(boolean disposing){ 
		ConnectionManager internalClient = getInternalClient();
		if (internalClient != null) 
		{
			internalClient.dispose();
		}
		if (logger != null) 
		{
			logger.dispose();
			logger = null;
		}
	}
	
	/**
	 Finalizes the object and closes an existing connection.
	*/
	@Override
	protected void finalize() throws Throwable
	{ 
		try{ 
			dispose(false);
        }finally{ 
        	super.finalize();
        }	
	}
	
	/** 
	 Creates a secondary connection for the pool of connections. It can be released as a normal connection and 
	 reused for all operations with the client, except for SSL certificates management. To delete the connection.
	 
	 @return The new IConnection instance for the client.
	*/
	public IConnection createConnection()
	{
		return getInternalClient().acquireConnection(false, null).getConnection();
	}
	
	/**
	 Creates a secondary connection for the pool of connections. It can be released as a normal connection and 
	 reused for all operations with the client, except for SSL certificates management. To delete the connection.
	 
	 It is possible to establish a proxied connection using this method. For that, a {@link com.aspose.email.Proxy}
	 object should be previously constructed and assigned to the EmailClient descendant. And then, if the only
	 usage of newly established connection is proxied calls, it is required to pass true as a
	 second parameter, thus indicating that it should be established with all the parameters set
	 previously.
	 
	 @param createAsDefaultConnection Defines whether the new connection should be established with those parameters and properties
	 of the EmailClient object, which were set by default and not through the properties.
	 @return The new IConnection instance for the client.
	*/
	public IConnection createConnection (boolean createAsDefaultConnection)
	{
		return getInternalClient().acquireConnection(createAsDefaultConnection, null).getConnection();
	}

	abstract ConnectionManager getInternalClient();
	
	/** 
	 Gets an active IConnection instance, which represents a synchronous connection. A possible exception could be thrown.
	*/
	public IConnection getCurrentConnection()
	{
		return getInternalClient().getConnection().getConnection();
	}

	/** 
	 Gets or sets the AssigmentType value that defines connection reassignment mode depending on purpose of use.
	*/
	public int getConnectionAsgmtMode()
	{
		return getInternalClient().getConnectionAssignmentType();
	}
	public void setConnectionAsgmtMode(int value)
	{
		getInternalClient().setConnectionAssignmentType(value);
	}

	/** 
	 Gets the value that defines how many connections can be used as a pool to provide asynchronous operations across multiple connections.
	*/
	public int getUseMultiConnection()
	{
		return getInternalClient().getPipelineDepth();
	}
	public void setUseMultiConnection(int value)
	{
		getInternalClient().setPipelineDepth(value);
	}

	/** 
	 Gets the value that defines how many connections will be used to open mailbox and download message in order to improve the speed of the download process.
	*/
	public int getConnectionsQuantity()
	{
		return getInternalClient().getRetryCount();
	}
	public void setConnectionsQuantity(int value)
	{
		getInternalClient().setRetryCount(value);
	}
	
	protected EmailClient(String type)
	{
		this(type, null, -1, null, null, false, 256);
	}
	
	protected EmailClient(String type, String host, int port)
	{
		this(type, host, port, null, null, false, 256);
	}
	
	protected EmailClient(String type, String host, int port, int additionalSocketOptions)
	{
		this(type, host, port, null, null, false, additionalSocketOptions);
	}
	
	protected EmailClient(
			String type,
			String host, 
			int port, 
			String userName, 
			String password)
	{
		this(type, host, port, userName, password, false, 256);
	}
	
	protected EmailClient(
			String type,
			String host, 
			int port, 
			String userName, 
			String password,
			int additionalSocketOptions)
	{
		this(type, host, port, userName, password, false, additionalSocketOptions);
	}
	
	/** 
	 Initializes a new extended instance of the EmailClient class. If the port is not specified, a default number is used.
	 
	 @param type Internal use only.  @param host The server name or IP address. Can be null or an empty string.  @param port The port number. Valid values are from 1 to 65535 inclusive. If the value is less than or equal to 0, the default port number is used.  @param username The user name of the account.  @param accessToken Used for basic authentication. Represents a token used as a password for authentication.  @param isOAuth Defines that the authentication is executed by the OAuth2.0 protocol.
	*/
	protected EmailClient(String type, String host, int port, 
			String username, String accessToken, boolean isOAuth)
	{
		this(type, host, port, username, accessToken, isOAuth, 256);
		
	}
	
	/** 
	 Initializes a new extended instance of the EmailClient class. If the port is not specified, a default number is used.
	 
	 @param type Internal use only.  @param host The server name or IP address. Can be null or an empty string.  @param port The port number. Valid values are from 1 to 65535 inclusive. If the value is less than or equal to 0, the default port number is used.  @param username The user name of the account.  @param accessToken Used for basic authentication. Represents a token used as a password for authentication.  @param isOAuth Defines that the authentication is executed by the OAuth2.0 protocol.  @param additionalSocketOptions Additional options applied to a connection socket.
	*/
	protected EmailClient(String type, String host, int port, 
			String username, String accessToken, boolean isOAuth, int additionalSocketOptions)
	{
		this.clientType = type;

        initialize();

        this.username = username;
        if (isOAuth)
        {
        	this.accessToken = accessToken;
        }
        else
        {
        	this.password = accessToken;
        }

        String hostValue = host;
        if (hostValue == null)
        	hostValue = "";

        if (!"".equals(StringHelper.trim(hostValue)))
        {
            setHost(host);
        }

        if (port > 0)
        	setPort(port);

        setSecurityOptions(additionalSocketOptions);

        resetLogSettings();

        updateCredentials();
	}

	protected EmailClient(String type, String host, int port, String username, ITokenProvider tokenProvider)
	{
		this(type, host, port, username, tokenProvider, 256);
		 
	}

	protected EmailClient(String type, String host, int port, String username, ITokenProvider tokenProvider, int additionalSocketOptions)
	{
		this.clientType = type;

		initialize();

		this.username = username;
		this.tokenProvider = tokenProvider;

		String hostValue = host;
		if (hostValue == null)
			hostValue = "";

		if (!"".equals(StringHelper.trim(hostValue)))
		{
			setHost(host);
		}

		if (port > 0)
			setPort(port);

		setSecurityOptions(additionalSocketOptions);

		resetLogSettings();

		updateCredentials();
	}
		
	abstract void initialize();
	
	private  boolean enableLogger = true;
	private final Object enableLoggerLock = new Object();
	
	public final boolean getEnableLogger()
	{
		synchronized (this.enableLoggerLock) {
			return this.enableLogger;
		}
	}

	public final void setEnableLogger(boolean value)
	{
		synchronized (this.enableLoggerLock) {
			this.enableLogger = value;
		}

		configureLogger();
	}
	
	Logger logger;
	final Object loggerLock = new Object();
	
	Logger getLogger()
	{
		synchronized (loggerLock) {
			return logger;
		}
	}
	
	void setLogger(Logger value)
	{
		synchronized (loggerLock) {
			if (logger != null)
				logger.dispose();
			logger = value;
		}
	}
	/** 
	 Gets or sets the name of the log file. The default value is null and means that logging to a file is not used.
	 The actual file name will be altered depending on the value of the UseDateInLogFileName property and log file settings.
	*/
	private String logFileName;
	private boolean showDebugLog;
	
	public final String getLogFileName() 
	{
		if (this.logFileName != null)
			return logFileName;

		if (getLogger() == null || getLogger().getAppenders() == null)
			return null;

		for (IAppender appender : getLogger().getAppenders())
		{
			if (appender instanceof FileAppender)
			{
				FileAppender fileAppender = (FileAppender)appender;
				if (fileAppender.getFileName() != null)
				{
					return FileNameHelper.getFileName(fileAppender.getFileName());
				}
			}
		}

		return null;
	}

	public final void setLogFileName(String value)
	{
		setLogFileName(value, false);
	}

	/** Gets or sets the name of the log file. The default value is null and means that logging to a file is not used.
	*	The actual file name will be altered depending on the value of the UseDateInLogFileName property and log file settings.
	*	@param value Log file name
	*	@param showDebugLog Defines if log file should include debug information about commands that are processed by the client 
	*/
	public final void setLogFileName(String value, boolean showDebugLog)
	{
		this.showDebugLog = showDebugLog;
		if (StringHelper.areEqual(this.logFileName,  value)) return;

		this.logFileName = value;
		configureLogger();
	}

	final boolean isShowDebugLog() {
		return this.showDebugLog;
	}

	private  boolean useDateInLogFileName = true;
	/** 
	 Gets or sets a flag indicating whether current date and time are used in the log file name.
	*/
	public final boolean getUseDateInLogFileName()
	{
		return this.useDateInLogFileName;
	}
	
	public final void setUseDateInLogFileName(boolean value)
	{
		if (this.useDateInLogFileName == value) return;
		this.useDateInLogFileName=value;
		configureLogger();
	}
	
	static final Object globalLock = new Object();

    String password;
    String username;
    String accessToken;
    ITokenProvider tokenProvider;
    String clientType;	

    public final void resetLogSettings()
	{
		configureLogger();
	}

	final void configureLogger()
	{
		String prefix;
	 
		if (this instanceof Pop3Client)
		{
			prefix = StringDecoder.decode(new byte[]{});
		}
		else if (this instanceof SmtpClient)
		{
			prefix = StringDecoder.decode(new byte[]{});
		}
		else if (this instanceof ImapClient)
		{
			prefix = StringDecoder.decode(new byte[]{});
		}
		else
		{
			throw new AsposeException("Unexpected value is discovered: {0}", ObjectHelper.getType(this).toString());
		}

		String loggerName = StringHelper.concat(new String[]{});

		synchronized(globalLock)
		{
			synchronized (loggerLock)
			{
				if (logger != null)
				{
					logger.dispose();
					logger = null;
				}
			}

			if (LoggerManager.containsLogger(loggerName))
			{
				LoggerManager.removeLogger(loggerName);
			}

			String logName = getLogFileName();
			if (logName == null)
				logName = "";

			if (StringHelper.isNullOrEmpty(StringHelper.trim(logName)) || !this.getEnableLogger())
			{
				return;
			}

			if (!StringHelper.isNullOrEmpty(this.logFileName))
			{
				String format = StringHelper.format(StringDecoder.decode(new byte[]{}), 
												HeaderNameConstants.combinedText, 
												"25.12", 
												prefix);

				setLogger(LoggerManager.createLogger(loggerName, new FileAppender(getLogFileName(), getUseDateInLogFileName(), new LogFieldNames(format))));
			}
			else
			{
				setLogger(LoggerManager.createLogger(loggerName, new NullAppender()));
			}
		}
	}
	
	/** 
	 Specifies what encryption protocol(s) the client supports.
	 {@link com.aspose.email.EncryptionProtocols}
	*/
	public final void setSupportedEncryptionUnsafe(int value)
	{
		getInternalClient().setSecurityOptions(value);
	}
	/** 
	 Gets the currently supported encryption protocol(s) by the client.
	 {@link com.aspose.email.EncryptionProtocols}
	 @return encryption protocol(s)
	*/
	public int getSupportedEncryption()
	{
		return getInternalClient().getSecurityOptions();
	}
	/** 
	 Sets what encryption protocol(s) the client supports.
	 @param value encryption protocol(s)
	*/
	public void setSupportedEncryption(int value)
	{
		getInternalClient().applySecurityOptions(value);		
	}
	/** 
	 Gets certificates which are available to send to a server.
	 @return certificates which are available to send to a server
	*/
	public ClientCertificateCollection getClientCertificates()
	{
		return getInternalClient().getProtocolState();
	}
	/** 
	 Gets or sets whether to use the pipelining feature if the server supports it.
	 @return pipelining status
	 {@link com.aspose.email.PipeliningStatus}.
	*/
	public PipeliningStatus getUsePipelining()
	{
		if(!getInternalClient().isPipeliningSupportedKnown())
			getInternalClient().getConnection();
		return getInternalClient().getPipeliningStatus();
	}
	
	public void setUsePipelining(PipeliningStatus value)
	{
		if(!getInternalClient().isPipeliningSupportedKnown())
			getInternalClient().getConnection();
		getInternalClient().setPipeliningStatus(value);
	}
	
	/** 
	 Gets or sets the host to connect to.
	 Name of the host, such as "localhost", "gmail.com" or the IP address, such
	 as "127.0.0.1".
	*/
	public String getHost()
	{
		return getInternalClient().getHost();
	}
	public void setHost(String value)
	{
		if (value == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}), "The host was not specified.");
		if (StringHelper.isNullOrEmpty(StringHelper.trim(value)))
			throw new AsposeArgumentException("The host was not specified.");
		getInternalClient().setHost(StringHelper.trim(value));
	}
	
	/** 
	 Gets the port number default for the protocol used for sending messages.
	*/
	public int getDefaultPort()
	{
		return getInternalClient().getDefaultConnectionLimit();
	}
	/** 
	 Gets or sets the port number used for sending messages.
	 A port, such as 25 or 1352.
	*/
	public int getPort()
	{
		return getInternalClient().getPort();
	}
	
	public void setPort(int value)
	{
		if (value > 0 && value < 65536)
		{
			getInternalClient().setPort(value);
		}
		else
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), "Invalid port value.");
		}
	}
	/** 
	 Gets the SSL value(s) used.
	*/
	public int getSecurityOptions()
	{
		return getInternalClient().getBufferSize();
	}
	
	public void setSecurityOptions(int value)
	{
		getInternalClient().setBufferSize(value);
	}
	/** 
	 Gets or sets a value indicating whether authentication is required.
	*/
	public boolean getUseAuthentication()
	{
		return getInternalClient().isPipeliningEnabled();
	}
	
	public void setUseAuthentication(boolean value)
	{
		getInternalClient().setPipeliningEnabled(value);
	}
	/** 
	 Gets or sets the period after which to check if the connection
	 is still valid.
	*/
	public int getConnectionCheckupPeriod()
	{
		return getInternalClient().getConnectionLifetime();
	}

	public void setConnectionCheckupPeriod(int value)
	{
		getInternalClient().setConnectionLifetime(value);
	}
	/** 
	 Gets or sets the value indicating whether the default credentials are to be sent with the mail that will be sent to the server.
	*/
	public boolean getUseDefaultCredentials()
	{
		return getInternalClient().isSecureConnection();
	}

	public void setUseDefaultCredentials(boolean value)
	{
		getInternalClient().setSecureConnection(value);
	}
	
	/** 
	 Gets or sets a {@link com.aspose.email.Proxy} for the connection.
	*/
	public Proxy getProxy()
	{
		return getInternalClient().getProxy();
	}

	public void setProxy(Proxy value)
	{
		getInternalClient().setProxy(value);
	}
	/** 
	 Gets or set the value defining a timeout in milliseconds that will be used for the following request to server.
	*/
	public final int getTimeout()
	{
		return getInternalClient().getRequestTimeout();
	}
	
	public final void setTimeout(int value)
	{
		getInternalClient().setRequestTimeout(value);
	}	
	
	/** 
	 Gets or sets a maximum value of ther interval in milliseconds that imap client can wait for end of timeout period during which server must send greeting message
	*/
	public final int getGreetingTimeout()
	{
		return getInternalClient().getIdleTimeout();
	}

	public final void setGreetingTimeout(int value)
	{
		getInternalClient().setIdleTimeout(value);
	}
	
	/**
	 Defines the authentication token used for basic authentication. If this property is set, then properties AccessToken and TokenProvider are set to null.
	 **/
	public  String getPassword()
	{
		return this.password;
	}
	
	public void setPassword(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.");
		}
		this.password = value;
		this.accessToken = null;
		this.tokenProvider = null;
		updateCredentials();
	}

	public  String getAccessToken()
	{
		return this.accessToken;
	}
	
	public  void setAccessToken(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.");
		}
		this.password = null;
		this.accessToken = value;
		this.tokenProvider = null;
		updateCredentials();
	}
	/**  Instance which will provide token used for basic authentication. If this property set, then properties Password and AccessToken set to null.
	**/
	public final ITokenProvider getTokenProvider()
	{
		return this.tokenProvider;
	}
	
	public final void setTokenProvider(ITokenProvider value)
	{

		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		this.password = null;
		this.accessToken = null;
		this.tokenProvider = value;
		updateCredentials();
	}
	
	/**
	 Defines the username.
	**/
	public String getUsername()
	{
		return this.username;
	}

	public void setUsername(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.");
		}
		this.username = value;
		updateCredentials();
	}
	
	void updateCredentials()
	{

		if (username != null && password!= null)
		{

			getInternalClient().setNetworkCredential(new PasswordCredential(username, password));
		}
		else if (username != null && accessToken != null)
		{
			getInternalClient().setNetworkCredential(new OAuthNetworkCredential(username, accessToken));
		}
		else if (username != null && tokenProvider != null)
		{
			getInternalClient().setNetworkCredential(new OAuthNetworkCredential(username, tokenProvider));
		}
		else
		{
			//Enable anonymous login
			getInternalClient().setNetworkCredential((AuthCredential)null);
		}

		String name = getUsername();
		if(name==null) name = "";
		setUseAuthentication(!"".equals(StringHelper.trim(name)));
	}
	
	/**
	 Gets a server capabilities.
	*/
	public String[] getCapabilities()
	{
		return getInternalClient().getCapabilities();
	}
	
	/**
	 Gets connection state.
	*/
	public final int getConnectionState()
	{
		return getInternalClient().checkConnection();
	}
	/** 
	 Optional field, use this if you need to bind client sockets to a certain IP (and port) other then default.
	 Sets the handler that this client may use to bind the socket to an IPEndPoint.
	*/
	public void bindIPEndPoint(BindIPEndPointHandler value)
	{
		getInternalClient().bindHandler = value;
	}
	/** 
	 Optional field, use this if you need to bind client sockets to a certain IP (and port) to connect to server other then default.
	*/
	public void connectIPEndPoint(BindIPEndPointHandler value)
	{
		getInternalClient().bindHandlerFallback = value;
	}

	/** 
	 Cancels an asynchronous operation.
	 
	 @param asyncResult IAsyncResult instance of the asynchronous request.
	*/
	public final void cancelAsyncOperation(IAsyncResult asyncResult)
	{
		Message message = ObjectConverter.cast(asyncResult, Message.class);
		if (message != null)
		{
			message.cancel();
		}
		else
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
	}
	
	/** 
	 Provides minimal communication with server. This method can be used to test if connection is still alive, in many cases will postpone server session termination.
	 Throws {@link com.aspose.email.AsposeNetworkException} if the connection is broken.
	 Throws {@link com.aspose.email.AsposeSocketException} is server response code is not success.
	*/
	public abstract void noop();
	
	public abstract boolean validateCredentials();
	
	public abstract void noop(IConnection con);
	
	abstract void handleResponse(ProtocolClient pr, int code);
	
	void handleNotification(Object o, ConnectionRemovedEvent e)
	{
		
	}
	
	final Object endAsyncOperation(IAsyncResult asyncResult)
	{
		ImapSession2 message = ObjectConverter.cast(asyncResult, ImapSession2.class);
		if (message != null)
		{
			return message.getResultValue();
		}
		else
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
	}	
}
