/*
 * Tree node carrying an id, a single-user name, an editor group and a packed flags word. The flags
 * word holds the first column in its low seven bits, the last column in bits 8 to 14, and bit 15,
 * which either column setter turns on and isProtected reports. Visitors reach it through accept,
 * which forwards to visitProtectedRange.
 */
package com.belvovio.signature.internal.fields;

public final class ProtectedRange extends Node4 implements HierarchyNode {
   private int nodeId;
   private int flags;
   private String singleUser;
   private int editorGroup;

   /**
    * Takes its id from document.nextRevisionId(); singleUser stays null and editorGroup and flags
    * stay 0.
    */
   ProtectedRange(DrawingDocument document) {
      this(document, document.nextRevisionId());
   }

   private ProtectedRange(DrawingDocument document, int nodeId) {
      super(document);
      this.nodeId = nodeId;
   }

   ProtectedRange(DrawingDocument document, int nodeId, String singleUser, int editorGroup) {
      this(document, nodeId, singleUser, editorGroup, 0);
   }

   ProtectedRange(DrawingDocument document, int nodeId, String singleUser, int editorGroup, int flags) {
      super(document);
      this.nodeId = nodeId;
      this.singleUser = singleUser;
      this.editorGroup = editorGroup;
      this.flags = flags;
   }

   @Override
   public final boolean accept(NodeVisitor3 visitor) throws Exception {
      return visitorActionToBool(visitor.visitProtectedRange(this));
   }

   public final int getId() {
      return this.nodeId;
   }

   public final void setId(int nodeId) {
      this.nodeId = nodeId;
   }

   @Override
   public final int getNodeType() {
      return 11;
   }

   @Override
   @Deprecated
   public final int getIdInternal() {
      return this.getId();
   }

   @Override
   @Deprecated
   public final void setIdInternal(int nodeId) {
      this.nodeId = nodeId;
   }

   @Override
   @Deprecated
   public final int getParentIdInternal() {
      return -1;
   }

   /**
    * Ignores the value, so getParentIdInternal keeps returning -1.
    */
   @Override
   @Deprecated
   public final void setParentIdInternal(int parentId) {
   }

   final int getFlags() {
      return this.flags;
   }

   final String getSingleUser() {
      return this.singleUser;
   }

   final void setSingleUser(String singleUser) {
      this.singleUser = singleUser;
   }

   final int getEditorGroup() {
      return this.editorGroup;
   }

   final void setEditorGroup(int editorGroup) {
      this.editorGroup = editorGroup;
   }

   /**
    * True once either column setter has run, or when the constructor's flags already had bit 15
    * set.
    */
   final boolean isProtected() {
      return (this.flags & 0x8000) == 32768;
   }

   final int getFirstColumn() {
      return this.flags & 127;
   }

   /**
    * Clears bits 0 to 6, stores the column masked to seven bits and sets bit 15. Example: flags
    * 0x0305 with column 9 become 0x8309; a column of 130 is stored as 2.
    */
   final void setFirstColumn(int column) {
      this.flags = this.flags & -128 | column & 127 | 0x8000;
   }

   /**
    * Masking before the shift keeps bit 15 out, so the result lies between 0 and 127.
    */
   final int getLastColumn() {
      return (this.flags & 0x7f00) >> 8;
   }

   /**
    * Same scheme for bits 8 to 14. Example: flags 0x0005 with column 12 become 0x8C05.
    */
   final void setLastColumn(int column) {
      this.flags = this.flags & ~0x7f00 | (column & 127) << 8 | 0x8000;
   }
}
