/*
 * Pairs a copied tag record with its lazily loaded data; data stays null until loadTagData stores
 * it through setData, and getTag tests it for null to decide whether to load.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.tags.TagData;

class TagTableEntry {
    private TagRecord tag = new TagRecord();
    private TagData data;

    public TagTableEntry(TagRecord tag) {
        tag.copyTo(this.tag);
        this.data = null;
    }

    public TagRecord getTag() {
        return this.tag;
    }

    public TagData getData() {
        return this.data;
    }

    public void setData(TagData data) {
        this.data = data;
    }
}
