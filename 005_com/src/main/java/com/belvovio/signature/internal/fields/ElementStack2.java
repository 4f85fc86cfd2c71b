/*
 * Stack of CellStyle entries split into scopes by a shared marker object. pushScopeMarker opens a
 * scope and popToScopeMarker discards it with everything above it; findByName and pushLimited look
 * only within the newest scope, searching from the top. getElementAt returns null at marker
 * positions, so callers walking indexes up to getCount must expect nulls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.ArrayList;

final class ElementStack2 {
   private ArrayList elements = new ArrayList();
   /**
    * Compared by reference, so it never equals a CellStyle; being static, every stack uses the
    * same marker.
    */
   private static Object scopeMarker = new Object();

   // Keeps at most three equal entries after the last scope marker; the earliest one is dropped.
   final void pushLimited(CellStyle element) {
      CellStyle duplicate = null;
      int matchCount = 0;

      // Scans down from the top, stopping at a marker or after the third match, so the last match
      // recorded is the lowest of the three. Entries match when name, namespace and attributes all
      // agree.
      for(int index = this.elements.size() - 1; index >= 0 && this.elements.get(index) != scopeMarker && matchCount < 3; --index) {
         CellStyle existing = (CellStyle)this.elements.get(index);
         if (StringHelper.equals(existing.getName(), element.getName()) && StringHelper.equals(existing.getNamespace(), element.getNamespace()) && existing.getAttributes().sameAs(element.getAttributes())) {
            ++matchCount;
            duplicate = existing;
         }
      }

      // Example: if the scope already holds A, A, A and another A is pushed, the lowest of the
      // three is removed before the new one is appended, leaving three.
      if (matchCount >= 3) {
         this.elements.remove(duplicate);
      }

      Adapters.addItem(this.elements, element);
   }

   final void removeElement(CellStyle element) {
      this.elements.remove(element);
   }

   final void insertElement(int index, CellStyle element) {
      this.elements.add(index, element);
   }

   final void replaceElement(int index, CellStyle element) {
      this.elements.set(index, element);
   }

   final int indexOfElement(CellStyle element) {
      return this.elements.indexOf(element);
   }

   final void pushScopeMarker() {
      Adapters.addItem(this.elements, scopeMarker);
   }

   /**
    * Removes the marker and everything above it; with no marker present the whole stack is
    * cleared.
    */
   final void popToScopeMarker() {
      int markerIndex = this.elements.lastIndexOf(scopeMarker);
      if (markerIndex >= 0) {
         Adapters.removeRange(this.elements, markerIndex, this.elements.size() - markerIndex);
      } else {
         this.elements.clear();
      }
   }

   /**
    * Returns the topmost entry with that name in the current scope, or null when a marker or the
    * bottom is reached first.
    */
   final CellStyle findByName(String name) {
      for(int index = this.elements.size() - 1; index >= 0; --index) {
         if (this.elements.get(index) == scopeMarker) {
            return null;
         }

         CellStyle element = (CellStyle)this.elements.get(index);
         if (StringHelper.equals(element.getName(), name)) {
            return element;
         }
      }

      return null;
   }

   final int getCount() {
      return this.elements.size();
   }

   final CellStyle getElementAt(int index) {
      return this.elements.get(index) != scopeMarker ? (CellStyle)this.elements.get(index) : null;
   }
}
