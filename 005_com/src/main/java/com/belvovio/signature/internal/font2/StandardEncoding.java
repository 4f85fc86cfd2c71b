/*
 * Maps characters to glyph names and codes for one font, resolving name indices 0 to 390 through a
 * built-in table and higher indices through ASCII strings stored in the font. getGlyphName is the
 * shared resolver behind two lazily built maps: name to code over the 256 charset entries, and
 * name to index over every addressable name. lookupSymbol turns a character into the first
 * NameCatalog candidate whose code is nonzero, while lookupOperator reads a code directly from the
 * font's encoding array. Each cache is built once under its own lock, then only read.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.common.runtime.lib.k2.TypeHelper;

/**
 * A read-only symbol table: lookups work, but put always throws.
 */
public class StandardEncoding implements SymbolTable
{
    private ObjectList charCache;
    /**
     * Supplies the glyph index whose encoding codes, charset codes and stored strings drive every
     * lookup; the glyph index is fetched again from the font on each call.
     */
    private TrueTypeFont font;
    /**
     * Package-private; the name maps and the built-in name table are not built here but on first
     * use.
     */
    StandardEncoding(TrueTypeFont font)
    {
        charCache = new ObjectList();

        this.font = font;
    }

    @Override
    public final void put(int code, char ch)
    {
        // Symbols cannot be added; names and codes come only from the font and the built-in table.
        throw new NotSupportedException();
    }

    /**
     * Tries each candidate name that NameCatalog lists for c, in its order, and returns the first
     * one present in the name-to-code map with a code other than 0; a name mapped to code 0 counts
     * as missing. For example, if c has two candidates and only the second maps to code 65, the
     * second is returned. When no candidate qualifies, including when NameCatalog lists none, the
     * result is NOTDEF.
     */
    @Override
    public final AbstractObjectReference lookupSymbol(char c)
    {
        // NameCatalog is reached through its singleton on every pass, once for the count and once
        // per candidate name.
        int count = NameCatalog.getInstance().countNames(c);
        for (int i = 0; i < count; i++)
        {
            String name = NameCatalog.getInstance().getNameAt(c, i);
            // The first call here builds the whole name-to-code map; later calls reuse it.
            if (getNameToCodeMap().hasKey(name))
            {
                if (getNameToCodeMap().getInt(name) != 0)
                {
                    return new GlyphName(name);
                }
            }
        }

        // NOTDEF is a static field, so every miss returns that same object rather than a new
        // GlyphName.
        return GlyphName.NOTDEF;
    }

    /**
     * Returns the encoding code stored for c, using c directly as an index into the font's code
     * array; characters at or past the array's end yield 0 instead of an exception, the same value
     * a stored zero gives.
     */
    @Override
    public final AbstractObjectReference lookupOperator(char c)
    {
        // One bound check covers every input, since a char is never negative.
        if (c < font.getGlyphIndex().getEncoding().getCodes().length)
        {
            return new Int32Holder(TypeHelper.toInt(font.getGlyphIndex().getEncoding().getCodes()[c], 8));
        }

        return new Int32Holder(0);
    }

    /**
     * Volatile so the double-checked read in getNameToCodeMap sees a fully built map once it is
     * non-null; the separate lock object keeps this build from blocking the other caches.
     */
    private volatile IntPropertyMap nameToCodeMap;
    private Object nameToCodeMapLock = new Object();
    /**
     * Builds, once, a map from glyph name to the charset position 0 to 255 that carries it. When
     * two positions resolve to the same name, the lower position wins: if positions 32 and 200
     * both give space, the map keeps space at 32. The charset code array must hold at least 256
     * entries, otherwise the loop indexes past its end.
     */
    public final IntPropertyMap getNameToCodeMap()
    {
        if (nameToCodeMap == null)
        {
            // The second null check under the lock stops two threads that both saw null from
            // building the map twice.
            synchronized (nameToCodeMapLock) {
            if (nameToCodeMap == null)
            {
                // Filled in a local and published only at the end, so no reader sees a half-built
                // map.
                IntPropertyMap map = new IntPropertyMap();
                for (int i = 0; i < 256; i++)
                {

                    // Each charset entry is a name index, not a character: if codes[65] holds 34,
                    // the built-in name A is mapped to code 65, and an entry above 390 names a
                    // string stored in the font.
                    String name = getGlyphName(TypeHelper.toInt(font.getGlyphIndex().getCharset().codes[i], 8));
                    if (!map.hasKey(name))
                    {
                        map.addInt(name, i);
                    }
                }
                nameToCodeMap = map;
            }
        }
        }

        return nameToCodeMap;
    }

    /**
     * Published the same way as nameToCodeMap, guarded by its own lock.
     */
    private volatile IntPropertyMap nameToGlyphMap;
    private Object nameToGlyphMapLock = new Object();
    /**
     * Builds, once, a map from every addressable name to its index: the 391 built-in indices plus
     * one per stored charString string. The inclusive bound 390 + count lets the last index reach
     * string count - 1; with 3 stored strings the loop runs to 393, and indices 391, 392 and 393
     * read strings 0, 1 and 2. Duplicate names are not filtered here as they are in the
     * name-to-code map, so which index remains depends on setInt.
     */
    public final IntPropertyMap getNameToGlyphMap()
    {
        if (nameToGlyphMap == null)
        {
            synchronized (nameToGlyphMapLock) {
            if (nameToGlyphMap == null)
            {
                IntPropertyMap map = new IntPropertyMap();
                // The bound is evaluated on each pass, reading the charString count from the font
                // every time.
                for (int i = 0; i <= 390 + font.getGlyphIndex().getCharStrings().getCount(); i++)
                {
                    String name = getGlyphName(i);
                    map.setInt(name, i);
                }
                nameToGlyphMap = map;
            }
        }
        }

        return nameToGlyphMap;
    }

    /**
     * Resolves a name index: 0 to 390 read the built-in table, anything higher reads stored string
     * i - 391, so 391 is the font's first string and 395 its fifth. lookup reports the string's
     * start and length through one-element arrays used as out parameters, and that byte range of
     * getStrings() is decoded as ASCII. A negative index fails on the array access.
     */
    private String getGlyphName(int i)
    {
        String name;
        if (i > 390)
        {
            int[] start = {0};
            int[] length = {0};
            // The extra - 1 turns index 391 into entry 0; without it every font name would shift
            // by one.
            font.getGlyphIndex().getCharStrings().lookup(i - 390 - 1, start, length);
            // Only the bytes from start to start + length of the shared strings buffer are
            // decoded.
            name = Encoding.getASCII().getString(font.getGlyphIndex().getCharStrings().getStrings(), start[0], length[0]);
        }
        else
        {
            name = getGlyphNames()[i];
        }

        return name;
    }

    /**
     * Allocated and filled once per instance by getGlyphNames; initGlyphNames writes through this
     * field, so it must be assigned before that call.
     */
    private String[] glyphNames;
    private Object glyphNamesLock = new Object();
    /**
     * Volatile flag set only after the table is completely filled, letting the unlocked fast path
     * skip the lock without ever returning a partly filled array.
     */
    private volatile boolean glyphNamesFilled;
    /**
     * Returns the 391-entry table, filling it on first use. Readers that see the flag set return
     * at once; others take the lock, where the null check lets only the first thread allocate and
     * fill. The field itself is returned, so a caller that writes into the array changes names for
     * every later lookup on this instance.
     */
    protected final String[] getGlyphNames()
    {
        if (!glyphNamesFilled)
        {
            synchronized (glyphNamesLock) {
            if (glyphNames == null)
            {
                // 391 slots hold indices 0 through 390, matching the 390 threshold in
                // getGlyphName.
                glyphNames = new String[391];
                initGlyphNames();
                // Set last, after filling, so the volatile write publishes the complete array.
                glyphNamesFilled = true;
            }
        }
        }

        return glyphNames;
    }

    /**
     * Fills every slot from 0 to 390. Each name's position is its index, used by getGlyphName and
     * by the charset codes that refer to it, so inserting or reordering entries changes what
     * existing codes resolve to.
     */
    private void initGlyphNames()
    {
        // Index 0 is .notdef, so a charset entry of 0 resolves to .notdef.
        this.glyphNames[0] = ".notdef";
        this.glyphNames[1] = "space";
        this.glyphNames[2] = "exclam";
        this.glyphNames[3] = "quotedbl";
        this.glyphNames[4] = "numbersign";
        this.glyphNames[5] = "dollar";
        this.glyphNames[6] = "percent";
        this.glyphNames[7] = "ampersand";
        this.glyphNames[8] = "quoteright";
        this.glyphNames[9] = "parenleft";
        this.glyphNames[10] = "parenright";
        this.glyphNames[11] = "asterisk";
        this.glyphNames[12] = "plus";
        this.glyphNames[13] = "comma";
        this.glyphNames[14] = "hyphen";
        this.glyphNames[15] = "period";
        this.glyphNames[16] = "slash";
        this.glyphNames[17] = "zero";
        this.glyphNames[18] = "one";
        this.glyphNames[19] = "two";
        this.glyphNames[20] = "three";
        this.glyphNames[21] = "four";
        this.glyphNames[22] = "five";
        this.glyphNames[23] = "six";
        this.glyphNames[24] = "seven";
        this.glyphNames[25] = "eight";
        this.glyphNames[26] = "nine";
        this.glyphNames[27] = "colon";
        this.glyphNames[28] = "semicolon";
        this.glyphNames[29] = "less";
        this.glyphNames[30] = "equal";
        this.glyphNames[31] = "greater";
        this.glyphNames[32] = "question";
        this.glyphNames[33] = "at";
        this.glyphNames[34] = "A";
        this.glyphNames[35] = "B";
        this.glyphNames[36] = "C";
        this.glyphNames[37] = "D";
        this.glyphNames[38] = "E";
        this.glyphNames[39] = "F";
        this.glyphNames[40] = "G";
        this.glyphNames[41] = "H";
        this.glyphNames[42] = "I";
        this.glyphNames[43] = "J";
        this.glyphNames[44] = "K";
        this.glyphNames[45] = "L";
        this.glyphNames[46] = "M";
        this.glyphNames[47] = "N";
        this.glyphNames[48] = "O";
        this.glyphNames[49] = "P";
        this.glyphNames[50] = "Q";
        this.glyphNames[51] = "R";
        this.glyphNames[52] = "S";
        this.glyphNames[53] = "T";
        this.glyphNames[54] = "U";
        this.glyphNames[55] = "V";
        this.glyphNames[56] = "W";
        this.glyphNames[57] = "X";
        this.glyphNames[58] = "Y";
        this.glyphNames[59] = "Z";
        this.glyphNames[60] = "bracketleft";
        this.glyphNames[61] = "backslash";
        this.glyphNames[62] = "bracketright";
        this.glyphNames[63] = "asciicircum";
        this.glyphNames[64] = "underscore";
        this.glyphNames[65] = "quoteleft";
        this.glyphNames[66] = "a";
        this.glyphNames[67] = "b";
        this.glyphNames[68] = "c";
        this.glyphNames[69] = "d";
        this.glyphNames[70] = "e";
        this.glyphNames[71] = "f";
        this.glyphNames[72] = "g";
        this.glyphNames[73] = "h";
        this.glyphNames[74] = "i";
        this.glyphNames[75] = "j";
        this.glyphNames[76] = "k";
        this.glyphNames[77] = "l";
        this.glyphNames[78] = "m";
        this.glyphNames[79] = "n";
        this.glyphNames[80] = "o";
        this.glyphNames[81] = "p";
        this.glyphNames[82] = "q";
        this.glyphNames[83] = "r";
        this.glyphNames[84] = "s";
        this.glyphNames[85] = "t";
        this.glyphNames[86] = "u";
        this.glyphNames[87] = "v";
        this.glyphNames[88] = "w";
        this.glyphNames[89] = "x";
        this.glyphNames[90] = "y";
        this.glyphNames[91] = "z";
        this.glyphNames[92] = "braceleft";
        this.glyphNames[93] = "bar";
        this.glyphNames[94] = "braceright";
        this.glyphNames[95] = "asciitilde";
        this.glyphNames[96] = "exclamdown";
        this.glyphNames[97] = "cent";
        this.glyphNames[98] = "sterling";
        this.glyphNames[99] = "fraction";
        this.glyphNames[100] = "yen";
        this.glyphNames[101] = "florin";
        this.glyphNames[102] = "section";
        this.glyphNames[103] = "currency";
        this.glyphNames[104] = "quotesingle";
        this.glyphNames[105] = "quotedblleft";
        this.glyphNames[106] = "guillemotleft";
        this.glyphNames[107] = "guilsinglleft";
        this.glyphNames[108] = "guilsinglright";
        this.glyphNames[109] = "fi";
        this.glyphNames[110] = "fl";
        this.glyphNames[111] = "endash";
        this.glyphNames[112] = "dagger";
        this.glyphNames[113] = "daggerdbl";
        this.glyphNames[114] = "periodcentered";
        this.glyphNames[115] = "paragraph";
        this.glyphNames[116] = "bullet";
        this.glyphNames[117] = "quotesinglbase";
        this.glyphNames[118] = "quotedblbase";
        this.glyphNames[119] = "quotedblright";
        this.glyphNames[120] = "guillemotright";
        this.glyphNames[121] = "ellipsis";
        this.glyphNames[122] = "perthousand";
        this.glyphNames[123] = "questiondown";
        this.glyphNames[124] = "grave";
        this.glyphNames[125] = "acute";
        this.glyphNames[126] = "circumflex";
        this.glyphNames[127] = "tilde";
        this.glyphNames[128] = "macron";
        this.glyphNames[129] = "breve";
        this.glyphNames[130] = "dotaccent";
        this.glyphNames[131] = "dieresis";
        this.glyphNames[132] = "ring";
        this.glyphNames[133] = "cedilla";
        this.glyphNames[134] = "hungarumlaut";
        this.glyphNames[135] = "ogonek";
        this.glyphNames[136] = "caron";
        this.glyphNames[137] = "emdash";
        this.glyphNames[138] = "AE";
        this.glyphNames[139] = "ordfeminine";
        this.glyphNames[140] = "Lslash";
        this.glyphNames[141] = "Oslash";
        this.glyphNames[142] = "OE";
        this.glyphNames[143] = "ordmasculine";
        this.glyphNames[144] = "ae";
        this.glyphNames[145] = "dotlessi";
        this.glyphNames[146] = "lslash";
        this.glyphNames[147] = "oslash";
        this.glyphNames[148] = "oe";
        this.glyphNames[149] = "germandbls";
        this.glyphNames[150] = "onesuperior";
        this.glyphNames[151] = "logicalnot";
        this.glyphNames[152] = "mu";
        this.glyphNames[153] = "trademark";
        this.glyphNames[154] = "Eth";
        this.glyphNames[155] = "onehalf";
        this.glyphNames[156] = "plusminus";
        this.glyphNames[157] = "Thorn";
        this.glyphNames[158] = "onequarter";
        this.glyphNames[159] = "divide";
        this.glyphNames[160] = "brokenbar";
        this.glyphNames[161] = "degree";
        this.glyphNames[162] = "thorn";
        this.glyphNames[163] = "threequarters";
        this.glyphNames[164] = "twosuperior";
        this.glyphNames[165] = "registered";
        this.glyphNames[166] = "minus";
        this.glyphNames[167] = "eth";
        this.glyphNames[168] = "multiply";
        this.glyphNames[169] = "threesuperior";
        this.glyphNames[170] = "copyright";
        this.glyphNames[171] = "Aacute";
        this.glyphNames[172] = "Acircumflex";
        this.glyphNames[173] = "Adieresis";
        this.glyphNames[174] = "Agrave";
        this.glyphNames[175] = "Aring";
        this.glyphNames[176] = "Atilde";
        this.glyphNames[177] = "Ccedilla";
        this.glyphNames[178] = "Eacute";
        this.glyphNames[179] = "Ecircumflex";
        this.glyphNames[180] = "Edieresis";
        this.glyphNames[181] = "Egrave";
        this.glyphNames[182] = "Iacute";
        this.glyphNames[183] = "Icircumflex";
        this.glyphNames[184] = "Idieresis";
        this.glyphNames[185] = "Igrave";
        this.glyphNames[186] = "Ntilde";
        this.glyphNames[187] = "Oacute";
        this.glyphNames[188] = "Ocircumflex";
        this.glyphNames[189] = "Odieresis";
        this.glyphNames[190] = "Ograve";
        this.glyphNames[191] = "Otilde";
        this.glyphNames[192] = "Scaron";
        this.glyphNames[193] = "Uacute";
        this.glyphNames[194] = "Ucircumflex";
        this.glyphNames[195] = "Udieresis";
        this.glyphNames[196] = "Ugrave";
        this.glyphNames[197] = "Yacute";
        this.glyphNames[198] = "Ydieresis";
        this.glyphNames[199] = "Zcaron";
        this.glyphNames[200] = "aacute";
        this.glyphNames[201] = "acircumflex";
        this.glyphNames[202] = "adieresis";
        this.glyphNames[203] = "agrave";
        this.glyphNames[204] = "aring";
        this.glyphNames[205] = "atilde";
        this.glyphNames[206] = "ccedilla";
        this.glyphNames[207] = "eacute";
        this.glyphNames[208] = "ecircumflex";
        this.glyphNames[209] = "edieresis";
        this.glyphNames[210] = "egrave";
        this.glyphNames[211] = "iacute";
        this.glyphNames[212] = "icircumflex";
        this.glyphNames[213] = "idieresis";
        this.glyphNames[214] = "igrave";
        this.glyphNames[215] = "ntilde";
        this.glyphNames[216] = "oacute";
        this.glyphNames[217] = "ocircumflex";
        this.glyphNames[218] = "odieresis";
        this.glyphNames[219] = "ograve";
        this.glyphNames[220] = "otilde";
        this.glyphNames[221] = "scaron";
        this.glyphNames[222] = "uacute";
        this.glyphNames[223] = "ucircumflex";
        this.glyphNames[224] = "udieresis";
        this.glyphNames[225] = "ugrave";
        this.glyphNames[226] = "yacute";
        this.glyphNames[227] = "ydieresis";
        this.glyphNames[228] = "zcaron";
        this.glyphNames[229] = "exclamsmall";
        this.glyphNames[230] = "Hungarumlautsmall";
        this.glyphNames[231] = "dollaroldstyle";
        this.glyphNames[232] = "dollarsuperior";
        this.glyphNames[233] = "ampersandsmall";
        this.glyphNames[234] = "Acutesmall";
        this.glyphNames[235] = "parenleftsuperior";
        this.glyphNames[236] = "parenrightsuperior";
        this.glyphNames[237] = "twodotenleader";
        this.glyphNames[238] = "onedotenleader";
        this.glyphNames[239] = "zerooldstyle";
        this.glyphNames[240] = "oneoldstyle";
        this.glyphNames[241] = "twooldstyle";
        this.glyphNames[242] = "threeoldstyle";
        this.glyphNames[243] = "fouroldstyle";
        this.glyphNames[244] = "fiveoldstyle";
        this.glyphNames[245] = "sixoldstyle";
        this.glyphNames[246] = "sevenoldstyle";
        this.glyphNames[247] = "eightoldstyle";
        this.glyphNames[248] = "nineoldstyle";
        this.glyphNames[249] = "commasuperior";
        this.glyphNames[250] = "threequartersemdash";
        this.glyphNames[251] = "periodsuperior";
        this.glyphNames[252] = "questionsmall";
        this.glyphNames[253] = "asuperior";
        this.glyphNames[254] = "bsuperior";
        this.glyphNames[255] = "centsuperior";
        this.glyphNames[256] = "dsuperior";
        this.glyphNames[257] = "esuperior";
        this.glyphNames[258] = "isuperior";
        this.glyphNames[259] = "lsuperior";
        this.glyphNames[260] = "msuperior";
        this.glyphNames[261] = "nsuperior";
        this.glyphNames[262] = "osuperior";
        this.glyphNames[263] = "rsuperior";
        this.glyphNames[264] = "ssuperior";
        this.glyphNames[265] = "tsuperior";
        this.glyphNames[266] = "ff";
        this.glyphNames[267] = "ffi";
        this.glyphNames[268] = "ffl";
        this.glyphNames[269] = "parenleftinferior";
        this.glyphNames[270] = "parenrightinferior";
        this.glyphNames[271] = "Circumflexsmall";
        this.glyphNames[272] = "hyphensuperior";
        this.glyphNames[273] = "Gravesmall";
        this.glyphNames[274] = "Asmall";
        this.glyphNames[275] = "Bsmall";
        this.glyphNames[276] = "Csmall";
        this.glyphNames[277] = "Dsmall";
        this.glyphNames[278] = "Esmall";
        this.glyphNames[279] = "Fsmall";
        this.glyphNames[280] = "Gsmall";
        this.glyphNames[281] = "Hsmall";
        this.glyphNames[282] = "Ismall";
        this.glyphNames[283] = "Jsmall";
        this.glyphNames[284] = "Ksmall";
        this.glyphNames[285] = "Lsmall";
        this.glyphNames[286] = "Msmall";
        this.glyphNames[287] = "Nsmall";
        this.glyphNames[288] = "Osmall";
        this.glyphNames[289] = "Psmall";
        this.glyphNames[290] = "Qsmall";
        this.glyphNames[291] = "Rsmall";
        this.glyphNames[292] = "Ssmall";
        this.glyphNames[293] = "Tsmall";
        this.glyphNames[294] = "Usmall";
        this.glyphNames[295] = "Vsmall";
        this.glyphNames[296] = "Wsmall";
        this.glyphNames[297] = "Xsmall";
        this.glyphNames[298] = "Ysmall";
        this.glyphNames[299] = "Zsmall";
        this.glyphNames[300] = "colonmonetary";
        this.glyphNames[301] = "onefitted";
        this.glyphNames[302] = "rupiah";
        this.glyphNames[303] = "Tildesmall";
        this.glyphNames[304] = "exclamdownsmall";
        this.glyphNames[305] = "centoldstyle";
        this.glyphNames[306] = "Lslashsmall";
        this.glyphNames[307] = "Scaronsmall";
        this.glyphNames[308] = "Zcaronsmall";
        this.glyphNames[309] = "Dieresissmall";
        this.glyphNames[310] = "Brevesmall";
        this.glyphNames[311] = "Caronsmall";
        this.glyphNames[312] = "Dotaccentsmall";
        this.glyphNames[313] = "Macronsmall";
        this.glyphNames[314] = "figuredash";
        this.glyphNames[315] = "hypheninferior";
        this.glyphNames[316] = "Ogoneksmall";
        this.glyphNames[317] = "Ringsmall";
        this.glyphNames[318] = "Cedillasmall";
        this.glyphNames[319] = "questiondownsmall";
        this.glyphNames[320] = "oneeighth";
        this.glyphNames[321] = "threeeighths";
        this.glyphNames[322] = "fiveeighths";
        this.glyphNames[323] = "seveneighths";
        this.glyphNames[324] = "onethird";
        this.glyphNames[325] = "twothirds";
        this.glyphNames[326] = "zerosuperior";
        this.glyphNames[327] = "foursuperior";
        this.glyphNames[328] = "fivesuperior";
        this.glyphNames[329] = "sixsuperior";
        this.glyphNames[330] = "sevensuperior";
        this.glyphNames[331] = "eightsuperior";
        this.glyphNames[332] = "ninesuperior";
        this.glyphNames[333] = "zeroinferior";
        this.glyphNames[334] = "oneinferior";
        this.glyphNames[335] = "twoinferior";
        this.glyphNames[336] = "threeinferior";
        this.glyphNames[337] = "fourinferior";
        this.glyphNames[338] = "fiveinferior";
        this.glyphNames[339] = "sixinferior";
        this.glyphNames[340] = "seveninferior";
        this.glyphNames[341] = "eightinferior";
        this.glyphNames[342] = "nineinferior";
        this.glyphNames[343] = "centinferior";
        this.glyphNames[344] = "dollarinferior";
        this.glyphNames[345] = "periodinferior";
        this.glyphNames[346] = "commainferior";
        this.glyphNames[347] = "Agravesmall";
        this.glyphNames[348] = "Aacutesmall";
        this.glyphNames[349] = "Acircumflexsmall";
        this.glyphNames[350] = "Atildesmall";
        this.glyphNames[351] = "Adieresissmall";
        this.glyphNames[352] = "Aringsmall";
        this.glyphNames[353] = "AEsmall";
        this.glyphNames[354] = "Ccedillasmall";
        this.glyphNames[355] = "Egravesmall";
        this.glyphNames[356] = "Eacutesmall";
        this.glyphNames[357] = "Ecircumflexsmall";
        this.glyphNames[358] = "Edieresissmall";
        this.glyphNames[359] = "Igravesmall";
        this.glyphNames[360] = "Iacutesmall";
        this.glyphNames[361] = "Icircumflexsmall";
        this.glyphNames[362] = "Idieresissmall";
        this.glyphNames[363] = "Ethsmall";
        this.glyphNames[364] = "Ntildesmall";
        this.glyphNames[365] = "Ogravesmall";
        this.glyphNames[366] = "Oacutesmall";
        this.glyphNames[367] = "Ocircumflexsmall";
        this.glyphNames[368] = "Otildesmall";
        this.glyphNames[369] = "Odieresissmall";
        this.glyphNames[370] = "OEsmall";
        this.glyphNames[371] = "Oslashsmall";
        this.glyphNames[372] = "Ugravesmall";
        this.glyphNames[373] = "Uacutesmall";
        this.glyphNames[374] = "Ucircumflexsmall";
        this.glyphNames[375] = "Udieresissmall";
        this.glyphNames[376] = "Yacutesmall";
        this.glyphNames[377] = "Thornsmall";
        this.glyphNames[378] = "Ydieresissmall";
        this.glyphNames[379] = "001.000";
        this.glyphNames[380] = "001.001";
        this.glyphNames[381] = "001.002";
        this.glyphNames[382] = "001.003";
        this.glyphNames[383] = "Black";
        this.glyphNames[384] = "Bold";
        this.glyphNames[385] = "Book";
        this.glyphNames[386] = "Light";
        this.glyphNames[387] = "Medium";
        this.glyphNames[388] = "Regular";
        this.glyphNames[389] = "Roman";
        // 390 is the last built-in index; the array size 391 and the 390 threshold in getGlyphName
        // must change together with any entry added past it.
        this.glyphNames[390] = "Semibold";
    }
}
