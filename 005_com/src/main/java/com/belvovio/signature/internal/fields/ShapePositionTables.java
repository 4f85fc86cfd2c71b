/*
 * Maps RTF shape positioning words to relative position codes and back: margin is 0, page is 1,
 * and column or paragraph is 2. The \shpbx and \shpby words and the \dobx and \doby words map to
 * the same codes, but the reverse lookups return only \shp names.
 */
package com.belvovio.signature.internal.fields;

final class ShapePositionTables
{
    private static com.belvovio.signature.internal.pdf.StringIntMap horizontalColumnMap =
        new com.belvovio.signature.internal.pdf.StringIntMap();
    private static com.belvovio.signature.internal.pdf.StringIntMap verticalParaMap = new com.belvovio.signature.internal.pdf.StringIntMap();
    private static com.belvovio.signature.internal.pdf.StringIntMap horizontalDocMap = new com.belvovio.signature.internal.pdf.StringIntMap();
    private static com.belvovio.signature.internal.pdf.StringIntMap verticalDocMap = new com.belvovio.signature.internal.pdf.StringIntMap();
    
    static
    {
        horizontalColumnMap.add("\\shpbxcolumn", 2);
        horizontalColumnMap.add("\\shpbxmargin", 0);
        horizontalColumnMap.add("\\shpbxpage", 1);
        
        verticalParaMap.add("\\shpbymargin", 0);
        verticalParaMap.add("\\shpbypara", 2);
        verticalParaMap.add("\\shpbypage", 1);
        
        horizontalDocMap.add("\\dobxcolumn", 2);
        horizontalDocMap.add("\\dobxmargin", 0);
        horizontalDocMap.add("\\dobxpage", 1);
        
        verticalDocMap.add("\\dobymargin", 0);
        verticalDocMap.add("\\dobypara", 2);
        verticalDocMap.add("\\dobypage", 1);
    }
    
    /**
     * Tries the \shp table first and falls back to the \do table. For example, \dobxpage misses
     * the first table and returns 1, and a name found in neither returns the map's not-found
     * value.
     */
    static int getHorizontalPosition(String name)
    {
        int code = horizontalColumnMap.get(name);
        if (com.belvovio.signature.internal.pdf.IntLookup.isNotFound(code))
            return horizontalDocMap.get(name);
        else
            return code;
    }
    
    /**
     * Reverse lookup; a code with no \shp name gives \shpbxcolumn.
     */
    static String horizontalRelativeName(int code)
    {
        return horizontalColumnMap.getKeyOrDefault(code, "\\shpbxcolumn");
    }
    
    static int getVerticalPosition(String name)
    {
        int code = verticalParaMap.get(name);
        if(com.belvovio.signature.internal.pdf.IntLookup.isNotFound(code))
            return verticalDocMap.get(name);
        else
            return code;
    }
    
    /**
     * Reverse lookup for vertical codes, defaulting to \shpbypara.
     */
    static String verticalRelativeName(int code)
    {
        return verticalParaMap.getKeyOrDefault(code, "\\shpbypara");
    }
}
