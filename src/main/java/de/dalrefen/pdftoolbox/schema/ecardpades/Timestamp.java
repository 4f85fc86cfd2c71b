package de.dalrefen.pdftoolbox.schema.ecardpades;

/**
 * A time-stamp of a PAdES signature: its token and whether it matches the stamped data.
 */
public class Timestamp {

    private final byte[] timestampToken;
    private final Boolean mathCheckValid;

    /**
     * @param mathCheckValid whether the token's imprint matches the stamped data; null if not checked
     */
    public Timestamp(byte[] timestampToken, Boolean mathCheckValid) {
        this.timestampToken = timestampToken;
        this.mathCheckValid = mathCheckValid;
    }

    /**
     * @return the encoded time-stamp token (RFC 3161)
     */
    public byte[] getTimestampToken() {
        return timestampToken;
    }

    public Boolean isMathCheckValid() {
        return mathCheckValid;
    }
}
