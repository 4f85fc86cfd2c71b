/*
 * Stands for a presentation object without picture data, so it writes only the header integers
 * 1281 and 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.DataWriter;

final class EmptyPresentationObject extends PresentationObject {
    @Override
    final void writeTo(final DataWriter writer) throws Exception {
        writer.writeInt(1281);
        writer.writeInt(0);
    }
}
