/*
 * Maps integer type codes 0 to 8 to decoders that turn a raw byte value into display text; the map
 * is built once per instance by createHandlers and exposed through getHandlers. Codes 2, 4 and 7
 * share decodeTextField, which needs the registry's Project to read a date, while the others call
 * static decoders that work on the bytes alone. A code with no entry has no decoder in the map.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.HandlerBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.core.text.TextHelper;

class ValueDecoderRegistry {
    private final Project context;
    
    private final IDictionaryBase<
            Integer, ValueDecoderRegistry.ValueDecoder>
            handlers;

    /**
     * The decoders built here read context only when decode runs, after this constructor has
     * assigned it.
     */
    ValueDecoderRegistry(Project context) {
        handlers = createHandlers();
        this.context = context;
    }

    IDictionaryBase<Integer, ValueDecoderRegistry.ValueDecoder> getHandlers() {
        return handlers;
    }

    static String decodeBooleanText(byte[] src) {
        return NumericConverter.ArrayConverter.extractBit(Integer.valueOf(ByteReader.readShort(src, 0)), 8) == 1
                ? ByteUtil.decode(new byte[]{}) : ByteUtil.decode(new byte[]{});
    }

    static String decodeCurrency(byte[] src) {
        // The stored double is in hundredths: 12345.0 gives 123.45, formatted for the current
        // culture.
        return DoubleUtil.formatDouble(ByteReader.readDouble(src, 0) / 100.0, Culture.getCulture());
    }

    static String decodeDateValue(byte[] src, Project parent) {
        return TextHelper.formatDate(ByteReader.readDateTime(src, 0, parent).getValue(),
                ByteUtil.decode(new byte[] {}));
    }

    static String decodeTimeSpan(byte[] src) {
        // A double needs 8 bytes, so null or shorter input yields null instead of a read.
        if (src == null || src.length < 8) {
            return null;
        }

        // The invariant culture keeps the decimal separator independent of the current locale.
        return DoubleUtil.formatDouble(ByteReader.readDouble(src, 0), Culture.getInvariant());
    }

    static String decodeWorkDuration(byte[] src) {
        // The int32 at offset 0 is multiplied by 6 in int arithmetic, so values above 357913941
        // wrap before Duration.fromUnits sees them.
        Duration value = Duration.fromUnits(ByteReader.readInt32At(src, 0) * 6).copy();
        // A value below 1, such as a raw 0, gives an empty string instead of a formatted time.
        if (value.toDouble() < 1) {
            return StringHelper.empty;
        }

        return CommonUtil.formatTime(value.copy());
    }

    /**
     * Ignores its input; registered for code 0.
     */
    static String decodeNone(byte[] src) {
        return StringHelper.empty;
    }

    static String decodeRawText(byte[] src) {
        return ByteReader.decodeAnsi(src);
    }

    /**
     * Each entry is a one-line delegate; codes 2, 4 and 7 go to the instance method
     * decodeTextField, the rest to static decoders.
     */
    private IDictionaryBase<Integer, ValueDecoderRegistry.ValueDecoder> createHandlers() {
        IDictionaryBase<
                Integer, ValueDecoderRegistry.ValueDecoder> d = new HashIntMap<>();
        d.put(1, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeCurrency(src);
            }
        });
        d.put(2, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return decodeTextField(src);
            }
        });
        d.put(4, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return decodeTextField(src);
            }
        });
        d.put(0, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeNone(src);
            }
        });
        d.put(6, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeTimeSpan(src);
            }
        });
        d.put(7, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return decodeTextField(src);
            }
        });
        d.put(3, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeWorkDuration(src);
            }
        });
        d.put(8, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeRawText(src);
            }
        });
        d.put(5, new ValueDecoderRegistry.ValueDecoder() {
            @Override
            public String decode(byte[] src) {
                return ValueDecoderRegistry.decodeBooleanText(src);
            }
        });
        return d;
    }

    /**
     * Same date formatting as decodeDateValue, but reads the date against this registry's context
     * instead of a passed project.
     */
    private String decodeTextField(byte[] src) {
        return TextHelper.formatDate(ByteReader.readDateTime(src, 0, context).getValue(), ByteUtil.decode(new byte[] {}));
    }

    /**
     * Callback type stored in the map; each decode call receives the raw bytes of one value.
     */
    abstract static class ValueDecoder extends HandlerBase {
        public abstract String decode(byte[] bytes);
    }
}
