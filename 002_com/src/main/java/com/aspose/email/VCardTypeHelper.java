/*
 * Gathers the type tokens of a VCardProperty and turns them into a bit set. getTypeList collects
 * comma-separated tokens from the charset and from each parameter. getTypeFlags then ORs together
 * the bit of every token it finds in a fixed name table.
 */
package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class VCardTypeHelper {
    static List<String> getTypeList(VCardProperty property)
    {

        List<String> types = new List<String>();

        // The charset is split on commas; a null or empty charset adds nothing.
        if (!(StringHelper.isNullOrEmpty(property.getCharset())))
        {
            types.addRange(Array.toGenericList(StringHelper.split(property.getCharset(), ',')));
        }

        if (property.getParams() != null)
        {
            for (String param : property.getParams())
            {
                // A parameter with the tested prefix contributes only the comma-separated text
                // after its first '=', and adds nothing if no '=' follows its first character. Any
                // other parameter is split whole, so "a,b" adds "a" and "b".
                if (StringHelper.startsWith(param, TextDecoder.decode(new byte[] {}), (short) 5))
                {
                    if (StringHelper.indexOfChar(param, '=') > 0)
                    {
                        for (String type : StringHelper.split(StringHelper.substring(param, StringHelper.indexOfChar(param, '=') + 1), ','))
                        {
                            types.addItem(type);
                        }
                    }
                }
                else
                {
                    types.addRange(Array.toGenericList(StringHelper.split(param, ',')));
                }
            }
        }

        return types;
    }

    static int getTypeFlags(VCardProperty property)
    {
        int flags = 0;

       // Seven names map to distinct single bits from 1 to 64, so bits from several types combine
       // without overlap; the table is rebuilt on every call.
       Dictionary<String, Integer> data = new Dictionary<String, Integer>();
        data.addItem(TextDecoder.decode(new byte[] {}), 2);
        data.addItem(TextDecoder.decode(new byte[] {}), 32);
        data.addItem(TextDecoder.decode(new byte[] {}), 16);
        data.addItem(TextDecoder.decode(new byte[] {}), 1);
        data.addItem(TextDecoder.decode(new byte[] {}), 4);
        data.addItem(TextDecoder.decode(new byte[] {}), 64);
        data.addItem(TextDecoder.decode(new byte[] {}), 8);
        List<String> types = getTypeList(property);
        if (types != null)
        {
            for (String type : types)
            {
                if (!(StringHelper.isNullOrEmpty(type)))
                {
                    // Tokens are upper-cased before lookup; unknown or empty tokens are skipped,
                    // and a repeated token leaves flags unchanged. Tokens that map to 2 and 32
                    // give 34.
                    if (data.containsKey(StringHelper.toUpper(type)))
                    {
                        flags |= data.get_Item(StringHelper.toUpper(type));
                    }
                }
            }
        }

        return flags;
    }
}
