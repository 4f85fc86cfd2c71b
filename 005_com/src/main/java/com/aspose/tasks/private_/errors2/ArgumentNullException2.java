/*
 * Argument error for a null value, with a fixed default message and an optional parameter name.
 */
package com.aspose.tasks.private_.errors2;

public class ArgumentNullException2 extends ArgumentException2
{
    public ArgumentNullException2()
      {
        super("Value cannot be null.");
      }

    public ArgumentNullException2(String param)
      {
        super("Value cannot be null.", param);
      }

    /**
     * Takes the parameter name first and the message second, the reverse of the parent's order.
     */
    public ArgumentNullException2(String param, String message)
      {
        super(message, param);
      }
}
