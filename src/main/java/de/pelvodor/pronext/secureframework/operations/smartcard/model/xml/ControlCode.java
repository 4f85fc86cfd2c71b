/*
 * Maps named control operations to their one-byte codes, with a reverse lookup from a raw byte.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

public enum ControlCode {

	VERIFY_PIN_START(0x01),
	VERIFY_PIN_FINISH(0x02),
	MODIFY_PIN_START(0x03),
	MODIFY_PIN_FINISH(0x04),
	GET_KEY_PRESSED(0x05),
	VERIFY_PIN_DIRECT(0x06),
	MODIFY_PIN_DIRECT(0x07),
	MCT_READER_DIRECT(0x08),
	MCT_UNIVERSAL(0x09),
	IFD_PIN_PROPERTIES(0x0A),
	ABORT(0x0B),
	SET_SPE_MESSAGE(0x0C),
	VERIFY_PIN_DIRECT_APP_ID(0x0D),
	MODIFY_PIN_DIRECT_APP_ID(0x0E),
	WRITE_DISPLAY(0x0F),
	GET_KEY(0x10),
	IFD_DISPLAY_PROPERTIES(0x11),
	GET_TLV_PROPERTIES(0x12),
	CCID_ESC_COMMAND(0x13),
	EXECUTE_PACE(0x20);


	private final int code;
	ControlCode(int code) {
		this.code = code;
	}
	public int getCode() {
		return code;
	}

	/**
	 * Masks the signed byte with 0xFF so that bytes above 0x7F compare as 128 to 255, not as
	 * negatives. Scans every constant in turn and returns null when none matches, as for 0x14.
	 */
	public static ControlCode fromByte(byte code) {
		for (ControlCode value : ControlCode.values()) {
			if (value.code == (code & 0xFF)) {
				return value;
			}
		}
		return null;
	}
}
