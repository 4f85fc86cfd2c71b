/*
 * Reads a gzip-compressed tar archive entry by entry, either loading mail messages one at a time,
 * counting items, or extracting entries into a directory. The public TgzReader delegates all
 * stream work to a private enumerator that wraps the source stream in a gzip decoder and a
 * seek-back buffer, then walks 512-byte tar headers and their padded data blocks. Counting and
 * exporting rewind the archive before and after they run, so they restart any message-by-message
 * reading in progress. A shared entry counter is reset on each rewind; after 50 or 51 entries,
 * exporting and reading consult VerifiedBlob.readPayload and LicenseVerifier.checkLicense and may
 * stop early.
 */
package com.aspose.email;

import com.aspose.email.internal.a.CompressionException;
import com.aspose.email.internal.a.GzipStream;
import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.n.DirectoryUtil;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** 
 Provides reading the tgz-archive entries.
*/
public class TgzReader implements IDisposable, Closeable {
    /**
     Returns the current directory.
     
     @return String
    */
    public final String getCurrentDirectory() {
        return currentDirectory;
    }
    
    /**
     * Directory part of the last message entry returned by readNextMessage; null once reading has
     * ended.
     */
    private String currentDirectory;    
    /**
     Returns the current message.
     
     @return com.aspose.email.MailMessage
    */
    public final MailMessage getCurrentMessage() {
        return currentMessage;
    }
    
    /**
     * Message loaded by the last successful readNextMessage, disposed together with this reader.
     */
    private MailMessage currentMessage;
    
    /**
     * Walks the tar headers inside the decompressed stream and keeps the read position on 512-byte
     * block boundaries between entries. hasNext, exportTo2 and countItems all share the same
     * reader, buffers and entryCount, so their calls are not independent.
     */
    private static class TgzEntryEnumerator implements IGenericEnumerator {
        public TgzEntryEnumerator(Stream stream) {
            // Seeking is required because reset rewinds the raw stream to offset 0 and rebuilds
            // the decoder, the only way to restart a gzip stream.
            if (!stream.canSeek()) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }
            
            this.stream = stream;
            // The seek-back buffer lets the item exporters peek at the next 100-byte entry name
            // and then return to the saved position when it belongs to another item.
            this.reader =
            new SeekBackBufferStream(new GzipStream(this.stream, 1), 4096);
        }
        
        public final MailMessage getCurrentMessage2() {
            return currentMessage;
        }
        
        private MailMessage currentMessage;
        public final String getCurrentDirectory2() {
            return currentDirectory;
        }
        
        private String currentDirectory;
        /**
         * Skips every entry whose name does not end with messageEntryName and stops at the first
         * that does, loading it as currentMessage; returns false at the empty name that marks the
         * end of the archive.
         */
        @Override
        public final boolean hasNext() {
            do {
                // The first 100 bytes of a tar header hold the entry name, padded with NUL bytes.
                reader.read(headerBuffer, 0, 100);
                
                String entryName = StringHelper.trimEnd(TextEncoding.getAscii().getString(headerBuffer), new char[]{'\0'});
                // An all-NUL or blank name is the zero block at the end of a tar archive, so
                // enumeration ends here.
                if (StringHelper.isNullOrEmpty(StringHelper.trim(entryName))) {
                    return false;
                }
                
                // Skips the three 8-byte mode, owner and group fields, 24 bytes in all.
                reader.read(dataBuffer, 0, 24);
                reader.read(headerBuffer, 0, 12);
                
                // The size field is octal text; for example "00000001750" trims to "1750" and
                // parses as 1*512 + 7*64 + 5*8 = 1000 bytes.
                long size = BinaryEncoder.toInt64(StringHelper.trim(StringHelper.trimEnd(TextEncoding.getAscii().getString(headerBuffer, 0, 12), new char[]{'\0'})), 8);
                // Skips the remaining 376 header bytes, since 100 + 24 + 12 + 376 = 512, one full
                // tar header block.
                reader.read(dataBuffer, 0, 376);
                
                // Updated for every entry scanned, including skipped ones, but the caller only
                // reads it after a message has been found.
                currentDirectory = FileNameHelper.getDirectoryName(entryName);
                
                byte[] content = new byte[(int) size];
                if (StringHelper.endsWith(entryName, messageEntryName)) {
                    MemoryStream entryContent = new MemoryStream();
                    try {
                        reader.read(content, 0, content.length);
                        entryContent.write(content, 0, content.length);
                        
                        // The message is fully loaded before the finally block disposes the
                        // temporary memory stream.
                        currentMessage = MailMessage.loadFromStream(entryContent);
                        // Moves past the zero padding so the next read starts exactly on the next
                        // header block.
                        skipPadding();
                        
                        // readNextMessage compares this count against 51 right after each call.
                        entryCount++;
                        return true;
                    } finally {
                        if (entryContent != null) {
                            entryContent.dispose();
                        }
                    }
                }
                
                // Entries that are not messages are read into the buffer and discarded, then
                // padding is skipped.
                reader.read(content, 0, content.length);
                skipPadding();
            }
            while (true);
        }
        
        /**
         * Rewinds, then extracts each entry under path, choosing the exporter by name. The first
         * matching branch wins, so the order of the tests decides which exporter an entry reaches.
         * It rewinds again at the end, so later reads start from the first entry.
         */
        public final void exportTo2(String path, VerifiedBlob callback) {
            reset();
            do {
                reader.read(headerBuffer, 0, 100);
                // Names are decoded as UTF-8 here and in countItems, while hasNext decodes them as
                // ASCII.
                String entryName =
                StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                if (StringHelper.isNullOrEmpty(StringHelper.trim(entryName))) {
                    break;
                }
                
                String[] filePathRef = {null};
                // Besides returning the size, this checks that the target path stays under path
                // and creates its directory.
                long entrySize = readEntryHeader(headerBuffer, entryName, path, filePathRef);
                String filePath = filePathRef[0];
                
                if (StringHelper.endsWith(entryName, messageEntryName)) {
                    // Message entries are copied byte for byte to the target file without being
                    // parsed.
                    writeEntryToFile(filePath, entrySize);
                    entryCount++;
                } else if (StringHelper.startsWith(entryName, appointmentEntryName) ||
                StringHelper.startsWith(entryName, taskEntryName)) {
                    long[] entrySizeRef = {entrySize};
                    exportItemEntry(path, entryName, filePathRef, entrySizeRef);
                    entryCount++;
                } else if (StringHelper.contains(entryName, StringDecoder.decode(new byte[]{}))) {
                    long[] entrySizeRef = {entrySize};
                    exportAppointmentEntry(path, entryName, filePathRef, entrySizeRef);
                    entryCount++;
                } else if (StringHelper.startsWith(entryName, StringDecoder.decode(new byte[]{}))) {
                    long[] entrySizeRef = {entrySize};
                    exportTaskEntry(path, entryName, filePathRef, entrySizeRef);
                    entryCount++;
                } else {
                    // Entries matching no branch are read and dropped, so nothing is written for
                    // them.
                    byte[] content = new byte[(int) entrySize];
                    reader.read(content, 0, content.length);
                }
                
                skipPadding();
                // The check runs only when the count is exactly 50 after an exported item; a stop
                // ends the loop before the final rewind.
                if (entryCount == 50) {
                    byte[][] payloadDecoded = new byte[1][];
                    int payloadStatus = VerifiedBlob.readPayload(callback, payloadDecoded);
                    if (payloadStatus == 1 || (payloadStatus == 0 && LicenseVerifier.checkLicense() == 0)) {
                        break;
                    }
                }
            }
            while (true);
            reset();
        }
        
        /**
         * Rewinds, counts message entries and item entries while skipping everything else, then
         * rewinds again. An item entry followed by a companion entry counts once, because the
         * companion is consumed here without being counted.
         */
        public final int countItems() {
            reset();
            
            int count = 0;
            do {
                reader.read(headerBuffer, 0, 100);
                String entryName =
                StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                if (StringHelper.isNullOrEmpty(StringHelper.trim(entryName))) {
                    break;
                }
                
                // Header layout as in hasNext: 24 skipped bytes, the 12-byte size field, then the
                // remaining 376 bytes.
                reader.read(dataBuffer, 0, 24);
                reader.read(headerBuffer, 0, 12);
                reader.read(dataBuffer, 0, 376);
                
                long entrySize = BinaryEncoder.toInt64(StringHelper.trim(StringHelper.trimEnd(TextEncoding.getAscii().getString(headerBuffer, 0, 12), new char[]{'\0'})), 8);
                
                byte[] content = new byte[(int) entrySize];
                if (StringHelper.endsWith(entryName, messageEntryName)) {
                    reader.read(content, 0, (int) entrySize);
                    count++;
                } else if (StringHelper.startsWith(entryName, appointmentEntryName) ||
                StringHelper.startsWith(entryName, taskEntryName) ||
                StringHelper.contains(entryName, StringDecoder.decode(new byte[]{}))) {
                    reader.read(content, 0, (int) entrySize);
                    // Only item names with this ending can have a companion entry, so only they
                    // trigger the look-ahead below.
                    if (StringHelper.endsWith(entryName, StringDecoder.decode(new byte[]{}))) {
                        skipPadding();
                        
                        // a following entry that belongs to this item is counted together with it
                        long pos = reader.getPosition();
                        reader.read(headerBuffer, 0, 100);
                        String entryName1 =
                        StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                        
                        // The next entry is taken as a companion when the current name starts with
                        // the next name, for example "a/b.x" following "a/b".
                        if (!StringHelper.isNullOrEmpty(entryName1) &&
                        StringHelper.startsWith(entryName, entryName1)) {
                            reader.read(dataBuffer, 0, 24);
                            reader.read(headerBuffer, 0, 12);
                            reader.read(dataBuffer, 0, 376);
                            
                            long entrySize1 = BinaryEncoder.toInt64(StringHelper.trim(StringHelper.trimEnd(TextEncoding.getAscii().getString(headerBuffer, 0, 12), new char[]{'\0'})), 8);
                            
                            byte[] content1 = new byte[(int) entrySize1];
                            reader.read(content1, 0, (int) entrySize1);
                        } else {
                            // Not a companion: the position goes back so the 100 bytes just read
                            // are parsed again as the next header.
                            reader.setPosition(pos);
                        }
                    }
                    
                    count++;
                } else {
                    reader.read(content, 0, (int) entrySize);
                }
                
                // Content of the entry just counted, or of its companion, is padded up to the next
                // 512-byte boundary.
                skipPadding();
            }
            while (true);
            
            reset();
            return count;
        }
        
        private static final String messageEntryName =
        StringDecoder.decode(new byte[]{});
        private static final String appointmentEntryName =
        StringDecoder.decode(new byte[]{});
        private static final String taskEntryName =
        StringDecoder.decode(new byte[]{});
        private Stream stream;
        /**
         * Replaced by reset whenever the raw stream is rewound, because the gzip decoder cannot
         * move backwards.
         */
        private SeekBackBufferStream reader;
        /**
         * Reused for the 100-byte name and then for the 12-byte size field of each header.
         */
        private final byte[] headerBuffer = new byte[100];
        /**
         * Scratch space for discarded header bytes and padding; padding is at most 511 bytes, so
         * 4000 is enough.
         */
        private byte[] dataBuffer = new byte[4000];
        /**
         * Reads an appointment entry and, when the name has the suffix checked below, saves an
         * appointment file. A companion message takes precedence when present. Without one, the
         * raw content itself is converted, and the value returned through entrySizeRef is the
         * companion's size when one is read.
         */
        private void exportAppointmentEntry(String path, String entryName, String[] filePathRef, long[] entrySizeRef) {
            byte[] content = new byte[(int) entrySizeRef[0]];
            reader.read(content, 0, content.length);
            
            // The output file name is the sanitized entry path with one substring replaced,
            // typically to change the extension.
            String fileName = StringHelper.replace(filePathRef[0],
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
            if (StringHelper.endsWith(entryName,
            StringDecoder.decode(new byte[]{}))) {
                // Padding must be skipped before peeking, so the saved position is a header
                // boundary.
                skipPadding();
                MailMessage nextEntryMessage = null;
                
                long pos = reader.getPosition();
                reader.read(headerBuffer, 0, 100);
                String entryName1 =
                StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                if (!StringHelper.isNullOrEmpty(entryName1) &&
                StringHelper.startsWith(entryName, entryName1)) {
                    // Called with the first entry's name, so filePathRef is recomputed to the same
                    // target path; the companion's own name is not used for output.
                    entrySizeRef[0] = readEntryHeader(headerBuffer, entryName, path, filePathRef);
                    
                    byte[] message1 = new byte[(int) entrySizeRef[0]];
                    reader.read(message1, 0, message1.length);
                    nextEntryMessage = MailMessage.loadFromStream(new MemoryStream(message1));
                    
                    // The companion is used only when its first attachment has a content type
                    // equal to the expected media type; otherwise nothing is saved.
                    if (nextEntryMessage.getAttachments().size() > 0 &&
                    nextEntryMessage.getAttachments().get_Item(0).getContentType() != null &&
                    StringDecoder.decode(new byte[]{}).equals(nextEntryMessage.getAttachments().get_Item(0).getContentType().getMediaType())) {
                        nextEntryMessage =
                        MailMessage.loadFromStream(nextEntryMessage.getAttachments().get_Item(0).getStream());
                        
                        AlternateView appointmentView =
                        nextEntryMessage.getAlternateViews().find(StringDecoder.decode(new byte[]{}));
                        if (appointmentView != null) {
                            // The appointment comes from the inner message's matching alternate
                            // view and receives every attachment of that inner message.
                            Appointment appointment = Appointment.loadWithDefaultOptions(appointmentView.getStream());
                            for (Attachment att : nextEntryMessage.getAttachments()) {
                                appointment.getAttachments().addItem(att);
                            }
                            
                            appointment.save(fileName);
                        }
                    }
                } else {
                    reader.setPosition(pos);
                    // With no companion, the position is restored and the raw entry content is
                    // parsed into an appointment.
                    new AppointmentReader(content).toAppointment().save(fileName);
                }
            }
        }
        
        /**
         * Same flow as exportAppointmentEntry, but the inner message's matching view is loaded as
         * a Task, and the fallback builds a task from the raw content.
         */
        private void exportTaskEntry(String path, String entryName, String[] filePathRef, long[] entrySizeRef) {
            byte[] content = new byte[(int) entrySizeRef[0]];
            reader.read(content, 0, content.length);
            
            String fileName = StringHelper.replace(filePathRef[0],
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
            if (StringHelper.endsWith(entryName,
            StringDecoder.decode(new byte[]{}))) {
                skipPadding();
                MailMessage nextEntryMessage = null;
                
                long pos = reader.getPosition();
                reader.read(headerBuffer, 0, 100);
                String entryName1 =
                StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                if (!StringHelper.isNullOrEmpty(entryName1) &&
                StringHelper.startsWith(entryName, entryName1)) {
                    entrySizeRef[0] = readEntryHeader(headerBuffer, entryName, path, filePathRef);
                    
                    byte[] message1 = new byte[(int) entrySizeRef[0]];
                    reader.read(message1, 0, message1.length);
                    nextEntryMessage = MailMessage.loadFromStream(new MemoryStream(message1));
                    
                    if (nextEntryMessage.getAttachments().size() > 0 &&
                    nextEntryMessage.getAttachments().get_Item(0).getContentType() != null &&
                    StringDecoder.decode(new byte[]{}).equals(nextEntryMessage.getAttachments().get_Item(0).getContentType().getMediaType())) {
                        nextEntryMessage =
                        MailMessage.loadFromStream(nextEntryMessage.getAttachments().get_Item(0).getStream());
                        
                        AlternateView appointmentView =
                        nextEntryMessage.getAlternateViews().find(StringDecoder.decode(new byte[]{}));
                        if (appointmentView != null) {
                            Task task = Task.loadFromStream(appointmentView.getStream());
                            for (Attachment att : nextEntryMessage.getAttachments()) {
                                task.getAttachments().addItem(att);
                            }
                            
                            // Saved only when the inner message has the matching alternate view;
                            // otherwise nothing is written for this entry.
                            task.save(fileName);
                        }
                    }
                } else {
                    reader.setPosition(pos);
                    
                    new TaskReader(content).buildTask().save(fileName);
                }
            }
        }
        
        /**
         * Saves a vCard for entries whose name has the suffix checked below, combining the entry
         * content with the first attachment of an optional companion message. Entries without that
         * suffix are only consumed.
         */
        private void exportItemEntry(String path, String entryName, String[] filePathRef, long[] entrySizeRef) {
            byte[] content = new byte[(int) entrySizeRef[0]];
            reader.read(content, 0, content.length);
            
            if (StringHelper.endsWith(entryName,
            StringDecoder.decode(new byte[]{}))) {
                skipPadding();
                
                String fileName = StringHelper.replace(filePathRef[0],
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
                // Stays null with an empty media type when no companion follows, and the card is
                // then built from the entry content alone.
                byte[] attachment = null;
                String attachmentMimeType = StringHelper.EMPTY;
                MailMessage nextEntryMessage = null;
                
                long pos = reader.getPosition();
                reader.read(headerBuffer, 0, 100);
                String entryName1 =
                StringHelper.trimEnd(TextEncoding.getUtf8().getString(headerBuffer), new char[]{'\0'});
                if (!StringHelper.isNullOrEmpty(entryName1) &&
                StringHelper.startsWith(entryName, entryName1)) {
                    entrySizeRef[0] = readEntryHeader(headerBuffer, entryName, path, filePathRef);
                    
                    byte[] message1 = new byte[(int) entrySizeRef[0]];
                    reader.read(message1, 0, message1.length);
                    nextEntryMessage = MailMessage.loadFromStream(new MemoryStream(message1));
                    
                    MemoryStream attachmentContent = new MemoryStream();
                    // The first attachment's bytes and media type are passed to the card builder.
                    nextEntryMessage.getAttachments().get_Item(0).writeTo(attachmentContent);
                    
                    attachment = attachmentContent.toArray();
                    attachmentMimeType = nextEntryMessage.getAttachments().get_Item(0).getContentType() != null ? nextEntryMessage.getAttachments().get_Item(0).getContentType().getMediaType() : StringHelper.EMPTY;
                } else {
                    reader.setPosition(pos);
                }
                
                VCardBuilder builder = new VCardBuilder(content, attachment, attachmentMimeType);
                
                // Written through VCardIO with the version argument set to 1.
                VCardIO.saveCardWithVersion(fileName, builder.toPropertyList(), 1);
            }
        }
        
        /**
         * Copies exactly entrySize bytes of the current entry to path. The caller still has to
         * skip the padding that follows.
         */
        private void writeEntryToFile(String path, long entrySize) {
            FileStream fileStream =
            FileOpener.open(path, 4, 2);
            try {
                byte[] content = new byte[(int) entrySize];
                reader.read(content, 0, content.length);
                
                fileStream.write(content, 0, content.length);
            } finally {
                if (fileStream != null) {
                    fileStream.dispose();
                }
            }
        }
        
        // Reads the rest of a tar header (the 100-byte name is already read) and returns the entry size;
        // the target file path is returned through outputPath and its directory is created if missing.
        private long readEntryHeader(byte[] entryName, String key, String path, String[] outputPath) {
            // The 12 bytes after the first 24 are read into the passed buffer, so they overwrite
            // the name bytes held there.
            reader.read(dataBuffer, 0, 24);
            reader.read(entryName, 0, 12);
            reader.read(dataBuffer, 0, 376);
            
            outputPath[0] = FileNameHelper.combine(path, sanitizePath(key));
            // Entry names that resolve outside the destination, such as "../x", make the export
            // fail instead of writing there.
            if (!isInsideDirectory(path, outputPath[0])) {
                throw new InvalidOperationException();
            }
            
            String fileDirectory = FileNameHelper.getDirectoryName(outputPath[0]);
            if (!DirectoryUtil.exists(fileDirectory)) {
                // No directory part means the target cannot be created, so this also fails.
                if (fileDirectory == null) {
                    throw new InvalidOperationException();
                } else {
                    DirectoryUtil.createDirectory(fileDirectory);
                }
            }
            
            // the size field is an octal number
            long entrySize = BinaryEncoder
            .toInt64(StringHelper
            .trim(StringHelper
            .trimEnd(TextEncoding.getAscii().getString(entryName, 0, 12), new char[]{'\0'})), 8);
            
            return entrySize;
        }
        
        /**
         * Compares canonical paths, so "." and ".." segments are resolved before the prefix test.
         */
        private static boolean isInsideDirectory(String baseDir, String filePath) {
            try {
                String base = new File(baseDir).getCanonicalPath();
                String target = new File(filePath).getCanonicalPath();
                // The trailing separator stops "/data/out" from matching "/data/outer/file" as if
                // it were inside.
                if (!base.endsWith(File.separator)) {
                    base += File.separator;
                }
                return target.startsWith(base);
            } catch (IOException e) {
                // Paths that cannot be resolved are treated as outside the base.
                return false;
            }
        }
        
        /**
         * Each character from the platform's invalid file-name list becomes '_', then each invalid
         * path character other than '/' does too.
         */
        private static String sanitizePath(String path) {
            TextBuilder sb = new TextBuilder(path);
            
            char[] invalidFileChars = FileNameHelper.getInvalidFileNameChars();
            for (char c : invalidFileChars) {
                sb.replace(c, '_');
            }
            
            char[] invalidDirectoryChars = FileNameHelper.getInvalidPathChars();
            for (char c : invalidDirectoryChars) {
                if (c != '/') {
                    sb.replace(c, '_');
                }
            }
            
            return sb.toString();
        }
        
        // tar entries are padded to 512-byte blocks
        private void skipPadding() {
            // Example: at position 700, 700 % 512 = 188, so 324 bytes are skipped to reach 1024;
            // at 1024 the result 512 becomes 0.
            long bytesLeft = 512 - reader.getPosition() % 512;
            if (bytesLeft == 512) {
                bytesLeft = 0;
            }
            
            reader.read(dataBuffer, 0, (int) bytesLeft);
        }
        
        /**
         * Counts exported or loaded items since the last reset; both the export check and
         * readNextMessage read it.
         */
        private int entryCount;
        
        /**
         * Clears the count and, when the raw stream has moved, seeks it to 0 and builds a new
         * decoder and buffer over it. At position 0 the existing reader is kept as is.
         */
        @Override
        public final void reset() {
            entryCount = 0;
            
            if (stream.getPosition() > 0) {
                stream.seek(0, 0);
                this.reader =
                new SeekBackBufferStream(new GzipStream(this.stream, 1), 4096);
            }
        }
        
        /**
         * Closes the reader before the raw stream, ignoring a compression error on close, and
         * nulls both so a second call does nothing.
         */
        @Override
        public final void dispose() {
            if (reader != null) {
                try {
                    reader.close();
                } catch (CompressionException ex) {
                }
                
                reader = null;
            }
            if (stream != null) {
                stream.close();
                stream = null;
            }
        }
        
        /**
         * Removing entries is not supported.
         */
        @Override
        public void remove() {
            throw new NotImplementedException();
        }
        
        /**
         * Returns the message loaded by the last hasNext call without advancing.
         */
        @Override
        public Object next() {
            return getCurrentMessage2();
        }
    }
    
    /**
     * Passed to the export check, the read check and each returned message.
     */
    private VerifiedBlob callback;
    /**
     Initializes a new instance of the TgzReader class.
     
     @param fileName The path of the archive to read.
    */
    public TgzReader(String fileName) {
        // A null or empty file name is rejected before any file is opened.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
        }
        
        // The opened file stream is owned by the enumerator and closed by dispose.
        FileStream fs = FileOpener.openRead(fileName);
        this.enumerator = new TgzEntryEnumerator(fs);
    }
    
    /** 
     Initializes a new instance of the TgzReader class.
     
     @param stream The stream with data to read. It must support <b>Seek</b> operation.
    */
    public TgzReader(Stream stream) {
        // The stream is handed to the enumerator as is and is closed by dispose, even though the
        // caller supplied it.
        if (stream == null) {
            throw new ArgumentNullException(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
        }
        
        this.enumerator = new TgzEntryEnumerator(stream);
    }
    
    /** 
     Extracts entries to the specified directory.
     
     @param destinationDir The target directory.
    */
    public final void exportTo(String destinationDir) {
        // Extraction rewinds the archive, so message-by-message reading starts over afterwards.
        if (StringHelper.isNullOrEmpty(destinationDir)) {
            throw new ArgumentNullException(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
        }
        
        enumerator.exportTo2(destinationDir, callback);
    }
    
    /** 
     Returns the number of items in the archive.
     
     @return int
    */
    public final int getTotalItemsCount() {
        // Reads the whole archive and rewinds it, so it also restarts message-by-message reading.
        return enumerator.countItems();
    }
    
    private final TgzEntryEnumerator enumerator;
    /**
     Reads next message and returns true if this message is successfully loaded.
     
     @return boolean
    */
    public final boolean readNextMessage() {
        // hasNext raises entryCount by one for each message found, so the check below runs on the
        // 51st message.
        boolean result = enumerator.hasNext();
        
        if (enumerator.entryCount == 51) {
            byte[][] payloadDecoded = new byte[1][];
            int payloadStatus = VerifiedBlob.readPayload(callback, payloadDecoded);
            // A status of 1, or a status of 0 together with a checkLicense result of 0, reports no
            // message even though one was loaded.
            if (payloadStatus == 1 ||
                    (payloadStatus == 0 && LicenseVerifier.checkLicense() == 0)) {
                result = false;
            }
        }

        if (result) {
            currentMessage = enumerator.getCurrentMessage2();
            // Only the message is copied on success; currentMessage and currentDirectory are both
            // cleared below when nothing is returned.
            currentMessage.setVerifiedBlob(callback);
            currentDirectory = enumerator.getCurrentDirectory2();
        } else {
            currentMessage = null;
            currentDirectory = null;
        }
        
        return result;
    }
    
    /**
     Releases all resources used by this object.
    */
    @Override
    public final void dispose() {
        // The enumerator closes the decoder and the source stream; the last loaded message is
        // disposed separately.
        if (enumerator != null) {
            enumerator.dispose();
        }
        if (currentMessage != null) {
            currentMessage.dispose();
        }
    }

    @Override
    public void close() {
        // Lets the reader be used in try-with-resources with the same effect as dispose.
        dispose();
    }
}
