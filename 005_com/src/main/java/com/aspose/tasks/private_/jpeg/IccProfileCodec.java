/*
 * Splits an ICC profile into APP2 segments for writing and gathers APP2 payloads back into one
 * profile when reading. readIccProfile appends each chunk to the shared iccProfile stream in the
 * order it is called, so segments must be read in file order. writeChunks is static and works on
 * any pair of streams.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors.RangeError;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

public class IccProfileCodec {
    private final MemoryStream iccProfile;

    public IccProfileCodec() {
        this.iccProfile = new MemoryStream();
    }

    public MemoryStream getIccProfile() {
        return iccProfile;
    }

    /**
     * Each segment carries the 12-byte identifier, a 1-based chunk number, the chunk count and up
     * to 65515 profile bytes. Example: 100000 bytes give (100000 + 65514) / 65515 = 2 chunks of
     * 65515 and 34485 bytes; an empty profile writes nothing.
     */
    public static void writeChunks(Stream iccProfile, Stream stream) {
        // Rewinds so the whole profile is written whatever the stream's current position.
        iccProfile.seek(0, 0);
        long len = 65515;
        len = (iccProfile.getLength() + len - 1) / len;
        for (int i = 1; i <= len; i++) {
            stream.writeByte((byte) 0xFF);
            stream.writeByte((byte) 0xE2);
            MemoryStream temp = new MemoryStream();
            try {
                byte[] buffer = new byte[65515];
                int n = iccProfile.read(buffer, 0, buffer.length);

                byte[] iccBytes = new byte[]{'I', 'C', 'C', '_', 'P', 'R', 'O', 'F', 'I', 'L', 'E', '\0'};
                temp.write(iccBytes, 0, iccBytes.length);
                temp.writeByte((byte) i);
                temp.writeByte((byte) len);
                temp.write(buffer, 0, n);

                // The segment length counts its own two bytes, e.g. 12 + 2 + 65515 + 2 = 65531 for
                // a full chunk.
                int delta = (int) temp.getLength() + 2;
                stream.writeByte((byte) (delta >> 8 & 0xFF));
                stream.writeByte((byte) (delta & 0xFF));

                stream.write(temp.toByteArray(), 0, (int) temp.getLength());
            } finally {
                if (temp != null) {
                    temp.dispose();
                }
            }
        }
    }

    public void readIccProfile(JpegMarkerReader reader) {
        int[] refParam = new int[]{0};
        reader.readUInt16(refParam);
        int length = refParam[0];
        // The length field counts its own two bytes.
        length -= 2;

        byte[] prefix = new byte[12];
        MemoryStream profile = new MemoryStream();
        int currentLength = length;
        int n;
        // Reads repeatedly until the whole payload is consumed, and fails if the reader has no
        // data left.
        while (currentLength > 0) {
            byte[] data = new byte[length];
            if (!reader.hasAvailable()) {
                throw new FormatError("Cannot parse file.", new RangeError("Not enough data in stream."));
            }
            n = reader.readBytes(data, currentLength);
            profile.write(data, 0, n);
            currentLength -= n;
        }
        profile.seek(0, 0);
        profile.read(prefix, 0, prefix.length);
        // Segments without the prefix are consumed but add nothing to the profile.
        if (EncodingProvider.getAscii().decode(prefix, 0, prefix.length).startsWith("ICC_PROFILE")) {
            // skip chunk sequence number and chunk count
            profile.readByte();
            profile.readByte();
            // Copies the rest of the payload straight from the backing buffer onto the accumulated
            // profile.
            iccProfile.write(profile.getBuffer(), (int) profile.getPosition(),
                    (int) (profile.getLength() - profile.getPosition()));
        }
    }
}
