/*
 * Converts the 32 bibliography field names, "address" through "year", to int codes and back; parse
 * and format both go through the one StringIndexTable created when the class loads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BibliographyField 
{    
    private static final StringIndexTable values = new StringIndexTable(1, new String[] 
    {
        "address", 
        "annote", 
        "author", 
        "bibliography-type", 
        "booktitle", 
        "chapter", 
        "custom1", 
        "custom2", 
        "custom3", 
        "custom4", 
        "custom5", 
        "edition", 
        "editor", 
        "howpublished", 
        "identifier", 
        "institution", 
        "isbn", 
        "issn", 
        "journal", 
        "month", 
        "note", 
        "number", 
        "organizations", 
        "pages", 
        "publisher", 
        "report-type", 
        "school", 
        "series", 
        "title", 
        "url", 
        "volume", 
        "year"
    });
    
    public static int parse(String value)
    {
        // The containsName check runs first, so a name outside the list, such as "doi", parses to
        // 0 rather than going to indexOf.
        return values.containsName(value)
            ? values.indexOf(value)
            : 0; //default
    }
    
    public static String format(int value)
    {
        return values.nameAt(value);
    }    
}
