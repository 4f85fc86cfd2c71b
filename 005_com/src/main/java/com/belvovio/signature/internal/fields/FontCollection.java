/*
 * Keeps the fonts used by a document in index order, with a names list aligned to the font list
 * and two lookups: primary name to index, and alternate name to index. All insertion goes through
 * addFont. It merges into an existing font of the same name or stores a deep clone, then records
 * alternate names. addFontNames rebuilds the collection around a set of requested names. deepCopy
 * and copyAndSubset produce separate collections, the latter with font data blocks cleared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.IndexMap;
import com.belvovio.signature.internal.pdf.IntList;
import com.belvovio.signature.internal.pdf.ObjectCollection;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class FontCollection implements Iterable<FontInfo2>
{
    /**
     * items and names share indices; addFont appends to both together.
     */
    private ArrayList items;
    private IndexMap nameIndex;
    private ArrayList names;
    /**
     * The first font to claim an alternate name keeps it.
     */
    private IndexMap aliasIndex;
    private boolean embedTrueTypeFonts;
    private boolean embedSystemFonts;
    private boolean saveSubsetFonts;

    public int getCount()
    {
        return items.size();
    }

    /**
     * Matches primary names only; alternate names are not searched here.
     */
    public FontInfo2 getByName(String name)
    {
        int index;
        if (IndexMap.isMissing(index = nameIndex.get(name)))
            return null;

        return getByIndex(index);
    }

    public FontInfo2 getByIndex(int index)
    {
        return (FontInfo2)items.get(index);
    }

    @Override
    public Iterator iterator()
    {
        return items.iterator();
    }

    public boolean contains(String name)
    {
        return nameIndex.containsKey(name);
    }

    public boolean getEmbedTrueTypeFonts()
    {
        return this.embedTrueTypeFonts;
    }

    public boolean getEmbedSystemFonts()
    {
        return this.embedSystemFonts;
    }

    public void setEmbedSystemFonts(boolean value)
    {
        this.embedSystemFonts = value;
    }

    public boolean getSaveSubsetFonts()
    {
        return this.saveSubsetFonts;
    }

    FontCollection()
    {
        clear();
    }

    /**
     * An unknown name is added as a new font, so this returns an index instead of a miss.
     */
    final int getIndex(String name)
    {
        int index;
        if (IndexMap.isMissing(index = nameIndex.get(name)))
            return addFont(new FontInfo2(name));

        return index;
    }

    final String getNameAt(int index)
    {
        // An empty collection first receives a default Times New Roman entry, and an out-of-range
        // index falls back to 0; with three fonts, index 7 returns the first name.
        if (items.size() == 0)
            addFont(new FontInfo2("Times New Roman"));

        if (index < 0 || index >= names.size())
            index = 0;

        return (String)names.get(index);
    }

    /**
     * An existing name merges the argument into the stored font, which keeps its index. A new
     * non-empty name stores a clone so the caller's object is not shared. A new font with a null
     * or empty name is not stored, and the method returns 0.
     */
    final int addFont(FontInfo2 font)
    {
        int index = 0;
        if (contains(font.getName()))
        {
            index = nameIndex.get(font.getName());
            ((FontInfo2)items.get(index)).mergeFrom(font);
        }
        else if (!StringHelper2.isNullOrEmpty(font.getName()))
        {
            index = Adapters.addItem(items, font.deepClone());
            nameIndex.set(font.getName(), index);
            // This runs only for a newly stored font, so names stays aligned with items.
            Adapters.addItem(names, font.getName());
        }

        // Alternative names point at the font's index unless already taken.
        for (String altName : (ArrayList<String>)font.getAltNameList())
        {
            if (!aliasIndex.containsKey(altName))
                aliasIndex.set(altName, index);
        }
        return index;
    }

    final void addAll(FontCollection fonts)
    {
        for (FontInfo2 font : fonts)
            addFont(font);
    }

    /**
     * Collection must run before retainIndices, because it reads the current lookups that clear
     * replaces. With Arial, Calibri and Symbol at 0, 1 and 2, the names Symbol, Arial and Courier
     * sort so that used is 0 and 2 and missing holds Courier. The result is Arial, Symbol and
     * Courier, and Calibri is dropped.
     */
    final void addFontNames(ObjectCollection fontNames)
    {
        ArrayList missing = new ArrayList();
        IntList used = new IntList();
        collectMissingNames(fontNames, missing, used);
        retainIndices(used);
        addNames(missing);
    }

    final FontCollection deepCopy()
    {
        FontCollection result = new FontCollection();
        result.embedTrueTypeFonts = this.getEmbedTrueTypeFonts();
        result.embedSystemFonts = this.getEmbedSystemFonts();
        result.saveSubsetFonts = this.getSaveSubsetFonts();
        // addAll passes each font through addFont, so the copy holds cloned fonts.
        result.addAll(this);
        return result;
    }

    final FontCollection copyAndSubset()
    {
        FontCollection result = deepCopy();
        // Only the copy's fonts have their data blocks cleared.
        result.subsetEach();
        return result;
    }

    final void subsetEach()
    {
        for (FontInfo2 font : this)
        {
            FontInfo2 f = font;
            f.clearDataBlocks();
        }
    }

    private void retainIndices(IntList fontIndices)
    {
        // The old list reference is kept because clear swaps in new containers and the indices in
        // fontIndices point into the old list; two indices naming the same font merge rather than
        // duplicate.
        ArrayList oldFonts = items;
        clear();
        Iterator iterator = fontIndices.iterator();
        while (iterator.hasNext())
            addFont((FontInfo2)oldFonts.get(((Integer)iterator.next()).intValue()));
    }

    final void copySettings(DocumentState2 source)
    {
        this.embedTrueTypeFonts = source.showBookmarks;
        this.embedSystemFonts = source.showFieldCodes;
        this.saveSubsetFonts = source.showHiddenText;
    }

    private void clear()
    {
        items = new ArrayList();
        names = new ArrayList();
        // Fresh containers are created instead of clearing in place, which leaves any list
        // captured before the call intact.
        nameIndex = new IndexMap(false);
        aliasIndex = new IndexMap(false);
    }

    // Sorts the names, collecting indices of known fonts and the names not yet present.
    private void collectMissingNames(ObjectCollection fontNames, ArrayList missing, IntList used)
    {
        ArrayList sortedNames = new ArrayList();
        Iterator iterator = fontNames.iterator();
        while (iterator.hasNext())
            Adapters.addItem(sortedNames, (String)iterator.next());

        Collections.sort(sortedNames);
        for (String name : (ArrayList<String>)sortedNames)
        {
            int index;
            // Primary names are tried first, then alternate names.
            if (IndexMap.isMissing(index = nameIndex.get(name)))
                index = aliasIndex.get(name);

            if (IndexMap.isMissing(index))
                Adapters.addItem(missing, name);
            else
                used.add(index);
        }
    }

    private void addNames(ArrayList names)
    {
        // Each unmatched name becomes a new bare font appended after the retained ones.
        for (String name : (ArrayList<String>)names)
            addFont(new FontInfo2(name));
    }
}
