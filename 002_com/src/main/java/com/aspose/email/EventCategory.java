/*
 * A small value type for contact event categories: three shared instances cover the predefined
 * values, and the public constructor makes custom categories that carry a description. The
 * constructor works out a display text once and caches its hash. toString, hashCode and every
 * equality check then go through that display text, so two categories are equal exactly when their
 * display texts match, and op_Equality also treats two nulls as equal.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/** <p>Represents a contact event category.</p> */
@ApiVisibility
public class EventCategory {
    /** 
     <p>Represents an event category not found in this predefined collection.</p>
    */
    public static final String CUSTOM_VALUE = zbnx.a(new byte[]{});

    /** 
     <p>Identifies the event category as a <b>BirthdayEvent</b> item.</p>
    */
    public static final String BIRTHDAY_VALUE = zbnx.a(new byte[]{});

    /** 
     <p>Identifies the event category as an <b>AnniversaryEvent</b> item.</p>
    */
    public static final String ANNIVERSARY_VALUE = zbnx.a(new byte[]{});

    /**
     * These instances must stay below the string constants: the constructor reads CUSTOM_VALUE,
     * and a static field placed above it would still see null there and throw during class
     * initialization. An empty description gives each predefined instance a display text equal to
     * its value.
     */
    private static final EventCategory birthday = new EventCategory(BIRTHDAY_VALUE, StringHelper.EMPTY);
    private static final EventCategory anniversary = new EventCategory(ANNIVERSARY_VALUE, StringHelper.EMPTY);
    private static final EventCategory custom = new EventCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    public static EventCategory getBirthday() {
        return birthday;
    }

    public static EventCategory getAnniversary() {
        return anniversary;
    }

    public static EventCategory getCustom() {
        return custom;
    }

    private final String value;

    public final String getValue() {
        return value;
    }

    private final String description;

    public final String getDescription() {
        return description;
    }

    /**
     * Computed once from the display text, so it agrees with equals, which compares the same text.
     */
    private final int hashValue;

    /** 
     <p>Creates a category with the given value and description.</p>
    */
    EventCategory(String value, String description) {
        this.value = value;
        this.description = description;
        // Non-custom values display as themselves. A custom category with a non-empty description
        // is formatted from CUSTOM_VALUE and the description. With an empty description it falls
        // back to the value, so new EventCategory("") equals getCustom().
        if (!CUSTOM_VALUE.equals(getValue()))
            this.displayText = getValue();
        else
            this.displayText = !StringHelper.isNullOrEmpty(getDescription()) ? StringHelper.format(zbnx.a(new byte[]{}), new Object[]{CUSTOM_VALUE, this.description}) : getValue();
        this.hashValue = this.displayText.hashCode();
    }

    public EventCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    private final String displayText;

    @Override
    public String toString() {
        return displayText;
    }

    @Override
    public int hashCode() {
        return hashValue;
    }

    @Override

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // tryCast yields null for objects that are not an EventCategory, giving false; otherwise
        // the typed overload compares display texts.
        EventCategory anotherEventCategory = com.aspose.email.internal.kz.ObjectConverter.<EventCategory>tryCast(obj, EventCategory.class);
        return anotherEventCategory != null && (equals(anotherEventCategory));
    }

    public static boolean op_Equality(EventCategory category1, EventCategory category2) {
        return (category1 == null && category2 == null) || (((category1 != null && category2 != null) && category1.equals(category2)));
    }

    public static boolean op_Inequality(EventCategory category1, EventCategory category2) {
        return !op_Equality(category1, category2);
    }

    public boolean equals(EventCategory category2) {
        // Compares the display strings, not the value and description fields separately.
        return category2 != null && StringHelper.equals(toString(), category2.toString());
    }
}
