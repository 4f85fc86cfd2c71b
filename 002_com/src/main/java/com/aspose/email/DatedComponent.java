/*
 * Base for named components whose ordering and equality depend on one date-time property read
 * through getProperty. Three getters cast stored header properties to their typed forms. compareTo
 * and equals both route through compareItems, so sorting and equality agree on the date alone.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ObjectHelper;
import com.aspose.email.internal.conversion.ObjectConverter;

abstract class DatedComponent extends ComponentBase implements Comparable {

    public CalendarDateTimeValue getMessageInfo() {
        return (CalendarDateTimeValue) getProperty(HeaderField2.dateTimeKey);
    }

    public MailboxProperty getBodyInfo() {
        return (MailboxProperty) getProperty(HeaderField2.mailboxKey);
    }

    public AlternateMailboxProperty getAttachmentInfo() {
        return (AlternateMailboxProperty) getProperty(HeaderField2.offsetKey);
    }


    protected DatedComponent(String name) {
        super(name);
    }

    protected DatedComponent(String name, HeaderCollection2 attributes) {
        super(name, attributes);
    }


    /**
     * A null argument ranks below this, and a missing date ranks below a present one: this lacking
     * a date against one that has it returns -1, and both lacking returns 0.
     */
    public final int compareItems(DatedComponent obj) {
        if (obj == null) {
            return 1;
        }

        CalendarDateTimeValue com1 = (CalendarDateTimeValue) getProperty(HeaderField2.dateTimeKey);
        CalendarDateTimeValue com2 = (CalendarDateTimeValue) obj.getProperty(HeaderField2.dateTimeKey);

        if (com1 == null) {
            return com2 == null ? 0 : -1;
        }

        if (com2 == null) {
            return 1;
        }

        return com1.getValue().getDateTime().compareTo(com2.getValue().getDateTime().Clone());
    }

    @Override
    public boolean equals(Object obj) {
        // tryCast gives null for objects of other types, which then count as unequal.
        DatedComponent item = ObjectConverter.tryCast(obj, DatedComponent.class);
        if (ObjectHelper.referenceEquals(item, null)) {
            return false;
        }

        return compareItems(item) == 0;
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for arguments that are not DatedComponent.
        return compareItems((DatedComponent) obj);
    }


    static final String keyPrefix = StringDecoder.decode(new byte[]{});

    static final String keySuffix = StringDecoder.decode(new byte[]{});
}
