/*
 * Presents a BaseStream through the Reader type by forwarding each capability query, position
 * change, read, write, seek, flush and close directly to the wrapped stream.
 */
package com.aspose.email;

import com.aspose.email.filestream.BaseStream;


class StreamWrapper extends Reader
{
    private BaseStream stream;

   BaseStream getStream (){
        return stream;
    }


  public boolean canRead ()
  {
    return this.stream.canRead ();
  }

  public boolean canSeek ()
  {
    return this.stream.canSeek ();
  }

  public boolean canWrite ()
  {
    return this.stream.canWrite ();
  }

  public long getLength ()
  {
    return this.stream.getLength ();
  }

  public long getPosition ()
  {
    return this.stream.getPosition ();
  }

  public void setPosition ( long position )
  {
    this.stream.setPosition ( position );
  }

  public void close ()
 {
    this.stream.close ();
  }

  protected void dispose ( boolean  disposing )
  {
    // The wrapped stream is disposed only when disposing is true and the stream is not null; the
    // base class is told in every case.
    if ( disposing && this.stream != (BaseStream) null )
      this.stream.dispose ();
    super.dispose ( disposing );
  }

  public void flush ()
  {
    this.stream.flush ();
  }

  public int read ( byte[] buffer , int offset , int count )
  {
    return this.stream.read ( (byte[]) buffer , offset , count );
  }

  public long seek ( long offset , int origin )
  {
    return this.stream.seek ( offset , origin );
  }

  public void write ( byte[] buffer , int offset , int count )
  {
    this.stream.write ( buffer , offset , count );
  }
}
