/*
 * Turns a resource's bytes into a data URI of the form data:<subtype>;base64,<payload> in place of
 * a saved file, after first calling the writer's releaseImage for the node with the same mime code
 * and disposable flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ExtensionCodes;

final class DataUriFontWriter extends ResourceEncoder
{
    DataUriFontWriter(final ShapeBase node, final ImageResourceWriter2 context)
    {
        super(node, context);
    }

    @Override
    final String encode(final byte[] stream,
        final int offset,
        final int length,
        final int mimeType,
        final boolean disposable) throws Exception
    {
        writer.releaseImage(node, mimeType, disposable);
        final StringBuilder builder = new StringBuilder();
        Adapters.append(builder, "data:");
        Adapters.append(builder, ExtensionCodes.getMimeSubtype(mimeType));
        Adapters.append(builder, ";base64,");
        // Only the bytes from offset for length are Base64-encoded, so a caller may pass a larger
        // shared buffer.
        Adapters.append(builder, Adapters.toBase64(stream, offset, length));
        return builder.toString();
    }
}
