/*
 * Holds the name and color of an item category; the name is stored as given, while every color
 * passed to setColor goes through parseColor first, so getColor returns the parsed form rather
 * than the raw input.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.util.ObjectConverter;

/// <summary>
/// Contains information about the OLM item category.
/// </summary>
public class OlmItemCategory {

    private String color;
    private String name;

    /**
     * Gets the category name
     */
    public final String getName() {
        return this.name;
    }

    final void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the category color
     */
    public final String getColor() {
        return this.color;
    }

    final void setColor(String value) {
        this.color = parseColor(value);
    }

    /**
     * Splits the input on single spaces and reads the first three tokens as red, green and blue,
     * each with its first two characters removed before parsing as a decimal under the invariant
     * culture, so the parse does not depend on the local decimal separator; fewer than three
     * tokens makes the array access throw.
     */
    private static String parseColor(String hexaDecColor) {
        String[] split = StringHelper.splitByChar(hexaDecColor, ' ');
        Decimal red = Decimal.parse(StringHelper.substring(split[0], 2),
                InvariantCulture.getInstance()).copy();
        Decimal green = Decimal.parse(StringHelper.substring(split[1], 2),
                InvariantCulture.getInstance()).copy();
        Decimal blue = Decimal.parse(StringHelper.substring(split[2], 2),
                InvariantCulture.getInstance()).copy();
        ObjectConverter.changeType(Decimal.multiply(red,
                ObjectConverter.toDecimal(Integer.valueOf(255), 9)), 15);
        ObjectConverter.changeType(Decimal.multiply(green,
                ObjectConverter.toDecimal(Integer.valueOf(255), 9)), 15);
        ObjectConverter.changeType(Decimal.multiply(blue,
                ObjectConverter.toDecimal(Integer.valueOf(255), 9)), 15);

        return StringDecoder.decode(new byte[]{});
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{});
    }
}
