/*
 * Collection of SignatureItem objects kept in insertion order. Items that have a signature id are
 * also indexed by Guid. getCount and iteration cover every item, but findById reaches only the
 * indexed ones.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.runtime.Guid;
import com.belvovio.signature.internal.runtime.ObjectMap;
import com.belvovio.signature.internal.runtime.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;

public class SignatureCollector implements Iterable<SignatureItem>
{
    private ArrayList items;
    private ObjectMap byId;
    
    public SignatureCollector() {
        super();
        this.items = new ArrayList();
        this.byId = new ObjectMap();
    }
    
    public int getCount() {
        return this.items.size();
    }
    
    final void add(final SignatureItem signature) {
        Adapters.addItem(this.items, signature);
        // An item without an id is still counted and iterated, but findById can never return it.
        if (signature.hasSignatureId()) {
            this.byId.put(signature.getSignatureId(), signature);
        }
        else {
            Guid empty = Guid.EMPTY;
        }
    }
    
    final SignatureItem findById(final String s) {
        // A null or empty id returns null without parsing. Any other string is parsed by the Guid
        // constructor before the lookup.
        if (!StringUtil.hasValue(s)) {
            return null;
        }
        return (SignatureItem)this.byId.get(new Guid(s));
    }
    
    @Override
    public Iterator<SignatureItem> iterator() {
        return this.items.iterator();
    }
}
