/*
 * Builds one coefficient table per frame component from a decoder context, keyed by the component
 * id read as unsigned. Each table gets a copy of the first quantization table in the context whose
 * id equals the component's getSpectralEnd() value. If no table matches, it keeps all zeros.
 */
package com.belvovio.signature.internal.c.a.s.i.dct;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;

public class TableBuilder
{
    private final DecoderContext context;
    private final Dictionary2<Integer, CoefficientTable> entries;

    public TableBuilder(DecoderContext context)
    {
        this.context = context;
        entries = new Dictionary2<Integer, CoefficientTable>();
        ComponentInfo[] components = this.context.getFrame().getComponents();

        for (ComponentInfo component : components)
        {
            // A later component with the same id replaces the earlier entry.
            entries.set_Item(component.getComponentId() & 255, new CoefficientTable());
            for (Dictionary2.ValueCollection.Enumerator it = this.context.getQuantTables().getValues().getEnumerator(); it.hasNext(); )
            {
                final QuantTable2 table = (QuantTable2) it.next();
                // Take the first table whose id matches the component's selector.
                if ((table != null) && ((table.getId() & 255) == (component.getSpectralEnd() & 255)))
                {
                    // The values are copied rather than shared, so later changes to the
                    // quantization table do not reach this entry.
                    System.arraycopy(table.values, 0, entries.get_Item(component.getComponentId() & 255).coefficients, 0, JpegLimits.blockSize);
                    break;
                }
            }
        }
    }

    private static class CoefficientTable
    {
        /**
         * blockSize entries, zero until the constructor copies into them.
         */
        public final int[] coefficients = new int[JpegLimits.blockSize];

        public CoefficientTable()
        {

        }
    }
}
