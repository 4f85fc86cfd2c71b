/*
 * Converts between a MapiNote and an EWS MessageType in either direction, depending on which
 * constructor was used. The kind field records the source. getNote and getMessage each return the
 * stored object unchanged when asked for the source's own type, and build a fresh converted object
 * otherwise. The time zone string passed in is applied when dates cross between the two forms:
 * buildNote shifts sent and submit times through ExchangeClient2.adjustTimeZone, and buildMessage
 * re-tags the creation time when a zone is given. Note-specific values such as color, size and
 * position travel as known extended properties.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;

class NoteConverter {

    //region fields
    private int flag = 1;
    // 0: created from an EWS message, 1: created from a MapiNote
    private final int kind;
    /**
     * Only the field matching kind is set; the other stays null.
     */
    private MapiNote message;
    private MessageType message2;
    private final String timeZone;
    //endregion

    public NoteConverter(MapiNote message, String timeZone) {
        this.kind = 1;
        this.message = message;
        this.timeZone = timeZone;
    }

    public NoteConverter(MessageType message, String timeZone) {
        this.kind = 0;
        this.message2 = message;
        this.timeZone = timeZone;
    }

    /**
     * For an EWS source, each call builds a new MapiNote, so edits to a returned note are not seen
     * by later calls.
     */
    public final MapiNote getNote() {
        switch (kind) {
            case 0:
                return buildNote();
            case 1:
                return this.message;
            default:
                // Guards kind values other than 0 and 1, naming the value through the
                // ConversionSourceKind enum.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ConversionSourceKind.class, this.kind));
        }
    }

    private MapiNote buildNote() {
        MapiNote result = new MapiNote();

        result.setSubject(message2.getSubject());
        // Without a sent date the creation time falls back to DateTime.MinValue; a submit-time
        // extended property read below overrides either value.
        result.setCreationTime(message2.getDateTimeSentSpecified()
                ? ExchangeClient2.adjustTimeZone(DateConverter.toDateTime(message2.getDateTimeSent()), timeZone)
                : (DateTime.MinValue.Clone()));
        if (message2.getBody() != null && message2.getBody().getValue() != null) {
            // Only an HTML body maps to body type 1; every other EWS body type is stored as 0.
            int bodyType = message2.getBody().getBodyType() == BodyTypeType.HTML ? 1 : 0;
            result.setBodyContent(message2.getBody().getValue(), bodyType);
        }

        if (message2.getAttachments() != null) {
            // Each attachment is tried as a file attachment first, then as an item attachment; any
            // other kind leaves attachment null and is skipped.
            for (AttachmentType attachmentType : message2.getAttachments().getItemAttachmentOrFileAttachment()) {
                MapiAttachment attachment = null;
                FileAttachmentType fileAttachmentType = ObjectConverter.tryCast(attachmentType, FileAttachmentType.class);
                if (fileAttachmentType != null) {
                    byte[] bytes = fileAttachmentType.getContent();
                    // A file attachment with no content is kept with an empty byte array rather
                    // than dropped.
                    if (bytes == null) {
                        bytes = new byte[0];
                    }

                    // A missing attachment id becomes an empty string, and an unspecified size
                    // becomes 0.
                    attachment = new MapiAttachment(
                            fileAttachmentType.getAttachmentId() != null
                                    ? fileAttachmentType.getAttachmentId().getId()
                                    : StringHelper.EMPTY,
                            fileAttachmentType.getName(),
                            bytes,
                            fileAttachmentType.getContentType(),
                            fileAttachmentType.getSizeSpecified() ? fileAttachmentType.getSize().intValue() : 0);
                } else if (ObjectConverter.isInstance(attachmentType, ItemAttachmentType.class)) {
                    ItemAttachmentType itemAttachmentType = (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType) attachmentType;
                    byte[] bytes = new byte[0];
                    // The embedded item's MIME text is decoded to bytes only when the item, its
                    // MIME content and that content's value are all present; otherwise the
                    // attachment carries no bytes.
                    if (itemAttachmentType.getItem() != null && itemAttachmentType.getItem().getMimeContent() != null && itemAttachmentType.getItem().getMimeContent().getValue() != null) {
                        bytes = BinaryEncoder.decode(itemAttachmentType.getItem().getMimeContent().getValue());
                    }

                    attachment = new MapiAttachment(
                            itemAttachmentType.getAttachmentId() != null
                                    ? itemAttachmentType.getAttachmentId().getId()
                                    : StringHelper.EMPTY,
                            itemAttachmentType.getName(),
                            bytes,
                            itemAttachmentType.getContentType(),
                            itemAttachmentType.getSizeSpecified() ? itemAttachmentType.getSize().intValue() : 0);
                }

                if (attachment != null) {
                    result.getAttachments().addMapiAttachment(attachment);
                }
            }
        }

        // Extended properties are applied after the fixed fields, so a submit-time property
        // replaces the creation time set from the sent date.
        if (message2.getExtendedProperty() != null && message2.getExtendedProperty().size() > 0) {
            for (ExtendedPropertyType extendedPropertyType : message2.getExtendedProperty()) {
                PropertyDescriptor propertyDescriptor = ExchangeClient2.toPropertyDescriptor(extendedPropertyType.getExtendedFieldURI());
                Object value = ExchangeClient2.toPropertyValue(propertyDescriptor, extendedPropertyType.getItem(), timeZone);

                // Known note properties go to typed setters; any other descriptor is stored as a
                // generic property with its converted value.
                if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.CLIENT_SUBMIT_TIME)) {
                    // The submit time is unboxed to DateTime and shifted into the configured zone
                    // before it replaces the creation time.
                    result.setCreationTime(ExchangeClient2.adjustTimeZone(ObjectConverter.unbox(value, DateTime.class).Clone(), this.timeZone).Clone());
                } else if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.NOTE_COLOR)) {
                    result.setColor(
                            (Integer) value);
                } else if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.NOTE_HEIGHT)) {
                    result.setHeight(
                            ObjectConverter.unbox(value, Integer.TYPE).intValue());
                } else if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.NOTE_WIDTH)) {
                    result.setWidth(
                            ObjectConverter.unbox(value, Integer.TYPE).intValue());
                } else if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.NOTE_X)) {
                    result.setXPosition(
                            ObjectConverter.unbox(value, Integer.TYPE).intValue());
                } else if (PropertyDescriptor.op_Equality(propertyDescriptor, KnownPropertyList.NOTE_Y)) {
                    result.setYPosition(
                            ObjectConverter.unbox(value, Integer.TYPE).intValue());
                } else {
                    result.setProperty(propertyDescriptor, value);
                }
            }
        }

        return result;
    }

    /**
     * For a MapiNote source, each call builds a new MessageType from the note's current state.
     */
    public final MessageType getMessage() {
        switch (kind) {
            case 0:
                return this.message2;
            case 1:
                return buildMessage();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(ConversionSourceKind.class, kind));
        }
    }

    private MessageType buildMessage() {
        MessageType message2 = new MessageType();
        message2.setItemClass(StringDecoder.decode(new byte[]{}));
        message2.setSubject(message.getSubject());

        // Body types 0 and 2 both emit the plain-text body, while 1 emits the HTML body. An empty
        // or null body leaves Body unset, and any other type throws.
        switch (message.getBodyType()) {
            case 0:
                if (!StringHelper.isNullOrEmpty(message.getBody())) {
                    message2.setBody(new BodyType());
                    message2.getBody().setBodyType1(BodyTypeType.TEXT);
                    message2.getBody().setValue(message.getBody());
                }

                break;
            case 1:
                if (!StringHelper.isNullOrEmpty(message.getBodyHtml())) {
                    message2.setBody(new BodyType());
                    message2.getBody().setBodyType1(BodyTypeType.HTML);
                    message2.getBody().setValue(message.getBodyHtml());
                }

                break;
            case 2:
                if (!StringHelper.isNullOrEmpty(message.getBody())) {
                    message2.setBody(new BodyType());
                    message2.getBody().setBodyType1(BodyTypeType.TEXT);
                    message2.getBody().setValue(message.getBody());
                }

                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(BodyContentType.class, message.getBodyType()));
        }

        // With a non-empty time zone, the creation time is re-tagged with kind 0 through
        // specifyKind; without one it passes through as stored.
        boolean hasTimeZone = !StringHelper.isNullOrEmpty(timeZone);
        Dictionary<PropertyDescriptor, Object> map = new Dictionary<PropertyDescriptor, Object>();

        DateTime creationTime = hasTimeZone
                ? DateTime.specifyKind(message.getCreationTime().Clone(), 0L).Clone()
                : message.getCreationTime();
        // These six descriptors are the same ones buildNote maps to typed setters, so both
        // directions agree on which properties carry note timing and layout.
        map.addItem(KnownPropertyList.CLIENT_SUBMIT_TIME, ObjectConverter.boxDateTime(creationTime));
        map.addItem(KnownPropertyList.NOTE_COLOR, ObjectConverter.boxInt(message.getColor()));
        map.addItem(KnownPropertyList.NOTE_HEIGHT, ObjectConverter.boxInt(message.getHeight()));
        map.addItem(KnownPropertyList.NOTE_WIDTH, ObjectConverter.boxInt(message.getWidth()));
        map.addItem(KnownPropertyList.NOTE_X, ObjectConverter.boxInt(message.getXPosition()));
        map.addItem(KnownPropertyList.NOTE_Y, ObjectConverter.boxInt(message.getYPosition()));

        MapiMessageFactory.populate(message, map, message2, null);

        return message2;
    }
}
