package com.aspose.email;

import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.lang.BinaryEncoder;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringEncoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * Provides TokenProvider implementation with support of multiple sources.
 **/

public class TokenProvider implements ITokenProvider
{
	
	@Override
	public void dispose()
	{
    }
	/**
	 * Gets a value indicating whether to  use Basic Authentication.
	 * 
	 * @return A bool value.
	**/
	public boolean getUseBasicAuthorization() {
		return useBasicAuthorization;
	}

	/**
	 * Sets a value indicating whether to  use Basic Authentication.
	 * 
	 * @param value A bool value.
	**/
	public void setUseBasicAuthorization(boolean value) {
		this.useBasicAuthorization = value;
	}

	/**
	 * Gets a string containing login.
	 * 
	 * @return A String value.
	**/
	public String getLogin() {
		return login;
	}

	/**
	 * Sets a string containing login.
	 * 
	 * @param value A String value.
	**/
	public void setLogin(String value) {
		this.login = value;
	}

	/**
	 * Gets a string containing password.
	 * 
	 * @return A String value.
	**/
	public String getPassword() {
		return password;
	}

	/**
	 * Sets a string containing password.
	 * 
	 * @param value A String value.
	**/
	public void setPassword(String value) {
		this.password = value;
	}

	/**
	 * Get request url of provider.
	**/
	public String getRequestUrl() {
		return requestUrl;
	}

	/**
	 * Gets the extra parameters.
	**/
	public KeyValuePair<String, String>[] getExtraParameters() {
		return extraParameters;
	}

	/**
	 * Gets the client id.
	**/
	public String getClientId() {
		return clientId;
	}

	/**
	 * Gets the client secret.
	**/
	public String getClientSecret() {
		return clientSecret;
	}

	/**
	 * Gets the refresh token.
	**/
	public String getRefreshToken() {
		return refreshToken;
	}

	public static class Outlook
	{

		static final String url = StringDecoder.decode(new byte[]{});

		/**
		 * Creates Microsoft Outlook OAuth2 Token provider.
		 * 
		 * @param clientId The client id.
		 * @param clientSecret The client secret.
		 * @param refreshToken The refresh token.
		**/
		public static TokenProvider getInstance(final String clientId, final String clientSecret, final String refreshToken) {
			return TokenProvider.getInstance(url, clientId, clientSecret, refreshToken);
		}
	}

	public static class Google
	{
		static final String url = StringDecoder.decode(new byte[]{});


		/**
		 * Creates Google OAuth2 Token provider.
		 * 
		 * @param clientId The client id.
		 * @param clientSecret The client secret.
		 * @param refreshToken The refresh token.
		**/
		public static TokenProvider getInstance(final String clientId, final String clientSecret, final String refreshToken) {
			return TokenProvider.getInstance(url, clientId, clientSecret, refreshToken);
		}
	}
	/**
	 * Creates instance of TokenProvider.
	 * 
	 * @param requestUrl The request URL.
	 * @param clientId The client ID.
	 * @param clientSecret The client secret.
	 * @param refreshToken The refresh token.
	 * @return TokenProvider instance.
	**/
	public static TokenProvider getInstance(String requestUrl, String clientId, String clientSecret, String refreshToken)
	{
		synchronized (providers)
		{
			String providerKey = StringHelper.normalize(StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{requestUrl, clientId, clientSecret, refreshToken}));
			if (!providers.containsKey(providerKey))
			{
				TokenProvider provider = new TokenProvider(requestUrl, clientId, clientSecret, refreshToken);
				providers.addItem(providerKey,provider);
			}
			return providers.get_Item(providerKey);
		}
	}

	private static final Dictionary<String, TokenProvider> providers = new Dictionary<String, TokenProvider>();
	private final Object refreshLock = new Object();
	private OAuthToken cachedToken;
	private final String requestUrl;
	private final String clientId;
	private final String clientSecret;
	private final String refreshToken;

	private boolean useBasicAuthorization;
	private String login;
	private String password;
	private KeyValuePair<String, String>[] extraParameters;

	TokenProvider(String requestUrl, String clientId, String clientSecret, String refreshToken)
	{
		this.requestUrl = requestUrl;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.refreshToken = refreshToken;
		
		this.useBasicAuthorization = false;
	}

	/**
	 * Get acess token.
	 * 
	 * @return access token.
	**/
	@Override
	public OAuthToken getAccessToken()
	{
		return getAccessToken(false);
	}

	/**
	 * Get acess token.
	 * @param ignoreExistingToken Force refresh the token if true.
	 * @return access token.
	**/
	@Override
	public OAuthToken getAccessToken(boolean ignoreExistingToken)
	{
		synchronized (refreshLock)
		{
			if (ignoreExistingToken || cachedToken == null
				|| DateTime.op_LessThanOrEqual(cachedToken.getExpirationDateTime(), DateTime.getNow().addSeconds(5.0)))
			{
				try {
					cachedToken = requestAccessToken();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			return cachedToken;
		}
	}

	// Exchanges a refresh token for a new access token
	OAuthToken requestAccessToken( ) throws IOException {
		String accessToken = null;
		String refreshToken = null;
		int expiresIn = 0;
		DateTime expireOn = DateTime.MaxValue.Clone();

		TextBuilder builder = new TextBuilder(StringDecoder.decode(new byte[]{}));

		builder.append(StringDecoder.decode(new byte[]{}),
			new Object[]{HttpUtility.urlEncode(getRefreshToken())});
		builder.append(StringDecoder.decode(new byte[]{}),
			new Object[]{HttpUtility.urlEncode(getClientId())});
		builder.append(StringDecoder.decode(new byte[]{}),
			new Object[]{HttpUtility.urlEncode(getClientSecret())});
		if (extraParameters != null)
		{
			for (KeyValuePair<String, String> param : extraParameters)
			{
				builder.append(StringDecoder.decode(new byte[]{}),
					new Object[]{param.getKey(), HttpUtility.urlEncode(param.getValue())});
			}
		}

		String postData = builder.toString();

		byte[] byteArray = StringEncoding.getDefault().getBytes(postData);

		URL url = new URL(getRequestUrl());
		HttpURLConnection request = (HttpURLConnection) url.openConnection();

		HttpUtility.applySslContext(request);
		request.setRequestMethod(StringDecoder.decode(new byte[]{}));
		request.setRequestProperty(StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));
		if (getUseBasicAuthorization())
		{
			String basicAuth = StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{getLogin(), getPassword()});
			String base64 = BinaryEncoder.encodeBase64(StringEncoding.getDefault().getBytes(basicAuth));
			
			request.setRequestProperty(StringDecoder.decode(new byte[]{}), StringHelper.join(new String[]{}));
		}
		request.setDoInput(true);
		request.setDoOutput(true);

		request.setRequestProperty(StringDecoder.decode(new byte[]{}),
			"" + byteArray.length);

		if (byteArray.length > 0)
		{
			request.getOutputStream().write(byteArray);
		}
		String errorMessage;
		String json;
		try
		{
			json = readResponse(request.getInputStream());
		}
		catch (IOException e)
		{
			errorMessage = readResponse(request.getErrorStream());
			throw new RuntimeException(errorMessage);
		}
		finally
		{
			request.disconnect();
		}

		json = StringHelper.replace(json, "{", "");
		json = StringHelper.replace(json, "}", "");
		json = StringHelper.replace(json, "\"", "");
		json = StringHelper.replace(json, "\n", "");
		json = StringHelper.replace(json, "\r", "");

		String[] jsonTokens = StringHelper.split(json, new String[]{","}, 0);
		for (String jsonToken : jsonTokens)
		{
			String[] arr = StringHelper.split(jsonToken, ':');
			String key = StringHelper.normalize(StringHelper.trim(arr[0]));
			String value = HttpUtility.urlDecode(StringHelper.trim(arr[1]));
			switch (tokenTypeLookup.lookup(key))
			{
				case TokenType.AccessToken:
					accessToken = value;
					break;
				case TokenType.RefreshToken:
					refreshToken = value;
					break;
				case 2:
					expiresIn = BinaryEncoder.parseInt(value);
					DateTime.getNow().addSeconds(expiresIn).CloneTo(expireOn);
					break;
				default:
					break;
			}
		}

		Diagnostics.log("");
		Diagnostics.log(StringDecoder.decode(new byte[]{}));
		Diagnostics.log(StringDecoder.decode(new byte[]{}));
		Diagnostics.log(StringDecoder.decode(new byte[]{}));
		// token values are masked so they do not end up in the log
		Diagnostics.log(StringHelper.format(StringDecoder.decode(new byte[]{}),
			new Object[]{accessToken == null ? null : "***"}));
		Diagnostics.log(StringHelper.format(StringDecoder.decode(new byte[]{}),
			new Object[]{refreshToken == null ? null : "***"}));
		Diagnostics.log(StringHelper.format(StringDecoder.decode(new byte[]{}),
			new Object[]{ObjectConverter.toText(expiresIn)}));
		Diagnostics.log(StringDecoder.decode(new byte[]{}));
		Diagnostics.log("");

		return new OAuthToken(accessToken, expireOn.Clone());
	}

	private String readResponse(InputStream inputStream) throws IOException
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			StringBuilder sb = new StringBuilder();

			String temp;
			while ((temp = reader.readLine()) != null)
			{
				sb.append(temp);
			}
			reader.close();
			return sb.toString();
		}
		finally
		{
			inputStream.close();
		}
	}

	private static final LookupTable tokenTypeLookup = new LookupTable(StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}),
		StringDecoder.decode(new byte[]{}));
}
