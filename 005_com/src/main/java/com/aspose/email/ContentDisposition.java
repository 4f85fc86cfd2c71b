/*
 * Holds a content-disposition value as a disposition type plus a parameter collection, parsed from
 * a source string at construction and rebuilt when needed. Both constructors set the source and
 * call parse, which reads the leading atom as the type and hands the rest of the text to the
 * parameter collection. toString rebuilds the source only when the object is dirty or its
 * parameters report changes, then clears both marks. equals and hashCode both go through toString,
 * so they see the rebuilt text.
 */
package com.aspose.email;

import com.aspose.email.collections.strings.StringDictionary;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.encoding.TextBuilder;


public class ContentDisposition
{
  private String dispositionType;
  private ParameterCollection parameters;
  private boolean dirty;
  private boolean cached;
  private String source;

  public ContentDisposition ()
  {
    this.dirty = true;
    this.source = StringDecryptor.decrypt(new byte[] {});
    this.parse ();
  }

  public ContentDisposition ( String _str )
  {
    if ( _str == ( (String) null ) )
      throw new ArgumentNullException ( StringDecryptor.decrypt(new byte[] {}) );
    this.dirty = true;
    this.source = _str;
    this.parse ();
  }

  public StringDictionary getParameters ()
  {
    if ( this.parameters == null )
      this.parameters = new ParameterCollection ();
    return (StringDictionary) this.parameters;
  }

  public String toString ()
  {
    // Both constructors set dirty, so the first call always rebuilds; after that, only a parameter
    // change triggers a rebuild.
    if ( this.source == null || this.dirty || this.parameters != null && this.parameters.isModified () )
    {
      TextBuilder sb = new TextBuilder ();
      sb.append ( this.dispositionType );
      for ( String name : (Iterable<String>) this.getParameters () )
      {
        sb.append ( StringDecryptor.decrypt(new byte[] {}) );
        sb.append ( name );
        sb.appendChar ( '=' );
        String paramValue = this.parameters.get_Item ( name );
        if ( MimeWordCodec.isPlainText ( paramValue , true ) )
          MailAddressParser.quoteIfNeeded ( paramValue , sb );
        else
          sb.append ( paramValue );
      }
      this.source = sb.toString ();
      this.dirty = false;
      this.parameters.setModified ( false );
      this.cached = false;
    }
    return this.source;
  }

    @Override
    public boolean equals(Object o1) {
        if(o1==null) return false;
        // Both sides are compared by their toString text, so any non-null object whose text
        // matches counts as equal.
        return StringUtil.compareOption(this.toString(),o1.toString(),(short) 5) == 0;
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    private void parse ()
  {
    int start = 0;
    this.parameters = new ParameterCollection ();
    InvalidFormatException invalidFormatException = (InvalidFormatException) null;
    try
    {
      int[] ref;
        (ref = new int[] {start})[0] = start;
      this.dispositionType = MailAddressParser.readAtomText ( this.source , ref , null );
      int offset = ref[0];
      if ( StringUtil.isNullOrEmpty ( this.dispositionType ) )
        invalidFormatException = new InvalidFormatException ( "An invalid character was found in the mail header." );
      if ( invalidFormatException == null )
      {
        this.parameters.parseParameters ( this.source , offset );
        this.parameters.setModified ( false );
      }
    }
    catch ( InvalidFormatException ex )
    {
      throw new InvalidFormatException ( "The specified content disposition is invalid." );
    }
    // The empty-type error is raised outside the try block, so it keeps its own message instead of
    // the generic one.
    if ( invalidFormatException != null )
      throw invalidFormatException;
  }
}
