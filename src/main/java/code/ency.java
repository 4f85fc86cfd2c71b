package code;

/**
 * Decoder of the licence data (/data.txt) that Main_Frame hands to the document libraries. Neither
 * the data file nor its key ships with the tool, so decrypt always fails and Main_Frame goes on
 * unlicensed.
 */
public class ency {

	public String decrypt(byte[] data) {
		throw new IllegalStateException("no key for the licence data");
	}
}
