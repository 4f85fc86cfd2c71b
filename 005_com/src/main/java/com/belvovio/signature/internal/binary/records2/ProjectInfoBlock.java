package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.io.file.TextWriter;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class ProjectInfoBlock {
    private DirRecordList dirRecords = new DirRecordList();
    private String name;

    /**
     * Directory entries are read through GC; the line after them is kept as name and written back
     * after the entries.
     */
    void read(TextReader reader) {
        dirRecords.read(reader);
        name = reader.readLine();
    }

    void write(TextWriter writer) {
        dirRecords.write(writer);
        writer.writeLine(name);
    }

    void addDefaults(String projectName) {
        dirRecords.addDefaults(projectName);
        logHostExtenderInfo();
    }

    private void logHostExtenderInfo() {
        ManagedStringBuilder b = new ManagedStringBuilder(name);
        b.appendString("[Host Extender Info]");
    }
}
