/*
 * Decodes Huffman-coded symbols from a BitInput in one of two modes, chosen by codeCount: 1 means
 * a static set of one or two symbols held in symbols, and 0 means a two-level lookup table in
 * codeEntries. readDynamicTable fills the static form. readCodeLengths reads a 19-symbol
 * code-length code through a second instance, expands the repeat codes, and passes the lengths to
 * buildCodes. buildCodes assigns canonical codes, assignCodes orders them, and buildTable fills an
 * 8-bit root table plus subtables for longer codes. readSymbol needs one of the two readers to
 * have run first.
 */
package com.belvovio.signature.internal.c.a.i.internal.huffman;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;
import com.belvovio.signature.internal.core.engine.imaging.internal.bits.BitCodes;
import com.belvovio.signature.internal.core.engine.imaging.internal.bits.BitMath;
import com.belvovio.signature.internal.webp.BitInput;
import com.belvovio.signature.internal.core.engine.imaging.internal.lossless.InflateTables;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;

import java.util.Comparator;

public class CanonicalHuffman
{
    private final BitInput bitReader;
    /**
     * Holds a root table followed by any subtables that buildTable appends; buildTable only ever
     * grows it.
     */
    private CodeEntry[] codeEntries;
    /**
     * Set to 1 by readDynamicTable or by a single-symbol buildCodes, and to 0 after a table build;
     * readSymbol switches on it.
     */
    private int codeCount;
    private int symbolCount;
    private short[] symbols;

    public CanonicalHuffman(BitInput bitReader)
    {
        this.bitReader = bitReader;
        // Two slots are enough, because the static mode holds at most two symbols.
        setSymbols(new short[2]);
    }

    public CodeEntry[] getCodeEntries()
    {
        return codeEntries;
    }

    public void setCodeEntries(CodeEntry[] codeEntries)
    {
        this.codeEntries = codeEntries;
    }

    public int getCodeCount()
    {
        return codeCount;
    }

    public void setCodeCount(int codeCount)
    {
        this.codeCount = codeCount;
    }

    public int getSymbolCount()
    {
        return symbolCount;
    }

    public void setSymbolCount(int symbolCount)
    {
        this.symbolCount = symbolCount;
    }

    public short[] getSymbols()
    {
        return symbols;
    }

    public void setSymbols(short[] symbols)
    {
        this.symbols = symbols;
    }

    public void assignCodes(short[] symbols, int[] codeLengths)
    {
        // Width of the root table: codes of up to 8 bits resolve in one lookup, and longer codes
        // go through a subtable.
        int minCodeLength = 8;

        CodeLength[] codeLengths2 = new CodeLength[symbols.length];

        for (int i = 0; i < symbols.length; i++)
            codeLengths2[i] = new CodeLength();

        // Codes longer than the root table bits come first, sorted by code.
        int count = 0;
        // The length is written into slot count on every pass, but count only advances for codes
        // longer than 8 bits, so shorter lengths are overwritten on the next pass. The code is
        // left-aligned in 32 bits, so a 10-bit code is shifted left by 22.
        for (short index = 0; index < symbols.length; ++index)
        {
            codeLengths2[count].setLength((byte) codeLengths[index]);
            if ((codeLengths2[count].getLength() & 0xFF) > minCodeLength)
            {
                codeLengths2[count].setCodeBits(BitCodes.of(symbols[index]));

                codeLengths2[count].setCodeBits(BitCodes.shiftLeft(codeLengths2[count].getCodeBits(),
                        32 - (codeLengths2[count].getLength() & 0xFF)));
                codeLengths2[count++].setCode(index);
            }
        }

        CodeComparator codeComparator = new CodeComparator();
        // Only the first count entries, the long codes, are sorted; CodeComparator sets their
        // order.
        ArrayFactory.sort(ArrayFactory.wrap(codeLengths2), 0, count, codeComparator);

        // Then the codes that fit in the root table.
        for (short index = 0; index < symbols.length && count < codeLengths2.length; ++index)
        {
            codeLengths2[count].setLength((byte) codeLengths[index]);

            // Symbols of length zero have no code, and long codes were placed already, so only
            // lengths 1 to 8 are appended after the sorted long codes.
            if ((codeLengths2[count].getLength() & 0xFF) == 0 || (codeLengths2[count].getLength() & 0xFF) > minCodeLength)
                continue;

            codeLengths2[count].setCodeBits(BitCodes.of(symbols[index]));

            // Example: a length of 3 with code 5 (101) becomes 101 followed by 29 zero bits.
            codeLengths2[count].setCodeBits(BitCodes.shiftLeft(codeLengths2[count].getCodeBits(), 32 - (codeLengths2[count].getLength() & 0xFF)).copy());
            codeLengths2[count++].setCode(index);
        }

        // The root table starts at the current end of codeEntries, which is index 0 for a fresh
        // instance.
        buildTable(codeLengths2, count, 0, minCodeLength, 0);
    }

    /**
     * Reads code lengths for an alphabet of codeLengthCount symbols and builds this decoder from
     * them. Returns the result of buildCodes, or 0 if the code-length code cannot be built.
     */
    public int readCodeLengths(int codeLengthCount)
    {
        CanonicalHuffman codeLengthHuffman = new CanonicalHuffman(bitReader);
        int[] codeLengthLengths = null;

        final int NUM_CODE_LENGTH_CODES = 19;
        // Four bits give 4 to 19 code-length code lengths; any that are not read stay 0.
        int numCodes = 4 + bitReader.readBits(4);

        if (numCodes > NUM_CODE_LENGTH_CODES)
            throw new CoreException("Error code normal: incorrect numcodes");

        codeLengthLengths = new int[NUM_CODE_LENGTH_CODES];

        // The lengths arrive in InflateTables.CODE_LENGTH_ORDER at 3 bits each, so each one is 0
        // to 7.
        for (int i = 0; i < numCodes; i++)
            codeLengthLengths[InflateTables.CODE_LENGTH_ORDER[i]] = bitReader.readBits(3);

        if (codeLengthHuffman.buildCodes(codeLengthLengths, NUM_CODE_LENGTH_CODES) < 0)
            return 0;

        int symbol;
        int maxSymbol;
        // A 16 code that comes before any nonzero length repeats this default of 8.
        int prevCodeLength = 8;
        int[] codeLengths = new int[codeLengthCount];

        // An optional cap on how many code-length codes are read. lengthNbits is 2 to 16 (2 + 2 *
        // 0..7), and maxSymbol is 2 plus that many bits; for example, a 3-bit value of 1 reads 4
        // bits, giving 2 to 17. Without the flag, the cap is codeLengthCount.
        if (bitReader.readFlag())
        {
            int lengthNbits = 2 + 2 * bitReader.readBits(3);
            maxSymbol = 2 + bitReader.readBits(lengthNbits);

            if (maxSymbol > codeLengthCount)
                throw new CoreException("Error code normal: maxSymbol > alphabetSize");
        }
        else
            maxSymbol = codeLengthCount;

        // Stops once every symbol has a length or maxSymbol codes have been read. A repeat code
        // counts as one code however many symbols it fills, and symbols that are never reached
        // keep length 0.
        for (symbol = 0; symbol < codeLengthCount && maxSymbol-- != 0; )
        {
            int codeLength = codeLengthHuffman.readSymbol();

            // Values 0 to 15 are literal lengths; only the nonzero ones become the length that
            // code 16 repeats.
            if (codeLength < 16)
            {
                codeLengths[symbol++] = codeLength;
                if (codeLength > 0)
                    prevCodeLength = codeLength;
            }
            else
            {
                int repeatCount = 0;
                int repeatValue = 0;

                // Code 16 repeats the previous nonzero length 3 to 6 times, 17 writes 3 to 10
                // zeros, and 18 writes 11 to 138 zeros; for example, 18 followed by a 7-bit value
                // of 5 writes 16 zeros.
                switch (codeLength)
                {
                    case 16:
                        repeatCount = 3 + bitReader.readBits(2);
                        repeatValue = prevCodeLength;
                        break;
                    case 17:
                        repeatCount = 3 + bitReader.readBits(3);
                        break;
                    case 18:
                        repeatCount = 11 + bitReader.readBits(7);
                        break;
                    default:
                        break;
                }

                // A run must not go past the end of the alphabet; for example, with 4 symbols
                // left, a run of 5 throws.
                if (symbol + repeatCount > codeLengthCount)
                    throw new CoreException("Error code normal: symbol+repeat> alphabetSize");

                while (repeatCount-- > 0)
                    codeLengths[symbol++] = repeatValue;
            }
        }

        return buildCodes(codeLengths, codeLengthCount);
    }

    /**
     * Reads the static form: one bit picks one or two symbols, a flag picks an 8-bit or 1-bit
     * first symbol, and the second symbol is always 8 bits.
     */
    public void readDynamicTable()
    {
        setSymbolCount(bitReader.readBits(1) + 1);
        final boolean isFirstSymbolBitWide = bitReader.readFlag();

        if (isFirstSymbolBitWide)
            getSymbols()[0] = (short) bitReader.readBits(8);
        else
            getSymbols()[0] = BooleanUtil.toShort(bitReader.readBits(1));

        if (getSymbolCount() == 2)
            getSymbols()[1] = BooleanUtil.toShort(bitReader.readBits(8));

        setCodeCount(1);// Mark as static.
    }

    /**
     * A single static symbol costs no bits, two static symbols cost one bit that indexes symbols,
     * and table mode goes through readFastSymbol.
     */
    public int readSymbol()
    {
        if (getCodeCount() != 0)
        {
            if (getSymbolCount() == 1)
                return getSymbols()[0];

            return getSymbols()[bitReader.readBits(1)];
        }

        return readFastSymbol();
    }

    /**
     * Turns per-symbol lengths into canonical codes. If exactly one length is nonzero, it switches
     * to static mode; otherwise the longest length must be 1 to 15, codes are assigned and the
     * lookup table is built. Returns 0 on success and throws otherwise.
     */
    private int buildCodes(int[] codeLengths, int alphabetSize)
    {
        int numSymbols = 0;
        int symbol = 0;
        int maxCodeLength = 0;

        // Only needs to tell zero, one or several nonzero lengths apart, so it stops at the
        // second.
        for (int i = 0; i < alphabetSize; ++i)
        {
            if (codeLengths[i] > 0)
            {
                symbol = i;
                if (++numSymbols > 1)
                    break;
            }
        }

        // Special case for a single symbol.
        if (numSymbols == 1)
        {
            setSymbolCount(1);
            getSymbols()[0] = BooleanUtil.toShort(symbol);
            setCodeCount(1);// Mark as static.

            return 0;
        }

        for (int i = 0; i < alphabetSize; i++)
            maxCodeLength = BitMath.max(maxCodeLength, codeLengths[i]);

        // All-zero lengths end up here too, since numSymbols 0 skips the single-symbol case.
        if (maxCodeLength == 0 || maxCodeLength > 15)
            throw new CoreException("Error build canonical: incorrect MaxCodeLength");

        // Indexed by symbol and holding that symbol's code value; symbols of length zero keep 0
        // and are later skipped by their length.
        short[] symbols = new short[alphabetSize];
        int code = 0;
        setSymbolCount(0);
        // Canonical order: shorter codes come first, ties go by symbol index, and the code is
        // shifted left after each length. For example, lengths {2,1,3,3} give symbol 1 code 0,
        // symbol 0 code 10, and symbols 2 and 3 codes 110 and 111.
        for (int currentCodeLength = 1; currentCodeLength <= maxCodeLength; currentCodeLength++)
        {
            for (int i = 0; i < alphabetSize; i++)
            {
                if (codeLengths[i] != currentCodeLength)
                    continue;
                symbols[i] = (short) code++;
                setSymbolCount(getSymbolCount() + 1);
            }

            code <<= 1;
        }

        if (getSymbolCount() == 0)
            throw new CoreException("Error build canonical: incorrect symbol count");

        assignCodes(symbols, codeLengths);

        setCodeCount(0);// Mark as table-based.
        return 0;
    }

    /**
     * Peeks 8 bits, maps them through InflateTables.FAST_LOOKUP to a root index and reads that
     * entry. A bits value of zero or more is the code length to consume; a negative one sends the
     * lookup to a subtable.
     */
    private int readFastSymbol()
    {
        final long key = 0xFFFFFFFFl & bitReader.peekBits(8, true) & 0xFFFFFFFFl;
        final long value = 0xFFFFFFFFl & (long) (InflateTables.FAST_LOOKUP[(int) key] & 0xFF);
        int symbol = getCodeEntries()[(int) value].getValue();
        int bits = getCodeEntries()[(int) value].getBits();

        // A negative bit count refers to a second-level table.
        if (bits < 0)
        {
            // The 8 root bits are consumed before the subtable index is peeked.
            bitReader.skipBits(8);

            // Value/bits are seconds in a double table lookup.
            final int secondaryTableBits = -bits;
            final long subKey = 0xFFFFFFFFl & bitReader.peekBits(secondaryTableBits, true) & 0xFFFFFFFFl;
            // The remaining bits are mapped through the same table, shifted down to
            // secondaryTableBits wide, and added to the subtable start offset that the root entry
            // holds in value.
            final long subVal = 0xFFFFFFFFl & (long) ((InflateTables.FAST_LOOKUP[(int) subKey] & 0xFF) >> (8 - secondaryTableBits)) + symbol & 0xFFFFFFFFl;

            symbol = getCodeEntries()[(int) subVal].getValue();
            bits = getCodeEntries()[(int) subVal].getBits();
        }

        // Consumes only the entry's code length, so peeked bits beyond it stay for the next read.
        bitReader.skipBits(bits);
        return symbol;
    }

    /**
     * Appends a table of 2^rootBits slots at the current end of codeEntries and fills it from
     * codeLengthCount entries starting at start. It recurses for codes longer than rootBits and
     * returns the offset where this table begins.
     */
    private int buildTable(CodeLength[] codeLengths, int codeLengthCount, int rootTableSize, int rootBits, int start)
    {
        // A first call starts at 0; a recursive call for a subtable starts after everything
        // already built.
        final int tableSize = getCodeEntries() != null ? getCodeEntries().length : 0;
        final int totalSize = tableSize + (1 << rootBits);

        if (getCodeEntries() == null)
        {
            setCodeEntries(new CodeEntry[totalSize]);
        }
        else if (getCodeEntries().length < totalSize)
        {
            // The array is passed inside a one-element holder, so resize can put the grown array
            // back.
            CodeEntry[][] entries = new CodeEntry[1][];

            entries[0] = codeEntries;

            ArrayFactory.resize(entries, totalSize);

            codeEntries = entries[0];
        }

        // Initialize rest of the root table.
        for (int i = tableSize; i < totalSize; ++i)
        {
            // A bits value of 0 marks a free slot, which the overlap check below relies on.
            getCodeEntries()[i] = new CodeEntry();
            getCodeEntries()[i].setBits((short) 0);
            getCodeEntries()[i].setValue((short) -1);

        }

        int step;

        for (int codeLengthIndex = 0; codeLengthIndex < codeLengthCount; codeLengthIndex++)
        {
            byte bits = (byte) (codeLengths[start + codeLengthIndex].getLength() & 0xFF);
            BitCodes baseBitsCode = codeLengths[start + codeLengthIndex].getCodeBits().copy();

            if ((bits & 0xFF) <= rootBits)
            {
                final short code = codeLengths[start + codeLengthIndex].getCode();

                // Example: with rootBits 8, a 3-bit code 101 starts at slot 160 (10100000) and
                // fills 32 slots, 160 to 191, so every 8-bit peek that begins with 101 finds it.
                int bucketSize = 1 << (rootBits - (bits & 0xFF));

                // Store the code in every slot of its bucket.
                BitCodes step2 = BitCodes.shiftRight(baseBitsCode, 32 - rootBits).copy();
                for (int i = 0; i < bucketSize; i++)
                {
                    // The slot must still be free.
                    if (getCodeEntries()[(int) BitCodes.toLong(BitCodes.add(BitCodes.of(tableSize), step2))].getBits() != 0)
                        throw new CoreException("Error table build: incorrect codes");

                    // The index is this table's offset plus the slot, and value holds the symbol
                    // index taken from CodeLength.code.
                    getCodeEntries()[(int) BitCodes.toLong(BitCodes.add(BitCodes.of(tableSize), step2))].setBits((short) (bits & 0xFF)); // code length
                    getCodeEntries()[(int) BitCodes.toLong(BitCodes.add(BitCodes.of(tableSize), step2))].setValue(BooleanUtil.toShort(code));// code id in 'symbols[]'

                    BitCodes.increment(step2);
                }
            }
            else
            {
                // More than rootBits bits in code. Build additional,
                // double-indirect table. How much bits we need in second table for
                // current value: diff between bitNum (ie. code length) and rootBits
                byte secondBitLength = (byte) (((bits & 0xFF) - (BooleanUtil.toInt(rootBits) & 0xFF)));

                // Root table index of this code's bucket.
                BitCodes lastIndex = BitCodes.shiftRight(baseBitsCode, 32 - rootBits).copy();
                // The code is cut down to the bits after the root prefix and top-aligned by the
                // left shift, so the subtable sees it as a fresh code.
                codeLengths[start + codeLengthIndex].setLength(secondBitLength);

                codeLengths[start + codeLengthIndex].setCodeBits(BitCodes.shiftLeft(baseBitsCode, rootBits).copy());

                byte maxBits = secondBitLength;
                // Gathers the following entries into the same subtable while their lengths still
                // exceed rootBits and the check against lastIndex passes; step ends at the first
                // entry that is not gathered.
                for (step = codeLengthIndex + 1; step < codeLengthCount; step++)
                {
                    bits = (byte) ((codeLengths[start + step].getLength() & 0xFF) - rootBits);

                    if ((bits & 0xFF) <= 0)
                        break;

                    codeLengths[start + step].getCodeBits().assign(baseBitsCode);

                    if (!BitCodes.sameBits(BitCodes.shiftRight(baseBitsCode, 32 - rootBits), lastIndex))
                        break;

                    // Next bit in bucket start from highest bit of new current bit in code.
                    codeLengths[start + step].setLength(bits);
                    codeLengths[start + step].setCodeBits(BitCodes.shiftLeft(baseBitsCode, rootBits).copy());
                    maxBits = (byte) BitMath.max(maxBits & 0xFF, bits & 0xFF);
                }

                // The subtable width is the longest remaining length in the group, capped at
                // rootBits.
                secondBitLength = (byte) BitMath.min(maxBits & 0xFF, rootBits);

                // A negative bits value marks the root slot as a subtable pointer, for example -2
                // for a 2-bit subtable; its offset is stored once the recursive call returns.
                getCodeEntries()[(int) BitCodes.toLong(BitCodes.add(BitCodes.of(tableSize), lastIndex))].setBits(BooleanUtil.toShort(-(secondBitLength & 0xFF)));

                // Build indirect table for current bucket
                int referer = buildTable(codeLengths, step - codeLengthIndex, totalSize + codeLengthIndex, secondBitLength & 0xFF, start + codeLengthIndex);

                if (referer < 0)
                    return referer;

                // Save reference to subtable in base table.
                getCodeEntries()[(int) BitCodes.toLong(BitCodes.add(BitCodes.of(tableSize), lastIndex))].setValue(BooleanUtil.toShort(referer));

                // Continue from next codeLengthIndex bucket
                codeLengthIndex = step - 1;
            }
        }
        // Callers store this start offset as the subtable reference that readFastSymbol adds to.
        return tableSize;
    }

    /**
     * Subtracts the first argument's halved code bits from the second's, so entries with larger
     * code bits sort first.
     */
    public static class CodeComparator implements Comparator
    {
        @Override
        public int compare(Object object1, Object object2)
        {
            CodeLength x = (CodeLength) object1;
            CodeLength y = (CodeLength) object2;

            return (int) BitCodes.toLong(BitCodes.subtract(BitCodes.shiftRight(y.getCodeBits(), 1), BitCodes.shiftRight(x.getCodeBits(), 1)));
        }
    }
}
