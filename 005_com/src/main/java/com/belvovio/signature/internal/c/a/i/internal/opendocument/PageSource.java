/*
 * Supplies the loaded object nodes of a page.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocument;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public interface PageSource {
    ObjectNode[] getPages();
}
