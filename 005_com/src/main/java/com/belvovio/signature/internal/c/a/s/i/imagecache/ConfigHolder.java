/*
 * Keeps a ToggleState given at construction, alongside four static Color2 constants fixed when the
 * class loads.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;

public class ConfigHolder {

    private static final Color2 whiteColor = Color2.White;

    private static final Color2 whiteSmokeColor = Color2.WhiteSmoke;

    private static final Color2 darkGrayColor = Color2.DarkGray;

    private static final Color2 blackColor = Color2.Black;

    private ToggleState config;

    /**
     * Stores the reference without a check, so a null argument is accepted.
     */
    public ConfigHolder(ToggleState config) {
        this.config = config;
    }
}
