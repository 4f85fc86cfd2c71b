/*
 * Holds a four-slot Font array whose slots all start out null.
 */
package com.belvovio.signature.internal.drawing;

import java.awt.Font;

class FontCache {
    Font[] fonts;

    FontCache() {
        fonts = new Font[4];
    }
}
