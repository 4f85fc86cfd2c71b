/*
 * Type-load exception whose getMessage can describe the type and, if known, its assembly in place
 * of the stored message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Strings;

public class TypeLoadException extends RuntimeFailureException {
    private String typeName;
    private String assemblyName;

    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    /**
     * When typeName is null the stored message is returned; otherwise the stored message is not
     * used and a 'Could not load type' text is built, which names the assembly only when
     * assemblyName is neither null nor equal to Strings.EMPTY.
     */
    @Override
    public String getMessage() {
        if (typeName == null)
            return super.getMessage();

        if (assemblyName == null || Strings.areEqual(assemblyName, Strings.EMPTY))
            return Strings.format("Could not load type '{0}'.", new Object[]{typeName});

        return Strings.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
    }

}
