package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.DateTime;
import com.belvovio.signature.internal.dotnet.System.Int64Convert;
import com.belvovio.signature.internal.dotnet.System.RandomGenerator;
import com.belvovio.signature.internal.dotnet.System.StringExtensions;

/**
 * Scrambles a byte payload.
 *
 * <p>Three seed bytes are derived from a time-based random byte and a
 * checksum of the class identifier. Three keys follow: a short run of
 * pseudo-random bytes, the four low bytes of {@code ticks}, and the
 * payload itself. Every key byte is XORed with the sum of two bytes of
 * the running state:
 *
 * <pre>
 *     out = in XOR (prev3 + prev1)
 * </pre>
 *
 * {@link #toString()} yields the upper-case hex form of all of them.
 */
public class Scrambler {

    private byte[] keyC;
    private byte[] keyA;
    private byte[] keyB;
    private byte seed3;
    private byte seed1;
    private byte seed2;
    private byte prev2;
    private byte prev3;
    private byte prev1;
    private final byte[] data;
    private ClassIdentifier random = new ClassIdentifier();

    /**
     * @param seedAnchor identifier handed over to the internal one.
     * @param ticks      value whose four low bytes form the second key.
     * @param data       payload forming the third key.
     */
    public Scrambler(ClassIdentifier seedAnchor, long ticks, byte[] data) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        seedAnchor.register(random);
        this.data = data;
        key(ticks);
    }

    /**
     * Upper-case hex concatenation of the three seeds and three keys.
     */
    @Override
    public String toString() {
        ManagedStringBuilder result = new ManagedStringBuilder();
        result.appendFormat("{0:x2}", seed1);
        result.appendFormat("{0:x2}", seed2);
        result.appendFormat("{0:x2}", seed3);
        for (byte b : keyA) result.appendFormat("{0:x2}", b);
        for (byte b : keyB) result.appendFormat("{0:x2}", b);
        for (byte b : keyC) result.appendFormat("{0:x2}", b);
        return StringExtensions.toUpper(result.toString());
    }

    /**
     * Store {@code currentByte} as the most recent input and
     * initialize the running state from {@code seed3} and
     * {@code seed2}.
     */
    private void current(byte currentByte) {
        prev1 = currentByte;
        prev2 = seed3;
        prev3 = seed2;
    }

    /**
     * Sum, modulo 256, of the characters of the upper-case
     * "B"-formatted class identifier.
     */
    private byte computeChecksum() {
        int sum = 0;
        String guid = StringExtensions.toUpper(random.formatId("B"));
        for (int i = 0; i < guid.length(); i++) {
            sum &= 0xFF;
            sum += (byte) (guid.charAt(i) & 0xFFFF);
            sum &= 0xFF;
        }
        return (byte) sum;
    }

    /**
     * Low byte of the hash of the current time's ticks.
     */
    private static byte createRandom() {
        return (byte) (Int64Convert.hashCode(DateTime.now().getTicks()) & 0xFF);
    }

    /**
     * First key: {@code (seed1 AND 6) / 2} pseudo-random bytes seeded
     * with {@code seed1}, scrambled byte by byte.
     */
    private void buildKeyA() {
        int val = ((byte) ((seed1 & 0xFF) & 0x06)) & 0xFF;
        int count = val / 2;
        GenericList<Byte> bytes = new GenericList<Byte>(count & 0xFF);
        RandomGenerator generator = new RandomGenerator(seed1 & 0xFF);
        for (int i = 1; i <= (count & 0xFF); i++) {
            byte plain = (byte) (generator.nextInt(0, 255) & 0xFF);
            byte scrambled = (byte) ((plain & 0xFF) ^ (prev3 & 0xFF) + (prev1 & 0xFF));
            bytes.addItem(scrambled);
            prev3 = prev2;
            prev2 = scrambled;
            prev1 = plain;
        }
        keyA = ArrayHelper.listToByteArray(bytes);
    }

    /**
     * Second key: the four low bytes of {@code ticks}, least
     * significant first, scrambled.
     */
    private void buildKeyB(long ticks) {
        byte[] buf = new byte[4];
        buf[0] = (byte) (ticks);
        buf[1] = (byte) ((ticks & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL);
        buf[2] = (byte) ((ticks & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL);
        buf[3] = (byte) ((ticks & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL);
        GenericList<Byte> bytes = new GenericList<Byte>(4);
        for (byte plain : buf) {
            byte scrambled = (byte) ((plain & 0xFF) ^ (prev3 & 0xFF) + (prev1 & 0xFF));
            bytes.addItem(scrambled);
            prev3 = prev2;
            prev2 = scrambled;
            prev1 = plain;
        }
        keyB = ArrayHelper.listToByteArray(bytes);
    }

    /**
     * Third key: the payload, scrambled with the state left by
     * {@link #buildKeyA()} and {@link #buildKeyB(long)}.
     */
    private void buildKeyC() {
        GenericList<Byte> bytes = new GenericList<Byte>(4);
        for (byte plain : data) {
            byte scrambled = (byte) ((plain & 0xFF) ^ (prev3 & 0xFF) + (prev1 & 0xFF));
            bytes.addItem(scrambled);
            prev3 = prev2;
            prev2 = scrambled;
            prev1 = plain;
        }
        keyC = ArrayHelper.listToByteArray(bytes);
    }

    /**
     * Initialize the scrambler state:
     * <ol>
     *   <li>{@code seed1 = random()}, {@code seed2 = (seed1 XOR 2)},
     *       {@code seed3 = (seed1 XOR checksum)};</li>
     *   <li>initialize the running state with the checksum and seeds;</li>
     *   <li>derive the three keys.</li>
     * </ol>
     */
    private void key(long ticks) {
        byte checksum = computeChecksum();
        seed1 = createRandom();
        seed2 = (byte) ((seed1 & 0xFF) ^ 2);
        seed3 = (byte) ((seed1 & 0xFF) ^ (checksum & 0xFF));
        current(checksum);
        buildKeyA();
        buildKeyB(ticks);
        buildKeyC();
    }
}
