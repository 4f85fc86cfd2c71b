/*
 * Reads a stream into a RevisionIndex, first as packaged entries and, if that yields nothing, as a
 * legacy document. Packaged data is replayed command by command through a CommandDispatcher into a
 * CommandRecorder, whose sink becomes the index. Unlike HistoryLoader, it checks neither
 * readability nor the header and takes no password.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.commands.Command;
import com.aspose.note.internal.fileio.DocumentFileReader;
import com.aspose.note.internal.format.Dataflow;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.commands.CommandDispatcher;
import com.aspose.note.internal.commands.CommandRecorder;
import com.aspose.note.internal.indexreader.RevisionIndexBuilder;
import com.aspose.note.internal.legacy.LegacyDocument;
import com.aspose.note.internal.streams.Stream;

public class RevisionIndexLoader {
    public static RevisionIndex load(Stream stream) {

        RevisionIndex result = tryLoadEntries(stream);

        if (result == null) {
            // Runs only when the packaged reader returned null.
            result = tryLoadDescriptor(stream);
        }

        if (result == null) {
            // Both readers returned null.
            throw ExceptionFactory.unsupported("This version of file is not supported.");
        }

        return result;
    }

    static RevisionIndex build(Dataflow dataflow) {
        CommandRecorder recorder = new CommandRecorder(
                new DefaultRevisionCreator(),
                new DocumentId(dataflow.getDocumentGuid()));
        CommandDispatcher dispatcher = new CommandDispatcher(recorder);
        // Commands are replayed in their stored order; an element that is not a Command throws
        // ClassCastException.
        for (Object entry : dataflow.getCommands()) {
            ((Command) entry).accept(dispatcher);
        }
        return recorder.sink();
    }

    private static RevisionIndex tryLoadEntries(Stream stream) {
        Dataflow dataflow = DocumentFileReader.read(stream);
        return dataflow == null ? null : build(dataflow);
    }

    private static RevisionIndex fromDescriptor(LegacyDocument docData) {
        return new RevisionIndexBuilder(docData).build();
    }

    private static RevisionIndex tryLoadDescriptor(Stream stream) {
        LegacyDocument docData = DocumentFileReader.readLegacy(stream);
        return docData == null ? null : fromDescriptor(docData);
    }
}
