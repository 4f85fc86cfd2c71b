/*
 * Format error for image data; the no-argument form keeps FormatException2's default message.
 */
package com.aspose.tasks.private_.errors2;

public class BadImageFormatException extends FormatException2
{
    public BadImageFormatException()
      {}

    public BadImageFormatException(String message)
      {
        super(message);
      }

}
