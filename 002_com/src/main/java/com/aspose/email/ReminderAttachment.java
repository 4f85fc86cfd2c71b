package com.aspose.email;

import com.aspose.email.internal.common.ContentDisposition;
import com.aspose.email.internal.common.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.net.URI;

/*
 * Represents an calendar attachment of reminder.
 */
public class ReminderAttachment
  {
    private byte[] binaryData;
    private ContentDisposition uriValue;
    
    private ReminderAttachment()
    {
    
    }
    
    ReminderAttachment( EncodedAttachmentData attach )
    {
      if ( attach.getRawValue() != null )
      {
        this.uriValue = attach.getRawValue();
      }
      else
      {
        byte[] blob = attach.getBinaryValue();
        if ( blob != null )
        {
          binaryData = new byte[ blob.length ];
          ArrayCopy.copy( Array.boxing( blob ), 0, Array.boxing( binaryData ), 0, blob.length );
        }
      }
      
    }
    
    /*
     * Initializes a new instance of the ReminderAttachment class.
     * 
     * @param data The data binary of attachment.
     */
    public ReminderAttachment( byte[] data )
    {
    
      setBinaryData( data );
    
    }
    
    /*
     * Initializes a new instance of the ReminderAttachment class.
     * 
     * @param uri An URI contains the Identifier location of attachment.
     */
    public ReminderAttachment( URI uri )
    {
      this( ContentDisposition.fromUri(uri) );
    }
    
    ReminderAttachment( ContentDisposition uri)
    {
      this.setUriValue( uri );
    }
    
    /*
     * Gets the binary of the file attached.
     * 
     * @return Returns a  value.
     */
    public final byte[] getBinaryData()
    {
      return binaryData;
    }

    /*
     * Sets the binary of the file attached.
     * 
     * @param value The binary data; must not be null.
     */
    public final void setBinaryData( byte[] value )
    {
      if ( value == null )
      {
        throw new AsposeArgumentNullException( StringDecoder.decode( new byte[]{} ) );
      }
      
      binaryData = value;
      uriValue = null;
    }

    /*
     * Gets the  of the file attached to an object.
     * 
     * @return Returns a  value.
     */
    public final URI getUri()
    {
      return TimeZoneParser.toUri( getUriValue() );
    }
    
    ContentDisposition getUriValue()
    {
      return uriValue;
    }

    /*
     * Sets the  of the file attached to an object.
     * 
     * @param value The URI of the attachment.
     */
    public final void setUri( URI value )
    {
      setUriValue( ContentDisposition.fromUri(value) );
    }
    
    void setUriValue( ContentDisposition uri)
    {
      if ( uri == null )
      {
        throw new AsposeArgumentNullException( StringDecoder.decode( new byte[]{} ) );
      }
      
      this.uriValue = uri;
      
      binaryData = null;
    }
    
    final EncodedAttachmentData toAttachment()
    {
      if ( binaryData != null && binaryData.length > 0 )
      {
        byte[] temp = new byte[ binaryData.length ];
        ArrayCopy.copy( Array.boxing( binaryData ), 0, Array.boxing( temp ), 0, binaryData.length );
        return new EncodedAttachmentData( temp );
      }
      
      if ( uriValue != null )
      {
        return new EncodedAttachmentData( uriValue );
      }

      throw new InvalidOperationException( StringDecoder.decode( new byte[]{} ) );
    }
  }
