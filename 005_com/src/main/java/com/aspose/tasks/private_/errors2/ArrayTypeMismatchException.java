/*
 * SystemException for access to an array element as a type the array cannot hold, with a default
 * message.
 */
package com.aspose.tasks.private_.errors2;

public class ArrayTypeMismatchException extends SystemException
{
    public ArrayTypeMismatchException()
      {
        super("Attempted to access an element as a type incompatible with the array.");
      }

    public ArrayTypeMismatchException(String message)
      {
        super(message);
      }
}
