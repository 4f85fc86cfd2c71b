/*
 * Represents a FlaggedText of the tri-state type whose text is one of "0", "1" or "2". Three
 * shared instances hold each value, the int constructor sets the matching text, and getIndex maps
 * the text back to its number through lookup.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;

class TriStateValue extends FlaggedText {
    public static final TriStateValue zeroValue = new TriStateValue(0);
    public static final TriStateValue oneValue = new TriStateValue(1);
    public static final TriStateValue twoValue = new TriStateValue(2);


    public TriStateValue() {
        super(TRI_STATE_VALUE_TYPE);
    }

    public TriStateValue(ContentParameters parameters, String value) {
        super(TRI_STATE_VALUE_TYPE, parameters, value);
    }

    /**
     * Any v other than 0, 1 or 2 leaves the value unset.
     */
    public TriStateValue(int v) {
        super(TRI_STATE_VALUE_TYPE);
        switch (v) {
            case 0:
                setValue("0");
                break;
            case 1:
                setValue("1");
                break;
            case 2:
                setValue("2");
                break;
        }
    }

    /**
     * Maps text back to its number, so "2" gives 2, while "3", null or empty text give -1.
     */
    public final int getIndex() {
        final byte notFound = -1;
        if (!StringHelper.isNullOrEmpty(text)) {
            switch (lookup.indexOf(text)) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    break;
            }

            return notFound;
        } else {
            return notFound;
        }
    }

    private static final LookupTable lookup = new LookupTable(
            "0",
            "1",
            "2"
    );
}
