/*
 * Interface exposing a raw list of paragraphs and a paragraph format object.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public interface ContentHolder
{
    ArrayList getParagraphs();
    
    ParagraphFormat getParagraphFormat();
}
