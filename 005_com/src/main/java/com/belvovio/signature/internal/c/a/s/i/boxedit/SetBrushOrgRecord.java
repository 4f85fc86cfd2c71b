/*
 * Reads a GlyphLayout from the stream with GlyphLayoutReader.build, attaches it as the target of a
 * TargetSettings built from records[0], and returns that wrapper through the same array slot.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.core.imaging.metafile.emf.fontreaders.GlyphLayoutReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.GlyphLayout;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.TargetSettings;

public class SetBrushOrgRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        TargetSettings targetSettings = new TargetSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The cast expects build to return a GlyphLayout; any other result raises a
        // ClassCastException here, before records[0] is changed.
        targetSettings.setTarget((GlyphLayout) new GlyphLayoutReader().build(reader));

        records[0] = targetSettings;
        return true;
    }
}
