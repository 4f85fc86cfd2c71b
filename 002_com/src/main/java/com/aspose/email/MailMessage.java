package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.BooleanFormatter;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;
import java.nio.charset.Charset;
import java.util.Date;

@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable,
                                                            IGenericEnumerable<MailMessage>, Closeable {
    /**
     * Transforms message data and names the algorithm used.
     */
    interface Signer2 {

        /**
         * Transforms the specified data.
         *
         * @param data    The data.
         * @param encrypt The direction of the transformation.
         * @return The transformed data.
         */
        byte[] transform(byte[] data, boolean encrypt);

        /**
         * Gets the algorithm.
         *
         * @return The algorithm.
         */
        String getAlgorithmName();

    }

    private final String uniqueId = StringHelper.join(new String[] {Guid2.newGuid().toString(), TextDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), TextDecoder.decode(new byte[] {}), ByteEncoder.encodeToString(new ByteSequenceBuilder().toBytes())});

    private static final String primaryLiteral = TextDecoder.decode(new byte[] {});

    private static final String secondaryLiteral = TextDecoder.decode(new byte[] {});

    private static final String tertiaryLiteral = TextDecoder.decode(new byte[] {});

    private static final String auxiliaryLiteral = TextDecoder.decode(new byte[] {});

    private static final String extraLiteral = TextDecoder.decode(new byte[] {});
    /**
     * Name of the header that holds the draft flag.
     */
    private static final String draftHeaderName = TextDecoder.decode(new byte[] {});
    /**
     * Name of the header whose numeric flags are checked by {@link #isSendable()}.
     */
    private static final String sendFlagsHeaderName = TextDecoder.decode(new byte[] {});

    private Object syncLock = new VerifiedBlob();

    /**
     * The alternate views
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    /**
     * The attachments
     */
    AttachmentCollection attachments = new AttachmentCollection();
    /**
     * The linked resources
     */
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    /**
     * The body text
     */
    String bodyText;

    /**
     * The HTML body
     */
    String htmlBody;

    /**
     * The body encoding
     */
    TextEncoding textEncoding;
    /**
     * Whether the body is HTML
     */
    boolean dirty;

    /**
     * Whether the message is disposed
     */
    boolean disposed;

    /**
     * The composer
     */
    MessageComposer composer;

    private String[] headerNames;
    /**
     * The delivery notification options
     */
    int deliveryNotificationOptions = 0;

    /**
     * The preferred encoding.
     */
    TextEncoding fallbackEncoding;

    private AlternateView htmlView;

    boolean bodyChanged;

    /**
     * The original TNEF document
     */
    private TnefDocument mimeSource;

    List<String> boundaries = new List<String>();

    Stream sourceStream;

    private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();

    private boolean isUpdated;

    /**
     * Whether the preferred encoding was given by the load options
     */
    private boolean charsetFixed;

    boolean autoDetectCharset = false;

    /**
     * The cached layout
     */
    private MimeEntity cachedLayout;

    private MailAddress sender;

    private static final ThreadLocal<Integer> depthCounter = new ThreadLocal<Integer>();

    private MailboxInfo mailboxInfo;

    private boolean dirtyFlag;

    /**
     * The signer
     */
    Signer2 signer;

    private ConversionProgressEventHandler conversionProgressHandler;

    /**
     * Initializes a new instance of the [MailMessage] class.
     *
     * @param from The email [MailMessage#getFrom].
     * @param to   The email [MailMessage#getTo].
     */
    public MailMessage(String from, String to) {
        this(true);

        if (from == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (to == null) {
            throw new ArgumentNullException("");
        }

        if (from.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[] {TextDecoder.decode(new byte[] {})}), TextDecoder.decode(new byte[] {}));
        }

        if (to.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[] {""}), "");
        }

        composer.setFrom(new MailAddress(from));

        composer.getReplyTo().add(to);
    }

    /**
     * Initializes a new instance of the [MailMessage] class.
     */
    public MailMessage() {
        this(true);
    }

    /**
     * Creates a MailMessage instance with a new composer and default headers.
     *
     * @param increaseCredit False when the message is created internally.
     */
    MailMessage(boolean increaseCredit) {
        this.composer = new MessageComposer(this);
        getHeaders().add(draftHeaderName, "1");
        getHeaders().set_Item(StringIndexTable.getName(16), TextDecoder.decode(new byte[] {}));
        initDefaults();

        if ((increaseCredit && LicenseManager.isActivated())) {
            Metered.reportSingleUse();
        }
    }

    /**
     * Initializes a new instance of the [MailMessage] class with the specified from, to, subject and message body.
     *
     * @param from    From Mail Address
     * @param to      The to Mail Address
     * @param subject The subject of the message
     * @param body    The body of the message
     */
    public MailMessage(String from, String to, String subject, String body) {
        this(from, to);

        this.setSubject(subject);
        this.setBody(body);
    }

    /**
     * Initializes a new instance of the [MailMessage] class.
     *
     * @param from The from.
     * @param to   The to.
     */
    public MailMessage(MailAddress from, MailAddress to) {
        this(true);

        if (from == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (to == null) {
            throw new ArgumentNullException("");
        }

        composer.setFrom(from);

        composer.getReplyTo().addMailAddress(to);
    }

    /**
     * Creates a [MailMessage] from a MimeEntity.
     *
     * @param mime The MimeEntity.
     */
    private MailMessage(MimeEntity mime) {
        this(mime, new EmlLoadOptions());
    }

    /**
     * Creates a [MailMessage] from a MimeEntity with [EmlLoadOptions].
     *
     * @param mime    The MimeEntity.
     * @param options The EmlLoadOptions.
     */
    private MailMessage(MimeEntity mime, EmlLoadOptions options) {

        if (options.getPreferredEncodingInternal() != null) {
            setState(options.getPreferredEncodingInternal());
            this.charsetFixed = true;
        }
        this.isUpdated = options.getPreserveEmbeddedMessageFormat();
        this.setNoMetering(options.getPreserveTnefAttachments());
        this.syncLock = options.getSettings();

        populateFromMime(mime);
    }

    /**
     * Loads this message from the parsed MIME entity.
     */
    private void populateFromMime(final MimeEntity entity) {
        loadFromEntity(entity, true);

        for (final ReferenceAttachment attachment : ReferenceAttachment.fromHeaders(this.getHeaders())) {
            this.getAttachments().addItem(attachment);
        }

        initDefaults();
    }

    /**
     * Gets the preamble of the multipart entity this message was loaded from.
     *
     * @return The preamble, or null when it is missing or empty.
     */
    public final String getPreamble() {
        if (((this.getMimeEntity() != null) && (this.getMimeEntity().getContentLocation() != null)) && (this.getMimeEntity().getContentLocation().length() > 0)) {
            return this.getMimeEntity().getContentLocation();
        } else {
            return null;
        }
    }

    public final void setPreamble(String value) {
        this.getMimeEntity().setContentLocation(value);
    }

    /**
     * Gets the epilogue of the multipart entity this message was loaded from.
     *
     * @return The epilogue, or null when it is missing or empty.
     */
    public final String getEpilogue() {
        if (((this.getMimeEntity() != null) && (this.getMimeEntity().getContentId() != null)) && (this.getMimeEntity().getContentId().length() > 0)) {
            return this.getMimeEntity().getContentId();
        } else {
            return null;
        }
    }

    public final void setEpilogue(String value) {
        this.getMimeEntity().setContentId(value);
    }

    final Dictionary<PropertyDescriptor, Object> getPropertyValues() {
        return this.propertyValues;
    }

    final boolean isNoMetering() {
        return this.bodyChanged;
    }

    final void setNoMetering(boolean noMetering) {
        this.bodyChanged = noMetering;
    }

    /**
     * Gets character encoding which is preferred for this message.
     *
     * @return [Charset] representing preferred encoding.
     */
    @Override
    public final Charset getPreferredTextEncoding() {
        return CharsetConverter.toCharset(getState());
    }

    /**
     * Gets the preferred encoding, or the default one when none is set.
     *
     * @return The encoding.
     */
    @Override
    TextEncoding getState() {
        TextEncoding encoding = this.fallbackEncoding;
        if (encoding == null) {
            encoding = TextEncoding.getDefault();
        }

        return encoding;
    }

    /**
     * Sets preferred text encoding.
     *
     * @param value
     */
    @Override
    public final void setPreferredTextEncoding(Charset value) {
        setState(TextEncoding.fromCharset(value));
    }

    /**
     * Sets the preferred encoding and applies it to the address lists and the body.
     */
    @Override
    void setState(TextEncoding encoding) {
        this.fallbackEncoding = encoding;

        if (this.composer != null) {
            composer.getReplyTo().setEncoding(encoding);
            composer.getBcc().setEncoding(encoding);
            composer.getTo().setEncoding(encoding);
        }

        this.textEncoding = encoding;

    }

    /**
     * Gets the raw message header lines.
     *
     * @return Message header as a String array.
     */
    final String[] getRawLines() {
        return this.headerNames;
    }

    final void setRawLines(String[] rawLines) {
        this.headerNames = rawLines;
    }

    /**
     * Gets or sets from [MailAddress].
     *
     * @return The from [MailAddress].
     */
    @Override
    public MailAddress getFrom() {
        return composer.getFrom();
    }

    /**
     * Sets the from [MailAddress].
     *
     * @param value The value.
     */
    public void setFrom(MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        value.applyEncoding(this.fallbackEncoding);
        composer.setFrom(value);
    }

    /**
     * Gets sender Mail Address
     */
    public MailAddress getSender() {
        return composer.getSender();
    }

    /**
     * Sets sender Mail Address
     *
     * @param value
     */
    public void setSender(MailAddress value) {
        if (value != null) {
            value.applyEncoding(this.fallbackEncoding);
        }
        composer.setSender(value);
    }

    /**
     * Gets return-path Mail Address
     */
    public MailAddress getReversePath() {
        return composer.getReturnPath();
    }

    /**
     * Sets return-path Mail Address
     *
     * @param value
     */
    public void setReversePath(MailAddress value) {
        if (value != null) {
            value.applyEncoding(this.fallbackEncoding);
        }
        composer.setReturnPath(value);
    }

    /**
     * Gets the reply-to [MailAddresses]
     *
     * @return The reply-to [MailAddressCollection].
     */
    public MailAddressCollection getReplyToList() {
        return composer.getCc();
    }

    /**
     * Sets the reply-to [MailAddresses].
     *
     * @param value The  [MailAddresses].
     */
    public void setReplyToList(MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(this.fallbackEncoding);
        }
        composer.setCc(value);
    }

    /**
     * Gets the collection of [MailAddress] object that contains to addresses.
     *
     * @return The to [MailAddresses].
     */
    @Override
    public MailAddressCollection getTo() {
        return composer.getReplyTo();
    }

    /**
     * Sets to [MailAddresses]
     *
     * @param value The to [MailAddressCollection].
     */
    public void setTo(MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(fallbackEncoding);
        }
        composer.setReplyTo(value);
    }

    /**
     * Gets bcc [MailAddresses]
     *
     * @return The bcc [MailAddressCollection].
     */
    @Override
    public MailAddressCollection getBcc() {
        return composer.getTo();
    }

    /**
     * Sets bcc [MailAddresses]
     *
     * @param value The bcc [MailAddressCollection].
     */
    public void setBcc(MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(fallbackEncoding);
        }
        composer.setTo(value);
    }

    final void setEnvelopeFlag(boolean z) {
        this.composer.setDirty(z);
    }

    /**
     * Gets or sets the cc [MailAddress] objects.
     * The [MailMessage#getCC] property contains the carbon copy(cc) recipients.
     * To add email addresses to this collection,
     * use the Add(:String) methods of the [MailAddressCollection]
     * class. These methods accepts a string representing the addresses.
     *
     * @return The collection of carbon copy recipients of this email message.
     */
    @Override
    public MailAddressCollection getCC() {
        return composer.getBcc();
    }

    /**
     * Sets cc Mail Addresses
     *
     * @param value
     */
    public void setCC(MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(this.fallbackEncoding);
        }
        composer.setBcc(value);
    }

    /**
     * Gets or sets the priority of this message.
     * <p>
     * The [MailMessage#getPriority]
     * property can be [MailPriority#HIGH], [MailPriority#LOW], or [MailPriority#NORMAL].
     *
     * @return The priority for this message
     */
    public MailPriority getPriority() {
        return composer.getPriority();
    }

    /**
     * Sets the priority
     *
     * @param value
     */
    public void setPriority(MailPriority value) {
        this.composer.setPriority(value);
    }

    /**
     * Gets or sets the [MailSensitivity] of this message.
     *
     * @return The sensitivity for this message
     */
    public MailSensitivity getSensitivity() {
        return composer.getSensitivity();
    }

    /**
     * Sets the sensitivity of the message
     *
     * @param value
     */
    public void setSensitivity(MailSensitivity value) {
        this.composer.setSensitivity(value);
    }

    /**
     * Gets or sets the delivery notification options for a message.
     * The options are specified as bit flags.
     */
    public int getDeliveryNotificationOptions() {
        return deliveryNotificationOptions;
    }

    /**
     * Sets the delivery notification options for a message.
     *
     * @param value The value.
     */
    public void setDeliveryNotificationOptions(int value) {
        if (7L < (value & 0xFFFFFFFFL) && value != 134217728) {
            throw new ArgumentOutOfRangeException(TextDecoder.decode(new byte[] {}));
        }

        deliveryNotificationOptions = value;
    }

    /**
     * Gets or sets the subject line for this mail message.
     *
     * @return The subject.
     */
    @Override
    public String getSubject() {
        String subject;
        subject = this.composer.getBodyText();

        if (subject == null) {
            subject = StringHelper.EMPTY;
        }
        return subject;
    }

    /**
     * Sets the subject
     *
     * @param value
     */
    @Override
    public void setSubject(String value) {
        this.composer.setBodyText(value);
    }

    /**
     * Gets or sets the time zone offset of this mail message.
     */
    public final double getTimeZoneOffset() {
        return TimeSpan.toMilliseconds(getTimeZoneSpan());
    }

    TimeSpan getTimeZoneSpan() {

        return this.composer.getDelay();
    }

    /**
     * Sets the time zone offset of this mail message.
     *
     * @param value
     */
    public final void setTimeZoneOffset(double value) {
        setTimeZoneSpan(TimeSpan.fromMilliseconds(value));
    }

    void setTimeZoneSpan(TimeSpan span) {
        this.composer.setDelay(span.Clone());
    }

    /**
     * Gets or sets a value that specifies the date and time that is associated with this e-mail message.
     *
     * @return The date and time associated with this e-mail message.
     */
    @Override
    public Date getDate() {

        return JavaDateConverter.toJavaDate(getDateTime());
    }

    DateTime getDateTime() {

        return this.composer.getDate();
    }

    /**
     * Gets date/time in the local timezone
     */
    public Date getLocalDate() {
        DateTime utc = getDateTime();
        if (utc.getKind() == 1L) {
            return DateTime.toJava(utc.toLocalTime());
        }
        return DateTime.toJava(utc);

    }

    /**
     * Gets true if [MailMessage#getDate] returns date adjusted to local timezone
     */
    public boolean isLocalDate() {
        return getDateTime().getKind() != 1L;
    }

    /**
     * Sets the date
     *
     * @param value
     */
    public void setDate(Date value) {
        setDate(DateTime.fromJava(value));
    }

    void setDate(DateTime value) {
        this.composer.setDate(value.Clone());
    }

    /**
     * Gets or sets the message id.
     *
     * @return The message id, or an empty string when none is set.
     */
    public String getMessageId() {
        String inReply;
        inReply = composer.getInReplyTo();
        if (inReply == null) {
            inReply = StringHelper.EMPTY;
        }
        return inReply;
    }

    public void setMessageId(String value) {
        composer.setInReplyTo(value);
    }

    /**
     * Gets or sets the value for X-Mailer header.
     *
     * @return X-Mailer header
     */
    public String getXMailer() {
        String xMailer;
        xMailer = composer.getMessageId();
        if (xMailer == null) {
            xMailer = StringHelper.EMPTY;
        }
        return xMailer;
    }

    public void setXMailer(String value) {
        composer.setMessageId(value);
    }

    /**
     * Gets or sets the encoding used to encode
     * [MailMessage#getSubject] information.
     *
     * @return The encoding of the subject.
     */
    public Charset getSubjectEncoding() {
        return CharsetConverter.toCharset(getSubjectCharset());
    }

    TextEncoding getSubjectCharset() {
        return this.composer.getBodyStream();
    }

    /**
     * Sets the subject encoding
     *
     * @param value
     */
    public void setSubjectEncoding(Charset value) {
        setSubjectCharset(TextEncoding.fromCharset(value));
    }

    void setSubjectCharset(TextEncoding charset) {
        this.composer.setBodyStream(charset);
    }

    /**
     * Gets the extra headers of this email.
     */
    public HeaderCollection getHeaders() {

        return this.composer.getHeaders();
    }

    /**
     * Gets mail message HTML body
     *
     * @return Mail message HTML body
     */
    @Override
    public String getHtmlBody() {
        String html = htmlBody;
        if (html == null) {
            html = StringHelper.EMPTY;
        }

        return html;
    }

    /**
     * Sets message HTML body
     *
     * @param value New HTML body
     */
    @Override
	public void setHtmlBody(String value) {
		if (value == null) {
			clearHtmlBody();
		} else {
			boolean isText = MimePart.isValidHeaderText(value, true);
			setHtmlBodyText(value, !isText && this.textEncoding == null && fallbackEncoding == null, isText);
		}
	}

    /**
     * Gets mail message plain body
     *
     * @return Mail message plain body
     */
    @Override
    public String getBody() {
        String body = bodyText;
        if (body == null) {
            body = getHtmlBodyText(true);
        }

        return body;
    }

    /**
     * Sets message plain body
     *
     * @param value New plain body
     */
    @Override
    public void setBody(String value) {
        bodyText = value;
        removePlainTextView();
        // Text that is not plain header text needs an explicit encoding.
        if (this.textEncoding == null && bodyText != null) {
            if (!MimePart.isValidHeaderText(bodyText, true)) {
                this.textEncoding = this.getState();
            }
        }

        final AlternateView view = this.findPlainTextView();
        if (view != null) {
            view.setEncodedText(bodyText, this.textEncoding, new ContentType(MediaTypeNames.Text.PLAIN), 0);
            // Force rebuild of layout.
            cachedLayout = null;
            sourceStream = null;
        } else {
            final AlternateView view1 = AlternateView.fromText(bodyText, this.textEncoding, MediaTypeNames.Text.PLAIN);
            this.alternateViews.addItem(view1);
        }
    }

    /**
     * Gets the encoding of the message body.
     *
     * @return The body encoding.
     */
    public Charset getBodyEncoding() {
        return CharsetConverter.toCharset(getBodyCharset());
    }

    TextEncoding getBodyCharset() {

        return this.textEncoding;
    }

    /**
     * Sets the body encoding
     *
     * @param value
     */
    public void setBodyEncoding(Charset value) {
        setBodyCharset(TextEncoding.fromCharset(value));
    }

    void setBodyCharset(TextEncoding charset) {
        this.textEncoding = charset;
    }

    /**
     * Gets a value indicating whether the [MailMessage#getBody] property contains HTML. The default value is false.
     *
     * @return true if the body contains HTML; otherwise, false.
     */
    public boolean isBodyHtml() {
        return dirty;
    }

    /**
     * Sets whether the body contains HTML.
     *
     * @param value True if the body contains HTML.
     */
    public void isBodyHtml(boolean value) {
        dirty = value;
    }

    /**
     * Gets whether this message is signed with a digital signature. Verification of the signature is not performed at the library level and is an user's responsibility.
     *
     * @return True if this message is signed; otherwise, false.
     */
    public boolean isSigned() {
        final ContentType cType = ObjectConverter.cast(this.composer.getHeaders().getFirstValue(StringIndexTable.getName(8)), ContentType.class);
        if (cType != null && cType.getParameters().containsKey(TextDecoder.decode(new byte[] {})) && StringHelper.regionEquals(cType.getParameters().get_Item(TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}), ((short) 5))) {
            return false;
        }
        if (cType != null && (StringHelper.regionEquals(cType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5)) || StringHelper.regionEquals(cType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5)) || StringHelper.regionEquals(cType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5))) && (cType.getParameters().containsKey(TextDecoder.decode(new byte[] {})) && StringHelper.regionEquals(cType.getParameters().get_Item(TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}), ((short) 5)) || hasInlineContentIssue())) {
            return true;
        }

        if (cType == null && hasInlineContentIssue()) {
            return true;
        }

        return false;
    }

    /**
     * Get a value, indicating whether the message was encrypted.
     *
     * @return `true` if the message is encrypted; otherwise, `false`.
     */
    public boolean isEncrypted() {
        final ContentType contentType = ObjectConverter.cast(this.composer.getHeaders().getFirstValue(StringIndexTable.getName(8)), ContentType.class);
        if (contentType != null
                && (StringHelper.regionEquals(contentType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5)) || StringHelper.regionEquals(contentType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5)) || StringHelper.regionEquals(contentType.getMediaType(), TextDecoder.decode(new byte[] {}), ((short) 5)))
                && contentType.getParameters().containsKey(TextDecoder.decode(new byte[] {}))
                && StringHelper.regionEquals(contentType.getParameters().get_Item(TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}), ((short) 5))
                || hasSpecialParameter()) {
            return true;
        }

        return false;
    }

    /**
     * Gets a value indicating whether the mail message is read-only.
     */
    public boolean isReadOnly() {
        return false;
    }

    public MailboxInfo getItemId() {

        return this.mailboxInfo;
    }

    final void setMailboxInfo(MailboxInfo value) {
        this.mailboxInfo = value;
    }

    /**
     * Returns false only when the flags header holds a number whose lowest bit is clear.
     */
    final boolean isSendable() {
        HeaderCollection col = getHeaders();
        String value;
        for (String key : col.getAllKeys()) {
            value = (key == null ? "" : key);

            if (StringHelper.equalsIgnoreCase(StringHelper.trim(StringHelper.toLowerInvariant(value)), StringHelper.toLowerInvariant(sendFlagsHeaderName))) {
                value = ObjectConverter.cast(col.getFirstValue(key), String.class);
                value = (value == null ? "" : value);
                int[] result = new int[] {0};
                boolean parsed = IntFormatter.tryParse(value, result);
                int oldValue = result[0];
                if (parsed && (oldValue & 1) == 0) {
                    return false;
                }
                break;
            }
        }

        return true;
    }

    /**
     * If set to  `true`, the mail message is still a draft. It can be edited later before sending. Otherwise, this value is `false`.
     */
    public boolean isDraft() {
        HeaderCollection col = getHeaders();
        String value;
        for (String key : col.getAllKeys()) {
            value = (key == null ? "" : key);

            if (StringHelper.equalsIgnoreCase(StringHelper.trim(StringHelper.toLowerInvariant(value)), StringHelper.toLowerInvariant(draftHeaderName))) {
                value = ObjectConverter.cast(col.getFirstValue(key), String.class);
                value = (value == null ? "" : value);

                int[] result = new int[] {0};
                boolean parsed = IntFormatter.tryParse(value, result);
                int oldValue = result[0];
                if (parsed) {
                    return BinaryEncoder.toBoolean(oldValue);
                } else {
                    boolean[] tryResult = new boolean[] {false};
                    BooleanFormatter.tryParse(value, tryResult);
                    return tryResult[0];
                }
            }
        }

        return false;
    }

    /**
     * If set to  `true`, the mail message is still a draft. It can be edited later before sending. Otherwise, this value is `false`.
     *
     * @param value The value.
     */
    public void isDraft(boolean value) {
        HeaderCollection col = getHeaders();
        String key = null;
        String value2;
        for (String key2 : col.getAllKeys()) {
            value2 = (key2 == null ? "" : key2);

            if (StringHelper.equalsIgnoreCase(StringHelper.trim(StringHelper.toLowerInvariant(value2)), StringHelper.toLowerInvariant(draftHeaderName))) {
                key = key2;
                break;
            }
        }

        if (key != null) {
            col.remove(key);
        }

        col.add(draftHeaderName, value ? "1" : "0");
    }

    /**
     * Gets the mail messages collection of attachments.
     */
    @Override
    public AttachmentCollection getAttachments() {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(ObjectHelper.typeInfo(this).getName());
        } else {
            AttachmentCollection c;
            c = attachments;
            if (c == null) {
                c = new AttachmentCollection();
                attachments = c;
            }

            return c;
        }
    }

    /**
     * Gets the collection of linked resources
     */
    public LinkedResourceCollection getLinkedResources() {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(ObjectHelper.typeInfo(this).getName());

        } else {
            LinkedResourceCollection c;
            c = linkedResources;
            if (c == null) {
                c = new LinkedResourceCollection();
                linkedResources = c;
            }

            return c;
        }
    }

    /**
     * Gets the mail messages collection of alternate views.
     *
     * @return The alternate views.
     */
    public AlternateViewCollection getAlternateViews() {
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(ObjectHelper.typeInfo(this).getName());
        } else {
            AlternateViewCollection c;
            c = alternateViews;
            if (c == null) {
                c = new AlternateViewCollection();
                alternateViews = c;
            }

            return c;
        }
    }

    /**
     * Get BodyType of the message.
     */
    @Override
    public final int getBodyType() {
        return this.isBodyHtml() ? 1 : 0;
    }

    /**
     * Get Alternate View content as String by media type.
     *
     * @param mediaType Alternate view media type
     * @return Alternate view content, or null when there is none
     */
    public final String getAlternateViewContent(final String mediaType) {
        AlternateView view = this.getAlternateViews().findByMediaType(mediaType);

        if ((view != null) && (view.getContentStream().getLength() > 0L)) {
            TextEncoding encoding = this.getBodyCharset();

            if (encoding == null) {
                encoding = this.getState();
            }

            final MemoryStream stream = ObjectConverter.cast(view.getContentStream(), MemoryStream.class);

            if (stream != null) {
                return encoding.decode(stream.toArray());
            }
        }

        return null;
    }

    /**
     * Gets a value indicating the message contains a tnef-encoded attachment.
     *
     * @return True if the mail message is encoded in tnef.
     */
    public boolean getOriginalIsTnef() {
        return this.mimeSource != null;
    }

    /**
     * Gets a recipients carbon copy addresses
     */
    public final IGenericCollection<MailAddress> getCc() {
        return this.getCC();
    }
}
