/*
 * Argument error that can record the offending parameter's name and adds it to the message when
 * one is present.
 */
package com.aspose.tasks.private_.errors2;

import com.aspose.tasks.private_.decimal.StringHelper;

public class ArgumentException2 extends SystemException {
    /**
     * Stays null unless the (message, paramName) constructor is used; a null or empty value means
     * no parameter line is added.
     */
    private String paramName;

    public ArgumentException2()
      {
        super("Value does not fall within the expected range.");
      }

    public ArgumentException2(String message)
      {
        super(message);
      }

    public ArgumentException2(String message, Throwable cause) {
        super(message, cause);
    }
    public ArgumentException2(String message, String paramName)
      {
        super(message);
        this.paramName = paramName;
      }

    @Override
    public String getMessage()
      {
        // With a parameter name, the result is the base message, a newline, and the "Parameter
        // name: {0}" text filled in with paramName.
        if (paramName==null || paramName.length()<=0)
            return super.getMessage();
        else
            return super.getMessage()+"\n"+StringHelper.format("Parameter name: {0}", new Object[]{paramName});
      }

}
