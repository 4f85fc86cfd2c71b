/*
 * SystemException for an array operation given the wrong number of dimensions, with an optional
 * custom message.
 */
package com.aspose.tasks.private_.errors2;

public class RankException extends SystemException
{
    public RankException()
    {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message)
      {
        super(message);
      }
}
