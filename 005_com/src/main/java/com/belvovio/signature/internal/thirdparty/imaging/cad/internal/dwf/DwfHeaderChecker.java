/*
 * Tests whether a stream holds a DWF header at the position it had when the checker was created.
 * isDwfHeader seeks back to that position, reads 12 bytes as text, and accepts only text of
 * exactly 12 characters that begins with "(DWF V06.".
 */
package com.belvovio.signature.internal.thirdparty.imaging.cad.internal.dwf;

import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.common.Strings;
import com.belvovio.signature.internal.c.a.cad.internal.utility.StringReader;
import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.collections.generic.CadList;
import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.io.RandomAccessStream;

public class DwfHeaderChecker {
    private final RandomAccessStream stream;
    private final long startPosition;
    private final CadList<Object> entries = new CadList<>(2);

    public DwfHeaderChecker(RandomAccessStream randomAccessStream) {
        this.startPosition = randomAccessStream.getPosition();
        this.stream = randomAccessStream;
    }

    public boolean isDwfHeader() {
        // Rewinding first lets the check be repeated, but each call leaves the stream after the
        // bytes it read.
        this.stream.setPosition(this.startPosition);
        String header = readHeader();
        if (header == null) {
            return false;
        }
        if (header.length() != 12 || !"(DWF V06.".equals(Strings.substring(header, 0, 9))) {
            return false;
        }
        return true;
    }

    private String readHeader() {
        byte[] bytes = new byte[12];
        // A read shorter than 12 bytes gives null, which isDwfHeader treats as no header.
        if (this.stream.read(bytes, 0, bytes.length) < bytes.length) {
            return null;
        }
        return StringReader.readCString(bytes, 0);
    }
}
