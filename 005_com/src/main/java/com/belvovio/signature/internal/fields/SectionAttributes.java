/*
 * Section attribute access by key: direct, inherited or resolved lookup, and setting.
 */
package com.belvovio.signature.internal.fields;

interface SectionAttributes {
   Object getDirectSectionAttr(int key);

   Object fetchInheritedSectionAttr(int key);

   Object fetchSectionAttr(int key);

   void setSectionAttr(int key, Object value);
}
