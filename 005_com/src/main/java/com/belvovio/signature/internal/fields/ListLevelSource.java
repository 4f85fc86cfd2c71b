/*
 * Supplies the list level and the list template for a list item.
 */
package com.belvovio.signature.internal.fields;

interface ListLevelSource {
   RunProperties2 getListLevel() throws Exception;

   ParagraphFormat getListTemplate() throws Exception;
}
