/*
 * Produces the USERINITIALS result. It uses the first field argument when present, otherwise the
 * initials from the main document's user info. Either value is cut to 10 characters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
  Represents the USERINITIALS field.
 */
public class UserInitialsField extends Field2
{
    /**
     Gets the new user initials.
     
     @return The user initials.
     */
    
    public String getUserInitials()
    {
        return getState().getArgument(0);
    }

    @Override
    final FieldAction findResultObject()
    {
        String initials;
        if (getState().hasArgument(0) == true)
        {
            initials = getUserInitials();
        }
        else
        {
            initials = getDocument12().getMainDocument().getFontDefaults().getUserInfo().getInitials();
        }
        return new ValueFieldAction(this, StringHelper2.truncate(initials, 10));
    }
}
