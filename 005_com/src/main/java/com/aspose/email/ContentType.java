/*
 * Models a content-type value as type, subtype and parameters, parsed from a normalized string and
 * serialized again on demand. The constructor strips three substrings from the input, trims it and
 * may reformat it before calling parse. parse caches that text as the serialization, then reads
 * type, subtype and parameters, and swallows format errors so construction does not fail. A
 * missing subtype is filled in for types found in the switch map. toString rebuilds from the parts
 * whenever isModified is true, and equals and hashCode compare that text.
 */
package com.aspose.email;

import com.aspose.email.array.collections.GenericCollection;
import com.aspose.email.collections.strings.StringDictionary;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.text.BorderSource2;
import com.aspose.email.internal.encoding.TextBuilder;

public class ContentType
{
  ParameterCollection parameters;
  private static final String defaultType = StringDecryptor.decrypt(new byte[] {});
  private String type;
  private String subtype;
  private boolean dirty;
  private String serialized;
  private boolean cached;
  private static final StringSwitchMap typePattern = new StringSwitchMap (StringDecryptor.decrypt(new byte[] {}), StringDecryptor.decrypt(new byte[] {}));

  public ContentType ()
  {
    this ( defaultType );
  }

  public ContentType ( String value )
  {
    if ( value == ( (String) null ) )
      throw new ArgumentNullException ( StringDecryptor.decrypt(new byte[] {}) );
    // Each replaceString call removes every occurrence of one substring, in turn, before the ends
    // are trimmed.
    String normalized = StringUtil.trim ( StringUtil.replaceString ( StringUtil.replaceString ( StringUtil.replaceString ( value , StringDecryptor.decrypt(new byte[] {}) , StringUtil.Empty ) , StringDecryptor.decrypt(new byte[] {}) , StringUtil.Empty ) , StringDecryptor.decrypt(new byte[] {}) , StringUtil.Empty ) );
    if ( StringUtil.startsWith ( normalized , StringDecryptor.decrypt(new byte[] {}) ) )
      normalized = StringUtil.format ( StringDecryptor.decrypt(new byte[] {}) , new Object[] { normalized } );
    this.dirty = true;
    this.parse ( normalized );
    // A missing subtype is filled in for known types.
    if ( StringUtil.isNullOrEmpty ( this.subtype ) )
    {
      String type = this.type;
      // If parse failed before assigning the type, it is still null here; the substitute keeps the
      // lookup from receiving null.
      if ( type == ( null) )
        type = StringDecryptor.decrypt(new byte[0]);
      // The lowercased type is looked up by position in the map; any result other than 0 or 1
      // leaves the subtype unchanged.
      switch ( ContentType.typePattern.indexOf ( StringUtil.toLowerCurrent ( type ) ) )
      {
        case 0:
          this.subtype = StringDecryptor.decrypt(new byte[] {});
          break;
        case 1:
          this.subtype = StringDecryptor.decrypt(new byte[] {});
          break;
      }
    }
  }

  public String getBoundary ()
  {
    return this.getParameters ().get_Item ( StringDecryptor.decrypt(new byte[] {}) );
  }

  public String getCharSet ()
  {
    return this.getParameters ().get_Item ( StringDecryptor.decrypt(new byte[] {}) );
  }

  public String getMediaType ()
  {
    return StringUtil.concatAll ( new String[] { this.type , StringDecryptor.decrypt(new byte[] {}) , this.subtype } );
  }

  public void setName ( String value )
  {
    // A null or empty name removes the parameter rather than storing an empty value.
    if ( StringUtil.isNullOrEmpty ( value ) )
    {
      this.getParameters ().remove ( StringDecryptor.decrypt(new byte[] {}) );
    }
    else
    {
      if ( MimeWordCodec.isPlainText ( value , true ) )
        this.getParameters ().set_Item ( StringDecryptor.decrypt(new byte[] {}) , value );
     else
      {
        // A name that is not plain text is stored as an encoded word in the codec's default
        // charset.
        BorderSource2 encoding = InternalBridge.fromString ( MimeWordCodec.defaultCharset );
        this.getParameters ().set_Item ( StringDecryptor.decrypt(new byte[] {}) , MimeWordCodec.encodeWord ( value , encoding , MimeWordCodec.isSpecialEncoding ( encoding ) ) );
      }
    }
  }

  public StringDictionary getParameters ()
  {
    if ( this.parameters == null && this.serialized == null )
      this.parameters = new ParameterCollection ();
    return (StringDictionary) this.parameters;
  }

  boolean isModified ()
  {
    return this.dirty || this.parameters != null && this.parameters.isModified ();
  }

  public String toString ()
  {
    // The constructor sets dirty and parse never clears it, so the first call always replaces the
    // normalized input with text built from the parts.
    if ( this.serialized == null || this.isModified () )
    {
      TextBuilder sb = new TextBuilder ();
      sb.append ( this.type );
      sb.appendChar ( '/' );
      sb.append ( this.subtype );
      for ( String name : (GenericCollection<String>) this.getParameters ().getKeys () )
      {
        sb.append ( StringDecryptor.decrypt(new byte[] {}) );
        sb.append ( name );
        sb.appendChar ( '=' );
        // A format error while writing one value is ignored, so that entry may end without its
        // value.
        try
        {
          String paramValue = this.parameters.get_Item ( name );
          if ( MimeWordCodec.isPlainText ( paramValue , true ) )
            MailAddressParser.quoteIfNeeded ( paramValue , sb );
          else
            sb.append ( paramValue );
        }
        catch ( InvalidFormatException ex )
        {
        }
      }
      this.serialized = sb.toString ();
      this.dirty = false;
      this.parameters.setModified ( false );
      this.cached = false;
    }
    return this.serialized;
  }

    @Override
    public boolean equals(Object o1) {
        if(o1==null) return false;
        return StringUtil.compareOption(this.toString(),o1.toString(),(short) 5) == 0;
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    private void parse ( String value )
  {
    int start = 0;
    InvalidFormatException invalidFormatException = (InvalidFormatException) null;
    this.parameters = new ParameterCollection ();
    try
    {
      // Cached first, so toString has text even when parsing stops early.
      this.serialized = value;
        int[] ref;
        (ref = new int[] {start} )[0] = start;
      this.type = MailAddressParser.readAtomText ( value , ref , null );
      int offset = ref[0];
      this.subtype = (String) null;
      // The subtype is marked empty when there is no type, the text ends, a ';' follows, or the
      // next character is not '/'; the post-increment steps past a '/'. For "text/plain", if the
      // type read stops at index 4, the '/' test passes and the subtype read starts at 5.
      if ( StringUtil.isNullOrEmpty ( this.type ) || offset >= value.length () || value.charAt ( offset ) == ';' || value.charAt ( offset++ ) != '/' )
        this.subtype = StringUtil.Empty;
      if ( this.subtype == ( null) )
      {
          ref[0] = offset;
        this.subtype = MailAddressParser.readAtomText ( value , ref , null );
        offset = ref[0];
        // A '/' with nothing readable after it is the only case reported as invalid here, and
        // parameters are then skipped.
        if ( StringUtil.isNullOrEmpty ( this.subtype ) )
          invalidFormatException = new InvalidFormatException ( "The specified content type is invalid." );
      }
      if ( invalidFormatException == null )
        this.parameters.parseParameters ( value , offset );
      // Cleared even when parameter parsing was skipped, so a new object reports no parameter
      // changes.
      this.parameters.setModified ( false );
    }
    catch ( InvalidFormatException ex )
    {
    }
  }
}
