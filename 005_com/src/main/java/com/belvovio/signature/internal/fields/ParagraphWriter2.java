/*
 * Sink that receives a paragraph's content as a sequence of calls, each carrying the character
 * format in effect. The calls cover text with its position, start and end markers, runs, breaks,
 * tabs, images, fields, hyperlinks, and optional content switched by a flag.
 */
package com.belvovio.signature.internal.fields;

interface ParagraphWriter2 {
   void writeText(CharacterFormat format, String text, int position) throws Exception;

   void writeStart(CharacterFormat format) throws Exception;

   void writeEnd(CharacterFormat format) throws Exception;

   void writeRun(CharacterFormat format) throws Exception;

   void writeBreak(CharacterFormat format) throws Exception;

   void writeTab(CharacterFormat format) throws Exception;

   void writeImage(CharacterFormat format) throws Exception;

   void writeField(CharacterFormat format) throws Exception;

   void writeHyperlink(CharacterFormat format) throws Exception;

   void writeOptional(CharacterFormat format, boolean enabled) throws Exception;
}
