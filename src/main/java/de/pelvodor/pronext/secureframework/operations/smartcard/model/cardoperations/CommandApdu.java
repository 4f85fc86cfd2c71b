/*
 * Builds an ISO 7816 command APDU from hex-string attributes and sends it through a PcscDevice.
 * Each attribute is first run through StringSubstitutor with the context map, so ${...}
 * placeholders filled by earlier steps become bytes, and is then hex-decoded. execute rejects any
 * status word not in expectedSw with a SecCardException whose text comes from a matching error
 * entry. It returns the response data only when that data is non-empty.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.SecCardException;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.xml.HexIntegerAdapter;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ErrorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.bouncycastle.util.encoders.Hex;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "commandApdu")
public class CommandApdu extends CardOperation {

    /**
     * Hex for CLA INS P1 P2; encode reads exactly the first four decoded bytes, so a shorter
     * header throws ArrayIndexOutOfBoundsException and extra bytes are ignored.
     */
    @XmlAttribute
    private String header;
    /**
     * The empty default means the command carries no data.
     */
    @XmlAttribute
    private String content = "";
    /**
     * One or two hex bytes giving the expected response length; blank means none, and three or
     * more bytes throw IllegalArgumentException.
     */
    @XmlAttribute
    private String le = "";
    @XmlJavaTypeAdapter(HexIntegerAdapter.class)
    private  List<Integer> expectedSw = new ArrayList<>(Arrays.asList(0x9000));

    public CommandAPDU encode(Map<String, String> context) {
        byte[] localHeader = Hex.decode(StringSubstitutor.replace(header, context));
        byte[] localContent = Hex.decode(StringSubstitutor.replace(content, context));
        int localLe;
        if (StringUtils.isBlank(le)) {
            localLe = 0; // no le field
        } else {
            byte[] leBytes = Hex.decode(StringSubstitutor.replace(le, context));
            switch (leBytes.length) {
                case 1:
                    // A single 00 byte encodes 256, the short-form maximum: le "00" gives 256, and
                    // le "10" gives 16.
                    localLe = leBytes[0] & 0xFF;
                    if (localLe == 0) {
                        localLe = 256;
                    }
                    break;
                case 2:
                    // Two bytes are read big-endian: "0100" gives 256, and "0000" stands for
                    // 65536.
                    localLe = (leBytes[0] & 0xFF);
                    localLe <<= 8;
                    localLe |= (leBytes[1] & 0xFF);
                    if (localLe == 0) {
                        localLe = 256 * 256;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("LE exceeded 2 bytes");

            }
        }

        byte cla = localHeader[0];
        byte ins = localHeader[1];
        byte p1 = localHeader[2];
        byte p2 = localHeader[3];
        // javax CommandAPDU picks short or extended encoding from the data length and this Ne.
        return new CommandAPDU(cla, ins, p1, p2, localContent, localLe);
    }

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {
        CommandAPDU apdu = encode(context);

        ResponseAPDU responseAPDU = device.transmit(apdu);

        int sw = responseAPDU.getSW();
        // sw holds both status bytes as one int, for example 0x6982.
        if (!expectedSw.contains(sw)) {
            // Error entries are parsed as hex, and a matching entry supplies the message; with no
            // match the status is reported, as in "operation failed: 6a82".
            String message = errors.stream()
                    .filter(e -> Objects.equals(sw, Integer.parseInt(e.getSw(), 16)))
                    .findAny()
                    .map(ErrorInfo::text)
                    .orElse("operation failed: " + Integer.toHexString(sw));
            throw new SecCardException(message, sw);
        }

        byte[] responseData = responseAPDU.getData();
        // getData excludes the status word, and an empty body becomes Optional.empty, so
        // executeAll keeps the previous result.
        return Optional.of(responseData)
                .filter(data -> data.length > 0);
    }

    public String getHeader() {
        return header;
    }
    public void setHeader(String header) {
        this.header = header;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getLe() {
        return le;
    }
    public void setLe(String le) {
        this.le = le;
    }
    public List<Integer> getExpectedSw() {
      return expectedSw;
   }
    public void setExpectedSw(List<Integer> expectedSw) {
      this.expectedSw = expectedSw;
   }

}
