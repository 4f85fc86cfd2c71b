package com.aspose.email;

import com.aspose.email.internal.net.ProxyConfig;

/** Base class for Gmail clients.*/
public abstract class GmailClient implements com.aspose.email.IBaseGmailClient
{
	private static int defaultTimeout = 100000;
	private TokenProvider tokenProvider;
	private String accessToken;
	private ProxyConfig proxy;
	private int timeout = getDefaultTimeout();
	private String defaultEmail;

	public static void useJDKHTTP(boolean value)
	{
		com.aspose.email.GmailHttpCommand.enabled = value;
	}

	/** Creates instance of {@link IGmailClient} with specific access token and default email.
	 * 
	 * @param accessToken The access token.
	 * @param defaultEmail The default email.
	 * @return Instance of {@link IGmailClient}.*/
	public static IGmailClient getInstance(String accessToken, String defaultEmail)
	{
		return new ExtendedGmailClient(accessToken, defaultEmail);
	}

	/** Creates instance of {@link IGmailClient} with specific access token, proxy and default email.
	 * 
	 * @param accessToken The access token.
	 * @param proxy The proxy.
	 * @param defaultEmail The default email.
	 * @return Instance of {@link IGmailClient}.*/
	public static IGmailClient getInstance(String accessToken, ProxyConfig proxy, String defaultEmail)
	{
		return new ExtendedGmailClient(accessToken, proxy, defaultEmail);
	}

	/** Creates instance of {@link IGmailClient} with specific client ID, client secret, refresh token and default email.
	 * 
	 * @param clientId The client ID.
	 * @param clientSecret The client secret.
	 * @param refreshToken The refresh token.
	 * @param defaultEmail The default email.
	 * @return Instance of {@link IGmailClient}.*/
	public static IGmailClient getInstance(String clientId, String clientSecret, String refreshToken,
			String defaultEmail)
	{
		return new ExtendedGmailClient(clientId, clientSecret, refreshToken, defaultEmail);
	}

	/** Creates instance of {@link IGmailClient} with specific client ID, client secret, refresh token, proxy and default email.
	 * 
	 * @param clientId The client ID.
	 * @param clientSecret The client secret.
	 * @param refreshToken The refresh token.
	 * @param proxy The proxy.
	 * @param defaultEmail The default email.
	 * @return Instance of {@link IGmailClient}.*/
	public static IGmailClient getInstance(String clientId, String clientSecret, String refreshToken,
			ProxyConfig proxy, String defaultEmail)
	{
		return new ExtendedGmailClient(clientId, clientSecret, refreshToken, proxy, defaultEmail);
	}

	GmailClient(String clientId, String clientSecret, String refreshToken, String defaultEmail)
	{
		this(clientId, clientSecret, refreshToken, null, defaultEmail);
	}

	GmailClient(String clientId, String clientSecret, String refreshToken, ProxyConfig proxy, String defaultEmail)
	{
		tokenProvider = TokenProvider.Google.getInstance(clientId, clientSecret, refreshToken);
		this.proxy = proxy;
		this.defaultEmail = defaultEmail;
	}

	GmailClient(String accessToken, String defaultEmail)
	{
		this(accessToken, (ProxyConfig) null, defaultEmail);
	}

	GmailClient(String accessToken, ProxyConfig proxy, String defaultEmail)
	{
		this.accessToken = accessToken;
		this.proxy = proxy;
		this.defaultEmail = defaultEmail;
	}

	@Override
	public void refreshToken()
	{
		if (tokenProvider != null)
			tokenProvider.getAccessToken(true);
	}

	/** Gets the default email address for requests from this client.
	 * 
	 * @return Default email address.*/
	@Override
	public String getDefaultEmail()
	{
		return defaultEmail;
	}

	/** Gets the access token, taken from the token provider when one is set.*/
	@Override
	public String getAccessToken()
	{
		if (tokenProvider != null)
			return tokenProvider.getAccessToken().getToken();

		return accessToken;
	}

	@Override
	public void setAccessToken(String value)
	{
		accessToken = value;
	}

	/** Gets the proxy.*/
	@Override
	public ProxyConfig getProxy()
	{
		return proxy;
	}

	@Override
	public void setProxy(ProxyConfig value)
	{
		proxy = value;
	}

	/** Gets the current timeout value in milliseconds.*/
	@Override
	public int getTimeout()
	{
		return timeout;
	}

	@Override
	public void setTimeout(int value)
	{
		timeout = value;
	}

	/** Gets the default timeout value in milliseconds.*/
	public static int getDefaultTimeout()
	{
		return defaultTimeout;
	}

	public static void setDefaultTimeout(int value)
	{
		defaultTimeout = value;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void close()
	{
		this.dispose();
	}
}
