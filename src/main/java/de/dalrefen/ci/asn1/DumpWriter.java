package de.dalrefen.ci.asn1;

import java.io.IOException;
import java.io.Writer;

/**
 * A writer for indented dumps: each new line starts at the current indent.
 */
public class DumpWriter extends Writer {

    private final Writer out;
    private int indent;

    public DumpWriter(Writer out) {
        this.out = out;
    }

    public void indent() {
        indent++;
    }

    public void outdent() {
        if (indent > 0) {
            indent--;
        }
    }

    public void newLine() throws IOException {
        out.write(System.lineSeparator());
        for (int i = 0; i < indent; i++) {
            out.write("  ");
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        out.write(cbuf, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
