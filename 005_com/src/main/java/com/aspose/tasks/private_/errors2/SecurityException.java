/*
 * SystemException for security errors, with a generic message when none is given.
 */
package com.aspose.tasks.private_.errors2;

public class SecurityException extends SystemException {
    public SecurityException()
      {
        super("Security error.");
      }

    public SecurityException(String message)
      {
        super(message);
      }
}
