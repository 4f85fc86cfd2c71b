/*
 * Negotiates an ISO-style secure channel with a smart card, then wraps outgoing command APDUs and
 * unwraps responses through it. start() runs the card's declared negotiation steps and hands each
 * one to performNegotiationStep, which records the card's serial number and random and sends or
 * receives the challenge through the ApduProvider. The collected values are then checked and
 * turned into encryption and MAC keys and a send sequence counter. The rndifd, snicc, rndicc, kifd
 * and plainAuthToken fields are scratch state shared between these steps. encrypt-challenge needs
 * snicc and rndicc already set, and key setup needs plainAuthToken from decrypt-challenge. While
 * no usable channel exists, wrap and unwrap pass APDUs through unchanged.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.NotSupportedException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.ApduProvider;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations.CardOperation;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Declarations;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.util.encoders.Hex;

public class IsoSecureMessaging implements SecureMessaging {

  private static final Logger log = Logger.getLogger(IsoSecureMessaging.class.getName());
  private static final SecureRandom rng = new SecureRandom();

  private final ApduProvider apduProvider;
  private final PcscDevice device;

  private IsoSecureChannel secureChannel;
  /**
   * Guards only negotiation; tryLock makes a second concurrent start() fail at once with a
   * CardException instead of waiting.
   */
  private final Lock lock = new ReentrantLock();

  /**
   * Fixed 8-byte host serial number, placed both in the challenge request and in the block the
   * card must echo back.
   */
  private final byte[] snifd = "sampleco".getBytes(StandardCharsets.US_ASCII);
  private byte[] rndifd;
  private byte[] snicc;
  private byte[] rndicc;
  private byte[] kifd;
  private byte[] plainAuthToken;

  public IsoSecureMessaging(ApduProvider apduProvider, PcscDevice device) {
    this.apduProvider = apduProvider;
    this.device = device;
  }

  public boolean isActive() {
    return IsoSecureChannel.isUsable(secureChannel);
  }

  /**
   * Does nothing while the current channel is still usable; otherwise negotiates a new channel and
   * replaces the field.
   */
  public void start() throws CardException {
    if (IsoSecureChannel.isUsable(secureChannel)) {
      log.fine("secureChannel already active");
    } else if (lock.tryLock()) {
      try {
        secureChannel = negotiateSecureChannel();
      } finally {
        lock.unlock();
      }
    } else {
      throw new CardException("secure channel negotiation already in progress");
    }
  }

  private IsoSecureChannel negotiateSecureChannel() throws CardException {
    // 16 new random bytes per negotiation; bytes 8 to 15 later form half of the send sequence
    // counter.
    rndifd = new byte[16];
    rng.nextBytes(rndifd);

    // 32-byte host key half, later combined with the card's 32-byte half.
    kifd = new byte[32];
    rng.nextBytes(kifd);

    Declarations declarations = device.getCardInfo().getDeclarations();
    // Runs the card-specific negotiation steps; each step's name, data and value go to
    // performNegotiationStep.
    CardOperation.executeAll(
            declarations.getNegotiateIsoSecureChannel(),
            device,
            new HashMap<>(),
            this::performNegotiationStep);
    return setupChannelWithDerivedKeys();
  }

  // derives Kenc, Kmac and build initial Session State Counter
  private IsoSecureChannel setupChannelWithDerivedKeys() throws CardException {
    // The token must be at least 48 bytes long, otherwise limit(48) throws
    // IllegalArgumentException.
    ByteBuffer plainB = ByteBuffer.wrap(plainAuthToken);
    plainB.limit(48);

    // The expected echo puts the card values first and the host values second: 16 + 8 + 16 + 8 =
    // 48 bytes. This is the reverse of the request order. ByteBuffer.equals compares only the
    // remaining bytes, so both buffers cover positions 0 to 47.
    ByteBuffer plainA = ByteBuffer.allocate(48).put(rndicc).put(snicc).put(rndifd).put(snifd);
    if (!plainB.equals(plainA.rewind())) {
      throw new CardException("exchanged info does not match");
    }

    // kicc is the last 32 bytes of the whole token, whatever its length; for an 80-byte token that
    // is bytes 48 to 79.
    plainB.position((plainB.capacity() - 32));
    plainB.limit(plainB.capacity());
    byte[] kicc = new byte[32];
    plainB.get(kicc);

    // The seed is kicc XOR kifd, taken byte by byte, so it is always 32 bytes long.
    byte[] seed = OAEP.xor(kicc, kifd);
    // Both keys come from the same seed and differ only in the 4-byte suffix 00000001 or 00000002.
    byte[] enckey = deriveKey(seed, Hex.decode("00000001"));
    byte[] mackey = deriveKey(seed, Hex.decode("00000002"));

    // SSC is bytes 8 to 15 of rndicc followed by bytes 8 to 15 of rndifd, 16 bytes in all.
    byte[] ssc = new byte[16];
    System.arraycopy(rndicc, 8, ssc, 0, 8);
    System.arraycopy(rndifd, 8, ssc, 8, 8);

    return new IsoSecureChannel(enckey, mackey, ssc);
  }

  /**
   * The key is the first 16 bytes of SHA-1(seed || salt); the 20-byte digest is truncated.
   */
  private static byte[] deriveKey(byte[] seed, byte[] salt) {
    SHA1Digest sha1 = new SHA1Digest();
    sha1.update(seed, 0, seed.length);
    sha1.update(salt, 0, salt.length);
    byte[] hash = new byte[sha1.getDigestSize()];
    sha1.doFinal(hash, 0);
    return Arrays.copyOfRange(hash, 0, 16);
  }

  private Optional<String> performNegotiationStep(String step, String data, byte[] value)
          throws CardException {
    switch (step) {
      case "snicc":
        // Keeps only the last 8 bytes; a value shorter than 8 bytes makes copyOfRange throw.
        snicc = Arrays.copyOfRange(value, value.length - 8, value.length);
        break;
      case "snrnd":
        // Stored without copying; a value longer than 16 bytes overflows the 80-byte request
        // buffer built in encrypt-challenge.
        rndicc = value;
        break;
      case "encrypt-challenge":
        // Request layout is rndifd(16) || snifd(8) || rndicc(16) || snicc(8) || kifd(32) = 80
        // bytes. A null snicc or rndicc here throws NullPointerException, so those steps must run
        // first.
        byte[] plainAuthRequest =
                ByteBuffer.allocate(80).put(rndifd).put(snifd).put(rndicc).put(snicc).put(kifd).array();
        try {
          byte[] encrypted =
                  apduProvider.encryptChallenge(ModelTransformer.cardObject(device), plainAuthRequest);
          // The encrypted request goes back to the step runner as a hex string; every other step
          // returns empty.
          return Optional.of(Hex.toHexString(encrypted));
        } catch (SystemCommunicationException
                 | IllegalParameterException
                 | UnexpectedException
                 | NotSupportedException e) {
          // Provider failures are rethrown as CardException, so negotiation reports a single
          // exception type.
          throw new CardException(e.getMessage(), e);
        }
      case "decrypt-challenge":
        try {
          plainAuthToken = apduProvider.decryptChallenge(ModelTransformer.cardObject(device), value);
        } catch (SystemCommunicationException
                 | IllegalParameterException
                 | UnexpectedException
                 | NotSupportedException e) {
          throw new CardException(e.getMessage(), e);
        }
    }
    return Optional.empty();
  }

  /**
   * Without a usable channel the command is sent in clear.
   */
  public CommandAPDU wrap(CommandAPDU command) {
    if (IsoSecureChannel.isUsable(secureChannel)) return secureChannel.wrap(command, 0xf);
    else return command;
  }

  public ResponseAPDU unwrap(ResponseAPDU response) {
    if (IsoSecureChannel.isUsable(secureChannel)) return secureChannel.unwrap(response, 0xf);
    else return response;
  }

  /**
   * A null channel is ignored. The reference is kept, so after this, wrap, unwrap and isActive
   * depend on what IsoSecureChannel.isUsable reports for an invalidated channel.
   */
  public void end() {
    Optional.ofNullable(secureChannel).ifPresent(IsoSecureChannel::invalidate);
  }
}
