package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IBaseEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.ValueCollection;

import java.util.Iterator;

///<summary>
/// Represents a collection of strings that can be individually accessed by key.
///</summary>
public class StringDictionary implements XmlNamespaceMap {
    Dictionary<String, String> values = new Dictionary<String, String>();

    StringDictionary() {
    }

    ///<summary>
    /// Adds the specified strings to the dictionary.
    ///</summary>
    ///<param name="prefix">A key object representing the prefix.</param>
    ///<param name="namespaceString">A value object representing the namespace.</param>
    @Override
    public final void add(String prefix, String namespaceString) {
        values.addItem(prefix, namespaceString);
    }

    /// <summary>
    /// Gets the string associated with the specified prefix.
    /// </summary>
    /// <param name="prefix">A key representing the prefix.</param>
    /// <returns>
    /// A value associated with the key or null if the key was not found.
    /// </returns>
    @Override
    public final String get_Item(String prefix) {
        // tryGetValue writes its result through this one-slot array. A prefix that is not present
        // leaves the slot at null, so the lookup returns null and does not throw.
        String[] namespaceTmp = {null};
        values.tryGetValue(prefix, namespaceTmp);
        return namespaceTmp[0];
    }

    @Override
    public ValueCollection<String> getValuesOfKeys() {
        // Returns only the namespace strings, without their prefixes.
        return values.getValueCollection();
    }


    ///<summary>
    /// Gets the number of items in the collection.
    ///</summary>
    @Override
    public final int getCount() {
        return values.size();
    }

    /// <summary>
    /// Returns an enumerator that iterates through the collection.
    /// </summary>
    @Override
    public final IEnumerator<DictionaryEntry<String, String>> getGenericEnumerator() {
        // Enumerates prefix and namespace pairs, whereas getValuesOfKeys yields only the
        // namespaces.
        return values.getEntryEnumerator();
    }

    /**
     * Both enumerator forms delegate to the entry enumerator, so they walk the same pairs.
     */
    @Override
    public IBaseEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
