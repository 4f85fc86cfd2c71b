/*
 * Writes hex data to the card as a series of APDUs, each carrying at most chunkSize bytes. execute
 * resolves ${...} placeholders in data from the context, decodes the hex and cuts it into chunks.
 * encodeData wraps each chunk, optionally with an offset TLV from encodeOffset, and a fresh
 * CommandApdu sends it with the shared errors, le and header. The write position starts at offset
 * and advances by each chunk's length. Depending on offsetLocation, the position reaches the card
 * either through the ${offset} context value or inside the data field.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.common.signature.tlv.Length;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.OffsetLocation;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateBinary extends CardOperation {

  @XmlAttribute
  private OffsetLocation offsetLocation = OffsetLocation.P1P2;

  // CLA INS P1 P2 Lc Data Le
  @XmlAttribute
  private String header = "00D6${offset}";

  @XmlAttribute
  private String le = "";

  @XmlAttribute
  private String data = "";

  private int chunkSize = 256;

  private int offset = 0;

  private byte offsetTag = (byte) 0x54;

  private byte dataTag = (byte) 0x53;

  private boolean dataAsTlv = false;

  @Override
  public Optional<byte[]> execute(final PcscDevice device, final Map<String, String> context)
      throws CardException {
    final ByteBuffer localData = ByteBuffer.wrap(Hex.decode(StringSubstitutor.replace(data, context)));
    final boolean encodeOffsetInData = offsetLocation == OffsetLocation.DATA;

    byte[] buffer = new byte[chunkSize];

    // Example: 600 data bytes with chunkSize 256 give chunks of 256, 256 and 88 bytes at offsets
    // 0, 256 and 512; empty data sends no APDU at all.
    int localOffset = offset;
    while (localData.hasRemaining()) {
      final int length = Math.min(localData.remaining(), chunkSize);
      if (length == localData.remaining()) {
        // get(buffer) always reads buffer.length bytes, so the final buffer must match what is
        // left or the read would underflow.
        buffer = new byte[localData.remaining()]; // avoid small (filler) block at the end
      }

      localData.get(buffer);
      final byte[] apduData = encodeData(ByteBuffer.wrap(buffer), encodeOffsetInData ? Optional.of(localOffset) : Optional.empty());

      // A copy per chunk keeps the caller's map unchanged; in P1P2 mode the offset is stored as
      // four hex digits, e.g. 512 becomes "0200", for headers that reference ${offset}.
      final Map<String, String> requestContext = new HashMap<>(context);
      if (!encodeOffsetInData) {
        final ByteBuffer offsetEncoder = ByteBuffer.allocate(2);
        offsetEncoder.putShort((short) localOffset);
        requestContext.put("offset", Hex.toHexString(offsetEncoder.array()));
      }

      final CommandApdu apdu = new CommandApdu();
      apdu.setErrors(errors);
      apdu.setLe(le);
      apdu.setHeader(header);
      apdu.setContent(Hex.toHexString(apduData));
      apdu.execute(device, requestContext);
      localOffset += length;
    }

    return Optional.empty();
  }

  private byte[] encodeData(final ByteBuffer chunk, final Optional<Integer> offset) {
    final int size = Math.min(chunkSize, chunk.remaining());

    final ByteBuffer data;
    // With an offset, the result is the offset TLV, dataTag, the encoded chunk length, then the
    // chunk; dataAsTlv without an offset gives just the data TLV. The allocation counts one byte
    // for the tag plus length.size().
    if (dataAsTlv || (offsetLocation == OffsetLocation.DATA)) {
      // <Offset TLV><Data TLV>
      Length length = new Length(size);
      byte[] encodedOffset = offset.map(this::encodeOffset).orElse(new byte[0]);

      data = ByteBuffer.allocate(encodedOffset.length + size + 1 + length.size());
      data.put(encodedOffset);
      data.put(dataTag);
      length.encodeTo(data);
    } else {
      data = ByteBuffer.allocate(size);
    }
    data.put(chunk);

    return data.array();
  }

  private byte[] encodeOffset(final int offset) {
    // Offsets below 65536 use a two-byte big-endian value, e.g. 300 gives offsetTag, 02, 01, 2C;
    // larger ones use four bytes.
    if (offset < 65536) {
      return new byte[] { offsetTag, 2, (byte) ((offset >> 8) & 0xff), (byte) (offset & 0xff) };
    }

    return new byte[] { offsetTag, 4, (byte) ((offset >> 24) & 0xff), (byte) ((offset >> 16) & 0xff), (byte) ((offset >> 8) & 0xff),
                        (byte) (offset & 0xff) };
  }

  public OffsetLocation getOffsetLocation() {
    return offsetLocation;
  }

  public void setOffsetLocation(final OffsetLocation offsetLocation) {
    this.offsetLocation = offsetLocation;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(final String header) {
    this.header = header;
  }

  public String getLe() {
    return le;
  }

  public void setLe(final String le) {
    this.le = le;
  }

  public String getData() {
    return data;
  }

  public void setData(final String data) {
    this.data = data;
  }

  public int getChunkSize() {
    return chunkSize;
  }

  public void setChunkSize(final int chunkSize) {
    this.chunkSize = chunkSize;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(final int offset) {
    this.offset = offset;
  }

  public byte getOffsetTag() {
    return offsetTag;
  }

  public void setOffsetTag(final byte offsetTag) {
    this.offsetTag = offsetTag;
  }

  public byte getDataTag() {
    return dataTag;
  }

  public void setDataTag(final byte dataTag) {
    this.dataTag = dataTag;
  }

}
