/*
 * Produces the USERNAME result. It uses the first field argument when present, otherwise the name
 * from the main document's user info. Either value is cut to 55 characters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
  Represents the USERNAME field.
 */
public class UserNameField extends Field2
{
    /**
     Gets the new username.
     */
    
    public String getUserName()
    {
        return getState().getArgument(0);
    }

    @Override
    final FieldAction findResultObject()
    {
        String userName;
        if (getState().hasArgument(0) == true)
        {
            userName = getUserName();
        }
        else
        {
            userName = getDocument12().getMainDocument().getFontDefaults().getUserInfo().getName();
        }
        return new ValueFieldAction(this, StringHelper2.truncate(userName, 55));
    }
}
