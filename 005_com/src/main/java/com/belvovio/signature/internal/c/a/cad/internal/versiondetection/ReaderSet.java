/*
 * Bundles ten reader and table objects, each created through its no-argument constructor when a
 * ReaderSet is built. VersionProbe creates one set in its constructor and hands it to every
 * SignatureReader it makes, so readers from the same probe share these instances.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.cad.fileformats.objects.CadHeader;
import com.belvovio.signature.internal.cad.fileformats.tags.NamedTagMap;
import com.belvovio.signature.internal.cad.fileformats.tags.TagCollection;
import com.belvovio.signature.internal.cad.fileformats.tags.TagList;
import com.belvovio.signature.internal.cad.fileformats.tags.TagListTable;
import com.belvovio.signature.internal.cad.fileformats.tags.TagObjectMap;
import com.belvovio.signature.internal.cad.fileformats.tags.TagTable;
import com.belvovio.signature.internal.cad.fileformats.tags.ValueMap;
import com.belvovio.signature.internal.components.vendor.cad.internal.readers.HandleReader;
import com.belvovio.signature.internal.components.vendor.cad.internal.readers.DimensionReader;

public class ReaderSet {
    /**
     * Field initializers run in declaration order before the empty constructor body, so all ten
     * objects exist once new ReaderSet() returns.
     */
    private ValueMap blockReader = new ValueMap();
    private NamedTagMap classReader = new NamedTagMap();
    private HandleReader handleReader = new HandleReader();
    private TagTable layerReader = new TagTable();
    private TagListTable lineTypeReader = new TagListTable();
    private TagObjectMap blockHeaderReader = new TagObjectMap();
    private CadHeader textStyleReader = new CadHeader();
    private DimensionReader dimensionReader = new DimensionReader();
    private TagCollection viewReader = new TagCollection();
    private TagList objectReader = new TagList();

    public ReaderSet() {
    }
}
