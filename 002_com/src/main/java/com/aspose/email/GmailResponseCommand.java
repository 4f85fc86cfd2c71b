/*
 * Turns a Gmail HTTP response into either a result or an error. For status codes 200 and 201 the
 * body is decoded as text and passed as a ResultBag to processResult, which subclasses override.
 * Any other code becomes a GoogleClientException carrying the text that parseResponse extracts
 * from the body.
 */
package com.aspose.email;

import com.aspose.email.internal.serialization.ResultBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.system.io.MemoryStream;

import java.nio.charset.Charset;

class GmailResponseCommand extends GmailHttpCommand {
    public GmailResponseCommand(IBaseGmailClient client) {
        super(client);
    }

    @Override
    public String getRequestFormat() {
        return StringDecoder.decode(new byte[]{});
    }

    @Override
    protected void processResponse(String contentType, byte[] body, TextBuilder messageBuilder) {
        // Relies on status, which sendRequest sets just before calling this method.
        switch (status.getStatusCode()) {
            case 200:
            case 201: {
                String raw = new String(body, Charset.forName(StringDecoder.decode(new byte[]{})));
                processResult(new ResultBag(raw), messageBuilder);
                break;
            }
            // When reached through sendRequest, codes of 400 and above have already thrown, so
            // this branch sees only the other codes.
            default: {
                String errorInfo = parseResponse(body);
                throw new GoogleClientException(status.getStatusCode(), errorInfo);
            }
        }
    }

    /**
     * Does nothing by default; subclasses read the parsed result here.
     */
    protected void processResult(ResultBag resultBag, TextBuilder messageBuilder) {
    }

    /**
     * Loads the body as XML, selects a set of nodes and appends a formatted pair of child values
     * for each node, using an empty string for a missing child; a null or empty body gives an
     * empty string.
     */
    protected String parseResponse(byte[] body) {
        if (body == null || body.length == 0) {
            return StringHelper.EMPTY;
        }

        try {
            XmlDocument doc = new XmlDocument();
            MemoryStream stream = new MemoryStream(body);
            doc.load(stream);
            XmlNamespaceManager nsManager = new XmlNamespaceManager(doc.getNameTable());

            nsManager.addNamespace("", XmlNamespaces.DEFAULT_URI);
            Iterable nodes = doc.selectNodes(StringDecoder.decode(new byte[]{}), nsManager);

            String firstValue;
            String secondValue;
            TextBuilder builder = new TextBuilder();
            for (XmlNode node : (Iterable<XmlNode>) nodes) {
                XmlNode firstChild = node.selectSingleNode(StringDecoder.decode(new byte[]{}), nsManager);
                XmlNode secondChild = node.selectSingleNode(StringDecoder.decode(new byte[]{}), nsManager);
                firstValue = firstChild != null ? firstChild.getInnerText() : StringHelper.EMPTY;
                secondValue = secondChild != null ? secondChild.getInnerText() : StringHelper.EMPTY;
                builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{firstValue, secondValue});
            }

            return builder.toString();

        } catch (RuntimeException e) {
            // If the body cannot be handled as XML, the raw body is returned decoded with the
            // default encoding.
            return com.aspose.email.internal.text.Encoding.getDefault().getString(body);
        }
    }
}
