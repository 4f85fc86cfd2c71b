/*
 * Text box wrap mode, layout flow, vertical-flow flag and markup language byte.
 */
package com.belvovio.signature.internal.fields;

interface TextBoxSource {
   int getTextBoxWrapMode_ITextBox();

   int getTextboxLayoutFlow_ITextBox();

   boolean hasVerticalTextFlow_ITextBox();

   byte getMarkupLanguage_ITextBox();
}
