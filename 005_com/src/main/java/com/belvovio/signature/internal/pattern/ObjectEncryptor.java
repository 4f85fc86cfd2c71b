/*
 * Encrypts object data with a per-object key produced by StandardSecurityHandler. encrypt writes
 * the bytes through a CipherStream into a MemoryStream and returns its contents.
 * createEncryptionStream lets callers stream into any output with the same key.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ObjectEncryptor {
    
    private final int keyLength;
    private final byte[] key;
    
    ObjectEncryptor(byte[] key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }
    
    byte[] encrypt(byte[] data) {
        final MemoryStream memory = new MemoryStream();
        try {
            // Only the first keyLength key bytes are passed on, at most 16 as computed by
            // createObjectEncryptor.
            final CipherStream cipher = createEncryptionStream(memory);
            cipher.write(data, 0, data.length);
            
            return memory.toArray();
        } finally {
            // The memory stream is disposed even if writing throws; on success the array has
            // already been taken.
            if (memory != null) memory.dispose();
        }
    }
    
    CipherStream createEncryptionStream(ByteStream output) {
    	return new CipherStream(output, this.key, 0, this.keyLength);
    }   
}
