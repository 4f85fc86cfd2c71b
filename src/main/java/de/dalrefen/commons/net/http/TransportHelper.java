/*
 * Static helpers for closing resources, loading a JKS keystore from the classpath, and reading a
 * stream fully into a String. The keystore loader and consume close their streams through close,
 * so a close failure there surfaces as a RuntimeException.
 */
package de.dalrefen.commons.net.http;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransportHelper {

	private static final Log LOG = LogFactory.getLog(TransportHelper.class);

	/**
	 * Closes the specified {@link Closeable}. Does nothing if it is null;
	 * failures are rethrown as {@link RuntimeException}.
	 * @param toClose
	 */
	public static void close(Closeable toClose) {
		if(toClose != null) {
			try {
				toClose.close();
			}
			catch(Throwable t) {
				LOG.error("Cannot close closeable resource:", t);
				throw new RuntimeException(
						"Error closing closeable resource " + toClose.getClass().getName(), t);
			}
		}
	}

	public static KeyStore loadKeystoreFromResource(String rc, char[] storePass)
			throws GeneralSecurityException, IOException {
		KeyStore res = KeyStore.getInstance("JKS");
		InputStream storeIstr = TransportHelper.class.getClassLoader().getResourceAsStream(rc);
		// getResourceAsStream returns null for an absent resource. That case becomes an
		// IllegalArgumentException before load is attempted.
		if(storeIstr == null) {
			throw new IllegalArgumentException("No resource with name " + rc);
		}
		try {
			res.load(storeIstr, storePass);
		}
		finally {
			TransportHelper.close(storeIstr);
		}
		return res;
	}

	public static String consume(InputStream istr, String encoding) throws IOException {
		ByteArrayOutputStream bos= new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[4096];
			for(int read = istr.read(buf); read != -1; read = istr.read(buf)) {
				bos.write(buf, 0, read);
			}
		}
		finally {
			TransportHelper.close(istr);
			TransportHelper.close(bos);
		}
		// Bytes are decoded only after the whole stream has been read and closed. An unknown
		// encoding name throws UnsupportedEncodingException at this point.
		return new String(bos.toByteArray(), encoding);
	}
	public static String consume(InputStream istr) throws IOException {
		return consume(istr, Charset.defaultCharset().name());
	}

}
