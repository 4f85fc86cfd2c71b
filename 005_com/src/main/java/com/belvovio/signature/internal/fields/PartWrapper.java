/*
 * Reads Word XML from a part's stream, from a page source, or from text with a reference map. It
 * also keeps the part it came from, if any, and the compatibility options the caller passed in.
 * Constructors that lack a handler or mode pass a null handler and mode 9 to the base reader.
 * Readers built from a page source have a null source part.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Part;
import java.util.HashMap;

final class PartWrapper extends WmlElementReader
    {
        private Part sourcePart;
        private CompatibilityOptions policy;

        PartWrapper(Part part, CompatibilityOptions options) throws Exception
        {
            this(part, null, 9, options);
        }

        PartWrapper(Part part, ErrorHandler errHandler, int mode, CompatibilityOptions options) throws Exception
        {
            super(part.getStream(), errHandler, mode);
            this.init(part, options);
        }

        PartWrapper(PageSource part, CompatibilityOptions options) throws Exception
        {
            this(part, null, options);
        }

        private PartWrapper(PageSource part, ErrorHandler errHandler, CompatibilityOptions options) throws Exception
        {
            // The base reader receives the page source itself, with a null error handler and mode
            // 9; init then records no source part.
            super(part, null, 9);
            this.init(null, options);
        }

        PartWrapper(Part part, CompatibilityOptions options, String text, HashMap refs)
        {
            super(text, refs);
            this.init(part, options);
        }

        private void init(Part part, CompatibilityOptions options)
        {
            this.sourcePart = part;
            this.policy = options;
        }

        @Override
        protected final int readDefaultValue()
        {
            // The default value is the encoded length that Base64Encoder reports for the reader's
            // current value.
            return Base64Encoder.getEncodedLength(this.getValue());
        }

        final Part getSourcePart()
        {
            return this.sourcePart;
        }

        final CompatibilityOptions getPolicy()
        {
            return this.policy;
        }
    }
