package com.aspose.email;

import com.aspose.email.array.DateValue;
import com.aspose.email.array.OffsetValue;


class NamedEntry
{
  private String name;
  private DateValue buffer = new DateValue ();
  private OffsetValue lock = new OffsetValue ();

  public NamedEntry ()
  {
  }

  NamedEntry ( String name )
  {
    this.name = name;
    // The parser takes the offset by reference; the result is copied back afterwards.
    OffsetValue[] offsets = new OffsetValue[1];
    OffsetValue current = this.lock;
    offsets[0] = current;
    DateHeaderParser.parse ( name , offsets ).copyTo ( this.buffer );
    offsets[0].copyTo ( this.lock );
  }

  public String toString ()
  {
    return this.name;
  }
}
