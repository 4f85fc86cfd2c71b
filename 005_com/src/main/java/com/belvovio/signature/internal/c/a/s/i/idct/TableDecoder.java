package com.belvovio.signature.internal.c.a.s.i.idct;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.core.lib.system.collections.Generic.Dictionary2;

/**
 * Common base class for decoders that transform coefficients using tables.
 */
public abstract class TableDecoder implements Decoder {

    /**
     * The decoder context for the image.
     */
    protected final DecoderContext context;

    /**
     * The coefficient tables for each component, keyed by component id.
     */
    protected final Dictionary2<Integer, Coefficients> tables;

    /**
     * Constructs a new instance.
     */
    public TableDecoder(DecoderContext context) {
        // Keys use the unsigned id, so component ids above 127 stay positive. A component with no
        // matching table keeps all-zero coefficients, so every block it decodes gets the
        // zero-input value.
        this.context = context;
        tables = new Dictionary2<Integer, Coefficients>();

        // Copy the matching table into the coefficients of each component
        for (ComponentInfo component : context.getFrame().getComponents()) {
            tables.set_Item(component.getComponentId() & 0xff, new Coefficients());

            Dictionary2.ValueCollection.Enumerator quantTablesIterator = context.getQuantTables().getValues().getEnumerator();
            while (quantTablesIterator.hasNext()) {
                QuantTable2 entry = (QuantTable2) quantTablesIterator.next();
                QuantTable2 table = entry;
                // A table is chosen by comparing its id with the component's getSpectralEnd value.
                // Null entries are skipped and the first match wins.
                if ((table != null) && ((table.getId() & 0xff) == (component.getSpectralEnd() & 0xff))) {
                    // Exactly blockSize values are copied, so each matching table's values array
                    // needs at least that many.
                    System.arraycopy(table.values, 0, tables.get_Item(component.getComponentId() & 0xff).coefficients, 0, JpegLimits.blockSize);
                    break;
                }
            }
        }
    }

    /**
     * An overridable multiply operation.
     *
     * @param multiplicand The value to multiply.
     * @param multiplier   The value to multiply by.
     * @return The result of multiplying the parameters.
     */
    protected int multiply(int multiplicand, int multiplier) {
        // InverseTransformDecoder uses this for every dequantizing product in its first pass. Int
        // overflow wraps silently.
        return multiplicand * multiplier;
    }

    /**
     * The coefficients for one table.
     */
    protected static class Coefficients {

        /**
         * The coefficients.
         */
        public final int[] coefficients;

        /**
         * Constructs a new instance.
         */
        public Coefficients() {
            coefficients = new int[JpegLimits.blockSize];
        }

    }

}
