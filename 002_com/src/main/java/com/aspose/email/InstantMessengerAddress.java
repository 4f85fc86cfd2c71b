/*
 * Holds an instant messenger address with its category and a preferred flag. Equality compares the
 * toString text, which is formatted from category and address, while hashCode and compareTo use
 * the address alone. The static op_ methods and the two-argument equals handle null on either side
 * before delegating to the typed equals.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

@ApiVisibility
public class InstantMessengerAddress implements Comparable<InstantMessengerAddress> {

    private InstantMessengerCategory category;

    private String address;

    private boolean prefered;

    /**
     * This value indicates whether this address is preferred. Only one address within a particular type can be marked
     * as preferred. Setting this value to true will automatically set it to false in all addresses of the same type.
     */

    public final boolean getPrefered() {
        return prefered;
    }

    public final void setPrefered(boolean value) {
        prefered = value;
    }

    /**
     * Get category
     */
    public final InstantMessengerCategory getCategory() {
        return category;
    }

    public final void setCategory(InstantMessengerCategory value) {
        category = value;
    }

    /**
     * Gets the instant messenger address
     */
    public final String getAddress() {
        return address;
    }

    public final void setAddress(String value) {
        address = value;
    }

    /**
     * Get Instant Messenger address in string format.
     */
    @Override
    public String toString() {
        // This text is what equality compares, so changing the format changes which objects count
        // as equal.
        return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{getCategory(), getAddress()});
    }

    @Override
    public int hashCode() {
        // Uses only the address, so two objects differing only in category hash alike yet are not
        // equal.
        return getAddress() == null ? 0 : getAddress().hashCode();
    }

    /**
     * Returns the hash of the argument, not of this object, and rejects null.
     */
    public final int hashCode(InstantMessengerAddress obj) {
        if (obj == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        if (!ObjectConverter.isInstanceOf(obj, InstantMessengerAddress.class)) {
            throw new AsposeArgumentException("Parameter type is not supported");
        }

        return obj.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!ObjectConverter.isInstanceOf(obj, InstantMessengerAddress.class)) {
            return false;
        }
        return equals((InstantMessengerAddress) obj);
    }

    public final boolean equals(InstantMessengerAddress obj) {
        if (obj == null) {
            return false;
        }

        // Both category and address must render the same text; the same address under two
        // categories is unequal.
        return StringHelper.areEqual(this.toString(), obj.toString());
    }

    /**
     * Ignores this instance; two nulls count as equal.
     */
    public final boolean equals(InstantMessengerAddress x, InstantMessengerAddress y) {
        if (x == null && y == null) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }
        return x.equals(y);
    }

    public static boolean op_Equality(InstantMessengerAddress a, InstantMessengerAddress b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    public static boolean op_Inequality(InstantMessengerAddress a, InstantMessengerAddress b) {
        return !InstantMessengerAddress.op_Equality(a, b);
    }

    @Override
    public final int compareTo(InstantMessengerAddress obj) {
        if (obj == null) {
            return 1;
        }
        // Orders by address only, so a result of 0 does not imply equals when categories differ;
        // any instance sorts after null.
        return StringHelper.compare(getAddress(), obj.getAddress(), (short) 3);
    }

}
