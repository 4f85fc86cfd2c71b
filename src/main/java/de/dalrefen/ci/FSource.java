package de.dalrefen.ci;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A source backed by a file, read when its bytes are asked for.
 */
public class FSource extends Source {

    public final File file;

    public FSource(File file) {
        this.file = file;
    }

    @Override
    public byte[] getBytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
