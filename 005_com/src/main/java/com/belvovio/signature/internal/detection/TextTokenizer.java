/*
 * Decodes a PDF417 codeword list with a state machine. The state number picks a decoder from a
 * per-instance registry; the decoder consumes codewords, writes output into a shared int buffer
 * and returns the next state. The loop runs until the state is -1 or the remaining length drops
 * below zero. The cursor, the remaining length and the buffer are passed to decoders as
 * one-element arrays so they can be updated and read back. After each step, the segment index and
 * file id from the macro decoders are copied into fields that getPrimaryCode, getSecondaryCode and
 * getText return.
 */
package com.belvovio.signature.internal.detection;

import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.ByteCompaction;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.CodewordDecoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.MacroPdf417Block;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.MacroPdf417Decoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.NoOpDecoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.NumericCompaction;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.PaddingDecoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.ResetDecoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.SingleByteDecoder;
import com.belvovio.signature.internal.external.barcode.core.impl.pdf417.TextCompaction;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.lists.IntList;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.maps.Dictionary2;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.util.IntBits;

public class TextTokenizer
{
    /**
     * Each of the four rows of charTables holds 30 entries, so any index from 0 to 29 is valid in
     * every row. The markers fill the trailing positions; row 1 also has markerF at index 25, and
     * row 2 ends with markerE alone.
     */
    public static final char markerA = IntBits.toChar(65520, 9),
            markerB = IntBits.toChar(65521, 9),
            markerC = IntBits.toChar(65522, 9),
            markerD = IntBits.toChar(65523, 9),
            markerE = IntBits.toChar(65524, 9),
            markerF = IntBits.toChar(65525, 9);

    // Character tables of the text sub-modes; the trailing markers switch between tables.
    public static char[][] charTables = new char[][]
            {
                    {
                            IntBits.toChar('a', 9),
                            IntBits.toChar('b', 9),
                            IntBits.toChar('c', 9),
                            IntBits.toChar('d', 9),
                            IntBits.toChar('e', 9),
                            IntBits.toChar('f', 9),
                            IntBits.toChar('g', 9),
                            IntBits.toChar('h', 9),
                            IntBits.toChar('i', 9),
                            IntBits.toChar('j', 9),
                            IntBits.toChar('k', 9),
                            IntBits.toChar('l', 9),
                            IntBits.toChar('m', 9),
                            IntBits.toChar('n', 9),
                            IntBits.toChar('o', 9),
                            IntBits.toChar('p', 9),
                            IntBits.toChar('q', 9),
                            IntBits.toChar('r', 9),
                            IntBits.toChar('s', 9),
                            IntBits.toChar('t', 9),
                            IntBits.toChar('u', 9),
                            IntBits.toChar('v', 9),
                            IntBits.toChar('w', 9),
                            IntBits.toChar('x', 9),
                            IntBits.toChar('y', 9),
                            IntBits.toChar('z', 9),
                            IntBits.toChar(' ', 9),
                            markerD, markerB, markerC
                    },
                    {
                            IntBits.toChar('0', 9),
                            IntBits.toChar('1', 9),
                            IntBits.toChar('2', 9),
                            IntBits.toChar('3', 9),
                            IntBits.toChar('4', 9),
                            IntBits.toChar('5', 9),
                            IntBits.toChar('6', 9),
                            IntBits.toChar('7', 9),
                            IntBits.toChar('8', 9),
                            IntBits.toChar('9', 9),
                            IntBits.toChar('&', 9),
                            IntBits.toChar('\r', 9),
                            IntBits.toChar('\t', 9),
                            IntBits.toChar(',', 9),
                            IntBits.toChar(':', 9),
                            IntBits.toChar('#', 9),
                            IntBits.toChar('-', 9),
                            IntBits.toChar('.', 9),
                            IntBits.toChar('$', 9),
                            IntBits.toChar('/', 9),
                            IntBits.toChar('+', 9),
                            IntBits.toChar('%', 9),
                            IntBits.toChar('*', 9),
                            IntBits.toChar('=', 9),
                            IntBits.toChar('^', 9), markerF, IntBits.toChar(' ', 9), markerA, markerE, markerC
                    },
                    {
                            IntBits.toChar(';', 9),
                            IntBits.toChar('<', 9),
                            IntBits.toChar('>', 9),
                            IntBits.toChar('@', 9),
                            IntBits.toChar('[', 9),
                            IntBits.toChar('\\', 9),
                            IntBits.toChar(']', 9),
                            IntBits.toChar('_', 9),
                            IntBits.toChar('`', 9),
                            IntBits.toChar('~', 9),
                            IntBits.toChar('!', 9),
                            IntBits.toChar('\r', 9),
                            IntBits.toChar('\t', 9),
                            IntBits.toChar(',', 9),
                            IntBits.toChar(':', 9),
                            IntBits.toChar('\n', 9),
                            IntBits.toChar('-', 9),
                            IntBits.toChar('.', 9),
                            IntBits.toChar('$', 9),
                            IntBits.toChar('/', 9),
                            IntBits.toChar('"', 9),
                            IntBits.toChar('|', 9),
                            IntBits.toChar('*', 9),
                            IntBits.toChar('(', 9),
                            IntBits.toChar(')', 9),
                            IntBits.toChar('?', 9),
                            IntBits.toChar('{', 9),
                            IntBits.toChar('}', 9),
                            IntBits.toChar('\'', 9),
                            markerE
                    },
                    {
                            IntBits.toChar('A', 9),
                            IntBits.toChar('B', 9),
                            IntBits.toChar('C', 9),
                            IntBits.toChar('D', 9),
                            IntBits.toChar('E', 9),
                            IntBits.toChar('F', 9),
                            IntBits.toChar('G', 9),
                            IntBits.toChar('H', 9),
                            IntBits.toChar('I', 9),
                            IntBits.toChar('J', 9),
                            IntBits.toChar('K', 9),
                            IntBits.toChar('L', 9),
                            IntBits.toChar('M', 9),
                            IntBits.toChar('N', 9),
                            IntBits.toChar('O', 9),
                            IntBits.toChar('P', 9),
                            IntBits.toChar('Q', 9),
                            IntBits.toChar('R', 9),
                            IntBits.toChar('S', 9),
                            IntBits.toChar('T', 9),
                            IntBits.toChar('U', 9),
                            IntBits.toChar('V', 9),
                            IntBits.toChar('W', 9),
                            IntBits.toChar('X', 9),
                            IntBits.toChar('Y', 9),
                            IntBits.toChar('Z', 9),
                            IntBits.toChar(' ', 9), markerA, markerB, markerC
                    }
            };


    private final HandlerRegistry handlers;
    /**
     * Holds the output of all decoders. A decoder may replace it through the one-element array,
     * and parse returns whichever list is current at the end.
     */
    private IntList resultBuffer;
    /**
     * Starts at 0, which selects ResetDecoder, and -1 stops decoding. parse does not reset it, so
     * an instance that has already reached -1 decodes nothing on a later call and returns the old
     * buffer.
     */
    private int currentState;
    /**
     * Stays -1 until the first MacroPdf417Block step, and is then overwritten with that decoder's
     * segment index after every such step.
     */
    private int primaryCode = -1;

    int getPrimaryCode()
    {
        return primaryCode;
    }

    /**
     * Taken from MacroPdf417Decoder only when its segmentIndex is above -1, so a later step that
     * leaves it at -1 keeps the earlier value.
     */
    private int secondaryCode = -1;

    int getSecondaryCode()
    {
        return secondaryCode;
    }

    /**
     * Holds the file id from the last MacroPdf417Block step; it stays empty until one runs.
     */
    private String text = "";

    String getText()
    {
        return text;
    }

    /**
     * The registry is built per instance, so decoder objects, and the macro values read from them,
     * are not shared with other tokenizers.
     */
    TextTokenizer()
    {
        this.resultBuffer = new IntList();
        this.currentState = 0;
        this.handlers = new HandlerRegistry();
    }

    /**
     * The first element is the codeword count and becomes the length limit. Decoding starts at
     * index 0, so the count codeword itself is in the array the decoders see. An empty list throws
     * ArrayIndexOutOfBoundsException at the first read, and a null element throws
     * NullPointerException when it is unboxed.
     */
    IntList parse(IntList parameters)
    {
        Integer[] codewordsAll = parameters.toArray();
        int nativeLength = codewordsAll[0];

        int[] codes = new int[codewordsAll.length];
        for (int i = 0; i < codewordsAll.length; ++i)
        {
            codes[i] = codewordsAll[i];
        }
        processTokens(codes, 0, nativeLength);

        return resultBuffer;
    }


    /**
     * The loop checks the state before the lookup, so state -1, whose registry entry is null, ends
     * decoding without calling a decoder.
     */
    void processTokens(int[] codewords, int codeIndex, int nativeLength)
    {
        while (nativeLength >= 0 && currentState != -1)
        {
            CodewordDecoder decoder = this.handlers.getHandler(currentState);
            if (decoder != null)
            {
                // The one-element arrays let the decoder move the cursor, shrink the remaining
                // length and swap the buffer. Their values are copied back before the next pass.
                int[] codeIndexTemp = {codeIndex};
                int[] nativeLengthTemp = {nativeLength};
                IntList[] resultBufferTemp = {resultBuffer};
                {
                    this.currentState = decoder.decode(codewords, codeIndexTemp, nativeLengthTemp, resultBufferTemp, this.currentState);
                    codeIndex = codeIndexTemp[0];
                    nativeLength = nativeLengthTemp[0];
                    resultBuffer = resultBufferTemp[0];
                }

                // These checks run after decode, so they read the values this step just produced.
                if (IntBits.isInstance(decoder, MacroPdf417Block.class))
                {
                    MacroPdf417Block block = (MacroPdf417Block) decoder;
                    primaryCode = block.getSegmentIndex();
                    this.text = block.getFileId();
                }

                if (IntBits.isInstance(decoder, MacroPdf417Decoder.class))
                {
                    MacroPdf417Decoder block = (MacroPdf417Decoder) decoder;
                    if (block.segmentIndex > -1)
                    {
                        secondaryCode = block.segmentIndex;
                    }
                }
            }
        }
    }

    // Consumes a mode codeword and stores the decoder state it selects in newOp[0].
    public static boolean matchCommand(int[] codewords, int[] codeIndex, int[] nativeLength, int op, int[] newOp)
    {
        // matched reports whether the codeword at the cursor was a recognised switch; newOp always
        // receives the resulting state.
        boolean matched = true;

        // Example: codewords {5, 902, 7}, cursor 1, length 4 and op 1 give cursor 2, length 3,
        // newOp 4 and true.
        if (codeIndex[0] < codewords.length && nativeLength[0] >= 1)
        {
            switch (codewords[codeIndex[0]])
            {
                case 900:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 1;
                    break;
                case 901:
                case 924:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 2;
                    break;
                case 902:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 4;
                    break;
                // 913 is consumed either way. In state 1 it leaves the state at 1 and returns
                // false; from any other state it selects state 3.
                case 913:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    if (op == 1)
                    {
                        matched = false;
                    }
                    else
                    {
                        op = 3;
                    }
                    break;
                case 921:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 8;
                    break;
                case 922:
                    op = 7;
                    codeIndex[0]++;
                    nativeLength[0]--;
                    break;
                case 923:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 6;
                    break;
                case 928:
                    codeIndex[0]++;
                    nativeLength[0]--;
                    op = 5;
                    break;
                default:
                    // Any other codeword of 900 or more is skipped with the state unchanged. A
                    // codeword of 899 or less is not consumed, the state is unchanged, and false
                    // is returned.
                    if (codewords[codeIndex[0]] > 899)
                    {
                        codeIndex[0]++;
                        nativeLength[0]--;
                    }
                    else
                    {
                        matched = false;
                    }
                    break;
            }
            newOp[0] = op;
            return matched;
        }
        // Past the end of the array, or with no length left, the state becomes -1 while the cursor
        // and length still move by one. The length can therefore go below zero, which also stops
        // processTokens.
        newOp[0] = -1;
        codeIndex[0]++;
        nativeLength[0]--;

        return true;
    }

    /**
     * Maps state numbers to decoders: 0 ResetDecoder, 1 TextCompaction, 2 ByteCompaction, 3
     * SingleByteDecoder, 4 NumericCompaction, 5 MacroPdf417Block, 6 MacroPdf417Decoder, 7
     * PaddingDecoder, 8 NoOpDecoder. Through matchCommand, 900 leads to state 1, 901 and 924 to 2,
     * 902 to 4, 913 to 3, 928 to 5, 923 to 6, 922 to 7, and 921 to 8.
     */
    private static class HandlerRegistry
    {
        private Dictionary2<Integer, CodewordDecoder> handlerMap = new Dictionary2<Integer, CodewordDecoder>();

        public HandlerRegistry()
        {
            // -1 maps to null, so getHandler returns null for the stop state just as it does for
            // unknown states.
            handlerMap.add(-1, (CodewordDecoder) null);
            handlerMap.add(0, new ResetDecoder());
            handlerMap.add(1, new TextCompaction());
            handlerMap.add(2, new ByteCompaction());
            handlerMap.add(3, new SingleByteDecoder());
            handlerMap.add(4, new NumericCompaction());
            handlerMap.add(6, new MacroPdf417Decoder());
            handlerMap.add(5, new MacroPdf417Block());
            handlerMap.add(7, new PaddingDecoder());
            handlerMap.add(8, new NoOpDecoder());
        }

        public CodewordDecoder getHandler(int opcode)
        {
            if (handlerMap.containsKey(opcode))
            {
                return handlerMap.get(opcode);
            }
            return null;
        }
    }
}
