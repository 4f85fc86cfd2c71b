/*
 * Wraps a byte array as a key whose equality and hash depend on the bytes' content. A null array
 * is replaced by ten zero bytes.
 */
package com.belvovio.signature.internal.pdf;

public final class FontKey {
    /**
     * Kept by reference, not copied, so changing the bytes returned by getValues changes later
     * equals and hashCode results.
     */
    private byte[] values;
    
    public FontKey(byte[] values) {
        if (values == null) {
            values = new byte[10];
        }
        this.values = values;
    }
    
    public final byte[] getValues() {
        return values;
    }
    
    static {
        new FontKey(new byte[10]);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (CmapUtils.referenceEquals(null, obj)) {
            return false;
        }
        // The same instance is equal to itself before any byte comparison is done.
        if (CmapUtils.referenceEquals(this, obj)) {
            return true;
        }
        
        if (obj.getClass() != getClass()) {
            return false;
        }
        
        FontKey other = (FontKey) obj;
        return ArrayHelper.areEqual(this.values, other.values);
    }
    
    @Override
    public final int hashCode() {
        int result = 0;
        
        byte[] obj = this.values;
        int length = obj.length;
        for (int i = 0; i < length; i++) {
            byte b = obj[i];
            // Each byte is taken unsigned, then mixed in by multiplying by 397 and XOR-ing. For
            // example, bytes {1, 2} give 1 after the first step and 1*397 ^ 2 = 399 after the
            // second. An empty array gives 0.
            result = (result * 397) ^ (b & 0xff);
        }
        
        return result;
    }
}
