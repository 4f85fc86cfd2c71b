/*
 * Exception for a type that could not be loaded, whose message can be rebuilt from a type name and
 * an assembly name.
 */
package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;

public class TypeLoadException extends SystemException {

    private String typeName;
    private String assemblyName;

    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    /**
     * With typeName set, the stored message is ignored: an empty or null assemblyName gives "Could
     * not load type 'T'.", otherwise "Could not load type 'T' from assembly 'A'.".
     */
    @Override
    public String getMessage() {
        if (typeName != null) {
            if (assemblyName == null || StringUtils.equalsNullSafe(assemblyName, StringUtils.Empty)) {
                return StringUtils.format("Could not load type '{0}'.", typeName);
            }
            return StringUtils.format("Could not load type '{0}' from assembly '{1}'.", typeName, assemblyName);
        }
        return super.getMessage();
    }
}
