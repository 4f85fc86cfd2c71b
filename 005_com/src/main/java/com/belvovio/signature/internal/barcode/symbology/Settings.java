/*
 * Holds display and paging options, limit 5 and scale 1 by default; the copy constructor copies
 * all five fields from another instance.
 */
package com.belvovio.signature.internal.barcode.symbology;

class Settings {
    public int limit = 5;
    public int offset = 0;
    public boolean sortAscending = true;
    public boolean visible = true;
    public float scale = 1.0f;

    public Settings() {
    }

    public Settings(Settings other) {
        this.limit = other.limit;
        this.offset = other.offset;
        this.sortAscending = other.sortAscending;
        this.visible = other.visible;
        this.scale = other.scale;
    }
}
