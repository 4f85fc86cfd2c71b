/*
 * Copies a stream, preceded by any bytes already read from it, into a temp file obtained from the
 * settings' temp file manager, or straight into memory when the settings ask for that.
 * writeToTempFile does the copy and wraps a failure to create the file in DataSourceException.
 * getBytes then reads the file into memory once and deletes it, after which openStream serves the
 * cached bytes instead of the file. dispose removes a temp file still on disk.
 */
package com.belvovio.signature.internal.bytesource;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSource;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceException;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.DataSourceSettings;
import com.belvovio.signature.internal.lib.common.runtime.io.datasource.StreamUtil;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.common.runtime.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.common.runtime.ms.System.StringUtils;

public class TempFileSource implements DataSource {
    private final DataSourceSettings context;
    private final RandomAccessStream sourceStream;
    /**
     * Bytes taken from sourceStream before this object received it; they are written ahead of the
     * rest.
     */
    private final byte[] prefix;
    private byte[] bytes;
    private FilePathSource tempFile;

    public TempFileSource(DataSourceSettings context, RandomAccessStream sourceStream, byte[] prefix) {
        if (sourceStream == null) {
            throw new ArgumentNullException2("sourceStream");
        }
        this.context = context;
        this.prefix = prefix;
        this.sourceStream = sourceStream;
    }

    @Override
    public final void dispose() {
        if (hasOpenTempFile()) {
            deleteTempFile();
        }
    }

    /**
     * Loads once: writes the temp file if none is on disk, copies its contents, then deletes the
     * file, so later calls return the cached array.
     */
    @Override
    public final byte[] getBytes() {
        if (null == bytes) {
            if (!hasOpenTempFile()) {
                writeToTempFile();
            }
            bytes = tempFile.getBytes();
            deleteTempFile();
        }
        return bytes;
    }

    @Override
    public final RandomAccessStream openStream() {
        if (null == bytes) {
            if (!hasOpenTempFile()) {
                writeToTempFile();
            }
            return tempFile.openStream();
        } else {
            return new MemoryStream(bytes);
        }
    }

    /**
     * Reports 0 until bytes has been filled by getBytes or in-memory mode; a file-backed copy
     * alone does not count.
     */
    @Override
    public final long getLength() {
        return TypeHelper.checkedCast(bytes == null ? 0 : bytes.length, 9);
    }

    public final void writeToTempFile() {
        if (context.isInMemory()) {
            readSourceToMemory();
            return;
        }
        prepareTempFile();
        final FileStream[] tempStream = new FileStream[1];
        try {
            tempStream[0] = new FileStream(tempFile.getPath(), 1, 2);
        }
        catch (RuntimeException e) {
            if (tempStream[0] != null)
                tempStream[0].dispose();
            throw new DataSourceException(StringUtils.format("Temp file '{0}' could not be created", tempFile.getPath()), e);
        }
        try {
            // The prefix goes first so the file holds the stream's bytes in their original order.
            if (prefix != null) {
                tempStream[0].write(prefix, 0, prefix.length);
            }
            StreamUtil.readChunks(sourceStream, new StreamUtil.ChunkCallback() {
                @Override
                public boolean onChunk(byte[] chunk, int length) {
                    tempStream[0].write(chunk, 0, length);
                    return true;
                }
            }, context.getBufferSize());
        } finally {
            tempStream[0].dispose();
        }
    }

    /**
     * A deletion failure is only logged; tempFile then stays set, so hasOpenTempFile may still
     * report the file.
     */
    private void deleteTempFile() {
        try {
            FileHelper.delete(tempFile.getPath());
            tempFile.dispose();
            tempFile = null;
        } catch (RuntimeException e) {
            context.getLogger().warn(e.getMessage());
        }
    }

    private boolean hasOpenTempFile() {
        return tempFile != null && tempFile.fileExists();
    }

    /**
     * Reuses an existing tempFile path, asserting the manager was set up by then; otherwise
     * initialises the manager on first use and takes its next path.
     */
    private void prepareTempFile() {
        if (tempFile != null) {
            Log.assertCondition(context.getTempFileManager().getInitialized());
            return;
        }
        if (!context.getTempFileManager().getInitialized()) {
            context.getTempFileManager().init();
        }
        final String nextTempFilePath = context.getTempFileManager().getNextTempFilePath();
        tempFile = new FilePathSource(nextTempFilePath);
    }

    /**
     * Concatenates prefix and rest, e.g. a 4-byte prefix and 6 remaining bytes give a 10-byte
     * array with the rest starting at index 4.
     */
    private void readSourceToMemory() {
        byte[] rest = StreamUtil.readAll(sourceStream);
        if (prefix == null) {
            bytes = rest;
            return;
        }
        bytes = new byte[prefix.length + rest.length];
        System.arraycopy(prefix, 0, bytes, 0, prefix.length);
        System.arraycopy(rest, 0, bytes, prefix.length, rest.length);
    }}
