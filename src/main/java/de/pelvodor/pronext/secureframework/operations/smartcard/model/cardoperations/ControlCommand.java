/*
 * Sends a reader control command through PcscDevice instead of a card APDU, with the payload taken
 * from a hex attribute after context substitution. The last two bytes of the reply are read as a
 * status word and checked against expectedSw. A mismatch raises SecCardException with a configured
 * error text; otherwise the bytes before the status word are returned.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.SecCardException;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.xml.HexIntegerAdapter;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ErrorInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "controlCommand")
public class ControlCommand extends CardOperation {

    @XmlAttribute
    private ControlCode code;
    @XmlAttribute
    private String bytes;
    /**
     * Accepted statuses, 9000 by default; unlike CommandApdu this field has no accessor here.
     */
    @XmlJavaTypeAdapter(HexIntegerAdapter.class)
    private List<Integer> expectedSw = new ArrayList<>(Arrays.asList(0x9000));

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {

        byte[] localBytes = Hex.decode(StringSubstitutor.replace(bytes, context));
        byte[] res = device.transmitControlCommand(code, localBytes);

        // A reply shorter than a status word is returned as empty, without any status check.
        if (res == null || res.length < 2) {
            return Optional.empty();
        }

        // the status word is in the last two bytes of the response
        ByteBuffer resBuffer = ByteBuffer.wrap(res);
        // For the reply 01 02 90 00 the position becomes 2, and getShort reads 0x9000 big-endian.
        resBuffer.position(res.length - 2);
        short sw = resBuffer.getShort();
        // getShort is signed, so 0x9000 comes back negative; masking with 0xffff restores 36864
        // before the list lookup.
        if (!expectedSw.contains(sw & 0xffff)) {
            String message = errors.stream()
                    .filter(e -> Objects.equals(sw & 0xffff, Integer.parseInt(e.getSw(), 16)))
                    .findAny()
                    .map(ErrorInfo::text)
                    .orElse("operation failed: " + Integer.toHexString(sw));
            // The exception also carries the control code that failed.
            throw new SecCardException(message, sw & 0xffff, code);
        }
        // A reply that is only a status word carries no data.
        if (res.length == 2) {
            return Optional.empty();
        }

        // Copies everything before the status word, so 01 02 90 00 yields 01 02.
        byte[] result = new byte[res.length - 2];
        System.arraycopy(res, 0, result, 0, result.length);

        return Optional.of(result);
    }

    public ControlCode getCode() {
        return code;
    }

    public void setCode(ControlCode code) {
        this.code = code;
    }

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }
}
