package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

//	 Decodes a GlyphDelta encoded byte array for a tableWriter
class GlyphDeltaDecoder {
    private static final short deltaScale = TypeHelper.toInt16((byte) -18, 6);

    /**
     * The input starts with a 16-bit count. The output holds that many big-endian 16-bit values,
     * each the running sum of the decoded deltas. A count of zero gives an empty array.
     */
    public static byte[] decode(byte[] v) {
        BigEndianReader bReader = new BigEndianReader(v);
        short nCvt;
        //The number of values to decode.
        int nCvtCount = TypeHelper.toInt32(bReader.readUInt16(), 8);
        //New array to stream to.
        byte[] nv = new byte[nCvtCount * 2];
        //From here on holds the previous decoded value.
        nCvtCount = 0;
        for (int i = 0; i < nv.length; i += 2) {
            //Get first byte
            int locA = TypeHelper.toInt32(bReader.readByte(), 6);
            // The first byte's range picks one of four forms: a one-byte value, two bytes
            // positive, two bytes negative, or a marker byte followed by a 16-bit value.
            if (locA < deltaScale) {
                //First byte contains the encoded value
                nCvt = (short) TypeHelper.toInt16((byte) locA, 6);
            } else if (locA >= TypeHelper.toInt32((byte) -8, 6) && locA <= TypeHelper.toInt32((byte) -1, 6)) {
                //Positive value spread over two bytes
                byte locB = bReader.readByte();
                short locC = TypeHelper.toInt16((byte) locB, 6);
                nCvt = (short) (locC + ((TypeHelper.toInt32((byte) locA, 6) - TypeHelper.toInt32((byte) -8, 6) + 1) * deltaScale));
            } else if (locA >= TypeHelper.toInt32((byte) -17, 6) && locA <= TypeHelper.toInt32((byte) -9, 6)) {
                //Negative value spread over two bytes
                byte locB = bReader.readByte();
                short locC = TypeHelper.toInt16(locB, 6);
                nCvt = (short) -(locC + ((TypeHelper.toInt32((byte) locA, 6) - TypeHelper.toInt32((byte) -17, 6)) * deltaScale));
            } else {
                //Just two bytes of data
                nCvt = bReader.readInt16();
            }
            //Each value is added to the previous one.
            short locE = (short) (nCvt + nCvtCount);
            nCvtCount = locE;

            //Store as a big-endian 16-bit value.
            nv[i] = (byte) (locE >> 8 & 0xFF);
            nv[i + 1] = (byte) (locE & 0xFF);
        }
        return nv;
    }
}
