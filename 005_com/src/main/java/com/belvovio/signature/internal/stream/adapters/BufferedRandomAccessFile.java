/*
 * Gives a RandomAccessFile a single in-memory window so DataInput and DataOutput calls touch the
 * disk only when the window must move. The window covers file offsets bufferStart to bufferEnd and
 * holds validLength bytes, while filePointer is the logical position that reads and writes
 * advance. Reads and writes step through the window until the pointer leaves it, then seek reloads
 * it through fillBuffer, which first writes back any dirty bytes. Multi-byte reads follow
 * bigEndian, while every multi-byte write emits the high byte first. IOExceptions surface as
 * unchecked IOException2.
 */
package com.belvovio.signature.internal.stream.adapters;

import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile implements DataInput, DataOutput{

	protected String fileName;

    /**
     * The actual file we are buffering input for.
     */
    protected RandomAccessFile file;

    /**
     * The current file pointer.
     */
    protected long filePointer;

    /**
     * Internal buffer for file data.
     */
    protected byte[] buffer;

    /**
     * Start offset of buffered data.
     */
    protected long bufferStart;

    /**
     * End offset of buffered data.
     */
    protected long bufferEnd;

    /**
     * Current length of data in buffer.
     */
    protected int validLength;


    /**
     * Is EOF reached?
     */
    protected boolean endOfFile;

    /**
     * Is this file read-only?
     */
    protected boolean readOnly;

    /**
     * Does this file use big endian order?
     */
    protected boolean bigEndian;

    boolean bufferDirty = false;
    
    /**
     * Length to truncate the file to on close.
     * 0 means not used.
     */
    private long maxLength = 0L;
    
    /**
     * Report short reads from the file as complete.
     */
    boolean zeroPadReads = false;

    /**
     * Delegates with a buffer of 8092 bytes.
     */
    public BufferedRandomAccessFile(String name, String mode){
    	this(name, mode, 8092);
        this.fileName = name;
    }
    
    /**
     * Opens the file at once, so a missing file fails here as FileNotFoundException2 carrying the
     * name and the cause.
     */
    public BufferedRandomAccessFile(String name, String mode, int size){
    	this.fileName = name;
        try {
			file = new RandomAccessFile(name, mode);
		} catch (FileNotFoundException e) {
			throw	new FileNotFoundException2("File not found File: " + name, name, e);
		}
        // Only the exact mode "r" marks the instance read-only; any other mode lets close adjust
        // the length.
        readOnly = mode.equals("r");
        // The buffer starts empty, so nothing is read until the first access.
        initBuffer(size);
    }

    /**
     * Uses the File's path with the default buffer size.
     */
    public BufferedRandomAccessFile(File name, String mode){
        this(name.getPath(), mode);
    }

    public BufferedRandomAccessFile(File name, String mode, int size){
        this(name.getPath(), mode, size);
    }

    /**
     * Mark the file read-only.
     * Affects close() operations.
     */
    public void setReadOnly(boolean bReadOnly){
        // Read-only instances skip the length adjustment in close; flushing still happens.
        readOnly = bReadOnly;
    }

    private void initBuffer(int size){
        // An empty window at offset 0 (bufferStart == bufferEnd) makes the first read or seek load
        // data from disk.
        bufferStart = bufferEnd = validLength = 0;
        filePointer = 0;
        buffer = new byte[size];
        endOfFile = false;
    }

    /**
     * Close the file.
     */
    public void close(){
        // A second close returns quietly, because file is cleared only after a successful close.
        if (file == null) return;

        // Dirty buffer bytes must reach the file before the length check and close, or they would
        // be lost.
        flushBuffer();
        long currentPosition = 0;
        try {
			long newLength = file.length();
			// Truncates or extends to maxLength only for writable files with a nonzero limit that
			// differs from the current length.
			if (!readOnly && maxLength != 0 && maxLength != newLength) {
                file.setLength(maxLength);
            }
			file.close();
	        file = null;
		} catch (IOException e) {
			throw new IOException2("exception", e);
		}
        
    }

    /**
     * Are we closed?
     */
    public boolean isClosed(){
        return (file == null);
    }

    /**
     * Explicitly seek to given absolute position.
     */
    public void seek(long pos){
        // Clears the end-of-file flag so reads try again after the move. A position inside the
        // window only moves the pointer; anything else, including exactly bufferEnd, reloads the
        // window from pos. Example: with window 0..100, seek(50) is free and seek(100) refills
        // from 100.
        endOfFile = false;
        if (pos < bufferStart || pos >= bufferEnd) {
            fillBuffer(pos);
        } else {
            filePointer = pos;
        }
    }

    /**
     * Put the current buffer contents into the file and read the next
     * in starting at given position.
     */
    protected void fillBuffer(long newstart){
        // Dirty bytes belong to the old window, so they are written back before bufferStart
        // changes.
        if (bufferDirty ) flushBuffer();
        bufferStart = newstart;
        filePointer = newstart;
        // Reads as much as fits, which is less near the end of the file. Example: an 8092-byte
        // buffer with 3000 bytes left in the file gives validLength 3000 and bufferEnd = newstart
        // + 3000.
        validLength = readFromFile(bufferStart, buffer, 0, buffer.length);
        // Zero or -1 means nothing lies at newstart, so the window becomes empty and endOfFile is
        // set; later byte reads then return -1 without touching the disk.
        if (validLength <= 0) {
            validLength = 0;    // Reset from -1 (or any neg) if at eof
            endOfFile = true;
        } else {
            endOfFile = false;
        }
        bufferEnd = bufferStart + validLength;
    }

    /**
     * Return getFilePointer within File
     */
    public long getFilePointer(){
        // This logical position can differ from the underlying file's own position, which
        // readFromFile and flushBuffer move freely.
        return filePointer;
    }

    /**
     * Return the File length. Note that this takes incomplete
     * write buffering into account.
     */
    public long length(){
        long fileLength;
		try {
			fileLength = file.length();
		} catch (IOException e) {
			throw new IOException2("exception", e);
		}
        // Writes past the old end stay in the buffer until flushed, so bufferEnd can exceed the
        // disk length. Example: a 100-byte file with window 96..110 after appends reports 110.
        if (fileLength < bufferEnd) {
            return bufferEnd;   // Updated last write buffer
        } else {
            return fileLength;
        }
    }

    /**
     * Write buffered contents back out if there have been changes since
     * the last fill;
     */
    public void flushBuffer(){
        // Writes the whole valid window back at bufferStart, not only the changed bytes; a clean
        // buffer costs nothing.
        if (bufferDirty) {
            try {
            	file.seek(bufferStart);
				file.write(buffer, 0, validLength);
			} catch (IOException e) {
				throw new IOException2("exception", e);
			}
            bufferDirty = false;
        }
    }

    /**
     * Read a single byte from the buffer.
     */
    public int readBufferedByte(){
        // Fast path: the pointer is inside the window, so the byte comes from memory, masked to
        // 0..255 to keep -1 free for end-of-file.
        if (filePointer < bufferEnd) {
            int bufferOffset = (int)(filePointer - bufferStart);
            filePointer++;
            return ((int)buffer[bufferOffset]) & 0xFF;
        } else if (endOfFile) {
            return -1;
        }

        // The pointer is at or past bufferEnd, so seek refills from it; afterwards either data is
        // there or endOfFile is set, so the recursion ends after one more call.
        seek(filePointer); // Ensure buffer is full
        return readBufferedByte(); // Recursive call
    }

    /**
     * Read directly from the file at the given position.
     */
    protected int readFromFile(long start, byte[] buffer, int offset,
                            int length){
    	int result = 0;
    	int bytesRead = 0;            
        try {
        	// The underlying file is positioned on every call because flushes and direct writes
        	// move it.
        	file.seek(start);
			result = file.read(buffer, offset, length);
		} catch (IOException e) {
			throw new IOException2("exception", e);
		}
        // With zeroPadReads, a short or failed read reports the full length, leaving the uncovered
        // part of the array as it was.
        if (zeroPadReads && result < length) {
            return length;
        }
        return result;
    }

    /**
     * Satisfy read from buffered data.
     */
    protected int readBuffered(byte[] b, int offset, int length){
        // End-of-file from an earlier refill ends the read at once; only seek clears the flag.
        if (endOfFile) {
            return -1;
        }
        int bytesInBuffer = (int)(bufferEnd - filePointer);
        // Nothing is left in the window: refill from the pointer and retry, which either finds
        // data or sets endOfFile.
        if (bytesInBuffer < 1) {
            seek(filePointer); // would reset buffer
            return readBuffered(b, offset, length); //recursive call
        }
        int copied =
            (bytesInBuffer >= length ? length : bytesInBuffer);
        System.arraycopy(buffer, (int)(filePointer-bufferStart),
                         b, offset, copied);
        filePointer += copied;
        // A request larger than the rest of the window is completed by at most one more step, so
        // callers may get fewer bytes than asked and must loop, as readFully does.
        if (copied < length) { // Fill rest of array
            int left = length-copied;
            int right = (left > buffer.length ? buffer.length
                         : left);
            // A remainder larger than the whole buffer bypasses it and goes straight into the
            // caller's array; the window stays put, so the next read refills.
            if (left > buffer.length) { // Big chunk, read it direct
                right = readFromFile(filePointer,
                                     b, offset+copied,
                                     length-copied);
            } else { // Next level in buffer
                // Otherwise refill from the new pointer and copy up to validLength bytes. Example:
                // 8092-byte buffer, 100 bytes left, request 300: copies 100, refills, copies
                // min(200, validLength), returning 300 when the file has enough.
                seek(filePointer);
                if (!endOfFile) {
                    right = (right > validLength ?
                             validLength : right);
                    System.arraycopy(buffer, 0, b, offset+copied, right);
                } else {
                    right = -1;
                }
            }
            // A failed or empty second step still returns the bytes already copied.
            if (right > 0) {
                filePointer += right;
                return copied + right;
            }
        }
        return copied;
    }

    /**
     * Read up to 'length' bytes into given array at offset.
     */
    public int read(byte[] buffer, int offset, int length){
        return readBuffered(buffer, offset, length);
    }

    /**
     * Read whole array of bytes.
     */
    @Override
    public final void readFully(byte b[]){

        readFully(b, 0, b.length);
    }

    /**
     * Read exactly 'length' bytes into given array at offset.
     * Will not return unless the entire requested read is satisfied or
     * an exception is thrown.
     */
    @Override
    public final void readFully(byte b[], int offset, int length){
        int pos = 0;
        int n = 0;

        // Loops over read until length bytes arrive; a -1 before then throws RuntimeException, so
        // partial data never comes back as success.
        while(pos < length) {
            n = read(b, offset + pos, length - pos);
            if (n < 0) {
                throw new RuntimeException();
            } else {
                pos += n;
            }
        }
    }


    /**
     * @see DataInput.skipBytes
     * Note that despite the method signature, we CANNOT skip more
     * than Integer.MAX_VALUE.
     */
    @Override
    public int skipBytes(int n){
        // Always reports n; a target past the end sets endOfFile through fillBuffer rather than
        // being clamped, and a negative n moves backwards.
        seek(getFilePointer() + n);
        return n;
    }
    

    /**
     * Write a single byte into the buffer.
     */
    @Override
    public void write(int oneByte){
        int bufferOffset = 0;
        // Inside the loaded data the byte overwrites in place and the length is unchanged.
        if (filePointer < bufferEnd) {
            bufferOffset = (int)(filePointer - bufferStart);
            buffer[bufferOffset] = (byte)oneByte;
            bufferDirty = true;
            filePointer++;
        } else if (validLength != buffer.length) {
            bufferOffset = (int)(filePointer - bufferStart);
            buffer[bufferOffset] = (byte)oneByte;
            bufferDirty = true;
            filePointer++;
            validLength++;
            bufferEnd++;
        } else {
            // Full window: seek flushes and refills starting at the pointer, so the retried write
            // lands at offset 0.
            seek(filePointer);  // Do next level up (possibility of fill)
            write(oneByte);
        }
    }

    /**
     * Put a series of bytes into the buffer.
     */
    public void writeBuffered(byte b[], int offset, int length){
        // Writes shorter than the buffer go through memory, split over at most two windows; longer
        // ones go straight to disk.
        if (length < buffer.length) {
            int bufferSpaceLeft = 0;
            int copied = 0;
            if (filePointer >= bufferStart) {
                // Space runs to the buffer's capacity, not just to bufferEnd, so a write can
                // extend the window past its loaded data.
                bufferSpaceLeft = (int)((bufferStart + buffer.length) - filePointer);
            }
            if (bufferSpaceLeft > 0) {
                copied = (bufferSpaceLeft > length ? length : bufferSpaceLeft);
                System.arraycopy(b, offset,
                                 buffer, (int)(filePointer-bufferStart),
                                 copied);
                bufferDirty = true;

                long lastBufferChar = filePointer + copied;
                // bufferEnd only grows here, so overwriting the middle of the window keeps the
                // later loaded bytes valid.
                bufferEnd = (lastBufferChar > bufferEnd ?
                             lastBufferChar : bufferEnd);
                validLength = (int)(bufferEnd - bufferStart);

                filePointer += copied;
            }
            // The rest did not fit; seek flushes and starts a new window at the pointer. Example:
            // 8092-byte buffer from 0, pointer 8000, 200 bytes: 92 go to the old window, then 108
            // land at offset 0 of the window starting at 8092.
            if (copied < length) {
                seek(filePointer);
                System.arraycopy(b, offset+copied,
                                 buffer, (int)(filePointer-bufferStart),
                                 length-copied);
                bufferDirty = true;

                long lastBufferChar = filePointer + (length-copied);
                bufferEnd = (lastBufferChar > bufferEnd ?
                             lastBufferChar : bufferEnd);
                validLength = (int)(bufferEnd - bufferStart);

                filePointer += (length-copied);
            }
        } else {
            // Write is too big to buffer; do it immediately.
            if (bufferDirty) flushBuffer();
            // After the flush the bytes go directly to disk and the window restarts empty at the
            // new pointer, so older buffered bytes can neither shadow nor overwrite them.
            try {
            	file.seek(filePointer);
            	file.write(b, offset, length);
            	filePointer += length;
            	bufferStart = filePointer;
                validLength = 0;
                bufferEnd = bufferStart + validLength;
			} catch (IOException e) {
				throw new IOException2("exception", e);
			}
        }
    }
    
    
    @Override
    public void write(byte[] b){
        writeBuffered(b, 0, b.length);
    }

    /**
     * Write contents of array
     */
    @Override
    public void write(byte[] b, int offset, int length){
        writeBuffered(b, offset, length);
    }


    /**
     * @see DataInput.readBoolean()
     */
    @Override
    public final boolean readBoolean(){
        // Any nonzero byte is true; end-of-file throws instead of returning a value.
        int b = readBufferedByte();
        if (b < 0) {
            throw new RuntimeException();
        }
        return (b != 0);
    }

    /**
     * @see DataInput.readByte()
     */
    @Override
    public final byte readByte(){
        int b = readBufferedByte();
        if (b < 0) {
            throw new RuntimeException();
        }
        return (byte)b;
    }

    /**
     * @see DataInput.readUnsignedByte()
     */
    @Override
    public final int readUnsignedByte(){
        int b = readBufferedByte();
        if (b < 0) {
            throw new RuntimeException();
        }
        return b;
    }

    /**
     * @see DataInput.readShort()
     */
    @Override
    public final short readShort(){
        int b1 = readBufferedByte();
        int b2 = readBufferedByte();
        // A -1 from either byte sets the sign bit of the OR, so one test catches end-of-file on
        // both.
        if ((b1 | b2) < 0) {
            throw new RuntimeException();
        }
        // bigEndian starts false, so by default the first byte is the low one. Example: bytes 0x34
        // then 0x12 read as 0x1234, or 0x3412 when bigEndian is true.
        if (bigEndian) {
            return (short)((b1 << 8) + b2);
        } else {
            return (short)((b2 << 8) + b1);
        }
    }

   
    /**
     * @see DataInput.readUnsignedShort()
     */
    @Override
    public final int readUnsignedShort(){
        int b1 = readBufferedByte();
        int b2 = readBufferedByte();
        if ((b1 | b2) < 0) {
            throw new RuntimeException();
        }
        // No cast to short here, so the result stays in 0..65535.
        if (bigEndian) {
            return (b1 << 8) + b2;
        } else {
            return (b2 << 8) + b1;
        }
    }
/**
     * @see DataInput.readChar()
     */
    @Override
    public final char readChar(){
        int b1 = ((int)readBufferedByte());
        int b2 = ((int)readBufferedByte());
        if ((b1 | b2) < 0) {
            throw new RuntimeException();
        }
        if (bigEndian) {
            return (char)((b1 << 8) + b2);
        } else {
            return (char)((b2 << 8) + b1);
        }
    }

   /**
     * @see DataInput.readInt()
     */
    @Override
    public final int readInt(){
        int b1 = readBufferedByte();
        int b2 = readBufferedByte();
        int b3 = readBufferedByte();
        int b4 = readBufferedByte();
        if ((b1 | b2 | b3 | b4) < 0) {
            throw new RuntimeException();
        }
        if (bigEndian) {
            return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
        } else {
            // Little-endian: b1 is the lowest byte, so bytes 01 00 00 00 give 1.
            return (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
        }
    }

    /**
     * @see DataInput.readLong()
     */
    @Override
    public final long readLong(){
        if (bigEndian) {
            return (((long)readInt() << 32) +
                    (readInt() & 0xFFFFFFFFL));
        } else {
            // Java evaluates the left operand first, so in little-endian mode the first int read
            // is the low half; masking with 0xFFFFFFFFL keeps its sign out of the high half.
            return ((readInt() & 0xFFFFFFFFL) +
                    ((long)readInt() << 32));
        }
    }

    /**
     * @see DataInput.readFloat()
     */
    @Override
    public final float readFloat(){
        return Float.intBitsToFloat(readInt());
    }

    /**
     * @see DataInput.readDouble()
     */
    @Override
    public final double readDouble(){
        return Double.longBitsToDouble(readLong());
    }

    /**
     * @see DataInput.readLine()
     */
    @Override
    public final String readLine(){
        StringBuffer line = new StringBuffer();
        int c = -1;
        boolean eol = false;

        while (!eol) {
            // Each byte becomes one char directly, so bytes 0..255 map to U+0000..U+00FF with no
            // charset decoding.
            switch (c = readBufferedByte()) {
            case -1:
            case '\n':
                eol = true;
                break;
            // A carriage return ends the line and swallows a following newline; any other byte is
            // put back by seeking to cur.
            case '\r':
                eol = true;
                long cur = getFilePointer();
                if ((readBufferedByte()) != '\n') {
                    seek(cur);
                }
                break;
            default:
                line.append((char)c);
                break;
            }
        }

        // Returns null only when end-of-file comes before any character; a blank line yields an
        // empty string.
        if ((c == -1) && (line.length() == 0)) {
            return null;
        }
        return line.toString();
    }

    /**
     * @see DataInput.readUTF()
     */
    @Override
    public final String readUTF(){
        try {
			// DataInputStream.readUTF pulls the two-byte length and the bytes through this
			// object's DataInput methods; its checked IOException is wrapped.
			return java.io.DataInputStream.readUTF(this);
		} catch (IOException e) {
			throw new IOException2("exception", e);
		}
    }

    /**
     * @see DataOutput.writeBoolean()
     */
    @Override
    public final void writeBoolean(boolean v){
        write(v ? 1 : 0);
    }

    /**
     * @see DataOutput.writeByte()
     */
    @Override
    public final void writeByte(int v){
        write(v);
    }

    /**
     * @see DataOutput.writeShort()
     */
    @Override
    public final void writeShort(int v){
        // Writes are high byte first whatever bigEndian says.
        write((v >>> 8) & 0xFF);
        write((v >>> 0) & 0xFF);
    }

    /**
     * @see DataOutput.writeChar()
     */
    @Override
    public final void writeChar(int v){
        write((v >>> 8) & 0xFF);
        write((v >>> 0) & 0xFF);
    }

    /**
     * @see DataOutput.writeInt()
     */
    @Override
    public final void writeInt(int v){
        write((v >>> 24) & 0xFF);
        write((v >>> 16) & 0xFF);
        write((v >>>  8) & 0xFF);
        write((v >>>  0) & 0xFF);
    }

   /**
     * @see DataOutput.writeLong()
     */
    @Override
    public final void writeLong(long v){
        write((int)(v >>> 56) & 0xFF);
        write((int)(v >>> 48) & 0xFF);
        write((int)(v >>> 40) & 0xFF);
        write((int)(v >>> 32) & 0xFF);
        write((int)(v >>> 24) & 0xFF);
        write((int)(v >>> 16) & 0xFF);
        write((int)(v >>>  8) & 0xFF);
        write((int)(v >>>  0) & 0xFF);
    }

    /**
     * @see DataOutput.writeFloat()
     */
    @Override
    public final void writeFloat(float v){
        writeInt(Float.floatToIntBits(v));
    }

    /**
     * @see DataOutput.writeDouble()
     */
    @Override
    public final void writeDouble(double v){
        writeLong(Double.doubleToLongBits(v));
    }


    /**
     * @see DataOutput.writeBytes()
     */
    @Override
    public final void writeBytes(String s){
        int len = s.length();
        for (int i = 0 ; i < len ; i++) {
            // Only the low eight bits of each char are kept.
            write((byte)s.charAt(i));
        }
    }

    /**
     * @see DataOutput.writeChars()
     */
    @Override
    public final void writeChars(String s){
        int len = s.length();
        for (int i = 0 ; i < len ; i++) {
            int v = s.charAt(i);
            write((v >>> 8) & 0xFF);
            write((v >>> 0) & 0xFF);
        }
    }

    /**
     * @see DataOutput.writeUTF()
     */
    @Override
    public final void writeUTF(String str){
        int strlen = str.length();
        int utflen = 0;
        int c;

        /* use charAt instead of copying String to char array */
        for (int i = 0; i < strlen; i++) {
            c = str.charAt(i);
            // The first pass sizes the modified UTF-8 form: U+0001..U+007F take one byte, U+0000
            // and up to U+07FF two, anything higher three.
            if ((c >= 0x0001) && (c <= 0x007F)) {
                utflen++;
            } else if (c > 0x07FF) {
                utflen += 3;
            } else {
                utflen += 2;
            }
        }

        // The length prefix is two bytes, so a longer encoding throws before anything is written.
        if (utflen > 65535) {
            throw new RuntimeException();
        }

        // The prefix goes high byte first, then the encoded chars. Example: "é" (U+00E9) writes 00
        // 02 C3 A9.
        write((utflen >>> 8) & 0xFF);
        write((utflen >>> 0) & 0xFF);
        for (int i = 0; i < strlen; i++) {
            c = str.charAt(i);
            if ((c >= 0x0001) && (c <= 0x007F)) {
                write(c);
            } else if (c > 0x07FF) {
                write(0xE0 | ((c >> 12) & 0x0F));
                write(0x80 | ((c >>  6) & 0x3F));
                write(0x80 | ((c >>  0) & 0x3F));
            } else {
                write(0xC0 | ((c >>  6) & 0x1F));
                write(0x80 | ((c >>  0) & 0x3F));
            }
        }
    }
    
    @Override
    public String toString(){
        return ("fp=" + filePointer + ", bs=" + bufferStart + ", de=" + bufferEnd + ", ds=" + validLength + ", bl=" + buffer.length + ", readonly=" + readOnly + ", bm=" + bufferDirty);
    }
    
    public void setLength(long newLength){
        // Dirty bytes are written before resizing; otherwise the fillBuffer below would flush them
        // and could push the file past newLength again.
        if (bufferDirty) flushBuffer();
        try {
			file.setLength(newLength);
		} catch (IOException e) {
			throw new IOException2("exception", e);
		}
        // A buffer reaching past the new end is read again, and a pointer past the new end is
        // moved back to the end.
        if (bufferEnd > newLength) {
            fillBuffer(filePointer > newLength ? newLength : filePointer);
        } else if (filePointer > newLength) {
            seek(newLength);
        }
    }
}
