/*
 * Chooses which reader-backed shape object to build for a package part by matching the part's
 * media type against four drawing content types. A read on the part is started before the choice
 * is made.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.odf.ConnectorElement;
import com.belvovio.signature.internal.odf.text.GraphicFrameContainer;
import com.belvovio.signature.internal.odf.text.GroupShape2;
import com.belvovio.signature.internal.odf.text.ShapeStyleBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;

class PartReaderFactory extends ResourceCacheItemBase
{
    /**
     * Order matters: createPart switches on the index indexOf returns, so positions 0 to 3 choose
     * the branches below.
     */
    private static final NameTable drsContentTypes =
    	new NameTable("application/vnd.ms-office.DrsShape+xml",
    				  "application/vnd.ms-office.DrsE2oDoc+xml",
    				  "application/vnd.ms-office.DrsConnector+xml",
    				  "application/vnd.ms-office.DrsPicture+xml");
    
    public PartReaderFactory(PackagePart part, ResourceCache resources)
    {
        super(part, resources);
    }
    
    final ShapeStyleBase createPart(ExportContext ctx)
    {
        this.beginRead();
        switch (drsContentTypes.indexOf(getPart().getContentType().getMediaType()))
        {
            case 0:
            {
                return new GroupShape2(getReader());
            }

            case 3:
            {
                return new GroupShape2(getReader());
            }

            case 1:
            {
                // Only the second content type records the part on the export context before its
                // container is built.
                ctx.setPart(getPart());
                return new GraphicFrameContainer(getReader());
            }

            case 2:
            {
                return new ConnectorElement(getReader());
            }

            default:
            {
				// A media type that matches none of the four ends the read here and returns null.
				// The matched branches return without calling endRead in this method.
				this.endRead();
            	return null;
            }
        }
    }
}
