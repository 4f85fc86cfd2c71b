/*
 * A CompositeGlyph record whose only change is reporting id 93.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

final class MetafileRecordType93 extends CompositeGlyph
{
    @Override
    public int getId()
    {
        return 93;
    }
}
