package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;
import com.belvovio.signature.internal.components.bundled.cad.internal.numerics.BigDecimal2;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.DoubleParser;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.Flag;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.IntParser;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.LongParser;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ShortParser;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.Strings;

/**
 * Class that contains the value of the parameter in the DXF-formatted file
 */
public class TagValue {

    /**
     * The parameter code according to the DXF specification.
     */
    private int code;

    /**
     * The parameter value in DXF string presentation.
     */
    private String value;

    /**
     * The type of the parameter according to DXF specification.
     */
    private final int codeType;

    /**
     * Initializes a new instance of the TagValue class.
     *
     * @param codeType - The type of the parameter according to DXF specification.
     * @param code     - The parameter code according to the DXF specification.
     * @param value    - The parameter value in DXF string presentation.
     */
    public TagValue(int codeType, int code, String value) {
        super();
        this.code = code;
        this.value = value;
        this.codeType = codeType;
    }

    public TagValue(int code, String value) {
        super();
        this.code = code;
        this.value = value;
        // The type is derived from the code through TagFactory rather than passed in.
        this.codeType = TagFactory.getParameterTypeForCode(this.code);
    }

    /**
     * Gets the code of tag
     *
     * @return Returns the code of tag
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Gets the tag value presentation in DXF format.
     *
     * @return Returns the tag value presentation in DXF format.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the tag value presentation in DXF format.
     *
     * @param value - The new parameter value in DXF string presentation.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets string value
     *
     * @return Returns string value
     */
    public String getStringValue() {
        return this.value;
    }

    /**
     * Decodes value as a hex string on every call. A null value fails on its length.
     */
    public byte[] getBinaryData() {
        return hexToBytes(this.value);
    }

    /**
     * Gets the boolean value
     *
     * @return Returns value
     */
    public boolean getBoolValue() {
        boolean result;
        // "1" and "0" are recognised after trimming. Any other text goes to Flag.parse untrimmed.
        if ("1".equals(Strings.trim(this.value)))
            result = true;
        else if ("0".equals(Strings.trim(this.value)))
            result = false;
        else
            result = Flag.parse(this.value);

        return result;
    }

    /**
     * Gets the short value
     *
     * @return Returns the short value
     */
    public short getShortValue() {
        // All numeric getters parse value with the shared BigDecimal2 number format.
        return ShortParser.parse(this.value, 167, BigDecimal2.getNumberFormat());
    }

    /**
     * Gets the int value
     *
     * @return Returns the int value
     */
    public int getIntValue() {
        return IntParser.parse(this.value,
                BigDecimal2.getNumberFormat());
    }

    /**
     * Gets the long value
     *
     * @return Returns the long value
     */
    public long getLongValue() {
        return LongParser.parse(this.value,
                BigDecimal2.getNumberFormat());
    }

    /**
     * Gets the double value
     *
     * @return Returns the double value
     */
    public double getDoubleValue() {
        return DoubleParser.parse(this.value,
                BigDecimal2.getNumberFormat());
    }

    /**
     * Convert Hex string to byte array.
     */
    private static byte[] hexToBytes(String hexString) {
        // Two hex digits make one byte, so odd lengths are rejected. An empty string gives an
        // empty array.
        if (hexString.length() % 2 == 1) {
            throw new SystemBaseException("The binary key cannot have an odd number of digits");
        }

        // For example, "0A1f" yields {0x0A, 0x1F}: the first digit of each pair is the high
        // nibble.
        byte[] bytes = new byte[hexString.length() >> 1];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte) ((hexDigitValue(hexString.charAt(i << 1)) << 4)
                    + hexDigitValue(hexString.charAt((i << 1) + 1)));
        }
        return bytes;
    }

    /**
     * Returns the numeric value of a single hexadecimal digit.
     */
    private static int hexDigitValue(char digit) {
        // Characters below ':' are taken as '0'-'9', characters below 'a' as uppercase letters,
        // and the rest as lowercase. For example, 'F' and 'f' both give 15.
        return digit - (digit < ':' ? '0' : (digit < 'a' ? 'A' - 10 : 'a' - 10));
    }
}
