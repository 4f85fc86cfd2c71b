/*
 * Hands out page sources for intermediate output. When a temp folder is configured, each source is
 * a FileSource on a new id-named .tmp file in that folder and is tracked for cleanup. Otherwise a
 * ByteSource is returned and nothing is tracked. cleanup closes each tracked source and deletes
 * its file, so it belongs after the sources are no longer in use.
 */
package com.belvovio.signature.internal.fields;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

final class TempFileManager
{
    private ArrayList tempFiles;
    private String tempFolder;
    
    TempFileManager(final ShapeLayoutContext shapeLayoutContext) {
        this.tempFiles = new ArrayList();
        // The folder is read once here, so createTempFile and hasTempFolder use the value the
        // options held at construction.
        this.tempFolder = shapeLayoutContext.saveOptions.getTempFolder();
    }
    
    final com.belvovio.signature.internal.pdf.PageSource createTempFile() throws Exception {
        final TempFileManager tempFileManager = this;
        com.belvovio.signature.internal.pdf.PageSource pageSource;
        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(tempFileManager.tempFolder)) {
            final String combine = com.belvovio.signature.internal.pdf.PathUtils.combine(tempFileManager.tempFolder, com.belvovio.signature.internal.pdf.StringHelper.format("{0}.tmp", com.belvovio.signature.internal.pdf.IdGenerator.nextId()));
            final com.belvovio.signature.internal.pdf.FileSource pageSource2 = new com.belvovio.signature.internal.pdf.FileSource(combine, 2, 3);
            com.belvovio.signature.internal.pdf.Adapters.add(tempFileManager.tempFiles, new TempFileEntry(pageSource2, combine));
            pageSource = pageSource2;
        }
        else {
            pageSource = new com.belvovio.signature.internal.pdf.ByteSource();
        }
        return pageSource;
    }
    
    final void cleanup() throws Exception {
        final Iterator iterator = this.tempFiles.iterator();
        while (iterator.hasNext()) {
            final TempFileEntry tempFileEntry = (TempFileEntry)iterator.next();
            // Each stream is closed before its delete is tried, and a file that no longer exists
            // is skipped. A failed delete throws and stops cleanup, leaving later files in place;
            // the list is never cleared, so a second call revisits every entry.
            tempFileEntry.getStream().close();
            final String path = tempFileEntry.getPath();
            final File file = new File(path);
            if (file.exists() && !file.delete()) {
                throw new IOException(new StringBuilder().append("Can't delete ").append(path).append(".").toString());
            }
        }
    }
    
    final boolean hasTempFolder() {
        return com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.tempFolder);
    }
    
    /**
     * Pairs a created FileSource with its path so cleanup can close the stream and then delete the
     * file.
     */
    static final class TempFileEntry
    {
        private com.belvovio.signature.internal.pdf.FileSource stream;
        private String path;
        
        TempFileEntry(final com.belvovio.signature.internal.pdf.FileSource stream, final String path) {
            this.stream = stream;
            this.path = path;
        }
        
        public final com.belvovio.signature.internal.pdf.FileSource getStream() {
            return this.stream;
        }
        
        public final String getPath() {
            return this.path;
        }
    }
}
