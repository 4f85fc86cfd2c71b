/*
 * Describes one code page and resolves it from a number or a name, then builds its encoder object
 * on first request and caches it. Lookups go through the maps of CodePageResolver.defaultTable.
 * tryGetByName first tries the name map, then parses a decimal number after a fixed two-character
 * prefix and passes it to tryGetByCodePage. tryGetEncoding chains a name lookup with
 * tryLoadEncoding on the instance it finds. Results come back through single-element arrays used
 * as out parameters, and the boolean return says whether slot 0 holds something usable.
 */
package com.aspose.email;

class CodePageInfo
{
    private final int codePage;
    private TreeNode fallback;
    private boolean fallbackEnabled;
    private String description;

    private com.aspose.email.internal.encoding.BorderSource2 encoding;
    private String charsetName;
    /**
     * Starts true in the constructor and turns false once loading yields no encoding, so a code
     * page that failed is not tried again.
     */
    private boolean available;
    private boolean finished;

    CodePageInfo(int codePage, String charsetName)
    {
        this.codePage = codePage;
        this.charsetName = charsetName;
        fallback = null;
        fallbackEnabled = false;
        available = true;
    }

    void setFallback(TreeNode node)
    {
        fallback = node;
    }

    void setDescription(String text)
    {
        description = text;
    }

    void setFallbackEnabled(boolean isFallbackEnabled)
    {
        fallbackEnabled = isFallbackEnabled;
    }

    void markFinished()
    {
        finished = true;
    }       

    /**
     * Fills info[0] from the default table's code page map, so the caller must pass an array with
     * at least one element.
     */
    public static boolean tryGetByCodePage(int codePage, CodePageInfo[] info)
    {
    	return CodePageResolver.defaultTable.codePageMap.tryGetValue(codePage, info);
    }

    public static boolean tryGetByName(String name, CodePageInfo[] codePageInfo)
    {
        // A null name is rejected before any map access, with slot 0 cleared.
        if (name == null)
        {
            codePageInfo[0] = null;
            return false;
        }
        
        if (CodePageResolver.defaultTable.nameMap.tryGetValue(name, codePageInfo))
            return true;

        if (!com.aspose.email.internal.text2.StringUtil.startsWithOption(name,
                StringDecryptor.decrypt(new byte[]{-29, 15}), (short)5))
        {
            return false;
        }

        // Parse the decimal code page number that follows the two-character prefix
        int codePage = 0;
        // Digits are accumulated left to right: for a suffix of 1252 the value goes 1, 12, 125,
        // 1252. A leading zero changes nothing, so 01252 gives the same result.
        for (int i = 2; i < name.length(); i++)
        {
            if (name.charAt(i) < '0' || name.charAt(i) > '9')
                return false;

            codePage = (codePage * 10) + (name.charAt(i) - '0');
            // Checked after every digit, so the value is rejected before it can pass 655359 and
            // cannot overflow an int; accepted numbers lie in 1..65535.
            if (codePage >= 65536)
                return false;
        }

        // Rejects both a name that is only the prefix, where the loop never runs, and a suffix
        // made only of zeros.
        if (codePage == 0)
            return false;

        return tryGetByCodePage(codePage, codePageInfo);
    }

    public boolean tryLoadEncoding(com.aspose.email.internal.encoding.BorderSource2[] encoding)
    {
        // After one attempt either the cached encoding or the cleared available flag skips this
        // block, so construction runs again only if an earlier attempt threw an exception that is
        // not caught here.
        if (this.encoding == null && available)
        {
            try
            {
                // Three code pages have their own construction paths: 20127 through
                // InternalBridge.create with a Cp1252FallbackEncoder, and 28591 and 28599 through
                // Log; every other number goes to InternalBridge.fromCode.
                if (codePage == 20127)
                {
                    this.encoding = InternalBridge.create(codePage, new Cp1252FallbackEncoder(),
                        com.aspose.email.ContentType.getDefault());
                }
                else
                {
                    if (codePage == 28591 || codePage == 28599)
                    {
                        this.encoding = new Log(codePage);
                    }
                    else
                    {
                        this.encoding = InternalBridge.fromCode(codePage);
                    }
                }
            }
            catch (com.aspose.email.array.exceptions.ArgumentException | UnsupportedOperationException e)
            {
                // Only these two exception types count as unsupported; any other exception leaves
                // the method before available is cleared.
                this.encoding = null;
            }

            if (this.encoding == null)
            {
                available = false;
            }
        }

        // The caller's slot gets the cached value even when it is null, so a failed load reports
        // false with slot 0 cleared.
        encoding[0] = this.encoding;

        return encoding[0] != null;
    }

    public static boolean tryGetEncoding(String name,
                                         com.aspose.email.internal.encoding.BorderSource2[] encoding)
    {
        CodePageInfo[] info = new CodePageInfo[] { null };

        if (!tryGetByName(name, info))
        {
            // The caller's slot is cleared explicitly because no load happens on this path.
            encoding[0] = null;
            return false;
        }

        return info[0].tryLoadEncoding(encoding);
    }

    public int getCodePage()
    {
        return codePage;
    }

    public TreeNode getFallback()
    {
        return fallback;
    }

    public boolean isFallbackEnabled()
    {
        return fallbackEnabled;
    }

    public String getCharsetName()
    {
        return charsetName;
    }
}
