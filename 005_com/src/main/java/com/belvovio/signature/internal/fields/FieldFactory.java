/*
 * Builds the action for a field of type 38 or 39 from a response supplied by the main document's
 * response provider. With no provider, or a null response, the result is a NoOpAction. When the
 * field has the \o switch and mail merge is enabled, the response is looked up in, and stored to,
 * the mail merge cache for the field's document. The prompt comes from the field argument at a
 * type-dependent index, and the default comes from the \d switch.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class FieldFactory
{
    private static final ElementNameTable switchMatcher = new ElementNameTable(new String[] {"\\o", "\\d"});

    static FieldAction createField(Field2 field)
    {
        Document2 document = field.getDocument12().getMainDocument();
        ResponseProvider responseProvider = document.getFontDefaults().getResponseProvider();

        if (responseProvider == null)
        {
            return new NoOpAction(field);
        }
        else
        {
            // Caching needs both the \o switch and an enabled mail merge; otherwise the provider
            // is asked every time.
            boolean useCache = hasOutlineSwitch(field) && document.getMailMerge().isEnabled();
            String response;

            if (useCache)
            {
                CharsetConstant cachedResponse = new CharsetConstant((String)null);
                boolean found = document.getMailMerge().tryGetCachedResponse(field.getDocument12(), cachedResponse);
                response = (String)cachedResponse.get();

                // On a cache hit the stored response is used as is; a cached null yields a
                // NoOpAction.
                if (found)
                {
                    return createFromResult(field, response);
                }
            }

            response = responseProvider.respond(getSwitchValue(field), getSeparatorValue(field));

            if (useCache)
            {
                // The fresh response is cached even when it is null.
                document.getMailMerge().cacheResponse(field.getDocument12(), response);
            }

            return createFromResult(field, response);
        }
    }

    private static FieldAction createFromResult(Field2 field, String result)
    {
        if (result == null)
        {
            return new NoOpAction(field);
        }
        else
        {
            switch (field.getType())
            {
                case 38:
                    return new FieldInsertAction(field, ((BookmarkField)field).getBookmarkName(), result);

                case 39:
                    return new ValueFieldAction(field, result);

                default:
                    // Any field type other than 38 or 39 throws an IllegalStateException here and
                    // in getTypeIndex.
                    throw wrongFieldTypeError();
            }
        }
    }

    private static IllegalStateException wrongFieldTypeError()
    {
        return new IllegalStateException("Wrong field type for this operation.");
    }

    static String getSwitchValue(Field2 field)
    {
        return field.getState().getArgument(getTypeIndex(field));
    }

    private static int getTypeIndex(Field2 field)
    {
        // A type 38 field takes its prompt from argument 1, since argument 0 feeds the bookmark
        // name used in createFromResult; type 39 uses argument 0.
        switch (field.getType())
        {
            case 38:
                return 1;

            case 39:
                return 0;

            default:
                throw wrongFieldTypeError();
        }
    }

    static boolean hasOutlineSwitch(Field2 field)
    {
        return field.getState().hasSwitch("\\o");
    }

    static String getSeparatorValue(Field2 field)
    {
        return field.getState().getSwitchArgument("\\d");
    }

    /**
     * Maps \o to 1, \d to 2 and any other key to 0.
     */
    static int getSwitchType(String key)
    {
        switch (switchMatcher.indexOf(key))
        {
            case 0:
                return 1;

            case 1:
                return 2;

            default:
                return 0;
        }
    }
}
