/*
 * Handles part of a mail message: saving it as MIME under several option-driven paths, checking
 * that the body text survives its text encoding, building a read-receipt message, adding parts,
 * disposal and S/MIME signing. Saving runs through writeMime, which takes one branch: copy the
 * stored source stream after writing only the headers it lacks, rebuild a clone's parts from a
 * TNEF reader, re-save embedded messages under a boundaries template, or write the parts directly.
 * The boundaries branch keeps a per-thread depth count, so only the outermost call sets the
 * template and only its exit clears it. Both signing paths first drop cachedLayout and
 * sourceStream so the content is serialized again from the current parts, then pass the bytes to a
 * Signer2 and return a separate message that carries the signature as an attachment.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.ApiVisibility;
import com.aspose.email.internal.core.ByteEncoder;
import com.aspose.email.internal.core.ByteSequenceBuilder;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.StreamAction;
import com.aspose.email.internal.io.StreamSaver;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 
 Represents a mail message.
*/
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable,
IGenericEnumerable<MailMessage>, Closeable
{
    // --- Constants and Static Fields ---
    // Built from a new GUID, the current time and an encoded byte sequence.
    private final String instanceToken = StringHelper.concat(new String[] { Guid2.newGuid().toString(), TextDecoder.decode(new byte[] {}),
            DateTime.getNow().toLongTimeString(), TextDecoder.decode(new byte[] {}), ByteEncoder.encode(new ByteSequenceBuilder().toArray()) });
    private static final String reservedName = TextDecoder.decode(new byte[] {});
    private static final String reservedKey = TextDecoder.decode(new byte[] {});
    private static final String defaultText = TextDecoder.decode(new byte[] {});
    private static final String signatureHeader = TextDecoder.decode(new byte[] {});
    private static final String reservedValue = TextDecoder.decode(new byte[] {});

    // --- Instance Fields ---
    private Object syncLock = new VerifiedBlob();
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String bodyText;
    TextEncoding textEncoding;
    boolean dirty;
    boolean disposed;
    MessageComposer composer;
    private String[] headerNames;
    int deliveryNotificationOptions = 0;
    TextEncoding fallbackEncoding;
    boolean bodyChanged;
    /**
     * Set only on the clone made in the TNEF-compatibility branch of writeMime, from
     * getTnefReader, before refreshMimeParts rebuilds that clone's parts.
     */
    private TnefDocument mimeSource;
    /**
     * signWithMode stores here the boundary list that writeToBytes hands back through its one-slot
     * array.
     */
    List<String> boundaries = new List<String>();
    /**
     * Holds the bytes the message was loaded from; writeMime copies them unchanged when signed
     * content is to be preserved, and the boundaries-template and signing paths set it to null so
     * output is built from parts instead.
     */
    Stream sourceStream;
    boolean autoDetectCharset = false;
    /**
     * Always cleared together with sourceStream before the message is serialized again, so a stale
     * layout cannot be reused.
     */
    private MimeEntity cachedLayout;
    /**
     * Per-thread nesting depth of boundaries-template saves; it starts as null in each thread and
     * rises by one for each embedded message saved inside a save.
     */
    private static final ThreadLocal<Integer> depthCounter = new ThreadLocal<Integer>();
    /**
     * Only read and written through isPendingSave and setPendingSave in this code.
     */
    private boolean dirtyFlag;
    /**
     * Set on the message returned by signWithMode to the signer that produced its signature.
     */
    Signer2 signer;
    /**
     * Holds the options' custom progress handler only while writeMime runs; the finally block
     * resets it even when writing throws.
     */
    private ConversionProgressEventHandler conversionProgressHandler;

    /** Static SmimeCipher implementing ByteCodec. */
    static class SmimeCipher implements ByteCodec
    {
        private final SmimeKey key;
        public SmimeCipher(SmimeKey key) { this.key = key; }
        @Override
        public byte[] encode(byte[] data) { return PalCryptographyBC.decrypt(data, key); }
        @Override
        public byte[] decode(byte[] data) { return PalCryptographyBC.getSignedContent2(data); }
    }

    /** Inner interface for signing operations. */
    interface Signer2
    {
        /**
         * The sign flag is passed straight to the cryptography call; signWith passes false and
         * signWithMode passes true.
         */
        byte[] transform(byte[] data, boolean sign);
        /**
         * signWithMode places this name inside the Content-Type value it builds for the signed
         * message.
         */
        String getAlgorithmName();
    }

    /**
     * Takes the first branch that matches, in this order: preserved signed source, compatibility
     * bit 2, boundaries template, plain write. Every path ends by raising a progress event of type
     * 2.
     */
    private void writeMime(Stream stream, EmlSaveOptions options, MimeWriter writer)
    {
        try {
            conversionProgressHandler = options.getCustomProgressHandler();
            ProgressEventHandlerInfo info = new ProgressEventHandlerInfo();
            // Requires a stored source stream. Only headers that the reparsed source lacks, or
            // holds with an empty value, are written, so values already in the source are not
            // written twice.
            if (options.getPreserveSignedContent() && sourceStream != null) {
                // The source is reparsed here only to compare its header keys and values.
                MailMessage msg = loadUnmetered(sourceStream);
                for (String key : this.getHeaders().getKeys()) {
                    if (!msg.getHeaders().contains(key) || StringHelper.isNullOrEmpty(msg.getHeaders().get_Item(key)))
                        writer.addHeader(key, this.getHeaders().get_Item(key), true);
                }
                writer.finishHeaders();
                // The total is 1 because the whole source is copied as a single unit.
                info.setEventType(0);
                info.setTotalMimePartCount(1);
                this.raiseProgress(info);
                this.writeSignedContent(stream);
                info.setEventType(2);
                info.setSavedMimePartCount(1);
                this.raiseProgress(info);
            } else if ((options.getFileCompatibilityMode() & 2) == 2) {
                // The clone receives the TNEF reader and the rebuilt parts, so this message's own
                // parts are left as they were.
                MailMessage msg = this.deepClone();
                msg.mimeSource = this.getTnefReader();
                msg.refreshMimeParts();
                msg.writeTo(writer, info);
                writer.finish(true);
            } else if (options.getBoundariesTemplate() != null) {
                // A thread's first use finds null, so the counter is set to 0 before it is
                // compared.
                if (depthCounter.get() == null)
                    depthCounter.set(0);
                // Only the outermost call, at depth 0, installs the template; nested saves of
                // embedded messages run at depth 1 or more and reuse it.
                if (depthCounter.get() == 0)
                    BoundaryState.needsQuoting(options.getBoundariesTemplate());
                // For example, a top-level save moves 0 to 1 and an embedded message saved inside
                // it moves 1 to 2, then back.
                depthCounter.set(depthCounter.get() + 1);
                try {
                    for (Attachment att : this.getAttachments()) {
                        // Each embedded message is reloaded, stripped of its source and layout,
                        // and saved with the same options so the template also shapes its
                        // boundaries. The old attachment stream is closed and replaced by the
                        // result.
                        if (att.isEmbeddedMessage()) {
                            try (MailMessage embedded = load(att.getContentStream())) {
                                embedded.sourceStream = null;
                                embedded.cachedLayout = null;
                                MemoryStream memory = new MemoryStream();
                                embedded.saveToStream(memory, options);
                                att.getStream().close();
                                att.setStream(memory);
                            }
                        }
                    }
                    // Clearing these forces writeTo to build the output from the current parts,
                    // including the re-saved attachments, rather than from stored bytes or layout.
                    this.sourceStream = null;
                    this.cachedLayout = null;
                    this.writeTo(writer, info);
                    writer.finish(true);
                } finally {
                    // Running in finally keeps the count balanced when a nested save throws; back
                    // at 0 the template is cleared so later saves on this thread do not inherit
                    // it.
                    depthCounter.set(depthCounter.get() - 1);
                    if (depthCounter.get() == 0)
                        BoundaryState.needsQuoting(null);
                }
            } else {
                this.writeTo(writer, info);
                writer.finish(true);
            }
            info.setEventType(2);
            this.raiseProgress(info);
        } finally {
            conversionProgressHandler = null;
        }
    }

    /**
     * Only the EML, EMLX, MHTML and HTML save types can turn the check on; any other type leaves
     * textEncoding untouched. When the body does not round-trip, the subject charset is used
     * unless it equals the current encoding or also fails, in which case the default setting's
     * encoding is used.
     */
    private void checkBodyEncoding(SaveOptions options)
    {
        // With no body text there is nothing to check.
        if (bodyText == null) return;
        boolean checkEncoding = false;
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat()
                || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat())
            checkEncoding = ObjectConverter.cast(options, EmlSaveOptions.class).getCheckBodyContentEncoding();
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat())
            checkEncoding = ObjectConverter.cast(options, MhtSaveOptions.class).getCheckBodyContentEncoding();
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat())
            checkEncoding = ObjectConverter.cast(options, HtmlSaveOptions.class).getCheckBodyContentEncoding();
        if (checkEncoding) {
            if (!canEncodeWith(bodyText, textEncoding)) {
                if (EncodingHelper.matchesEncoding(textEncoding, getSubjectCharset()) || !canEncodeWith(bodyText, getSubjectCharset()))
                    setState(TextEncodingSettings.defaultSettings.getEncoding());
                else
                    setState(getSubjectCharset());
                // The chosen encoding is read back from the state holder so the field matches what
                // was stored.
                textEncoding = getState();
            }
        }
    }

    /**
     * Encodes and decodes the text in 100-character slices and fails on the first slice that comes
     * back different. A null encoding fails and empty text passes. For example, 250 characters
     * give slices at 0 (100), 100 (100) and 200 (50, since chunk is cut to len - i).
     */
    private boolean canEncodeWith(String text, TextEncoding encoding)
    {
        if (encoding == null) return false;
        int len = text.length();
        int chunk = 100;
        for (int i = 0; i < len; i += chunk) {
            if (i + chunk > len) chunk = len - i;
            String sub = StringHelper.substring(text, i, chunk);
            if (!StringHelper.equalsString(sub, encoding.decode(encoding.getBytes(sub))))
                return false;
        }
        return true;
    }

    private void writeSignedContent(Stream stream)
    {
        // Rewinds to 0 so the copy starts at the beginning wherever earlier reads of the stream
        // left it, then copies every byte unchanged.
        sourceStream.setPosition(0);
        StreamCopyUtils.copyStream(sourceStream, stream);
    }

    // --- Methods ---
    @Override
    public void save(OutputStream outputStream)
    {
        // StreamSaver adapts the OutputStream to the internal Stream type; the message is written
        // as EML with the default EML options.
        StreamSaver.save(new StreamAction(outputStream) {
            @Override
            public void write(Stream stream) { writeEml(stream); }
        });
    }

    void writeEml(Stream stream)
    {
        this.saveToStream(stream, SaveOptions.getDefaultEml());
    }

    /**
     * The read-receipt recipients live on the composer; createReadReceipt addresses the new
     * message to them.
     */
    public final MailAddressCollection getReadReceiptTo()
    {
        return composer.getAddressList();
    }

    public final void setReadReceiptTo(MailAddressCollection value)
    {
        composer.setAddressList(value);
    }

    final boolean isPendingSave()
    {
        return dirtyFlag;
    }

    final void setPendingSave(boolean pending)
    {
        dirtyFlag = pending;
    }

    final Object getSyncRoot()
    {
        return syncLock;
    }

    /**
     * True only when the first header value under the StringIndexTable name 8 is a manually
     * created ContentType and every address list, the date, From, Sender, body text, attachments
     * and linked resources are empty or unset. Any one of them being set gives false.
     */
    final boolean isReadReceipt()
    {
        ContentType contentType = ObjectConverter.cast(
                getHeaders().getFirstValue(StringIndexTable.getName(8)), ContentType.class);
        if (contentType != null && contentType.isCreatedManually()
                && composer.getReplyTo().size() == 0
                && composer.getTo().size() == 0
                && composer.getCc().size() == 0
                && composer.getBcc().size() == 0
                && DateTime.op_Equality(composer.getDate(), DateTime.MinValue)
                && composer.getFrom() == null
                && composer.getSender() == null
                && composer.getBodyText() == null
                && getAttachments().size() == 0
                && getLinkedResources().size() == 0)
            return true;
        return false;
    }

    /**
     * From must be non-empty, otherwise ArgumentNullException is thrown. The result has two parts
     * under a root that carries a ContentType header: the first holds bodyText, or a default text
     * formatted with from when bodyText is blank; the second is formatted from from and this
     * message's id.
     */
    public final MailMessage createReadReceipt(String from, String bodyText)
    {
        if (StringHelper.isNullOrEmpty(from))
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
        String text = TextDecoder.decode(new byte[] {});
        String value = StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { getSubject() });
        HeaderCollection mimeChildHeaders = new HeaderCollection();
        mimeChildHeaders.appendItem(StringIndexTable.getName(8), new ContentType(text));
        text = TextDecoder.decode(new byte[] {});
        HeaderCollection headers = new HeaderCollection();
        headers.appendItem(StringIndexTable.getName(8), new ContentType(text));
        String text2 = bodyText;
        if (StringHelper.isNullOrEmpty(bodyText))
            text2 = StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { from });
        MimeItem part = new MimeItem(headers);
        // Both parts are encoded with the platform default text encoding and set to transfer
        // encoding 2.
        part.setBodyStream(new MemoryStream(TextEncoding.getDefault().getBytes(text2)));
        part.setTransferEncoding(2);
        text = TextDecoder.decode(new byte[] {});
        String text3 = TextDecoder.decode(new byte[] {});
        headers = new HeaderCollection();
        headers.appendItem(StringIndexTable.getName(8), new ContentType(text));
        headers.formatValue(StringIndexTable.getName(4), text3);
        TextBuilder body = new TextBuilder();
        body.append(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { from }));
        body.append(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { getMessageId() }));
        body.append(TextDecoder.decode(new byte[] {}));
        MimeItem part2 = new MimeItem(headers);
        part2.setBodyStream(new MemoryStream(TextEncoding.getDefault().getBytes(body.toString())));
        part2.setTransferEncoding(2);
        List<MimeItem> mimeList = new List<MimeItem>();
        mimeList.addItem(part);
        mimeList.addItem(part2);
        // The root entity gets its own header collection, separate from those of the two parts.
        MailMessage message = new MailMessage(new MimeEntity(mimeChildHeaders, mimeList));
        HeaderFixer.applyHeaders(message);
        message.setFrom(MailAddress.to_MailAddress(from));
        // The receipt's To comes from this message's read-receipt list, and its subject is
        // formatted from this message's subject.
        message.setTo(getReadReceiptTo());
        message.setSubject(value);
        return message;
    }

    /**
     
     Adds an alternate view to the message.
     
     @param alternateView The alternate view to add.*/
    public void addAlternateView(AlternateView alternateView)
    {
        // A null view is rejected before it reaches the collection.
        if (alternateView == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        this.getAlternateViews().addItem(alternateView);
    }

    /**
     
     Adds an attachment to the mail message.
     
     @param attachment The attachment to add.*/
    public void addAttachment(Attachment attachment)
    {
        if (attachment == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        this.getAttachments().addItem(attachment);
    }

    /**
     
     Releases all resources used by the message.*/
    @Override
    public final void dispose()
    {
        // Returns at once if the message is already disposed; otherwise it unsubscribes from
        // events before releasing resources.
        if (disposed) return;
        unSubscribeFromEvents();
        dispose(true);
    }

    /** Closes the message (alias for dispose). */
    @Override
    public void close()
    {
        // Lets try-with-resources dispose the message, as writeMime does for reloaded embedded
        // messages.
        this.dispose();
    }

    // --- Inner Classes ---
    /** Static CertificateSigner implementing Signer2. */
    static class CertificateSigner implements Signer2
    {
        private final PrivateKey privateKey;
        private final X509Certificate certificate;
        public CertificateSigner(PrivateKey privateKey, X509Certificate certificate)
        {
            this.privateKey = privateKey;
            this.certificate = certificate;
        }
        @Override
        public byte[] transform(byte[] data, boolean sign)
        {
            // The single certificate is wrapped in a one-element chain, and the sign flag is
            // passed through unchanged.
            return PalCryptographyBC.sign(data, privateKey, new X509Certificate[] { certificate }, sign);
        }
        @Override
        public String getAlgorithmName()
        {
            return TextDecoder.decode(new byte[] {});
        }
    }

    /**
     * Serializes a data copy with its top-level headers emptied, so the signed bytes exclude them.
     * It then restores those headers, removes signatureHeader, sets a Content-Type built from the
     * algorithm name and a new boundary, and appends the signature as an attachment.
     */
    private MailMessage signWithMode(Signer2 signerParam, boolean onlyDetached)
    {
        // Clearing these makes toMessageData and writeToBytes work from the current parts rather
        // than stored bytes.
        this.cachedLayout = null;
        this.sourceStream = null;
        ReadOnlyMailMessage originalMsg = this.toMessageData();
        HeaderCollection originalHeaders = originalMsg.getMimeEntity().getHeaders();
        // The empty collection stands in only for the writeToBytes call; the original headers are
        // put back right after it.
        originalMsg.getMimeEntity().setHeaders(new HeaderCollection());
        // One-slot array through which writeToBytes returns the boundary list that is stored on
        // the copy.
        Object[] ref = new Object[] { null };
        byte[] content = originalMsg.writeToBytes(ref, onlyDetached);
        originalMsg.getMimeEntity().setHeaders(originalHeaders);
        originalMsg.getHeaders().remove(signatureHeader);
        originalMsg.boundaries = (List<String>)ref[0];
        // A new GUID on each call keeps the boundary different for every signing.
        String boundary = StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), "_", Guid2.newGuid().toString() });
        ContentType contentType = new ContentType(StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}) + signerParam.getAlgorithmName() + TextDecoder.decode(new byte[] {}), boundary, "\"" }));
        if (originalMsg.getHeaders().contains(TextDecoder.decode(new byte[] {})))
            originalMsg.getHeaders().replaceValue(TextDecoder.decode(new byte[] {}), contentType);
        else
            originalMsg.getHeaders().appendItem(TextDecoder.decode(new byte[] {}), contentType);
        // Signs with sign=true over the header-less content, unlike signWith.
        byte[] signature = signerParam.transform(content, true);
        Attachment signatureAttachment = new Attachment(new MemoryStream(signature), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
        ContentDisposition disp = new ContentDisposition();
        disp.setFileName(TextDecoder.decode(new byte[] {}));
        signatureAttachment.getData2().setContentDisposition(disp);
        originalMsg.unSubscribeFromEvents();
        originalMsg.attachments.addItem(signatureAttachment);
        originalMsg.signer = signerParam;
        return originalMsg;
    }

    /**
     
     Attaches a signature using a PFX certificate.
     
     @param certificateRawData The PFX certificate data.
     @param certificatePassword The password for the certificate.
     @param detached True for a detached signature, false for inline.
     @return A new MailMessage with the signature attached.*/
    public MailMessage attachSignature(byte[] certificateRawData, String certificatePassword, boolean detached)
    {
        // The password must not be null, because toCharArray is called on it before the key is
        // loaded.
        SmimeKey certKey = SmimeKey.loadPFX(new ByteArrayInputStream(certificateRawData), certificatePassword.toCharArray());
        return detached ? attachDetachedSignature(certKey) : attachSignature(certKey);
    }

    /** Attaches a signature from a PFX certificate. */
    public MailMessage attachSignature(byte[] certificateRawData, String certificatePassword)
    {
        return attachSignature(SmimeKey.loadPFX(new ByteArrayInputStream(certificateRawData), certificatePassword.toCharArray()));
    }

    /**
     * Attaches an inline signature using the given SMIME key.
     *
     * @param key The SmimeKey containing the certificate and private key.
     * @return A new MailMessage with the signature attached.
     */
    public MailMessage attachSignature(SmimeKey key)
    {
        // Any failure, checked or not, is rethrown wrapped in a RuntimeException, so callers see
        // one unchecked type.
        try {
            return signWith(new CertificateSigner(key.getPrivateKey(), key.getCertificate()));
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Attaches a detached signature using the given SMIME key.
     *
     * @param key The SmimeKey containing the certificate and private key.
     * @return A new MailMessage with the detached signature attached.
     */
    public MailMessage attachDetachedSignature(SmimeKey key)
    {
        try {
            return signWithMode(new CertificateSigner(key.getPrivateKey(), key.getCertificate()), false);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Attaches a signature from a SMIME key, with an option for detached signature.
     *
     * @param key The SmimeKey containing the certificate and private key.
     * @param detached True for detached signature, false for inline.
     * @return A new MailMessage with the signature attached.
     */
    public MailMessage attachSignature(SmimeKey key, boolean detached)
    {
        return detached ? attachDetachedSignature(key) : attachSignature(key);
    }

    /** Signs the message with the given signer and returns a read-only copy. */
    MailMessage signWith(Signer2 signerParam)
    {
        // Signs the whole serialized message with sign=false. The result is a new read-only
        // message loaded from the composer with its content headers reset, whose attachment
        // collection is replaced by one holding only the signature.
        this.cachedLayout = null;
        this.sourceStream = null;
        Object[] ref = new Object[] { null };
        // The boundary list returned through ref is not used on this path.
        byte[] content = writeToBytes(ref, false);
        byte[] signature = signerParam.transform(content, false);
        ReadOnlyMailMessage signedMsg = new ReadOnlyMailMessage();
        signedMsg.loadMime(composer);
        applyContentHeaders(signedMsg, defaultText);
        signedMsg.attachments = new AttachmentCollection();
        Attachment signatureAttachment = new Attachment(new MemoryStream(signature), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
        signedMsg.unSubscribeFromEvents();
        signedMsg.attachments.addItem(signatureAttachment);
        return signedMsg;
    }
}
