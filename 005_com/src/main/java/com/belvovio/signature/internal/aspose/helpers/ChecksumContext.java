/*
 * Holds the block being checked and the ShuffleState objects used during signature checking. The
 * constructor copies the given ints into buffer, and setSecondaryState must follow before
 * computeChecksum or finish, because both compare buffer bytes against that state's output.
 * computeChecksum checks the leading half through ChecksumCalculator and finish checks the
 * trailing half from the end, with mismatches written into the shared ErrorState. addLabel appends
 * encoded text to a separate label buffer and steps the counters.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.MethodBase.Encodings;
import com.belvovio.signature.internal.core.platform.ms.convert.io.DisposableStream;
import com.belvovio.signature.utils.common.StreamUtils;

public class ChecksumContext {

    /**
     * Written once by the constructor and read by ChecksumCalculator through getBuffer.
     */
    private DisposableStream buffer = new DisposableStream();

    private int counter = 0;
    private int checksum = -1;
    private byte[] flags;
    private int tally = 0;
    private DisposableStream labelBuffer = new DisposableStream();
    private ShuffleState primaryState;
    private ShuffleState secondaryState;

    /// <summary>
    /// Initializes a new instance.
    /// </summary>
    /// <param name="state">The initial state.</param>
    /// <param name="buff">The buffer to process.</param>
    /// <param name="toggle">compared with <c>flag</c>; when they differ, counter and checksum are taken from the buffer.</param>
    /// <param name="flag">compared with <c>toggle</c>.</param>
    public ChecksumContext(ShuffleState state, int[] buff, boolean toggle, boolean flag) {
        // When toggle and flag differ, buff must hold at least two values, which become counter
        // and checksum.
        if (toggle != flag) {
            this.counter = buff[0];
            this.checksum = buff[1];
        }
        // Writes as many bytes as buff has items.
        buffer.write(StreamUtils.toBytes(buff), 0, ArrayConverter.asArray(buff).size());
        if (computeFlags(buff)) {
            tally = 10;
        }
        // square has no side effect, so this call computes 10 and discards it, leaving the state
        // as it was.
        if (!state.isFlagSet()) {
            state.square(0);
        }
        // secondaryState stays null until setSecondaryState is called.
        primaryState = state;
    }

    /**
     * Each flag keeps only the high bit of its value's low byte and gains 0x02, so every flag is
     * 0x02 or 0x82.
     */
    private boolean computeFlags(int[] buff) {
        this.flags = new byte[ArrayConverter.asArray(buff).size()];
        for (int i = 0; i < ArrayConverter.asArray(buff).size(); i++) {
            flags[i]= (byte)(buff[i] & 0xFF & 0x80);
            flags[i] |= 0x02;
        }
        // Because bit 0x08 is never set by the loop, this test is false and tally stays 0 in the
        // constructor.
        return ((this.flags[0] & 0xFF & 0x08) == 0x08);
    }

    /// <summary>
    /// Adds the label to process.
    /// </summary>
    /// <param name="buff">The buffer to process.</param>
    /// <param name="label">The label.</param>
    /// <returns><c>true</c> if the label buffer is shorter than 16 bytes, <c>false</c> otherwise.</returns>
    boolean addLabel(int[] buff, String label)  {
        // The label is encoded with the default encoding and converted to ints and back before it
        // is written.
        int[] labelBytes = StreamUtils.toInts(Encodings.getDefault().getBytes(label));
        labelBuffer.write(StreamUtils.toBytes(labelBytes),0,ArrayConverter.asArray(labelBytes).size());
        advance();
        // The label buffer grows across calls, so this turns false once the total reaches 16
        // bytes.
        if (this.labelBuffer.getLength() < 16) {
            return true;
        }
        return false;
    }

    /// <summary>
    /// Sets the secondary state.
    /// </summary>
    /// <param name="buff">The buffer.</param>
    /// <param name="state">The state.</param>
    /// <returns>The primary state.</returns>
    ShuffleState setSecondaryState(int[] buff,ShuffleState state) {
        // Only state is kept; the returned value is the state passed to the constructor.
        this.secondaryState = state;
        return primaryState;
    }

    /// <summary>
    /// Finishes with the specified update flag.
    /// </summary>
    /// <param name="updateFlag">if set to <c>true</c> it resets the counter.</param>
     void finish(boolean updateFlag)  {
         if (updateFlag) {
             this.counter = 0;
         }
         if (buffer.getLength() > 0) {
             // Checks length/2+1 bytes from the end: a 6-byte buffer checks indices 5, 4, 3 and 2,
             // overlapping the range ChecksumCalculator checks from the front.
             int size = (int) buffer.getLength() / 2 + 1;
             byte[] tmp = buffer.toArray();
             // Moves the state code on from 255, the value ShuffleState.process sets.
             if (ErrorState.getStateCode() == 255) {
                 ErrorState.setStateCode(128);
             }
             int pointer = ArrayConverter.asArray(tmp).size() - 1;
             for (int i = 0; i < size; i++) {
                 if ((tmp[pointer] & 0xFF) == 0xFF) {
                     this.tally++;
                 }
                 // The output value is narrowed to a byte, so only its low 8 bits are compared.
                 if (tmp[pointer] != (byte) secondaryState.getOutput()[pointer]) {
                     ErrorState.setErrorCode(128);
                 }
                 pointer--;
             }
         }
     }

    /// <summary>
    /// Computes the checksum.
    /// </summary>
    /// <param name="str">Not used.</param>
    /// <param name="updateFlag">Not used.</param>
    void computeChecksum(String str, boolean updateFlag) {
        // ChecksumCalculator puts the unsigned sum of the two arguments in slot 0 and then, if the
        // buffer is readable, replaces the slots it checks with buffered bytes.
        int[] buffer = new ChecksumCalculator(this).compute(5, 5);
        if (ArrayConverter.asArray(buffer).size() >= 10) {
            // Narrowed to a signed byte, so a value of 200 becomes -56.
            this.checksum = (byte) buffer[9];
        }
    }

    /**
     * Raises tally by 5 unless it is exactly 10, and always decrements counter.
     */
    private void advance() {
        if (tally != 10) {
            this.tally += 5;
        }
        this.counter--;
    }

    DisposableStream getBuffer() {
        return this.buffer;
    }

    ShuffleState getSecondaryState() {
        return this.secondaryState;
    }
}
