/*
 * Maps half-width katakana, U+FF61 to U+FF9F, to single bytes 0x21 to 0x5F for a shift-based
 * encoder base, one byte per char in code-point order. The mapping is a plain switch in which
 * every byte equals the char code minus 0xFF40. Any other char throws
 * ArgumentOutOfRangeException2.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

class ShiftJisKanaEncoder extends ShiftEncoderBase
{
    /**
     * Reports ShiftMode.SHIFT to ShiftEncoderBase for this encoder's output.
     */
    @Override
    protected ShiftMode mode()
    {
        return ShiftMode.SHIFT;
    }

    /**
     * Each call returns a new one-element array. The 63 cases cover 63 consecutive code points, so
     * no mapped char gets an empty result.
     */
    @Override
    protected byte[] encodeKana(char ch)
    {
        switch (ch)
        {
            // U+FF61 is the first code point in the range and gets the lowest byte, 0x21.
            case '｡':
                return new byte[]{0x21};
            case '｢':
                return new byte[]{0x22};
            case '｣':
                return new byte[]{0x23};
            case '､':
                return new byte[]{0x24};
            case '･':
                return new byte[]{0x25};
            case 'ｦ':
                return new byte[]{0x26};
            case 'ｧ':
                return new byte[]{0x27};
            case 'ｨ':
                return new byte[]{0x28};
            case 'ｩ':
                return new byte[]{0x29};
            case 'ｪ':
                return new byte[]{0x2A};
            case 'ｫ':
                return new byte[]{0x2B};
            case 'ｬ':
                return new byte[]{0x2C};
            case 'ｭ':
                return new byte[]{0x2D};
            case 'ｮ':
                return new byte[]{0x2E};
            case 'ｯ':
                return new byte[]{0x2F};
            case 'ｰ':
                return new byte[]{0x30};
            // For example, 'ｱ' is U+FF71, and 0xFF71 - 0xFF40 = 0x31.
            case 'ｱ':
                return new byte[]{0x31};
            case 'ｲ':
                return new byte[]{0x32};
            case 'ｳ':
                return new byte[]{0x33};
            case 'ｴ':
                return new byte[]{0x34};
            case 'ｵ':
                return new byte[]{0x35};
            case 'ｶ':
                return new byte[]{0x36};
            case 'ｷ':
                return new byte[]{0x37};
            case 'ｸ':
                return new byte[]{0x38};
            case 'ｹ':
                return new byte[]{0x39};
            case 'ｺ':
                return new byte[]{0x3A};
            case 'ｻ':
                return new byte[]{0x3B};
            case 'ｼ':
                return new byte[]{0x3C};
            case 'ｽ':
                return new byte[]{0x3D};
            case 'ｾ':
                return new byte[]{0x3E};
            case 'ｿ':
                return new byte[]{0x3F};
            // From here on the bytes are 0x40 and above; 'ﾀ' is U+FF80, which gives 0x40.
            case 'ﾀ':
                return new byte[]{0x40};
            case 'ﾁ':
                return new byte[]{0x41};
            case 'ﾂ':
                return new byte[]{0x42};
            case 'ﾃ':
                return new byte[]{0x43};
            case 'ﾄ':
                return new byte[]{0x44};
            case 'ﾅ':
                return new byte[]{0x45};
            case 'ﾆ':
                return new byte[]{0x46};
            case 'ﾇ':
                return new byte[]{0x47};
            case 'ﾈ':
                return new byte[]{0x48};
            case 'ﾉ':
                return new byte[]{0x49};
            case 'ﾊ':
                return new byte[]{0x4A};
            case 'ﾋ':
                return new byte[]{0x4B};
            case 'ﾌ':
                return new byte[]{0x4C};
            case 'ﾍ':
                return new byte[]{0x4D};
            case 'ﾎ':
                return new byte[]{0x4E};
            case 'ﾏ':
                return new byte[]{0x4F};
            case 'ﾐ':
                return new byte[]{0x50};
            case 'ﾑ':
                return new byte[]{0x51};
            case 'ﾒ':
                return new byte[]{0x52};
            case 'ﾓ':
                return new byte[]{0x53};
            case 'ﾔ':
                return new byte[]{0x54};
            case 'ﾕ':
                return new byte[]{0x55};
            case 'ﾖ':
                return new byte[]{0x56};
            case 'ﾗ':
                return new byte[]{0x57};
            case 'ﾘ':
                return new byte[]{0x58};
            case 'ﾙ':
                return new byte[]{0x59};
            case 'ﾚ':
                return new byte[]{0x5A};
            case 'ﾛ':
                return new byte[]{0x5B};
            case 'ﾜ':
                return new byte[]{0x5C};
            case 'ﾝ':
                return new byte[]{0x5D};
            // The two sound marks close the range at 0x5E and 0x5F, so no byte above 0x5F is
            // produced.
            case 'ﾞ':
                return new byte[]{0x5E};
            case 'ﾟ':
                return new byte[]{0x5F};
            // Any char outside the range, including ASCII and full-width katakana, is rejected
            // here rather than mapped to a substitute byte.
            default:
                throw new ArgumentOutOfRangeException2("ch");
        }
    }
}
