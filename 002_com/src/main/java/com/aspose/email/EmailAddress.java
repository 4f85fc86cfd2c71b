package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/** 
 Represents an e-mail address. Category of EmailAddress can be any EmailAddressCategory types.
 
*/
@ApiVisibility
public class EmailAddress extends MailAddress implements java.lang.Comparable<EmailAddress> {
    private EmailAddressCategory category;
    private String routingType;
    private boolean prefered;

    /** 
     Get or sets the perefered.
    */
    public final boolean getPrefered() {
        return prefered;
    }
    public final void setPrefered(boolean value) {
        prefered = value;
    }

    /** 
     Get or sets the category.
    */
    public final EmailAddressCategory getCategory() {
        return category;
    }
    public final void setCategory(EmailAddressCategory value) {
        category = value;
    }

    /** 
     Get or sets the type of the routing.
    */
    public final String getRoutingType() {
        return routingType;
    }
    public final void setRoutingType(String value) {
        routingType = value;
    }

    /** 
     Initializes a new instance of the EmailAddress class.
    */
    public EmailAddress() {
    }

    /** 
     Initializes a new instance of the MailAddress class using the specified address.
     
     @param address A string that contains an email address.
    */
    public EmailAddress(String address) {
        super(address);
    }

    /** 
     Initializes a new instance of the MailAddress class using the specified address and display name.
     
     @param address A string that contains an email address.
     @param displayName  A string that contains the display name associated with address.
    */
    public EmailAddress(String address, String displayName) {
        super(address, displayName, true);
    }

    /** 
     Returns a string representation of this Mail Address object.
     
     @return A string that contains the contents of this mail address.
    */
    @Override
    public String toString() {
        String s = super.toString();
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{this.getCategory(), s});
    }

    /** 
     Must override getHashCode cause Equal method is overriden.
    */
    @Override
    public int hashCode() {
        return getAddress() == null ? super.hashCode() : getAddress().hashCode();
    }

    /** 
     Returns the hash code of the specified address.
    */
    public final int hashCode(EmailAddress obj) {
        if (obj == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        return obj.hashCode();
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
        if (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(obj, EmailAddress.class)) {
            return false;
        }
        return this.equals((EmailAddress)obj);
    }

    /** 
     Determines whether the specified Object is equal to the current Object.
     
     @param obj The Object to compare with the current Object.
     @return true if the specified Object is equal to the current Object; otherwise, false.
    */
    public final boolean equals(EmailAddress obj) {
        if (obj == null) {
            return false;
        }
        return StringHelper.areEqual(this.toString(), obj.toString());
    }

    /** 
     Determines whether two addresses are equal.
    */
    public final boolean equals(EmailAddress x, EmailAddress y) {
        if (x == null && y == null) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }
        return x.equals(y);
    }

    /** 
     Equity Operator
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */
    public static boolean op_Equality(EmailAddress val1, EmailAddress val2) {
        if (val1 == null && val2 == null) {
            return true;
        }
        if (val1 == null || val2 == null) {
            return false;
        }
        return val1.equals(val2);
    }

    /** 
     Inequality Operator
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */
    public static boolean op_Inequality(EmailAddress val1, EmailAddress val2) {
        return !(op_Equality(val1, val2));
    }


    /** 
     Compares the email address to the current <see cref="EmailAddress"/> instance and returns an indication of their relative values.
     
     @param obj The email address to compare.
     @return A signed number indicating the relative values of this instance and value.
    */
    @Override
    public int compareTo(EmailAddress obj) {
        if (obj == null) {
            return 1;
        }
        return StringHelper.compare(getAddress(), obj.getAddress(), (short) 3);
    }
}
