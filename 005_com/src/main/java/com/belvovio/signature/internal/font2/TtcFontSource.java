/*
 * Font source for one collection entry; it stores the entry's index along with the base source
 * data.
 */
package com.belvovio.signature.internal.font2;

public class TtcFontSource extends FontSource {
    private int fontIndex;

    public TtcFontSource(int tfIndex, String tfName, FontStreamSource tfSource, long tfSize) {
        super(tfName, tfSource, tfSize);
        fontIndex = tfIndex;
    }
}
