/*
 * Builds a reader-side PIN verification request and sends it as a control command. encode first
 * builds the command APDU from header, content and le. It then prefixes the APDU with a 19-byte
 * control block: the timeout, three bit-packed format bytes, digit limits, message settings, the
 * language id, the message index, a three-byte prologue and the little-endian APDU length. The bm*
 * and bMsgIndex helpers either return an explicitly set override or derive the byte from the
 * finer-grained fields, checking their 0..15 ranges. execute hex-encodes the result into a
 * ControlCommand with the VERIFY_PIN_DIRECT code and returns whatever that command returns.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.xml.HexShortAdapter;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.BinaryForm;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.EncodingType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Justification;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.PinType;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlRootElement
public class VerifyPinDirect extends CardOperation {

  // CLA INS P1 P2 Lc Data Le
  @XmlAttribute
  protected String header;

  @XmlAttribute
  protected String content = "";

  @XmlAttribute
  protected String le = "";

  /**
   * Written as a single byte twice, so only the low 8 bits count; values 0..255 survive as
   * unsigned bytes.
   */
  protected short timeout = 60;

  protected BinaryForm formatPINFrameOffsetUnit = BinaryForm.BYTE;

  protected byte formatPINFrameOffset = 1;

  protected Justification formatPINFrameJustification = Justification.LEFT;

  protected EncodingType formatPINEncodingType = EncodingType.BCD;

  protected BinaryForm formatPINLengthOffsetUnit = BinaryForm.BIT;

  protected byte formatPINLengthOffset = 4;

  protected byte pinLengthSize = 4;

  protected byte pinSize = 7;

  protected byte bEntryValidationCondition = 2;

  protected byte bNumberMessage = 1;

  /**
   * Sent little-endian: the default 0x0407 goes out as 07 04.
   */
  @XmlJavaTypeAdapter(HexShortAdapter.class)
  protected Short wLangId = 0x0407; // deu

  /**
   * The four boxed Byte fields are overrides: when non-null they are written verbatim, and the
   * matching helper skips its derivation and range checks.
   */
  protected Byte bMsgIndex;

  protected Byte bmFormatString;

  protected Byte bmPINBlockString;

  protected Byte bmPINLengthFormat;

  protected PinType pinType = PinType.PIN;

  /**
   * Resolved against the execute context and parsed as a signed byte. A key missing from the
   * context leaves the placeholder unresolved, and that or a value outside -128..127 throws
   * NumberFormatException.
   */
  protected String minDigits = "${pin.minDigits}";

  protected String maxDigits = "${pin.maxDigits}";

  /**
   * Must stay exactly three bytes. A longer array overflows the buffer sized in encode; a shorter
   * one shifts the following fields and leaves a trailing zero byte.
   */
  protected byte[] bTeoPrologue = new byte[3];

  @Override
  public Optional<byte[]> execute(final PcscDevice device, final Map<String, String> context) throws CardException {
    // Encoding happens first, so range or number-format errors are thrown before anything reaches
    // the reader.
    final byte[] encoded = encode(context);

    final ControlCommand controlCommand = new ControlCommand();
    controlCommand.setCode(ControlCode.VERIFY_PIN_DIRECT);
    // The control block travels as a hex string, and ControlCommand receives the errors inherited
    // from CardOperation.
    controlCommand.setBytes(Hex.toHexString(encoded));
    controlCommand.setErrors(getErrors());

    return controlCommand.execute(device, context);
  }

  private byte[] encode(final Map<String, String> context) {
    final CommandApdu commandApdu = new CommandApdu();
    commandApdu.setHeader(header);
    commandApdu.setContent(content);
    commandApdu.setLe(le);

    final byte[] apdu = commandApdu.encode(context).getBytes();
    // 19 is the fixed part written below: one byte per single field, two for wLangId, three for
    // bTeoPrologue and four for the APDU length.
    final ByteBuffer controlData = ByteBuffer.allocate(19 + apdu.length);

    // control data stucture
    controlData.put((byte) timeout);
    controlData.put((byte) timeout);
    controlData.put(bmFormatString());
    controlData.put(bmPINBlockString());
    controlData.put(bmPINLengthFormat());
    controlData.put(Byte.parseByte(StringSubstitutor.replace(maxDigits, context)));
    controlData.put(Byte.parseByte(StringSubstitutor.replace(minDigits, context)));

    controlData.put(bEntryValidationCondition);
    controlData.put(bNumberMessage);
    // ByteBuffer writes big-endian by default, so the language id and the APDU length are
    // byte-reversed to go out little-endian; e.g. a 13-byte APDU gives 0D 00 00 00.
    controlData.putShort(Short.reverseBytes(wLangId));
    controlData.put(bMsgIndex(pinType));
    controlData.put(bTeoPrologue);
    controlData.putInt(Integer.reverseBytes(apdu.length));
    controlData.put(apdu);

    return controlData.array();
  }

  /**
   * Packs the frame offset unit into bit 7, the frame offset into bits 3..6, right justification
   * into bit 2 and the encoding into bits 0..1. With the defaults (BYTE, 1, LEFT, BCD) the result
   * is 0x80 | 0x08 | 0x01 = 0x89.
   */
  byte bmFormatString() {
    if (bmFormatString != null) {
      return bmFormatString;
    }

    byte localBmFormatString = 0;

    // PinFrame offset unit
    if (formatPINFrameOffsetUnit == BinaryForm.BYTE) {
      localBmFormatString |= 0x80;
    }

    // Only four bits are available at bits 3..6, hence the 0..15 limit.
    if (formatPINFrameOffset < 0 || formatPINFrameOffset > 15) {
      throw new IllegalArgumentException(
        "formatPINFrameOffset must be in range of 0..15: " + formatPINFrameOffset);
    }

    // PinFrame offset
    localBmFormatString |= (formatPINFrameOffset << 3);

    if (formatPINFrameJustification == Justification.RIGHT) {
      localBmFormatString |= 0x04;
    }

    switch (formatPINEncodingType) {
    case BINARY:
      // do nothing
      break;
    case BCD:
      localBmFormatString |= 0x01;
      break;
    case ASCII:
      localBmFormatString |= 0x02;
      break;
    default:
      throw new UnsupportedOperationException();
    }

    return localBmFormatString;
  }

  /**
   * Puts pinLengthSize in the high nibble and pinSize in the low nibble; the defaults 4 and 7 give
   * 0x47.
   */
  byte bmPINBlockString() {
    if (bmPINBlockString != null) {
      return bmPINBlockString;
    }

    byte localBmPINBlockString = 0;
    if (pinLengthSize < 0 || pinLengthSize > 15) {
      throw new IllegalArgumentException(
        "pinLengthSize must be in range of 0..15: " + pinLengthSize);
    }
    if (pinSize < 0 || pinSize > 15) {
      throw new IllegalArgumentException(
        "pinSize must be in range of 0..15: " + pinSize);
    }

    // The mask keeps the value within one byte. pinLengthSize values 8..15 set the top bit, so the
    // result reads as negative in Java.
    localBmPINBlockString |= ((pinLengthSize << 4) & 0xff);
    localBmPINBlockString |= pinSize;

    return localBmPINBlockString;
  }

  /**
   * Sets 0x10 when the length offset is counted in bytes and puts formatPINLengthOffset in the low
   * nibble; the defaults (BIT, 4) give 0x04.
   */
  byte bmPINLengthFormat() {
    if (bmPINLengthFormat != null) {
      return bmPINLengthFormat;
    }

    byte localBmPINLengthFormat = 0;

    if (formatPINLengthOffsetUnit == BinaryForm.BYTE) {
      localBmPINLengthFormat |= 0x10;
    }

    if (formatPINLengthOffset < 0 || formatPINLengthOffset > 15) {
      throw new IllegalArgumentException(
        "formatPINLengthOffse must be in range of 0..15: " + formatPINLengthOffset);
    }

    localBmPINLengthFormat |= formatPINLengthOffset;

    return localBmPINLengthFormat;
  }

  /**
   * encode passes the pinType field here. A set override wins; otherwise PUK maps to 0x03 and
   * every other type to 0x00.
   */
  byte bMsgIndex(final PinType pinType) {
    if (bMsgIndex != null) {
      return bMsgIndex;
    }

    if (pinType == PinType.PUK) {
      return 0x03;
    }

    return 0x00;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(final String header) {
    this.header = header;
  }

  public String getContent() {
    return content;
  }

  public void setContent(final String content) {
    this.content = content;
  }

  public String getLe() {
    return le;
  }

  public void setLe(final String le) {
    this.le = le;
  }

  public short getTimeout() {
    return timeout;
  }

  public void setTimeout(final short timeout) {
    this.timeout = timeout;
  }

  public BinaryForm getFormatPINFrameOffsetUnit() {
    return formatPINFrameOffsetUnit;
  }

  public void setFormatPINFrameOffsetUnit(final BinaryForm formatPINFrameOffsetUnit) {
    this.formatPINFrameOffsetUnit = formatPINFrameOffsetUnit;
  }

  public byte getFormatPINFrameOffset() {
    return formatPINFrameOffset;
  }

  public void setFormatPINFrameOffset(final byte formatPINFrameOffset) {
    this.formatPINFrameOffset = formatPINFrameOffset;
  }

  public Justification getFormatPINFrameJustification() {
    return formatPINFrameJustification;
  }

  public void setFormatPINFrameJustification(final Justification formatPINFrameJustification) {
    this.formatPINFrameJustification = formatPINFrameJustification;
  }

  public EncodingType getFormatPINEncodingType() {
    return formatPINEncodingType;
  }

  public void setFormatPINEncodingType(final EncodingType formatPINEncodingType) {
    this.formatPINEncodingType = formatPINEncodingType;
  }

  public BinaryForm getFormatPINLengthOffsetUnit() {
    return formatPINLengthOffsetUnit;
  }

  public void setFormatPINLengthOffsetUnit(final BinaryForm formatPINLengthOffsetUnit) {
    this.formatPINLengthOffsetUnit = formatPINLengthOffsetUnit;
  }

  public byte getFormatPINLengthOffset() {
    return formatPINLengthOffset;
  }

  public void setFormatPINLengthOffset(final byte formatPINLengthOffset) {
    this.formatPINLengthOffset = formatPINLengthOffset;
  }

  public byte getPinLengthSize() {
    return pinLengthSize;
  }

  public void setPinLengthSize(final byte pinLengthSize) {
    this.pinLengthSize = pinLengthSize;
  }

  public byte getPinSize() {
    return pinSize;
  }

  public void setPinSize(final byte pinSize) {
    this.pinSize = pinSize;
  }

  public byte getbEntryValidationCondition() {
    return bEntryValidationCondition;
  }

  public void setbEntryValidationCondition(final byte bEntryValidationCondition) {
    this.bEntryValidationCondition = bEntryValidationCondition;
  }

  public byte getbNumberMessage() {
    return bNumberMessage;
  }

  public void setbNumberMessage(final byte bNumberMessage) {
    this.bNumberMessage = bNumberMessage;
  }

  public Short getwLangId() {
    return wLangId;
  }

  public void setwLangId(final Short wLangId) {
    this.wLangId = wLangId;
  }

  public Byte getbMsgIndex() {
    return bMsgIndex;
  }

  public void setbMsgIndex(final Byte bMsgIndex) {
    this.bMsgIndex = bMsgIndex;
  }

  public Byte getBmFormatString() {
    return bmFormatString;
  }

  public void setBmFormatString(final Byte bmFormatString) {
    this.bmFormatString = bmFormatString;
  }

  public Byte getBmPINBlockString() {
    return bmPINBlockString;
  }

  public void setBmPINBlockString(final Byte bmPINBlockString) {
    this.bmPINBlockString = bmPINBlockString;
  }

  public Byte getBmPINLengthFormat() {
    return bmPINLengthFormat;
  }

  public void setBmPINLengthFormat(final Byte bmPINLengthFormat) {
    this.bmPINLengthFormat = bmPINLengthFormat;
  }

  public PinType getPinType() {
    return pinType;
  }

  public void setPinType(final PinType pinType) {
    this.pinType = pinType;
  }

  public String getMinDigits() {
    return minDigits;
  }

  public void setMinDigits(final String minDigits) {
    this.minDigits = minDigits;
  }

  public String getMaxDigits() {
    return maxDigits;
  }

  public void setMaxDigits(final String maxDigits) {
    this.maxDigits = maxDigits;
  }

  public byte[] getbTeoPrologue() {
    return bTeoPrologue;
  }

  /**
   * Stores the caller's array reference, and its length must stay three as noted for the field.
   */
  public void setbTeoPrologue(final byte[] bTeoPrologue) {
    this.bTeoPrologue = bTeoPrologue;
  }

}
