/*
 * Reads a tag that carries exactly four raw bytes after the common signature and reserved header.
 * The bytes are kept as an array, and the signature is checked against the one TagFactory labels
 * 'sig '.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

class RawBytesTag extends TagBase {

    private byte[] payload;

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        payload = stream.readBytes(4);
    }

    @Override
    protected void verifyTagSignature() {
        if (sig != 1936287520) {
            throw new IccInvalidTagException();
        }
    }

}
