/*
 * Holds an e-mail message in memory and moves it in and out of MIME form. Static helpers validate
 * an EML file or stream, and turn inline image data found in HTML into linked resources of a given
 * message. Importing parses a stream into a MimeDocument and loads the message from it. Saving
 * first reapplies headers and then picks a writer from the options' save type: EML or EMLX, an
 * MHTML conversion saved as EML, a MAPI message conversion, or HTML. Setting the HTML body updates
 * the html field, the encoding state and the HTML alternate view, and drops any cached source.
 * Equality and hash code rest only on an id made per instance.
 */
package com.aspose.email;
import com.aspose.email.internal.helpers.ByteSequenceBuilder;
import com.aspose.email.internal.helpers.ApiVisibility;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.helpers.ByteEncoder;
import com.aspose.email.internal.helpers.Guid2;
import com.aspose.email.internal.helpers.BinaryEncoder;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.internal.javaio.OutputStreamAction;
import com.aspose.email.internal.javaio.OutputStreamRunner;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The encoding state read through getState and setState comes from ImapStateHolder, and
 * setHtmlBodyText both reads it and writes it.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable < MailMessage > , Closeable {
    /**
     * Built once per instance from a fresh GUID, the current time and the next value of a
     * ByteSequenceBuilder. Because hashCode and equals use only this id, a deepClone result has
     * its own id and does not equal its source.
     */
    private final String uniqueId = StringHelper.concat(new String[] {Guid2.newGuid().toString(), StringDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[] {}), ByteEncoder.encode(new ByteSequenceBuilder().next())});
    private static final String decodedText = StringDecoder.decode(new byte[] {});
    private static final String decodedToken = StringDecoder.decode(new byte[] {});
    private static final String decodedValue = StringDecoder.decode(new byte[] {});
    /**
     * deepClone copies this reference rather than making a new object, so a clone and its source
     * share one lock object.
     */
    private Object syncLock = new VerifiedBlob();
    /**
     * Each view is cloned one by one into a deep copy, so views of the copy can be edited without
     * touching the source.
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String bodyText;
    /**
     * The last HTML stored by setHtmlBodyText, and the text that getHtmlBodyText converts to plain
     * text.
     */
    String htmlBody;
    /**
     * May be null; setHtmlBodyText fills it from the state encoding when the HTML fails the
     * header-text check.
     */
    TextEncoding textEncoding;
    /**
     * Set to true whenever a non-null HTML body is stored, and copied as is by deepClone.
     */
    boolean dirty;
    boolean contentModified;
    MessageContent composer;
    int deliveryNotificationOptions = 0;
    /**
     * Set at most once by setHtmlBodyText, from the HTML length, and only while both it and
     * textEncoding are null.
     */
    TextEncoding fallbackEncoding;
    private AlternateView htmlView;
    /**
     * Shared by reference with a deep copy.
     */
    private TnefDocument mimeSource;
    List<String> boundaries = new List<>();
    /**
     * deepClone copies all its bytes from position 0. It is set to null when an existing HTML view
     * is rewritten.
     */
    Stream sourceStream;
    private MimeDocument cachedLayout;
    private MailAddress sender;
    private MailboxInfo mailboxInfo;
    /**
     * Used while saving EMLX to sign again a signed S/MIME message.
     */
    Signer2 signer;
    /**
     * Holds the options' progress handler only for the length of a MAPI save, and is reset to null
     * in a finally block.
     */
    private ConversionProgressEventHandler conversionProgressHandler;

    // SMIME sign.
    static class CertificateSigner implements Signer2 {
        /**
         * Holds the key and certificate that transform later signs with.
         */
        public CertificateSigner(PrivateKey privateKey, X509Certificate cert) {
            this.privateKey = privateKey;
            this.cert = cert;
        }

        @Override
        public byte[] transform(byte[] data, boolean detachedSignature) {
            // The certificate is passed as a chain of one; the detached flag is passed through
            // unchanged.
            return PalCryptographyBC.sign(data, privateKey, new X509Certificate[] {
                cert
            }, detachedSignature);
        }

        @Override
        public String getIdentifier() {
            return StringDecoder.decode(new byte[] {});
        }

        private final PrivateKey privateKey;

        private final X509Certificate cert;
    }

    // SMIME decrypt.
    static class SmimeCipher implements ByteCodec {
        /**
         * encode decrypts with this key, while decode only extracts the signed content and does
         * not use the key.
         */
        public SmimeCipher(SmimeKey key) {
            this.key = key;
        }

        @Override
        public byte[] encode(byte[] data) {
            return PalCryptographyBC.decrypt(data, key);
        }

        @Override
        public byte[] decode(byte[] data) {
            return PalCryptographyBC.getSignedContent2(data);
        }

        private final SmimeKey key;
    }

    /**
     * Method to get embedded image in html, image will be added in linkedResources.
     *
     * @param html The html content.
     * @param msg  Mail instance.
     * @return Html content with img tag.
     */
    public static String getHtmlWithResources(String html, MailMessage msg) throws com.aspose.email.system.exceptions.Exception {
        // All work happens only when the HTML contains a marker string; otherwise the input comes
        // back unchanged. A null html throws NullPointerException here.
        if (html.contains(StringDecoder.decode(new byte[] {}))) {
            Matcher match;
            String value;
            String base = null;
            // A first pattern captures a base value in group 1 and removes the first match. The
            // value is put back around a placeholder at the end, after all images are rewritten.
            Pattern patternBase = Pattern.compile(StringDecoder.decode(new byte[] {}));
            match = patternBase.matcher(html);
            if (match.find()) {
                base = match.group(1);
                html = match.replaceFirst(StringDecoder.decode(new byte[] {}));
            }

            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {}));
            // The matcher keeps scanning the string as it was at this point, while each
            // replacement goes into the reassigned html, located by the matched text.
            match = pattern.matcher(html);
            while (match.find()) {
                String mType = match.group(StringDecoder.decode(new byte[] {}));
                String subType = match.group(StringDecoder.decode(new byte[] {}));
                String encodingType = match.group(StringDecoder.decode(new byte[] {}));
                String fileData = match.group(StringDecoder.decode(new byte[] {}));
                String fileExtention = match.group(StringDecoder.decode(new byte[] {}));
                String imgedesc = match.group(StringDecoder.decode(new byte[] {}));
                String descPart = match.group(StringDecoder.decode(new byte[] {}));
                value = match.group(StringDecoder.decode(new byte[] {}));
                // Joins the two description groups with a space, trims the result, and strips
                // every match of a further pattern.
                String desc = (descPart + " " + value).trim().replaceAll(StringDecoder.decode(new byte[] {}), "");

                // A match turns into a resource only when all six groups are non-empty.
                if (!mType.isEmpty() && !subType.isEmpty() && !encodingType.isEmpty() && !fileData.isEmpty() && !fileExtention.isEmpty() && !imgedesc.isEmpty()) {
                    // The image bytes are decoded from the matched data and wrapped in a memory
                    // stream; the content type is formatted from the media type and subtype
                    // groups.
                    byte[] imgFileArr = BinaryEncoder.decode(fileData);
                    LinkedResource lr = new LinkedResource(new MemoryStream(imgFileArr), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {mType, subType}));
                    // Each resource gets a new content id built from a prefix and a fresh GUID, so
                    // repeated identical images still get distinct ids.
                    lr.setContentId(StringHelper.concat(new String[] {StringDecoder.decode(new byte[] {}), Guid2.newGuid().toFormattedString("")}));
                    msg.getLinkedResources().addItem(lr);
                    String temp = StringDecoder.decode(new byte[] {}) + desc + StringDecoder.decode(new byte[] {}) + lr.getContentId() + StringDecoder.decode(new byte[] {});
                    // Replaces only the first occurrence of the matched text, by a tag that holds
                    // the description and the new content id.
                    html = MailContentUtils.replaceFirst(html, match.group(0), temp);

                    // Searches for an attachment equal to the new resource: same media type, same
                    // body length and equal bytes. chked ends as the index of the last such
                    // attachment.
                    int chked = -1;
                    for (Attachment attachment : msg.getAttachments()) {
                        if (attachment.getContentType() != null && StringHelper.areEqual(attachment.getContentType().getMediaType(), lr.getContentType().getMediaType())
                                && attachment.getData2().getBodyStream() != null && lr.getData2().getBodyStream() != null && attachment.getData2().getBodyStream().getLength() == lr.getData2().getBodyStream().getLength() &&
                                Arrays.equals(com.aspose.email.internal.conversion.ObjectConverter.<MemoryStream>tryCast(attachment.getData2().getBodyStream(), MemoryStream.class).toArray(), com.aspose.email.internal.conversion.ObjectConverter.<MemoryStream>tryCast(lr.getData2().getBodyStream(), MemoryStream.class).toArray())) {
                            chked = msg.getAttachments().indexOfItem(attachment);
                        }
                    }

                    // Removal happens after the loop, so the collection is not changed while it is
                    // iterated; at most one duplicate is removed.
                    if (chked >= 0)
                        msg.getAttachments().removeAt(chked);
                }
            }

            if (base != null)
                html = html.replace(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}) + base + StringDecoder.decode(new byte[] {}));

        }

        return html;
    }

    /**
     * Validates e-mail file provided by path and returns either it is or not and reasons for that.
     *
     * @param fileName name or e-mail file.
     * @return EmlValidationErrorCollection object consisting of either e-mail file has errors or not
     */
    @Deprecated
    public static EmlValidationErrorCollection validateMessage(final String fileName) {
        // A null or empty name fails before any file access.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }

        // A missing file is reported as FileNotFoundException, with the path attached.
        if (!FileOpener.exists(fileName)) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[] {}), fileName);
        }

        FileStream file = FileOpener.openRead(fileName);

        try {
            final EmlValidationErrorCollection result = MailMessage.validateStream(file);
            // Usage is reported only when a license is activated, and only after validation has
            // succeeded.
            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(file);
            return result;
        } finally {
            // The file is disposed in finally, so it is released even when validation throws.
            if (file != null) {
                file.dispose();
            }
        }
    }

    /**
     * Validates e-mail stream and returns either it is or not and reasons for that
     *
     * @param stream stream of e-mail file.
     * @return EmlValidationErrorCollection object consisting of either e-mail file has errors or not
     */
    @Deprecated
    public static EmlValidationErrorCollection validateMessage(InputStream stream) {
        // Wraps the Java stream and uses the same validation path as the file overload.
        return MailMessage.validateStream(Stream.fromJava(stream));
    }

    /**
     * Validates eml file and returns either it is or not and reasons for that
     *
     * @param stream stream of eml file.
     * @return EmlValidationErrorCollection object consisting of either eml file has errors or not
     */
    static EmlValidationErrorCollection validateStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        // The validator reads headers from the stream, and fillBuffer returns the collected
        // errors.
        final EmlHeaderValidator emlValidator = new EmlHeaderValidator(stream);
        return emlValidator.fillBuffer();
    }

    /**
     * Does nothing.
     *
     * @param boundaryTemplate ignored.
     */
    public static void resetBoundaryTemplate(String boundaryTemplate) {
    }

    /**
     * Imports a message from a stream of MIME text.
     *
     * @param stream A stream containing an eml message.
     */
    public void importMessage(InputStream stream) {
        // Wraps the Java stream and delegates, so both overloads share the null check and the
        // reset.
        importFromStream(Stream.fromJava(stream));
    }

    /**
     * Imports a message from a stream of MIME text.
     *
     * @param input A stream containing an eml message.
     */
    void importFromStream(Stream input) {
        // Checked before resetContent, so a null input leaves the current content in place.
        if (input == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        resetContent();

        // Parsed with no load options. A new composer is then made before loadFromEntity fills it,
        // and headers are fixed up only after loading.
        MimeDocument doc = MailMessage.parseEmlMime(input, (EmlLoadOptions) null);
        composer = new MessageContent();
        loadFromEntity(doc, false);
        HeaderFixer.applyHeaders(this);
    }

    /**
     * Makes a deep copy of the instance.
     *
     * @return MailMessage instance.
     */
    public MailMessage deepClone() {
        // The copy stops listening to events before fields are copied into it.
        MailMessage result = new MailMessage(false);
        result.unSubscribeFromEvents();
        result.copyComposer(composer);
        if (bodyText != null)
            result.bodyText = StringHelper.copy(bodyText);

        if (htmlBody != null)
            result.htmlBody = StringHelper.copy(htmlBody);

        // The source stream is rewound to 0 so the whole stream is copied, which changes the
        // source's position as a side effect.
        if (sourceStream != null) {
            sourceStream.setPosition(0);
            result.sourceStream = new MemoryStream();
            StreamCopyUtils.copyStream(sourceStream, result.sourceStream);
        }

        // Flags, encodings and the sender are copied by value or shared by reference. The raw
        // header lines below are deep cloned as an array.
        result.dirty = dirty;
        result.textEncoding = textEncoding;
        result.deliveryNotificationOptions = deliveryNotificationOptions;
        result.setNoMetering(isNoMetering());
        result.setState(getState());
        result.syncLock = syncLock;

        result.sender = sender;
        if (getRawLines() != null) {
            result.setRawLines(ObjectConverter.cast(Array.boxing(getRawLines()).deepClone(), String[].class));
        }

        // Views, linked resources and attachments are each copied through their own clone method,
        // so the copy owns its own parts.
        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                AlternateView clone = alternateViews.get_Item(i).cloneView();
                result.alternateViews.addItem(clone);
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                LinkedResource clone = linkedResources.get_Item(i).cloneResource();
                result.linkedResources.addItem(clone);
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                Attachment clone = attachments.get_Item(i).cloneAttachment();
                result.attachments.addItem(clone);
            }
        }

        if (mimeSource != null) {
            result.mimeSource = mimeSource;
        }

        result.boundaries.addRange(boundaries);
        // Defaults are set up last, after every field of the copy is in place.
        result.initDefaults();
        return result;
    }

    public final void recomposeTnefContent() {
        // Parts are refreshed only when metering is not turned off and a TNEF reader is present.
        if (!isNoMetering())
            if (getTnefReader() != null)
                refreshMimeParts();
    }

    /**
     * Sets HTML body.
     *
     * @param value          The HTML body.
     * @param detectEncoding Whether the encoding may be detected from the body.
     */
    public void setHtmlBody(String value, boolean detectEncoding) {
        // Passes detectEncoding as loadResource and isPreParsed as false, so the header-text check
        // always runs for this public call.
        setHtmlBodyText(value, detectEncoding, false);
    }

    final void setHtmlBodyText(String htmlBody, boolean loadResource, boolean isPreParsed) {

        // Null clears the HTML body and returns, with no header update.
        if (htmlBody == null) {
            clearHtmlBody();
        } else {
            this.htmlBody = htmlBody;
            dirty = true;

            removePlainTextView();

            boolean isLatin = false;
            // isLatin becomes true when the HTML fails the header-text check; pre-parsed HTML
            // skips the check and leaves it false.
            if (!isPreParsed)
                isLatin = MimeEntity.isValidHeaderText(this.htmlBody, true) == false;

            // For example, with textEncoding null, state standard and no subject charset, the
            // state becomes TextEncodingSettings.Default's encoding, and textEncoding then takes
            // that state.
            if (isLatin && (textEncoding == null || EncodingHelper.isSameEncoding(textEncoding, TextEncoding.getStandard()))) {
                if (EncodingHelper.isSameEncoding(getState(), TextEncoding.getStandard())) {
                    if (getSubjectCharset() != null && !EncodingHelper.isSameEncoding(getSubjectCharset(), TextEncoding.getStandard()))
                        setState(getSubjectCharset());
                    else
                        setState(TextEncodingSettings.Default.getEncoding());
                } else if (fallbackEncoding == null && textEncoding == null && loadResource) {
                    // The HTML is put through a TextBuffer only to measure its length, and that
                    // length picks the fallback encoding.
                    TextBuffer buffer = new TextBuffer();
                    buffer.append(this.htmlBody);
                    int l = buffer.getLength();
                    buffer.clear();

                    this.fallbackEncoding = EncodingHelper.getEncoding(l);
                }

                textEncoding = getState();
            }

            AlternateView av = findHtmlView();
            // An existing HTML view is rewritten in place, which makes the cached layout and
            // source stream stale, so both are dropped. Otherwise a new view is added and the
            // cache is kept.
            if (av != null) {
                av.setContent(this.htmlBody, textEncoding, new ContentType(MediaTypeNames.Text.HTML), 0);
                // The original source no longer matches the updated HTML view.
                cachedLayout = null;
                sourceStream = null;
            } else {
                av = AlternateView.create(this.htmlBody, textEncoding, MediaTypeNames.Text.HTML);
                alternateViews.addItem(av);
            }

            // Headers are reapplied after the view changes, so they reflect the new body and
            // encoding.
            HeaderFixer.applyHeaders(this);
        }
    }

    /**
     * Helper method to return plaintext from the HTML body
     *
     * @param showUrl If true, method includes hyperlinks in output
     * @return String
     */
    public String getHtmlBodyText(boolean showUrl) {
        java.lang.String bodyText;
        // A null or empty body gives an empty string, not null; showUrl only controls whether link
        // targets appear in the output.
        bodyText = !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlTextConverter().toPlainText(htmlBody, showUrl) : StringHelper.EMPTY;
        return bodyText;
    }

    /**
     * Helper method to return plaintext from the HTML body.
     *
     * @param hyperlinkRenderingCallback Provide user's hyperlink rendering.
     * @return String
     */

    public String getHtmlBodyText(com.aspose.email.HyperlinkRenderingCallback hyperlinkRenderingCallback) {
        java.lang.String bodyText;
        // Same as the overload above, except that links are rendered by the caller's callback.
        bodyText = !StringHelper.isNullOrEmpty(htmlBody) ? new HtmlTextConverter().toPlainText(htmlBody, hyperlinkRenderingCallback) : StringHelper.EMPTY;
        return bodyText;
    }

    /**
     * Saves message to a file in .EML format.
     *
     * @param fileName The absolute or relative path.
     */
    @Override
    public void save(String fileName) {
        // Rejects a null or empty path before any stream is created.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }

        FileStream stream = new FileStream(fileName, 2, 2);

        try {
            writeEml(stream);

            // Usage is reported only after a successful write, and the stream is disposed in
            // finally either way.
            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Saves message to a file using the given options.
     *
     * @param fileName The absolute or relative path.
     * @param options  The save options.
     */
    public void save(String fileName, SaveOptions options) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }

        FileStream stream = new FileStream(fileName, 2, 2);
        try {
            // Shares the options-based path with the stream overload; the file name lets HTML
            // saving learn its output name.
            saveToStream(stream, options);

            if (LicenseManager.isActivated())
                Metered.reportStreamUsage(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Saves message to a stream using the given options.
     *
     * @param stream  The stream.
     * @param options The save options.
     */
    public void save(OutputStream stream, final SaveOptions options) {
        // The runner adapts the Java output stream to a Stream and calls write with it; options is
        // final so the anonymous class can capture it.
        OutputStreamRunner.run(new OutputStreamAction(stream) {
            @Override
            public void write(Stream stream1) {
                saveToStream(stream1, options);
            }
        });
    }

    /**
     * Saves message to a stream using the given options.
     *
     * @param stream  The stream.
     * @param options The save options.
     */
    void saveToStream(Stream stream, SaveOptions options) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        // Null options mean the default EML options.
        if (options == null) {
            options = SaveOptions.getDefaultEml();
        }

        FileStream fs;
        HtmlSaveOptions htmlopt = com.aspose.email.internal.conversion.ObjectConverter.<HtmlSaveOptions>tryCast(options, HtmlSaveOptions.class);
        // For HTML output into a FileStream, the output file name is taken from that stream's
        // name.
        if (htmlopt != null) {
            fs = com.aspose.email.internal.conversion.ObjectConverter.<FileStream>tryCast(stream, FileStream.class);
            if (fs != null)
                htmlopt.setOutputFileName(fs.getName());
        }

        // Headers are fixed before the encoding check, so every branch writes current headers.
        HeaderFixer.applyHeaders(this);

        checkBodyEncoding(options);
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            EmlSaveOptions saveOptions = (EmlSaveOptions) options;

            EmlWriter ew = new EmlWriter(stream);
            if (saveOptions.getMailMessageSaveType().equals(MailMessageSaveType.getEmlxFormat())) {
                // EMLX reserves a 10-byte prefix: a newline is written and the position skips
                // ahead, then the MIME body follows.
                long pos = stream.getPosition();
                ew.writeBytes(new byte[] {10});
                stream.setPosition(stream.getPosition() + 10);

                HeaderCollection headers = getHeaders();
                ContentType contentType = (headers.get_Item(StringDecoder.decode(new byte[] {})) != null) ? new ContentType(headers.get_Item(StringDecoder.decode(new byte[] {}))) : new ContentType();
                // The message counts as S/MIME when the Content-Type header's media type matches a
                // constant. With no such header, a default ContentType is used.
                boolean isSmime = StringHelper.equalsWithComparison(contentType.getMediaType(), StringDecoder.decode(new byte[] {}), (short) 5);
                if (isSigned() && isSmime && signer != null) {
                    // A signed S/MIME message with a signer has its old signature removed and is
                    // signed again before writing.
                    removeSignature().signWithMode(signer, true).writeMime(stream, saveOptions, ew);
                } else {
                    writeMime(stream, saveOptions, ew);
                }

                // insert eml file length at start
                long writed = stream.getPosition() - pos;
                String header = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {writed - 10});
                stream.setPosition(pos);
                stream.write(TextEncoding.getStandard().getBytes(header), 0, 10 - 1);
                stream.writeByte((byte) 10);
                stream.seek(0L, 2);
            } else {
                writeMime(stream, saveOptions, ew);
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            // The message is converted to MHT form and saved again as plain EML, so the recursion
            // ends in the EML branch and keeps the progress handler.
            MailMessage message = toMhtMessage(com.aspose.email.internal.conversion.ObjectConverter.<MhtSaveOptions>tryCast(options, MhtSaveOptions.class));
            EmlSaveOptions saveOptions = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
            saveOptions.setCustomProgressHandler(options.getCustomProgressHandler());
            message.saveToStream(stream, saveOptions);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getOutlookTemplateFormat()
                || options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormatUnicode()) {
            try {
                conversionProgressHandler = options.getCustomProgressHandler();
                MapiConversionOptions curOptions;
                // Only the non-unicode message type uses ASCII options; the template and unicode
                // types both use unicode options.
                if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat())
                    curOptions = MapiConversionOptions.getASCIIFormat();
                else
                    curOptions = MapiConversionOptions.getUnicodeFormat();

                curOptions.setCustomProgressHandler(options.getCustomProgressHandler());
                curOptions.setPreserveOriginalDates(com.aspose.email.internal.conversion.ObjectConverter.<MsgSaveOptions>tryCast(options, MsgSaveOptions.class).getPreserveOriginalDates());
                // A date equal to DateTime.MinValue is kept as empty, but only when original dates
                // are preserved.
                if (DateTime.op_Equality(getDateTime(), DateTime.MinValue) && curOptions.getPreserveOriginalDates())
                    curOptions.setPreserveEmptyDates(true);

                if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookTemplateFormat())
                    MapiMessage.fromMailMessage(this, curOptions).writeTemplate(stream);
                else
                    MapiMessage.fromMailMessage(this, curOptions).writeDefaultMsg(stream);
                // A progress event is raised once, after the MAPI message has been written.
                curOptions.getProgressHandlerInfo().setEventType(2);
                this.raiseProgress(curOptions.getProgressHandlerInfo());
            } finally {
                conversionProgressHandler = null;
            }
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat()) {
            saveHtml(stream, com.aspose.email.internal.conversion.ObjectConverter.<HtmlSaveOptions>tryCast(options, HtmlSaveOptions.class));
        } else {
            // Any other save type fails with MailException.
            throw new MailException(StringDecoder.decode(new byte[] {}));
        }
    }


    @Override
    public String toString() {
        // Returns the subject, which may be null.
        return getSubject();
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use only uniqueId.
        return uniqueId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // tryCast yields null for a null or non-MailMessage argument, which makes the result
        // false.
        MailMessage message = com.aspose.email.internal.conversion.ObjectConverter.<MailMessage>tryCast(obj, MailMessage.class);
        return message != null && StringHelper.areEqual(uniqueId, message.uniqueId);
    }

}
