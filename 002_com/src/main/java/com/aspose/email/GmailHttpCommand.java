/*
 * Sends one HTTP request and hands the response to a subclass. execute calls sendRequest, which
 * builds the URL from baseUrl and from a query string that buildQueryString makes out of the
 * parameters a subclass adds in addParameters. It then sets the method, the timeouts and an access
 * token header, and writes the bytes from getBody when there are any. A response code of 400 or
 * more throws; otherwise the code is stored in status and the body is read fully and passed to
 * processResponse.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.NameValueCollection;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

abstract class GmailHttpCommand extends com.aspose.email.AsyncCommand {
    static boolean enabled = true;
    final static String sharedText = StringDecoder.decode(new byte[]{});
    final static String auxiliaryText = StringDecoder.decode(new byte[]{});
    final static String referenceText = StringDecoder.decode(new byte[]{});

    protected String requestPath = null;
    protected String baseUrl = null;
    protected String httpMethod;
    /**
     * Supplies the timeout and the access token used by each request.
     */
    protected IBaseGmailClient client;
    /**
     * Set by sendRequest from the response code before processResponse runs, so subclasses can
     * branch on it.
     */
    protected CommandStatus status;

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Timeout in milliseconds for both connect and read; it is 0 when there is no client, which
     * HttpURLConnection treats as no timeout.
     */
    public int getTimeout() {
        return client == null ? 0 : client.getTimeout();
    }

    protected GmailHttpCommand(IBaseGmailClient client) {
        this.client = client;
    }

    /**
     * Used as the value of a request header that is set together with the body length, only when
     * getBody returns bytes.
     */
    public abstract String getRequestFormat();

    @Override
    protected void execute() {
        sendRequest();
    }

    private void sendRequest() {
        try {
            TextBuilder sb = new TextBuilder();
            String query = this.buildQueryString();
            // Without a query string the base URL is used as it is; otherwise the URL and the
            // query are combined through a format string.
            HttpURLConnection connection = (HttpURLConnection) new URL(StringHelper.isNullOrEmpty(query) ? getBaseUrl()
                    : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getBaseUrl(), query})).openConnection();
            HttpUtility.applySslContext(connection);

            // One method name is handled specially and is sent as a different request method plus
            // an extra header; every other method is sent upper-cased as given.
            if (StringDecoder.decode(new byte[]{}).equals(this.httpMethod.toUpperCase())) {
                connection.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}));
            } else {
                connection.setRequestMethod(this.httpMethod.toUpperCase());
            }

            connection.setReadTimeout(this.getTimeout());
            connection.setConnectTimeout(this.getTimeout());

            // The client's access token, with a constant prefix, is sent as a request header on
            // every call.
            String tokenValue = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), this.client.getAccessToken()});
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}), tokenValue);
            connection.setUseCaches(false);
            connection.setDoInput(true);

            byte[] content = getBody();
            // An empty body skips output entirely, so a request with no body never opens the
            // output stream; the stream is flushed and closed even if the write fails.
            if (content.length > 0) {
                connection.setDoOutput(true);
                connection.setRequestProperty(StringDecoder.decode(new byte[]{}), "" + content.length);
                connection.setRequestProperty(StringDecoder.decode(new byte[]{}), this.getRequestFormat());

                OutputStream out = connection.getOutputStream();
                try {
                    out.write(content, 0, content.length);
                } finally {
                    out.flush();
                    out.close();
                }
            }

            connection.connect();

            // An error code throws before status is set, and the exception carries the code, the
            // message and the error stream text.
            if (connection.getResponseCode() >= 400) {
                throw new AsposeBadServerResponceException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{"Operation failed.",
                        connection.getResponseCode() + "/" + connection.getResponseMessage(), readText(connection.getErrorStream())}));
            }

            status = new CommandStatus(connection.getResponseCode(), connection.getResponseMessage());

            byte[] bytes = readBytes(connection.getInputStream());
            processResponse(connection.getContentType(), bytes, sb);

        } catch (IOException e) {
            // I/O failures are rethrown wrapped in AsposeException.
            throw new AsposeException(e);
        }
    }

    /**
     * Reads the stream as lines and joins them with no separators, so line breaks are dropped; a
     * null stream gives an empty string, and a read error returns whatever was read so far.
     */
    private String readText(InputStream inputStream) {
        if (inputStream == null) {
            return "";
        }

        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder strBuilder = new StringBuilder();
        String line = null;
        try {
            while ((line = r.readLine()) != null) {
                strBuilder.append(line);
            }
        } catch (IOException e) {
        }
        return strBuilder.toString();
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns 0 or less; a null stream gives an
     * empty array, and a read error keeps the bytes read so far.
     */
    private byte[] readBytes(InputStream inputStream) {

        if (inputStream == null) {
            return new byte[0];
        }

        ByteArrayOutputStream strBuilder = new ByteArrayOutputStream();
        try {
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            int c;
            while ((c = inputStream.read(buffer)) > 0) {
                strBuilder.write(buffer, 0, c);
            }
        } catch (IOException e) {
        }

        return strBuilder.toByteArray();
    }

    protected abstract void processResponse(String contentType, byte[] body, TextBuilder messageBuilder);

    /**
     * Joins the URL-encoded pairs added by addParameters with "&", formatting each key and value
     * together; with no parameters the result is empty, and sendRequest then uses the base URL
     * alone.
     */
    protected String buildQueryString() {
        TextBuilder sb = new TextBuilder();
        NameValueCollection keyValuePairs = new NameValueCollection();
        addParameters(keyValuePairs);
        for (String key : (Iterable<String>) keyValuePairs) {
            String value = keyValuePairs.get(key);
            if (sb.getLength() > 0) {
                sb.append("&");
            }

            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{HttpUtility.urlEncode(key), HttpUtility.urlEncode(value)});
        }

        return sb.toString();
    }

    /**
     * Hook for subclasses; adds nothing by default.
     */
    protected void addParameters(NameValueCollection keyValuePairs) {
    }

    /**
     * Empty by default, which means no request body is sent.
     */
    protected byte[] getBody() {
        return new byte[]{};
    }
}
