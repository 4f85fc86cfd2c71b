/*
 * Base for a named header field that carries ContentParameters attributes and a value that
 * subclasses supply through getValue and setValue. toString writes the name, the attributes, ':'
 * and the value, then folds long output with foldLine. Fields that are flagged ImapFlagHolder
 * instances have their value passed through CsvUtils.stripSeparators when written.
 * HeaderCollection2.parse applies CsvUtils.restoreSeparators when reading and may clear that flag.
 * The class also holds string constants that other classes use.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.kz.ObjectConverter;

/**
 Represents header field with name and optional attributes.
 */
abstract class HeaderField2
{
	
	
	/**
	 * Shared constants used elsewhere, such as literalL in HeaderCollection2.parseSemicolonIndex,
	 * idKey in TimeZoneInfo's ZoneTime constructor and offsetKey in TimeZoneInfo.getOffset.
	 */
	static final String literalF = StringDecoder.decode(new byte[]{});
	static final String literalG = StringDecoder.decode(new byte[]{});
	static final String literalH = StringDecoder.decode(new byte[]{});
	static final String literalI = StringDecoder.decode(new byte[]{});
	static final String literalJ = StringDecoder.decode(new byte[]{});
	static final String literalK = StringDecoder.decode(new byte[]{});
	static final String literalL = StringDecoder.decode(new byte[]{});
	static final String literalM = StringDecoder.decode(new byte[]{});
	static final String literalN = StringDecoder.decode(new byte[]{});
	static final String literalO = StringDecoder.decode(new byte[]{});
	static final String literalP = StringDecoder.decode(new byte[]{});
	static final String literalQ = StringDecoder.decode(new byte[]{});
	static final String literalR = StringDecoder.decode(new byte[]{});
	static final String literalS = StringDecoder.decode(new byte[]{});
	static final String literalT = StringDecoder.decode(new byte[]{});
	static final String literalU = StringDecoder.decode(new byte[]{});
	static final String literalV = StringDecoder.decode(new byte[]{});
	static final String literalW = StringDecoder.decode(new byte[]{});
	static final String literalX = StringDecoder.decode(new byte[]{});
	static final String literalY = StringDecoder.decode(new byte[]{});
	static final String literalZ = StringDecoder.decode(new byte[]{});
	static final String literalAUpper = StringDecoder.decode(new byte[]{});
	static final String literalBUpper = StringDecoder.decode(new byte[]{});
	static final String literalCUpper = StringDecoder.decode(new byte[]{});
	static final String literalDUpper = StringDecoder.decode(new byte[]{});
	final static String idKey = StringDecoder.decode(new byte[]{});
	static final String literalFUpper = StringDecoder.decode(new byte[]{});
	static final String literalGUpper = StringDecoder.decode(new byte[]{});
	final static String offsetKey = StringDecoder.decode(new byte[]{});
	static final String literalIUpper = StringDecoder.decode(new byte[]{});
	static final String literalJUpper = StringDecoder.decode(new byte[]{});
	static final String literalKUpper = StringDecoder.decode(new byte[]{});
	static final String literalLUpper = StringDecoder.decode(new byte[]{});
	static final String literalMUpper = StringDecoder.decode(new byte[]{});
	static final String literalNUpper = StringDecoder.decode(new byte[]{});
	static final String literalOUpper = StringDecoder.decode(new byte[]{});
	static final String literalPUpper = StringDecoder.decode(new byte[]{});
	static final String literalQUpper = StringDecoder.decode(new byte[]{});
	static final String literalRUpper = StringDecoder.decode(new byte[]{});
	static final String literalSUpper = StringDecoder.decode(new byte[]{});
	static final String literalTUpper = StringDecoder.decode(new byte[]{});
	static final String literalUUpper = StringDecoder.decode(new byte[]{});
	static final String literalVUpper = StringDecoder.decode(new byte[]{});
	static final String literalWUpper = StringDecoder.decode(new byte[]{});
	static final String literalXUpper = StringDecoder.decode(new byte[]{});
	static final String literalYUpper = StringDecoder.decode(new byte[]{});
	static final String literalZUpper = StringDecoder.decode(new byte[]{});
	static final String literalAA = StringDecoder.decode(new byte[]{});
	static final String literalAB = StringDecoder.decode(new byte[]{});
	static final String literalAC = StringDecoder.decode(new byte[]{});
	static final String literalAD = StringDecoder.decode(new byte[]{});
	static final String literalAE = StringDecoder.decode(new byte[]{});
	static final String literalAF = StringDecoder.decode(new byte[]{});
	static final String literalAG = StringDecoder.decode(new byte[]{});
	static final String literalAH = StringDecoder.decode(new byte[]{});
	static final String literalAI = StringDecoder.decode(new byte[]{});
	static final String literalAJ = StringDecoder.decode(new byte[]{});
	static final String literalAK = StringDecoder.decode(new byte[]{});
	static final String literalAL = StringDecoder.decode(new byte[]{});
	static final String literalAM = StringDecoder.decode(new byte[]{});
	static final String literalAN = StringDecoder.decode(new byte[]{});
	static final String literalAO = StringDecoder.decode(new byte[]{});
	static final String literalAP = StringDecoder.decode(new byte[]{});
	static final String literalAQ = StringDecoder.decode(new byte[]{});
	static final String literalAR = StringDecoder.decode(new byte[]{});
	static final String literalAS = StringDecoder.decode(new byte[]{});
	
    /**
     Initializes a new instance of the {@see HeaderField2} class.
     @param name The name.
     */
    protected HeaderField2(String name)
    {
        // Starts the field with its own empty ContentParameters, so attributes can be added later.
        this(name, new ContentParameters());
    }
    
    /**
     Initializes a new instance of the {@see HeaderField2} class.
     @param name The name.
     @param attributes The attributes.
     */
    protected HeaderField2(String name, ContentParameters attributes)
    {
        this.name = name;
        ContentParameters attrs = attributes;
        // A null argument is replaced by an empty set, so attributes is never null; it is final
        // and assigned only here.
        if (attrs == null)
            attrs = new ContentParameters();
        this.attributes = attrs;
    }
    
    /**
     Returns a string that represents the current object.
     
     @return A string that represents the current object.
     */
    public String toString()
    {
        TextBuilder builder = new TextBuilder();
        
        builder.append(this.getName());
        
        if (this.getAttributes() != null)
        {
            // The attributes' own string form is placed between the name and the ':' separator.
            builder.append(this.getAttributes());
        }
        
        builder.append(':');
        ImapFlagHolder flagHolder = ObjectConverter.tryCast(this, ImapFlagHolder.class);
        if (flagHolder != null && flagHolder.isFlagged())
        {
            // Only flagged holders have separators stripped; others write the value through
            // CsvUtils.toStringOrEmpty alone.
            builder.append(CsvUtils.stripSeparators(CsvUtils.toStringOrEmpty(this.getValue())));
        }
        else
        {
            builder.append(CsvUtils.toStringOrEmpty(this.getValue()));
        }
        
        builder.append(CsvUtils.EMPTY);
        // Folding runs after CsvUtils.EMPTY is appended, so that text counts toward the length
        // checked by foldLine.
        foldLine(builder);
        return builder.toString();
    }
    
    private void foldLine(TextBuilder builder)
    {
        // lines longer than 77 characters get a break inserted every 78 characters, starting at 75
        if (builder.length() > 77)
        {
            // Each insert lengthens the builder, so later positions count from the already
            // modified text, and the loop bound grows too. A 100-character line gets one insert at
            // 75 when the inserted text is shorter than 53 characters.
            for (int i = 75; i < builder.length(); i += 78)
            {
                builder.insert(i, StringDecoder.decode(new byte[]{}));
            }
        }
    }
    /**
     * Fixed at construction; getName may be overridden, and toString uses getName, not this field.
     */
    private final String name;
    /**
     * Owned by the field: getAttributes returns this same object, so changes made through it or
     * through addAttribute show up in toString.
     */
    private final ContentParameters attributes;
    
    /**
     Gets the attributes.
     
     @return The attributes.
     */
    public final ContentParameters getAttributes()
    {
        return attributes;
    }
    
    public final HeaderField getAttribute(String name)
    {
        // Delegates to ContentParameters.getItem on the field's own attribute set.
        return getAttributes().getItem(name);
    }
    
    public final void addAttribute(HeaderField attribute)
    {
        attributes.addItem(attribute);
    }
    
    /**
     Gets the name.
     
     @return The name.
     */
    public String getName()
    {
        return name;
    }
    
    /**
     Sets the value.
     
     @param value The value.
     */
    protected abstract void setValue(String value);

    /**
     Gets the value.
     
     @return The value.
     */
    protected abstract String getValue();
}
