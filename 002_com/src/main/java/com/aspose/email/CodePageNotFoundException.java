/*
 * Raised by CodePageInfo.getEncoder when a known code page yields no encoder.
 */
package com.aspose.email;

class CodePageNotFoundException extends ErrorCodeException 
{
    public CodePageNotFoundException(int codePage, String displayName) {
        super(codePage, displayName);
    }
}
