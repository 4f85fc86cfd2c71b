package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/*
 * Represents an vAlarm attendee.
 */
public class ReminderAttendee
  {
    private ReminderAttendee()
    {
    }
    
    private String address;
    
    /*
     * Gets the address of attendee in format: mailto.
     * 
     * @return Returns a  value.
     */
    public final String getAddress()
    {
      return address;
    }
    
    /*
     * Sets the address of attendee in format: mailto.
     * 
     * @param value A  that specifies mailto address of attendee, throws an exception if the address is not valid.
     */
    public final void setAddress( String value )
    {
      if ( !AddressValidator.isValid( value ) )
      {
        throw new ArgumentException( StringDecoder.decode( new byte[]{} ) );
      }
      
      address = value;
    }
    
    /*
     * Initializes a new instance of the ReminderAttendee class.
     * 
     * @param address A  that specifies mailto address of attendee.
     */
    public ReminderAttendee( String address )
    {
      setAddress( address );
    }
    
    final ParsedTextProperty toAttendeeInfo()
    {
      String attendee = StringHelper.format( StringDecoder.decode( new byte[]{} ), new Object[]{ address } );
      return new ParsedTextProperty( attendee );
    }
  }
