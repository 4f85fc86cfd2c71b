/*
 * Guesses the character encoding of a stream from its first bytes. detect reads up to 512 bytes
 * from the start, restores the stream position, copies the bytes into a fixed buffer, and builds a
 * byte histogram and a C1-range flag. It then passes the detector to every probe registered in
 * PROBES, and the probes read this prepared state through the getters. The match with the highest
 * confidence wins, ties go to the later probe, and the winning name is mapped to a BookmarkStart,
 * with Windows code pages substituted for some ISO names on Windows.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Character encoding detection.
 *
 */
public final class EncodingDetector
{
    /**
     * Probes kept in registration order; that order decides ties in detect.
     */
    private static ArrayList PROBES;
    private static String DEFAULT_ENCODING = "UTF-8";
    /**
     * Fixed 8000-byte copy of the sample; only the first bufferLength bytes are meaningful.
     */
    private byte[] buffer = new byte[8000];
    private int bufferLength;
    /**
     * Number of occurrences of each byte value in the buffer, indexed 0 to 255.
     */
    private short[] byteCounts = new short[256];
    /**
     * True when any byte from 128 to 159 occurs.
     */
    private boolean hasC1Bytes;
    private byte[] data;
    private int dataLength;

    /**
     * Detects the encoding of the stream from its first 512 bytes; the best scoring probe wins.
     *
     * @param stream The stream.
     * @return The detected encoding, the default encoding if no probe matched, or null on error.
     * @throws Exception
     */
    public static BookmarkStart detect(final PageSource stream) throws Exception
    {
        try
        {
            // The current position is saved so that the caller's stream ends up where it was after
            // the sample is read from offset 0.
            long position = stream.getPosition();
            stream.seek(0L);
            EncodingDetector ptr = new EncodingDetector();
            // We are going to process first 512 bytes of the document.
            byte[] bytes = CmapUtils.readBytes(stream, 512);
            stream.seek(position);
            ptr.data = bytes;
            ptr.dataLength = bytes.length;
            // The copy into buffer is capped at its 8000-byte size, so bufferLength is the smaller
            // of that size and the sample length.
            int limit = 8000;
            if (ptr.dataLength < limit)
            {
                limit = ptr.dataLength;
            }
            int i = 0;
            for (; i < limit; ++i)
            {
                ptr.buffer[i] = ptr.data[i];
            }
            ptr.bufferLength = i;
            Arrays.fill(ptr.byteCounts, 0, 0 + ptr.byteCounts.length, (short) 0);
            for (i = 0; i < ptr.bufferLength; i++)
            {
                // Masking makes the index unsigned, so a byte of -1 is counted under 255.
                int value = (int) ptr.buffer[i] & 255 & 0xFF;
                ptr.byteCounts[value]++;
            }
            ptr.hasC1Bytes = false;
            for (i = 128; i <= 159; i++)
            {
                if (ptr.byteCounts[i] != 0)
                {
                    ptr.hasC1Bytes = true;
                    break;
                }

            }
            CharsetMatch fin = null;
            for (i = 0; i < PROBES.size(); i++)
            {
                CharsetProbe p = (CharsetProbe) PROBES.get(i);
                CharsetMatch match = p.match(ptr);
                if (match != null)
                {
                    if (fin == null)
                    {
                        fin = match;
                    }
                    else
                    {
                        // Using >= lets a later probe replace an earlier one of equal confidence.
                        if (match.compareConfidence(fin) >= 0)
                        {
                            fin = match;
                        }
                    }
                }
            }
            if (fin == null)
            {
                return BookmarkStart.getDefault();
            }
            else
            {
                String name = fin.getName();
                BookmarkStart enc = BookmarkStart.forName(name);
                // On Windows, ISO-8859-1 and ISO-8859-2 are always swapped for Windows-1252 and
                // Windows-1250. The Greek, Hebrew and Turkish mappings apply only when the match
                // reports the matching language code.
                if (PlatformUtils.isWindows())
                {
                    if ("ISO-8859-1".equals(name))
                    {
                        return BookmarkStart.forName("Windows-1252");
                    }
                    if ("ISO-8859-2".equals(name))
                    {
                        return BookmarkStart.forName("Windows-1250");
                    }
                    if ("ISO-8859-7".equals(name) && "el".equals(fin.getLanguage()))
                    {
                        return BookmarkStart.forName("Windows-1253");
                    }
                    if ("ISO-8859-8".equals(name) && "he".equals(fin.getLanguage()))
                    {
                        return BookmarkStart.forName("Windows-1255");
                    }
                    if ("ISO-8859-8-I".equals(name) && "he".equals(fin.getLanguage()))
                    {
                        return BookmarkStart.forName("Windows-1255");
                    }

                    if ("ISO-8859-9".equals(name) && "tr".equals(fin.getLanguage()))
                    {
                        return BookmarkStart.forName("Windows-1254");
                    }
                }
                return enc;
            }

        }
        catch (Exception ex)
        {
            // Any failure, whether from reading or from a probe, makes detect return null, and the
            // message is discarded.
            ex.getMessage();
            return null;
        }

    }

    static
    {
        PROBES = new ArrayList();
        ArrayList tmp;
        tmp = PROBES;
        CmapUtils.addToList(tmp, new AlphaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new BetaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new GammaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new DeltaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new EpsilonProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new ZetaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new ListWriter());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new EtaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new ThetaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new Iso2022KrRecognizer());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new ParagraphWriter());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new IotaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new KappaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new LambdaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new MuProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new NuProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new ColorReader());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new XiProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new OmicronProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new PiProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new BlockParser());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new RhoProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new SigmaProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new TauProbe());
        tmp = PROBES;
        CmapUtils.addToList(tmp, new UpsilonProbe());
    }

    /**
     * Returns the array itself, which is 8000 bytes long, so callers pair it with getBufferLength.
     */
    public final byte[] getBuffer()
    {
        return this.buffer;
    }

    public final byte[] getData()
    {
        return this.data;
    }

    public final int getBufferLength()
    {
        return this.bufferLength;
    }

    public final int getDataLength()
    {
        return this.dataLength;
    }

    public final boolean hasC1Bytes()
    {
        return this.hasC1Bytes;
    }
}
