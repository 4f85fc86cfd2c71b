/*
 * Turns a code text into a string of bar-state letters for a four-state code, and sizes its
 * modules from the settings. encode wraps the text in parentheses and, unless the symbology is
 * DUTCH_KIX, adds a check character from computeCheckChar. It maps each inner character, by its
 * position in 0-9 A-Z, to an entry of symbolPatterns, then rewrites F as '1' and B as '0' while
 * keeping A, D and T. computeXDimension and computeYDimension write the X and Y dimensions and the
 * text offset into the shared measures.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.common.text.TextBuilder;

class DutchKix extends BarcodeGenerator
{

    public DutchKix(BarCodeBuilder gen)
    {
        super(gen);
    }

    /**
     * Unit counts indexed by position in 0-9 then A-Z; computeCheckChar sums them modulo 6 to
     * choose the row of symbolRows.
     */
    private static final int[] barUnits = {1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 0, 0, 0, 0, 0, 0};

    /**
     * Same indexing as barUnits; its sum modulo 6 chooses the column of symbolRows.
     */
    private static final int[] spaceUnits = {1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0};

    /**
     * Six rows of six characters, reached with 1-based row and column values where a remainder of
     * 0 stands for 6.
     */
    private static final String[] symbolRows = {"012345", "6789AB", "CDEFGH", "IJKLMN", "OPQRST", "UVWXYZ"};

    /**
     * One eight-letter pattern per alphabet position, in the same 0-9 A-Z order as the lookup
     * string used in encode.
     */
    private static final String[] symbolPatterns = {"TBTBFBFB", "TBDBABFB", "TBDBFBAB", "DBTBABFB", "DBTBFBAB", "DBDBABAB", "TBABDBFB", "TBFBTBFB", "TBFBDBAB", "DBABTBFB", "DBABDBAB", "DBFBTBAB", "TBABFBDB", "TBFBABDB", "TBFBFBTB", "DBABABDB", "DBABFBTB", "DBFBABTB", "ABTBDBFB", "ABDBTBFB", "ABDBDBAB", "FBTBTBFB", "FBTBDBAB", "FBDBTBAB", "ABTBFBDB", "ABDBABDB", "ABDBFBTB", "FBTBABDB", "FBTBFBTB", "FBDBABTB", "ABABDBDB", "ABFBTBDB", "ABFBDBTB", "FBABTBDB", "FBABDBTB", "FBFBTBTB"};

    /**
     * Unit code passed to UnitConverter.toPoints together with the millimetre values computed in
     * this class.
     */
    private static final int UNIT_MILLIMETER = 6;

    @Override
    public void computeXDimension()
    {
        float dim = UnitConverter.toMillimeters(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiX(), getSettings().getxDimension());

        // Below 0.38 mm the X Dimension is set to 0.55 mm
        if (dim < 0.38f)
        {
            // Adding 0.5 before the int cast rounds a non-negative point value to the nearest
            // integer.
            getMeasures().setXDimension((int) (UnitConverter.toPoints(UNIT_MILLIMETER, getSettings().getResolution().getDpiX(), 0.55f) + 0.5));
        }
        else
        {
            getMeasures().setXDimension((int) (UnitConverter.toPoints(UNIT_MILLIMETER, getSettings().getResolution().getDpiX(), dim) + 0.5));
        }
    }

    @Override
    public void computeYDimension()
    {
        // One third of the configured bar height, in millimetres, is taken as the Y unit.
        float dim = UnitConverter.toMillimeters(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(), getSettings().getBarHeight()) * 0.33333334f;

        // Check the minimum bar height
        if (dim < 4.22f)
        {
            getMeasures().setYDimension((int) (UnitConverter.toPoints(UNIT_MILLIMETER, getSettings().getResolution().getDpiY(), 5.03f) + 0.5));
        }
        else
        {
            getMeasures().setYDimension((int) (UnitConverter.toPoints(UNIT_MILLIMETER, getSettings().getResolution().getDpiY(), dim) + 0.5));
        }

        // Set the text position for the DutchKix (you can't set it in the settings)
        getMeasures().setTextOffset(getMeasures().getYDimension() - (int) (getMeasures().getYDimension() * 3.15f / 5.03f + 0.5));

    }

    @Override
    public String encode(String codeText)
    {
        // Checked once per call; it decides the check character, the start pattern and the end
        // handling below.
        boolean isDutchKix = getSettings().getSymbology().isSameType(BarcodeTypes2.DUTCH_KIX);

        if (codeText == null)
        {
            // A null text gives an empty pattern, and the encoded text is left unset.
            return "";
        }

        String formattedCodetext = "";

        // Symbols are 0-9 A-Z
        TextBuilder buffer = new TextBuilder();

        // Set when a DutchKix codetext gives no symbols
        boolean exception = false;

        try
        {
            // Parentheses are added only when missing, because the encoding loop skips the first
            // and last characters as delimiters.
            if (!StringUtils.startsWith(codeText, "("))
            {
                formattedCodetext = "(";
            }

            formattedCodetext = StringUtils.concat(new String[]{formattedCodetext, codeText});

            // A text that already ends in ')' gets no check character. For example, '12' becomes
            // '(12A)' for other symbologies and '(12)' for DUTCH_KIX.
            if (!StringUtils.endsWith(codeText, ")"))
            {
                String checkDigit = "";

                // Use checksum if not DutchKix
                if (!isDutchKix)
                {
                    checkDigit = computeCheckChar(codeText);
                }

                formattedCodetext = StringUtils.concat(new String[]{formattedCodetext, checkDigit, ")"});
            }

            // Check if it is not DutchKix
            if (!isDutchKix)
            {
                // Start pattern
                buffer.appendString("AB");
            }

            // Encode all alphanumeric
            for (int i = 1; i < formattedCodetext.length() - 1; i++)
            {
                // Characters outside 0-9 and A-Z, including lowercase letters, get index -1 and
                // are dropped without error.
                int charIdx = StringUtils.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", formattedCodetext.charAt(i));

                if (charIdx >= 0)
                {
                    buffer.appendString(symbolPatterns[charIdx]);
                }
            }

            // Check if it is dutch kix
            if (isDutchKix)
            {
                // Remove the last added character
                if (buffer.length() == 0)
                {
                    // The exception is thrown after the try block, so the catch below cannot turn
                    // it into an empty result.
                    exception = true;
                }
                else
                {
                    buffer.delete(buffer.length() - 1, 1);
                }
            }
            else
            {
                // Stop bar
                buffer.appendString("F");
            }
        }
        catch (BarcodeException x)
        {
            // A BarcodeException raised while formatting gives an empty pattern rather than
            // propagating.
            return "";
        }

        // No symbols were encoded
        if (exception)
        {
            throw new BarcodeException(StringUtils.concat(new String[]{"Unavaliable DutchKIX codetext. Allowed symbols: ", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"}));
        }

        // Convert to a string of '1' and '0'
        String wip = buffer.toString();

        TextBuilder result = new TextBuilder();

        for (int i = 0; i < wip.length(); i++)
        {
            char c = wip.charAt(i);

            if (c == 'A')
            {
                result.appendChar('A');
            }
            else if (c == 'D')
            {
                result.appendChar('D');
            }
            else if (c == 'T')
            {
                result.appendChar('T');
            }
            else if (c == 'F')
            {
                result.appendChar('1');
            }
            else if (c == 'B')
            {
                result.appendChar('0');
            }
        }

        // Stores the caller's text, not the version with parentheses or a check character.
        setEncodedText(codeText);

        return result.toString();
    }

    /**
     * Example: for '12', the bar units are 1+1=2 and the space units are 2+3=5, which selects row
     * 2 '6789AB', column 5, so the check is 'A'. Parentheses and other characters outside the
     * alphabet add nothing.
     */
    private String computeCheckChar(String codeText)
    {
        int sumBars = 0;
        int sumSpaces = 0;

        for (int i = 0; i < codeText.length(); i++)
        {
            int pos = StringUtils.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", codeText.charAt(i));

            if (pos >= 0)
            {
                sumBars += barUnits[pos];
                sumSpaces += spaceUnits[pos];
            }
        }

        int barVal = sumBars % 6;
        int spaceVal = sumSpaces % 6;

        // Table A
        int baris = barVal == 0 ? 6 : barVal;
        int kolom = spaceVal == 0 ? 6 : spaceVal;

        return StringUtils.concat(new Object[]{"", symbolRows[baris - 1].charAt(kolom - 1)});
    }
}
