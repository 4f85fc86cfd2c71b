/*
 * Turns one halfwidth katakana character into one byte by table lookup, for use with
 * StatefulEncoding. It also reports SHIFT as its encoding mode. The returned mode is a constant,
 * while the byte depends only on the character, so the class holds no state of its own. Each table
 * byte equals the code point minus 0xFF40. For example, U+FF61 gives 0x21 and U+FF9F gives 0x5F,
 * so the 63 cases fill 0x21..0x5F without gaps. Any other character, ASCII included, is rejected
 * instead of being given a replacement byte.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class HalfwidthKatakanaEncoder extends StatefulEncoding
{
    @Override
    protected EncodingMode getEncodingMode()
    {
        // The same mode is returned for every character, whatever getCharBytes is later asked to
        // encode.
        return EncodingMode.SHIFT;
    }

    // Maps halfwidth katakana (U+FF61..U+FF9F) to the single bytes 0x21..0x5F.
    @Override
    protected byte[] getCharBytes(char ch)
    {
        // Each case allocates a fresh one-element array, so a caller can change the result without
        // affecting later calls.
        switch (ch)
        {
            // The first table entry: U+FF61 minus 0xFF40 gives 0x21.
            case '｡':
                return new byte[] { (byte)0x21 };
            case '｢':
                return new byte[] { (byte)0x22 };
            case '｣':
                return new byte[] { (byte)0x23 };
            case '､':
                return new byte[] { (byte)0x24 };
            case '･':
                return new byte[] { (byte)0x25 };
            case 'ｦ':
                return new byte[] { (byte)0x26 };
            case 'ｧ':
                return new byte[] { (byte)0x27 };
            case 'ｨ':
                return new byte[] { (byte)0x28 };
            case 'ｩ':
                return new byte[] { (byte)0x29 };
            case 'ｪ':
                return new byte[] { (byte)0x2a };
            case 'ｫ':
                return new byte[] { (byte)0x2b };
            case 'ｬ':
                return new byte[] { (byte)0x2c };
            case 'ｭ':
                return new byte[] { (byte)0x2d };
            case 'ｮ':
                return new byte[] { (byte)0x2e };
            case 'ｯ':
                return new byte[] { (byte)0x2f };
            // U+FF70 gives 0x30 under the same offset rule.
            case 'ｰ':
                return new byte[] { (byte)0x30 };
            // U+FF71 minus 0xFF40 gives 0x31; the kana rows continue in code point order.
            case 'ｱ':
                return new byte[] { (byte)0x31 };
            case 'ｲ':
                return new byte[] { (byte)0x32 };
            case 'ｳ':
                return new byte[] { (byte)0x33 };
            case 'ｴ':
                return new byte[] { (byte)0x34 };
            case 'ｵ':
                return new byte[] { (byte)0x35 };
            case 'ｶ':
                return new byte[] { (byte)0x36 };
            case 'ｷ':
                return new byte[] { (byte)0x37 };
            case 'ｸ':
                return new byte[] { (byte)0x38 };
            case 'ｹ':
                return new byte[] { (byte)0x39 };
            case 'ｺ':
                return new byte[] { (byte)0x3a };
            case 'ｻ':
                return new byte[] { (byte)0x3b };
            case 'ｼ':
                return new byte[] { (byte)0x3c };
            case 'ｽ':
                return new byte[] { (byte)0x3d };
            case 'ｾ':
                return new byte[] { (byte)0x3e };
            case 'ｿ':
                return new byte[] { (byte)0x3f };
            case 'ﾀ':
                return new byte[] { (byte)0x40 };
            case 'ﾁ':
                return new byte[] { (byte)0x41 };
            case 'ﾂ':
                return new byte[] { (byte)0x42 };
            case 'ﾃ':
                return new byte[] { (byte)0x43 };
            case 'ﾄ':
                return new byte[] { (byte)0x44 };
            case 'ﾅ':
                return new byte[] { (byte)0x45 };
            case 'ﾆ':
                return new byte[] { (byte)0x46 };
            case 'ﾇ':
                return new byte[] { (byte)0x47 };
            case 'ﾈ':
                return new byte[] { (byte)0x48 };
            case 'ﾉ':
                return new byte[] { (byte)0x49 };
            // U+FF8A gives 0x4A; the offset rule holds halfway through the table.
            case 'ﾊ':
                return new byte[] { (byte)0x4a };
            case 'ﾋ':
                return new byte[] { (byte)0x4b };
            case 'ﾌ':
                return new byte[] { (byte)0x4c };
            case 'ﾍ':
                return new byte[] { (byte)0x4d };
            case 'ﾎ':
                return new byte[] { (byte)0x4e };
            case 'ﾏ':
                return new byte[] { (byte)0x4f };
            case 'ﾐ':
                return new byte[] { (byte)0x50 };
            case 'ﾑ':
                return new byte[] { (byte)0x51 };
            case 'ﾒ':
                return new byte[] { (byte)0x52 };
            case 'ﾓ':
                return new byte[] { (byte)0x53 };
            case 'ﾔ':
                return new byte[] { (byte)0x54 };
            case 'ﾕ':
                return new byte[] { (byte)0x55 };
            case 'ﾖ':
                return new byte[] { (byte)0x56 };
            case 'ﾗ':
                return new byte[] { (byte)0x57 };
            case 'ﾘ':
                return new byte[] { (byte)0x58 };
            case 'ﾙ':
                return new byte[] { (byte)0x59 };
            case 'ﾚ':
                return new byte[] { (byte)0x5a };
            case 'ﾛ':
                return new byte[] { (byte)0x5b };
            case 'ﾜ':
                return new byte[] { (byte)0x5c };
            case 'ﾝ':
                return new byte[] { (byte)0x5d };
            // The two sound marks get bytes of their own, 0x5E and 0x5F. They are encoded as
            // separate characters and are not merged with the kana before them.
            case 'ﾞ':
                return new byte[] { (byte)0x5e };
            case 'ﾟ':
                return new byte[] { (byte)0x5f };
            // Every character outside U+FF61..U+FF9F lands here, fullwidth forms and ASCII
            // included. The exception names the parameter "ch".
            default:
                String paramName = "ch";
                throw new ArgumentOutOfRangeException(paramName);
        }
    }
}
