/*
 * Represents an email message and adds S/MIME and related operations: signature checks, removal of
 * a signature or encryption layer, decryption, encryption, DKIM signing, bounce detection and MIME
 * serialization. The cryptographic methods copy the bytes of a matching header-selected part into
 * a MemoryStream and pass them through PalCryptographyBC. They then load the result as a new
 * MailMessage and, in most branches, copy this message's serialized headers onto it. The composer
 * field holds the header state shared by loadMime, parseStream, serializeToString, writeTo and
 * those copies. The class also enumerates itself as a one-element sequence and forwards conversion
 * progress events to an optional handler.
 */
package com.aspose.email;
import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.ByteEncoder;
import com.aspose.email.internal.common.ByteSequenceBuilder;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable,
        IGenericEnumerable<MailMessage>, Closeable {

    /**
     * Lightweight enumerator over a single MailMessage.
     */
    private static class MailMessageEnumerator implements IGenericEnumerator {
        private final MailMessage owner;
        /**
         * Set by the first hasNext call, so hasNext returns true once and false on every later
         * call until reset runs.
         */
        private boolean consumed;

        public MailMessageEnumerator(MailMessage owner) {
            this.owner = owner;
            this.consumed = false;
        }

        public final MailMessage getMailMessage() {
            return this.owner;
        }

        @Override
        public final boolean hasNext() {
            // hasNext changes state, so calling it twice before next already reports the sequence
            // as finished.
            if (consumed) {
                return false;
            }
            consumed = true;
            return true;
        }

        @Override
        public final void reset() {
            // Clearing the flag lets the same enumerator yield its owner again.
            consumed = false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            // Does not consult consumed; next returns the owner every time it is called.
            return getMailMessage();
        }
    }
    /**
     * Two-way byte transform that transformContent chooses between per part, based on a
     * content-type parameter lookup.
     */
    interface ByteCodec {
        byte[] encode(byte[] data);
        byte[] decode(byte[] data);
    }

    /**
     * Built once per instance from a new GUID, the current time as a long time string and an
     * encoded byte sequence, joined with further string pieces.
     */
    private final String uniqueId = StringHelper.concat(new String[]{Guid2.newGuid().toString(),
            zbnx.a(new byte[]{}), DateTime.getNow().toLongTimeString(), zbnx.a(new byte[]{}),
            ByteEncoder.encode(new ByteSequenceBuilder().build())});

    private static final String blankLine = zbnx.a(new byte[]{});

    private static final String baseUrl = zbnx.a(new byte[]{});

    private static final String defaultTextT = zbnx.a(new byte[]{});

    private static final String defaultText = zbnx.a(new byte[]{});

    private static final String defaultTextV = zbnx.a(new byte[]{});

    private static final String signatureHeader = zbnx.a(new byte[]{});

    AttachmentCollection attachments = new AttachmentCollection();

    LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    String bodyText;

    String htmlBody;

    /**
     * Plain flag with no reads or writes in the methods here.
     */
    boolean dirty;

    /**
     * Holds the header state that loadMime copies into, parseStream replaces, and the serializers
     * and crypto methods read; most methods here dereference it without a null check.
     */
    MessageComposer composer;

    /**
     * Reassigned by writeTo from the result of buildContent.
     */
    List<String> headerNames = new List<String>();

    /**
     * Cleared by encrypt before the message is serialized.
     */
    Stream sourceStream;

    /**
     * Cleared by encrypt together with sourceStream before the message is serialized.
     */
    private MimeEntity cachedLayout;

    ExchangeRequestBase signer;
    /**
     * Read only by raiseProgress; when null, progress events are dropped.
     */
    private ConversionProgressEventHandler conversionProgressHandler;

    /**
     * Sets a content-type header built from the given media type and a content-disposition with a
     * fixed file name. For each, the contains check selects replace when the header exists and
     * insert when it does not. The signature header is then removed.
     */
    private static void applyContentHeaders(MailMessage message, String mediaType) {
        ContentType type = new ContentType(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{mediaType}));
        if (message.getHeaders().contains(zbnx.a(new byte[]{}))) {
            message.getHeaders().replace(zbnx.a(new byte[]{}), type);
        } else {
            message.getHeaders().insert(zbnx.a(new byte[]{}), type);
        }
        ContentDisposition disposition = new ContentDisposition(zbnx.a(new byte[]{}));
        disposition.setFileName(zbnx.a(new byte[]{}));
        if (message.getHeaders().contains(zbnx.a(new byte[]{}))) {
            message.getHeaders().replace(zbnx.a(new byte[]{}), disposition);
        } else {
            message.getHeaders().insert(zbnx.a(new byte[]{}), disposition);
        }
        message.getHeaders().remove(signatureHeader);
    }

    public static boolean checkSignature(String fileName) {
        // Null and empty names are rejected before any file access, and a missing file raises
        // FileNotFoundException instead of an open failure.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(
                    zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }
        if (!com.aspose.email.internal.io.FileOpener.exists(fileName)) {
            throw new FileNotFoundException(
                    zbnx.a(new byte[]{}), fileName);
        }

        FileStream stream = com.aspose.email.internal.io.FileOpener.open(fileName);
        try {
            boolean result = checkSignatureStream(stream);
            // Usage is reported only for an activated license, and only after the check has
            // returned.
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }
            return result;
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean checkSignature(InputStream stream) {
        // Wraps the caller's stream and does not dispose it here, so the caller keeps ownership.
        return checkSignatureStream(Stream.fromJava(stream));
    }

    static boolean checkSignatureStream(Stream stream) {
        // Loads the whole message and reports only the success flag; on failure the result's error
        // is not thrown.
        MailMessage message = loadFromStream(stream);
        SmimeResult result = new SecureEmailManager().checkSignature(message);
        return result.isSuccess();
    }

    /**
     * Returns the string form of each signing certificate in result order; on failure it throws
     * the error carried by the result.
     */
    public String[] checkSignature() {
        SmimeResult result = new SecureEmailManager().checkSignature(this);
        if (result.isSuccess()) {
            String[] certs = new String[result.getSigningCertificates().size()];
            for (int i = 0; i < result.getSigningCertificates().size(); i++) {
                try {
                    certs[i] = result.getSigningCertificates().get(i).toString();
                } catch (com.aspose.email.system.exceptions.Exception e) {
                }
            }
            return certs;
        }
        throw result.getError();
    }

    public java.util.List<X509Certificate> checkSignatureCert() {
        SmimeResult result = new SecureEmailManager().checkSignature(this);
        if (result.isSuccess()) {
            // Returns the result's certificate list as given instead of building a new list.
            return result.getSigningCertificates();
        }
        throw result.getError();
    }

    /**
     * removeSignature or remove encryption
     * @return MailMessage
     */
    public MailMessage removeSignature() {
        MemoryStream ms = new MemoryStream();
        try {
            boolean cryptContentFound = false;
            // A missing header falls back to a default ContentType, so the media-type checks below
            // run without a null check.
            ContentType m_type = (getHeaders().get_Item(zbnx.a(new byte[]{})) != null)
                    ? new ContentType(getHeaders().get_Item(zbnx.a(new byte[]{}))) : new ContentType();

            if (StringHelper.equalsWith(m_type.getMediaType(), zbnx.a(new byte[]{}), (short) 5)
                    || StringHelper.equalsWith(m_type.getMediaType(), zbnx.a(new byte[]{}), (short) 5))
            {
                for (int i = 0; i < getAttachments().size(); i++) {
                    Attachment a = getAttachments().get_Item(i);

                    // Applies only to an attachment whose media type and name both match. The
                    // first one found ends the method.
                    if ((StringHelper.equalsWith(a.getContentType().getMediaType(), zbnx.a(new byte[]{}), (short) 5)
                            || StringHelper.equalsWith(a.getContentType().getMediaType(), zbnx.a(new byte[]{}), (short) 5))
                            && StringHelper.equalsWith(a.getName(), zbnx.a(new byte[]{}), (short) 5))
                    {
                        // The whole message is serialized into ms and reloaded unmetered, so the
                        // edits apply to a copy. The copy gets a default content type and loses
                        // header 40 from StringIndexTable and the attachment at the same index i.
                        writeEml(ms);

                        MailMessage ml = loadUnmetered(ms);
                        ml.getHeaders().replace(zbnx.a(new byte[]{}), new ContentType());
                        ml.getHeaders().remove(StringIndexTable.getName(40));
                        ml.getAttachments().removeAt(i);
                        return ml;
                    }
                }
            }

            // The first alternate view matching the media type and a parameter or name has its
            // content copied into ms; the attachment loop below applies the same test.
            for (AlternateView a : getAlternateViews()) {
                if ((zbnx.a(new byte[]{}).equals(a.getContentType().getMediaType()) || zbnx.a(new byte[]{}).equals(a.getContentType().getMediaType()))
                        && (zbnx.a(new byte[]{}).equals(a.getContentType().getParameters().get_Item(zbnx.a(new byte[]{}))) || zbnx.a(new byte[]{}).equals(a.getContentType().getName())))
                {
                    a.copyStreamContent(ms);
                    cryptContentFound = true;
                    break;
                }
            }

            for (Attachment a1 : getAttachments()) {
                if ((zbnx.a(new byte[]{}).equals(a1.getContentType().getMediaType()) || zbnx.a(new byte[]{}).equals(a1.getContentType().getMediaType()))
                        && (zbnx.a(new byte[]{}).equals(a1.getContentType().getParameters().get_Item(zbnx.a(new byte[]{}))) || zbnx.a(new byte[]{}).equals(a1.getContentType().getName())))
                {
                    a1.copyStreamContent(ms);
                    cryptContentFound = true;
                    break;
                }
            }

            // Neither views nor attachments held matching content, so there is nothing to unwrap.
            if (!cryptContentFound)
                throw new InvalidOperationException(zbnx.a(new byte[]{}));

            // Pulls the embedded content out of the collected bytes.
            byte[] message = PalCryptographyBC.getSignedContent2(ms.toArray());
            Object contentType = null;
            MemoryStream md = new MemoryStream(message);
            int messageFormat = FileFormatUtil.detectTextFormat((Stream) md);
            MailMessage mailMessage;
            // Formats 2 and 3 are reparsed as a full message from a new stream over the same
            // bytes, then get this message's serialized headers. Any other format keeps this
            // message's headers and uses the bytes, decoded with the default text encoding, as the
            // body.
            if (messageFormat == 2 || messageFormat == 3) {
                md.setPosition(0L);
                mailMessage = loadFromStream((Stream) new MemoryStream(message));
                copyHeaders(composer.getSerializedHeaders(), mailMessage.getHeaders());
            } else {
                mailMessage = new MailMessage(false);
                mailMessage.loadMime(composer);
                mailMessage.getHeaders().replace(zbnx.a(new byte[]{}), new ContentType());
                mailMessage.setBody(com.aspose.email.internal.text.TextEncoding.getDefault().getString(message));
            }

            return mailMessage;

        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * encode decrypts with the held key, decode extracts signed content. The parameterless decrypt
     * passes a null key.
     */
    static class SmimeCipher implements ByteCodec {
        private final SmimeKey key;

        public SmimeCipher(SmimeKey key) {
            this.key = key;
        }

        @Override
        public byte[] encode(byte[] message) {
            return PalCryptographyBC.decrypt(message, key);
        }

        @Override
        public byte[] decode(byte[] message) {
            return PalCryptographyBC.getSignedContent2(message);
        }
    }

    public MailMessage decrypt() {
        return transformContent(new SmimeCipher(null));
    }

    public MailMessage decrypt(SmimeKey key) {
        return transformContent(new SmimeCipher(key));
    }

    /**
     *
     * @param certificateRawData The certificate to used to decrypt message.
     * @param certificatePassword The password of the certificate.
     */
    public MailMessage decrypt(byte[] certificateRawData, String certificatePassword) {
        ByteArrayInputStream input = new ByteArrayInputStream(certificateRawData);
        // A null password throws NullPointerException from toCharArray before the PFX is read.
        SmimeKey sk = SmimeKey.loadPFX(input, certificatePassword.toCharArray());
        return transformContent(new SmimeCipher(sk));
    }

    /**
     * First, when the top-level media type is one of three values, the attachment with a given
     * name supplies the bytes. Otherwise a scan of all parts uses the first part with one of two
     * media types. Lookup value 11 routes the bytes to decode and 12 to encode; any other value
     * leaves result null.
     */
    private MailMessage transformContent(ByteCodec cipher) {
        byte[] result = null;
        MemoryStream ms = new MemoryStream();

        try {
            ContentType type = getHeaders().get_Item(zbnx.a(new byte[]{})) != null
                    ? new ContentType(getHeaders().get_Item(zbnx.a(new byte[]{}))) : new ContentType();

            if (blankLine.equals(type.getMediaType()) || baseUrl.equals(type.getMediaType())
                    || defaultTextT.equals(type.getMediaType()))
            {
                for (Attachment a : getAttachments()) {
                    if (zbnx.a(new byte[]{}).equals(a.getName())) {
                        a.copyStreamContent(ms);

                        // The parameter comes from the top-level content type, not from the
                        // attachment.
                        switch (lookupTable.lookup(type.getParameters().get_Item(zbnx.a(new byte[]{})))) {
                            case 11:
                                result = cipher.decode(ms.toArray());
                                break;
                            case 12:
                                result = cipher.encode(ms.toArray());
                                break;
                        }
                        // Stops at the first name match even when the lookup gave neither 11 nor
                        // 12, which then triggers the fallback scan.
                        break;
                    }
                }
            }

            if (result == null) {
                for (AttachmentBase a : getAllParts()) {
                    if ((blankLine.equals(a.getContentType().getMediaType()) || baseUrl.equals(a.getContentType().getMediaType())))
                    {
                        a.copyStreamContent(ms);

                        switch (lookupTable.lookup(a.getContentType().getParameters().get_Item(zbnx.a(new byte[]{})))) {
                            case 11:
                                result = cipher.decode(ms.toArray());
                                break;
                            case 12:
                                result = cipher.encode(ms.toArray());
                                break;
                        }
                        // Only the first part with a matching media type is tried.
                        break;
                    }
                }
            }

            if (result == null)
                throw new InvalidOperationException(zbnx.a(new byte[]{}));

            MailMessage mailMessage = loadFromStream((Stream) new MemoryStream(result));
            // The decoded message keeps its own body but receives this message's serialized
            // headers.
            copyHeaders(composer.getSerializedHeaders(), mailMessage.getHeaders());

            return mailMessage;

        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public MailMessage encrypt(byte[] certificateRawData, String certificatePassword) {
        ByteArrayInputStream in = new ByteArrayInputStream(certificateRawData);
        SmimeKey key = SmimeKey.loadPFX(in, certificatePassword.toCharArray());
        return encrypt(key);
    }

    public MailMessage encrypt(SmimeKey... key) {
        // A null or empty key array is rejected before anything is serialized.
        if (key == null || key.length == 0)
            throw new ArgumentException(zbnx.a(new byte[]{}));

        MailMessage originalMessage = this;

        try {
            // These writes change this message itself, not a copy, before its bytes are produced.
            originalMessage.cachedLayout = null;
            originalMessage.sourceStream = null;
            byte[] memMessage = originalMessage.writeToBytes(new Object[]{null}, false);

            // The HashSet drops equal certificates, so passing the same key twice adds one
            // recipient.
            Set<X509Certificate> certificates = new HashSet<>();
            for (SmimeKey ui : key) {
                certificates.add(ui.getCertificate());
            }

            byte[] encBytes = PalCryptographyBC.encrypt(memMessage, certificates);

            // The envelope reuses this message's composer headers, gets new content headers and
            // replaces all attachments with a single one holding the ciphertext.
            ReadOnlyMailMessage encMessage = new ReadOnlyMailMessage();
            encMessage.loadMime(originalMessage.composer);
            applyContentHeaders(encMessage, defaultTextV);
            encMessage.attachments = new AttachmentCollection();

            Attachment attachment = new Attachment(new MemoryStream(encBytes), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
            encMessage.attachments.addItem(attachment);

            return encMessage;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public MailMessage dKIMSign(PrivateKey rsa, DKIMSignatureInfo signatureInfo) {
        // Returns the message produced by DkimSigner; this method does not change this instance.
        return new DkimSigner(rsa, signatureInfo).signMessage(this);
    }

    public BounceResult checkBounced()
    {
        BounceResult result = new BounceDetector().detect(this);
        return result;
    }

    /**
     * Returns an IEnumerator<MailMessage> that can be used to iterate this single MailMessage.
     *
     * @return this message enumerator.
     */
    @Override
    public final IGenericEnumerator<MailMessage> iterator() {
        // Each call builds a new enumerator, so separate loops do not share the consumed flag.
        return new MailMessageEnumerator(this);
    }

    final void raiseProgress(ProgressEventHandlerInfo args)
    {
        // Reading the field once means the null check and the invoke use the same handler.
        ConversionProgressEventHandler handler = conversionProgressHandler;
        if (handler != null)
            handler.invoke(args);
    }

    final void loadMime(MessageComposer message) {
        // Copies into the existing composer, so composer must already be set when this runs.
        MessageAction.requireNonNull(message, zbnx.a(new byte[]{}));
        composer.copyFrom(message);
    }

    final void parseStream(Stream stream) {
        // When the reader returns no entity, the composer starts from an empty header collection.
        MimeEntity m = new MimeReader(stream).readMessage();
        composer = new MessageComposer(m != null ? m.getHeaders() : new HeaderCollection());
    }

    final String serializeToString() {
        GrowableMemoryStream ms = new GrowableMemoryStream();
        try {
            // Headers, body and finish run in this order on one writer; the finally block disposes
            // the buffer even if writing fails.
            MimeWriter writer = new MimeWriter(ms);
            writer.writeHeaders(composer.getSerializedHeaders());
            writer.writeBody();
            writer.finish();
            return ms.toString();
        } finally {
            if (ms != null) ms.dispose();
        }
    }

    final void resetState() {
    }

    final void writeTo(ConversionOptions options, ProgressEventHandlerInfo args)
    {
        // buildContent runs before the part count, so the total reflects the content being
        // written.
        headerNames = buildContent();

        // With null args no start event is sent and no parts are counted.
        if (args != null)
        {
            // Event type 0, with the total part count, is raised before the composer writes
            // anything.
            args.setEventType(0);
            args.setTotalMimePartCount(countMimeParts(composer.getBody()));
            raiseProgress(args);
        }

        options.setState(this.getState());
        // Each progress event from the composer goes through raiseProgress, so this message's
        // handler receives it.
        composer.writeTo(options, args, new ConversionProgressEventHandler() {
            @Override
            public void invoke(ProgressEventHandlerInfo info) {
                raiseProgress(info);
            }
        });
    }

    /**
     * Counts leaf parts recursively. For a multipart holding one text part and a nested multipart
     * of two parts, the total is 1 + (1 + 1) = 3. An empty multipart counts 0, and any
     * non-multipart part counts 1.
     */
    private static int countMimeParts(MimePart part) {
        int count = 0;
        if (com.aspose.email.internal.util.ObjectConverter.isInstance(part, MimeMultipart.class)) {
            Iterator iterator = ((MimeMultipart) part).getParts().iterator();
            while (iterator.hasNext()) {
                count += countMimeParts((MimePart) iterator.next());
            }
            return count;
        }
        return 1;
    }

}
