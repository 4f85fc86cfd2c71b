/*
 * Merges new token content into the existing text held in this.text. With no existing text, the
 * prefix, the new content and a closing brace are formatted into one string. Otherwise both texts
 * are loaded as token documents, and copies of the new document's table entries are appended to
 * the old table. The tokens after the new document's content-start marker are then renumbered to
 * those appended positions and placed into the old document, which is saved and decoded back to a
 * string.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.MemoryStream;

class ContentRenumberer extends TokenGenerator
{
    @Override
    protected String nextToken()
    {
        return zbnx.a(new byte[]{});
    }

    private static final String prefix = zbnx.a(new byte[]{});

    @Override
    public String transform(String newContent)
    {
        if (StringHelper.isNullOrEmpty(this.text))
        {
            return
                    StringHelper.format(zbnx.a(new byte[]{}), new Object[]{prefix, newContent, "}"});
        }
        TokenDocument newDocument = new TokenDocument();
        newDocument.load(newContent);
        TokenDocument oldDocument = new TokenDocument();
        oldDocument.load(this.text);

        // buildIndexMap appends to the old table as it builds the map, so it must run before
        // updateTable and before any token is renumbered.
        Dictionary<Integer, Integer> map = buildIndexMap(oldDocument.getTable(), newDocument.getTable());
        oldDocument.updateTable();

        // copy the tokens following the marker, renumbering their table references
        int destIndex = oldDocument.getTokens().indexOf(TokenNames.CONTENT_START) + 1;
        for (int srcIndex = newDocument.getTokens().indexOf(TokenNames.CONTENT_START) + 1; srcIndex < newDocument.getTokens().size(); srcIndex++)
        {
            Token item = newDocument.getTokens().get(srcIndex);
            adjustIndices(item, map);
            // In mode 0, incrementing destIndex after each insert keeps the copied tokens in
            // source order right after the old marker; any other mode appends them at the end.
            if (this.mode == 0)
            {
                oldDocument.getTokens().insert(destIndex++, item);
            }
            else
            {
                oldDocument.getTokens().add(item);
            }
        }
        MemoryStream stream = new MemoryStream();
        oldDocument.save(stream);


        // The saved bytes are decoded with the default encoding, so the result round-trips only as
        // far as that encoding matches what save writes.
        return TextEncoding.getDefault().getString(stream.toArray());
    }

    /**
     * Walks token groups recursively and rewrites the parameter of each table-reference token
     * through the map. Map keys are 1-based indices into the new table; values are 0-based
     * positions in the merged table, so one is added. Example: the old table holds 3 entries and
     * the new one holds 2, giving the map {1→3, 2→4}; a reference with parameter 2 becomes 5.
     */
    private static void adjustIndices(Token item, Dictionary<Integer, Integer> map)
    {
        if (ObjectConverter.isInstanceOf(item, TokenGroup.class))
        {
            for (Token subItem : (Iterable<Token>) item.getChildren())
            {
                adjustIndices(subItem, map);
            }
        }
        else if ("".equals(item.getName())
                || "".equals(item.getName())
                || TokenNames.FIRST_TABLE_REF.equals(item.getName())
                || TokenNames.SECOND_TABLE_REF.equals(item.getName())
                || TokenNames.THIRD_TABLE_REF.equals(item.getName())
                || TokenNames.FOURTH_TABLE_REF.equals(item.getName())
                || TokenNames.FIFTH_TABLE_REF.equals(item.getName()))
        {
            item.setParameter(map.get_Item(item.getParameter()) + 1);
        }
    }

    /**
     * For each target entry i, maps i+1 to the source count before the copy is added, which is the
     * copy's 0-based index in the grown source table.
     */
    private static Dictionary<Integer, Integer> buildIndexMap(TokenTable docSource, TokenTable docTarget)
    {
        Dictionary<Integer, Integer> map = new Dictionary<Integer, Integer>();
        for (int i = 0; i < docTarget.count(); i++)
        {
            map.addItem(Integer.valueOf(i + 1), docSource.count());
            docSource.add(docTarget.get(i).copy());
        }
        return map;
    }
}
