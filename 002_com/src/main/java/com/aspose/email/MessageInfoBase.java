/*
 * Keeps a message's basic fields (subject, message id, recipients, sender, size, sent time and
 * unsubscribe list) as entries in one MapiPropertyCollection, with accessor pairs that read and
 * write those entries directly. Setters remove an entry when given null, a negative size, or
 * DateTime.MinValue for the submit time. Otherwise they update the entry in place or add it.
 * Getters fall back to an empty string, an empty address collection, -1, MinValue or null when an
 * entry is absent. getSentTime tries the submit time, then the delivery time, then a header parsed
 * once from the transport headers property and cached. getHeaders merges the headers field with
 * values taken from these getters.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;

import java.io.Closeable;
import java.util.Date;

/** 
 <p>Contains base field of MAPI messages.</p>
*/
@ApiVisibility
public abstract class MessageInfoBase implements IDisposable, Closeable {
    /**
     * Backing store for every property-based accessor below. Being final, it is only ever emptied
     * and refilled in place, as loadFromMailMessage does, never replaced.
     */
    private final MapiPropertyCollection properties;

    /** 
     Initializes a new instance of this class.
    */
    public MessageInfoBase() {
        // Starts empty, so each getter returns its absent-value default until a setter or
        // loadFromMailMessage fills the collection.
        properties = new MapiPropertyCollection();
    }

    /**
     * Keeps the caller's collection by reference, so writes through this object and through the
     * caller's handle land in the same entries.
     */
    MessageInfoBase(MapiPropertyCollection properties) {
        this.properties = properties;
    }

    /** 
     Disposer 
    */
    @Override
    public void dispose() {
    }

    /** 
     Disposer 
    */
    @Override
    public void close() {
        // Routes close through dispose, so try-with-resources and explicit disposal take the same
        // path. dispose has nothing to release here.
        dispose();
    }

    /** 
     Gets associated headers.
    */
    public final HeaderCollection getHeaders() {
        // The result starts from a HeaderCollection built from the headers field, and every
        // removal and addition in the loop is made on dst.
        HeaderCollection dst = new HeaderCollection(headers);
        for (int i : new int[]{}) {
            String name = StringIndexTable.getName(i);
            // The old header is removed before the case runs, so a case that hits continue leaves
            // that header absent from the result rather than keeping the stale value.
            if (dst.contains(name)) {
                dst.remove(name);
            }
            String value = null;
            // Each case reads one getter and uses continue, skipping the add, when the value is
            // blank or the collection is empty. Any index without a case throws.
            switch (i) {
                case 15:
                    value = getMessageId();
                    // A null id is treated as an empty string before trimming, so null, "" and
                    // whitespace-only ids are all skipped alike.
                    if (StringHelper.trim(value == null ? "" : value).length() == 0) {
                        continue;
                    }
                    break;
                case 9:
                    // getSentTime returns MinValue when no time source exists, and that value is
                    // the skip signal here.
                    DateTime dt = getSentTime().Clone();
                    if (DateTime.op_Equality(dt, DateTime.MinValue)) {
                        continue;
                    }
                    // unspecified kind is treated as local time
                    if (dt.getKind() == 0L) {
                        DateTime.specifyKind(dt.Clone(), 2L).CloneTo(dt);
                    }
                    // Formats with the decoded format string under InvariantCulture, then strips
                    // every ':' and afterwards turns every '-' into ':'. Doing these in the other
                    // order would delete the colons just produced.
                    value = StringHelper.replace(StringHelper.replace(dt.toString(StringDecoder.decode(new byte[]{}), InvariantCulture.getInstance()), ":", ""), "-", ":");
                    break;

                case 10:
                    MailAddress from = getFrom();
                    if (from == null) {
                        // A missing sender becomes an address parsed from an empty string. Its
                        // text is then checked for blankness like the other fields.
                        from = MailAddress.to_MailAddress("");
                    }
                    value = from.toString();
                    if (StringHelper.trim(value == null ? "" : value).length() == 0) {
                        continue;
                    }
                    break;

                case 30:
                    value = getSubject();
                    if (StringHelper.trim(value == null ? "" : value).length() == 0) {
                        continue;
                    }
                    break;

                case 32:
                    // getTo swallows parse failures and returns an empty collection, so malformed
                    // stored text is skipped here the same way as no recipients.
                    if (getTo().size() == 0) {
                        continue;
                    }
                    value = getTo().toString();
                    break;

                case 1:
                    if (getCC().size() == 0) {
                        continue;
                    }
                    value = getCC().toString();
                    break;

                case 0:
                    if (getBcc().size() == 0) {
                        continue;
                    }
                    value = getBcc().toString();
                    break;

                case 19:
                    if (getReplyTo().size() == 0) {
                        continue;
                    }
                    value = getReplyTo().toString();
                    break;

                default:
                    throw new AsposeException("Unknown value: {0}", i);
            }
            // This is reached only after a case hits break, so the value is either non-blank text
            // or the text of a non-empty address list.
            dst.add(name, value);
        }

        return dst;
    }

    /**
     * Extra headers merged into the result of getHeaders. They are kept apart from the MAPI
     * properties and left package-private, so code in the same package can fill it.
     */
    final HeaderCollection headers = new HeaderCollection();

    /** 
     Gets object associated MAPI properties.
    */
    public MapiPropertyCollection getProperties() {
        return properties;
    }

    /** 
     Gets/Sets message subject.
    */
    public final String getSubject() {
        // An absent entry reads as "", so callers cannot tell a missing subject from an empty one.
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.TAG_SUBJECT);
        return prop != null ? prop.getString() : "";
    }

    /**
     * Null deletes the entry. Any other string, empty included, is stored, either by updating the
     * existing property or by adding a new one. The other string and address setters below follow
     * the same pattern.
     */
    final void setSubject(String value) {
        MapiProperty prop1 = getProperties().get_Item(KnownPropertyList.TAG_SUBJECT);
        if (value == null) {
            if (prop1 != null) {
                getProperties().remove(KnownPropertyList.TAG_SUBJECT);
            }
        } else {
            if (prop1 != null) {
                prop1.setValue(value);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.TAG_SUBJECT, value));
            }
        }
    }

    /** 
     Gets/Sets message's id.
    */
    public final String getMessageId() {
        // An absent id reads as "", which getHeaders treats as nothing to emit.
        MapiProperty prop1 = getProperties().get_Item(KnownPropertyList.INTERNET_MESSAGE_ID);
        return prop1 != null ? prop1.getString() : "";
    }

    final void setMessageId(String value) {
        MapiProperty prop2 = getProperties().get_Item(KnownPropertyList.INTERNET_MESSAGE_ID);
        if (value == null) {
            if (prop2 != null) {
                getProperties().remove(KnownPropertyList.INTERNET_MESSAGE_ID);
            }
        } else {
            if (prop2 != null) {
                prop2.setValue(value);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.INTERNET_MESSAGE_ID, value));
            }
        }
    }

    /** 
     Gets/Sets list of entities in the TO field.
    */
    public MailAddressCollection getTo() {
        // Builds the collection anew on each call from the stored display string, so edits to the
        // returned object are not written back; setTo must be called instead.
        MapiProperty prop3 = getProperties().get_Item(KnownPropertyList.DISPLAY_TO);
        String to = prop3 != null ? prop3.getString() : "";
        MailAddressCollection addresses = new MailAddressCollection();
        try {
            // Blank text skips parsing. A parse failure is caught below and leaves the empty
            // collection, so malformed text reads the same as no recipients.
            if (StringHelper.trim(to == null ? "" : to).length() != 0) {
                addresses = MailAddressCollection.to_MailAddressCollection(to);
            }
        }
        catch (RuntimeException ignored) {
        }

        return addresses;
    }

    /**
     * Stores the collection's toString text. The value round-trips only as far as
     * to_MailAddressCollection can parse that text back.
     */
    final void setTo(MailAddressCollection value) {
        MapiProperty prop4 = getProperties().get_Item(KnownPropertyList.DISPLAY_TO);
        if (value == null) {
            if (prop4 != null) {
                getProperties().remove(KnownPropertyList.DISPLAY_TO);
            }
        } else {
            String to = StringHelper.EMPTY;
            if (value != null) {
                to = value.toString();
            }
            if (prop4 != null) {
                prop4.setValue(to);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_TO, to));
            }
        }
    }

    /** 
     Gets/Sets list of entities in the CC field 
    */
    public MailAddressCollection getCC() {
        // Same parse-or-empty approach as getTo, applied to the CC display property.
        MapiProperty prop5 = getProperties().get_Item(KnownPropertyList.DISPLAY_CC);
        String cc = prop5 != null ? prop5.getString() : "";
        MailAddressCollection res = new MailAddressCollection();
        try {
            if (StringHelper.trim(cc == null ? "" : cc).length() != 0) {
                res = MailAddressCollection.to_MailAddressCollection(cc);
            }
        }
        catch (RuntimeException ignored) {
        }

        return res;
    }

    final void setCc(MailAddressCollection value) {
        MapiProperty prop6 = getProperties().get_Item(KnownPropertyList.DISPLAY_CC);
        if (value == null) {
            if (prop6 != null) {
                getProperties().remove(KnownPropertyList.DISPLAY_CC);
            }
        } else {
            String cc = StringHelper.EMPTY;
            if (value != null) {
                cc = value.toString();
            }

            if (prop6 != null) {
                prop6.setValue(cc);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_CC, cc));
            }
        }
    }

    /** 
     Gets/Sets list of entities in the BCC field
    */
    public MailAddressCollection getBcc() {
        // Same parse-or-empty approach as getTo, applied to the BCC display property.
        MapiProperty prop7 = getProperties().get_Item(KnownPropertyList.DISPLAY_BCC);
        String bcc = prop7 != null ? prop7.getString() : "";
        MailAddressCollection res = new MailAddressCollection();
        try {
            if (StringHelper.trim(bcc == null ? "" : bcc).length() != 0) {
                res = MailAddressCollection.to_MailAddressCollection(bcc);
            }
        }
        catch (RuntimeException ignored) {
        }

        return res;
    }

    final void setBcc(MailAddressCollection value) {
        MapiProperty prop8 = getProperties().get_Item(KnownPropertyList.DISPLAY_BCC);
        if (value == null) {
            if (prop8 != null) {
                getProperties().remove(KnownPropertyList.DISPLAY_BCC);
            }
        } else {
            String bcc = StringHelper.EMPTY;
            if (value != null) {
                bcc = value.toString();
            }
            MapiProperty prop9 = getProperties().get_Item(KnownPropertyList.DISPLAY_BCC);
            if (prop9 != null) {
                prop9.setValue(bcc);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_BCC, bcc));
            }

        }
    }

    /** 
     Gets/Sets list of entities in the "Reply To" field
    */
    public final MailAddressCollection getReplyTo() {
        // Same parse-or-empty approach as getTo, applied to the reply recipient names property.
        MapiProperty prop10 = getProperties().get_Item(KnownPropertyList.REPLY_RECIPIENT_NAMES);
        String replyTo = prop10 != null ? prop10.getString() : "";
        MailAddressCollection addresses = new MailAddressCollection();
        try {
            if (StringHelper.trim(replyTo == null ? "" : replyTo).length() != 0) {
                addresses = MailAddressCollection.to_MailAddressCollection(replyTo);
            }
        }
        catch (RuntimeException ignored) {
        }

        return addresses;
    }

    final void setReplyTo(MailAddressCollection value) {
        MapiProperty prop11 = getProperties().get_Item(KnownPropertyList.REPLY_RECIPIENT_NAMES);
        if (value == null) {
            if (prop11 != null) {
                getProperties().remove(KnownPropertyList.REPLY_RECIPIENT_NAMES);
            }
        } else {
            String replyTo = StringHelper.EMPTY;
            if (value != null) {
                replyTo = value.toString();
            }
            if (prop11 != null) {
                prop11.setValue(replyTo);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES, replyTo));
            }

        }
    }

    /**
     * Held only in this field and never written to the properties itself, so loadFromMailMessage
     * does not change it.
     */
    private MailAddress from;

    /** 
     Gets/Sets sender's entity
    */
    public final MailAddress getFrom() {
        // An explicitly set from wins; otherwise the address is rebuilt from the sender
        // properties. The result is null only when neither exists.
        MailAddress result = from;
        if (result == null) {
            result = getSender();
        }

        return result;
    }

    final void setFrom(MailAddress value) {
        from = value;
        // Copies the address into the sender properties only when none are set yet, so an existing
        // sender is kept. Example: with no sender entries, setFrom(a) makes getSender return an
        // address built from a's address and display name.
        if (getSender() == null) {
            setSender(from);
        }
    }

    /** 
     Gets/Sets message's sender's contact information
    */
    public final MailAddress getSender() {
        MapiProperty byEmail = getProperties().get_Item(KnownPropertyList.SENDER_EMAIL_ADDRESS);
        MapiProperty byName = getProperties().get_Item(KnownPropertyList.SENDER_NAME);
        // Returns null only when both entries are missing. If just one exists, the other part
        // defaults to "".
        if (byEmail == null && byName == null) {
            return null;
        }

        String email = byEmail != null ? byEmail.getString() : "";
        String name = byName != null ? byName.getString() : "";
        return new MailAddress(email, name, false);
    }

    final void setSender(MailAddress value) {
        MapiProperty byEmail = getProperties().get_Item(KnownPropertyList.SENDER_EMAIL_ADDRESS);
        MapiProperty byName = getProperties().get_Item(KnownPropertyList.SENDER_NAME);
        // Null removes both entries, so getSender returns null afterwards and getFrom falls back
        // to the from field alone.
        if (value == null) {
            if (byEmail != null) {
                getProperties().remove(KnownPropertyList.SENDER_EMAIL_ADDRESS);
            }

            if (byName != null) {
                getProperties().remove(KnownPropertyList.SENDER_NAME);
            }

        } else {
            String email = value != null ? value.getAddress() : "";
            if (byEmail != null) {
                byEmail.setValue(email);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, email));
            }

            String name = value != null ? value.getDisplayName() : "";
            if (byName != null) {
                byName.setValue(name);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.SENDER_NAME, name));
            }
        }
    }

    /** 
     Gets the message size
    */
    public final long getSize() {
        MapiProperty prop12 = getProperties().get_Item(KnownPropertyList.MESSAGE_SIZE);
        // An absent size reads as -1, inside the negative range that setSize uses for removal. The
        // value is read through getInt32 and widened to long.
        return prop12 != null ? prop12.getInt32() : -1;
    }

    final void setSize(long value) {
        MapiProperty prop13 = getProperties().get_Item(KnownPropertyList.MESSAGE_SIZE);
        // Any negative value deletes the entry. Zero and up are stored as a Long, even though
        // getSize reads them back through getInt32.
        if (value < 0) {
            if (prop13 != null) {
                getProperties().remove(KnownPropertyList.MESSAGE_SIZE);
            }
        } else {
            if (prop13 != null) {
                prop13.setValue(Long.valueOf(value));
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.MESSAGE_SIZE, Long.valueOf(value)));
            }
        }
    }

    /** 
     Gets a message's sent time
    */
    public java.util.Date getDate() {
        // When no time source exists, this converts DateTime.MinValue rather than returning null.
        return DateTime.toJava(getSentTime());
    }

    DateTime getSentTime() {
        MapiProperty submitTimeProperty = getProperties().get_Item(KnownPropertyList.CLIENT_SUBMIT_TIME);
        MapiProperty deliveryTimeProperty = getProperties().get_Item(KnownPropertyList.MESSAGE_DELIVERY_TIME);
        // Precedence is client submit time, then delivery time, then the transport header, and the
        // first present source wins even when a later one differs. A value of kind 1 from any
        // source is converted with toLocalTime.
        if (submitTimeProperty != null) {
            DateTime submitTime = submitTimeProperty.getDateTime();
            if (submitTime.getKind() == 1L) {
                submitTime = submitTime.toLocalTime();
            }

            return submitTime;
        }

        if (deliveryTimeProperty != null) {
            DateTime deliveryTime = deliveryTimeProperty.getDateTime();
            if (deliveryTime.getKind() == 1L) {
                deliveryTime = deliveryTime.toLocalTime();
            }
            return deliveryTime;
        }

        HeaderCollection hdrs = getTransportHeaders();
        if (hdrs != null) {
            // Uses the same name index that getHeaders uses for the sent time. The value counts
            // only when the conversion gives a non-null FormattedDateTime with a non-null time.
            FormattedDateTime dateTimeInfo = ObjectConverter.asType(hdrs.getHeaderValue(StringIndexTable.getName(9)), FormattedDateTime.class);
            if (dateTimeInfo != null && dateTimeInfo.getTime() != null) {
                DateTime transportTime = dateTimeInfo.getTime();
                if (transportTime.getKind() == 1L) {
                    transportTime = transportTime.toLocalTime();
                }

                return transportTime;
            }
        }

        // Returns a clone, so the shared MinValue instance is not handed to callers.
        return DateTime.MinValue.Clone();
    }

    /**
     * Cache for getTransportHeaders. Once it is non-null it is returned as is, so later changes to
     * the transport headers property are not seen.
     */
    private HeaderCollection parsedHeaders;

    private HeaderCollection getTransportHeaders() {
        if (parsedHeaders != null) {
            return parsedHeaders;
        }

        MapiProperty transportProp = getProperties().get_Item(KnownPropertyList.TRANSPORT_MESSAGE_HEADERS);
        if (transportProp != null) {
            String headers = transportProp.getString();
            // Text that trimChars reduces to nothing leaves the cache null, so the property is
            // read again on the next call. A missing property, by contrast, caches an empty
            // collection.
            if (headers != null && StringHelper.trimChars(headers, new char[]{}).length() != 0) {
                // Text that passes HeaderTextChecker.isValidHeaderText is encoded with the
                // preferred encoding and anything else with the fallback one, before
                // MimeEntityReader parses it as a message.
                TextEncoding encoding = HeaderTextChecker.isValidHeaderText(headers, true) ? TextEncoding.getPreferredEncoding() : TextEncoding.getFallbackEncoding();
                MemoryStream bs = new MemoryStream(encoding.getBytes(headers));
                try {
                    MimeEntity entity = new MimeEntityReader(bs).readMessage();
                    // A null parse result is cached as an empty collection. If parsing throws, the
                    // stream is still disposed and the cache stays null.
                    parsedHeaders = entity != null ? entity.getHeaders() : new HeaderCollection();
                } finally {
                    if (bs != null) {
                        bs.dispose();
                    }
                }
            }
        } else {
            parsedHeaders = new HeaderCollection();
        }

        return parsedHeaders;
    }

    final void setClientSubmitTime(DateTime value) {
        MapiProperty submitTime = getProperties().get_Item(KnownPropertyList.CLIENT_SUBMIT_TIME);
        // MinValue is the remove marker, matching what getSentTime returns when nothing is set. A
        // clone is stored, so later changes to the caller's value do not reach the property.
        if (DateTime.op_Equality(value, DateTime.MinValue)) {
            if (submitTime != null) {
                getProperties().remove(KnownPropertyList.CLIENT_SUBMIT_TIME);
            }
        } else {
            if (submitTime != null) {
                submitTime.setValue((Object) value.Clone());
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.CLIENT_SUBMIT_TIME, value.Clone()));
            }

        }
    }

    /** 
     Gets list for the List-Unsubscribe header value
    */
    public final String getListUnsubscribe() {
        // An absent entry reads as "", in the same way as the subject.
        MapiProperty prop14 = getProperties().get_Item(KnownPropertyList.LIST_UNSUBSCRIBE);
        return prop14 != null ? prop14.getString() : "";
    }

    final void setListUnsubscribe(String value) {
        MapiProperty prop15 = getProperties().get_Item(KnownPropertyList.LIST_UNSUBSCRIBE);
        if (value == null) {
            if (prop15 != null) {
                getProperties().remove(KnownPropertyList.LIST_UNSUBSCRIBE);
            }
        } else {
            if (prop15 != null) {
                prop15.setValue(value);
            } else {
                getProperties().add(new MapiProperty(KnownPropertyList.LIST_UNSUBSCRIBE, value));
            }
        }
    }

    /**
     * Converts through MapiMessage.fromMailMessage, then replaces this object's entries with its
     * plain properties followed by its named ones. The collection is cleared in place because it
     * is final and may be shared through the package constructor. The cached parsedHeaders and the
     * from field are left unchanged.
     */
    final void loadFromMailMessage(MailMessage message) {
        MapiMessage msg = MapiMessage.fromMailMessage(message);
        properties.clear();
        for (KeyValuePair pair : msg.getProperties()) {
            properties.add(((Long) pair.getKey()).longValue(), (MapiProperty) pair.getValue());
        }
        for (KeyValuePair pair : msg.getNamedProperties()) {
            properties.add(((Long) pair.getKey()).longValue(), (MapiProperty) pair.getValue());
        }
    }

    /** 
     This function displays the subject of the message depending upon it instance
    */
    @Override
    public String toString() {
        // Returns the subject, so a message without one prints as an empty string.
        return getSubject();
    }
}
