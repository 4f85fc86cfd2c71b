package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.Uri;
import com.aspose.email.internal.core.UriBuilder;
import com.aspose.email.internal.net.ProxyConfig;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.io.Stream;

import java.net.URI;

/**
 * HTTP Proxy settings.
 */
public class HttpProxy extends com.aspose.email.Proxy implements ProxyConfig
{
    private byte authMethods;
    /**
     * Initializes a new instance of the HttpProxy class.
     * 
     * @param address Proxy address URL (host name + port).
     * @param port Proxy port.
     */
    public HttpProxy(String address, int port)
    {
        this(address, port, null, null, HttpAuthenticationMethods.NoAuthentication);
    }
    
    /**
     * Initializes a new instance of the HttpProxy class.
     * 
     * @param address Proxy address URL (host name + port).
     * @param port Proxy port.
     * @param userName Name of the authentication user.
     * @param password The passowrd for authentication.
     */
    public HttpProxy(String address, int port, String userName, String password)
    {
        this(address, port, userName, password, HttpAuthenticationMethods.Basic);
    }
    
    private HttpProxy(String address, int port, String userName, String password, byte supportedAuthMethods)
    {
        super(address, port, userName, password);
        
        setSupportedAuthenticationMethods(supportedAuthMethods);
    }
    
    /**
     * @return The logical OR combination of flags of the supported Authentication types.
     */
    public final byte getSupportedAuthenticationMethods()
    {
        return authMethods;
    }
    /**
     * @param value The logical OR combination of flags of the supported Authentication types.
     */
    public final void setSupportedAuthenticationMethods(byte value)
    {
        authMethods = value;
    }
    
    @Override
    public void setUpStream(Stream inputStream, String host, int port)
    {
        ArgumentGuard.requireNonNull(inputStream, TextDecoder.decode(new byte[] {}));
        ProxyConnectHandshake handshake = new ProxyConnectHandshake(this, inputStream, port, host);
        handshake.execute();
        switch(handshake.getStatusCode())
        {
            case 200:
                break;
            case 407: //Proxy Authentication required
                throw new AsposeException("Authentication required. Please, set up your credentials.");
            default:
                throw new AsposeException(handshake.getStatusLine());
        }
    }
    
    /**
     * Returns credentials for proxy authentication.
     */
    @Override
    public final ICredentials getCredentials()
    {
        return new NetworkCredential(getUsername(), getPassword());
    }

    /**
     * Sets credentials for proxy authentication.
     * Can be NetworkCredential only.
     */
    public final void setCredentials(ICredentials value)
    {
        if (com.aspose.email.internal.runtime.ObjectConverter.isInstanceOf(value, NetworkCredential.class))
        {
            NetworkCredential nc = (value instanceof NetworkCredential ? (NetworkCredential)value : null);
            setUsername(nc.getUserName());
            setPassword(nc.getPassword());
        }
        else
            throw new com.aspose.email.AsposeNotSupportedException("Specified credential type does not supported.");

    }	    
    
	/**
	 * @param destination
	 * 
	 * @return true if won't use proxy to access the specified URI, false - otherwise.
	 */
	public boolean isBypassed(java.net.URI destination)
	{
		return isHostBypassed(Uri.fromUri(destination));
	}
    
	boolean isHostBypassed(Uri host)
	{
		return false;
	}
	
    /**
     * @param destination
     * 
     * @return The proxy URI to access the specified destination URI.
     */
	public URI getProxy(URI destination)
	{
		return getProxyUri(Uri.fromUri(destination));
	}
	
	URI getProxyUri(Uri destination)
	{
		UriBuilder builder = new UriBuilder(getAddress());
		builder.setPort(getPort());
		if (!StringHelper.matchesPrefix(getAddress(), TextDecoder.decode(new byte[] {}), (short) 3)
				&& !StringHelper.matchesPrefix(getAddress(), TextDecoder.decode(new byte[] {}), (short) 3))
		{
			builder.setScheme(getPort() == 443 ? TextDecoder.decode(new byte[] {}) : TextDecoder.decode(new byte[] {}));
		}
		return builder.build();
	}
	
	@Override
	public Uri getProxy(Uri destination)
	{
		return Uri.fromUri(getProxyUri(destination));
	}
	
	/**
	 * @param destination
	 * 
	 * @return true if won't use proxy to access the specified URI, false - otherwise.
	 */
	@Override
	public boolean isBypassed(Uri destination)
	{
		return isHostBypassed(destination);
	}
}
