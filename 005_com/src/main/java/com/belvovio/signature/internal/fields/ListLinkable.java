/*
 * Readable and writable first and last items of a linked list.
 */
package com.belvovio.signature.internal.fields;

interface ListLinkable {
   TypedAttribute getFirstItem();

   void setFirstItem(TypedAttribute item);

   TypedAttribute getLastItem();

   void setLastItem(TypedAttribute item);
}
