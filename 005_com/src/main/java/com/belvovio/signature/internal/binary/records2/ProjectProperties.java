package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.io.file.TextWriter;

public class ProjectProperties {

    private final int codePage;
    private ProjectInfoBlock infoBlock;

    ProjectProperties(int codePage, String version) {
        super();
        this.codePage = codePage;
        this.infoBlock = new ProjectInfoBlock();
        this.infoBlock.addDefaults(version);
    }

    ProjectProperties(CompoundStream stream, int codePage) {
        super();
        if (stream == null) {
            throw new ArgumentNullException2();
        }

        this.codePage = codePage;
        this.infoBlock = new ProjectInfoBlock();
        final String data = StringDecoder.decodeWithCodePage(stream.getData(), codePage);
        TextReader reader = new TextReader(data);
        try {
            this.infoBlock.read(reader);
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    void write(CompoundStream stream) {
        TextWriter writer = new TextWriter();
        try {
            this.infoBlock.write(writer);
            final String data = writer.toString();
            if (!stream.setData(Encoding.getEncoding(this.codePage).getBytes(data))) {
                throw new DirBaseException("Could not write project properties");
            }

        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }
}
