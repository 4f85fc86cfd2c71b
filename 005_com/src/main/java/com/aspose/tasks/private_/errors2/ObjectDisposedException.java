/*
 * Invalid-operation error for use of a disposed object; it can hold the object's name and adds it
 * to the message.
 */
package com.aspose.tasks.private_.errors2;

import com.aspose.tasks.private_.decimal.StringHelper;

public class ObjectDisposedException extends InvalidOperationException2
{
    /**
     * Private, so callers must pass an object name, which may be null, through a public
     * constructor.
     */
    private ObjectDisposedException()
      {
        this(null, "Cannot access a disposed object.");
      }

    public ObjectDisposedException(String objectName)
      {
        this(objectName, "Cannot access a disposed object.");
      }
    
    public ObjectDisposedException(String objectName, String message)
      {
        super(message);
        this.objectName=objectName;
      }

    private String objectName;
    @Override
    public String getMessage()
      {
        // A null or empty name adds nothing; otherwise the parent message is followed by a newline
        // and an "Object name" line.
        if (objectName==null || objectName.length()<=0)
            return super.getMessage();
        else
            return super.getMessage()+"\n"+StringHelper.format("Object name: '{0}'.", new Object[]{objectName});
      }
}
