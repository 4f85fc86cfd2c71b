package de.dalrefen.commons.net.http;

import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains all necessary parameters for a communication with a HTTP
 * server. The settings can be also used to instrument the transport.
 */
public class RequestParameter {

	private static final Log LOG = LogFactory.getLog(RequestParameter.class);

	/**
	 * The request size beyond which the request will not been send in
	 * buffered mode per default.
	 */
	public static final long NON_BUFFERING_TRESHOLD = 512L * 1024L; // 512 kB

	public enum RequestMethod {
		POST, PUT,GET, DELETE
	}

	/**
	 * Decides if a connection check should be performed.
	 */
	public enum DoConnectionCheck {
		/** Performs a connection check before performing a transport. */
		ALWAYS,
		/** Never performs a connection check. If you choose this,
		 * you also must ensure, that the transport task will not get stuck.
		 */
		NEVER,
		/** Uses a heuristic to determine if a check is needed or not. */
		IF_NEEDED
	}

	private DoConnectionCheck doConnectionCheck = DoConnectionCheck.IF_NEEDED;

	protected URI uri;

	/**
	 * Default of 180000. setTimeout accepts 0 but rejects negatives.
	 */
	protected int timeout = 180000;
	protected int maxRetries = 0;

	protected boolean authenticatePreemptiveByDefault = false;


	/**
	 * Only exactly -1 means unknown. The constructor treats any other negative size as a small
	 * known size.
	 */
	protected long contentLength = -1; // length is unknown
	protected Stats requestStats = null;
	protected Stats responseStats = null;
	/**
	 * This default also stays for requests of 512 KiB or more, because the constructor changes it
	 * only for -1 and for smaller sizes.
	 */
	protected TransportMode transportMode = TransportMode.SWAPPED;
	protected String contentType = null;
	protected boolean followRedirects = true;
	protected RequestMethod requestMethod = RequestMethod.POST;
	/**
	 * A HashMap, so header names are case-sensitive keys and iteration order is not insertion
	 * order. Setting the same name again replaces its value.
	 */
	protected Map<String, String> requestHeaders =
			new HashMap<String, String>();

	@Deprecated
	public RequestParameter(URL url) {
		// URLHelper.toURI returns null for a URL it cannot convert, so these constructors then
		// fail with the null-URI IllegalArgumentException.
		this(URLHelper.toURI(url), -1);
	}

	@Deprecated
	public RequestParameter(URL _url, long requestSize) {
		this(URLHelper.toURI(_url), requestSize);
	}

	/** Creates new request parameter with unknown request size.*/
	public RequestParameter(URI _uri) {
		this(_uri, -1);
	}

	/**
	 * @param _uri the URI to connect
	 * @param requestSize is needed to determine the transport mode:
	 *  an unknown size (-1) uses swapped mode, requests
	 *  smaller than 512 KiB use buffered mode.
	 */
	public RequestParameter(URI _uri, long requestSize) {
		super();
		if(_uri == null) {
			throw new IllegalArgumentException("The destination URI may not be null");
		}
		this.uri = _uri;
		this.contentLength = requestSize;

		// Example: -1 gives SWAPPED; 100000 gives BUFFERED because it is below 524288; 524288 or
		// more keeps SWAPPED; -5 also gives BUFFERED, since it is below the threshold.
		if(contentLength == -1) {
			// if request size is not known, use swapped mode.
			LOG.debug("Content length unknown. Using swapped TransportMode.");
			this.transportMode = TransportMode.SWAPPED;
		} else if(contentLength < NON_BUFFERING_TRESHOLD ) {
			// by default use buffered mode for small data
			LOG.debug("requestSize < 512 KB. Using buffered TransportMode");
			this.transportMode = TransportMode.BUFFERED;
		}
	}


	public long getContentLength() {
		return contentLength;
	}

	public TransportMode getTransportMode() {
		return transportMode;
	}

	public void setTransportMode(TransportMode transportMode) {
		this.transportMode = transportMode;
	}

	/**
	 *  The maximum amount of retries in case of connection trouble.
	 */
	public int getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(int _maxRetries) {
		if(_maxRetries < 0) {
			throw new IllegalArgumentException("Retry count must be >= 0!");
		}
		this.maxRetries = _maxRetries;
	}

	/**
	 * Timeout for communication via sockets.
	 */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int _timeout) {
		if(_timeout < 0) {
			throw new IllegalArgumentException("Timeout must be >= 0!");
		}
		this.timeout = _timeout;
	}

	/**
	 * Returns a Stats object that reflects the outgoing traffic.
	 * May be used for instrumentation.
	 */
	public Stats getRequestStats() {
		return requestStats;
	}

	/**
	 * Returns a Stats object that reflects the incoming traffic. May be used
	 * for instrumentation.
	 */
	public Stats getResponseStats() {
		return responseStats;
	}

	/**
	 * Sets a Stats object that reflects the outgoing traffic.
	 * May be used for instrumentation.
	 */
	public void setRequestStats(Stats s) {
		requestStats = s;
	}

	/**
	 * Sets a Stats object that reflects the incoming traffic.
	 * May be used for instrumentation.
	 */
	public void setResponseStats(Stats s) {
		responseStats = s;
	}

	@Override
	public String toString() {
		return "Request parameters for " + uri.toASCIIString();
	}

	/**
	 * URI.getHost returns null for URIs without a host component, such as relative ones.
	 */
	public String getDestinationHost() {
		return uri.getHost();
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String s) {
		contentType = s;
	}

	/**
	 * Sets a http request header.
	 */
	public void setRequestHeader(String header, String value) {
		requestHeaders.put(header, value);
	}

	/**
	 * Iterates the live map. Its remove() deletes headers, and calling setRequestHeader while
	 * iterating can throw ConcurrentModificationException.
	 */
	public Iterator<Map.Entry<String, String>> getRequestHeaders() {
		return requestHeaders.entrySet().iterator();
	}


	public DoConnectionCheck getDoConnectionCheck() {
		return doConnectionCheck;
	}

	public void setDoConnectionCheck(DoConnectionCheck cc) {
		doConnectionCheck = cc;
	}

	public boolean isFollowRedirects() {
		return followRedirects;
	}

	/**
	 * Sets if redirects will be followed.
	 */
	public void setFollowRedirects(boolean followRedirects) {
		this.followRedirects = followRedirects;
	}

	public boolean isAuthenticatePreemptiveByDefault() {
		return authenticatePreemptiveByDefault;
	}

	/**
	 * Enables preemptive authentication by default. Enabling it also
	 * disables the connection check.
	 * @param authenticatePreemptive
	 */
	public void setAuthenticatePreemptiveByDefault(boolean authenticatePreemptive) {
		// Enabling forces NEVER. Disabling it later does not restore the earlier connection-check
		// choice.
		this.authenticatePreemptiveByDefault = authenticatePreemptive;
		if (this.authenticatePreemptiveByDefault) {
			setDoConnectionCheck(DoConnectionCheck.NEVER);
		}
	}

	public URI getUri()
	{
		return uri;
	}

	public RequestMethod getRequestMethod()
	{
		return requestMethod;
	}

	public void setRequestMethod(RequestMethod requestMethod)
	{
		this.requestMethod = requestMethod;
	}

}
