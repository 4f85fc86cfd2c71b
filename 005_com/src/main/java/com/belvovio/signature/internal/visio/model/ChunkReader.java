package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.lib.visio.model.system.lang.StringUtil;
import com.belvovio.signature.internal.lib.visio.model.system.lang.io.PackageStream;
import com.belvovio.signature.internal.lib.visio.model.system.xml.names.VersionTag;

import java.util.HashMap;

/**
 * Reads element names from a package stream.
 */
class ChunkReader extends ReaderBase {
    /**
     * Left null by the private constructor, which is why close checks for null.
     */
    private TokenReader reader;
    private HashMap cache;
    private final static VersionTag versionTag = new VersionTag("vx", "v14");

    private ChunkReader() {
    }

    /**
     * Constructs a new reader instance.
     */
    public ChunkReader(PackageStream stream) throws Exception {
        reader = new TokenReader(stream);
        reader.start(0);
    }

    /**
     * Constructs a new reader instance that keeps the given map.
     */
    public ChunkReader(PackageStream stream, HashMap cache) throws Exception {
        // The stream constructor runs first, so the reader is already started when the map is
        // assigned.
        this(stream);
        this.cache = cache;
    }

    /**
     * Moves to the next start element and stores its name in the given holder.
     */
    public boolean readNode(NameHolder node, boolean reset) throws Exception {
        // After a reset the first pass tests the current token without advancing, because reset
        // short-circuits advance. Later passes advance.
        if (reset) {
            reader.reset();
        }
        while (reset || reader.advance()) {
            if (reader.getKind() == 1) {
                node.setName(reader.getName());
                return true;
            }
            // From here on the loop advances before every test.
            reset = false;
        }
        return false;
    }

    public boolean readNextNode(NameHolder node) throws Exception {
        return readNode(node, false);
    }

    /**
     * Reads the parse stream until it encounters a start element or an end element that matches the given name,
     * returning false if the end element or the end of the stream is reached first.
     */
    public boolean readUntil(NameHolder node, String name) throws Exception {
        // Kind 1 is treated as a start element and kind 4 as an end element.
        boolean found = false;
        // If the reader already sits on an element with this name, returns false without moving.
        if (shouldContinue(name)) {
            do {
                if (!reader.advance()) {
                    return found;
                }
                if (reader.getKind() == 4 && StringUtil.matches(reader.getName(), name)) {
                    return false;
                }
            } while (reader.getKind() != 1);
            node.setName(reader.getName());
            found = true;
        }
        return found;
    }

    /**
     * Releases all resources managed by the reader.
     */
    public void close() throws Exception {
        if (reader != null) {
            reader.release();
        }
    }

    private boolean shouldContinue(String name) {
        if (reader.isElement() && StringUtil.matches(reader.getName(), name)) {
            return false;
        }
        return true;
    }
}
