/*
 * Decides whether a byte array holds an image this detector accepts. supportsKind admits kinds 5,
 * 6 and 8, and accepts asks ImageHeaders.detectKind for the kind and runs the matching check. Kind
 * 5 goes to a JPEG marker scan, kind 6 to a PNG chunk walk, and kind 8 to verifyImageData followed
 * by a PngValidator; any other kind is rejected. Both private checks read through a
 * ByteArrayBuffer, and their finally blocks close it even when reading throws.
 */
package com.belvovio.signature.internal.pdf;

final class ImageFormatDetector
        extends FormatDetector {
    public ImageFormatDetector(int type, PartStyle forcedBrush, int requiredAlignment) {
        super(type, forcedBrush, 4);
    }


    @Override
    final boolean supportsKind(int kind) {
        switch (kind) {
            case 5:
            case 6:
            case 8:
                return true;

        }
        return false;
    }

    @Override
    final boolean accepts(byte[] data)
            throws Exception {
        switch (ImageHeaders.detectKind(data)) {
            case 5:
                return isJpeg(data);
            case 6:
                return isPng(data);
            case 8:
                ImageHeaders.verifyImageData(data);
                return new PngValidator(data).isValid();
            default:
                return false;

        }

    }

    private static boolean isJpeg(byte[] data)
            throws Exception {
        ImageHeaders.verifyJpegData(data);

        ByteArrayBuffer buffer = new ByteArrayBuffer(data);
        try {
            FontReader dataReader = new FontReader(buffer);

            // Skips the leading two-byte start marker, so the loop begins at the first segment
            // marker.
            dataReader.readUShort();
            short maker = dataReader.readUShort();
            // Skip segments until an APPn marker (accept) or a start-of-frame marker (reject).
            while (true) {
                // Masking with 0xFFF0 matches 0xFFC0 to 0xFFCF, the start-of-frame range, except
                // 0xFFC4 and 0xFFCC, which carry coding tables. For example, 0xFFC2 masks to
                // 0xFFC0 and returns false.
                if ((((int) maker & 0xFFFF) & 0xFFF0) == 65472 && ((int) maker & 0xFFFF) != 65476 && ((int) maker & 0xFFFF) != 65484)
                    return false;
                // Only APP0 to APP2 (65504 to 65506), APP13 (65517) and APP14 (65518) accept;
                // other APPn markers fall through and are skipped like ordinary segments.
                switch ((int) maker & 0xFFFF) {
                    case 65504:
                    case 65505:
                    case 65506:
                    case 65517:
                    case 65518:
                        return true;

                }
                // The segment length counts its own two bytes, so a length of 16 skips 14 more
                // bytes to the next marker. Masking with 0xFFFF keeps lengths above 32767
                // positive.
                buffer.seek(((int) dataReader.readUShort() & 0xFFFF) - 2, 1);
                maker = dataReader.readUShort();
            }

        } finally {
            buffer.close();
        }
    }


    private static boolean isPng(byte[] data)
            throws Exception {
        ImageHeaders.verifyPngData(data);

        ByteArrayBuffer header = new ByteArrayBuffer(data);
        try {
            FontReader mappings = new FontReader(header);

            // Walk the chunks after the 8-byte signature; the first must be IHDR and the last IEND.
            header.setPosition(8L);
            String firstChunkType = "";
            String lastChunkType = "";
            boolean firstChunk = true;
            // Runs only while at least 8 bytes remain for a length and a type, so a shorter tail
            // ends the walk unread.
            while (header.getPosition() <= header.getLength() - 8L) {
                int chunkSize = mappings.readUInt();
                String chunkType = new String(mappings.readChars(4));
                if (firstChunk) {
                    firstChunkType = chunkType;
                    firstChunk = false;
                }
                lastChunkType = chunkType;
                // The mask reads the length as unsigned, so 0x80000000 becomes 2147483648 rather
                // than a negative number. If the chunk's data plus its 4-byte CRC would pass the
                // end, the walk stops with this chunk already recorded as last.
                if (header.getPosition() + (chunkSize & 0xFFFFFFFFL) + 4L > header.getLength()) {
                    break;
                }
                // Skips the data and CRC. A zero-length IEND that ends the file moves the position
                // from length - 4 to length, which ends the loop.
                header.seek((chunkSize & 0xFFFFFFFFL) + 4L, 1);
            }


            return ("IHDR".equals(firstChunkType) && "IEND".equals(lastChunkType));
        } finally {
            header.close();
        }
    }
}
