/*
 * Reads six bytes as a version signature and checks them against DwgVersions. On a match, the
 * decoded string is stored in the VersionInfo that getVersionInfo returns, and otherwise its
 * version stays unset.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.components.vendor.cad.system.io.RandomAccessStream;
import com.belvovio.signature.internal.c.a.cad.internal.readerbase.ReaderBase;
import com.belvovio.signature.internal.c.a.cad.internal.versioninfo.VersionInfo;

public class SignatureReader extends ReaderBase {
    private RandomAccessStream stream;
    private VersionInfo versionInfo;
    private ReaderSet readerSet;
    private byte[] headerBytes;

    public SignatureReader(RandomAccessStream stream, ReaderSet readerSet) {
        this.readerSet = readerSet;
        this.stream = stream;
        this.versionInfo = new VersionInfo();
        this.headerBytes = new byte[6];
    }

    public boolean check() {
        boolean matched = false;
        // The test is strictly greater, so a stream of exactly six bytes returns false without
        // reading. The bytes come from the current position, which VersionChecker moves to the
        // start beforehand.
        if (this.stream.getLength() > 6L) {
            this.headerBytes = BinaryHelper.readBytes(this.stream, 6);
            // Rewinding here means later readers see the stream from its beginning.
            this.stream.setPosition(0L);
            matched = this.matchesVersion();
        }

        return matched;
    }

    public VersionInfo getVersionInfo() {
        return this.versionInfo;
    }

    private boolean matchesVersion() {
        String version = BinaryHelper.readString(this.headerBytes, 0, 6);
        boolean supported = DwgVersions.isSupported(version);
        if (supported) {
            this.versionInfo.setVersion(version);
        }

        return supported;
    }
}
