/*
 * Indexed get and set access to Bounds items.
 */
package com.belvovio.signature.internal.fields;

interface ItemList {
   Bounds getItemAt(int index);

   void setItemAt(int index, Bounds item);
}
