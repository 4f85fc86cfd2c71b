/*
 * Keeps an ordered list of transforms that can be read from and written to a Transforms XML
 * element and applied one after another to content. Transforms are written and applied in the
 * order they were added.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.XmlReader;
import java.util.ArrayList;
import java.util.Iterator;

final class TransformChain implements Iterable
{
    TransformChain()
    {
        this.transforms = new ArrayList();
    }

    final void add(Transform transform)
    {
    	Adapters.addItem(transforms, transform);
    }

    final void read(XmlReader input)
    {
        // Every child of the Transforms element must be named Transform, otherwise an
        // IllegalStateException with an empty message is thrown. Each accepted child is parsed by
        // Transform.read and appended.
        while (input.readToNextChild("Transforms"))
        {
            if (!"Transform".equals(input.getLocalName()))
                throw new IllegalStateException("");
            
            add(Transform.read(input));
        }
    }

    final void write(PageSizeUtil output)
    {
        // An empty chain writes nothing, not even an empty Transforms element.
        if (transforms.size() == 0)
            return;

        output.startElement("Transforms");
        for (Iterator iterator = transforms.iterator(); iterator.hasNext();)
        {
        	Transform transform = (Transform) iterator.next();
        	transform.write(output);
        }
        output.endElement("Transforms");
    }

    final ByteSource apply(ByteSource content) throws Exception
    {
        ByteSource currentContent = content;
        // Each transform's output is the next one's input; with no transforms the original content
        // is returned unchanged.
        for (Iterator transformIterator = transforms.iterator();transformIterator.hasNext();)
        {
        	Transform transform = (Transform) transformIterator.next();
            ByteSource result = transform.apply(currentContent);
            currentContent = result;
        }
        
        return currentContent;
    }

    @Override
    public final Iterator iterator()
    {
        return transforms.iterator();
    }

    private ArrayList  transforms;
}
