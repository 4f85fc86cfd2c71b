/*
 * Computes per-record MACs and derives the master secret and key material for a cipher suite,
 * using nested hashing with two fixed pads and labels "A", "BB", "CCC". Both MAC methods hash the
 * MAC secret, the first pad, an 11-byte header and the fragment, then hash the secret, the second
 * pad and that inner result. computeMasterSecret must run before computeKeys, because computeKeys
 * reads the master secret from the context and stores the MAC secrets, write keys and IVs back
 * into it. Apart from the pads and a reused header buffer, all state lives in the shared context.
 */
package com.belvovio.signature.internal.common.base.support.impl.tls;

import com.belvovio.signature.internal.common.base.support.impl.crypto.HashAlgorithm;
import com.belvovio.signature.internal.common.base.support.impl.crypto.Md5Hash;
import com.belvovio.signature.internal.common.base.support.impl.crypto.Sha1Hash;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.common.base.support.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.base.support.ms.System.ArrayUtils;
import com.belvovio.signature.internal.common.base.support.ms.System.ArrayWrapper;
import com.belvovio.signature.internal.common.base.support.ms.System.CharClass;
import com.belvovio.signature.internal.common.base.support.ms.System.StringUtils;

class SslCipherSuite extends CipherSuite {
    private byte[] pad1;
    private byte[] pad2;
    /**
     * Allocated on the first MAC call and reused by both MAC methods, so its bytes only hold
     * meaning during a single MAC computation.
     */
    private byte[] header;


    public SslCipherSuite(short code, String name, int cipherAlgorithmType, int hashAlgorithmType, int exchangeAlgorithmType, boolean exportable, boolean blockMode, byte keyMaterialSize, byte expandedKeyMaterialSize, short effectiveKeyBits, byte ivSize, byte blockSize) {
        super(code, name, cipherAlgorithmType, hashAlgorithmType, exchangeAlgorithmType, exportable, blockMode, keyMaterialSize, expandedKeyMaterialSize, effectiveKeyBits, ivSize, blockSize);
        // MAC pads: 48 bytes for hash type 0, 40 bytes otherwise
        int padLength = hashAlgorithmType == 0?48:40;
        // Both pads have the same length and differ only in the byte value that fills them; pad1
        // goes into the inner hash and pad2 into the outer hash.
        this.pad1 = new byte[padLength];
        this.pad2 = new byte[padLength];

        for(int i = 0; i < padLength; ++i) {
            this.pad1[i] = 54;
            this.pad2[i] = 92;
        }

    }

    @Override
    public byte[] computeServerRecordMac(byte contentType, byte[] fragment) {
        // The hash object is assumed to start in its initial state; the outer pass below resets it
        // with initialize after the inner result is taken.
        HashAlgorithm hash = this.getHashAlgorithm();
        byte[] macSecret = this.getContext().getServerMacParameters().getServerWriteMac();
        hash.transformBlock(macSecret, 0, macSecret.length, macSecret, 0);
        hash.transformBlock(this.pad1, 0, this.pad1.length, this.pad1, 0);
        if(this.header == null) {
            this.header = new byte[11];
        }

        // A client reads what the server writes, so a ClientContext uses its read sequence number
        // here and a server context uses its write sequence number.
        long sequenceNumber = TypeHelper.isInstance(this.getContext(), ClientContext.class)?this.getContext().getReadSequenceNumber():this.getContext().getWriteSequenceNumber();
        // header layout: 8-byte sequence number, content type, 2-byte fragment length
        writeInt64(this.header, 0, sequenceNumber);
        this.header[8] = contentType;
        // The fragment length must fit in 16 bits to be stored in the header's last two bytes.
        writeInt16(this.header, 9, TypeHelper.toShort(fragment.length, 9));
        hash.transformBlock(this.header, 0, this.header.length, this.header, 0);
        hash.transformBlock(fragment, 0, fragment.length, fragment, 0);
        // Finishing with an empty final block closes the inner hash without adding any more data.
        hash.transformFinalBlock(CipherSuite.emptyBytes, 0, 0);
        byte[] innerHash = hash.getHash();
        // initialize clears the inner state so the outer pass starts fresh over the secret, pad2
        // and the inner digest.
        hash.initialize();
        hash.transformBlock(macSecret, 0, macSecret.length, macSecret, 0);
        hash.transformBlock(this.pad2, 0, this.pad2.length, this.pad2, 0);
        hash.transformBlock(innerHash, 0, innerHash.length, innerHash, 0);
        hash.transformFinalBlock(CipherSuite.emptyBytes, 0, 0);
        return hash.getHash();
    }

    @Override
    public byte[] computeClientRecordMac(byte contentType, byte[] fragment) {
        HashAlgorithm hash = this.getHashAlgorithm();
        // Mirrors computeServerRecordMac; only the MAC secret and the choice of sequence number
        // differ.
        byte[] macSecret = this.getContext().getClientMacParameters().getClientWriteMac();
        hash.transformBlock(macSecret, 0, macSecret.length, macSecret, 0);
        hash.transformBlock(this.pad1, 0, this.pad1.length, this.pad1, 0);
        if(this.header == null) {
            this.header = new byte[11];
        }

        // Reversed from the server MAC: a client writes these records, so it takes its write
        // sequence number.
        long sequenceNumber = TypeHelper.isInstance(this.getContext(), ClientContext.class)?this.getContext().getWriteSequenceNumber():this.getContext().getReadSequenceNumber();
        writeInt64(this.header, 0, sequenceNumber);
        this.header[8] = contentType;
        writeInt16(this.header, 9, TypeHelper.toShort(fragment.length, 9));
        hash.transformBlock(this.header, 0, this.header.length, this.header, 0);
        hash.transformBlock(fragment, 0, fragment.length, fragment, 0);
        hash.transformFinalBlock(CipherSuite.emptyBytes, 0, 0);
        byte[] innerHash = hash.getHash();
        hash.initialize();
        hash.transformBlock(macSecret, 0, macSecret.length, macSecret, 0);
        hash.transformBlock(this.pad2, 0, this.pad2.length, this.pad2, 0);
        hash.transformBlock(innerHash, 0, innerHash.length, innerHash, 0);
        hash.transformFinalBlock(CipherSuite.emptyBytes, 0, 0);
        return hash.getHash();
    }

    @Override
    public void computeMasterSecret(byte[] preMasterSecret) {
        // Three prf outputs are concatenated, so the master secret is three times the prf output
        // length.
        TlsStream masterSecret = new TlsStream();
        masterSecret.writeBytes(this.prf(preMasterSecret, "A", this.getContext().getClientServerRandom()));
        masterSecret.writeBytes(this.prf(preMasterSecret, "BB", this.getContext().getClientServerRandom()));
        masterSecret.writeBytes(this.prf(preMasterSecret, "CCC", this.getContext().getClientServerRandom()));
        this.getContext().setMasterSecret(masterSecret.toArray());
    }

    @Override
    public void computeKeys() {
        TlsStream keyBlock = new TlsStream();
        // The label character starts at 'A' and the repeat count at 1; both grow by one per block.
        char label = 65;
        int labelLength = 1;

        // labels "A", "BB", "CCC", ... until the key block is filled
        while(keyBlock.getLength() < this.getKeyBlockSize()) {
            String labelText = StringUtils.Empty;

            for(int i = 0; i < labelLength; ++i) {
                labelText = StringUtils.concat(labelText, CharClass.toStringChar(label));
            }

            byte[] block = this.prf(this.getContext().getMasterSecret(), labelText.toString(), this.getContext().getServerClientRandom());
            // The last block is cut short so the total never exceeds the key block size. For
            // example, with 16-byte blocks and a 104-byte key block, six full blocks give 96 bytes
            // and the seventh writes only 8.
            keyBlock.write(block, 0, keyBlock.getLength() + block.length > this.getKeyBlockSize()?this.getKeyBlockSize() - TypeHelper.toInt(Long.valueOf(keyBlock.getLength()), 11):block.length);
            ++label;
            ++labelLength;
        }

        // Key material is read in a fixed order: client MAC secret, server MAC secret, client key,
        // server key, then the IVs when present. Changing this order changes which bytes each side
        // uses.
        TlsStream keys = new TlsStream(keyBlock.toArray());
        this.getContext().getNegotiatingParameters().setClientWriteMac(keys.readBytes(this.getHashSize()));
        this.getContext().getNegotiatingParameters().setServerWriteMac(keys.readBytes(this.getHashSize()));
        this.getContext().setClientWriteKey(keys.readBytes(TypeHelper.toInt(this.getKeyMaterialSize(), 6)));
        this.getContext().setServerWriteKey(keys.readBytes(TypeHelper.toInt(this.getKeyMaterialSize(), 6)));
        // For non-exportable suites the IVs come straight from the key block, and an IV size of
        // zero yields empty IVs.
        if(!this.isExportable()) {
            if(TypeHelper.toInt(Byte.valueOf(this.getIvSize()), 6) != 0) {
                this.getContext().setClientWriteIV(keys.readBytes(TypeHelper.toInt(this.getIvSize(), 6)));
                this.getContext().setServerWriteIV(keys.readBytes(TypeHelper.toInt(this.getIvSize(), 6)));
            } else {
                this.getContext().setClientWriteIV(CipherSuite.emptyBytes);
                this.getContext().setServerWriteIV(CipherSuite.emptyBytes);
            }
        } else {
            // exportable suites derive the final keys and IVs by hashing with the random values
            HashAlgorithm md5 = Md5Hash.create();
            // getHashSize is given in bits, so shifting right by 3 gives the digest length in
            // bytes.
            byte[] scratch = new byte[md5.getHashSize() >> 3];
            md5.transformBlock(this.getContext().getClientWriteKey(), 0, this.getContext().getClientWriteKey().length, scratch, 0);
            md5.transformFinalBlock(this.getContext().getClientServerRandom(), 0, this.getContext().getClientServerRandom().length);
            byte[] finalClientWriteKey = new byte[this.getExpandedKeyMaterialSize()];
            // Only the first expandedKeyMaterialSize bytes of the digest are kept, so that size
            // must not exceed the digest length.
            ArrayUtils.copy(ArrayWrapper.wrap(md5.getHash()), 0, ArrayWrapper.wrap(finalClientWriteKey), 0, TypeHelper.toInt(this.getExpandedKeyMaterialSize(), 6));
            md5.initialize();
            // The server key is hashed with the server-client random, while the client key was
            // hashed with the client-server random.
            md5.transformBlock(this.getContext().getServerWriteKey(), 0, this.getContext().getServerWriteKey().length, scratch, 0);
            md5.transformFinalBlock(this.getContext().getServerClientRandom(), 0, this.getContext().getServerClientRandom().length);
            byte[] finalServerWriteKey = new byte[this.getExpandedKeyMaterialSize()];
            ArrayUtils.copy(ArrayWrapper.wrap(md5.getHash()), 0, ArrayWrapper.wrap(finalServerWriteKey), 0, TypeHelper.toInt(this.getExpandedKeyMaterialSize(), 6));
            this.getContext().setClientWriteKey(finalClientWriteKey);
            this.getContext().setServerWriteKey(finalServerWriteKey);
            if(TypeHelper.toInt(this.getIvSize(), 6) > 0) {
                md5.initialize();
                // Exportable IVs depend only on the random values, not on the key block, and are
                // truncated to ivSize.
                byte[] clientIvHash = md5.computeHash(this.getContext().getClientServerRandom(), 0, this.getContext().getClientServerRandom().length);
                this.getContext().setClientWriteIV(new byte[this.getIvSize()]);
                ArrayUtils.copy(ArrayWrapper.wrap(clientIvHash), 0, ArrayWrapper.wrap(this.getContext().getClientWriteIV()), 0, TypeHelper.toInt(this.getIvSize(), 6));
                md5.initialize();
                byte[] serverIvHash = md5.computeHash(this.getContext().getServerClientRandom(), 0, this.getContext().getServerClientRandom().length);
                this.getContext().setServerWriteIV(new byte[this.getIvSize()]);
                ArrayUtils.copy(ArrayWrapper.wrap(serverIvHash), 0, ArrayWrapper.wrap(this.getContext().getServerWriteIV()), 0, TypeHelper.toInt(this.getIvSize(), 6));
            } else {
                this.getContext().setClientWriteIV(CipherSuite.emptyBytes);
                this.getContext().setServerWriteIV(CipherSuite.emptyBytes);
            }
        }

        // Runs only after every key and IV has been set on the context, so it sees the final
        // exportable values.
        ContextKeys.update(this.getContext());
        keys.reset();
        keyBlock.reset();
    }

    // outer hash over (secret + inner hash of (label + secret + random))
    private byte[] prf(byte[] secret, String label, byte[] random) {
        // Fresh hash objects on each call keep prf independent of the suite's MAC hash state.
        HashAlgorithm md5 = Md5Hash.create();
        HashAlgorithm sha1 = Sha1Hash.create();
        TlsStream block = new TlsStream();
        // The label is ASCII-encoded and hashed ahead of the secret and the random; the caller
        // decides which random order is passed.
        block.writeBytes(Encoding.getASCII().getBytes(label));
        block.writeBytes(secret);
        block.writeBytes(random);
        byte[] innerHash = sha1.computeHash(block.toArray(), 0, TypeHelper.toInt(block.getLength(), 11));
        block.reset();
        block.writeBytes(secret);
        block.writeBytes(innerHash);
        // The result has the outer hash's digest length, which sets the block size used by
        // computeMasterSecret and computeKeys.
        byte[] result = md5.computeHash(block.toArray(), 0, TypeHelper.toInt(block.getLength(), 11));
        block.reset();
        return result;
    }
}
