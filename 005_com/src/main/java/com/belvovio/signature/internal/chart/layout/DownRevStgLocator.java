/*
 * Scans the part's XML from beginRead to the end of the stream and returns a ShapeInfoElement
 * built from a downRevStg element with node type 1, or null when there is none. Each later match
 * replaces the earlier result, and endRead runs only after the scan finishes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ShapeInfoElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class DownRevStgLocator extends ResourceCacheItemBase
{
	public DownRevStgLocator(PackagePart part, ResourceCache resources)
	{
		super(part, resources);
	}
	
    final ShapeInfoElement getDownRevStg()
    {
        ShapeInfoElement res = null;
        this.beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() == 1 && "downRevStg".equals(getReader().getLocalName()))
            {
                res = new ShapeInfoElement(getReader());
            }
        }

        this.endRead();
        return res;
    }
}
