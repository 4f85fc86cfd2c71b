package de.dalrefen.commons.net.http;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Converts between java.net.URL and java.net.URI.
 *
 */
public class URLHelper {
	
	private static final Log LOG = LogFactory.getLog(URLHelper.class);
	/**
	 * Converts a URL to a URI; logs and returns null if that fails.
	 */
	public static URI toURI(URL url) {
		try {
			return url.toURI();
		}
		catch(URISyntaxException e) {
			LOG.error("Cannot construct URI", e);
			return null;
		}
	}

	/**
	 * Any MalformedURLException, for example from a scheme with no protocol handler, is logged and
	 * turned into a null result.
	 */
	public static URL toURL(URI uri) {
		try {
			return uri.toURL();
		} catch (MalformedURLException e) {
			LOG.error("Cannot construct URL", e);
			return null;
		}
	}
}
