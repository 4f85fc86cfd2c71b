package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;
import de.pelvodor.pronext.secureframework.client.model.SecoderInfo;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ControlCode;

import java.nio.charset.StandardCharsets;

import javax.smartcardio.CardException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bouncycastle.util.encoders.Hex;

/**
 * What a reader can do, from the PC/SC part 10 features it announces: secoder needs
 * MCT_UNIVERSAL; the display width comes from IFD_PIN_PROPERTIES (wLcdLayout, low byte).
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CardreaderTool {

	public static CardReaderCapabilities requestCardreaderCapabilities(PcscDevice device) throws CardException {
		SecoderInfo secoderInfo = new SecoderInfo();
		secoderInfo.setSupported(device.getControlCodes().containsKey(ControlCode.MCT_UNIVERSAL));
		if (device.getControlCodes().containsKey(ControlCode.IFD_PIN_PROPERTIES)) {
			byte[] pinProperties = device.withLock(() -> device.transmitControlCommand(ControlCode.IFD_PIN_PROPERTIES, new byte[0]));
			secoderInfo.setColumns(pinProperties.length > 0 ? pinProperties[0] & 0xff : 0);
		}
		CardReaderCapabilities capabilities = new CardReaderCapabilities();
		capabilities.setSecoderInfo(secoderInfo);
		capabilities.setVendor(device.getTerminalName());
		capabilities.setUniqueReaderId(Hex.toHexString(device.getTerminalName().getBytes(StandardCharsets.UTF_8)));
		return capabilities;
	}
}
