/*
 * Changes a PIN on the reader's PIN pad. It builds a card APDU the way CommandApdu does, from the
 * inherited header, content and le, and wraps it in a PIN-modify control block. The block is sent
 * as a ControlCommand with code MODIFY_PIN_DIRECT. Fields are written in a fixed order, multi-byte
 * values little-endian, and the reply goes through ControlCommand's status check using this step's
 * error entries.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlRootElement
public class ModifyPinDirect extends VerifyPinDirect {

   private byte oldPinOffset = 0x00;
   private byte newPinOffset = 0x08;
   private byte bConfirmPin = 0x03;
   private byte bEntryValidationCondition = 0x02;
   private byte bNumberMessage = 0x03;
   private byte bMsgIndex2 = 0x01;
   private byte bMsgIndex3 = 0x02;

   @Override
   public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {

      CommandApdu commandApdu = new CommandApdu();
      commandApdu.setHeader(this.header);
      commandApdu.setContent(this.content);
      commandApdu.setLe(this.le);

      // Encoded here with the context already applied, so the hex string later passed to
      // ControlCommand contains no placeholders for its second substitution.
      byte[] apdu = commandApdu.encode(context).getBytes();

      // The fixed 24 bytes must equal the total size of the fields written before the APDU, or the
      // puts overflow the buffer or zero bytes are left at the end.
      ByteBuffer controlData = ByteBuffer.allocate(24 + apdu.length);

      // The same timeout is written twice, each time truncated to one byte.
      controlData.put((byte) this.timeout);
      controlData.put((byte) this.timeout);

      controlData.put(this.bmFormatString());
      controlData.put(this.bmPINBlockString());
      controlData.put(this.bmPINLengthFormat());

      controlData.put(this.oldPinOffset);
      controlData.put(this.newPinOffset);

      // The digit limits may be placeholders; after substitution Byte.parseByte needs a decimal
      // value no higher than 127, or it throws NumberFormatException.
      controlData.put(Byte.parseByte(StringSubstitutor.replace(this.maxDigits, context)));
      controlData.put(Byte.parseByte(StringSubstitutor.replace(this.minDigits, context)));

      controlData.put(this.bConfirmPin);
      controlData.put(this.bEntryValidationCondition);
      controlData.put(this.bNumberMessage);

      // ByteBuffer writes big-endian, so reversing first stores the low byte first.
      controlData.putShort(Short.reverseBytes(wLangId.shortValue()));
      controlData.put(this.bMsgIndex(this.pinType));
      controlData.put(this.bMsgIndex2);
      controlData.put(this.bMsgIndex3);

      controlData.put(this.bTeoPrologue);

      // Little-endian length: a 13-byte APDU is written as 0D 00 00 00.
      controlData.putInt(Integer.reverseBytes(apdu.length));
      controlData.put(apdu);

      ControlCommand controlCommand = new ControlCommand();
      controlCommand.setCode(ControlCode.MODIFY_PIN_DIRECT);
      controlCommand.setBytes(Hex.toHexString(controlData.array()));
      // Reuses this step's error list, so PIN failures map to the messages configured here.
      controlCommand.setErrors(getErrors());

      return controlCommand.execute(device, context);
   }
}
