package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

import java.nio.charset.Charset;

/** <summary>
 * Represents an item which should be read by stream.
 * </summary> */
public final class ExchangeStreamedItem {
    private String itemId;

    /** <summary>
     * Gets or sets the item id.
     * </summary> */
    public final String getItemId() {
        return itemId;
    }

    /** <summary>
     * Gets or sets the item id.
     * </summary> */
    public final void setItemId(String value) {
        itemId = value;
    }

    private com.aspose.email.internal.text.TextEncoding dataEncoding = com.aspose.email.internal.text.TextEncoding.getDefault();

    /** <summary>
     * Gets or sets the data encoding.
     * </summary> */
    public final Charset getDataEncoding() {
        return CharsetUtil.toCharset(getDataEncodingState());
    }

    com.aspose.email.internal.text.TextEncoding getDataEncodingState() {
        return dataEncoding;
    }

    /** <summary>
     * Gets or sets the data encoding.
     * </summary> */
    public final void setDataEncoding(Charset value) {
        setDataEncodingState(com.aspose.email.internal.text.TextEncoding.fromCharset(value));
    }

    void setDataEncodingState(com.aspose.email.internal.text.TextEncoding value) {
        this.dataEncoding = value;
    }

    private byte[] data;

    /** <summary>
     * Gets of sets the data.
     * </summary> */
    public final byte[] getData() {
        return data;
    }

    /** <summary>
     * Gets of sets the data.
     * </summary> */
    public final void setData(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        data = value;
    }
}
