/*
 * SystemException with one fixed message about access to protected memory and no custom-message
 * constructor.
 */
package com.aspose.tasks.private_.errors2;

public class ProtectedMemoryException extends SystemException {
    public ProtectedMemoryException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }
}
