/*
 * Shared text helpers for header output: a terminator constant, a fixed chain of substring
 * replacements, and a toString that tolerates null.
 */
package com.aspose.email;

/// <summary>
/// Represents string constants and helpers
/// </summary>
class StringUtil
{
    public static final String terminator =
        StringDecryptor.decrypt(new byte[]{});

    public static String normalize(String str)
    {
        // The five replacements run innermost first, each on the previous result, so a later
        // pattern can match text an earlier one inserted; reordering them can change the output.
        return com.aspose.email.internal.text2.StringUtil.replaceString(
            com.aspose.email.internal.text2.StringUtil.replaceString(
                com.aspose.email.internal.text2.StringUtil.replaceString(
                    com.aspose.email.internal.text2.StringUtil.replaceString(
                        com.aspose.email.internal.text2.StringUtil.replaceString(str,
                            StringDecryptor.decrypt(new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{})),
                        StringDecryptor.decrypt(new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{})),
                    StringDecryptor.decrypt(new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{})),
                StringDecryptor.decrypt(new byte[]{}),
                StringDecryptor.decrypt(new byte[]{})),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}));
    }

    public static String toStringOrEmpty(Object obj)
    {
        // Null yields the string decrypted from an empty array instead of throwing; any other
        // object uses its own toString.
        return obj == null
            ? StringDecryptor.decrypt(new byte[0])
            : obj.toString();
    }
}
