/*
 * Holds string constants that are decoded once, when the class is initialized.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class ConstantKeys {
    public static final String lookupKeyOne = ByteUtil.decode(new byte[]{});
    public static final String lookupKeyTwo = ByteUtil.decode(new byte[]{});
    public static final String lookupKeyThree = ByteUtil.decode(new byte[]{});
    public static final String lookupKeyFour = ByteUtil.decode(new byte[]{});
    public static final String lookupKeyFive = ByteUtil.decode(new byte[]{});
    public static final String lookupKeySix = ByteUtil.decode(new byte[]{});
    /**
     * Concatenates lookupKeyFour, a separately decoded piece and lookupKeySix, so it must stay
     * below both of them, because static fields are set in textual order and moving it up would
     * read them before they are set.
     */
    public static final String combinedLookupKey = StringHelper.concatStrings(new String[]{lookupKeyFour,
            ByteUtil.decode(new byte[]{}), lookupKeySix});
    public static final String lookupKeySeven = ByteUtil.decode(new byte[]{});
}
