package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.files.FileUtil;
import com.belvovio.signature.internal.system.io.FileStream;

/**
 * Provides a stream over a file that can be deleted when the stream is disposed.
 */
public final class TempFileStream extends ItemSubmitter {
    /**
     * A file is deleted only when both this flag and pendingDelete are set.
     */
    private final boolean deleteOnDispose;

    private boolean pendingDelete;

    /**
     * Initializes a new instance of the {@see TempFileStream} class.
     *
     * @param fileStream The Stream of an underlying file.
     */
    private TempFileStream(FileStream fileStream, boolean hasName, boolean temporary, boolean canRead,
                           boolean canWrite) {
        super(fileStream, canRead, canWrite);
        this.deleteOnDispose = hasName;
        // Cleared after the first delete, so the file is removed at most once.
        this.pendingDelete = temporary;
        // The name is read now because the stream is already disposed when afterStreamDisposed
        // runs.
        this.fileName = fileStream.getName();
    }

    private final String fileName;

    /**
     * Opens a file stream for the specified location.
     */
    static TempFileStream openFile(String fileLocation, boolean isWrite) {
        if (StringHelper.isNullOrEmpty(fileLocation)) {
            throw new ArgumentNullException2("fileLocation");
        }
        // Passes false for both delete flags, so a file opened here is never deleted.
        return new TempFileStream(FileUtil.open(fileLocation, 3, 3, 3), false, false, true, isWrite);
    }

    /**
     * Deletes the file after the stream is disposed when requested.
     */
    @Override
    protected void afterStreamDisposed() {
        if (this.deleteOnDispose && this.pendingDelete) {
            FileUtil.delete(this.fileName);
            this.pendingDelete = false;
        }

        super.afterStreamDisposed();
    }
}
