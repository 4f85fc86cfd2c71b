/*
 * Reads card data of unknown length by repeating one APDU and concatenating the returned data.
 * After each response, the byte at index incrementByte is raised by one, so each command asks for
 * the next chunk. Reading stops when the status is no longer 9000. That final status must match
 * expectedSw, 6B00 by default, or a SecCardException is thrown with a matching error text.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.SecCardException;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ErrorInfo;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@AllArgsConstructor
@NoArgsConstructor
public class ReadBinary extends CardOperation {

    @Getter
    @Setter
    @XmlAttribute
    private int incrementByte = 2;

    @Getter
    @Setter
    @XmlAttribute
    private String content = "00B0000000";

    @Getter
    @Setter
    @XmlAttribute
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    private byte[] expectedSw = new byte[]{0x6B, 0x00};

    public ReadBinary(String content, int incrementByte) {
        // Keeps 6B00 as the terminating status.
        this(incrementByte, content, new byte[]{0x6B, 0x00});
    }

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {
        byte[] apdu = Hex.decode(StringSubstitutor.replace(content, context));

        int incrementIndex = incrementByte;
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        int sw = 0;
        // read chunk after chunk, advancing the offset byte, until the card stops answering 9000
        do {
            // Rebuilt from the array on each round, so the increment below takes effect on the
            // next command.
            CommandAPDU commandAPDU = new CommandAPDU(apdu);
            ResponseAPDU response = device.transmit(commandAPDU);
            sw = response.getSW();
            byte[] binaryChunk = response.getData();
            // Data from the final response that is not 9000 is appended as well.
            result.write(binaryChunk, 0, binaryChunk.length);

            // With the defaults P1 goes 00, 01, 02, so with Le 00 asking for 256 bytes each
            // command starts 256 bytes further on.
            apdu[incrementIndex]++;
        } while (sw == 0x9000);

        // Combines the two expected bytes: 6B and 00 give 0x6B00.
        if (sw != (expectedSw[0] << 8) + (expectedSw[1] & 0xFF)) {
            int finalSw = sw;
            String message = errors.stream()
                    .filter(e -> Objects.equals(finalSw, Integer.parseInt(e.getSw(), 16)))
                    .findAny()
                    .map(ErrorInfo::text)
                    .orElse("operation failed");
            throw new SecCardException(message, sw);
        }

        // Always present, even when empty, so executeAll treats this step's output as the latest
        // result.
        return Optional.of(result.toByteArray());
    }
}
