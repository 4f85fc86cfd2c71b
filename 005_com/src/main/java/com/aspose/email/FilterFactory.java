/*
 * Maps an integer encoding code to a newly created codec object: codes 0, 1, 5 and 6 each get
 * their own type, with 6 built as a BinHexDecoder with flag true. Every other code returns null,
 * so callers must check for null.
 */
package com.aspose.email;

class FilterFactory
{
    
    private static final char[] emptyChars;
    
    static ArrayInfo createCodec(final int encoding) {
        switch (encoding) {
            case 0: {
                return new QuadCurveElement();
            }
            case 1: {
                return new CameraSource();
            }
            case 5: {
                return new UuDecoder();
            }
            case 6: {
                return new BinHexDecoder(true);
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        emptyChars = new char[0];
    }
}
