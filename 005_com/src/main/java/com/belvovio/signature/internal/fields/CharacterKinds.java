package com.belvovio.signature.internal.fields;

/**
 * The top three bits give the category: 0x2000 text and spaces, 0x4000 markup, 0x6000 shape. For
 * markup, bits 5 to 7 give the kind and the low byte masked with 0xF8 the structure level.
 */
final class CharacterKinds
{
        
              // start categories
    
    /**
 Reserved.
     
     */
    public static final int NONE = 0;
    
    /**
 Unknown text.
     
     */
    public static final int TEXT_UNKNOWN = 0x2000;

    /**
 Any text.
     
     */
    public static final int TEXT = 0x2001;
    
    /**
 Em space.
     
     */
    public static final int EM_SPACE = 0x2010;
    
    /**
 En space.
     
     */
    public static final int EN_SPACE = 0x2011;
    
    /**
 Em1/4 space.
     
     */
    public static final int EM1_4_SPACE = 0x2012;

    /**
 Non breaking space.
     
     */
    public static final int NON_BREAKING_SPACE = 0x2013;
    
    /**
 Em dash.
     
     */
    public static final int EM_DASH = 0x2014;
    
    /**
 En dash.
     
     */
    public static final int EN_DASH = 0x2015;
    
    /**
 Non breaking hyphen.
     
     */
    public static final int NON_BREAKING_HYPHEN = 0x2016;
    
    /**
 Optional hyphen.
     
     */
    public static final int OPTIONAL_HYPHEN = 0x2017;
    
    /**
 Zero width non-joiner.
     
     */
    public static final int ZERO_WIDTH_NON_JOINER = 0x2018;
    
    /**
 Zero width joiner.
     
     */
    public static final int ZERO_WIDTH_JOINER = 0x2019;
    
    /**
 Story markup.
     
     */
    public static final int STORY = 0x4087;
    
    /**
 Section markup.
     
     */
    public static final int SECTION = 0x4061;
    
    /**
 Table markup.
     
     */
    public static final int TABLE = 0x405b;
    
    /**
 Row markup.
     
     */
    public static final int ROW = 0x4052;
    
    /**
 Cell markup.
     
     */
    public static final int CELL = 0x4049;
    
    /**
 Unknown paragraph markup.
     
     */
    public static final int PARAGRAPH_UNKNOWN = 0x4020;
    
    /**
 Paragraph markup.
     
     */
    public static final int PARAGRAPH = 0x4021;
    
    /**
 Page markup.
     
     */
    public static final int PAGE = 0x401c;
    
    /**
 Column markup.
     
     */
    public static final int COLUMN = 0x4013;
    
    /**
 Line markup.
     
     */
    public static final int LINE = 0x400a;
    
    /**
 Paragraph in-line markup.
     
     */
    public static final int PARAGRAPH_INLINE = 0x400b;
    
    /**
 Wrap in-line markup.
     
     */
    public static final int WRAP = 0x4009;
    
    /**
 Shape markup.
     
     */
    public static final int SHAPE = 0x6004;
    
        // end categories
    
     CharacterKinds()
    {
    }
    
    /**
 Returns true if the code point is a space category, but not necessarily a space.
 
             The code point.
     */
    static boolean isSpaceCategory(int codePoint)
    {
        // Example: 0x2013 & 0xE000 = 0x2000 gives true; SHAPE 0x6004 gives 0x6000, false.
        return 0x2000 == (codePoint & 0xE000);
    }

    /**
 Returns true if the code point is a space.
 
             The code point.
     */
    static boolean isSpaceCharacter(int codePoint)
    {
        // A low byte of at least 0x10 separates the spaces from TEXT_UNKNOWN and TEXT.
        return isSpaceCategory(codePoint) && ((codePoint & 0x00FF) >= 0x0010);
    }

    /**
 Returns true if the code point is a markup category, but not necessarily markup.
 
             The code point.
     */
    static boolean isMarkupCategory(int codePoint)
    {
        return (codePoint & 0xE000) == 0x4000;
    }

    /**
 Returns true if the markup is A-type markup.
 
             The code point.
     */
    static boolean isMarkupKindA(int codePoint)
    {
        // STORY 0x4087 is kind A (0x87 & 0xE0 = 0x80); SECTION is B; TABLE, ROW and CELL are C;
        // PARAGRAPH is D.
        return isMarkupCategory(codePoint) && ((codePoint & 0xE0) == 0x80);
    }

    /**
 Returns true if the markup is B-type markup.
 
             The code point.
     */
    static boolean isMarkupKindB(int codePoint)
    {
        return isMarkupCategory(codePoint) && ((codePoint & 0xE0) == 0x60);
    }

    /**
 Returns true if the markup is C-type markup.
 
             The code point.
     */
    static boolean isMarkupKindC(int codePoint)
    {
        return isMarkupCategory(codePoint) && ((codePoint & 0xE0) == 0x40);
    }
    
    /**
 Returns true if the markup is D-type markup.
 
             The code point.
     */
    static boolean isMarkupKindD(int codePoint)
    {
        return isMarkupCategory(codePoint) && ((codePoint & 0xE0) == 0x20);
    }

    /**
 Returns true if the structure level of the code point is below paragraph.
 
             The code point.
     */
    static boolean isBeforeParagraph(int codePoint)
    {
        // Every non-markup code has level 0, so this is true for all of them, and for PAGE, COLUMN
        // and LINE.
        return getStructureLevel(codePoint) < getStructureLevel(PARAGRAPH);
    }
    
    /**
 Returns true if the code point is at section level or above.
 
             The code point.
     */
    static boolean isSectionOrAbove(int codePoint)
    {
        return getStructureLevel(codePoint) >= getStructureLevel(SECTION);
    }

    /**
 Returns true if the code point is at paragraph level or above.
 
             The code point.
     */
    static boolean isParagraphOrAbove(int codePoint)
    {
        return getStructureLevel(codePoint) >= getStructureLevel(PARAGRAPH);
    }

    /**
 Returns true if the code point is at cell level or above.
 
             The code point.
     */
    static boolean isCellOrAbove(int codePoint)
    {
        return getStructureLevel(codePoint) >= getStructureLevel(CELL);
    }

    /**
 Returns true if the code point is at row level or above.
 
             The code point.
     */
    static boolean isRowOrAbove(int codePoint)
    {
        return getStructureLevel(codePoint) >= getStructureLevel(ROW);
    }

    /**
 Returns true if the code point is at table level or above.
 
             The code point.
     */
    static boolean isTableOrAbove(int codePoint)
    {
        return getStructureLevel(codePoint) >= getStructureLevel(TABLE);
    }

    /**
 Gets the structure level.
 
             The code point.
     */
    private static int getStructureLevel(int codePoint)
    {
        // Levels: LINE 0x08, COLUMN 0x10, PAGE 0x18, PARAGRAPH 0x20, CELL 0x48, ROW 0x50, TABLE
        // 0x58, SECTION 0x60, STORY 0x80. Non-markup codes give 0.
        return isMarkupCategory(codePoint) ? (codePoint & 0x00F8) : 0;
    }
    
    
}
