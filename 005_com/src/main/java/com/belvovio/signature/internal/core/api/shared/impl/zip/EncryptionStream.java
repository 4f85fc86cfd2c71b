/*
 * Wraps another RandomAccessStream and passes bytes through a ZipCryptoEngine. In mode 1, reads
 * decrypt whatever the base stream returns; in mode 0, writes encrypt the bytes before forwarding
 * them. Each instance works in one direction only, and the other direction throws
 * NotImplementedException. Seeking, position and length calls throw NotImplementedException in
 * both modes. Because the engine's keys advance with every byte, data must pass through strictly
 * in stream order.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class EncryptionStream extends RandomAccessStream {
    
    private ZipCryptoEngine cipher;
    private RandomAccessStream baseStream;
    // 1: decrypting reader, 0: encrypting writer
    private int mode;
    
    public EncryptionStream(RandomAccessStream inStream, ZipCryptoEngine eng, int mode) {
        this.cipher = eng;
        this.baseStream = inStream;
        this.mode = mode;
    }
    
    
    
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (mode == 0)
            throw new NotImplementedException();
        
        //java byte arrays are initialized at zero
        final byte[] decrypt_buffer = new byte[count];

        // The base stream may return fewer than count bytes; only bytesRead bytes are decrypted
        // and copied, so the keys advance only for bytes actually read.
        int bytesRead = baseStream.read(decrypt_buffer, 0, count);

        byte[] toDecrypt = decrypt_buffer;
        byte[] result = cipher.decrypt(toDecrypt, bytesRead);

        // The caller's buffer must have room for offset plus bytesRead bytes.
        for (int i = 0; i < bytesRead; i++) {
            buffer[offset + i] = result[i];
        }
        
        return bytesRead;
    }




    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (mode == 1)
            throw new NotImplementedException();
        
        // Zero-length writes return before touching the engine, leaving its key state unchanged.
        if (count == 0)
            return;
        
        
        byte[] plain;
        
        // With offset 0, the caller's array is handed over as is, since encrypt reads only the
        // first count bytes; otherwise the slice is copied so that encrypt sees it from index 0.
        if (offset == 0) { //no index correction needed
            plain = buffer;
        }
        else {//correct array
            plain = new byte[count];//each byte is set to zero
            int destination_index = 0;
            for (int i = 0; i < count; i++) {
                plain[destination_index++] = buffer[offset + i];
            }
        }
        
        // encrypt returns exactly count bytes, so the whole output is forwarded.
        byte[] out = cipher.encrypt(plain, count);
        baseStream.write(out, 0, out.length);
    }

    @Override
    public boolean canRead() {
        return (mode == 1);
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return (mode == 0);
    }

    @Override
    public void flush() {
        // Does nothing and does not flush baseStream.
        return;
    }

    @Override
    public long getLength() {
        throw new NotImplementedException();
    }

    @Override
    public long getPosition() {
        throw new NotImplementedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotImplementedException();
    }
    
    
    
}
