/*
 * Two-byte record that is read and written but overrides no apply, so it plays back only through
 * the base behaviour.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

final class SetRelAbsModeRecord extends ShortRecord {

    @Override
    public short getId() {
        return 0x0107;
    }
}
