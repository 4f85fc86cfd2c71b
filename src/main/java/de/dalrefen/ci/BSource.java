package de.dalrefen.ci;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A source held in memory.
 */
public class BSource extends Source {

    private final byte[] bytes;

    public BSource(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Reads the whole file into memory.
     */
    public BSource(File file) throws IOException {
        this(Files.readAllBytes(file.toPath()));
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
