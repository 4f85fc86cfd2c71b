/*
 * Services a field evaluator needs from the document: styles and settings, the track-revisions
 * flag, bookmark, embedded-data and field lookups, URI resolution, and two keyed stores, one of
 * shape nodes and one of shape results.
 */
package com.belvovio.signature.internal.fields;

interface DocumentContext2 {
   DrawingDocument getStyles();

   WmlElementReader getSettings();

   boolean isTrackRevisions();

   void setTrackRevisions(boolean value);

   NumberedItem getBookmark(String name) throws Exception;

   byte[] getEmbeddedData(String name) throws Exception;

   String resolveUri(String uri);

   boolean hasField(String name) throws Exception;

   void removeNode(ShapeBase node);

   void putNode(String key, ShapeBase node);

   ShapeBase getNode(String key);

   void clearNodes() throws Exception;

   boolean containsNode(ShapeBase node) throws Exception;

   void putResult(String key, ShapeDefaults result);

   ShapeDefaults getResult(String key);
}
