package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Represents Document's form fields collection
 */
public class FormFieldCollection implements Iterable<FormField>
{
	
    private NodeCollection2 items;

    
    /**
     * Collects the form fields below the given node; a non-composite node has none.
     */
    FormFieldCollection(Node4 doc)
    {
        // 25 is the node type FormField reports. A non-composite node gets the shared empty
        // collection.
        if (doc.isComposite())
            items =((CompositeNode)doc).createIterator(25, true);
        else
            items = NodeCollectionDefaults.EMPTY;
    }

    
    @Override
    public Iterator iterator()
    {
        return items.iterator();
    }


}
