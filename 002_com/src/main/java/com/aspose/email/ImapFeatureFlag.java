/*
 * Defines the single IMAP feature flag, value 268435456 (0x10000000), and adds it to the shared
 * ALL_FLAGS registry when the class loads.
 */
package com.aspose.email;

class ImapFeatureFlag extends ItemFlag
{
    public static final ImapFeatureFlag SASL_IR = new ImapFeatureFlag(268435456L, zbnx.a(new byte[]{}));

    private ImapFeatureFlag(long value, String name)
    {
        super(value, name);
    }

    static
    {
        ALL_FLAGS.addItem(SASL_IR);
    }

    public static String nameOf(ImapFeatureFlag flag)
    {
        return flag.getFlagName();
    }
}
