package de.dalrefen.commons.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * One HTTP exchange over the JDK's HTTP client. The request body written to getRequestStream is
 * held in memory and sent with the first call that needs the response.
 */
class JdkHttpTransport implements HttpTransport, HttpTransportGetResponse {

	private final HttpClient client;
	private final RequestParameter params;
	private final String method;
	private ByteArrayOutputStream body;
	private HttpResponse<InputStream> response;

	JdkHttpTransport(HttpClient client, RequestParameter params, String method) {
		this.client = client;
		this.params = params;
		this.method = method;
	}

	@Override
	public synchronized OutputStream getRequestStream() {
		if (response != null) {
			throw new IllegalStateException("The request has already been sent");
		}
		if (body == null) {
			body = new ByteArrayOutputStream();
		}
		return body;
	}

	/**
	 * Sends the request (once), retrying up to the request's maxRetries times when no connection
	 * can be made.
	 */
	synchronized HttpResponse<InputStream> send() throws IOException {
		if (response != null) {
			return response;
		}
		HttpRequest.Builder builder = HttpRequest.newBuilder(params.getUri());
		if (params.getTimeout() > 0) {
			builder.timeout(Duration.ofMillis(params.getTimeout()));
		}
		for (Iterator<Map.Entry<String, String>> h = params.getRequestHeaders(); h.hasNext();) {
			Map.Entry<String, String> header = h.next();
			builder.setHeader(header.getKey(), header.getValue());
		}
		if (params.getContentType() != null) {
			builder.setHeader("Content-Type", params.getContentType());
		}
		builder.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
				: HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
		HttpRequest request = builder.build();
		IOException failure = null;
		for (int attempt = 0; attempt <= params.getMaxRetries(); attempt++) {
			try {
				response = client.send(request, HttpResponse.BodyHandlers.ofInputStream());
				return response;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new InterruptedIOException("Interrupted while sending to " + params.getUri());
			} catch (IOException e) {
				failure = e;
			}
		}
		throw new ConnectionException("Cannot connect to " + params.getUri() + ": " + failure.getMessage(), failure);
	}

	private HttpResponse<InputStream> sendUnchecked() {
		try {
			return send();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Throws ServerErrorException, with the server's answer, for a status of 400 or more. */
	private HttpResponse<InputStream> sendChecked() throws IOException {
		HttpResponse<InputStream> r = send();
		if (r.statusCode() >= 400) {
			throw new ServerErrorException(r.statusCode(), getStatusLine(), getResponseBodyAsString(), r.headers().map());
		}
		return r;
	}

	private String charset() {
		String type = getResponseContentType();
		if (type != null) {
			for (String part : type.split(";")) {
				String p = part.trim();
				if (p.regionMatches(true, 0, "charset=", 0, 8)) {
					return p.substring(8).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}

	@Override
	public long getResponseLength() {
		return sendUnchecked().headers().firstValueAsLong("Content-Length").orElse(CONTENT_LENGTH_UNKNOWN);
	}

	@Override
	public InputStream getResponseStream() throws IOException {
		return sendChecked().body();
	}

	@Override
	public String getResponseAsString(String encoding) throws IOException {
		return TransportHelper.consume(getResponseStream(), encoding);
	}

	@Override
	public String getResponseAsString() throws IOException {
		return TransportHelper.consume(getResponseStream(), charset());
	}

	@Override
	public String getResponseContentType() {
		return getResponseHeader("Content-Type");
	}

	@Override
	public synchronized List<Certificate> getServerCertificates() {
		if (response == null) {
			throw new IllegalStateException("No response yet");
		}
		if (response.sslSession().isEmpty()) {
			throw new UnsupportedOperationException("Not a TLS connection: " + params.getUri());
		}
		try {
			return Arrays.asList(response.sslSession().get().getPeerCertificates());
		} catch (SSLPeerUnverifiedException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Map<String, String> getHeader() throws IOException {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		for (Map.Entry<String, List<String>> h : sendChecked().headers().map().entrySet()) {
			headers.put(h.getKey(), h.getValue().get(0));
		}
		return headers;
	}

	@Override
	public synchronized void close() throws IOException {
		if (response != null) {
			response.body().close();
		}
	}

	@Override
	public String getContentType() {
		return getResponseContentType();
	}

	@Override
	public long getContentLength() {
		return getResponseLength();
	}

	@Override
	public String getResponseBodyAsString() throws IOException {
		return TransportHelper.consume(send().body(), charset());
	}

	@Override
	public InputStream getResponse() throws IOException {
		return send().body();
	}

	@Override
	public String getResponseHeader(String headerName) {
		return sendUnchecked().headers().firstValue(headerName).orElse(null);
	}

	@Override
	public List<String> getAllResponseHeaders(String headerName) {
		return sendUnchecked().headers().allValues(headerName);
	}

	@Override
	public int getStatusCode() {
		return sendUnchecked().statusCode();
	}

	@Override
	public String getStatusLine() {
		HttpResponse<InputStream> r = sendUnchecked();
		return (r.version() == HttpClient.Version.HTTP_2 ? "HTTP/2 " : "HTTP/1.1 ") + r.statusCode();
	}
}
