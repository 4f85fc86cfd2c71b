/*
 * Runs one SignatureReader check per probe call, reusing the ReaderSet built in the constructor,
 * then sets the stream back to position zero.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.components.vendor.cad.system.io.RandomAccessStream;

public class VersionProbe {
    private final ReaderSet readerSet;

    public VersionProbe() {
        this.readerSet = new ReaderSet();
    }

    boolean probe(RandomAccessStream stream) {

        boolean check = (new SignatureReader(stream, readerSet)).check();
        stream.setPosition(0L);
        return check;
    }
}
