/*
 * Reads a 'sig ' tag: the header, then exactly four bytes kept in data.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

class RawDataTag extends TagBase {
    private byte[] data;

    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        // The length is fixed, so the tag always consumes 12 bytes: 4 for the signature, 4
        // reserved and 4 of data.
        data = reader.readBytes(4);
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x73696720) throw new TagFormatException(); // 'sig '
    }

}
