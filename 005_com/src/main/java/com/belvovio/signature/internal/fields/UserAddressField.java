/*
 * Produces the USERADDRESS result. It uses the field's first argument when there is one, otherwise
 * the address from the main document's user info. The result is cut to 255 characters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
  Represents the USERADDRESS field.
 */
public class UserAddressField extends Field2
{
    /**
     Returns a new user address.
     
     @return The user address.
     */
    
    public String getUserAddress()
    {
        return getState().getArgument(0);
    }

    @Override
    final FieldAction findResultObject()
    {
        String address;
        if (getState().hasArgument(0) == true)
        {
            address = getUserAddress();
        }
        else
        {
            address = getDocument12().getMainDocument().getFontDefaults().getUserInfo().getAddress();
        }
        // Truncation applies to both sources.
        return new ValueFieldAction(this, StringHelper2.truncate(address, 255));
    }
}
