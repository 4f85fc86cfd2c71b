/*
 * Holds a string of decoded data together with an integer subtype passed as charCodeType; only the
 * data can be read back through a getter.
 */
package com.belvovio.signature.internal.barcode2;

public class BarCodeValue {
    private String data;
    private int c128Subtype;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCode128SubType(int c128Subtype) {
        this.c128Subtype = c128Subtype;
    }

    public BarCodeValue(int charCodeType, String charCodeValue) {
        setCode128SubType(charCodeType);
        setData(charCodeValue);
    }
}
