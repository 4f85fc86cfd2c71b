/*
 * Holds an HTTP proxy's host, port, credentials and authentication state, and as a java.net.Proxy
 * of type HTTP can be used wherever a Proxy is expected. The shorter constructors chain to the
 * five-argument one, which validates the host and port and stores credentials only when both user
 * and password are given. The credential and authentication-needed accessors are synchronized on
 * the instance. Setting credentials turns authenticationNeeded on, while invalidateCredentials
 * clears the credentials but leaves that flag alone.
 */
package de.dalrefen.commons.net.http;

import de.dalrefen.commons.net.http.auth.Credentials;

import java.net.InetSocketAddress;
import java.net.Proxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class holds the HTTP Proxy attributes, used by {@link HttpTransport}s to configure their HTTP Proxy.
 */
public class HttpProxySettings extends Proxy {
	private static final long serialVersionUID = 1L;
	/**
	 * Both the constructor and setProxyPort accept ports 0 through 65535 inclusive and reject
	 * anything else with IllegalArgumentException.
	 */
	private static final int MAX_PORT = 65535;
	private static final Log LOG = LogFactory.getLog(HttpProxySettings.class);

	private Proxy javaNetProxy = null;
    protected String proxyHost = null;
    /**
     * The 8080 default is always overwritten, because every constructor chains to the
     * five-argument one, which assigns the port.
     */
    protected int proxyPort = 8080;
    protected AuthenticationScheme authScheme = AuthenticationScheme.UNKNOWN_OR_NOT_APPLICABLE;
    protected boolean authenticationNeeded = false;
    protected boolean credentialsSet = false;
    protected boolean authAborted = false;
    /**
     * NONE is the "no credentials" sentinel, and toString compares against it by reference.
     */
    protected Credentials credentials = Credentials.NONE;

    public HttpProxySettings(String proxyHost, int proxyPort) {
    	this(proxyHost, proxyPort, null, null);
    }

    public HttpProxySettings(String _proxyHost, int _proxyPort,
    		String _proxyUser, String _proxyPass) {
    	this(_proxyHost, _proxyPort, _proxyUser, _proxyPass, AuthenticationScheme.UNKNOWN_OR_NOT_APPLICABLE);
    }

    /**
     *
     * @param _proxyHost
     * @param _proxyPort
     * @param _proxyUser  may be <code>null</code> to use no authentication
     * @param _proxyPass  may be <code>null</code> to use no authentication
     * @param _authScheme the authenticationScheme to use. may be {@link AuthenticationScheme#UNKNOWN_OR_NOT_APPLICABLE}
     */
    public HttpProxySettings(String _proxyHost, int _proxyPort,
    		String _proxyUser, String _proxyPass,
    		AuthenticationScheme _authScheme) {
    	super(Proxy.Type.HTTP, new InetSocketAddress(_proxyHost, _proxyPort));
		if(_proxyHost == null || "".equals(_proxyHost)) {
			throw new IllegalArgumentException("Proxy host must be set");
		}
		if(_proxyPort < 0 || _proxyPort > MAX_PORT) {
			throw new IllegalArgumentException("Port must be between 0 and " + MAX_PORT);
		}
		this.proxyHost = _proxyHost;
		this.proxyPort = _proxyPort;
    	// Credentials are stored only when both user and password are non-null. If either one is
    	// null, credentials stay NONE and authenticationNeeded stays false; setCredentials is not
    	// called, so no exception is thrown.
    	if(_proxyUser != null && _proxyPass != null) {
    		setCredentials(_proxyUser, _proxyPass);
    	}
    	this.authScheme  = _authScheme;
    }

    @Override
	public String toString() {
    	// The separating space is added only when credentials differ from NONE, but the
    	// credentials' string form is appended in both cases.
    	return this.proxyHost + ":" + this.proxyPort
    			+ (this.credentials != Credentials.NONE ? " " : "")
    			+ this.credentials;
    }

	public String getProxyHost() {
		return this.proxyHost;
	}

	public int getProxyPort() {
		return this.proxyPort;
	}

	@Deprecated
	public synchronized String getProxyUser() {
		return this.credentials.getUname();
	}

	@Deprecated
	public synchronized String getProxyPass() {
		return this.credentials.getPassword();
	}

	public void setProxyPort(int proxyPort) {
		if(proxyPort < 0 || proxyPort > MAX_PORT) {
			throw new IllegalArgumentException("Port must be between 0 and " + MAX_PORT);
		}
		this.proxyPort = proxyPort;
	}

	/**
	 * Sets the Credentials for the proxy.
	 * @param proxyUser
	 * @param proxyPass
	 */
	public synchronized void setCredentials(String proxyUser, String proxyPass) {
		// Unlike the constructor, which skips a partial user/password pair, this overload rejects
		// it with IllegalArgumentException.
		if(proxyUser == null || proxyPass == null) {
			throw new IllegalArgumentException("Proxy user and Password may not be null");
		}
		setCredentials(new Credentials(proxyUser, proxyPass));
	}

	public synchronized boolean isAuthenticationNeeded() {
		return authenticationNeeded;
	}

	public synchronized void setAuthenticationNeeded(boolean needed) {
		this.authenticationNeeded = needed;
	}

	public AuthenticationScheme getAuthScheme() {
		LOG.debug("Get Auth scheme (" + authScheme + ")");
		return this.authScheme;
	}

	public void setAuthScheme(AuthenticationScheme authScheme) {
		LOG.debug("Set Auth scheme to " + authScheme);
		this.authScheme = authScheme;
	}

	public synchronized boolean isCredentialsSet() {
		return credentialsSet;
	}

	public synchronized void invalidateCredentials(){
		// Resets credentials to the NONE sentinel and clears credentialsSet. authenticationNeeded
		// keeps its value, so isAuthenticationNeeded may still report true afterwards.
		this.credentials = Credentials.NONE;
		this.credentialsSet = false;
	}

	@Deprecated
	public String getProxyDomain(){
		// Reads through the synchronized getCredentials, so it sees the current credentials even
		// though this method itself is not synchronized.
		return getCredentials().getDomain();
	}

	public synchronized Credentials getCredentials() {
		return credentials;
	}

	public synchronized void setCredentials(Credentials _credentials) {
		if(_credentials == null) {
			throw new IllegalArgumentException("Credentials may not be null");
		}
		// A user name containing a backslash is rejected with IllegalStateException before any
		// field is assigned, so the previous credentials and flags stay in place.
		if(_credentials.getUname().indexOf("\\") != -1) {
			throw new IllegalStateException("Opps: " + _credentials.getUname());
		}
		this.credentials = _credentials;
		this.credentialsSet = true;

		// if credentials are set, we assume that the client want the credentials
		// to be used. So we can safely set authenticationNeeded to true.
		this.authenticationNeeded = true;
	}

	public boolean isAuthAborted() {
		return authAborted;
	}

	public void setAuthAborted(boolean authAborted) {
		this.authAborted = authAborted;
	}

	public Proxy asProxy() {
		// Built on the first call from the host and port held at that moment, then cached in
		// javaNetProxy. Every later call returns that same instance.
		if(javaNetProxy == null) {
			javaNetProxy = new Proxy(Proxy.Type.HTTP,
					new InetSocketAddress(proxyHost, proxyPort));
		}
		return javaNetProxy;
	}
}
