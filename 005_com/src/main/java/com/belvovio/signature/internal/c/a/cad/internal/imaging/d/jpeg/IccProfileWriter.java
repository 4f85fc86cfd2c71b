/*
 * Moves ICC profile data in and out of JPEG APP2 segments. copyProfile splits a whole profile into
 * numbered segments, each prefixed with the ICC_PROFILE signature, its 1-based index and the total
 * count. readProfile reads one segment, and when the signature matches it appends the payload
 * after the 14-byte header to profileData, so calling it once per segment in order gathers the
 * whole profile.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.InvalidImageException;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.blocks.BlockMath;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.text.Encodings;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.system.io.NodeContainer;

public class IccProfileWriter
{
    private final MemoryStream profileData;

    public MemoryStream getProfileData()
    {
        return profileData;
    }


    public IccProfileWriter()
    {
        profileData = new MemoryStream();
    }

    public static void copyProfile(NodeContainer source, NodeContainer dest)
    {
        source.seek(0L, 0);

        // Payload bytes per segment; a 100000-byte profile needs two segments, the last one partly
        // filled.
        int maxLength = 65515;

        long chunksCount = BlockMath.divideRoundUp((int)source.getLength(), maxLength);
        // Chunks are numbered from 1, and both index and count are written as single bytes.
        for (int i = 1; i <= chunksCount; i++)
        {
            dest.writeByte((byte)(0xff));
            dest.writeByte((byte)(0xe2)); //APP2
            MemoryStream data = new MemoryStream();
            try
            {
                byte[] iccProfileData = new byte[maxLength];
                int bytesRead = source.read(iccProfileData, 0, iccProfileData.length);
                byte[] iccProfileSig = new byte[] { (byte)'I', (byte)'C', (byte)'C', (byte)'_', (byte)'P', (byte)'R', (byte)'O', (byte)'F', (byte)'I', (byte)'L', (byte)'E', 0 };

                data.write(iccProfileSig, 0, iccProfileSig.length);
                data.writeByte((byte)i);
                data.writeByte((byte)chunksCount);
                data.write(iccProfileData, 0, bytesRead);

                // The length field counts its own two bytes plus signature, counters and payload,
                // and is written big-endian.
                int segmentLength = (int)data.getLength() + 2;

                dest.writeByte((byte)((segmentLength >> 8) & 0xFF));
                dest.writeByte((byte)((segmentLength) & 0xFF));
                dest.write(data.toArray(), 0, (int)data.getLength());
            }
            finally
            {
                if (data != null) data.dispose();
            }
        }
    }

    public void readProfile(StreamReader reader)
    {
        int[] lengthHolder = {0};
        reader.readUInt16(lengthHolder);
        int length = lengthHolder[0];

        // The segment length includes the two length bytes already read, so the payload is length
        // - 2.
        int estimatedSize = length - 2;
        byte[] sigBuffer = new byte[12];

        MemoryStream readBuffer = new MemoryStream();
        // Reads until the whole payload is consumed and fails when the reader runs dry first; each
        // chunk read is appended to readBuffer.
        while (estimatedSize > 0)
        {
            int bufferSize = length - 2;
            byte[] buffer = new byte[bufferSize];
            int bytesRead;
            if (reader.hasData())
            {
                bytesRead = reader.read(buffer, estimatedSize);
            }
            else
            {
                throw new ImagingException("Cannot parse file.", new InvalidImageException("Not enough data in stream."));
            }
            readBuffer.write(buffer, 0, bytesRead);
            estimatedSize -= bytesRead;
        }

        readBuffer.seek(0L, 0);
        readBuffer.read(sigBuffer, 0, sigBuffer.length);
        String iccSig = Encodings.getAscii().getString(sigBuffer, 0, sigBuffer.length);
        // Only the first 11 characters are compared, so the trailing zero of the signature is not
        // checked; a non-matching segment is read and dropped.
        if (iccSig.startsWith("ICC_PROFILE"))
        {
            // Skips the sequence number and chunk count so that only payload reaches profileData.
            readBuffer.readByte();
            readBuffer.readByte();
            profileData.write(readBuffer.getBuffer(), (int)readBuffer.getPosition(), (int)(readBuffer.getLength() - readBuffer.getPosition()));
        }
    }

}
