/*
 * Maps a MAPI property type to one of a fixed set of writer instances, created once and shared by
 * all callers. Fixed-size scalars share the base PropertyWriter, which writes only the 16-byte
 * entry. Strings, binary data and GUIDs get writers that also store the value as a stream.
 * Fixed-size multi-valued types use MultiValuePropertyWriter. Multi-valued strings and binaries
 * get writers that split their values into separate streams.
 */
package com.aspose.email;

import com.aspose.email.internal.common.Guid2;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyWriterFactory {
    // MAPI property types; the 0x1000 bit marks multi-valued types.
    public static PropertyWriter getWriter(int propertyTypeInput) {
        // Every type accepted here is also listed in writeHeader, and each multi-valued one in
        // PropertyTypes.getTypeSize, so the chosen writer's entry step covers it.
        switch (propertyTypeInput) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 13:
            case 20:
            case 64:
                return scalarWriter;
            case 30:
                // Type 30 goes to the writer that encodes with the codepage codec, and type 31 to
                // the one that uses the Unicode encoding.
                return stringWriter;
            case 31:
                return ansiStringWriter;
            case 258:
                return binaryWriter;
            case 72:
                return guidWriter;
            case 4098:
                return multiInt16Writer;
            case 4099:
                return multiInt32Writer;
            case 4100:
                return multiFloat32Writer;
            case 4101:
                return multiDoubleWriter;
            case 4116:
            // Two type pairs share a writer: 4116 and 4102 both encode 8-byte Long values, and
            // 4160 and 4103 both take DateTime values.
            case 4102:
                return multiInt64Writer;
            case 4160:
            case 4103:
                return multiFileTimeWriter;
            case 4126:
                return multiStringWriter;
            case 4127:
                return multiAnsiStringWriter;
            case 4168:
                return multiGuidWriter;
            case 4354:
                return multiBinaryWriter;
            default:
                throw new ArgumentOutOfRangeException(
                        StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * None of these writers has fields, so a single instance of each kind can serve every call.
     */
    private static final PropertyWriter scalarWriter = new PropertyWriter(), multiInt16Writer = new MultiValuePropertyWriter<Short>(), multiInt32Writer = new MultiValuePropertyWriter<Integer>(), multiInt64Writer = new MultiValuePropertyWriter<Long>(), multiFloat32Writer = new MultiValuePropertyWriter<Float>(), multiDoubleWriter = new MultiValuePropertyWriter<Double>(), multiFileTimeWriter = new MultiValuePropertyWriter<DateTime>(), multiGuidWriter = new MultiValuePropertyWriter<Guid2>(), ansiStringWriter = new AnsiStringPropertyWriter(), stringWriter = new StringPropertyWriter(), binaryWriter = new BinaryPropertyWriter(), guidWriter = new GuidPropertyWriter(), multiAnsiStringWriter = new MultiAnsiStringPropertyWriter(), multiStringWriter = new MultiStringPropertyWriter(), multiBinaryWriter = new MultiBinaryPropertyWriter();
}
