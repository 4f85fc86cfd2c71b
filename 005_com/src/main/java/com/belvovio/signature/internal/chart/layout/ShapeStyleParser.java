/*
 * Converts between shape positions and a CSS-like inline style string. parseStyle splits the
 * string into a name-to-value map with parseStyleMap, reads left, top, width, height and rotation
 * through StyleTokenReader, and turns the flip tokens into flags. The two applyStyle overloads
 * store that result on a shape or an OLE object. writeStyle goes the other way: it builds a string
 * starting with position:absolute and sets it as the element's name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.propertystorage.StyleTokenReader;

class ShapeStyleParser
{
    public static void applyStyle(Shape3 shape, String styleString)
    {
        shape.setTransform(parseStyle(styleString));
    }
    public static void applyStyle(OleObjectInfo oleObject, String styleString)
    {
        oleObject.setTransform(parseStyle(styleString));
    }
    public static ShapeTransform parseStyle(String style)
    {
        Dictionary2<String, String> styles = parseStyleMap(style);
        // A missing key reads as 0, so a style without width gives a zero-width transform.
        float x = readFloatStyle(styles, "left");
        float y = readFloatStyle(styles, "top");
        float width = readFloatStyle(styles, "width");
        float height = readFloatStyle(styles, "height");
        float rotation = readRotation(styles, "rotation");
        // -1 means not flipped and 1 means flipped; writeStyle writes flip only for the value 1.
        int flipX = -1;
        int flipY = -1;

        String[] flipValue = { null };
        // tryGetValue places the found value in the one-element array.
        boolean hasFlip = styles.tryGetValue("flip", flipValue);
        String value = flipValue[0];
        if (hasFlip)
        {
            StyleTokenReader tk = new StyleTokenReader(value);
            String token;
            // Tokens are read until the reader returns an empty one, and tokens other than x and y
            // are ignored. So flip: x y sets both flags, while flip: z sets neither.
            while (!"".equals(token = tk.nextToken()))
            {
                if ("x".equals(token))
                {
                    flipX = 1;
                }
                else if ("y".equals(token))
                {
                    flipY = 1;
                }
            }
        }
        return new ShapeTransform(x, y, width, height, (byte)flipX, (byte)flipY, rotation);
    }
    public static void writeStyle(ElementContainer element, ShapeBounds3 shapeBounds)
    {
        // Any bound that is NaN is left out, so an unknown size is simply absent from the output.
        ManagedStringBuilder sb = new ManagedStringBuilder("position:absolute");
        if (!DoubleUtils.isNaN(shapeBounds.getX()))
        {
            sb.appendFormat(";left:{0}pt", XmlConvert.toXmlString(shapeBounds.getX()));
        }
        if (!DoubleUtils.isNaN(shapeBounds.getY()))
        {
            sb.appendFormat(";top:{0}pt", XmlConvert.toXmlString(shapeBounds.getY()));
        }
        if (!DoubleUtils.isNaN(shapeBounds.getWidth()))
        {
            sb.appendFormat(";width:{0}pt", XmlConvert.toXmlString(shapeBounds.getWidth()));
        }
        if (!DoubleUtils.isNaN(shapeBounds.getHeight()))
        {
            sb.appendFormat(";height:{0}pt", XmlConvert.toXmlString(shapeBounds.getHeight()));
        }
        // A rotation of 0 is also skipped; parseStyle reads the missing key back as 0.
        if (!DoubleUtils.isNaN(shapeBounds.getRotation()) && shapeBounds.getRotation() != 0)
        {
            sb.appendFormat(";rotation:{0}", XmlConvert.toXmlString(shapeBounds.getRotation()));
        }
        // Each set flag adds a space-prefixed token. For example, flipH 1 and flipV 0 give ;flip:
        // x, which parseStyle reads back as flipX 1 and flipY -1.
        if (shapeBounds.getFlipH() == 1 || shapeBounds.getFlipV() == 1)
        {
            sb.appendString(";flip:");
            if (shapeBounds.getFlipH() == 1)
            {
                sb.appendString(" x");
            }
            if (shapeBounds.getFlipV() == 1)
            {
                sb.appendString(" y");
            }
        }
        // The finished string is stored through setName on the element.
        element.setName(sb.toString());
    }

    // Splits a "name:value;name:value" style string; names are lower-cased, both sides are trimmed.
    public static Dictionary2<String, String> parseStyleMap(String style)
    {
        Dictionary2<String, String> styleMap = new Dictionary2<String, String>();
        // style must not be null, and an empty string gives an empty map. For " Left : 12pt ;
        // ;top:3pt" the loop stores left=12pt and top=3pt. Leading characters with codes up to
        // space are skipped, the empty segment between the two semicolons is dropped, and trailing
        // blanks are trimmed from both name and value.
        for (int ix = 0; ix < style.length(); ix++)
        {
            while (ix < style.length() && style.charAt(ix) <= ' ')
            {
                ix++;
            }
            int nameStart = ix;
            while (ix < style.length() && style.charAt(ix) != ':' && style.charAt(ix) != ';')
            {
                ix++;
            }
            // A segment with no colon before its semicolon, such as abc;, is skipped entirely.
            if (ix < style.length() && style.charAt(ix) == ';')
            {
                continue;
            }
            else
            {
                int nameEnd;
                for (nameEnd = ix; nameStart < nameEnd && style.charAt(nameEnd - 1) <= ' '; nameEnd--)
                    ;
                // Steps over the colon. When the name ran to the end of the string with no colon,
                // ix moves past the end, the value is empty and nothing is stored.
                ix++;
                while (ix < style.length() && style.charAt(ix) <= ' ')
                {
                    ix++;
                }
                int valueStart = ix;
                // Only a semicolon ends the value, so a:b:c stores b:c under the name a.
                while (ix < style.length() && style.charAt(ix) != ';')
                {
                    ix++;
                }
                int valueEnd;
                for (valueEnd = ix; valueStart < valueEnd && style.charAt(valueEnd - 1) <= ' '; valueEnd--)
                    ;
                // An entry whose name or value is empty after trimming is not stored.
                if (nameStart < nameEnd && valueStart < valueEnd)
                {
                    styleMap.set_Item(StringUtils.toLower(StringUtils.substring(style, nameStart, nameEnd - nameStart)),
                        StringUtils.substring(style, valueStart, valueEnd - valueStart));
                }
            }
        }
        return styleMap;
    }

    /**
     * Returns 0 for an absent name; a present value is parsed with the token reader's readFloat.
     */
    private static float readFloatStyle(Dictionary2<String, String> styleMap, String name)
    {

        StyleTokenReader reader;
        if (styleMap.containsKey(name))
        {
            reader = new StyleTokenReader(styleMap.get_Item(name));
            return reader.readFloat();
        }
        return 0f;
    }

    /**
     * Works like readFloatStyle but parses the value with readAngle.
     */
    private static float readRotation(Dictionary2<String, String> styleMap, String name)
    {

        StyleTokenReader reader;
        if (styleMap.containsKey(name))
        {
            reader = new StyleTokenReader(styleMap.get_Item(name));
            return reader.readAngle();
        }
        return 0f;
    }
}
