package com.aspose.email;

import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.FallbackTextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

class MimeMessageData {

    /**
     * Gets the content location.
     *
     * @return The content location.
     */
    final String getContentLocation() {
        return contentLocation;
    }

    /**
     * Sets the content location.
     *
     * @param value The content location.
     */
    final void setContentLocation(String value) {
        contentLocation = value;
    }

    /**
     * Gets the content id.
     *
     * @return The content id.
     */
    final String getContentId() {
        return contentId;
    }

    /**
     * Sets the content id.
     *
     * @param value The content id.
     */
    final void setContentId(String value) {
        contentId = value;
    }

    /**
     * Gets the priority.
     *
     * @return The priority.
     */
    public final MailPriority getPriority() {
        Object prior = null;
        if (headers.contains(StringIndexTable.getName(17))) {
            prior = headers.getFirstValue(StringIndexTable.getName(17));
        }
        if (prior == null && headers.contains(StringIndexTable.getName(34))) {
            prior = headers.getFirstValue(StringIndexTable.getName(34));
        }
        if (prior == null && headers.contains(StringIndexTable.getName(11))) {
            prior = headers.getFirstValue(StringIndexTable.getName(11));
        }

        String strPriority = ObjectConverter.tryCast(prior, String.class);
        if (!StringHelper.isNullOrEmpty(strPriority)) {
            int index = priorityValues.indexOf(strPriority);
            switch (index) {
                case 0:
                case 1:
                    return MailPriority.High;
                case 2:
                    return MailPriority.Normal;
                case 3:
                case 4:
                    return MailPriority.Low;
                default:
                    if (StringHelper.equals(prior.toString(), "1") || StringHelper.equals(prior.toString(), "2")) {
                        prior = MailPriority.High;
                        return (MailPriority) prior;
                    } else if (StringHelper.equals(prior.toString(), "3")) {
                        return MailPriority.Normal;
                    } else if (StringHelper.equals(prior.toString(), "4") || StringHelper.equals(prior.toString(), "5")) {
                        return MailPriority.Low;
                    } else {
                        return MailPriority.Normal;
                    }
            }
        }
        return prior != null && (!(prior instanceof String) || !StringHelper.areEqual((String) prior, StringHelper.Empty)) ? (MailPriority) prior : MailPriority.Normal;
    }

    /**
     * Sets the priority.
     *
     * @param value The priority.
     */
    public final void setPriority(MailPriority value) {
        headers.replaceValue(StringIndexTable.getName(17), value);
        headers.replaceValue(StringIndexTable.getName(34), value);
        headers.replaceValue(StringIndexTable.getName(11), value);
    }

    /**
     * Gets the sensitivity.
     *
     * @return The sensitivity.
     */
    public final MailSensitivity getSensitivity() {
        Object o = null;

        if (headers.contains(StringIndexTable.getName(29))) {
            o = headers.getFirstValue(StringIndexTable.getName(29));
        }

        return o instanceof MailSensitivity ? (MailSensitivity) o : MailSensitivity.None;
    }

    /**
     * Sets the sensitivity.
     *
     * @param value The sensitivity.
     */
    public final void setSensitivity(MailSensitivity value) {
        headers.replaceValue(StringIndexTable.getName(29), value);
    }

    /**
     * Gets the address list.
     *
     * @return The address list.
     */
    final MailAddressCollection getAddressList() {
        MailAddressCollection addressList = ObjectConverter.tryCast(getHeaders().getFirstValue(StringDecoder.decode(new byte[]{})), MailAddressCollection.class);
        if (addressList == null) {
            addressList = new MailAddressCollection();
        }
        return addressList;
    }

    /**
     * Sets the address list.
     *
     * @param value the address list.
     */
    final void setAddressList(MailAddressCollection value) {
        if (value == null) {
            headers.remove(StringIndexTable.getName(36));
        } else {
            getHeaders().replaceValue(StringDecoder.decode(new byte[]{}), value);
        }
    }

    /**
     * Gets the sender.
     *
     * @return The sender.
     */
    final MailAddress getSender() {
        return (MailAddress) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(28)), MailAddress.class);
    }

    /**
     * Sets the sender.
     *
     * @param value The sender.
     */
    final void setSender(MailAddress value) {
        headers.replaceValue(StringIndexTable.getName(28), value);
    }

    /**
     * Gets the CC.
     *
     * @return the CC.
     */
    final MailAddressCollection getCc() {
        MailAddressCollection value = mergeAddressLists(headers.findValues(StringIndexTable.getName(19)));

        if (value == null) {
            if (cc == null) {
                cc = new MailAddressCollection();
            }

            value = cc;
        }

        return value;
    }

    /**
     * Sets the CC.
     *
     * @param value the CC.
     */
    final void setCc(MailAddressCollection value) {
        if (value != null) {
            headers.replaceValue(StringIndexTable.getName(19), value);
            cc = null;
        }
    }

    /**
     * Gets the reply to.
     *
     * @return the reply to.
     */
    final MailAddressCollection getReplyTo() {
        MailAddressCollection value = mergeAddressLists(headers.findValues(StringIndexTable.getName(32)));
        if (value == null) {
            if (replyTo == null) {
                replyTo = new MailAddressCollection();
            }
            value = replyTo;
        }

        return value;
    }

    /**
     * Sets the reply to.
     *
     * @param value the reply to.
     */
    final void setReplyTo(MailAddressCollection value) {
        if (value != null) {
            headers.replaceValue(StringIndexTable.getName(32), value);
            replyTo = null;
        }
    }

    /**
     * Sets the dirty flag.
     *
     * @param value the dirty flag value.
     */
    final void setDirty(boolean value) {
        this.dirty = value;
    }

    /**
     * Gets the TO addresses.
     *
     * @return the TO addresses.
     */
    final MailAddressCollection getTo() {
        MailAddressCollection value = mergeAddressLists(headers.findValues(StringIndexTable.getName(0)));
        if (value == null) {
            if (to == null) {
                to = new MailAddressCollection();
            }
            value = to;
        }

        return value;
    }

    /**
     * Sets the TO addresses.
     *
     * @param value the TO addresses.
     */
    final void setTo(MailAddressCollection value) {
        if (value != null) {
            headers.replaceValue(StringIndexTable.getName(0), value);
            to = null;
        }
    }

    /**
     * Gets the BCC addresses.
     *
     * @return the BCC addresses.
     */
    final MailAddressCollection getBcc() {
        MailAddressCollection value = mergeAddressLists(headers.findValues(StringIndexTable.getName(1)));
        if (value == null) {
            if (bcc == null) {
                bcc = new MailAddressCollection();
            }
            value = bcc;
        }

        return value;
    }

    /**
     * Sets the BCC addresses.
     *
     * @param value the BCC addresses.
     */
    final void setBcc(MailAddressCollection value) {
        if (value != null) {
            headers.replaceValue(StringIndexTable.getName(1), value);
            bcc = null;
        }
    }

    /**
     * Gets the body text.
     *
     * @return the body text value.
     */
    final String getBodyText() {
        EncodedString encodedString = (EncodedString) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
        if (encodedString == null) {
            return null;
        } else {
            return encodedString.getText();
        }
    }

    /**
     * Sets the body text.
     *
     * @param value the body text value.
     */
    final void setBodyText(String value) {
        if (value == null) {
            headers.remove(StringIndexTable.getName(30));
        } else {
            EncodedString encodedString = (EncodedString) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
            if (encodedString == null) {
                encodedString = new EncodedString();
                headers.replaceValue(StringIndexTable.getName(30), encodedString);
            }

            if (encodedString.getEncoding() == null && !MimeBody.isValidHeaderText(value, false)) {
                try {
                    encodedString.setEncoding(options != null
                            && options.getState() != null
                            ? options.getState() : MimeEncodings.defaultEncoding);
                } catch (RuntimeException exc) {
                    encodedString.setEncoding(new FallbackTextEncoding());
                }
            }
            encodedString.setText(value);
        }
    }

    /**
     * Gets the 'in reply to' value.
     *
     * @return the 'in reply to' value.
     */
    final String getInReplyTo() {
        return headers.get_Item(StringIndexTable.getName(15));
    }

    /**
     * Sets the 'in reply to' value.
     *
     * @param value the value.
     */
    final void setInReplyTo(String value) {
        headers.set_Item(StringIndexTable.getName(15), value);
    }

    /**
     * Gets the message id.
     *
     * @return the message id.
     */
    final String getMessageId() {
        return headers.get_Item(StringIndexTable.getName(33));
    }

    /**
     * Sets the message id.
     *
     * @param value the message id.
     */
    final void setMessageId(String value) {
        if (value != null && AddressParser.isInvalid(value)) {
            throw new ArgumentException();
        }
        headers.set_Item(StringIndexTable.getName(33), value);
    }

    /**
     * Gets the delay value.
     *
     * @return the delay value.
     */
    final TimeSpan getDelay() {
        FormattedDateTime date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(9)), FormattedDateTime.class);
        return date == null ? TimeSpan.Zero.Clone() : date.getOffset();
    }

    /**
     * Sets the delay value.
     *
     * @param value the delay value.
     */
    final void setDelay(TimeSpan value) {
        FormattedDateTime date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(9)), FormattedDateTime.class);
        if (date == null) {
            date = new FormattedDateTime();
            headers.replaceValue(StringIndexTable.getName(9), date);
        }
        date.setOffset(value.Clone());
    }

    /**
     * Gets the date.
     *
     * @return the date value.
     */
    final DateTime getDate() {
        FormattedDateTime date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(9)), FormattedDateTime.class);
        if (date == null) {
            date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(31)), FormattedDateTime.class);
        }

        return date == null ? DateTime.MinValue.Clone() : date.getTime();
    }

    /**
     * Sets the date.
     *
     * @param value the date value.
     */
    final void setDate(DateTime value) {
        FormattedDateTime date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(9)), FormattedDateTime.class);
        if (date == null) {
            date = (FormattedDateTime) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(31)), FormattedDateTime.class);
            if (date == null) {
                date = new FormattedDateTime();
                headers.replaceValue(StringIndexTable.getName(9), date);
            }
        }
        date.setTime(value.Clone());
    }

    /**
     * Gets the encoding of the body text.
     *
     * @return the body text encoding.
     */
    final com.aspose.email.internal.text.TextEncoding getBodyStream() {
        EncodedString encodedString = (EncodedString) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
        if (encodedString == null) {
            return null;
        } else {
            return encodedString.getEncoding();
        }
    }

    /**
     * Sets the encoding of the body text.
     *
     * @param value the body text encoding.
     */
    final void setBodyStream(com.aspose.email.internal.text.TextEncoding value) {
        EncodedString encodedString = (EncodedString) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
        if (encodedString == null) {
            encodedString = new EncodedString();
            headers.replaceValue(StringIndexTable.getName(30), encodedString);
        }
        encodedString.setEncoding(value);
    }

    /**
     * Gets the headers.
     *
     * @return the headers value.
     */
    final HeaderCollection getHeaders() {
        if (headers == null) {
            headers = new HeaderCollection();
        }

        if (replyTo != null && replyTo.size() > 0) {
            headers.replaceValue(StringIndexTable.getName(32), replyTo);
        }
        if (bcc != null && bcc.size() > 0) {
            headers.replaceValue(StringIndexTable.getName(1), bcc);
        }
        if (to != null && to.size() > 0) {
            headers.replaceValue(StringIndexTable.getName(0), to);
        }
        if (cc != null && cc.size() > 0) {
            headers.replaceValue(StringIndexTable.getName(19), cc);
        }

        return headers;
    }

    /**
     * Sets the headers.
     *
     * @param value the headers value.
     */
    final void setHeaders(HeaderCollection value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        headers = value;
        this.replyTo = null;
        this.bcc = null;
        this.to = null;
        cc = null;
    }

    /**
     * Gets the body.
     *
     * @return the body.
     */
    MimeBody getBody() {
        return this.body;
    }

    /**
     * Sets the body.
     *
     * @param value the body value.
     */
    void setBody(MimeBody value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.body = value;
    }

    /**
     * Gets the from.
     *
     * @return the from value.
     */
    final MailAddress getFrom() {
        return (MailAddress) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(10)), MailAddress.class);
    }

    /**
     * Sets the from.
     *
     * @param value the from value.
     */
    final void setFrom(MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        headers.replaceValue(StringIndexTable.getName(10), value);
    }

    /**
     * Gets the return path.
     *
     * @return the return path value.
     */
    final MailAddress getReturnPath() {
        Object returnPath = headers.getFirstValue(StringIndexTable.getName(48));
        if (returnPath == null) {
            return null;
        } else if (returnPath instanceof MailAddress) {
            return (MailAddress) ObjectConverter.tryCast(returnPath, MailAddress.class);
        } else {
            return new MailAddress((String) returnPath);
        }
    }

    /**
     * Sets the return path.
     *
     * @param value the return path value.
     */
    final void setReturnPath(MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        headers.replaceValue(StringIndexTable.getName(48), value);
    }

    /**
     * Copies the serialized headers of the given instance.
     *
     * @param message the message value.
     */
    final void copyFrom(MimeMessageData message) {
        ArgumentValidator.requireNonNull(message, StringDecoder.decode(new byte[]{}));

        setHeaders(message.getSerializedHeaders());
    }

    /**
     * Writes the headers and body to the conversion options.
     *
     * @param conversionOptions the conversion options.
     * @param eventInfo         the event info.
     * @param progressEvent     the progress event.
     */
    void writeTo(ConversionOptions conversionOptions,
                 ProgressEventHandlerInfo eventInfo,
                 ConversionProgressEventHandler progressEvent) {
        ConversionOptions opts = conversionOptions;
        opts.writeHeaders(this.getMessageHeaders());

        if (this.contentLocation != null) {
            ContentConversionOptions contentOptions = ObjectConverter.tryCast(opts, ContentConversionOptions.class);
            if (contentOptions != null) {
                contentOptions.contentLocation = this.contentLocation;
            }
        }

        if (this.getBody() != null) {
            boolean omitBoundary = this.getBody().getContentType() == null
                    || !StringHelper.matches(this.getBody().getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), true, com.aspose.email.internal.globalization.InvariantCulture.getInstance());
            boolean omitHeaders = this.getHeaders().contains(StringDecoder.decode(new byte[]{}));
            this.getBody().convertWithProgress(opts, omitBoundary, omitHeaders, eventInfo, progressEvent);

            if (this.contentId != null) {
                ContentConversionOptions contentOptions = ObjectConverter.tryCast(opts, ContentConversionOptions.class);
                if (contentOptions != null) {
                    contentOptions.setContentId(contentId);
                    contentOptions.finishContent();
                }
            }
        } else {
            if (this.contentLocation != null) {
                ContentConversionOptions contentOptions = ObjectConverter.tryCast(opts, ContentConversionOptions.class);
                if (contentOptions != null) {
                    contentOptions.finishEmptyContent();
                }
            }

            opts.getStream().close();
        }
    }

    /**
     * Gets the serialized headers.
     *
     * @return the serialized headers.
     */
    final HeaderCollection getSerializedHeaders() {
        HeaderCollection result = new HeaderCollection(this.getHeaders());
        result.set_Item(StringIndexTable.getName(16), StringDecoder.decode(new byte[]{}));
        if (getPriority().getValue() == -1) {
            result.remove(StringIndexTable.getName(34));
            result.remove(StringIndexTable.getName(17));
            result.remove(StringIndexTable.getName(11));
        }
        if (StringHelper.isNullOrEmpty(getBodyText())) {
            result.remove(StringIndexTable.getName(30));
        }
        return result;
    }

    /**
     * Gets the message headers.
     *
     * @return the message headers.
     */
    final HeaderCollection getMessageHeaders() {
        HeaderCollection result = new HeaderCollection(this.getHeaders());

        if (this.body != null) {
            ContentType contentTypeTemp = (ContentType) this.body.getHeaders().getFirstValue(StringDecoder.decode(new byte[]{}));
            ContentType msgContentType = (ContentType) result.getFirstValue(StringDecoder.decode(new byte[]{}));
            if (contentTypeTemp != null && msgContentType != null && contentTypeTemp.getMediaType() != null && StringHelper.areEqual(contentTypeTemp.getMediaType(), msgContentType.getMediaType()) && msgContentType.getParameters().containsKey(StringDecoder.decode(new byte[]{}))) {
                contentTypeTemp.getParameters().set_Item(StringDecoder.decode(new byte[]{}), msgContentType.getParameters().get_Item(StringDecoder.decode(new byte[]{})));
            }

            result.remove(StringIndexTable.getName(8));
            result.remove(StringIndexTable.getName(7));
            if (this.getBody().getContentType() != null && !StringHelper.matches(this.getBody().getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), true, com.aspose.email.internal.globalization.InvariantCulture.getInstance())) {
                Iterator iterator = this.getBody().getHeaders().getKeys().iterator();
                while (iterator.hasNext()) {
                    result.remove((String) iterator.next());
                }
                result.add(this.getBody().getHeaders());
            } else if (this.getBody().getContentType() == null && msgContentType != null) {
                this.getBody().setContentType(msgContentType);
            }
        }

        result.set_Item(StringIndexTable.getName(16), StringDecoder.decode(new byte[]{}));

        if (getSensitivity() == MailSensitivity.None) {
            result.remove(StringIndexTable.getName(29));
        }
        if (StringHelper.isNullOrEmpty(getBodyText())) {
            result.remove(StringIndexTable.getName(30));
        }
        if (StringHelper.isNullOrEmpty(getInReplyTo())) {
            result.remove(StringIndexTable.getName(15));
        }
        if (StringHelper.isNullOrEmpty(getMessageId())) {
            result.remove(StringIndexTable.getName(33));
        }
        if (getFrom() == null || StringHelper.isNullOrEmpty(getFrom().getAddress()) && StringHelper.isNullOrEmpty(getFrom().getDisplayName())) {
            result.remove(StringIndexTable.getName(10));
        }
        if (getAddressList() == null) {
            result.remove(StringIndexTable.getName(36));
        }
        String contentClass = (String) ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(37)), String.class);
        if (contentClass == null) {
            result.remove(StringIndexTable.getName(37));
        }
        return result;
    }

    /**
     * Merges the address lists into the first one.
     *
     * @param headers the header values.
     * @return the merged list, or null if the first value is not an address list.
     */
    private MailAddressCollection mergeAddressLists(List<Object> headers) {
        if (headers == null || headers.size() < 1) {
            return null;
        }

        MailAddressCollection value = (MailAddressCollection) ObjectConverter.tryCast(headers.get_Item(0), MailAddressCollection.class);
        if (value == null) {
            return null;
        }

        for (int i = 1; i < headers.size(); i++) {
            MailAddressCollection addressCollection = (MailAddressCollection) ObjectConverter.tryCast(headers.get_Item(i), MailAddressCollection.class);
            if (addressCollection != null) {
                value.addRange(addressCollection);
                addressCollection.clear();
            }
        }

        return value;
    }

    private static final LookupTable priorityValues = new LookupTable("1", "2", "3", "4", "5");

    /**
     * Initializes a new instance with a copy of the given headers.
     *
     * @param headers The headers.
     */
    MimeMessageData(HeaderCollection headers) {
        this.headers = new HeaderCollection(headers);
    }

    /**
     * Supplies the encoding for body text that is not valid header text.
     */
    private ImapStateHolder options;

    /**
     * The body.
     */
    private MimeBody body;

    /**
     * The header collection.
     */
    private HeaderCollection headers = new HeaderCollection();

    /**
     * The dirty flag.
     */
    private boolean dirty;

    /**
     * Reply-To addresses not yet stored in the headers.
     */
    private MailAddressCollection replyTo;

    /**
     * CC addresses not yet stored in the headers.
     */
    private MailAddressCollection cc;

    /**
     * To addresses not yet stored in the headers.
     */
    private MailAddressCollection to;

    /**
     * BCC addresses not yet stored in the headers.
     */
    private MailAddressCollection bcc;

    /**
     * The content location.
     */
    private String contentLocation;

    /**
     * The content id.
     */
    private String contentId;

    /**
     * Initializes a new instance with the given options.
     */
    MimeMessageData(ImapStateHolder options) {
        this.options = options;
    }

    /**
     * Initializes a new instance with the default options.
     */
    MimeMessageData() {
        this.options = TextEncodingSettings.Default;
    }
}
