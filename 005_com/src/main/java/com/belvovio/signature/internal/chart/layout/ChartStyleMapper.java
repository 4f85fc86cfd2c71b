/*
 * Converts a list-item format's style number to and from an alternate-content pair of bytes: the
 * fallback holds style plus 1 and the choice holds style plus 101, and reading subtracts the same
 * offsets.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.odf.text.StyleAlternateContent;

class ChartStyleMapper {
    public static void setChartStyle(ListItemFormat format, StyleAlternateContent content) {
        // With no alternate content the style defaults to 1.
        if (content == null) {
            format.setStyle(1);
            return;
        }

        // The choice is read only when the chart namespace is listed as ignorable and a choice
        // exists; for example choice 104 gives 104 - 1 - 100 = 3, and fallback 4 gives 4 - 1 = 3.
        if (IgnorableNamespaces.namespaces.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart") && content.getChoice() != null) {
            format.setStyle((content.getChoice().getValue() & 0xFF) - 1 - 100);
        } else {
            format.setStyle((content.getFallback().getValue() & 0xFF) - 1);
        }
    }

    public static void writeChartStyle(ListItemFormat format, StyleAlternateContent value) {
        // The style is narrowed to a byte and masked to 0–255 before the offset is added, and the
        // sum is cast back to byte.
        value.addChoiceHandler.getValue().setValue((byte) (((byte) format.getStyle() & 0xFF) + 1 + 100));
        value.addFallbackHandler.getValue().setValue((byte) (((byte) format.getStyle() & 0xFF) + 1));
    }
}
