/*
 * Streams a multipart request body over an HttpURLConnection. The constructor opens the
 * connection, sets a request property ending in a random UUID boundary, applies caller headers and
 * opens the output stream, so parts can only be added after it. addFormField and addFilePart each
 * start with a "--boundary" line, then header lines and a blank line before the content.
 * finishAndGetConnection writes the closing "--boundary--" line, closes the writer and returns the
 * connection for reading the response.
 */
package com.aspose.email;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

class MultipartFormWriter {
    private final String boundary;
    private static final String lineEnd =
            StringDecoder.decode(new byte[]{});

    private HttpURLConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;
    private String charset;

    public MultipartFormWriter(String requestURL, String charset, Map<String, String> headers) throws IOException {
        this.charset = charset;

        // A random UUID makes it unlikely that the delimiter appears inside part content.
        boundary = UUID.randomUUID().toString();
        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        HttpUtility.applySslContext(connection);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);

        connection.setRequestProperty(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}) + boundary);

        // Caller headers are set after the boundary property, so a header with the same name
        // replaces it.
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                connection.setRequestProperty(key, value);
            }
        }

        outputStream = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);

    }

    public void addFormField(String name, String value) {
        writer.append("--" + boundary).append(lineEnd);
        writer.append(StringDecoder.decode(new byte[]{}) + name + "\"").append(lineEnd);
        writer.append(StringDecoder.decode(new byte[]{}) + charset).append(lineEnd);
        writer.append(lineEnd);
        writer.append(value).append(lineEnd);
        writer.flush();
    }

    public void addFilePart(String fieldName, String fileName, String contentType, byte[] data) throws IOException {
        writer.append("--" + boundary).append(lineEnd);
        writer.append(StringDecoder.decode(new byte[]{}) + fieldName + StringDecoder.decode(new byte[]{}) + fileName + "\"").append(lineEnd);

        writer.append(StringDecoder.decode(new byte[]{}) + contentType).append(lineEnd);
        writer.append(StringDecoder.decode(new byte[]{})).append(lineEnd);
        writer.append(lineEnd);
        // The writer is flushed before raw bytes go to the underlying stream, so the part headers
        // come before the data in the body.
        writer.flush();

        outputStream.write(data);
        outputStream.flush();

        writer.append(lineEnd);
        writer.flush();
    }

    public HttpURLConnection finishAndGetConnection() throws IOException {
        writer.flush();
        // Closing the PrintWriter also closes the connection's output stream, which ends the body.
        writer.append("--" + boundary + "--").append(lineEnd);
        writer.close();
        return connection;
    }
}
