/*
 * SystemException for failures in an external component; its constructors replace the inherited
 * error code with the value noted beside each call.
 */
package com.aspose.tasks.private_.interop;

import com.aspose.tasks.private_.errors2.SystemException;

public class ExternalException extends SystemException {
    public ExternalException() {
        super("External component has thrown an exception.");
        super.setErrorCode(-2147467259);// 0x80004005
    }

    public ExternalException(String str) {
        super(str);
        super.setErrorCode(-2147467259);// 0x80004005
    }
}
