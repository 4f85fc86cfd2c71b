/*
 * Mutable bean describing a card reader by its SecoderInfo, vendor and reader id. All three start
 * null, and the setters accept any value, null included.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class CardReaderCapabilities {

    private SecoderInfo secoderInfo;

    private String vendor;
    /**
     * Kept as an opaque string; nothing here checks that it is unique.
     */
    private String uniqueReaderId;

    public SecoderInfo getSecoderInfo() {
        return secoderInfo;
    }

    public void setSecoderInfo(SecoderInfo secoderInfo) {
        this.secoderInfo = secoderInfo;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getUniqueReaderId() {
        return uniqueReaderId;
    }

    public void setUniqueReaderId(String uniqueReaderId) {
        this.uniqueReaderId = uniqueReaderId;
    }

}
