/*
 * Holds five shared string constants, each decoded once when the class is first initialized and
 * shared by every user afterwards.
 */
package com.aspose.email;

class ImapStringTable
{
    public static final String FIRST = TextDecoder.decode(new byte[] {});

    public static final String SECOND = TextDecoder.decode(new byte[] {});

    public static final String THIRD = TextDecoder.decode(new byte[] {});

    public static final String FOURTH = TextDecoder.decode(new byte[] {});

    public static final String FIFTH = TextDecoder.decode(new byte[] {});
}
