/*
 * Reads a tag holding nine 32-bit floats after the common signature and reserved header. It
 * rejects any signature other than the one TagFactory labels 'sf32'.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

public class ChromaticAdaptationTag extends TagBase {

    /**
     * Replaced by the array that read() returns; before read() it is a fresh nine-element array.
     */
    private float[] matrix = new float[9];

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        matrix = stream.read32fArray(9);
    }

    protected void verifyTagSignature() {
        if (sig != 1936077618) {
            throw new IccInvalidTagException();
        }
    }

}
