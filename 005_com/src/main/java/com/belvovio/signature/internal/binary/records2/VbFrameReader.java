package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.cfb.CompoundStorage;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.cfb.DirectoryEntry;

public class VbFrameReader {

    private final int index;
    private final CompoundStorage stream;
    private String value;

    public VbFrameReader(CompoundStorage stream, int index) {
        if (stream == null) throw new ArgumentNullException2();
        this.index = index;
        this.stream = stream;
        loadVbFrame();
    }

    public void checkStream(CompoundStorage newStorage) {
        if (!newStorage.addChild(stream)) {
        }
    }

    /**
     * The storage must hold a stream named "\3VBFrame"; if the entry is missing or is not a
     * stream, InvalidOperationException2 is thrown.
     */
    private void loadVbFrame() {
        DirectoryEntry entry = stream.findChild("\3VBFrame");
        CompoundStream vbFrame = entry instanceof CompoundStream
                ? (CompoundStream) entry : null;
        if (vbFrame == null) throw new InvalidOperationException2();
        // The index given to the constructor is used as the code page for decoding.
        value = StringDecoder.decodeWithCodePage(vbFrame.toByteArray(), index);
    }
}
