package com.belvovio.signature.internal.c.a.i.internal.fonts;

import com.belvovio.signature.internal.drawing.FontStyle;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.shaded.ported.drawing.internal.environment.StringExtensions;
import com.belvovio.signature.internal.shaded.ported.drawing.internal.fontinfo.FontFileInfo;
import com.belvovio.signature.internal.shaded.ported.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.shaded.ported.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.shaded.ported.drawing.system.SerializableAttribute;
import com.belvovio.signature.internal.shaded.ported.drawing.system.collections.Generic.ObjectList;

import java.io.Serializable;
import java.util.HashMap;

/// <summary>
/// Holds basic information regarding a font file.
/// </summary>
@SerializableAttribute
public class FontDescriptor implements Serializable
{
    /// <summary>
    /// A mapping for common non-standard style values found in families;
    /// </summary>
    private final static HashMap<String, Integer> styleValues = new HashMap<String, Integer>();
    /// <summary>
    /// Initializes this <seealso cref="FontDescriptor"/>.
    /// </summary>
    static 
    {
        // Values are bit flags that can be ORed together: 0 is regular, 1 is bold, 2 is italic and
        // 3 is both.
        styleValues.put("Negreta", 1);
        styleValues.put("Normal", 0);
        styleValues.put("Regular", 0);
        styleValues.put("Bold", 1);
        styleValues.put("Italic", 2);
        styleValues.put("Bold Italic", 3);
    }

    /// <summary>
    /// Holds a value of the full font name found in the font file.
    /// </summary>
    private String fullFontName;
    /// <summary>
    /// Holds a value of the PostScript name found in the font file.
    /// </summary>
    private String postScriptName;
    /// <summary>
    /// Holds a value of the font family name found in the font file.
    /// </summary>
    private String familyName;
    /// <summary>
    /// Holds a value of the font subfamily name found in the font file.
    /// </summary>
    private String subfamilyName;
    /// <summary>
    /// Holds a value of the font style value found in the font file.
    /// </summary>
    private int style;

    /// <summary>
    /// Initializes a new instance of the <seealso cref="FontDescriptor"/> class.
    /// </summary>
    public FontDescriptor()
    {
    }

    /// <summary>
    /// Initializes a new instance of the <seealso cref="FontDescriptor"/> class.
    /// </summary>
    /// <param name="font">The font to the parse.</param>
    public FontDescriptor(FontFileInfo font)
    {
        // The names must be set before the style is parsed, because the parse helpers read them
        // back through the getters.
        setFullFontName(font.getFullFontName());
        setPostScriptName(font.getPostScriptName());
        setFamilyName(font.getFamilyName());

        final String subfamilyName = font.getSubfamilyName();
        setSubfamilyName(subfamilyName);

        if (!StringExtensions.isEmpty(subfamilyName))
        {
            // Try to match the common style values with the subfamily name.
            if (styleValues.containsKey(subfamilyName))
            {
                // An exact match is tried before splitting, so "Bold Italic" maps straight to 3.
                setStyle(styleValues.get(subfamilyName));
            }
            // The subfamily name does not match a common style value; But might contain one or more values
            else if (StringExtensions.contains(subfamilyName, " "))
            {
                // Each space-separated word is looked up and the results are ORed. For example
                // "Regular Italic" gives 0 | 2 = 2, and unknown words add 0.
                parseStyleFromSubfamily();
            }
            else
            {
                // Try and interpret the name as a known style value
                try
                {
                    // Any RuntimeException from this lookup falls back to the PostScript name.
                    setStyle((int) FontStyle.getValue(FontStyle.class, subfamilyName));
                }
                catch (RuntimeException e)
                {
                    // If the style could not be resolved then try and assume by postScriptName
                    if (StringExtensions.contains(getPostScriptName(), "-"))
                    {
                        // This is reached only when the PostScript name holds a '-'; otherwise the
                        // style falls back to 0, the regular value.
                        parseStyleFromPostScriptName();
                    }
                    else
                    {
                        setStyle(0);
                    }
                }
            }
        }
        // If subfamily name was empty then check postScriptName
        else if (StringExtensions.contains(getPostScriptName(), "-"))
        {
            parseStyleFromPostScriptName();
        }
        // Otherwise assume a regular style
        else
        {
            setStyle(0);
        }
    }

    /// <summary>
    /// Gets or sets full font name.
    /// </summary>
    public String getFullFontName()
    {
        return fullFontName;
    }

    public void setFullFontName(String value)
    {
        fullFontName = value;
    }

    /// <summary>
    /// Gets or sets the PostScript name found in the font file.
    /// </summary>
    public String getPostScriptName()
    {
        return postScriptName;
    }

    public void setPostScriptName(String value)
    {
        postScriptName = value;
    }

    /// <summary>
    /// Gets or sets the family name found in the font file.
    /// </summary>
    public String getFamilyName()
    {
        return familyName;
    }

    public void setFamilyName(String value)
    {
        familyName = value;
    }

    /// <summary>
    /// Gets or sets the subfamily name found in the font file.
    /// </summary>
    public String getSubfamilyName()
    {
        return subfamilyName;
    }

    public void setSubfamilyName(String value)
    {
        subfamilyName = value;
    }

    /// <summary>
    /// Gets or sets the style of the font as a value from <seealso cref="FontStyle"/> Enumeration.
    /// </summary>
    public int getStyle()
    {
        return style;
    }

    public void setStyle(int value)
    {
        style = value;
    }

    /// <summary>
    /// Returns a <seealso cref="String"/> that represents this <seealso cref="FontDescriptor"/> object.
    /// </summary>
    /// <returns>A <seealso cref="String"/> that represents this instance.</returns>
    @Override
    public String toString()
    {
        CharBuffer2 buffer = new CharBuffer2();
        buffer.append(StringExtensions.concat(new String[]{"FullFontName: ", getFullFontName()}));
        buffer.append(StringExtensions.concat(new String[]{"PostScriptName: ", getPostScriptName()}));
        buffer.append(StringExtensions.concat(new String[]{"FamilyName: ", getFamilyName()}));
        buffer.append(StringExtensions.concat(new String[]{"SubfamilyName: ", getSubfamilyName()}));
        return buffer.toString();
    }

    /// <summary>
    /// Parses the style from <seealso cref="#postScriptName"/>.
    /// The part after the first '-' is split into words at each upper case letter.
    /// </summary>
    private void parseStyleFromPostScriptName()
    {
        // Only the text between the first and second '-' is read; anything after a second '-' is
        // ignored.
        String stylePart = StringExtensions.split(getPostScriptName(), '-')[1];
        String currentStyle = StringExtensions.EMPTY;
        ObjectList styleParts = new ObjectList<>();

        for (int i = 0; i < stylePart.length(); i++)
        {
            char styleChar = stylePart.charAt(i);
            // A new word starts at each upper-case letter after the first character, so
            // "BoldItalic" gives "Bold" and "Italic", and a run of capitals such as "BI" gives one
            // word per letter.
            if (CharUtil.isUpperCase(styleChar) && !StringExtensions.equals(currentStyle, StringExtensions.EMPTY))
            {
                styleParts.addItem(currentStyle);
                currentStyle = StringExtensions.EMPTY;
            }

            currentStyle = StringExtensions.concat(currentStyle, TypeHelper.asString(Character.valueOf(styleChar)));
        }
        // The last word is always added, so the list is never empty and the style is always
        // overwritten below.
        styleParts.addItem(currentStyle);

        for (int i = 0, len = styleParts.size(); i < len; i++)
        {
            if (i == 0)
            {
                // The first word assigns rather than ORs, which discards any style set earlier;
                // later words are combined bitwise. For example "Foo-BoldItalic" gives 1 | 2 = 3.
                setStyle(lookupStyleValue((String) styleParts.get_Item(i)));
            }
            else
            {
                setStyle(getStyle() | lookupStyleValue((String) styleParts.get_Item(i)));
            }
        }
    }

    /// <summary>
    /// Parses the style values contained in <seealso cref="#subfamilyName"/>.
    /// </summary>
    private void parseStyleFromSubfamily()
    {
        // The space check is repeated here, so when there is no space the style is left unchanged.
        String subfamilyName = getSubfamilyName();

        // The subfamily name does not match a common style value; But might contain one or more values
        if (StringExtensions.contains(subfamilyName, " "))
        {
            String[] possibleStyles = StringExtensions.split(subfamilyName, ' ');

            for (int i = 0, len = possibleStyles.length; i < len; i++)
            {
                if (i == 0)
                {
                    setStyle(lookupStyleValue(possibleStyles[i]));
                }
                else
                {
                    setStyle(getStyle() | lookupStyleValue(possibleStyles[i]));
                }
            }
        }
    }

    /// <summary>
    /// Looks up the value of the specified style name.
    /// </summary>
    /// <param name="style">The style name.</param>
    /// <returns>The style value.</returns>
    private int lookupStyleValue(String style)
    {
        // Try and match the common style values;
        if (styleValues.containsKey(style))
        {
            // Keys in the map take priority over FontStyle names.
            return styleValues.get(style);
        }
        else
        {
            // Failing that try and match an actual style value from the name;
            try
            {
                // Unresolvable names give 0, so they add nothing when ORed into the style.
                return (int) FontStyle.getValue(FontStyle.class, style);
            }
            catch (RuntimeException e)
            {
                // Could not match a common style value
                return 0;
            }
        }
    }
}
