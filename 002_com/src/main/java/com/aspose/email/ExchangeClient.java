package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.ai.XmlNodeInfo;
import com.aspose.email.internal.ai.XmlParser;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.ListLabelFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.FloatHelper;
import com.aspose.email.internal.b.UnsignedShortHelper;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.CultureSettings;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * <p>Provides functions to communicate with Microsoft Exchange server.</p>
 */
public final class ExchangeClient extends ExchangeClientBase
{
    private final static String joinedText = StringHelper.concat(new String[] {TextDecoder.decode(new byte[] {})
                    , TextDecoder.decode(new byte[] {})
                                , TextDecoder.decode(new byte[] {})
                            , TextDecoder.decode(new byte[] {})
                        , TextDecoder.decode(new byte[] {})
                    , TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {})
        , TextDecoder.decode(new byte[] {})
    , " "});

    private final boolean sendContentLength;
    private final boolean followRedirects;
    private ExchangeMailboxInfo cachedMailboxInfo;
    private boolean sendChunked;
    private TextEncoding encodingState;
    private HttpRequest2 currentRequest;
    private com.aspose.email.internal.ab.ClientCertificate clientCertificate;
    private boolean keepAlive;
    private boolean preAuthenticate;

    /**
     * Initializes a new instance of the ExchangeClient class.
     * @param mailboxUri URI of the Exchange server mailbox.
     * @param username The username to authenticate with the Exchange server on the given Mailbox Uri.
     * @param password The password to authenticate with the Exchange server on the given Mailbox Uri.
     */
    public ExchangeClient(String mailboxUri, String username, String password)
    {
        super(HttpUtility.htmlEncode(mailboxUri), new NetworkCredential(username, password), null);

        if (mailboxUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (mailboxUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // Initialize variables
        this.preAuthenticate = true;
        this.encodingState = TextEncoding.getUtf8();

        // Configure web-dav web request options
        this.keepAlive = true;
        this.followRedirects = true;

        // Force sending Content-Length
        this.sendContentLength = true;

        resetLogSettings();
    }

    /**
     * Initializes a new instance of the ExchangeClient class.
     * @param mailboxUri URI of the Exchange server mailbox.
     * @param username The username to authenticate with the Exchange server on the given Mailbox Uri.
     * @param password The password to authenticate with the Exchange server on the given Mailbox Uri.
     * @param domain The domain name.
     */
    public ExchangeClient(String mailboxUri, String username, String password, String domain)
    {
        super(HttpUtility.htmlEncode(mailboxUri), new NetworkCredential(username, password, domain), null);

        if (mailboxUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (mailboxUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // Initialize variables
        this.preAuthenticate = true;
        this.encodingState = TextEncoding.getUtf8();

        // Configure HTTP web request options
        this.keepAlive = true;
        this.followRedirects = true;

        // Force sending Content-Length
        this.sendContentLength = true;

        resetLogSettings();
    }

    /**
     * Initializes a new instance of the ExchangeClient class.
     * @param mailboxUri URI of the Exchange server mailbox.
     * @param credentials The authentication mode, name and password to be used by system when connecting a Mailbox on the Exchange server.
     */
    public ExchangeClient(String mailboxUri, ICredentials credentials)
    {
        super(HttpUtility.htmlEncode(mailboxUri), credentials, null);

        if (mailboxUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (mailboxUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (credentials == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // Initialize variables
        this.preAuthenticate = true;
        this.encodingState = TextEncoding.getUtf8();

        // Configure HTTP web request options
        this.keepAlive = true;
        this.followRedirects = true;

        // Force sending Content-Length
        this.sendContentLength = true;

        resetLogSettings();
    }

    /**
     * Gets or sets the value of the client certificate.
     * @return The value of the client certificate.
     */
    public final com.aspose.email.internal.ab.ClientCertificate getClientCertificate()
    {
        return clientCertificate;
    }

    public final void setClientCertificate(com.aspose.email.internal.ab.ClientCertificate value)
    {
        clientCertificate = value;
    }

    /**
     * Gets or sets the value that indicates whether a connection will be kept-alive.
     * @return The value that indicates whether a connection will be kept-alive.
     */
    public final boolean getKeepAlive()
    {
        return keepAlive;
    }

    /**
     * Gets or sets the value that indicates whether a connection will be kept-alive.
     * @param value The value that indicates whether a connection will be kept-alive.
     */
    public final void setKeepAlive(boolean value)
    {
        keepAlive = value;
    }

    /**
     * Gets or sets the value that indicates whether authorization header will be sent.
     * @return The value that indicates whether authorization header will be sent.
     */
    public final boolean getPreAuthenticate()
    {
        return preAuthenticate;
    }

    /**
     * Gets or sets the value that indicates whether authorization header will be sent.
     * @param value The value that indicates whether authorization header will be sent.
     */
    public final void setPreAuthenticate(boolean value)
    {
        preAuthenticate = value;
    }

    /**
     * Gets or sets the encoding of the ExchangeClient class.
     * @return The encoding of the ExchangeClient class.
     */
    public final Charset getEncoding()
    {
        return CharsetUtil.toCharset(this.getEncodingState());
    }

    /**
     * Gets the encoding of the ExchangeClient class.
     * @return The encoding of the ExchangeClient class.
     */
    TextEncoding getEncodingState()
    {
        return encodingState;
    }

    /**
     * Gets or sets the encoding of the ExchangeClient class.
     * @param value The encoding of the ExchangeClient class.
     */
    public final void setEncoding(Charset value)
    {
        this.setEncodingState(TextEncoding.fromCharset(value));
    }

    /**
     * Sets the encoding of the ExchangeClient class.
     * @param value The encoding of the ExchangeClient class.
     */
    void setEncodingState(TextEncoding value)
    {
        encodingState = value;
    }

    /**
     * Gets the data of the mailbox.
     * @return Provides information about the mailbox.
     */
    public final ExchangeMailboxInfo getMailboxInfo()
    {
        ExchangeMailboxInfo tempCached;

        if (((tempCached = cachedMailboxInfo) == null))
        {
            tempCached = this.getMailboxInfo(null);
            cachedMailboxInfo = tempCached;
        }

        return tempCached;
    }

    /**
     * Gets the value that indicates whether a request will be sent to the server in chunks.
     * @return The value that indicates whether a request will be sent to the server in chunks.
     */
    public final boolean getSendChunked()
    {
        return sendChunked;
    }

    /**
     * Sets the value that indicates whether a request will be sent to the server in chunks.
     * @param value The value that indicates whether a request will be sent to the server in chunks.
     */
    public final void setSendChunked(boolean value)
    {
        sendChunked = value;
    }

    /**
     * Moves a message from the source Exchange folder to the destination Exchange folder.
     * @param msgInfo The ExchangeMessageInfo object, which holds the data about the message being moved.
     * @param destinationFolderUri The destination folder URI.
     */
    public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri)
    {
        if (msgInfo == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (destinationFolderUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri)))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        this.moveItems(destinationFolderUri, false, msgInfo.getUniqueUri());
    }

    /**
     * Moves a message from the source Exchange folder to the destination Exchange folder.
     * @param msgInfo The ExchangeMessageInfo object, which holds the data about the message being moved.
     * @param destinationFolderUri The destination folder URI.
     * @param overwrite Determines whether a message with the same name in the destination folder is overwritten.
     */
    public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri, boolean overwrite)
    {
        if (msgInfo == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (destinationFolderUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri)))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        this.moveItems(destinationFolderUri, overwrite, msgInfo.getUniqueUri());
    }

    /**
     * Moves a message to a specific destination folder.
     * @param destinationFolderUri The destination folder.
     * @param messageUri The URI of a message being moved.
     */
    public final void moveMessage(String destinationFolderUri, String messageUri)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        this.moveItems(destinationFolderUri, false, messageUri);
    }

    /**
     * Moves a message to a specific destination folder.
     * @param destinationFolderUri The destination folder.
     * @param overwrite Determines whether a message with the same name in the destination folder is overwritten.
     * @param messageUri The URI of a message being moved.
     */
    public final void moveMessage(String destinationFolderUri, boolean overwrite, String messageUri)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        this.moveItems(destinationFolderUri, overwrite, messageUri);
    }

    /**
     * Moves collection of items to a specific destination folder.
     * @param destinationFolderUri The destination folder.
     * @param itemsUriArray An array of the URIs of the items being moved.
     */
    public final void moveItems(String destinationFolderUri, String ... itemsUriArray)
    {
        this.moveItems(destinationFolderUri, false, itemsUriArray);
    }

    /**
     * Moves a collection of items to a specific destination folder.
     * @param destinationFolderUri The destination folder.
     * @param overwrite Determines whether an item with the same name in the destination folder is overwritten.
     * @param itemsUriArray An array of the URIs of the items being moved.
     */
    public final void moveItems(String destinationFolderUri, boolean overwrite, String ... itemsUriArray)
    {
        if (StringHelper.isNullOrEmpty(destinationFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (itemsUriArray == null || itemsUriArray.length == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // source of random suffixes for the target names
        ByteSequenceBuilder builder = new ByteSequenceBuilder();

        // enumerate items uri
        for (String itemUri : itemsUriArray)
        {
            // create and send move request
            boolean shouldTryAgain = true;
            while (shouldTryAgain)
            {
                // initialize variables
                String targetFileUri = StringHelper.concat(new String[] {destinationFolderUri,
                    "/",
                    Base642.toString(DateTime.getNow().getTicks()),
                    "-",
                    StringHelper.replace(Guid2.newGuid().toString(), "-", ""),
                    "-",
                    IntFormatter.toString(builder.next())});
                int timeout = this.getTimeout();

                // send move request
                this.sendMoveRequest(
                    itemUri, targetFileUri, overwrite, shouldTryAgain = false, StringConstants4.fallbackText, timeout);
            }
        }
    }

    private void sendMoveRequest(String itemUri, String destinationUri, boolean overwrite, boolean shouldTryAgain, String fallbackUri, int timeout)
    {
        HttpResponse2 response = null;

        try
        {
            // create request
            HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), itemUri);
            request.getHeaders().put(TextDecoder.decode(new byte[] {}), destinationUri);
            request.getHeaders().put(TextDecoder.decode(new byte[] {}), fallbackUri);
            request.setTimeout(timeout);
            request.getHeaders().put(TextDecoder.decode(new byte[] {}), (overwrite) ? "" : "");
            request.getHeaders().put(TextDecoder.decode(new byte[] {}), (shouldTryAgain) ? "" : "");
            response = request.getResponse();
        }
        finally
        {
            if (response != null)
            {
                response.disconnect();
            }
        }
    }

    /**
     * Gets the size of the mailbox.
     * @return The size of the mailbox.
     */
    public final long getMailboxSize()
    {
        return this.getMailboxSize(null);
    }

    /**
     * Gets the size of the mailbox.
     * @param mailbox the URI of the mailbox.
     * @return The size of the mailbox.
     */
    public final long getMailboxSize(String mailbox)
    {
        // initialize variables
        long mailboxSize = 0;
        String requestTemplate = TextDecoder.decode(new byte[] {});

        // get inbox url
        HttpResponse2 response = null;

        String inboxUri = this.resolveFolderUri(mailbox);
        try
        {
            // create request
            this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), inboxUri);

            // build request starting with the list of requested properties
            String data = buildPropPatchXml(StringHelper.format(requestTemplate, new Object[] {inboxUri}), null, null);

            // make additional preparations to come finally up with the
            // request
            this.currentRequest.addHeader(TextDecoder.decode(new byte[] {}));
            this.currentRequest.getHeaders().put(TextDecoder.decode(new byte[] {}), "");
            this.currentRequest.setContentLength(this.encodingState.getByteCount(data));

            // submit request data
            StreamWriter writer = new StreamWriter(this.currentRequest.getOutputStream());
            try
            {
                writer.write(data);
            }
            finally
            {
                writer.close();
            }

            // the web request is now prepared; let's get response
            response = this.currentRequest.getResponse();

            // read mailbox size
            mailboxSize = this.computeMailboxSize(response.getResponseStream());
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        finally
        {
            if (response != null)
            {
                response.disconnect();
            }
        }

        return mailboxSize;
    }

    /**
     * Gets the Exchange version information for Microsoft Exchange server.
     * @return The string which shows version information of Microsoft Exchange server.
     */
    public final String getVersionInfo()
    {
        // send request and get information about Exchange
        byte[] buffer = TextEncoding.getUtf8().getBytes(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] {getMailboxUri()}));
        HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), getMailboxUri());
        request.setContentLength(buffer.length);
        request.addHeader(TextDecoder.decode(new byte[] {}));
        Stream stream = request.getOutputStream();
        try
        {
            stream.write(buffer, 0, buffer.length);
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }

        HttpResponse2 response = request.getResponse();

        try
        {
            return (String) response.getResponseHeaders().get(TextDecoder.decode(new byte[] {}));
        }
        finally
        {
            if (response != null)
            {
                response.dispose();
            }
        }
    }

    /**
     * Gets the mailbox info.
     * @param mailbox The mailbox.
     * @return The exchange mailbox info.
     */
    public final ExchangeMailboxInfo getMailboxInfo(String mailbox)
    {
        // Get the folder list.
        FolderUriSet folderUris = new FolderUriSet();
        try
        {
            // Get the mailbox uri.
            String mailboxUri = resolveFolderUri(mailbox);

            // Build the required properties list.
            StringPair[] folderProperties = new StringPair[folderUris.getAll().length];

            for (int i = 0; i < folderUris.getAll().length; i++)
            {
                String transmissionName = folderUris.getAll()[i].getName();
                String aliasName = folderUris.getAll()[i].getAlias();

                folderProperties[i] = new StringPair(transmissionName, aliasName);
            }

            // Get the folder properties.
            FolderEntry2[] folderEntries = fetchFolderProperties(mailboxUri, folderProperties);

            // Fill in the data.
            for (int i = 0; i < folderUris.getAll().length; i++)
            {
                for (int j = 0; j < folderEntries.length; j++)
                {
                    // Match by name and alias.
                    if (StringHelper.areEqual(folderUris.getAll()[i].getName(),
                        folderEntries[j].getName()) &&
                        StringHelper.areEqual(folderUris.getAll()[i].getAlias(),
                            folderEntries[j].getAlias()))
                    {
                        folderUris.getAll()[i].setUri(decodeUrl(folderEntries[j].getLocation()));
                    }
                }
            }

            // Initialize the mailbox URI properly.
            folderUris.setMailboxUri(mailboxUri);
        }
        // Rethrow Exchange server specific exception
        catch (ExchangeException e)
        {
            throw e;
        }
        // Convert runtime exception to Exchange server specific exception
        catch (RuntimeException ex)
        {
            throw new ExchangeException(ex.getMessage(), ex);
        }

        // return resulting folder set
        return folderUris;
    }

    /**
     * Lists the messages in a specified Mailbox folder based on a specified message class.
     * @param folder The URI of the Mailbox folder.
     * @param messageClass The message class.
     * @param recursive Determines the containment relationship between folders.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, String messageClass, boolean recursive)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // Determine search scope
        String template1 = StringHelper.concat(new String[] {});
        String template2 = StringHelper.concat(new String[] {});
        String folderHref = HttpUtility.htmlEncode(folder);
        String propPatchXml = StringHelper.format(recursive ? template2 : template1, new Object[] {folderHref, messageClass});

        ParsedMessage[] items = this.searchFolders(folderHref, propPatchXml, -1);
        return ParsedMessageInfoCollection.fromItems(items);
    }

    /**
     * Lists the messages in a specified Mailbox folder.
     * @param folder The URI of the Mailbox folder.
     * @param recursive Determines the containment relationship between folders.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, boolean recursive)
    {
        return listMessagesByOption(folder, -1, recursive ? 1 : 0);
    }

    /**
     * Lists the messages in a specified Mailbox folder based on a query.
     * @param folder The URI of the Mailbox folder.
     * @param query The Exchange query string.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, String query)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(query))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // Send search request to Microsoft Exchange server
        ParsedMessage[] items = this.searchFolders(HttpUtility.htmlEncode(folder), HttpUtility.htmlEncode(query), -1);
        return ParsedMessageInfoCollection.fromItems(items);
    }

    /**
     * Lists the messages in a specified Mailbox folder based on a specific mailquery.
     * @param folder The URI of the Mailbox folder.
     * @param query The MailQuery object.
     * @param recursive Determines the containment relationship between folders.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, MailQuery query, boolean recursive)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));
        }
        if (query == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));
        }

        // initialize folder path
        String folderHref = HttpUtility.htmlEncode(folder);

        // build search query
        String template1 = StringHelper.concat(new String[] {});
        String template2 = StringHelper.concat(new String[] {});
        String searchQuery = HttpUtility.htmlEncode(buildSearchXml(query));
        String propPathXml = StringHelper.format(recursive ? template2 : template1, new Object[] {folderHref, searchQuery});

        // Send search request to Microsoft Exchange server
        int batchSize = -1;
        ParsedMessage[] items = this.searchFolders(folderHref, propPathXml, -1);
        return ParsedMessageInfoCollection.fromItems(items);
    }

    /**
     * Lists of the messages in a specified Mailbox folder based on a message id.
     * @param folder The URI of the Mailbox folder.
     * @param messageId The message id.
     * @return The list of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessagesById(String folder, String messageId)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(messageId))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        if (StringHelper.startsWith(messageId, "<") == false)
        {
            messageId = StringHelper.concat(new String[] {"<", messageId});
        }
        if (StringHelper.endsWith(messageId, ">") == false)
        {
            messageId = StringHelper.concat(messageId, ">");
        }

        // build a query
        String query = StringHelper.format(StringHelper.concat(new String[] {}),
            new Object[] {folder, messageId});

        // process received XML
        return this.listMessages(folder, query);
    }

    /**
     * Lists messages in a specified Mailbox folder and the number of messages to list.
     * @param folder The URI of the Mailbox folder.
     * @param options The List option for listing messages using Exchange server.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public final ExchangeMessageInfoCollection listMessagesByOption(String folder, int options)
    {
        return this.listMessagesByOption(folder, -1, options);
    }

    /**
     * Saves a message on Microsoft Exchange server to file.
     * @param messageUri The URI of a message.
     * @param path Output filename.
     */
    public final void saveMessage(String messageUri, String path)
    {
        if (messageUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (messageUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        if (path == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (path.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // escape messageUri
        messageUri = HttpUtility.htmlEncode(messageUri);

        // create request
        HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), messageUri);
        request.getHeaders().put(TextDecoder.decode(new byte[] {}), "");

        // get response
        FileStream fs = new FileStream(path, 2, 2);
        try
        {
            HttpResponse2 response = request.getResponse();

            // copy response stream to file
            Stream stream = response.getResponseStream();
            final int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            int readBytes = stream.endRead(
                stream.beginRead(buffer, 0, buffer.length, null, null));
            while (readBytes > 0)
            {
                fs.write(buffer, 0, readBytes);
                readBytes = stream.endRead(
                    stream.beginRead(buffer, 0, buffer.length, null, null));
            }

            // close stream, socket.
            stream.close();

            if (MeteredState.isEnabled())
            {
                Metered.reportStreamUsage(fs);
            }

        }
        finally
        {
            if (fs != null)
            {
                fs.dispose();
            }
        }
    }

    /**
     * Saves a message on Microsoft Exchange server to file.
     * @param messageUri The URI of a message.
     * @param stream The output stream, to which the message will be saved.
     */
    public final void saveMessage(final String messageUri, final OutputStream stream)
    {
        com.aspose.email.internal.ky.StreamAdapterRunner.run(new com.aspose.email.internal.ky.OutputStreamAdapter(stream) {
            @Override
            public void process(Stream str)
            {
                ExchangeClient.this.saveMessageInternal(messageUri, str);
            }
        });
    }

    public void saveMessageInternal(String messageUri, Stream stream)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));
        }

        if (stream == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // escape messageUri
        messageUri = HttpUtility.htmlEncode(messageUri);

        // create request
        HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), messageUri);
        request.getHeaders().put(TextDecoder.decode(new byte[] {}), "");

        // get response
        HttpResponse2 response = request.getResponse();

        // copy response stream to the output stream
        Stream responseStream = response.getResponseStream();
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        int readBytes = responseStream.endRead(
            responseStream.beginRead(buffer, 0, buffer.length, null, null));
        while (readBytes > 0)
        {
            if (MeteredState.isEnabled())
            {
                Metered.reportBytesUsed(readBytes);
            }

            stream.write(buffer, 0, readBytes);
            readBytes = responseStream.endRead(
                responseStream.beginRead(buffer, 0, buffer.length, null, null));
        }

        // close stream, socket.
        responseStream.close();
    }

    /**
     * Sends MailMessage to Microsoft Exchange server.
     * @param message The MailMessage object to send.
     */
    public final void send(MailMessage message)
    {
        if (message == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // set draft state flag to false
        message.isDraft(false);

        String requestUri = StringHelper.EMPTY;
        String randomId = Guid2.newGuid().toString();
        requestUri = StringHelper.concat(new String[] {this.getMailboxInfo().getDraftsUri(),
            "/",
            randomId,
            TextDecoder.decode(new byte[] {})});

        HttpResponse2 response = null;
        try
        {
            // create request
            HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), requestUri);

            // save mail message to stream
            MemoryStream stream = new MemoryStream();
            try
            {
                message.writeEml(stream);

                // rewind mail message stream
                stream.setPosition(0);

                // create byte array
                byte[] buffer = stream.toArray();

                // set content length
                request.setContentLength(buffer.length);

                // write mail message stream to request
                Stream requestStream = request.getOutputStream();
                if (requestStream != null)
                {
                    requestStream.write(buffer, 0, buffer.length);
                    requestStream.close();
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }

            // send the request to the Exchange server
            response = request.getResponse();

            if (response.getResponseCode() != 201)
            {
                throw new ExchangeException(TextDecoder.decode(new byte[] {}));
            }

            // initialize the move parameters
            String itemUri = requestUri;
            String destinationUri = this.getMailboxInfo().getSubmissionUri();
            boolean overwrite = false;
            boolean shouldTryAgain = false;
            String fallbackUri = StringConstants4.fallbackText;
            int timeout = 86400000;

            // build request
            sendMoveRequest(itemUri, destinationUri, overwrite, shouldTryAgain, fallbackUri, timeout);
        }

        // Rethrow Exchange server specific exception
        catch (ExchangeException ex)
        {
            throw ex;
        }
        // Convert runtime exception to Exchange server specific exception
        catch (RuntimeException ex)
        {
            throw new ExchangeException(TextDecoder.decode(new byte[] {}), ex);
        }
        finally
        {
            if (response != null)
            {
                response.disconnect();
            }
        }
    }

    /**
     * Set message read flag.
     * @param messageUri URL of the message.
     */
    public final void setReadFlag(String messageUri)
    {
        this.setReadFlag(messageUri, true);
    }

    /**
     * Set message read flag.
     * @param messageUri URL of the message.
     * @param suppressReceipt The suppress receipt flag.
     */
    public final void setReadFlag(String messageUri, boolean suppressReceipt)
    {
        if (StringHelper.isNullOrEmpty(messageUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        String requestBody = StringHelper.format(StringHelper.concat(new String[] {}),
            new Object[] {});

        // create request
        HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), messageUri);
        request.addHeader(TextDecoder.decode(new byte[] {}));
        request.setContentLength(TextEncoding.getUtf8().getBytes(requestBody).length);

        // setup body
        StreamWriter writer = new StreamWriter(request.getOutputStream());

        try
        {
            writer.write(requestBody);
        }
        finally
        {
            writer.close();
        }

        // retrieve response
        request.getResponse().disconnect();
    }

    /**
     * Lists public folders contained within Mailbox.
     * @return The list of public folders contained within Mailbox in ExchangeFolderInfo collection.
     */
    public final ExchangeFolderInfoCollection listPublicFolders()
    {
        ContentDisposition cd = new ContentDisposition(this.getMailboxInfo().getRootUri());
        TextBuilder query = new TextBuilder();
        query.appendFormat(TextDecoder.decode(new byte[] {})
            , new Object[] {cd.getScheme(), cd.getHost()});
        if ((cd.isDefaultPort() == false))
        {
            query.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {Integer.valueOf(cd.getPort())});
        }
        query.append(TextDecoder.decode(new byte[] {}));

        return this.listSubFolders(query.toString());
    }

    /**
     * Lists folders (public or private) in a location specified.
     * @param parentFolderUri The URI of a parent folder.
     * @return List of subfolders contained with the parentFolderUri folder.
     */
    public final ExchangeFolderInfoCollection listSubFolders(String parentFolderUri)
    {
        return this.listFolders(parentFolderUri, null);
    }

    /**
     * Downloads message from Microsoft Exchange server.
     * @param messageUri The URI of the message being downloaded.
     * @return Downloaded MailMessage object.
     */
    public final MailMessage fetchMessage(String messageUri)
    {
        if (messageUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (messageUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // get message
        return this.downloadMessage(HttpUtility.htmlEncode(messageUri));
    }

    /**
     * Downloads message from Microsoft Exchange server.
     * @param messageUri The URI of the message being downloaded.
     * @return Downloaded MapiMessage object.
     */
    public final MapiMessage fetchMapiMessage(String messageUri)
    {
        if (messageUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (messageUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // get message
        MailMessage mailMessage = this.fetchMessage(messageUri);

        // get additional properties for message
        TransferEncodingInfo[] output = this.fetchNamedProperties(HttpUtility.htmlEncode(messageUri));

        // read and return message
        MapiMessage message = MapiMessage.fromMailMessage(mailMessage);
        applyNamedProperties(message, output);

        return message;
    }

    private void applyNamedProperties(MapiMessage message, TransferEncodingInfo[] namedProperties)
    {
        // initialize memory stream of guid table
        MemoryStream guidStream = new MemoryStream();
        try
        {
            guidStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData(), 0, message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData().length);

            // initialize memory stream of entry table
            MemoryStream entryStream = new MemoryStream();
            try
            {
                entryStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData(), 0, message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData().length);

                // write named properties to message
                for (TransferEncodingInfo namedProperty : namedProperties)
                {
                    if (TextDecoder.decode(new byte[] {}).equals(namedProperty.getName()))
                    {
                        message.applyTaggedPropertyValue(namedProperty.getValue());
                    }
                    else
                    {
                        // get value of the property to add
                        String namedPropertyValue = HttpUtility.htmlDecode(namedProperty.getValue());

                        // position of the new guid entry
                        long guidPosition = guidStream.getLength() & 0xffffffffL;

                        // add property name to guid stream
                        byte[] guidBuffer = TextEncoding.getUnicode().getBytes(namedProperty.getName());
                        // length of name in 4 bytes
                        guidStream.write(BitConverter.getBytesInt32(guidBuffer.length), 0, 4);
                        // name itself
                        guidStream.write(guidBuffer, 0, guidBuffer.length);
                        // align to 4 bytes
                        if (guidStream.getLength() % 4L > 0L)
                        {
                            guidStream.write(new byte[(int)(4L - guidStream.getLength() % 4L)], 0, (int)(4L - guidStream.getLength() % 4L));
                        }

                        // add entry to entry stream
                        int entryIndex = (int)(entryStream.getLength() / 8L);
                        // write offset to guid stream
                        entryStream.write(BitConverter.getBytesUInt32(guidPosition), 0, 4);
                        // write entry flags
                        final int entryKind = 5;
                        entryStream.write(BitConverter.getBytesUInt16(entryKind), 0, 2);
                        // write entry index
                        entryStream.write(BitConverter.getBytesUInt16(entryIndex), 0, 2);

                        // create mapi property
                        long dispId = 32768L + (entryIndex & 0xFFFF) << 16 | namedProperty.getType() & 0xFFFFFFFFL;
                        String dispId1 = TextDecoder.decode(new byte[] {});
                        String mapiPropertyName = StringHelper.concat(new String[] {dispId1, Base642.format(dispId, "")});

                        // get property value
                        MapiProperty mapiProperty;
                        byte[] mapiPropertyData = new byte[8];

                        switch (namedProperty.getType())
                        {
                            // 0x0002 -> 2 - signed 16-bit integer
                            // 0x000B -> 11 - boolean (16 bit)
                            case 2:
                            case 11:
                                // put 16-bit integer to 64-bit array
                                Array.boxing(BitConverter.getBytesInt16(ListLabelFormatter.parseShort(namedPropertyValue))).copyTo(Array.boxing(mapiPropertyData), 0);
                                mapiProperty = new MapiProperty(dispId, mapiPropertyData);
                                break;

                            // 0x0003 -> 3 - signed 32-bit integer
                            case 3:
                                // put 32-bit integer to 64-bit array
                                Array.boxing(BitConverter.getBytesInt32(IntFormatter.parse(namedPropertyValue)))
                                    .copyTo(Array.boxing(mapiPropertyData), 0);
                                mapiProperty = new MapiProperty(dispId, mapiPropertyData);
                                break;

                            // 0x0004 -> 4 - 4-byte floating point
                            case 4:
                                // put 32-bit floating point value
                                Array.boxing(BitConverter.getBytesSingle(FloatHelper.parse(namedPropertyValue))).copyTo(Array.boxing(mapiPropertyData), 0);
                                mapiProperty = new MapiProperty(dispId, mapiPropertyData);
                                break;

                            // 0x0005 -> 5 - 8-byte floating point
                            case 5:
                                mapiProperty = new MapiProperty(dispId, BitConverter.getBytesDouble(ByteEncoder.parseDouble(namedPropertyValue)));
                                break;

                            // 0x0006 -> 6 - currency
                            case 6:
                            {
                                // put currency information to 64-bit array
                                long data64Bit = ObjectConverter.convert(FloatHelper.parse(namedPropertyValue) * 10000.0F, 13);
                                mapiProperty = new MapiProperty(dispId, BitConverter.getBytesInt64(data64Bit));
                                break;
                            }

                            // 0x0014 -> 20 - 64-bit integer
                            case 20:
                                mapiProperty = new MapiProperty(dispId, BitConverter.getBytesInt64(Base642.parse(namedPropertyValue)));
                                break;

                            // 0x0040 -> 64 date
                            case 64:
                                mapiProperty = MapiProperty.createDateTimeProperty(dispId, DateTime.parse(namedPropertyValue).Clone());
                                break;

                            default:
                                mapiProperty = new MapiProperty(mapiPropertyName, dispId, 6L, TextEncoding.getStringPropertyEncoding().getBytes(namedPropertyValue));
                                break;
                        }

                        // add property to list of properties
                        message.propertyCollection.add(dispId, mapiProperty);

                        // set name hash mapping
                        long hash = ByteArrays.computeHash(guidBuffer);

                        final long PROPID_TO_16BIT_RANGE = 0x1000;

                        long mappingProperty = PROPID_TO_16BIT_RANGE + (((hash & 0xffffffffL ^ 5L) & 0xffffffffL) % 0x001F & 0xffffffffL) << 16
                            | 0x0102L;

                        // build mapping record
                        byte[] mappingData = new byte[8];
                        Array.boxing(BitConverter.getBytesUInt32(hash)).copyTo(Array.boxing(mappingData), 0);
                        Array.boxing(BitConverter.getBytesUInt16(5)).copyTo(Array.boxing(mappingData), 4);
                        Array.boxing(BitConverter.getBytesUInt16(entryIndex)).copyTo(Array.boxing(mappingData), 6);

                        // add mapping to named property mapping storage
                        if (message.namedPropertyMappingStorage.getProperties().containsKey(mappingProperty))
                        {
                            // get the original data
                            byte[] orgData = new byte[message.namedPropertyMappingStorage.getProperties().get_Item(mappingProperty).getData().length + 8];
                            Array.boxing(message.namedPropertyMappingStorage.getProperties().get_Item(mappingProperty).getData()).copyTo(Array.boxing(orgData), 0);

                            // append the new mapping record
                            Array.boxing(mappingData).copyTo(Array.boxing(orgData), orgData.length - 8);

                            // set the property data
                            message.namedPropertyMappingStorage.getProperties().get_Item(mappingProperty).setData(orgData);
                        }
                        else
                        {
                            // add new mapping value
                            message.namedPropertyMappingStorage.getProperties().add(mappingProperty, new MapiProperty(mappingProperty, mappingData));
                        }
                    }
                }
                // set the updated entry table back to the message
                message.namedPropertyMappingStorage.getProperties().get_Item(196866L).setData(entryStream.toArray());
            }
            finally
            {
                if (entryStream != null)
                {
                    entryStream.dispose();
                }
            }

            // set the updated guid table back to the message
            message.namedPropertyMappingStorage.getProperties().get_Item(262402L).setData(guidStream.toArray());
        }
        finally
        {
            if (guidStream != null)
            {
                guidStream.dispose();
            }
        }
    }

    /**
     * Deletes a message from Microsoft Exchange server.
     * @param messageUri The URI of the message being deleted.
     */
    public final void deleteMessage(String messageUri)
    {
        this.deleteMessage(messageUri, false);
    }

    /**
     * Deletes a message from Microsoft Exchange server.
     * @param messageUri The URI of the message being deleted.
     * @param suppressReceipt Determines whether the receipt should be suppressed.
     */
    public final void deleteMessage(String messageUri, boolean suppressReceipt)
    {
        if (messageUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (messageUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // create HTTP web request
        HttpResponse2 response = null;

        // escape filename
        String encodedMessageUri = HttpUtility.htmlEncode(messageUri);

        try
        {
            String requestTemplate = StringHelper.concat(new String[] {});

            if (suppressReceipt)
            {
                // create request
                HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), messageUri);

                // build body of the request
                request.addHeader(TextDecoder.decode(new byte[] {}));
                request.setContentLength(TextEncoding.getUtf8().getBytes(requestTemplate).length);

                // setup body
                StreamWriter writer = new StreamWriter(request.getOutputStream());
                try
                {
                    writer.write(requestTemplate);
                }
                finally
                {
                    writer.close();
                }

                // send request and free resources
                response = request.getResponse();
                response.disconnect();
            }

            // create request
            HttpRequest2 webRequest = this.createRequest(TextDecoder.decode(new byte[] {}), encodedMessageUri);

            // send request and get response
            response = webRequest.getResponse();

            if (response.getResponseCode() != 204 &&
                response.getResponseCode() != 200 &&
                response.getResponseCode() != 202)
            {
                throw new ExchangeException(StringHelper.concat(new String[] {}));
            }
        }
        // Rethrow Exchange server specific exception
        catch (ExchangeException e)
        {
            throw e;
        }
        // Convert runtime exception to Exchange server specific exception
        catch (RuntimeException ex)
        {
            throw new ExchangeException(ex.getMessage(), ex);
        }
        finally
        {
            // close connection
            if (response != null)
            {
                response.disconnect();
            }

        }
    }

    /**
     * Saves MailMessage to Microsoft Exchange folder.
     * @param folder The folder where the message is being saved to.
     * @param message The MailMessage object to save.
     * @return The URI to the newly saved message.
     */
    public final String appendMessage(String folder, MailMessage message)
    {
        return this.appendMessage(folder, message, !message.isDraft());
    }

    /**
     * Saves MailMessage to Microsoft Exchange folder.
     * @param folder The folder where the message is being saved to.
     * @param message The MailMessage object to save.
     * @param markAsSent Determines whether message being saved should have an Unsent flag set.
     * @return The URI to the newly saved message.
     */
    public final String appendMessage(String folder, MailMessage message, boolean markAsSent)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentException("Parameter '{0}' is not specified"
                , TextDecoder.decode(new byte[] {}));
        }
        if (message == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // check the draft state and clone the message if needed
        boolean newDraftState = !markAsSent;
        if (message.isDraft() != newDraftState)
        {
            message = message.deepClone();

            // set draft state flag
            message.isDraft(newDraftState);
        }

        // compose URI
        String emailId = Guid2.newGuid().toString();

        String emailUri = StringHelper.concat(new String[] {folder.charAt(folder.length() - 1) == '/' ? folder :
            StringHelper.concat(new String[] {folder,
                "/"}),
            emailId,
            TextDecoder.decode(new byte[] {})});

        // initialize response
        HttpResponse2 response = null;

        try
        {
            // create request
            HttpRequest2 webRequest = this.createRequest(TextDecoder.decode(new byte[] {}), emailUri);

            if (markAsSent == false)
            {
                // initialize request
                webRequest.setContentLength(0L);
                response = webRequest.getResponse();

                if (response.getResponseCode() != 201)
                {
                    throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {})
                        , new Object[] {response.getStatusMessage()}));
                }

                response.disconnect();

                // create a new request for the message content
                webRequest = this.createRequest(TextDecoder.decode(new byte[] {}), emailUri);
            }

            // save mail message to stream
            MemoryStream stream = new MemoryStream();
            try
            {
                message.writeEml(stream);

                // rewind mail message stream
                stream.setPosition(0);

                // create byte array
                byte[] buffer = stream.toArray();

                // set content length
                webRequest.setContentLength(buffer.length);

                // write mail message stream to request
                Stream webRequestStream = webRequest.getOutputStream();
                if (webRequestStream != null)
                {
                    webRequestStream.write(buffer, 0, buffer.length);
                    webRequestStream.close();
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }

            // send message to Microsoft Exchange server
            response = webRequest.getResponse();

            if (response.getResponseCode() != 200 &&
                response.getResponseCode() != 201)
            {
                throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {})
                    , new Object[] {response.getStatusMessage()}));
            }
        }
        // Rethrow Exchange server specific exception
        catch (ExchangeException e)
        {
            throw e;
        }
        // Convert runtime exception to Exchange server specific exception
        catch (RuntimeException ex)
        {
            throw new ExchangeException(TextDecoder.decode(new byte[] {}), ex);
        }
        finally
        {
            // close response.
            if (response != null)
            {
                response.disconnect();
            }

        }
        return emailUri;
    }

    /**
     * Lists the messages in a specified Microsoft Exchange Mailbox folder.
     * @param folder The URI of the Microsoft Exchange folder.
     * @param maxNumberOfMessages The number of messages to return.
     * @param options The options for listing messages using Exchange server.
     * @return List of messages in ExchangeMessageInfo collection.
     */
    public ExchangeMessageInfoCollection listMessagesByOption(String folder, int maxNumberOfMessages, int options)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        String folderHref = HttpUtility.htmlEncode(folder);

        // Determine search scope
        String template1 = StringHelper.concat(new String[] {});

        String template2 = StringHelper.concat(new String[] {});

        String propPatchXml = StringHelper.format((options & 1) == 1 ? template2 : template1, new Object[] {folderHref});

        // Send search request to Microsoft Exchange server
        ParsedMessageInfoCollection resultSet = ParsedMessageInfoCollection.fromItems(searchFolders(folderHref, propPatchXml, maxNumberOfMessages));
        if ((options & 2) != 2)
        {
            return resultSet;
        }

        // fetch additional attachment information if options are specified
        for (ExchangeMessageInfo message : resultSet)
        {
            // create message request
            this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), message.getUniqueUri());

            // send request to server and get response
            HttpResponse2 response = this.currentRequest.getResponse();

            try
            {
                // setup parser
                XmlParser parser = new XmlParser(response.getResponseStream());
                try
                {
                    // skip first item
                    parser.read();

                    ParsedMessage[] msgArray = parseMultiStatus(parser).getItems();
                    if (msgArray == null || msgArray.length <= 0)
                    {
                        continue;
                    }

                    // process the data
                    for (ParsedMessage msg : msgArray)
                    {
                        // parse out attachment
                        ExchangeAttachmentInfo[] attachments1 = {null};
                        boolean parsed = ExchangeAttachmentInfo.parseAttachment(msg, attachments1);
                        ExchangeAttachmentInfo attachment = attachments1[0];
                        // add attachments to the list
                        if (parsed)
                        {
                            message.getAttachments().addItem(attachment);
                        }
                    }
                }
                finally
                {
                    if (parser != null)
                    {
                        parser.dispose();
                    }
                }
            }
            finally
            {
                if (response != null)
                {
                    response.dispose();
                }
            }
        }
        return resultSet;
    }

    /**
     * Gets the data of an attachment from Microsoft Exchange server.
     * @param attachmentUri The URI of the attachment.
     * @return The attachment data.
     */
    public final Attachment fetchAttachment(String attachmentUri)
    {
        if (StringHelper.isNullOrEmpty(attachmentUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // extract attachment name from URI
        String fileName = HttpUtility.urlDecode(FileNameHelper.getFileName(attachmentUri));

        // escape attachment URI
        String attachmentHref = HttpUtility.htmlEncode(attachmentUri);

        // create web request
        this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), attachmentHref);

        this.currentRequest.getHeaders().put(TextDecoder.decode(new byte[] {}), "");
        HttpResponse2 response = this.currentRequest.getResponse();

        // create memory stream
        byte[] buf = new byte[4096];
        int off;

        Stream stream = response.getResponseStream();
        MemoryStream memory = new MemoryStream();

        while ((off = stream.read(buf, 0, buf.length)) >= 1)
        {
            memory.write(buf, 0, off);
        }

        response.disconnect();

        memory.seek(0L, 0);
        if (MeteredState.isEnabled())
        {
            Metered.reportStreamUsage(memory);
        }

        return new Attachment(memory, fileName);
    }

    /**
     * Back up exchange folders.
     * @param folders The list of folders to export.
     * @param fileName The filename to write pst, where folders are exported.
     * @param options The listing option.
     */
    public final void backup(ExchangeFolderInfoCollection folders, String fileName, int options)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.create(fileName, 0);
        try
        {
            backupFolders(folders, pst, options);
        }
        finally
        {
            if (pst != null)
            {
                pst.dispose();
            }
        }
    }

    /**
     * Back up exchange folders.
     * @param folders The list of folders to export.
     * @param stream IO stream for writing.
     * @param options The listing option.
     */
    public final void backup(final ExchangeFolderInfoCollection folders, final OutputStream stream, final int options)
    {
        com.aspose.email.internal.ky.StreamAdapterRunner.run(new com.aspose.email.internal.ky.OutputStreamAdapter(stream) {
            @Override
            public void process(Stream str)
            {
                ExchangeClient.this.backupInternal(folders, str, options);
            }
        });
    }

    public void backupInternal(ExchangeFolderInfoCollection folders, Stream stream, int options)
    {
        if (folders == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (stream == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (stream.canWrite() == false)
        {
            throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.create(stream, 0);
        try
        {
            backupFolders(folders, pst, options);
        }
        finally
        {
            if (pst != null)
            {
                pst.dispose();
            }
        }
    }

    /**
     * Gets folder info specified by URI.
     * @param folderUri The folder URI.
     * @return The exchange folder info.
     */
    public final ExchangeFolderInfo getFolderInfo(String folderUri)
    {
        if (StringHelper.isNullOrEmpty(folderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // build the required properties list
        StringPair[] folderProperties = new StringPair[6];
        folderProperties[0] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        folderProperties[1] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        folderProperties[2] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        folderProperties[3] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        folderProperties[4] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        folderProperties[5] = new StringPair(TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));

        // get the folder information
        FolderEntry2[] folderEntries = this.fetchFolderProperties(folderUri, folderProperties);

        if (((folderEntries == null) || (folderEntries.length < 1)))
        {
            throw new ExchangeException(TextDecoder.decode(new byte[] {}));
        }

        ExchangeFolderInfo folder = new ExchangeFolderInfo();
        this.applyFolderProperties(folder, folderEntries);

        return folder;
    }

    private void applyFolderPropertyGroups(ExchangeFolderInfo folder, PropertyStatus[] groupList)
    {
        if (groupList == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // apply only property groups with a matching status and non-empty properties
        for (PropertyStatus propStat : groupList)
        {
            if (propStat.getStatus() != null)
            {
                if (StringHelper.endsWith(propStat.getStatus(), TextDecoder.decode(new byte[] {})))
                {
                    if (propStat.getPropertyGroup() != null &&
                        propStat.getPropertyGroup().getEntries() != null &&
                        propStat.getPropertyGroup().getEntries().length > 0)
                    {
                        this.applyFolderProperties(folder, propStat.getPropertyGroup().getEntries());
                    }
                }
            }
        }
    }

    private void applyFolderProperties(ExchangeFolderInfo folder, FolderEntry2[] folderEntryList)
    {
        int totalCount = 0;
        int unreadCount = 0;
        int totalSize = 0;

        for (FolderEntry2 entry : folderEntryList)
        {
            if (entry.getName() != null)
            {
                switch (restrictionOperators.indexOf(StringHelper.toLower(entry.getName())))
                {
                    case 0:
                        folder.setUri(entry.getLocation());
                        break;

                    case 1:
                        folder.setDisplayName(entry.getLocation());
                        break;

                    case 2:
                    {
                        int[] intoutput_totalSize = new int[] {totalSize};
                        IntFormatter.tryParse(entry.getLocation(), intoutput_totalSize);
                        totalSize = intoutput_totalSize[0];
                        folder.setSize(totalSize);
                        break;
                    }

                    case 3:
                    {
                        int[] intoutput_totalCount = new int[] {totalCount};
                        IntFormatter.tryParse(entry.getLocation(), intoutput_totalCount);
                        totalCount = intoutput_totalCount[0];
                        break;
                    }

                    case 4:
                    {
                        int[] intoutput_unreadCount = new int[] {unreadCount};
                        IntFormatter.tryParse(entry.getLocation(), intoutput_unreadCount);
                        unreadCount = intoutput_unreadCount[0];
                        break;
                    }

                    case 5:
                        folder.setParentUri(entry.getLocation());
                        break;

                    default:
                        break;
                }
            }
        }

        if (totalCount > 0)
        {
            folder.setReadItemCount(totalCount - unreadCount);
        }
    }

    /**
     * Check whether folder is exist in Microsoft Exchange server storage. Folder data result via out param.
     * @param parentFolderUri The Uri of parent folder.
     * @param folderName The name of the folder
     * @param folder The ExchangeFolderInfo object.
     * @return True if folder exist and false if not.
     */
    public final boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder)
    {
        if (StringHelper.isNullOrEmpty(parentFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        ExchangeFolderInfoCollection foldersList = this.listFolders(parentFolderUri, folderName);

        if (foldersList.size() == 0)
        {
            folder[0] = null;
            return false;
        }

        folder[0] = foldersList.get_Item(0);
        return true;
    }

    /**
     * Creates a new folder.
     * @param parentFolderUri The Uri of parent folder.
     * @param name The name of the folder.
     * @return The exchange folder info.
     */
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name)
    {
        if (StringHelper.isNullOrEmpty(parentFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(name))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // compose folder URL
        String folderToCreateUrl = StringHelper.concat(new String[] {parentFolderUri.charAt(parentFolderUri.length() - 1) == '/' ? parentFolderUri : StringHelper.concat(new String[] {parentFolderUri, "/"}),
            name,
            "/"});

        // create folder in Exchange server storage
        HttpResponse2 webResponse = this.createRequest(TextDecoder.decode(new byte[] {}), folderToCreateUrl).getResponse();
        try
        {
            // check for error in creating process
            if (webResponse.getResponseCode() != 201)
            {
                throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {})
                    , new Object[] {webResponse.getStatusMessage()}));
            }
        }
        finally
        {
            if (webResponse != null)
            {
                // close response
                webResponse.dispose();
            }
        }
        return null;
    }

    /**
     * Deletes folder from Microsoft Exchange server storage.
     * @param folderUri The folder URI.
     */
    public final void deleteFolder(String folderUri)
    {
        if (StringHelper.isNullOrEmpty(folderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // delete folder from Exchange server storage
        HttpResponse2 webResponse = this.createRequest(TextDecoder.decode(new byte[] {}), folderUri).getResponse();
        try
        {
            // check for error in deleting process
            if (webResponse.getResponseCode() != 204 &&
                webResponse.getResponseCode() != 200 &&
                webResponse.getResponseCode() != 202)
            {
                throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[] {})
                    , new Object[] {webResponse.getStatusMessage()}));
            }
        }
        finally
        {
            if (webResponse != null)
            {
                // close response
                webResponse.dispose();
            }
        }
    }

    /**
     * Restore folder from local backup file to the root of Microsoft Exchange server.
     * @param fileName The filename where the backup is stored.
     * @param options The restoring options.
     */
    public final void restore(String fileName, int options)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);

        try
        {
            restore(pst, options);
        }
        finally
        {
            if (pst != null)
            {
                // close Personal Storage instance
                pst.dispose();
            }
        }
    }

    /**
     * Restore folder from local backup stream to the root of Microsoft Exchange server.
     * @param stream The stream IO stream, where the backup is stored.
     * @param options The restoring options.
     */
    public final void restore(final InputStream stream, final int options)
    {
        restoreInternal(Stream.fromJava(stream), options);
    }

    public void restoreInternal(Stream stream, int options)
    {
        if (stream == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (stream.canRead() == false)
        {
            throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.openStream(stream, false);

        try
        {
            restore(pst, options);
        }
        finally
        {
            if (pst != null)
            {
                // close Personal Storage instance
                pst.dispose();
            }
        }
    }

    /**
     * Restore folder(s) from local backup to the root of Microsoft Exchange server.
     * @param pst The PersonalStorage instance, where backed up data is stored.
     * @param options The restoring options.
     */
    public final void restore(PersonalStorage pst, int options)
    {
        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // fetch root folder from personal storage
        FolderInfoCollection folders = pst.getRootFolder().getSubFolders();

        // process folders
        for (FolderInfo folder : folders)
        {
            // skip the excluded folder
            if (StringHelper.areEqual(folder.getDisplayName(),
                TextDecoder.decode(new byte[] {})
                , (short) 5))
            {
                continue;
            }

            // restore folder to the root folder
            this.restoreFolder(pst, folder, this.getMailboxInfo().getRootUri(), options);
        }
    }

    /**
     * Restore folders from local backup to Microsoft Exchange server.
     * @param fileName The filename to read pst, where folders from backup are stored.
     * @param folders The list of exchange folders to restore.
     * @param options The restore options.
     */
    public final void restore(String fileName, ExchangeFolderInfoCollection folders, int options)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);

        try
        {
            restore(pst, folders, options);
        }
        finally
        {
            if (pst != null)
            {
                // close Personal Storage instance
                pst.dispose();
            }
        }
    }

    /**
     * Restore folders from local backup to Microsoft Exchange server.
     * @param stream Input IO stream for reading.
     * @param folders The list of folders to restore.
     * @param options The restore options.
     */
    public final void restore(final InputStream stream, final ExchangeFolderInfoCollection folders, final int options)
    {
        restoreInternal(Stream.fromJava(stream), folders, options);
    }

    public void restoreInternal(Stream stream, ExchangeFolderInfoCollection folders, int options)
    {
        if (stream == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (stream.canRead() == false)
        {
            throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
        }

        PersonalStorage pst = PersonalStorage.openStream(stream, false);

        try
        {
            restore(pst, folders, options);
        }
        finally
        {
            if (pst != null)
            {
                // close Personal Storage instance
                pst.dispose();
            }
        }
    }

    /**
     * Restore folders from local backup to Microsoft Exchange server.
     * @param pst The PersonalStorage instance, where backed up data is stored.
     * @param folders The list of folders to restore.
     * @param options The restore options.
     */
    public final void restore(PersonalStorage pst, ExchangeFolderInfoCollection folders, int options)
    {
        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (folders == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (folders.size() == 0)
        {
            return;
        }

        // restore document to Exchange server
        for (ExchangeFolderInfo folder : folders)
        {
            // restore folder tree
            this.restoreFolderTree(pst, folder, options);
        }
    }

    static String decodeUrl(String url)
    {
        if (url == null)
        {
            return null;
        }

        boolean requiresDecoding = false;

        TextBuilder resultStream = new TextBuilder();

        int segmentLength = url.length();
        int readPosition = 0;
        while (readPosition < segmentLength)
        {
            char current = url.charAt(readPosition);
            if (current != '%')
            {
                if (current != '+')
                {
                    // add character to stream
                    resultStream.append(current);
                    readPosition++;
                    continue;
                }

                resultStream.append(' ');
                readPosition++;
                requiresDecoding = true;
                continue;
            }

            // create buffer
            byte[] buffer = new byte[(segmentLength - readPosition) / 3];
            int buffPos = 0;

            // process encoded characters
            while (readPosition + 2 < segmentLength && current == '%')
            {
                // convert encoded HEX value into byte and put into buffer
                buffer[buffPos++] = (byte) BinaryEncoder.toInt(StringHelper.substring(url, readPosition + 1, 2), 16);

                readPosition += 3;
                if (readPosition < segmentLength)
                {
                    current = url.charAt(readPosition);
                }
            }

            // add to stream
            resultStream.append(TextEncoding.getUtf8().getString(buffer, 0, buffPos));
            requiresDecoding = true;
        }

        if (requiresDecoding == false)
        {
            return url;
        }

        // return resulting URL
        return resultStream.toString();
    }

    final long computeMailboxSize(Stream responseStream)
    {
        long mailboxSize = 0;

        XmlParser parser = null;

        try
        {
            // setup parser
            parser = new XmlParser(responseStream);

            parser.setReadMode(2);

            // process property data
            while (parser.read())
            {
                if (parser.isElement(TextDecoder.decode(new byte[] {})
                    , TextDecoder.decode(new byte[] {})) && parser.getDepth() == 4)
                {
                    // add size
                    mailboxSize += Base642.parse(parser.readString());
                }
            }
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        finally
        {
            if (responseStream != null)
            {
                // close stream.
                responseStream.close();
            }

            if (parser != null)
            {
                parser.close();
            }
        }

        return mailboxSize;
    }

    // build search query
    final String buildSearchXml(MailQuery query)
    {
        String template = StringHelper.format(TextDecoder.decode(new byte[] {})
            , new Object[] {TextConstants.rootElement, TextConstants.queryPath});
        com.aspose.email.internal.ai.XmlDom xmlBuf = new com.aspose.email.internal.ai.XmlDom();

        MemoryStream ms = new MemoryStream();
        try
        {
            com.aspose.email.internal.ai.XmlStreamWriter xtw = com.aspose.email.internal.ai.XmlStreamWriter.create(ms);
            xtw.writeStartElement(TextConstants.rootElement);

            // fill Mail Query
            query.writeXml(xtw);
            xtw.writeEndDocument();
            xtw.flush();

            ms.seek(0L, 0);

            // Load the data back to xml document
            xmlBuf.load(ms);

            // close writer
            xtw.close();
        }
        finally
        {
            if (ms != null)
            {
                ms.dispose();
            }
        }

        // return search restriction
        return StringHelper.trim(buildRestriction(xmlBuf.selectSingleNode(template)));
    }

    // fetches the named properties of the message
    final TransferEncodingInfo[] fetchNamedProperties(String messageUri)
    {
        if (messageUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        if (messageUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        // create request to retrieve the additional properties of the
        // message
        this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), messageUri);

        String requestTemplate = StringHelper.concat(new String[] {});

        // prepare request data
        this.currentRequest.addHeader(TextDecoder.decode(new byte[] {}));

        this.currentRequest.getHeaders().put(TextDecoder.decode(new byte[] {}), "0");

        this.currentRequest.setContentLength(this.encodingState.getByteCount(requestTemplate));

        StreamWriter writer = new StreamWriter(this.currentRequest.getOutputStream());

        try
        {
            writer.write(requestTemplate);
        }
        finally
        {
            if (writer != null)
            {
                writer.dispose();
            }
        }

        // the web request is now prepared, get response
        HttpResponse2 response = this.currentRequest.getResponse();
        try
        {
            // read additional properties
            return parseNamedProperties(response.getResponseStream());
        }
        finally
        {
            if (response != null)
            {
                response.dispose();
            }
        }
    }

    // fetches properties of a folder
    final FolderEntry2[] fetchFolderProperties(String folderUri, StringPair[] requiredProperties)
    {
        HttpResponse2 response = null;

        try
        {
            // create request
            this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), folderUri);

            // build request starting with the list of requested properties
            String data = buildPropFindXml(requiredProperties);

            // make additional preparations to come finally up with the
            // request
            this.currentRequest.addHeader(TextDecoder.decode(new byte[] {}));
            this.currentRequest.getHeaders().put(TextDecoder.decode(new byte[] {}), "0");
            this.currentRequest.setContentLength(this.encodingState.getByteCount(data));

            // submit request data
            StreamWriter writer = new StreamWriter(this.currentRequest.getOutputStream());
            writer.write(data);
            writer.close();

            // the web request is now prepared; let's get response
            response = this.currentRequest.getResponse();

            // extract and return property values
            return parsePropertyValues(response.getResponseStream());
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        finally
        {
            if (response != null)
            {
                // close server response stream
                response.disconnect();
            }
        }
    }

    // downloads a message by its URI
    final MailMessage downloadMessage(String messageUri)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            // download the message
            saveMessageInternal(messageUri, stream);
            stream.setPosition(0);
            return MailMessage.loadFromStream(stream);
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    // parses out named properties from response stream
    private static TransferEncodingInfo[] parseNamedProperties(Stream responseStream)
    {
        // setup xml parser
        XmlParser parser = new XmlParser(responseStream);

        try
        {
            // initialize list of additional properties
            List<TransferEncodingInfo> properties = new List<TransferEncodingInfo>();

            parser.setReadMode(2);

            // process property data
            while (parser.read())
            {
                // check whether it was the properties tag
                if (TextDecoder.decode(new byte[] {})
                    .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                    .equals(parser.getNamespaceUri()))
                {
                    // get the level of the properties
                    int requiredLevel = parser.getDepth() + 1;

                    if (parser.read())
                    {
                        while (parser.getDepth() == requiredLevel)
                        {
                            String namespaceUri = parser.getNamespaceUri();
                            // initialize new property object
                            TransferEncodingInfo namedProperty = new TransferEncodingInfo();
                            namedProperty.setName(decodePropertyName(parser.getLocalName()));
                            String propertyType = parser.getAttribute("",
                                TextDecoder.decode(new byte[] {}));
                            if (propertyType == null)
                            {
                                propertyType = StringHelper.EMPTY;
                            }
                            namedProperty.setType(propertyType);
                            namedProperty.setValue(parser.readInnerXml());

                            if (TextDecoder.decode(new byte[] {})
                                .equals(namedProperty.getName()) || StringHelper.isNullOrEmpty(namespaceUri))
                            {
                                // add collected property information
                                properties.addItem(namedProperty);
                            }
                        }
                        break;
                    }
                }
            }
            return (TransferEncodingInfo[]) properties.toArray(new TransferEncodingInfo[0]);
        }
        finally
        {
            if (parser != null)
            {
                parser.dispose();
            }

        }
    }

    // decodes property name to human readable format
    private static String decodePropertyName(String propName)
    {
        String[] fnArray = Base64Encoder.split(propName
            , TextDecoder.decode(new byte[] {}));

        TextBuilder decodedName = new TextBuilder();
        // Go through the name parts
        for (String namePart : fnArray)
        {
            if (StringHelper.isNullOrEmpty(namePart) == false)
            {
                if (namePart.charAt(0) == '_')
                {
                    // the part is an encoded character, so decode it and append it to the string
                    int category = UnsignedShortHelper.parse(StringHelper.substring(namePart,
                        2,
                        namePart.length() - 3)
                        , 0x203);

                    // decode encoded data
                    decodedName.append(TextEncoding.getUnicode().getString(BitConverter.getBytesUInt16(category)));
                }
                else
                {
                    // the part is plain, append it directly.
                    decodedName.append(namePart);
                }
            }
        }
        return decodedName.toString();
    }

    // builds property find request to send
    private static String buildPropFindXml(StringPair[] requiredProperties)
    {
        boolean requiresEncoding = false;

        // create table for storing namespace prefixes
        Dictionary<String, String> propertyTable = new Dictionary<String, String>();

        propertyTable.addItem(TextDecoder.decode(new byte[] {}), "");

        // setup xml writer
        Stream responseStream = new MemoryStream();
        com.aspose.email.internal.ai.XmlDocumentWriter writer =
            new com.aspose.email.internal.ai.XmlDocumentWriter(responseStream, TextEncoding.getUtf8());

        // create request
        writer.writeStartDocument();

        writer.writeStartElementWithPrefix("", TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));
        int prefixIndex = 0;
        for (int propertyIndex = 0; propertyIndex < requiredProperties.length; propertyIndex++)
        {
            String nsx = requiredProperties[propertyIndex].getSecond();
            if (propertyTable.containsKey(nsx) == false)
            {
                propertyTable.addItem(nsx, StringHelper.concat(new String[] {"", IntFormatter.toString(prefixIndex)}));

                writer.writeAttribute(StringHelper.concat(new String[] {TextDecoder.decode(new byte[] {}),
                    IntFormatter.toString(prefixIndex)}), nsx);
                prefixIndex++;
            }
        }

        writer.writeStartElementWithPrefix("", TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));

        // set properties
        for (int propertyIndex = 0; propertyIndex < requiredProperties.length; propertyIndex++)
        {
            String shortName = requiredProperties[propertyIndex].getFirst();
            String nsValue = requiredProperties[propertyIndex].getSecond();

            // check whether short name requires additional encoding
            if (StringHelper.startsWith(shortName, ""))
            {
                shortName = StringHelper.replace(shortName,
                    "",
                    TextDecoder.decode(new byte[] {}));
                requiresEncoding = true;
            }

            // set property
            writer.writeStartElement(StringHelper.concat(new String[] {(String) propertyTable.get_Item(nsValue), ":", shortName}));
            writer.writeEndElement();
        }

        writer.writeEndElement();
        writer.writeEndDocument();
        writer.flush();

        // reset response stream position and read all content
        responseStream.seek(0L, 0);
        StreamReader reader = new StreamReader(responseStream, TextEncoding.getUtf8());
        String result = reader.readToEnd();
        writer.close();
        reader.close();

        // processing additional encoding
        if (requiresEncoding)
        {
            result = StringHelper.replace(result, TextDecoder.decode(new byte[] {})
                , "");
        }

        return result;
    }

    // builds request to send
    private static String buildPropPatchXml(String propertyName, String action, String[] propertyValues)
    {
        // setup xml writer
        Stream responseStream = new MemoryStream();
        com.aspose.email.internal.ai.XmlDocumentWriter writer =
            new com.aspose.email.internal.ai.XmlDocumentWriter(responseStream, TextEncoding.getUtf8());

        // write required header
        writer.writeStartDocument();
        writer.writeStartElementWithPrefix("", TextDecoder.decode(new byte[] {})
            , TextDecoder.decode(new byte[] {}));

        // check if there's a value or additional action
        if (action != null)
        {
            writer.writeAttribute(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));

            writer.writeStartElementNs(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));
            writer.writeStartElementNs(TextDecoder.decode(new byte[] {})
                , TextDecoder.decode(new byte[] {}));

            if (action.length() > 0)
            {
                // set action
                writer.writeString(action);
            }

            writer.writeEndElement();

            if (propertyValues != null)
            {
                // set values
                writer.writeStartElementNs(TextDecoder.decode(new byte[] {})
                    , TextDecoder.decode(new byte[] {}));
                for (int i = 0; i < propertyValues.length; i++)
                {
                    writer.writeStartElementNs(TextDecoder.decode(new byte[] {})
                        , TextDecoder.decode(new byte[] {}));
                    writer.writeString(propertyValues[i]);
                    writer.writeEndElement();
                }
                writer.writeEndElement();
            }

            writer.writeEndElement();
        }

        writer.writeStartElementNs(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));

        writer.writeString(propertyName);
        writer.writeEndElement();

        writer.writeEndDocument();
        writer.flush();

        // reset response stream position and read all content
        responseStream.seek(0L, 0);
        StreamReader reader = new StreamReader(responseStream, TextEncoding.getUtf8());
        String result = reader.readToEnd();
        writer.close();
        reader.close();

        return result;
    }

    private String buildRestriction(XmlNodeInfo nodeInfo)
    {
        if (nodeInfo == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        String restrictionQuery = StringHelper.EMPTY;
        if (nodeInfo.getAttributes() != null)
        {
            if (nodeInfo.getAttributes().getNamedItem(TextConstants.operationAttribute) != null)
            {
                // get operation
                String operation = nodeInfo.getAttributes().getNamedItem(TextConstants.operationAttribute).getValue();

                // build restriction query
                TextBuilder additionalQuery = new TextBuilder("(");
                if (TextConstants.defaultOperation.equals(operation) ||
                    "".equals(operation))
                {
                    // build restriction for child elements
                    for (XmlNodeInfo element : (Iterable<XmlNodeInfo>) nodeInfo.getChildNodes())
                    {
                        // add operation
                        additionalQuery.append(("(".equals(additionalQuery.toString()))
                                        ? buildRestriction(element) :
                                        StringHelper.format(TextDecoder.decode(new byte[] {})
                                            , new Object[] {StringHelper.toUpper(operation),
                                            buildRestriction(element)}));
                    }
                }
                restrictionQuery = StringHelper.format(TextDecoder.decode(new byte[] {})
                    , new Object[] {StringHelper.trim(additionalQuery.toString())});
            }
            else if (nodeInfo.getAttributes().getNamedItem(TextConstants.propertyAttribute) != null)
            {
                // initiate restriction query
                String propQuery = buildPropertyRestriction(nodeInfo);
                if (StringHelper.isNullOrEmpty(propQuery))
                {
                    throw new InvalidOperationException(TextDecoder.decode(new byte[] {}));
                }

                // append final query
                restrictionQuery = StringHelper.concat(restrictionQuery,
                    StringHelper.format(TextDecoder.decode(new byte[] {})
                        , new Object[] {propQuery}));
            }
        }
        return restrictionQuery;
    }

    private String buildPropertyRestriction(XmlNodeInfo propertyRestriction)
    {
        // check restriction is correct
        if (propertyRestriction == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // check property list is available
        if (propertyRestriction.getAttributes() == null)
        {
            return StringHelper.EMPTY;
        }

        // initialize variables
        String propertyName = StringHelper.EMPTY;
        String operator = StringHelper.EMPTY;
        String propertyValue = StringHelper.EMPTY;

        // extract required information from restriction XML
        if (propertyRestriction.getAttributes().getNamedItem(TextConstants.propertyAttribute) != null)
        {
            propertyName = propertyRestriction.getAttributes().getNamedItem(TextConstants.propertyAttribute).getValue();
        }
        if (propertyRestriction.getAttributes().getNamedItem(TextConstants.operatorAttribute) != null)
        {
            operator = propertyRestriction.getAttributes().getNamedItem(TextConstants.operatorAttribute).getValue();
        }
        if (propertyRestriction.getAttributes().getNamedItem(TextConstants.valueAttribute) != null)
        {
            propertyValue = propertyRestriction.getAttributes().getNamedItem(TextConstants.valueAttribute).getValue();
        }

        // check property name and operator are available
        if (!StringHelper.isNullOrEmpty(propertyName) && !StringHelper.isNullOrEmpty(operator))
        {
            // fetch restriction by property name
            switch (restrictionOperators.indexOf(propertyName))
            {
                // string compare
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    switch (restrictionOperators.indexOf(operator))
                    {
                        case 20:
                            return (StringHelper.isNullOrEmpty(propertyValue) == false) ?
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.valueOperator),
                                        propertyValue}) :
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.emptyValueOperator)});

                        case 21:
                            return (StringHelper.isNullOrEmpty(propertyValue) == false) ?
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.valueOperator),
                                        propertyValue,
                                        PropertyNameMap.mapOperator(StringConstants.trailingOperator)}) :
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.emptyValueOperator),
                                        PropertyNameMap.mapOperator(StringConstants.trailingOperator)});

                        case 22:
                            return StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                PropertyNameMap.mapOperator(StringConstants.emptyValueOperator)});

                        case 23:
                            // build equal restriction
                            return (StringHelper.isNullOrEmpty(propertyValue) == false) ?
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator("="),
                                        propertyValue}) :
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.emptyValueOperator)});

                        case 24:
                            return StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                PropertyNameMap.mapOperator(StringConstants.emptyValueOperator),
                                PropertyNameMap.mapOperator(StringConstants.trailingOperator)});

                        case 25:
                            // build not equal restriction
                            return (StringHelper.isNullOrEmpty(propertyValue) == false) ?
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator("!="),
                                        propertyValue}) :
                                    StringHelper.format(TextDecoder.decode(new byte[] {}),
                                        new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                        PropertyNameMap.mapOperator(StringConstants.emptyValueOperator),
                                        PropertyNameMap.mapOperator(StringConstants.trailingOperator)});

                        default:
                            throw new NotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {})
                                , new Object[] {operator}));
                    }

                // date compare
                case 15:
                case 16:
                {
                    // fetch date
                    DateTime tmpLocalValue = DateTime.parse(propertyValue
                        , CultureSettings.getInvariant()).Clone();
                    String tmStrLocale = StringHelper.format(TextDecoder.decode(new byte[] {})
                        , new Object[] {tmpLocalValue.Clone()});

                    switch (restrictionOperators.indexOf(operator))
                    {
                        // build bounded search query
                        case 23:
                        {
                            String greqRq = StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                PropertyNameMap.mapOperator(">="),
                                tmStrLocale});

                            DateTime nextDay = tmpLocalValue.addDays(1.0).Clone();
                            String nextDayRq =
                                StringHelper.format(TextDecoder.decode(new byte[] {})
                                    , new Object[] {nextDay.Clone()});

                            String lltRq = StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                PropertyNameMap.mapOperator("<"),
                                nextDayRq});

                            return StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {greqRq,
                                PropertyNameMap.mapOperator("&"),
                                lltRq});
                        }

                        // simple date comparing queries based on the operator
                        case 25:
                        case 26:
                        case 27:
                            return StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                                PropertyNameMap.mapOperator(operator),
                                tmStrLocale});

                        default:
                            throw new NotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {})
                                , new Object[] {operator}));
                    }
                }

                // integer compare
                case 17:
                case 18:
                case 19:
                    if ("=".equals(operator))
                    {
                        return StringHelper.format(TextDecoder.decode(new byte[] {}),
                            new Object[] {PropertyNameMap.mapPropertyName(propertyName),
                            propertyValue});
                    }
                    // unsupported operator used
                    throw new NotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {})
                        , new Object[] {operator}));

                // property is not supported for restriction
                default:
                    throw new NotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {})
                        , new Object[] {propertyName}));
            }
        }

        return StringHelper.EMPTY;
    }

    private FolderEntry2[] parsePropertyValues(Stream responseStream)
    {
        // initialize entry collection
        List<FolderEntry2> entries = new List<FolderEntry2>();

        // setup parser
        XmlParser parser = new XmlParser(responseStream);

        parser.setReadMode(2);

        // process folder entries
        while (parser.read())
        {
            // check whether it was the properties tag
            if (TextDecoder
                .decode(new byte[] {})
                .equals(parser.getLocalName()) && TextDecoder
                .decode(new byte[] {})
                .equals(parser.getNamespaceUri()))
            {
                // get the level of the properties
                int requiredLevel = parser.getDepth() + 1;

                if (parser.read())
                {
                    while (parser.getDepth() == requiredLevel)
                    {
                        FolderEntry2 namedProperty = new FolderEntry2();

                        namedProperty.setName(parser.getLocalName());
                        namedProperty.setAlias(parser.getNamespaceUri());

                        // get property value
                        namedProperty.setLocation(parser.readInnerXml());

                        if (MeteredState.isEnabled())
                        {
                            Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(namedProperty.toString()));
                        }

                        entries.addItem(namedProperty);
                    }
                    break;
                }
            }
        }

        // return parsed entries
        return (FolderEntry2[]) entries.toArray(new FolderEntry2[0]);
    }

    // sends request to an exchange store and fetches items matching specified query
    private ParsedMessage[] searchFolders(String folderUri, String query, int batchSize)
    {
        // initialize variables
        XmlParser parser = null;
        HttpResponse2 response = null;

        try
        {
            this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), folderUri);

            // prepare web request
            String data = buildPropPatchXml(query, null, null);
            this.currentRequest.addHeader(TextDecoder.decode(new byte[] {}));

            // send exact count of bytes if required
            if (this.sendContentLength)
            {
                this.currentRequest.setContentLength(this.encodingState.getByteCount(data));
            }

            // submit request data
            StreamWriter writer = new StreamWriter(this.currentRequest.getOutputStream());
            writer.write(data);
            writer.close();

            // get response
            response = this.currentRequest.getResponse();

            // setup parser
            parser = new XmlParser(response.getResponseStream());

            // skip first item
            parser.read();

            return parseMultiStatus(parser).getItems();
        }
        finally
        {
            if (response != null)
            {
                response.disconnect();
            }

            if (parser != null)
            {
                parser.close();
            }
        }
    }

    private PartInfo parseMultiStatus(XmlParser parser)
    {
        // create list of items
        List<ParsedMessage> items = new List<ParsedMessage>();

        PartInfo multiStatus = new PartInfo();

        parser.setReadMode(2);

        try
        {
            // process received response
            while (parser.read())
            {
                if (TextDecoder.decode(new byte[] {})
                    .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                    .equals(parser.getNamespaceUri())
                    && parser.isStartElement()
                    && parser.read()
                    && TextDecoder.decode(new byte[] {})
                    .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                    .equals(parser.getNamespaceUri()))
                {
                    multiStatus.setFileName(parser.readString());

                    // skip tag
                    parser.skip();
                }

                if (TextDecoder.decode(new byte[] {})
                    .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                    .equals(parser.getNamespaceUri()) && parser.isStartElement())
                {
                    // get the level of the next responses
                    int responseLevel = parser.getDepth() + 1;

                    // initialize new item entry
                    ParsedMessage folderEntry = new ParsedMessage();

                    List<PropertyStatus> properties = new List<PropertyStatus>();

                    // process nodes
                    if (parser.read())
                    {
                        while (parser.getDepth() == responseLevel)
                        {
                            if (TextDecoder.decode(new byte[] {})
                                .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                    .equals(parser.getNamespaceUri()) && parser.isStartElement())
                            {
                                PropertyStatus propertyInfo = new PropertyStatus();

                                int level = parser.getDepth() + 1;

                                if ((parser.read() == false))
                                {
                                    continue;
                                }

                                // process property information
                                while (parser.getDepth() == level)
                                {
                                    if (TextDecoder.decode(new byte[] {})
                                        .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                            .equals(parser.getNamespaceUri()) && parser.isStartElement())
                                    {
                                        // initialize new property data
                                        PropertyGroup propData = new PropertyGroup();

                                        // initialize property list
                                        List<FolderEntry2> props =
                                            new List<FolderEntry2>();

                                        int entriesLevel = parser.getDepth() + 1;

                                        if (parser.read())
                                        {
                                            // process entries
                                            while (parser.getDepth() == entriesLevel)
                                            {
                                                FolderEntry2 propEntry = new FolderEntry2();

                                                propEntry.setName(parser.getLocalName());
                                                propEntry.setAlias(parser.getNamespaceUri());
                                                propEntry.setLocation(parser.readInnerXml());

                                                props.addItem(propEntry);
                                            }
                                        }
                                        // fill in the property data with collected entries
                                        FolderEntry2[] collectedEntries = new FolderEntry2[props.size()];
                                        for (int i = 0; i < props.size(); i++)
                                        {
                                            collectedEntries[i] = props.get_Item(i);
                                        }
                                        propData.setEntries(collectedEntries);

                                        propertyInfo.setPropertyGroup(propData);
                                    }
                                    else if (TextDecoder.decode(new byte[] {})
                                        .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                            .equals(parser.getNamespaceUri()))
                                    {
                                        propertyInfo.setStatus(parser.readString());
                                        parser.skip();
                                    }
                                    else if (TextDecoder.decode(new byte[] {})
                                        .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                            .equals(parser.getNamespaceUri()))
                                    {
                                        propertyInfo.setDescription(parser.readString());
                                        parser.skip();
                                    }
                                    else
                                    {
                                        parser.skip();
                                    }
                                }

                                properties.addItem(propertyInfo);
                            }
                            else if (TextDecoder.decode(new byte[] {})
                                .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                    .equals(parser.getNamespaceUri()))
                            {
                                folderEntry.setBody(parser.readString());
                                parser.skip();
                            }
                            else if (TextDecoder.decode(new byte[] {})
                                .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                    .equals(parser.getNamespaceUri()))
                            {
                                folderEntry.setSubject(parser.readString());
                                parser.skip();
                            }
                            else if (TextDecoder.decode(new byte[] {})
                                .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                    .equals(parser.getNamespaceUri()))
                            {
                                folderEntry.setMessageId(parser.readString());
                                parser.skip();
                            }
                            else if (TextDecoder.decode(new byte[] {})
                                .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                                    .equals(parser.getNamespaceUri()))
                            {
                                parser.skip();
                            }
                            else
                            {
                                parser.skip();
                            }
                        }

                        // finalize the property groups of the entry
                        PropertyStatus[] propertyList = new PropertyStatus[properties.size()];
                        for (int i = 0; i < properties.size(); i++)
                        {
                            propertyList[i] = properties.get_Item(i);
                        }
                        folderEntry.setParts(propertyList);
                    }

                    // add item information
                    items.addItem(folderEntry);
                    continue;
                }

                if (TextDecoder.decode(new byte[] {})
                    .equals(parser.getLocalName()) && TextDecoder.decode(new byte[] {})
                    .equals(parser.getNamespaceUri()))
                {
                    multiStatus.setDisplayName(parser.readString());
                }
            }
            // perform conversion
            ParsedMessage[] arrItems = new ParsedMessage[items.size()];
            for (int i = 0; i < items.size(); i++)
            {
                arrItems[i] = items.get_Item(i);
            }
            multiStatus.setItems(arrItems);
            return multiStatus;
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
    }

    // creates new WebDav web request
    private HttpRequest2 newWebDavRequest(String uri)
    {
        try
        {
            HttpRequest2 request =
                new HttpRequest2(uri, getLogger());

            request.setCaching(this.sendChunked);

            request.setRedirects(this.followRedirects);
            request.setCompression(this.preAuthenticate);
            request.setAcceptEncoding(this.keepAlive);
            request.setTimeout(getTimeout());

            if (getCredentials() != null)
            {
                request.setCredentials(getCredentials());
            }
            request.setHeaderValue(TextDecoder.decode(new byte[] {}));
            return request;
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
    }

    // creates new web request
    private HttpRequest2 createRequest(String method, String uri)
    {
        // create request
        HttpRequest2 request = this.newWebDavRequest(uri);

        // set method
        request.setMethod(method);

        return request;
    }

    // resolve folder URI
    private String resolveFolderUri(String folder)
    {
        if (StringHelper.isNullOrEmpty(folder))
        {
            return this.getMailboxUri();
        }

        // get mailbox root
        ContentDisposition cd = new ContentDisposition(this.getMailboxUri());
        TextBuilder query = new TextBuilder();
        query.appendFormat(TextDecoder.decode(new byte[] {})
            , new Object[] {cd.getScheme(), cd.getHost()});
        if ((cd.isDefaultPort() == false))
        {
            query.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {Integer.valueOf(cd.getPort())});
        }
        query.appendFormat(TextDecoder.decode(new byte[] {})
            , new Object[] {folder});
        return query.toString();
    }

    private HttpResponse2 sendFolderRequest(String folderUri)
    {
        // create request
        this.currentRequest = this.createRequest(TextDecoder.decode(new byte[] {}), folderUri);

        String requestTemplate = StringHelper.concat(new String[] {});

        // prepare web request
        this.currentRequest.addHeader(TextDecoder.decode(new byte[] {}));
        this.currentRequest.getHeaders().put(TextDecoder.decode(new byte[] {}), StringConstants4.fallbackText);
        this.currentRequest.setContentLength(this.encodingState.getByteCount(requestTemplate));

        StreamWriter writer = new StreamWriter(this.currentRequest.getOutputStream());
        try
        {
            writer.write(requestTemplate);
        }
        finally
        {
            if (writer != null)
            {
                writer.dispose();
            }
        }

        // return response
        return this.currentRequest.getResponse();
    }

    private ExchangeFolderInfoCollection listFolders(String parentFolderUri, String displayName)
    {
        if (StringHelper.isNullOrEmpty(parentFolderUri))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        String mailboxTemplate = StringHelper.concat(new String[] {});

        String folderTemplate = StringHelper.concat(new String[] {});

        String folderHref = HttpUtility.htmlEncode(parentFolderUri);

        // search folders
        ParsedMessage[] items = searchFolders(folderHref, StringHelper.isNullOrEmpty(displayName)
            ? StringHelper.format(mailboxTemplate, new Object[] {folderHref})
            : StringHelper.format(folderTemplate, new Object[] {folderHref, displayName}), -1);

        // process search result
        ExchangeFolderInfoCollection folderList = new ExchangeFolderInfoCollection();
        if (items != null && items.length > 0)
        {
            for (ParsedMessage message : items)
            {
                // check for item information
                if (message != null &&
                    message.getParts() != null &&
                    message.getParts().length > 0)
                {
                    // create new folder entry
                    ExchangeFolderInfo folder = new ExchangeFolderInfo();

                    // process property groups
                    applyFolderPropertyGroups(folder, message.getParts());

                    // add folder entry
                    folderList.addItem(folder);
                }
            }
        }

        // return list of folders
        return folderList;
    }

    private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage pst, int options)
    {
        if (folders == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (folders.size() == 0)
        {
            return;
        }

        // backup folder
        for (ExchangeFolderInfo folder : folders)
        {
            // backup folder content
            this.backupFolder(folder, pst, null, options);
        }
    }

    private void backupFolder(ExchangeFolderInfo folder, PersonalStorage pst, FolderInfo destinationFolder, int options)
    {
        if (folder == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        StringCollection parents = new StringCollection();
        FolderInfo currentRoot;

        if (destinationFolder == null)
        {
            parents.addItem(folder.getDisplayName());

            ExchangeFolderInfo info = folder;

            while (!StringHelper.isNullOrEmpty(info.getParentUri()))
            {
                info = getFolderInfo(info.getParentUri());

                if (!StringHelper.isNullOrEmpty(info.getParentUri()))
                {
                    parents.addItem(info.getDisplayName());
                }
            }

            currentRoot = pst.getRootFolder();

            for (int i = parents.size() - 1; i >= 0; i--)
            {
                FolderInfo subFolder = currentRoot.getSubFolder(parents.get_Item(i));

                if (subFolder == null)
                {
                    subFolder = currentRoot.addSubFolder(parents.get_Item(i));
                }

                currentRoot = subFolder;
            }
        }
        else
        {
            FolderInfo subFolder = destinationFolder.getSubFolder(folder.getDisplayName());

            if (subFolder == null)
            {
                subFolder = destinationFolder.addSubFolder(folder.getDisplayName());
            }

            currentRoot = subFolder;
        }

        ExchangeMessageInfoCollection messages = listMessages(folder.getUri());

        for (ExchangeMessageInfo message : messages)
        {
            MailMessage mailMessage = this.fetchMessage(message.getUniqueUri());
            MapiMessage mapiMessage = MapiMessage.fromMailMessage(mailMessage, MapiConversionOptions.getUnicodeFormat());
            currentRoot.addMessage(mapiMessage);
        }

        // include subfolders
        if ((options & 1) == 1)
        {
            ExchangeFolderInfoCollection subFolders = listSubFolders(folder.getUri());

            for (ExchangeFolderInfo subFolder : subFolders)
            {
                backupFolder(subFolder, pst, currentRoot, options);
            }
        }
    }

    private void restoreFolder(PersonalStorage pst, FolderInfo folder, String destinationFolderUri, int options)
    {
        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (folder == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        ExchangeFolderInfo[] destinationFolder3 = {null};
        boolean notExist = !this.folderExists(destinationFolderUri, folder.getDisplayName(), destinationFolder3);
        ExchangeFolderInfo destinationFolder = destinationFolder3[0];
        if (notExist)
        {
            // the folder to restore doesn't exist, so create it and look it up again
            this.createFolder(destinationFolderUri, folder.getDisplayName());

            destinationFolder3[0] = destinationFolder;
            this.folderExists(destinationFolderUri, folder.getDisplayName(), destinationFolder3);
            destinationFolder = destinationFolder3[0];
        }

        // restore folder content
        this.restoreFolderContents(pst, folder, destinationFolder, options, true);
    }

    private void restoreFolderContents(PersonalStorage pst, FolderInfo folder, ExchangeFolderInfo destinationFolder, int options, boolean processFolders)
    {
        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (folder == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        FolderInfoCollection subFolders = folder.getSubFolders();

        if ((options & 2) == 2)
        {
            deleteMissingFolders(subFolders, listSubFolders(destinationFolder.getUri()));
        }

        if (processFolders || ((options & 1) == 1))
        {
            // restore subfolders
            for (FolderInfo subFolder : subFolders)
            {
                restoreFolder(pst, subFolder, destinationFolder.getUri(), options);
            }
        }

        // restore content
        Iterable messages = folder.getContents();
        Iterable serverMessages = listMessages(destinationFolder.getUri());

        for (MessageInfo messageInfo : (Iterable<MessageInfo>) messages)
        {
            boolean messageExists = false;
            MapiMessage message = pst.extractMessage(messageInfo);

            for (ExchangeMessageInfo serverMessage : (Iterable<ExchangeMessageInfo>) serverMessages)
            {
                if (((serverMessage.getSubject() == null && message.getSubject() == null) ||
                    (serverMessage.getSubject() != null && StringHelper.areEqual(serverMessage.getSubject(),
                        message.getSubject()))) &&
                    (DateTime.op_Equality(serverMessage.getDate().toUniversalTime(),
                        message.getMessageDate().toUniversalTime()) ||
                        DateTime.op_Equality(serverMessage.getDate(), DateTime.MinValue)))
                {
                    messageExists = true;
                    break;
                }
            }

            if (messageExists == false)
            {
                this.appendMessage(destinationFolder.getUri(), MessageConverterRegistry.getInstance().getConverter(message.getMessageClass()).toMailMessage(message));
            }
        }

        if ((options & 4) == 4)
        {
            for (ExchangeMessageInfo serverMessage : (Iterable<ExchangeMessageInfo>) serverMessages)
            {
                boolean messageExists = false;

                for (MessageInfo messageInfo : (Iterable<MessageInfo>) messages)
                {
                    MapiMessage message = pst.extractMessage(messageInfo);

                    if (((serverMessage.getSubject() == null && message.getSubject() == null) ||
                        (serverMessage.getSubject() != null && StringHelper.areEqual(serverMessage.getSubject(),
                            message.getSubject()))) &&
                        (DateTime.op_Equality(serverMessage.getDate().toUniversalTime(),
                            message.getMessageDate().toUniversalTime()) ||
                            DateTime.op_Equality(serverMessage.getDate(), DateTime.MinValue)))
                    {
                        messageExists = true;
                        break;
                    }
                }

                if (messageExists == false)
                {
                    this.deleteMessage(serverMessage.getUniqueUri());
                }
            }
        }
    }

    private void restoreFolderTree(PersonalStorage pst, ExchangeFolderInfo folder, int options)
    {
        if (pst == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        StringCollection parents = new StringCollection();
        parents.addItem(folder.getDisplayName());
        ExchangeFolderInfo info = folder;

        while (!StringHelper.isNullOrEmpty(info.getParentUri()))
        {
            info = getFolderInfo(info.getParentUri());

            if (!StringHelper.isNullOrEmpty(info.getParentUri()))
            {
                parents.addItem(info.getDisplayName());
            }
        }

        FolderInfo currentRoot = pst.getRootFolder();

        for (int i = parents.size() - 1; i >= 0; i--)
        {
            currentRoot = currentRoot.getSubFolder(parents.get_Item(i));

            if (currentRoot == null)
            {
                return;
            }
        }

        this.restoreFolderContents(pst, currentRoot, folder, options, false);
    }

    private void deleteMissingFolders(FolderInfoCollection currentFolders, ExchangeFolderInfoCollection registeredFolders)
    {
        for (ExchangeFolderInfo registeredFolder : registeredFolders)
        {
            boolean folderExists = false;

            for (FolderInfo currentFolder : currentFolders)
            {
                if (StringHelper.areEqual(registeredFolder.getDisplayName(),
                    currentFolder.getDisplayName()))
                {
                    folderExists = true;
                    break;
                }
            }

            if (folderExists == false)
            {
                this.deleteFolder(registeredFolder.getUri());
            }
        }
    }

    /**
     * Creates the contact.
     * @param contact The contact.
     * @return The URI of the created contact.
     */
    public final String createContact(Contact contact)
    {
        if (contact == null)
        {
            throw new AsposeArgumentNullException(TextDecoder
                .decode(new byte[] {}));
        }
        try
        {
            contact.getId().setWebDavId(StringHelper.concat(new String[] {this.getMailboxInfo().getContactsUri(), "/", Guid2.newGuid().toString()}));

            // create request
            HttpRequest2 request = this.createRequest(TextDecoder.decode(new byte[] {}), contact.getId().getWebDavId());
            MemoryStream stream = new MemoryStream();
            contact.saveToStreamFormat(stream, 1);
            byte[] buffer = stream.toArray();
            request.getHeaders().put(TextDecoder.decode(new byte[] {}), "");
            request.addHeader(TextDecoder.decode(new byte[] {}));
            request.setContentLength(buffer.length);
            Stream stream2 = request.getOutputStream();
            try
            {
                stream2.write(buffer, 0, buffer.length);
            }
            finally
            {
                if (stream2 != null)
                {
                    stream2.dispose();
                }
            }

            // get response
            HttpResponse2 response = request.getResponse();
            try
            {
                if (response.getResponseCode() != 201 && response.getResponseCode() != 207)
                {
                    throw new ExchangeException(StringHelper.format(TextDecoder
                        .decode(new byte[] {}), new Object[] {response.getStatusMessage()}));
                }
            }
            finally
            {
                if (response != null)
                {
                    response.dispose();
                }
            }

            return contact.getId().getWebDavId();
        }
        catch (ExchangeException e)
        {
            throw e;
        }
        catch (RuntimeException ex)
        {
            throw new ExchangeException(TextDecoder
                .decode(new byte[] {}), ex);
        }
    }

    /**
     * Deletes the contact.
     * @param contact The contact.
     */
    public final void deleteContact(Contact contact)
    {
        if (contact.getId() != null && !StringHelper.isNullOrEmpty(contact.getId().getWebDavId()))
        {
            this.deleteContact(contact.getId().getWebDavId());
        }
        else
        {
            throw new ExchangeException(TextDecoder
                .decode(new byte[] {}));
        }
    }

    /**
     * Deletes the contact.
     * @param contact The MapiContact object.
     */
    public final void deleteContact(MapiContact contact)
    {
        if (StringHelper.isNullOrEmpty(contact.createNamedPropertyMappingStorage()))
        {
            throw new ExchangeException(TextDecoder
                .decode(new byte[] {}));
        }
        this.deleteContact(contact.createNamedPropertyMappingStorage());
    }

    /**
     * Deletes the contact.
     * @param id The contact object ID.
     */
    public final void deleteContact(String id)
    {
        // check id is available
        if (id == null)
        {
            throw new AsposeArgumentNullException("");
        }

        // check id is correct
        if (id.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder
                .decode(new byte[] {}));
        }

        HttpResponse2 response = null;

        // escape id
        String encodedId = HttpUtility.htmlEncode(id);

        try
        {
            // create request and get response
            response = this.createRequest(TextDecoder
                .decode(new byte[] {}), encodedId).getResponse();

            if (response.getResponseCode() != 204 &&
                response.getResponseCode() != 200 &&
                response.getResponseCode() != 202)
            {
                throw new ExchangeException(StringHelper.concat(new String[] {}));
            }
        }
        // Rethrow Exchange server specific exception
        catch (ExchangeException e)
        {
            throw e;
        }
        // Convert runtime exception to Exchange server specific exception
        catch (RuntimeException ex)
        {
            throw new ExchangeException(ex.getMessage(), ex);
        }
        finally
        {
            // close connection
            if (response != null)
            {
                response.disconnect();
            }
        }
    }

    /**
     * Get list of contacts from specified Exchange folder.
     * @param folderUri The folder URI.
     * @return Collection of contacts from the specified folder.
     */
    public final Contact[] getContacts(String folderUri)
    {
        if (folderUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder
                .decode(new byte[] {}));
        }
        if (folderUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder
                .decode(new byte[] {}));
        }
        HttpResponse2 response = sendFolderRequest(folderUri);
        try
        {
            // process response
            List entries = Contact.readVCardEntries(response.getResponseStream());
            List<Contact> results = new List<Contact>();
            for (Iterable entry : (List<Iterable>) entries)
            {
                try
                {
                    results.addItem((new MapiContactConverter(entry, 0)).toContact());
                }
                catch (InvalidOperationException ex)
                {
                    // skip entries that cannot be converted
                }
            }
            return (Contact[]) results.toArray(new Contact[0]);
        }
        finally
        {
            if (response != null)
            {
                response.dispose();
            }
        }
    }

    /**
     * Get list of contacts from specified Exchange folder.
     * @param folderUri The folder Uri.
     * @return Collection of contacts from the specified folder.
     */
    public final MapiContact[] listContacts(String folderUri)
    {
        if (folderUri == null)
        {
            throw new AsposeArgumentNullException(TextDecoder
                .decode(new byte[] {}));
        }
        if (folderUri.length() == 0)
        {
            throw new AsposeArgumentException(TextDecoder
                .decode(new byte[] {}));
        }
        HttpResponse2 response = sendFolderRequest(folderUri);
        try
        {
            // process response
            List entries = Contact.readVCardEntries(response.getResponseStream());
            List<MapiContact> results = new List<MapiContact>();
            for (Iterable entry : (List<Iterable>) entries)
            {
                try
                {
                    results.addItem((new MapiContactConverter(entry, 0)).toMapiContact());
                }
                catch (InvalidOperationException ex)
                {
                    // skip entries that cannot be converted
                }
            }
            return (MapiContact[]) results.toArray(new MapiContact[0]);
        }
        finally
        {
            if (response != null)
            {
                response.dispose();
            }
        }
    }

    /**
     * List of contacts from shared contact entry.
     * @param unresolvedEntry The entry to resolve.
     * @return Collection of contacts from shared contact entry.
     */
    public final Contact[] resolveContacts(String unresolvedEntry)
    {
        List<ContextBase> contentBaseList = new List<ContextBase>();
        this.collectContacts(unresolvedEntry, contentBaseList);
        List<Contact> result = new List<Contact>();
        for (ContextBase entry : contentBaseList)
        {
            result.addItem((new MapiContactConverter(entry)).toContact());
        }
        return (Contact[]) result.toArray(new Contact[0]);
    }

    // collects contact entries matching the unresolved entry
    private void collectContacts(String unresolvedEntry, List<ContextBase> entryData)
    {
        if (StringHelper.isNullOrEmpty(unresolvedEntry))
        {
            throw new AsposeArgumentException("Parameter '{0}' is not specified"
                , TextDecoder
                .decode(new byte[] {}));
        }

        if (entryData == null)
        {
            throw new AsposeArgumentNullException(TextDecoder
                .decode(new byte[] {}));
        }

        // build the lookup URI upon the server URI
        ContentDisposition cd = new ContentDisposition(this.getMailboxUri());
        TextBuilder requestTemplate = new TextBuilder();
        requestTemplate.appendFormat(TextDecoder
                .decode(new byte[] {})
            , new Object[] {cd.getScheme(), cd.getHost()});
        if (cd.isDefaultPort() == false)
        {
            requestTemplate.appendFormat(TextDecoder
                    .decode(new byte[] {})
                , new Object[] {ObjectConverter.box(cd.getPort())});
        }
        requestTemplate.appendFormat(TextDecoder.decode(new byte[] {}), new Object[0]);
        String userHierarchy = requestTemplate.toString();

        this.currentRequest = this.createRequest(TextDecoder
            .decode(new byte[] {}), StringHelper.format(TextDecoder.decode(new byte[] {})
            , new Object[] {userHierarchy, unresolvedEntry}));

        HttpResponse2 response = this.currentRequest.getResponse();
        try
        {
            XmlParser parser = new XmlParser(response.getResponseStream());
            try
            {
                while (parser.read())
                {
                    if (StringHelper.areEqual(parser.getLocalName(),
                        TextDecoder
                            .decode(new byte[] {})
                        , (short) 5))
                    {
                        int level = parser.getDepth();
                        while (parser.read() && parser.getDepth() > level)
                        {
                            if (StringHelper.areEqual(parser.getLocalName(),
                                TextDecoder
                                    .decode(new byte[] {})
                                , (short) 5))
                            {
                                ContextBase entry = new ContextBase();
                                int entryLevel = parser.getDepth();
                                while (parser.read() && parser.getDepth() > entryLevel)
                                {
                                    switch (restrictionOperators.indexOf(StringHelper.toLower(parser.getLocalName())))
                                    {
                                        case 28:
                                            entry.setDisplayName(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getDisplayName()));
                                            }
                                            continue;
                                        case 29:
                                            entry.setAlias(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getAlias()));
                                            }
                                            continue;
                                        case 30:
                                            entry.setEmailAddress(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getEmailAddress()));
                                            }
                                            continue;
                                        case 31:
                                            entry.setTitle(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getTitle()));
                                            }
                                            continue;
                                        case 32:
                                            entry.setLastName(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getLastName()));
                                            }
                                            continue;
                                        case 33:
                                            entry.setFirstName(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getFirstName()));
                                            }
                                            continue;
                                        case 34:
                                            entry.setCompany(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getCompany()));
                                            }
                                            continue;
                                        case 35:
                                            entry.setDepartment(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getDepartment()));
                                            }
                                            continue;
                                        case 36:
                                            entry.setOffice(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getOffice()));
                                            }
                                            continue;
                                        case 37:
                                            entry.setPhone(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getPhone()));
                                            }
                                            continue;
                                        case 38:
                                            entry.setMobilePhone(parser.readString());
                                            if (MeteredState.isEnabled())
                                            {
                                                Metered.reportBytesUsed(TextEncoding.getUtf8().getByteCount(entry.getMobilePhone()));
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                                entryData.addItem(entry);
                            }
                        }
                    }
                }
            }
            finally
            {
                if (parser != null)
                {
                    parser.dispose();
                }
            }
        }
        finally
        {
            if (response != null)
            {
                response.dispose();
            }

        }
    }

    /**
     * A collection containing the mailboxes defined for Exchange client account.
     * @return The mailboxes of exchange.
     */
    public final MapiContactCollection listMailboxes()
    {
        MapiContactCollection mailboxes = new MapiContactCollection();
        List<ContextBase> entries = new List<ContextBase>();
        for (char current = 'a'; current <= 'z'; current++)
        {
            this.collectContacts(CharClassifier.charToString(current), entries);
        }
        for (ContextBase entry : entries)
        {
            mailboxes.addItem((new MapiContactConverter(entry)).toMapiContact());
        }
        return mailboxes;
    }

    /**
     * A collection containing the mailboxes defined for Exchange client account.
     * @return The mailboxes of exchange.
     */
    public final Contact[] getMailboxes()
    {
        List<Contact> results = new List<Contact>();
        List<ContextBase> entries = new List<ContextBase>();
        for (char current = 'a'; current <= 'z'; current++)
        {
            this.collectContacts(CharClassifier.charToString(current), entries);
        }
        for (ContextBase entry : entries)
        {
            results.addItem((new MapiContactConverter(entry)).toContact());
        }
        return (Contact[]) results.toArray(new Contact[0]);
    }

    /**
     * Lists the subfolders of the specified parent folder.
     * @param parentFolder The parent folder.
     * @return The list of subfolders.
     */
    public final ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder)
    {
        return this.listSubFolders(parentFolder.getUri());
    }

    /**
     * Lists the messages from the specified Exchange server folder.
     * @param folder The URI of the Exchange server folder.
     * @return The message list.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder)
    {
        return this.listMessagesByOption(folder, 0);
    }

    /**
     * Lists the messages from the specified Exchange server folders.
     * @param folder The URI of the Exchange server folder.
     * @param maxNumberOfMessages The number of message to list.
     * @return The message list.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages)
    {
        return this.listMessagesByOption(folder, maxNumberOfMessages, 0);
    }

    /**
     * Lists the messages from the specified Exchange server folders.
     * @param folder The URI of the Exchange server folder.
     * @param maxNumberOfMessages The number of messages to return.
     * @return The message list.
     */
    public final ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folder, int maxNumberOfMessages)
    {
        return this.listMessagesByOption(folder, maxNumberOfMessages, 0);
    }

    /**
     * Check whether folder is exist in Microsoft Exchange server storage.
     * @param parentFolderUri The Uri of parent folder.
     * @param folderName The name of the folder
     * @return True if folder exist and false if not.
     */
    public final boolean folderExists(String parentFolderUri, String folderName)
    {
        return this.folderExists(parentFolderUri, folderName, new ExchangeFolderInfo[] {null});
    }

    private static final LookupTable restrictionOperators =
        new LookupTable(
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), "",
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), "", TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), "=",
            TextDecoder.decode(new byte[] {}), "!=", "<", ">=", "", "", "", "",
            "", "", "", "", "", "", "");
}
