/*
 * Renders an input byte array through an SVG root loader built from the document's base URI,
 * resource provider and error handler, and returns the rendered bytes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;

class DocumentConverter {
   public byte[] convertDocument(byte[] data, Document2 document) throws Exception {
      byte[] result;
      ByteSource input = new ByteSource(data);

      try {
         SvgRootLoader loader = new SvgRootLoader(document, input, document.getBaseUri(), new ResourceCache(document.getResourceProvider(), document.getErrorHandler()));
         SvgDocumentRoot root = loader.createViewport();
         ByteSource output = new ByteSource();

         // Output is closed before input, and each stream is closed by its own finally block even
         // when loading or rendering throws.
         try {
            root.render(output, 2);
            result = Adapters.toBytes(output);
         } finally {
            output.close();
         }
      } finally {
         input.close();
      }

      return result;
   }
}
