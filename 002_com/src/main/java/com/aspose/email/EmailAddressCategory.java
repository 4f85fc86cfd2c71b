package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/** 
 Provides classifications for email addresses.
*/
@ApiVisibility
public class EmailAddressCategory {
    // <summary>
    // Represents the Home category. This field is constant.
    // </summary>
    public static final String HOME_VALUE = StringDecoder.decode(new byte[]{});
    // <summary>
    // Represents the Work category. This field is constant.
    // </summary>
    public static final String WORK_VALUE = StringDecoder.decode(new byte[]{});
    // <summary>
    // Represents the Custom category. This field is constant.
    // </summary>
    public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});
    public static final String EMAIL_1_VALUE = StringDecoder.decode(new byte[]{});

    public static final String EMAIL_2_VALUE = StringDecoder.decode(new byte[]{});

    public static final String EMAIL_3_VALUE = StringDecoder.decode(new byte[]{});

    public static final String EmailValue = StringDecoder.decode(new byte[]{});
    // <summary>
    // Represents the Home category. This field is read-only.
    // </summary>
    private static final EmailAddressCategory home = new EmailAddressCategory(HOME_VALUE, StringHelper.EMPTY);
    // <summary>
    // Represents the Work category. This field is read-only.
    // </summary>
    private static final EmailAddressCategory work = new EmailAddressCategory(WORK_VALUE, StringHelper.EMPTY);

    private static final EmailAddressCategory custom = new EmailAddressCategory(CUSTOM_VALUE, StringHelper.EMPTY);

    private static final EmailAddressCategory email1 = new EmailAddressCategory(EMAIL_1_VALUE, StringHelper.EMPTY);

    private static final EmailAddressCategory email2 = new EmailAddressCategory(EMAIL_2_VALUE, StringHelper.EMPTY);

    private static final EmailAddressCategory email3 = new EmailAddressCategory(EMAIL_3_VALUE, StringHelper.EMPTY);

    private static final EmailAddressCategory email = new EmailAddressCategory(EmailValue, StringHelper.EMPTY);
    /** 
     Represents the value string.
    */
    private final String value;
    /** 
     The description
    */
    private final String description;
    /** 
     Text of this object
    */
    private final String text;
    /** 
     Hash code of this object
    */
    private final int hash;

    // <summary>
    // Represents the Home category. This field is read-only.
    // </summary>
    public static EmailAddressCategory getHome() {
        return home;
    }

    // <summary>
    // Represents the Work category. This field is read-only.
    // </summary>
    public static EmailAddressCategory getWork() {
        return work;
    }

    public static EmailAddressCategory getCustom() {
        return custom;
    }

    public static EmailAddressCategory getEmail1() {
        return email1;
    }

    public static EmailAddressCategory getEmail2() {
        return email2;
    }

    public static EmailAddressCategory getEmail3() {
        return email3;
    }

    public static EmailAddressCategory getEmail() {
        return email;
    }

    /** 
     Initializes a new instance of the EmailAddressCategory class.
     
     @param description The description.
    */
    public EmailAddressCategory(String description) {
        this(CUSTOM_VALUE, description);
    }

    /** 
     Initializes a new instance of the EmailAddressCategory class.
     
     @param description The description.
     @param value The value.
    */
    EmailAddressCategory(String value, String description) {
        this.value = value;
        this.description = description;
        if (!CUSTOM_VALUE.equals(value)) {
            text = value;
        } else {
            text = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{CUSTOM_VALUE, description});
        }
        hash = text.hashCode();
    }

    /** 
     Get the value of the category.
    */
    public final String getValue() {
        return value;
    }

    /** 
     Get the description of the category.
    */
    public final String getDescription() {
        return description;
    }

    /** 
     Returns a string that represents the current Object.
     
     @return A string that represents the current Object..
    */
    @Override
    public String toString() {
        return text;
    }

    /** 
     Serves as a hash function for a particular type.
     
     @return A hash code for the current Object.
    */
    @Override
    public int hashCode() {
        return hash;
    }

    /** 
     Determines whether the specified Object is equal to the current Object.
     
     @param obj The Object to compare with the current Object.
     @return true if the specified Object is equal to the current Object; otherwise, false.
    */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(obj, EmailAddressCategory.class) && (StringHelper.areEqual(this.toString(), obj.toString()));
    }

    /** 
     Determines whether the specified category is equal to the current Object.
     
     @param other The category to compare with the current Object.
     @return true if the specified category is equal to the current Object; otherwise, false.
    */
    public boolean equals(EmailAddressCategory other) {
        if (other == null) {
            return false;
        }
        return StringHelper.areEqual(this.toString(), other.toString());
    }

    /** 
     Equality Operator
     
     @param a first operand
     @param b second operand
     @return result object
    */
    public static boolean op_Equality(EmailAddressCategory a, EmailAddressCategory b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    /** 
     Inequality Operator
     
     @param a first operand
     @param b second operand
     @return result object
    */
    public static boolean op_Inequality(EmailAddressCategory a, EmailAddressCategory b) {
        return !(op_Equality(a, b));
    }
}
