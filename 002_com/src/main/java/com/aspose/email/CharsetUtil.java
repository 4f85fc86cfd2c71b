package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import java.nio.charset.Charset;

/**
 * Helper class used to translate .NET's encodings into Java's Charset
 */
class CharsetUtil
{    
    /**
     * Converts the given encoding into a java charset.
     * @param encoding This argument will be converted into java's charset.
     * @return New charset, or null if encoding is null
     */
    public static Charset toCharset(TextEncoding encoding)
    {
        if (encoding == null)
        {
            return null;
        }
        if (encoding.getCodePage() == 38598)
        {
            return Charset.forName(StringDecoder.decode(new byte[]{}));
        }
        else if (encoding.getCodePage() == 65000)
        {
            return Charset.forName(StringDecoder.decode(new byte[]{}));
        }
        else
        {
            // Convert native encoding into java charset.
            return TextEncoding.toJavaCharset(encoding);
        }
    }
}
