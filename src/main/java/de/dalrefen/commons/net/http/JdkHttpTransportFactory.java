package de.dalrefen.commons.net.http;

import de.dalrefen.commons.net.http.conf.TransportConfiguration;
import de.dalrefen.commons.net.http.ssl.SSLContextFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.UUID;

/**
 * The HttpTransportFactory over the JDK's HTTP client. With a TransportConfiguration, TLS
 * connections trust the certificates (and present the client keys) that the SSLContextFactory
 * builds from it; without one, the platform's defaults apply.
 */
public class JdkHttpTransportFactory extends AbstractTransportFactory {

	/** index 0: redirects not followed, 1: followed */
	private final HttpClient[] clients = new HttpClient[2];
	private boolean closed = false;

	public JdkHttpTransportFactory() {
	}

	public JdkHttpTransportFactory(TransportConfiguration c) {
		setTransportConfiguration(c);
	}

	@Override
	public synchronized void setTransportConfiguration(TransportConfiguration c) {
		super.setTransportConfiguration(c);
		clients[0] = clients[1] = null;
	}

	synchronized HttpClient client(boolean followRedirects) throws ConnectionException {
		if (closed) {
			throw new IllegalStateException("The transport factory is closed");
		}
		int i = followRedirects ? 1 : 0;
		if (clients[i] == null) {
			HttpClient.Builder builder = HttpClient.newBuilder()
					.followRedirects(followRedirects ? HttpClient.Redirect.NORMAL : HttpClient.Redirect.NEVER);
			if (getTransportConfiguration() != null) {
				try {
					builder.sslContext(new SSLContextFactory(getTransportConfiguration()).getSSLContext());
				} catch (GeneralSecurityException | IOException e) {
					throw new ConnectionException("Cannot set up TLS: " + e.getMessage(), e);
				}
			}
			clients[i] = builder.build();
		}
		return clients[i];
	}

	@Override
	public HttpTransport getHttpTransport(RequestParameter requestParams) throws ConnectionException {
		if (requestParams.getDoConnectionCheck() == RequestParameter.DoConnectionCheck.ALWAYS) {
			HttpConnectionState state = checkConnectionByHead(requestParams).getState();
			if (state != HttpConnectionState.ONLINE) {
				throw new ConnectionException("Connection check of " + requestParams.getUri() + " failed: " + state);
			}
		}
		return new JdkHttpTransport(client(requestParams.isFollowRedirects()), requestParams,
				requestParams.getRequestMethod().name());
	}

	@Override
	public HttpTransportGetResponse get(RequestParameter requestParams) throws IOException {
		JdkHttpTransport transport = new JdkHttpTransport(client(requestParams.isFollowRedirects()), requestParams, "GET");
		transport.send();
		return transport;
	}

	@Override
	protected ConnectionCheckResult check(RequestParameter requestParams, String method) throws IOException {
		try (JdkHttpTransport transport = new JdkHttpTransport(client(requestParams.isFollowRedirects()), requestParams, method)) {
			int status = transport.send().statusCode();
			return new ConnectionCheckResult(status >= 500 ? HttpConnectionState.SERVER_ERROR : HttpConnectionState.ONLINE);
		}
	}

	/**
	 * The JDK's client keeps no pool per host that could be dropped, so nothing is done.
	 */
	@Override
	public void errorOccurred(URI requestedURI) {
	}

	@Override
	public synchronized void close() {
		closed = true;
		clients[0] = clients[1] = null;
	}

	/**
	 * The JDK's client closes idle connections by itself.
	 */
	@Override
	public void closeIdleConnections(long idleTimout) {
	}

	/**
	 * Sends the parameters as multipart/form-data by POST: a byte[] or File value as a file part,
	 * any other value as text.
	 */
	@Override
	public HttpTransport postMultipart(RequestParameter requestParams, Map<String, Object> parameters) throws IOException {
		String boundary = UUID.randomUUID().toString();
		requestParams.setRequestMethod(RequestParameter.RequestMethod.POST);
		requestParams.setContentType("multipart/form-data; boundary=" + boundary);
		HttpTransport transport = getHttpTransport(requestParams);
		OutputStream out = transport.getRequestStream();
		for (Map.Entry<String, Object> p : parameters.entrySet()) {
			Object value = p.getValue();
			StringBuilder head = new StringBuilder("--").append(boundary)
					.append("\r\nContent-Disposition: form-data; name=\"").append(p.getKey()).append('"');
			byte[] content;
			String type = "application/octet-stream";
			if (value instanceof File) {
				head.append("; filename=\"").append(((File) value).getName()).append('"');
				content = Files.readAllBytes(((File) value).toPath());
			} else if (value instanceof byte[]) {
				head.append("; filename=\"").append(p.getKey()).append('"');
				content = (byte[]) value;
			} else {
				content = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
				type = "text/plain; charset=UTF-8";
			}
			head.append("\r\nContent-Type: ").append(type).append("\r\n\r\n");
			out.write(head.toString().getBytes(StandardCharsets.UTF_8));
			out.write(content);
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return transport;
	}
}
