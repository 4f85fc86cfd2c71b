/*
 * Base for groups of contact properties that keep values in subclass fields until a message is
 * bound, and from then on read and write them on that MAPI message. Subclasses pass their field in
 * as a one-element array, so each setter can update it whether or not a message is bound. Getters
 * return the caller's default only while no message is bound.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;

/**
 * 
 * An abstract class which contains common properties.
 */
public abstract class MapiContactPropertySet {
    /**
     * Reference to MSG.
     */
	MapiMessageItemBase message;

    abstract void bindMessage(MapiMessageItemBase message);

    /**
     * Once bound, the message is read and defaultValue is ignored, even when the tag is absent.
     */
    String getStringProperty(long tag, String defaultValue) {
        return this.message != null ? this.message.tryGetPropertyString(tag) : defaultValue;
    }

    void setStringProperty(long tag, String value, String[] refVal) {
        if (this.message != null) {
            MapiPropertyHelper.setStringProperty(tag, value, this.message);
        }
        // The held value is updated even when the message was written, so a later rebind still has
        // it.
        refVal[0] = value;
    }

    String getNamedStringProperty(int id, String defaultValue) {
        return this.message != null ? this.message.tryGetPropertyString(this.message.getTagById(id)) : defaultValue;
    }

    void setNamedStringProperty(int id, String value, Guid2 namedGuid, String[] refVal) {
        if (this.message != null) {
            // The property type is 31 when the message accepts Unicode and 30 otherwise; the bytes
            // come from the message's own string encoding.
            int propertyType = this.message.isStoreUnicodeOk() ? 31 : 30;
            TextEncoding encoding = this.message.getStringEncoding();
            this.message.setNamedPropertyBytes(propertyType, encoding.getBytes(value), id, namedGuid.toByteArray());
        }
        refVal[0] = value;
    }

    boolean getNamedBooleanProperty(int id, boolean defaultValue) {
        if (this.message != null) {
            long tag = this.message.getTagById(id);
            // Bound, a tag of 1 or less or an absent property yields false; defaultValue counts
            // only while unbound.
            if (tag > 1) {
                MapiProperty property = this.message.getProperties().get_Item(tag);
                return property != null && property.getBoolean();
            }
            return false;
        }
        return defaultValue;
    }

    void setNamedBooleanProperty(int id, boolean value, Guid2 namedGuid, boolean[] refVal) {
        // Only true is written, as type 11 with the 8-byte value 1. A false value leaves the
        // message as it is, though refVal still records it.
        if (this.message != null && value) {
            this.message.setNamedPropertyBytes(11, BitConverter.getBytesInt64(1L), id, namedGuid.toByteArray());
        }
        refVal[0] = value;
    }

    DateTime getNamedDateTimeProperty(int id, DateTime defaultValue) {
        DateTime dt = DateTime.MinValue.Clone();
        if (this.message != null) {
            long tag = this.message.getTagById(id);
            // Bound, a tag of 1 or less returns DateTime.MinValue rather than defaultValue.
            if (tag > 1) {
                DateTime[] ref18 = new DateTime[]{dt};
                this.message.fillDateTime(tag, ref18);
                ref18[0].CloneTo(dt);
            }
            return dt;
        }
        return defaultValue;
    }

    void setNamedDateTimeProperty(int id, DateTime value, Guid2 namedGuid, DateTime[] refVal) {
        // DateTime.MinValue is not written; other values are stored as type 64 using the data of a
        // temporary date-time property. refVal[0] must already hold an object, since the value is
        // cloned into it.
        if (this.message != null && DateTime.op_Inequality(value, DateTime.MinValue)) {
            MapiProperty property = MapiProperty.createDateTimeProperty(1L, value.Clone());
            this.message.setNamedPropertyBytes(64, property.getData(), id, namedGuid.toByteArray());
        }
        value.CloneTo(refVal[0]);
    }
}
