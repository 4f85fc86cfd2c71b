package com.aspose.email;

import com.aspose.email.internal.lang.ApiVisibility;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 * 
 * Represets the MS Exchange Customer Event.
 */
@ApiVisibility
public class CustomerEvent implements Comparable<CustomerEvent> {
    private EventCategory category;
    private DateTime date = new DateTime();

    /**
     * Gets the category of an event.
     */
    public final EventCategory getCategory() {
        return category;
    }

    /**
     * Sets the category of an event.
     */
    public final void setCategory(EventCategory value) {
        category = value;
    }

    /**
     * Gets event's date/time.
     */
    public final Date getDate() {
        return DateTime.toJava(getDateTime());
    }

    DateTime getDateTime() {
        return date;
    }

    /**
     * Sets event's date/time.
     */
    public final void setDate(Date value) {
        setDateTime(DateTime.fromJava(value));
    }

    void setDateTime(DateTime value) {
        value.CloneTo(date);
    }

    public String toString() {
        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { this.getCategory(), ObjectConverter.box(this.getDateTime()) });
    }

    public int hashCode() {
        return getDateTime().hashCode();
    }

    /**
     * Gets hash code for the object instance.
     */
    public final int hashCode(CustomerEvent self) {{
            if (self == null) {
                throw new AsposeArgumentNullException("Parameter can not be null");
            }
            return self.hashCode();
        }}

    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (ObjectConverter.isInstanceOf(other, CustomerEvent.class))
            return equals((CustomerEvent) other);
        return false;
    }

    /**
     * Return equality compare result between one object with another.
     */
    public final boolean equals(CustomerEvent other) {
        if (other == null)
            return false;
        return StringHelper.areEqual(toString(), other.toString());
    }

    /**
     * Return equality compare result between one object with another.
     */
    public final boolean equals(CustomerEvent value1, CustomerEvent value2) {{
            if (value1 == null && value2 == null) {
                return true;
            }
            return (value1 != null && value2 != null) ? value1.equals(value2) : false;
        }}

    /**
     * Return equality compare result between one object with another.
     */
    public static boolean op_Equality(CustomerEvent value1, CustomerEvent value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        return (value1 != null && value2 != null) ? value1.equals(value2) : false;
    }

    /**
     * Return inequality compare result between one object with another.
     */
    public static boolean op_Inequality(CustomerEvent value1, CustomerEvent value2) {
        return !op_Equality(value1, value2);
    }

    public int compareTo(CustomerEvent other) {
        if (other == null)
            return 1;
        return DateTime.compare(getDateTime().Clone(), other.getDateTime().Clone());
    }
}
