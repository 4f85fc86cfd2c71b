package com.aspose.email;

import com.aspose.email.internal.lang.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

/// <summary>
/// Extends functionality of <see cref="IExchangeClientBase"/> interface.
///	</summary>
public abstract class ExchangeClientBase implements IExchangeClientBase
{
	/// Controls access to private fields
	Object syncRoot = new Object();
	private ICredentials credentials;
	private WebProxy proxy;
	/// The mailboxes URI
	private final String mailboxUri;
	private int timeout = 100000;
	///Log file name.
	private String logFileName;
	private boolean useDateInLogFileName = true;
		
	private final Object logLock = new Object();
	private final static Object staticLock = new Object();
	private Logger logger;
	private static Logger defaultLogger;
	private boolean useCommonLog = true;	//means we need to use default log

		
	static String commonLogFileName;
	
	public static void setCommonLogFileName(String value)
	{
		commonLogFileName = value;
	}
	/**
	 * Initializes the instance.
	 * 
	 * @param mailboxUri
	 *            The MailboxUri
	 * @param credentials
	 *            The credentials
	 * @param proxy
	 *            The WebProxy
	 */
	ExchangeClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy)
	{
		this.credentials = credentials;
		this.proxy = proxy;
		this.mailboxUri = mailboxUri;
	}
		
	/// <summary>
	/// Provides Http proxy functionality.
	/// </summary>
	@Override
	public WebProxy getProxy()
	{
		synchronized (syncRoot){
			return proxy;
		}
	}
	
	@Override
	public void setProxy(WebProxy value)
	{
		synchronized (syncRoot){
			proxy = value;
		}
	}
	/// <summary>
	/// Gets or sets network credentials.
	/// </summary>
	@Override
	public ICredentials getCredentials()
	{
		synchronized (syncRoot){
			return credentials;
		}
	}
	@Override
	public void setCredentials(ICredentials value)
	{
		synchronized (syncRoot){
			credentials = value;
		}
	}		
	public String getMailboxUri()
	{
		synchronized (syncRoot){
			return mailboxUri;
		}
	}
	
	public void setMailboxUri(String value) {}
	/// <summary>
	/// Gets or sets the Timeout for request/reponce operations in milliseconds.
	/// </summary>
	@Override
	public int getTimeout()
	{
		synchronized (syncRoot){
			return timeout;
		}
	}
	
	@Override
	public void setTimeout(int value)
	{
		synchronized (syncRoot){
			timeout = value;
		}
	}
    
    public final void resetLogSettings() {
    	initLogger();
    }
    
    final void initLogger()
	{
    	String s;
    	
		if (ObjectConverter.isInstanceOf(this, EWSClient.class))
		{
			s = StringDecoder.decode(new byte[] {});
		}
		else if (ObjectConverter.isInstanceOf(this, ExchangeClient.class))
		{
			s = StringDecoder.decode(new byte[] {});
		}
		else if (ObjectConverter.isInstanceOf(this, ExchangeClientBase.class))
		{
			s = StringDecoder.decode(new byte[] {});
		}
		else
		{
			throw new AsposeException("Unexpected value is discovered: {0}", ObjectHelper.getTypeName(this));
		}
		final String type = StringHelper.concat(s, useCommonLog ? StringDecoder.decode(new byte[] {}) : "");
		synchronized (ExchangeClientBase.staticLock)
		{
			synchronized (logLock)
			{
				if (this.logger != null)
				{
					this.logger.dispose();
					this.logger = null;
				}
				
				if(defaultLogger != null && useCommonLog)
				{
					return;
				}
				
			}
			String logerName = StringHelper.concatAll(new String[] {});
			
			if (LoggerManager.containsLogger(logerName))
			{
				LoggerManager.removeLogger(logerName);
			}
			if(!(StringHelper.isNullOrEmpty(getLogFileName())))
			{
		        LogFieldNames logInfo = new LogFieldNames(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { HeaderNameConstants.combinedText, "25.12", type }));
				FileAppender appenderForLog = new FileAppender(getLogFileName(), getUseDateInLogFileName(), logInfo);
				setLogger(LoggerManager.createLogger(logerName, appenderForLog));
			}
			else
			{
				setLogger(LoggerManager.createLogger(logerName, new NullAppender()));
			}
		}
	}
    
    ///Log file name.
    public final String getLogFileName()
    {
    	return logFileName == null ? commonLogFileName : logFileName;
    }
    public final void setLogFileName(String value) {
        if (StringHelper.equals(logFileName, value)) return;
        this.logFileName = value;
        useCommonLog = false;
        initLogger();
    }
    ///Add date to file name according to date format
    public final boolean getUseDateInLogFileName()
    {
    	return useDateInLogFileName;
    }
    public final void setUseDateInLogFileName(boolean value)
    {
    	if(useDateInLogFileName == value) return;
        useDateInLogFileName = value;
        useCommonLog = false;
        initLogger();
    }
    /** Gets instance of logger for used for client. Used in implementation classes to log messages.
     * @return instance of the logger
     */
    final Logger getLogger(){
        synchronized (logLock){
        	return useCommonLog ? defaultLogger : logger;
        }
    }
    void setLogger(Logger value) {
    	synchronized (logLock){
        	Logger lger = useCommonLog ? defaultLogger : logger;
	        if(lger != null)
	            lger.dispose();
	        if(useCommonLog)
	        	defaultLogger = value;
	        else 
	        	logger = value;
    	}
    }

	@Override
	public void dispose()
	{
		dispose(true);
	}

	/**
	 * Stub method for calling dispose
	 */
	@Override
	public void close()
	{
		dispose();
	}

    /** Disposes the client.
     * @param disposing specifies if need to dispose the resources of the client
     */
	protected void dispose(boolean disposing)
	{
	}
}
