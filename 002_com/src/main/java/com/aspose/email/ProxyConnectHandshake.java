/*
 * Performs a proxy handshake over a stream that is already open. negotiateProxy writes one
 * formatted request naming the target host and port, adds base64-encoded credentials when the
 * proxy's authentication methods include bit 2, and reads back the reply. Only the first read, at
 * most 1024 bytes, is examined. Its first line is split on spaces to fill statusCode and
 * statusLine, which callers read after negotiateProxy returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.BinaryEncoder;
import com.aspose.email.internal.lang.IntFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.io.Stream;

class ProxyConnectHandshake extends AsyncCommand
{
    public ProxyConnectHandshake(HttpProxy aProxy, Stream aStream, int aPort, String aHost)
    {
        proxy = aProxy;
        stream = aStream;
        port = aPort;
        host = aHost;
    }

    private final HttpProxy proxy;
    private final Stream stream;
    private final int port;
    private final String host;

    private String statusLine;

    public final String getStatusLine()
    {
        return statusLine;
    }

    public final void setStatusLine(String value)
    {
        statusLine = value;
    }

    private int statusCode;

    public final int getStatusCode()
    {
        return statusCode;
    }

    public final void setStatusCode(int value)
    {
        statusCode = value;
    }

    @Override
    protected void negotiateProxy()
    {
        TextBuilder sb = new TextBuilder();
        sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[] {host, ObjectConverter.box(port)});

        if ((proxy.getSupportedAuthenticationMethods() & 2) == 2)
        {
            String token = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {proxy.getUsername(), proxy.getPassword()});
            // Username and password are formatted into one token, and that token is encoded with
            // the default text encoding before base64.
            String credentials = BinaryEncoder.toBase64(TextEncoding.getDefault().getBytes(token));
            sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[] {credentials});
        }

        // A final appendLine ends the request text before it is encoded and written.
        sb.appendLine();

        byte[] requestData = TextEncoding.getDefault().getBytes(sb.toString());
        stream.write(requestData, 0, requestData.length);

        byte[] responseData = new byte[1024];
        int bytesRead = stream.read(responseData, 0, responseData.length);
        String response = TextEncoding.getDefault().getString(responseData, 0, bytesRead);

        String[] lines = StringHelper.split(response, new String[]{StringDecoder.decode(new byte[]{})}, 1);
        String firstLine = lines[0];
        String[] parts = StringHelper.splitByChar(firstLine, ' ');
        // The sentinel Integer.MAX_VALUE remains when the first line has fewer than three tokens
        // or a non-numeric second token.
        setStatusCode(Integer.MAX_VALUE);
        if (parts.length >= 3)
        {
            int[] statusCodeValue = {0};
            boolean parsed = IntFormatter.tryParse(parts[1], statusCodeValue);
            int parsedValue = statusCodeValue[0];
            if (parsed)
            {
                setStatusCode(parsedValue);
            }
            TextBuilder statusLineBuilder = new TextBuilder();
            // Tokens from index 2 onward are rejoined with single spaces and trimmed; for example
            // "X 407 Proxy Auth Required" gives code 407 and the line "Proxy Auth Required".
            for (int i = 2; i < parts.length; i++)
            {
                statusLineBuilder.append(parts[i]).appendChar(' ');
            }
            setStatusLine(StringHelper.trim(statusLineBuilder.toString()));
        }
    }
}
