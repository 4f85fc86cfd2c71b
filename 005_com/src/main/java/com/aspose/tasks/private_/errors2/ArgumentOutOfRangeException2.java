/*
 * Argument error for a value outside its allowed range; it can also hold the actual value and add
 * it below the message and parameter-name text.
 */
package com.aspose.tasks.private_.errors2;

import com.aspose.tasks.private_.decimal.StringHelper;

public class ArgumentOutOfRangeException2 extends ArgumentException2
{
  /**
   * Set only by the three-argument constructor; while it is null, getMessage adds nothing.
   */
  private Object actualValue;

  public ArgumentOutOfRangeException2()
    {
      super("Specified argument was out of the range of valid values.");
    }

  public ArgumentOutOfRangeException2(String param)
    {
      super("Specified argument was out of the range of valid values.", param);
    }

    public ArgumentOutOfRangeException2(String message, Throwable cause)
      {
        super(message, cause);
      }

    /**
     * Parameter name comes first here, the reverse of the parent's (message, paramName) order.
     */
    public ArgumentOutOfRangeException2(String param, String message)
      {
        super(message, param);
      }

    public ArgumentOutOfRangeException2(String param, Object actualValue, String message)
      {
        super(message, param);
        this.actualValue=actualValue;
      }

    @Override
    public String getMessage()
      {
        if (actualValue==null)
            return super.getMessage();
        else
          {
            String actualValueStr=StringHelper.format("Actual value was {0}.", new Object[]{actualValue});
            // When the parent text is null, only the actual-value line is returned, so the result
            // never starts with "null".
            if (super.getMessage()==null)
                return actualValueStr;
            else
                return super.getMessage()+"\n"+actualValueStr;
          }
      }
}
