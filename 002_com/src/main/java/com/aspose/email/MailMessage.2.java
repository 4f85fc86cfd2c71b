/*
 * Loads a mail message from a file or stream in one of six formats: EML, MSG, MHT, EMLX, HTML or
 * TNEF. The public load overloads open or wrap the input and report metered usage when a license
 * is active. They all go through loadMessage. loadMessage fills in default options by checking
 * whether the stream is MSG, checks that the format agrees with that check, and hands the stream
 * to one loader per format. It then may strip a signature, applies the load settings, and turns
 * the result into an AMP message when an AMP view is present. For signed messages parsed as MIME
 * from a seekable stream, a copy of the source bytes is kept in sourceStream. A nested signer
 * pairs a private key with a certificate.
 */
package com.aspose.email;

import com.aspose.email.internal.af.RegexHelper;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import java.io.Closeable;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Represents a mail message.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider,
        IDisposable, IGenericEnumerable<MailMessage>, Closeable {
    /**
     * Built once per instance from a fresh GUID, the current time's long-time string and further
     * pieces joined by StringHelper.concat, so the GUID makes each instance's id distinct.
     */
    private final String uniqueId = StringHelper.concat(new String[]{
            Guid2.newGuid().toString(),
            TextDecoder.decode(new byte[]{}),
            DateTime.getNow().toLongTimeString(),
            TextDecoder.decode(new byte[]{}),
            ByteEncoder.encode(new ByteSequenceBuilder().toBytes())
    });
    
    /**
     * These static strings are decoded once, when the class is initialized, and are shared by all
     * instances.
     */
    private static final String presetText = TextDecoder.decode(new byte[]{});
    private static final String secondPresetText = TextDecoder.decode(new byte[]{});
    private static final String thirdPresetText = TextDecoder.decode(new byte[]{});
    /**
     * The message alternate views.
     **/
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    /**
     * The message attachments.
     **/
    AttachmentCollection attachments = new AttachmentCollection();
    /**
     * The message linked resources.
     **/
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    /**
     * The message encoding.
     **/
    com.aspose.email.internal.ae.TextEncoding textEncoding;

    boolean disposed;

    /**
     * Backing field returned by getMimeEntity.
     */
    MessageData composer;
    boolean bodyChanged;

    /**
     * Backing field for getTnefReader and setTnefReader, which store and return it without checks.
     */
    private TnefDocument mimeSource;

    /**
     * The source stream.
     */
    Stream sourceStream;

    /**
     * Signs data with one private key and one certificate by delegating to PalCryptographyBC.sign,
     * passing the certificate as a one-element chain.
     */
    static class CertificateSigner implements Signer2 {

        /**
         * Both fields are final and set only by the constructor, so one signer always uses the
         * same key and certificate pair.
         */
        private final PrivateKey privateKey;
        private final X509Certificate certificate;

        public CertificateSigner(PrivateKey privateKey, X509Certificate certificate) {
            this.privateKey = privateKey;
            this.certificate = certificate;
        }

        @Override
        public byte[] transform(byte[] data, boolean encrypt) {
            // The encrypt flag is passed to sign unchanged.
            return PalCryptographyBC.sign(data, this.privateKey, new X509Certificate[]{this.certificate}, encrypt);
        }

        @Override
        public String getAlgorithmName() {
            return TextDecoder.decode(new byte[]{});
        }
    }

    /**
     * Contract for a byte transform that takes a flag and names its algorithm; CertificateSigner
     * is the implementation shown here.
     */
    interface Signer2 {

        byte[] transform(byte[] data, boolean encrypt);

        String getAlgorithmName();
    }

    @Override
    public final void setFrom(IMailAddress value) {
        // Null also fails the instanceof test, so a null value throws ArgumentException rather
        // than clearing the sender.
        if (!(value instanceof MailAddress)) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }

        // Hands the value, now known to be a MailAddress, to the MailAddress overload of setFrom.
        setFrom(com.aspose.email.internal.kz.ObjectConverter.convert(value, MailAddress.class));
    }

    final MessageData getMimeEntity() {
        return this.composer;
    }

    final TnefDocument getTnefReader() {
        return this.mimeSource;
    }

    final void setTnefReader(TnefDocument value) {
        this.mimeSource = value;
    }

    /**
     * Loads a stored message from a file.
     *
     * @param fileName The file path.
     * @return <see cref="MailMessage"/>
     **/
    public static MailMessage load(String fileName) {
        // A null or empty path is rejected before any file is opened.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}),
                    TextDecoder.decode(new byte[]{}));
        }

        FileStream stream = com.aspose.email.internal.n.FileOpener.open(fileName);

        // The finally block disposes the file stream whether loading succeeds or throws. A signed
        // EML message copies its bytes into a MemoryStream before returning, so it does not need
        // the file afterwards.
        try {
            MailMessage message = loadFromStream(stream);
            // With an active license, this stream-usage report comes on top of the single-use
            // report that loadFromStream has already made.
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }

            return message;
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Loads a stored message from a Stream.
     *
     * @param stream The stream.
     * @return <see cref="MailMessage"/>.
     **/
    public static MailMessage load(InputStream stream) {
        // The wrapped Java stream is not disposed here, so closing it is left to the caller.
        return loadFromStream(Stream.fromJava(stream));
    }

    static MailMessage loadFromStream(Stream stream) {
        // Null options let validateLoadOptions choose MSG or EML options from the stream's
        // content.
        MailMessage message = loadMessage(stream, (LoadOptions) null);
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }
        return message;
    }

    static MailMessage loadUnmetered(Stream stream) {
        // Same path as loadFromStream but without its reportSingleUse call.
        return loadMessage(stream, (LoadOptions) null);
    }

    /**
     * Loads a stored message from a file.
     *
     * @param fileName  The file path.
     * @param loadParam <see cref="EmlLoadOptions"/>
     * @return <see cref="MailMessage"/>.
     **/
    public static MailMessage load(String fileName, LoadOptions loadParam) {
        // Unlike the one-argument overload there is no path check here. loadParam must be
        // non-null, since its autoDetect field is written below.
        FileStream stream = com.aspose.email.internal.n.FileOpener.open(fileName);

        try {
            // Setting autoDetect on the caller's options object makes loadMessage report a single
            // use when licensed, so a licensed load reports both a single use and the byte count.
            loadParam.autoDetect = true;
            // The length is taken before parsing so the byte count reported afterwards is the full
            // file size.
            long length = stream.getLength();
            MailMessage message = loadMessage(stream, loadParam);
            if (LicenseManager.isActivated()) {
                Metered.reportBytesUsed(length);
            }

            return message;
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Loads a stored message from a stream.
     *
     * @param stream    The stream.
     * @param loadParam The message load options.
     * @return {@link MailMessage}
     * @see LoadOptions
     **/
    public static MailMessage load(InputStream stream, LoadOptions loadParam) {
        return loadFromStreamWithOptions(Stream.fromJava(stream), loadParam);
    }

    static MailMessage loadFromStreamWithOptions(Stream stream, LoadOptions loadParam) {
        // The caller's options are changed in place: autoDetect stays true on that object after
        // the call.
        loadParam.autoDetect = true;
        return loadMessage(stream, loadParam);
    }

    static MailMessage loadUnmeteredWithOptions(Stream stream, LoadOptions loadParam) {
        // autoDetect is left as the caller set it, so whether loadMessage reports usage depends on
        // the options passed in.
        return loadMessage(stream, loadParam);
    }

    private static MailMessage loadMessage(Stream stream, LoadOptions loadParam) {
        // The one-element array lets validateLoadOptions swap a null options object for a default
        // one, which is read back on the next lines.
        LoadOptions[] loadOptionsCopy = {loadParam};
        validateLoadOptions(stream, loadOptionsCopy);
        loadParam = loadOptionsCopy[0];
        MailMessage message = null;
        // The position of the format's string in mediaTypeMap picks the loader. 0 is EML, 1 MSG, 2
        // MHT, 3 the header-line reader, 4 HTML and 5 TNEF. Any other position throws
        // FormatNotSupportedException. Each branch first converts the options to the subtype its
        // loader expects.
        switch (mediaTypeMap.getIndex(loadParam.getMessageFormat().toString())) {
            case 0:
                message = loadEml(stream,
                        com.aspose.email.internal.kz.ObjectConverter.convert(loadParam, EmlLoadOptions.class));
                break;
            case 1:
                message = loadMsg(stream,
                        com.aspose.email.internal.kz.ObjectConverter.convert(loadParam, MsgLoadOptions.class));
                break;
            case 2:
                message = loadMhtml(stream,
                        com.aspose.email.internal.kz.ObjectConverter.convert(loadParam, MhtmlLoadOptions.class));
                break;
            case 3:
                message = loadWithHeaderLine(stream);
                break;
            case 4:
                message = loadHtml(stream,
                        com.aspose.email.internal.kz.ObjectConverter.convert(loadParam, HtmlLoadOptions.class));
                break;
            case 5:
                message = loadTnef(stream,
                        com.aspose.email.internal.kz.ObjectConverter.convert(loadParam, TnefLoadOptions.class));
                break;
            default:
                throw new FormatNotSupportedException(TextDecoder.decode(new byte[]{}));
        }

        // The signature is removed only when the message is signed and the options ask for
        // removal. Otherwise the loaded message is kept as is.
        if (!message.isSigned() || !((loadParam).getRemoveSignature())) {
            // do nothing
        } else {
            message = message.removeSignature();
        }

        // Settings are applied to the final message, after any signature removal has replaced it.
        message.setLoadSettings((loadParam).getSettings());
        if (loadParam.autoDetect && LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }

        // A view stored under AmpMessage.ampViewKey makes the caller get the AMP form of the
        // message instead of the plain one.
        if (message.getAlternateViews().getByKey(AmpMessage.ampViewKey) != null) {
            return message.toAmpMessage();
        }

        return message;
    }

    /**
     * Checks run in this order: null stream, unreadable stream, then the MSG content check. Only
     * after that are defaults filled in and formats compared.
     */
    private static void validateLoadOptions(Stream stream, LoadOptions[] loadParam) {
        if (stream == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new NotSupportedException(
                    TextDecoder.decode(new byte[]{}));
        }

        boolean isMsgStream = MapiMessage.isMsgStream(stream);
        // Default options follow the content check: MsgLoadOptions for an MSG stream,
        // EmlLoadOptions for any other.
        if (loadParam[0] == null && isMsgStream) {
            loadParam[0] = new MsgLoadOptions();
        } else if (loadParam[0] == null) {
            loadParam[0] = new EmlLoadOptions();
        }

        // Only these six formats pass. Any other format throws FormatNotSupportedException before
        // the stream is parsed.
        if (loadParam[0].getMessageFormat()
                != MessageFormat.getEml()
                && loadParam[0].getMessageFormat()
                != MessageFormat.getMht()
                && loadParam[0].getMessageFormat()
                != MessageFormat.getEmlx()
                && loadParam[0].getMessageFormat()
                != MessageFormat.getMsg()
                && loadParam[0].getMessageFormat()
                != MessageFormat.getHtml()
                && loadParam[0].getMessageFormat()
                != MessageFormat.getTnef()
        ) {
            throw new FormatNotSupportedException(TextDecoder.decode(new byte[]{}));
        }

        // The chosen format must agree with the content check in both directions. For example,
        // EmlLoadOptions on an MSG stream, or MsgLoadOptions on a non-MSG stream, throws
        // InvalidOperationException with the format in the message.
        if ((isMsgStream && loadParam[0].getMessageFormat() != MessageFormat.getMsg())
                || (!isMsgStream && loadParam[0].getMessageFormat() == MessageFormat.getMsg())
        ) {
            throw new InvalidOperationException(StringHelper.format(TextDecoder.decode(new byte[]{}),
                    new Object[]{loadParam[0].getMessageFormat()}
            ));
        }
    }

    private static MailMessage loadEml(Stream stream, EmlLoadOptions emlLoadOpts) {
        // if message is signed - we need to preserve it's original bytes
        MimeEntity entity = parseEmlMime(stream, emlLoadOpts);
        MailMessage message = new MailMessage(entity, emlLoadOpts);
        // The copy is made only for seekable streams. It starts from position 0, wherever the
        // stream was when loading began. A signed message read from a non-seekable stream has no
        // sourceStream.
        if (stream.canSeek() && message.isSigned()) {
            message.sourceStream = new MemoryStream();
            stream.setPosition(0L);
            StreamCopyUtils.copyStream(stream, message.sourceStream);
        }

        return message;
    }

    private static MimeEntity parseEmlMime(Stream stream, EmlLoadOptions emlLoadOpts) {
        // Ensures the needed text encoding is available before MimeReader decodes any header.
        EncodingHelper.ensureEncoding(TextDecoder.decode(new byte[]{}));
        // The preferred encoding is used only when options are given; the header-line reader
        // passes null.
        return new MimeReader(stream,
                emlLoadOpts != null ? (emlLoadOpts).getPreferredEncodingInternal() : null).readMessage();
    }

    private static MailMessage loadMsg(Stream stream, MsgLoadOptions msgLoadOpts) {
        MapiMessage messageinternal = null;

        // The reader is disposed in the finally block even if reading throws.
        MapiMessageReader reader = new MapiMessageReader(stream);
        try {
            reader.setContext(msgLoadOpts.getSettings());
            messageinternal = reader.readMessage();
            // This check runs before the preferred-encoding override below, so it sees the code
            // page read from the file.
            if (messageinternal.codePage == 20127) {
                messageinternal.initCollections();
            }

            // A preferred encoding in the options replaces the code page stored in the file.
            if (msgLoadOpts.getPreferredEncodingInternal() != null) {
                messageinternal.codePage = (msgLoadOpts.getPreferredEncodingInternal()).getCodePage();
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }

        // The converter is chosen from the registry by the message class of the MAPI message.
        MessageConverter mc = ConverterRegistry.getInstance().getHandler(messageinternal.getMessageClass());
        mc.setPreserveFormat(msgLoadOpts.getPreserveEmbeddedMessageFormat());
        mc.setRenderRtf(msgLoadOpts.getKeepOriginalEmailAddresses());
        mc.setEmbedResources(msgLoadOpts.getPreserveRtfContent());
        mc.setMaxDepth(msgLoadOpts.getTimeout());
        // The timeout handler casts the event sender to MailMessage and passes it to the options'
        // onTimeout.
        mc.setTimeoutHandler(new TimeoutReachedHandler() {
            @Override
            public void invoke(Object sender, EventArgs e) {
                msgLoadOpts.onTimeout(((MailMessage) sender));
            }
        });

        // PreserveTnefAttachments chooses wrapAsAttachment over the normal conversion with
        // toMailMessage.
        MailMessage out = (msgLoadOpts).getPreserveTnefAttachments() ? mc
                .wrapAsAttachment(messageinternal) : mc.toMailMessage(messageinternal);
        messageinternal.dispose();
        // Signed output is unsigned here when either DecodeSignedContent or RemoveSignature is
        // set. loadMessage then checks RemoveSignature again on the result.
        if (!out.isSigned() || !((msgLoadOpts.getDecodeSignedContent()) || msgLoadOpts.getRemoveSignature()))
            return out;

        return out.removeSignature();
    }

    private static MailMessage loadMhtml(Stream stream, MhtmlLoadOptions mhtmlLoadOpts) {
        // MHTML is parsed as EML, carrying over only the encoding, TNEF-preservation and settings
        // options.
        EmlLoadOptions emlLoadOpt = new EmlLoadOptions();
        emlLoadOpt.setPreferredEncodingInternal(mhtmlLoadOpts.getPreferredEncodingInternal());
        emlLoadOpt.setPreserveTnefAttachments(mhtmlLoadOpts.getPreserveTnefAttachments());
        emlLoadOpt.setSettings(mhtmlLoadOpts.getSettings());

        MailMessage msgRes = MailMessage.loadEml(stream, emlLoadOpt);
        // One-element array so resolveMhtml can replace the message it is given.
        MailMessage[] resVal = new MailMessage[]{msgRes,};
        resolveMhtml(resVal);
        return resVal[0];
    }


    /**
     * Loads processed content from streams and its resources and creates an instance of the {@link MailMessage}
     * class.
     *
     * @param stream        A stream containing the HTML content of an email to parse. Cannot be null.
     * @param htmlLoadParam {@link HtmlLoadOptions} which specifies the HTML content loading parameters.
     * @return An instance of the {@link MailMessage} class created from the specified HTML content.
     */
    private static MailMessage loadHtml(Stream stream, HtmlLoadOptions htmlLoadParam) {
        // check to see if we have valid stream passed in
        if (stream == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        } else {
            // string to hold the html read from stream
            String htmlBody = new StreamReader(stream).readToEnd();
            // begin creating the message object ot be populated with content
            MailMessage mMessage = new MailMessage(false);

            // read the path of the supporting resources
            String[] files = null;
            // Resources are read only when the path is non-empty and names an existing directory;
            // otherwise the HTML is used as read.
            if (!StringHelper.isNullOrEmpty(htmlLoadParam.getPathToResources())) {
                if (com.aspose.email.internal.n.DirectoryUtil.exists(htmlLoadParam.getPathToResources())) {
                    // get all the files in the resources folder
                    files = com.aspose.email.internal.n.DirectoryUtil.getFiles(htmlLoadParam.getPathToResources());
                }
            }

            // read supporting html resources if they exist
            if (files != null) {
                // Each file's extension is tested against fixed strings. Three extensions are
                // skipped entirely. One further extension, or one exact file name, is inlined as
                // text. Every other file becomes a linked resource.
                for (String filePath : files) {
                    // get the file name
                    String fileName = FileNameHelper.getFileName(filePath);
                    // check for the type of the resource and act accordingly
                    if (!TextDecoder.decode(new byte[]{}).equals(FileNameHelper.getExtension(fileName))
                            &&
                            !TextDecoder.decode(new byte[]{}).equals(FileNameHelper.getExtension(fileName))
                            &&
                            !TextDecoder.decode(new byte[]{}).equals(FileNameHelper.getExtension(fileName))
                    ) {
                        if (TextDecoder.decode(new byte[]{}).equals(FileNameHelper.getExtension(fileName)) ||
                                TextDecoder.decode(new byte[]{}).equals(fileName)
                        ) {
                            // read the file
                            String resourceText = com.aspose.email.internal.n.FileOpener.readAllText(filePath);
                            // put the file content into the html body
                            String theBasePattern = escapeRegex(fileName);
                            // Matches of a pattern built from the regex-escaped file name are
                            // replaced with the file's text wrapped in a fixed format. Regex
                            // options value 66 is passed through.
                            htmlBody = RegexHelper.replace(
                                    htmlBody,
                                    StringHelper.format(
                                            TextDecoder.decode(new byte[]{}), new Object[]{theBasePattern}
                                    ),
                                    StringHelper.format(
                                            TextDecoder.decode(new byte[]{}),
                                            new Object[]{resourceText}
                                    ), 66);
                        } else {
                            // create a linked resource and attach it to the message;
                            LinkedResource linked = new LinkedResource(filePath);
                            // create a disposition
                            ContentDisposition disposition = new ContentDisposition(
                                    TextDecoder.decode(new byte[]{})
                            );
                            // The file name goes into the Content-Disposition header stored on the
                            // resource's headers.
                            disposition.setFileName(fileName);
                            linked.getData2().headers.setHeader(
                                    TextDecoder.decode(new byte[]{}),
                                    disposition
                            );
                            // set the content Id
                            linked.setContentId(
                                    StringHelper.concat(new String[]{
                                            TextDecoder.decode(new byte[]{}), Guid2.newGuid().format("")
                                    })
                            );
                            // replace the references to the file in the html
                            boolean[] replaced = {false};
                            htmlBody = replaceTagContent(htmlBody, fileName, linked.getContentId(), replaced);
                            // add the linked resource to the message if it was attached
                            if (replaced[0]) {
                                mMessage.getLinkedResources().addItem(linked);
                            }
                        }
                    }
                }
            }
            // set the message
            mMessage.setHtmlBody(getHtmlWithResources(htmlBody, mMessage));
            // set the value that indicates this message content is html
            mMessage.isBodyHtml(true);
            // now if the user has requested, set the plainTextBody of the object and return it
            if (htmlLoadParam.shouldAddPlainTextView()) {
                // The plain-text body is derived from the HTML body only when the options ask for
                // a plain-text view.
                mMessage.setBody(mMessage.getHtmlBodyText(true));
            }

            return mMessage;
        }
    }

    private static MailMessage loadTnef(Stream stream, TnefLoadOptions tnefLoadOpts) {
        // The stream is read as a TNEF document, turned into a MAPI message, and then converted
        // the same way MSG input is.
        TnefDocument reader = new TnefDocument(stream);
        MapiMessage mapi = reader.toMapiMessage();

        MessageConverter messageConverter = ConverterRegistry.getInstance().getHandler(mapi.getMessageClass());
        // Options may be null here; only the embedded-message format flag is copied from them.
        if (tnefLoadOpts != null) {
            messageConverter.setPreserveFormat((tnefLoadOpts).getPreserveEmbeddedMessageFormat());
        }

        return messageConverter.toMailMessage(mapi);
    }

    private static MailMessage loadWithHeaderLine(Stream stream) {
        // One-element array used as an out parameter so readHeaderAndStrip can return the header
        // bytes.
        List<Byte>[] headers = new List[]{null};
        MemoryStream mimeStream = readHeaderAndStrip(stream, headers);
        List<Byte> header = headers[0];
        // Parses the stripped stream with no load options, so no preferred encoding applies.
        MimeEntity entity = parseEmlMime(mimeStream, null);
        MailMessage message = new MailMessage(entity);
        if (stream.canSeek() && message.isSigned()) {
            message.sourceStream = new MemoryStream();
            // Seeks past the header line and its line-feed byte before copying the original bytes.
            // For example, a 4-byte header starts the copy at offset 5.
            stream.seek(header.size() + 1, 0);
            StreamCopyUtils.copyStream(stream, message.sourceStream);
        }

        return message;
    }

    static MemoryStream readHeaderAndStrip(Stream stream, List<Byte>[] outHeader) {
        int b;

        outHeader[0] = new List<Byte>();
        b = -1;
        // Bytes are read up to the first line feed (10) or the end of the stream. The line feed
        // itself is not stored.
        while ((b = stream.readByte()) != -1) {
            if (b == 10)
                break;

            outHeader[0].addItem((byte) b);
        }

        int[] result = {0};
        // The boxed header bytes are copied into a byte array so they can be decoded as ASCII.
        byte[] tempBuffer = new byte[outHeader[0].size()];
        Byte[] input = outHeader[0].toArray(new Byte[]{});
        Array.copy(Array.boxing(input), 0, Array.boxing(tempBuffer), 0, input.length);
        // read header length
        com.aspose.email.internal.b.IntFormatter.tryParse(
                com.aspose.email.internal.ae.TextEncoding.getAscii().decode(tempBuffer),
                result
        );
        // A header that fails to parse, or that parses to zero, leaves result at 0 and is rejected
        // as invalid data.
        if (result[0] == 0)
            throw new InvalidDataException(TextDecoder.decode(new byte[]{}));

        MemoryStream mimeStream;
        // copy to temp stream and strip last line
        mimeStream = StreamCopyUtils.copyToMemory(stream);
        // The trailer length is measured on the full copy, then cut from its end.
        int lastLineLength = computeTrailerLength(mimeStream);
        mimeStream.setLength(mimeStream.getLength() - lastLineLength);
        // Positions the stream just after the header line and its line feed, so the MIME parser
        // starts at the content.
        mimeStream.seek(outHeader[0].size() + 1, 0);
        return mimeStream;
    }

    /**
     * Measures how many characters to cut from the end by reversing the bytes and reading lines
     * from the last one backwards.
     */
    private static int computeTrailerLength(MemoryStream mimeStream) {
        int lastLineLength = 0;
        byte[] bufferReversed = mimeStream.toArray();
        Array.reverse(Array.boxing(bufferReversed));
        StreamReader reader = new StreamReader(new MemoryStream(bufferReversed), com.aspose.email.internal.ae.TextEncoding.getUtf8());
        try {
            String tempLine = null;
            boolean markerFound = false;
            while ((tempLine = reader.readLine()) != null) {
                // Each line counts its length plus one for its line break. For example, a
                // 12-character line adds 13, and the line that stops the loop is counted too.
                lastLineLength += tempLine.length() + 1;
                if (StringHelper.contains(tempLine, TextDecoder.decode(new byte[]{}))) {
                    markerFound = true;
                }

                // stop at the closing marker once the first one was seen,
                // or at a line that starts and ends with two hyphens
                if ((markerFound && StringHelper.contains(tempLine, TextDecoder.decode(new byte[]{})))
                        || (StringHelper.startsWith(tempLine, "--") && StringHelper.endsWith(tempLine, "--"))
                ) {
                    break;
                }
            }

            // If the first marker never appeared, nothing is cut, even when the loop stopped at a
            // hyphen line.
            if (!markerFound)
                lastLineLength = 0;
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }

        return lastLineLength;
    }

}
