// Stand-in for the outside e-mail library's attachment: the file's name and bytes, read when it is made.
package com.aspose.email;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class Attachment {

    final String name;
    final byte[] content;

    public Attachment(String path) {
        File file = new File(path);
        name = file.getName();
        try {
            content = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
