/*
 * Loads three embedded binary resources once each and caches them in static fields. Each getter
 * uses double-checked locking with its own lock object, so loading one resource never waits on
 * another. The page and descriptor data are returned as read. The viewer data is rebuilt: its
 * header is kept, the rest is decompressed, and a slice of the result is cached. Callers share the
 * cached arrays, so a change made by one caller is seen by every later caller.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.fontrender.CompressedStreams;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceLoader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SwfResources {
    private static byte[] viewerData;
    private static Object viewerLock = new Object();
    private static byte[] pageAbcData;
    private static Object pageAbcLock = new Object();
    private static byte[] descriptorAbcData;
    private static Object descriptorAbcLock = new Object();

    /**
     * If reading or decompression throws, viewerData stays null and the next call tries again.
     */
    public static byte[] getViewerData() {
        if (viewerData == null) {
            synchronized (viewerLock) {
                if (viewerData == null) {
                    {
                        RandomAccessStream viewerSwf = ResourceLoader.getResource("/Aspose/Foundation/Resources/Viewer.swf");
                        try {
                            MemoryStream mem = new MemoryStream();
                            try {
                                BinaryWriter writer = new BinaryWriter(mem);
                                try {
                                    final int headerLength = 8;
                                    final int FILE_TITLE_OFFSET = 38;
                                    byte[] header = new byte[headerLength];
                                    // The first eight bytes are copied as read; only the bytes
                                    // after them are decompressed.
                                    viewerSwf.read(header, 0, headerLength);
                                    writer.writeBytes(header);
                                    {
                                        byte[] body = CodecUtils.readBytes(viewerSwf, (int) (viewerSwf.getLength() - headerLength));
                                        body = CompressedStreams.decompressBytes(body, 0, 1);
                                        writer.writeBytes(body);
                                    }

                                    // The cached slice starts at FILE_TITLE_OFFSET and leaves out
                                    // the last four bytes. For a rebuilt stream of L bytes, header
                                    // included, it holds L - 42 bytes, and the eight header bytes
                                    // lie before the offset.
                                    writer.getStream().setPosition(FILE_TITLE_OFFSET);
                                    viewerData = CodecUtils.readBytes(mem, (int) (mem.getLength() - FILE_TITLE_OFFSET - 4));
                                } finally {
                                    if (writer != null) {
                                        writer.dispose();
                                    }
                                }
                            } finally {
                                if (mem != null) {
                                    mem.dispose();
                                }
                            }
                        } finally {
                            if (viewerSwf != null) {
                                viewerSwf.dispose();
                            }
                        }
                    }
                }
            }
        }
        return viewerData;
    }

    /**
     * SwfPageWriter.writeFrame reads this array as the template for each page frame.
     */
    public static byte[] getPageAbcData() {
        if (pageAbcData == null) {
            synchronized (pageAbcLock) {
                if (pageAbcData == null) {
                    {
                        RandomAccessStream fileData = ResourceLoader.getResource("/Aspose/Foundation/Resources/PageAbcData.bin");
                        try {
                            pageAbcData = CodecUtils.readAllBytes(fileData);
                        } finally {
                            if (fileData != null) {
                                fileData.dispose();
                            }
                        }
                    }
                }
            }
        }
        return pageAbcData;
    }

    /**
     * Follows the same pattern as getPageAbcData: a failed load leaves the field null, so a later
     * call retries.
     */
    public static byte[] getDescriptorAbcData() {
        if (descriptorAbcData == null) {
            synchronized (descriptorAbcLock) {
                if (descriptorAbcData == null) {
                    {
                        RandomAccessStream rawBytes = ResourceLoader.getResource("/Aspose/Foundation/Resources/DocumentDescriptorAbcData.bin");
                        try {
                            descriptorAbcData = CodecUtils.readAllBytes(rawBytes);
                        } finally {
                            if (rawBytes != null) {
                                rawBytes.dispose();
                            }
                        }
                    }
                }
            }
        }
        return descriptorAbcData;
    }
}
