/*
 * Tests UTF-16 surrogate ranges by shifting: high 0xD800–0xDBFF, low 0xDC00–0xDFFF, any surrogate
 * 0xD800–0xDFFF.
 */
package com.aspose.tasks;

class SurrogateUtil
{
    public static boolean isHighSurrogate(char c)
    {
        return (c >> 10) == 0x36;
    }

    public static boolean isSurrogate(char c)
    {
        return (c >> 11) == 0x1B;
    }

    public static boolean isLowSurrogate(char c)
    {
        return (c >> 10) == 0x37;
    }
}
