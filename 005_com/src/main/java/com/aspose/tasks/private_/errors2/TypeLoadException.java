/*
 * SystemException for a type that could not be loaded; its message can be built from a type name
 * and an assembly name.
 */
package com.aspose.tasks.private_.errors2;

import com.aspose.tasks.private_.decimal.StringHelper;

public class TypeLoadException extends SystemException
{
    public TypeLoadException()
      {
        super("A type load exception has occurred.");
      }

    public TypeLoadException(String message)
      {
        super(message);
      }

    private String typeName;
    private String assemblyName;

    @Override
    public String getMessage()
      {
        // With a type name, the stored message is replaced, not extended: a null or empty assembly
        // name gives the short form, and otherwise both names appear.
        if (typeName != null)
          {
            if (assemblyName == null || StringHelper.equalsOrdinal(assemblyName, com.aspose.tasks.private_.decimal.StringHelper.empty))
                return StringHelper.format("Could not load type '{0}'.", new Object[]{typeName});
            else
                return StringHelper.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
          }
        else
            return super.getMessage();
      }
}
