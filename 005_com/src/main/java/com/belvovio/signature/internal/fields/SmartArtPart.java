/*
 * Wraps a native document loaded from bytes and a content type, and exposes its handle either
 * directly or through NativeHandleWrapper.
 */
package com.belvovio.signature.internal.fields;

public class SmartArtPart {
   private com.belvovio.signature.internal.pdf.NativeDocument document;

   final com.belvovio.signature.internal.pdf.NativeHandle getNativeData() {
      // Yields null when no document is held, and getPresentation passes that null on to
      // NativeHandleWrapper.wrap.
      return this.document != null ? this.document.getHandle() : null;
   }

   public NativeHandleWrapper getPresentation() {
      return NativeHandleWrapper.wrap(this.getNativeData());
   }

   public static SmartArtPart load(byte[] data, String contentType) throws Exception {
      // Loading is delegated entirely to NativeDocument.load, and any exception it throws
      // propagates to the caller.
      return new SmartArtPart(com.belvovio.signature.internal.pdf.NativeDocument.load(data, contentType));
   }

   final com.belvovio.signature.internal.pdf.NativeDocument getNativeDocument() {
      return this.document;
   }

   SmartArtPart(com.belvovio.signature.internal.pdf.NativeDocument document) {
      this.document = document;
   }
}
