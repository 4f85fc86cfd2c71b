package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import de.pelvodor.pronext.secureframework.common.signature.tlv.TLV;
import de.pelvodor.pronext.secureframework.common.signature.tlv.Tag;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * ISO 7816-4 secure messaging with AES: the command data travels encrypted in DO'87', Le in
 * DO'97', the status word in DO'99'; DO'8E' holds the first eight bytes of the AES-CMAC over the
 * send sequence counter and the padded header and data objects. The counter grows by one for
 * each command and each response.
 */
public class IsoSecureChannel {

	private static final int BLOCK = 16;

	private final byte[] encKey;
	private final byte[] macKey;
	private final byte[] ssc;
	private boolean valid = true;

	public IsoSecureChannel(byte[] encKey, byte[] macKey, byte[] ssc) {
		this.encKey = encKey.clone();
		this.macKey = macKey.clone();
		this.ssc = ssc.clone();
	}

	public static boolean isUsable(IsoSecureChannel channel) {
		return channel != null && channel.valid;
	}

	public void invalidate() {
		valid = false;
		Arrays.fill(encKey, (byte) 0);
		Arrays.fill(macKey, (byte) 0);
	}

	/**
	 * claMask: the class bits kept from the plain command; the secure messaging bits (0x0C) are
	 * set within it.
	 */
	public CommandAPDU wrap(CommandAPDU command, int claMask) {
		increment();
		int cla = (command.getCLA() & claMask) | (0x0C & claMask);
		ByteArrayOutputStream objects = new ByteArrayOutputStream();
		if (command.getNc() > 0) {
			byte[] encrypted = crypt(true, pad(command.getData()));
			objects.writeBytes(new TLV(Tag.parse(0x87), concat(new byte[] { 1 }, encrypted)).toBinary());
		}
		if (command.getNe() > 0) {
			objects.writeBytes(new TLV(Tag.parse(0x97), new byte[] { (byte) command.getNe() }).toBinary());
		}
		byte[] header = pad(new byte[] { (byte) cla, (byte) command.getINS(), (byte) command.getP1(), (byte) command.getP2() });
		byte[] mac = mac(concat(header, objects.toByteArray()));
		objects.writeBytes(new TLV(Tag.parse(0x8E), mac).toBinary());
		return new CommandAPDU(cla, command.getINS(), command.getP1(), command.getP2(), objects.toByteArray(), 256);
	}

	/**
	 * A response whose MAC does not match is answered with 6988 (incorrect secure messaging data
	 * objects).
	 */
	public ResponseAPDU unwrap(ResponseAPDU response, int claMask) {
		increment();
		byte[] macInput = new byte[0];
		byte[] plain = new byte[0];
		byte[] sw = { (byte) response.getSW1(), (byte) response.getSW2() };
		byte[] mac = null;
		List<TLV> objects = TLV.parseList(new TLV(Tag.parse(0x53), response.getData()).getValue());
		for (TLV object : objects) {
			if (object.getTag().equals(Tag.parse(0x8E))) {
				mac = object.getValue().asBytes();
			} else {
				macInput = concat(macInput, object.toBinary());
				if (object.getTag().equals(Tag.parse(0x87))) {
					byte[] value = object.getValue().asBytes();
					plain = unpad(crypt(false, Arrays.copyOfRange(value, 1, value.length)));
				} else if (object.getTag().equals(Tag.parse(0x99))) {
					sw = object.getValue().asBytes();
				}
			}
		}
		if (mac == null || !Arrays.equals(mac, mac(macInput))) {
			return new ResponseAPDU(new byte[] { 0x69, (byte) 0x88 });
		}
		return new ResponseAPDU(concat(plain, sw));
	}

	private void increment() {
		byte[] next = new BigInteger(1, ssc).add(BigInteger.ONE).toByteArray();
		byte[] sized = new byte[BLOCK];
		int length = Math.min(next.length, BLOCK);
		System.arraycopy(next, next.length - length, sized, BLOCK - length, length);
		System.arraycopy(sized, 0, ssc, 0, BLOCK);
	}

	private byte[] crypt(boolean encrypt, byte[] data) {
		AESEngine ivEngine = new AESEngine();
		ivEngine.init(true, new KeyParameter(encKey));
		byte[] iv = new byte[BLOCK];
		ivEngine.processBlock(ssc, 0, iv, 0);
		BufferedBlockCipher cipher = new BufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()));
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(encKey), iv));
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		int length = cipher.processBytes(data, 0, data.length, out, 0);
		try {
			length += cipher.doFinal(out, length);
		} catch (InvalidCipherTextException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return Arrays.copyOf(out, length);
	}

	private byte[] mac(byte[] data) {
		CMac cmac = new CMac(AESEngine.newInstance());
		cmac.init(new KeyParameter(macKey));
		byte[] input = concat(ssc, pad(data));
		cmac.update(input, 0, input.length);
		byte[] out = new byte[cmac.getMacSize()];
		cmac.doFinal(out, 0);
		return Arrays.copyOf(out, 8);
	}

	private static byte[] pad(byte[] data) {
		ByteBuffer padded = ByteBuffer.allocate((data.length / BLOCK + 1) * BLOCK).put(data).put((byte) 0x80);
		return padded.array();
	}

	private static byte[] unpad(byte[] data) {
		int end = data.length - 1;
		while (end > 0 && data[end] == 0) {
			end--;
		}
		return Arrays.copyOf(data, end);
	}

	private static byte[] concat(byte[] first, byte[] second) {
		byte[] joined = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		return joined;
	}
}
