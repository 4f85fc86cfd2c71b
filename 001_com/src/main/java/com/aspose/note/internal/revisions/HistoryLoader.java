/*
 * Reads a document stream into a History. It checks that the stream is readable, reads the header,
 * accepts only the two known file types, and then branches on the format. Packaged files are read
 * with the password into a Dataflow whose commands are replayed through a visitor into an
 * ObjectWriter; legacy files go through DocumentBuilder. An unknown format, or a reader that
 * returns null, ends in an unsupported exception, so load never returns null.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.commands.Command;
import com.aspose.note.internal.compat.Guid;
import com.aspose.note.internal.fileio.DocumentFileReader;
import com.aspose.note.internal.format.Dataflow;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.format.FileFormats;
import com.aspose.note.internal.format.FileHeader;
import com.aspose.note.internal.loading.BufferingSink;
import com.aspose.note.internal.loading.DispatchingVisitor;
import com.aspose.note.internal.loading.LayoutTracker;
import com.aspose.note.internal.loading.ObjectWriter;
import com.aspose.note.internal.builder.DocumentBuilder;
import com.aspose.note.internal.legacy.LegacyDocument;
import com.aspose.note.internal.streams.Stream;

public class HistoryLoader {
    public static History load(Stream stream, String password) {
        if (!stream.canRead()) {
            throw new IllegalArgumentException("Cannot read from the stream");
        }

        FileHeader format = DocumentFileReader.readHeader(stream);
        // Either file type passes; any other type is rejected before the format is looked at.
        if (Guid.notEquals(format.getFileType(), FileFormats.PRIMARY_FILE_TYPE)
                && Guid.notEquals(format.getFileType(), FileFormats.SECONDARY_FILE_TYPE)) {
            throw ExceptionFactory.unsupported("Unsupported file type.");
        }

        History result = null;
        if (FileFormats.PACKAGED_FORMAT.equals(format.getFileFormat())) {
            result = tryLoadEntries(stream, password);
        } else if (FileFormats.LEGACY_FORMAT.equals(format.getFileFormat())) {
            // The password is not used on the legacy path.
            result = loadDescriptor(stream);
        } else {
            throw ExceptionFactory.unsupported("Unsupported file format.");
        }

        // Null here means the chosen reader produced no data for this stream.
        if (result == null) {
            throw ExceptionFactory.unsupported("This version of file format is not supported.");
        }

        return result;
    }

    static HistoryImpl build(Dataflow dataflow) {
        // Each build gets a fresh tracker, sink and writer, so separate loads share no state.
        LayoutTracker tracker = new LayoutTracker();
        BufferingSink sink = new BufferingSink(tracker);
        ObjectWriter writer = new ObjectWriter(sink, new DefaultRevisionCreator(),
                new DocumentId(dataflow.getDocumentGuid()));
        DispatchingVisitor visitor = new DispatchingVisitor(writer);
        // Commands are replayed in their stored order; each element is cast to Command, so an
        // element of any other type throws ClassCastException.
        for (Object entry : dataflow.getCommands()) {
            ((Command) entry).accept(visitor);
        }
        return writer.getHistory();
    }

    private static History tryLoadEntries(Stream stream, String password) {
        Dataflow dataflow = DocumentFileReader.readWithPassword(stream, password);
        return dataflow == null ? null : build(dataflow);
    }

    private static HistoryImpl fromDescriptor(LegacyDocument docData) {
        return new DocumentBuilder(docData).build();
    }

    private static History loadDescriptor(Stream stream) {
        LegacyDocument docData = DocumentFileReader.readLegacy(stream);
        return docData == null ? null : fromDescriptor(docData);
    }
}
