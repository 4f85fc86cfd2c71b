/*
 * Thrown for malformed BinHex input: bad signature, characters, lengths or CRC.
 */
package com.aspose.email;

//
// BinHex specific exception
//
class BinHexException extends EmailException {
    public BinHexException(String message) {
        super(message);
    }

}
