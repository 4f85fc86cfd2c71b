package com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif;

import com.belvovio.signature.internal.libs.base.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.libs.base.ms.system.io.DataStream;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.handlers.AlternateFormat;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.handlers.DefaultFormat;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.handlers.ExtendedFormat;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.handlers.FillFormat;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.handlers.PreferredFormat;

/**
 * Defines class allowing to resolve the format handler of a data stream.
 */
public class FormatResolver {
    /**
     * Registration order matters: detect walks this list from the end, so later handlers take
     * priority.
     */
    private static final ArrayList2<BigDecimal2> handlers = new ArrayList2<>();

    /**
     * Registers the known format handlers; the last registered one is checked first.
     */
    static {
        handlers.addItem(new DefaultFormat());
        handlers.addItem(new FillFormat());
        handlers.addItem(new AlternateFormat());
        handlers.addItem(new ExtendedFormat());
        handlers.addItem(new PreferredFormat());
    }

    /**
     * Try to detects the format based on data stream.
     *
     * @param dataStream
     *          The data stream.
     * @return The detected format handler, or <b>null</b> if data stream contains unsupported one.
     */
    public static BigDecimal2 detect(DataStream dataStream) {
        BigDecimal2 result = null;
        SubStream source = new SubStream(dataStream);
        try {
            // Walks from the last handler to the first. With the static block above,
            // PreferredFormat is asked first and DefaultFormat last, and the first match wins.
            for (int i = handlers.size() - 1; i >= 0; i--) {
                BigDecimal2 provider = handlers.get_Item(i);
                // Rewinds before each probe, so every handler sees the data from its start
                // whatever the previous one read.
                source.seekBegin();
                if (provider.canHandle(source)) {
                    result = provider;
                    break;
                }
            }

            // Leaves the sub-stream at its start after probing. The result is null when no handler
            // accepted the data.
            source.seekBegin();
        } finally {
            // The SubStream view is disposed on every path, including when canHandle throws.
            if (source != null) {
                source.dispose();
            }
        }
        return result;
    }
}
