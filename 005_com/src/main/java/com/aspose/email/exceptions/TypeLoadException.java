/*
 * Signals a type that could not be loaded. When typeName is set, getMessage builds its text from
 * typeName and assemblyName; otherwise it returns the constructor's message.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text2.StringUtil;

public class TypeLoadException extends SystemException {
    private String typeName;
    private String assemblyName;

    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        // The assembly clause is added only for a non-null, non-empty assemblyName; a type named
        // 'T' with an empty assembly gives Could not load type 'T'.
        if (typeName != null) {
            if (assemblyName != null && !StringUtil.equals(assemblyName, StringUtil.Empty)) {
                return StringUtil.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
            }
            return StringUtil.format("Could not load type '{0}'.", new Object[]{typeName});
        }

        return super.getMessage();
    }
}
