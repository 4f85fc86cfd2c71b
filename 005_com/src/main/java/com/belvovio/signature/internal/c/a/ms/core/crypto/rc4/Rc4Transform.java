/*
 * Implements the RC4 stream cipher as a symmetric transform. setKey copies the key and schedules
 * it into a 256-byte state. Each transform call XORs input bytes with keystream drawn from that
 * state. State and positions persist between calls, so data must be fed in order, and encrypting
 * and decrypting are the same operation. Setting a key again restarts the stream.
 */
package com.belvovio.signature.internal.c.a.ms.core.crypto.rc4;

import com.belvovio.signature.internal.compat.dotnet.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.GC;
import com.belvovio.signature.internal.compat.dotnet.ms.convert.security.cryptography.SymmetricTransform;

public class Rc4Transform extends TransformBase implements SymmetricTransform {
    private byte[] key;
    private byte[] sBox = new byte[256];
    /**
     * positionI and positionJ are the two stream indices and carry over between transform calls.
     */
    private byte positionI;
    private byte positionJ;
    private boolean disposed = false;

    @Override
    protected void finalize() throws Throwable {
        dispose(true);
        super.finalize();
    }

    /**
     * Runs once, guarded by disposed. Later transforms find sBox null.
     */
    @Override
    protected void dispose(boolean disposing) {
        if (!disposed) {
            positionI = 0;
            positionJ = 0;
            if (key != null) {
                ArrayConverter.clear(ArrayConverter.boxing(key), 0, key.length);
                key = null;
            }
            ArrayConverter.clear(ArrayConverter.boxing(sBox), 0, sBox.length);
            sBox = null;
            GC.suppressFinalize(this);
            disposed = true;
        }
    }

    /**
     * Generates a key on first use, then returns a copy so callers cannot change the stored key.
     */
    @Override
    public byte[] getKey() {
        if (KeyValue == null) {
            this.generateKey();
        }
        byte[] ClonedArr = (byte[]) KeyValue.clone();
        return ClonedArr;

    }

    /**
     * Both fields get one clone, so later changes to the caller's array do not reach the cipher.
     */
    @Override
    public void setKey(byte[] key) {
        if (key == null) {
            throw new ArgumentNullException2("Key");
        }
        this.key = (KeyValue = (byte[]) key.clone());
        this.initState(this.key);
    }

    /**
     * Every byte advances the state, so a transform cannot restart cleanly.
     */
    @Override
    public boolean canReuseTransform() {
        return false;
    }

    /**
     * Both factory methods rekey this object and restart the keystream. The decryptor is this
     * object; the encryptor comes from createTransform. RC4 takes no IV.
     */
    @Override
    public SymmetricTransform createDecryptor(byte[] rgbKey, byte[] iv) {
        this.setKey(rgbKey);
        return this;
    }

    @Override
    public SymmetricTransform createEncryptor(byte[] rgbKey, byte[] iv) {
        this.setKey(rgbKey);
        return this.createTransform();
    }

    @Override
    public void generateIV() {
        this.setIV(new byte[0]);
    }

    /**
     * KeySizeValue is in bits, so shifting by 3 gives bytes: 128 asks for 16.
     */
    @Override
    public void generateKey() {
        this.setKey(KeyBuilder.key(KeySizeValue >> 3));
    }

    @Override
    public boolean canTransformMultipleBlocks() {
        return true;
    }

    @Override
    public int getInputBlockSize() {
        return 1;
    }

    @Override
    public int getOutputBlockSize() {
        return 1;
    }

    /* RC4 key scheduling; the stream positions start at zero afterwards */
    private void initState(byte[] key) {
        // keyIndex cycles through the key, so a 5-byte key is read at 0,1,2,3,4,0 and so on.
        // swapIndex adds the key byte and sBox[i] to its previous value, and sBox[i] is swapped
        // with sBox[swapIndex]. The key needs at least one byte, since the first step reads
        // key[0].
        byte keyIndex = 0;
        byte swapIndex = 0;
        for (int i = 0; i < 256; ++i) {
            this.sBox[i] = TypeConverter.castToByte(i, 9);
        }
        this.positionI = 0;
        this.positionJ = 0;
        for (int i = 0; i < 256; ++i) {
            swapIndex = TypeConverter.castToByte(
                    (int) ((TypeConverter.castToInt32(key[TypeConverter.castToInt32(keyIndex, 6)],
                            6) + TypeConverter.castToInt32(sBox[i], 6)) + TypeConverter
                            .castToInt32(swapIndex, 6)), 9);
            byte temp = sBox[i];
            sBox[i] = sBox[TypeConverter.castToInt32(swapIndex, 6)];
            sBox[TypeConverter.castToInt32(swapIndex, 6)] = temp;
            keyIndex = TypeConverter.castToByte(
                    (TypeConverter.castToInt32(keyIndex, 6) + 1) % key.length, 9);
        }
    }

    /**
     * Comparing the offset with length minus count avoids overflow: a 10-byte buffer with offset 8
     * and count 3 fails since 8 > 10 - 3.
     */
    private void validateInput(byte[] inputBuffer, int inputOffset, int inputCount) {
        if (inputBuffer == null) {
            throw new ArgumentNullException2("inputBuffer");
        }
        if (inputOffset < 0) {
            throw new ArgumentOutOfRangeException2("inputOffset", "< 0");
        }
        if (inputCount < 0) {
            throw new ArgumentOutOfRangeException2("inputCount", "< 0");
        }
        if (inputOffset > inputBuffer.length - inputCount) {
            throw new ArgumentException2("inputBuffer", "Overflow");
        }
    }

    @Override
    public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        this.validateInput(inputBuffer, inputOffset, inputCount);
        if (outputBuffer == null) {
            throw new ArgumentNullException2("outputBuffer");
        }
        if (outputOffset < 0) {
            throw new ArgumentOutOfRangeException2("outputOffset", "< 0");
        }
        // Exactly inputCount bytes are written, so output room is checked against inputCount.
        if (outputOffset > outputBuffer.length - inputCount) {
            throw new ArgumentException2("outputBuffer", "Overflow");
        }
        return this.processBytes(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
    }

    /**
     * Each byte steps positionI by one, adds sBox[positionI] to positionJ, swaps those entries,
     * and XORs the input with sBox at their sum. Input is read before the output at that step is
     * written, so the same array and offset work.
     */
    private int processBytes(byte[] input, int inOff, int Length, byte[] output, int outOff) {
        for (int i = 0; i < Length; ++i) {
            this.positionI = TypeConverter.castToByte(
                    TypeConverter.castToInt32(positionI, 6) + 1, 9);
            int temp = ((TypeConverter.castToInt32(sBox[TypeConverter.castToInt32(positionI, 6)],
                    6)) + TypeConverter.castToInt32(positionJ, 6));
            positionJ = TypeConverter.castToByte(temp, 9);
            byte tempValue = sBox[TypeConverter.castToInt32(positionI, 6)];
            sBox[TypeConverter.castToInt32(positionI, 6)] = sBox[TypeConverter.castToInt32(positionJ, 6)];
            sBox[TypeConverter.castToInt32(positionJ, 6)] = tempValue;
            int offset = (TypeConverter.castToInt32(sBox[TypeConverter.castToInt32(positionI, 6)],
                    6)
                    + TypeConverter.castToInt32(sBox[TypeConverter.castToInt32(positionJ, 6)], 6));
            byte outputValue = TypeConverter.castToByte(offset, 9);
            output[(outOff + i)] = TypeConverter.castToByte(TypeConverter.castToInt32(input[(inOff + i)],
                    6)
                    ^ TypeConverter.castToInt32(sBox[TypeConverter.castToInt32(outputValue, 6)],
                    6), 9);
        }
        return Length;
    }

    /**
     * Continues the keystream without resetting it; a count of 0 returns an empty array and leaves
     * the state unchanged.
     */
    @Override
    public byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        this.validateInput(inputBuffer, inputOffset, inputCount);
        byte[] output = new byte[inputCount];
        this.processBytes(inputBuffer, inputOffset, inputCount, output, 0);
        return output;
    }
}
