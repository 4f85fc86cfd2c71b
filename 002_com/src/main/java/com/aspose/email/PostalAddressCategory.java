package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;

/**
 	Enumerates postal address types like home, work and custom.
 */
@ApiVisibility
public class PostalAddressCategory {

    public static final String HOME_VALUE = StringDecoder.decode(new byte[]{});
    public static final String WORK_VALUE = StringDecoder.decode(new byte[]{});
    public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});
    private final String value;
    private final String description;
    private final int hash;
    private final String text;

    PostalAddressCategory(String text, String description) {
        this.value = text;
        this.description = description;
        if (!CUSTOM_VALUE.equals(text))
            this.text = text;
        else if (StringHelper.isNullOrEmpty(description))
            this.text = text;
        else
            this.text = StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                    new Object[]{CUSTOM_VALUE, description});
        this.hash = this.text.hashCode();
    }

    private static final PostalAddressCategory homeCategory = new PostalAddressCategory(HOME_VALUE, StringHelper.EMPTY);
    private static final PostalAddressCategory workCategory = new PostalAddressCategory(WORK_VALUE, StringHelper.EMPTY);
    private static final PostalAddressCategory customCategory = new PostalAddressCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    /**
     * Gets the postal address type for "Home".
     *
     * @return the home category
     */
    public static PostalAddressCategory getHome() {
        return homeCategory;
    }

    /**
     * Gets the postal address type for "Work".
     *
     * @return the work category
     */
    public static PostalAddressCategory getWork() {
        return workCategory;
    }

    /**
     * Gets the postal address type for "Custom".
     *
     * @return the custom category
     */
    public static PostalAddressCategory getCustom() {
        return customCategory;
    }

    // Creates a custom category with the given description.
    public PostalAddressCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public final String getValue() {
        return value;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Returns a String representation of the value of this PostalAddressCategory.
     *
     * @return the text of this category
     */
    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the hash code for this PostalAddressCategory.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        return hash;
    }

    /**
     * Returns a value that indicates whether this instance is equal to a specified object.
     *
     * @param obj An object to compare with this instance.
     * @return true if obj is a PostalAddressCategory equal to this instance; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        PostalAddressCategory category = ObjectConverter.castOrNull(obj, PostalAddressCategory.class);
        if (category == null)
            return false;

        return equals(category);
    }

    /**
     * Determines whether the value of two PostalAddressCategory are equal.
     *
     * @param a The first value to compare.
     * @param b The second value to compare.
     * @return true if both are null or equal; otherwise, false.
     */
    public static boolean op_Equality(PostalAddressCategory a, PostalAddressCategory b) {
        if (a == null && b == null)
            return true;
        if (a == null || b == null)
            return false;
        return a.equals(b);
    }

    /**
     * Determines whether the value of two PostalAddressCategory are not equal.
     *
     * @param a The first value to compare.
     * @param b The second value to compare.
     * @return true if the values are not equal; otherwise, false.
     */
    public static boolean op_Inequality(PostalAddressCategory a, PostalAddressCategory b) {
        return !op_Equality(a, b);
    }

    /**
     * Returns a value that indicates whether this instance is equal to a specified PostalAddressCategory value.
     *
     * @param obj A PostalAddressCategory value to compare to this instance.
     * @return true if obj is not null and equal to this instance; otherwise, false.
     */
    public boolean equals(PostalAddressCategory obj) {
        if (obj == null)
            return false;
        return StringHelper.areEqual(toString(), obj.toString());
    }
}
