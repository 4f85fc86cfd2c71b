/*
 * Holds one shape-geometry formula as an operator index plus up to three operand values, and
 * renders it as text. The string constructor reads a space-separated form with the operator name
 * first. It looks that operator up in ARITY to learn how many operands parseOperand must pull out.
 * Operand text becomes numbers through Formula2.parseValue, using the names dictionary and formula
 * list. toFormulaString goes the other way: it formats each operand with Formula2.format and
 * places them in an expression pattern chosen by the operator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

final class Formula
{
    /**
     * OPERATORS, ARITY and OPERATOR_TABLE are parallel by index. The opcode is a position in
     * OPERATORS, ARITY at that position gives its operand count, and toFormulaString's case
     * numbers follow the same order. A new operator must therefore go at the same position in all
     * three.
     */
    public static final StringIndexTable OPERATORS = new StringIndexTable(new String[]{"*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos",
            "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan",
            "val"});
    public static final int[] ARITY = new int[]{3, 3, 3, 3, 1, 2, 3, 2,
            2, 2, 3, 3, 3, 2, 1, 2,
            1};
    /**
     * Index into OPERATORS and ARITY, either parsed from the operator name or given directly.
     */
    private byte opcode;
    /**
     * Operand values as returned by Formula2.parseValue; parsing leaves those beyond the
     * operator's arity at 0.
     */
    private long arg1;
    private long arg2;
    private long arg3;
    String name;
    /**
     * Set only by the six-argument constructor and false otherwise.
     */
    private boolean flagged;

    public Formula(String name, String text, Dictionary2<String, Integer> names, GenericList<Formula> formulas)
    {
        this.name = name;
        // parseInto fills one-element arrays that serve as out parameters, and their contents are
        // copied back into the fields afterwards. The starting contents are the field defaults of
        // 0.
        byte[] refOpcode = new byte[]{opcode};
        int[] refOffset = new int[]{0};
        long[] refArg1 = new long[]{getArg1()};
        long[] refArg2 = new long[]{getArg2()};
        long[] refArg3 = new long[]{getArg3()};
        parseInto(text, names, formulas, refOpcode, refOffset, refArg1, refArg2, refArg3);
        opcode = refOpcode[0];
        int offset = refOffset[0];
        setArg1(refArg1[0]);
        setArg2(refArg2[0]);
        setArg3(refArg3[0]);
    }

    public Formula(String name, byte opcode, long arg1, long arg2, long arg3)
    {
        this.name = name;
        this.opcode = opcode;
        this.setArg1(arg1);
        this.setArg2(arg2);
        this.setArg3(arg3);
    }

    public Formula(String name, byte opcode, long arg1, long arg2, long arg3, boolean flagged)
    {
        this(name, opcode, arg1, arg2, arg3);
        this.flagged = flagged;
    }

    static void parseInto(String text, Dictionary2<String, Integer> names, GenericList<Formula> formulas,
                          byte[] opcode, int[] offset, long[] arg1, long[] arg2, long[] arg3)
    {
        // find operator position in OPERATORS set
        int i = 0;
        int count = text.length();
        for (; i < count && text.charAt(i) != ' '; i++)
        {
        }

        // The operator name is everything before the first space, or the whole text if it has
        // none.
        int index = OPERATORS.indexOf(StringUtils.substring(text, 0, i));
        opcode[0] = (byte) index;
        offset[0] = ARITY[index];

        // The shared index moves past each operand, so operands are read left to right from where
        // the operator ended.
        int[] refOffset = new int[]{i};
        arg1[0] = parseOperand(text, names, formulas, refOffset);
        i = refOffset[0];
        if (offset[0] > 1)
        {
            refOffset[0] = i;
            arg2[0] = parseOperand(text, names, formulas, refOffset);
            i = refOffset[0];
            if (offset[0] > 2)
            {
                refOffset[0] = i;
                arg3[0] = parseOperand(text, names, formulas, refOffset);
                i = refOffset[0];
            }
            else
            {
                arg3[0] = 0;
            }
        }
        else
        {
            arg3[0] = 0;
            arg2[0] = 0;
        }
    }

    /**
     * Skips leading spaces, takes the following run of non-space characters and leaves index[0]
     * just past it. StringUtils.substring is called with a start and a length.
     */
    private static long parseOperand(String text, Dictionary2<String, Integer> names, GenericList<Formula> formulas, int[] index)
    {
        int i = index[0];
        int count = text.length();
        while (i < count && text.charAt(i) == ' ')
        {
            i++;
        }

        int position = i;
        while (i < count && text.charAt(i) != ' ')
        {
            i++;
        }

        index[0] = i;
        return Formula2.parseValue(StringUtils.substring(text, position, i - position), names, formulas);
    }

    public final String getName()
    {
        return name;
    }

    public final boolean isFlagged()
    {
        return flagged;
    }

    public final long getArg1()
    {
        return arg1;
    }

    public final void setArg1(long value)
    {
        arg1 = value;
    }

    public final long getArg2()
    {
        return arg2;
    }

    public final void setArg2(long value)
    {
        arg2 = value;
    }

    public final long getArg3()
    {
        return arg3;
    }

    public final void setArg3(long value)
    {
        arg3 = value;
    }

    public final byte getOpcode()
    {
        return opcode;
    }

    private static final NameTable OPERATOR_TABLE = new NameTable("*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos",
            "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan",
            "val");

    public final String toFormulaString(Formula[] formulas, TimeOffset[] offsets, String[] vars)
    {
        ManagedStringBuilder sb = new ManagedStringBuilder(32);
        // opcode & 0xFF reads the byte as unsigned. Its name is then looked up again in
        // OPERATOR_TABLE, whose order matches, so case n handles opcode n and any other index
        // renders "0".
        switch (OPERATOR_TABLE.indexOf(OPERATORS.nameAt(opcode & 0xFF)))
        {
            case 0: // "*/"
                sb.appendFormat("{0}*{1}/{2}", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 1: // "+-"
                sb.appendFormat("{0}+{1}-{2}", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 2: // "+/"
                sb.appendFormat("{0}+{1}/{2}", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 3: // "?:"
                // ?: renders as if(condition, then, else), in argument order.
                sb.appendFormat("if({0},{1},{2})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 4: // "abs"
                sb.appendFormat("abs({0})", Formula2.format(arg1, formulas, offsets, vars));
                break;
            case 5: // "at2"
                sb.appendFormat("atan2({0},{1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 6: // "cat2"
                // arg3 goes over arg2 inside atan, so "cat2 r x y" becomes r*cos(atan(y / x));
                // sat2 below does the same with sin.
                sb.appendFormat("{0}*cos(atan({2} / {1}))", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 7: // "cos"
                // cos, sin and tan multiply arg1 by the function of arg2.
                sb.appendFormat("{0}*cos({1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 8: // "max"
                sb.appendFormat("max({0},{1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 9: // "min"
                sb.appendFormat("min({0},{1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 10: // "mod"
                // mod renders as the square root of the sum of the squared operands, the length of
                // a three-part vector.
                sb.appendFormat("sqrt({0}*{0} + {1}*{1} + {2}*{2})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 11: // "pin"
                // pin renders as max(arg1, min(arg2, arg3)).
                sb.appendFormat("max({0},min({1},{2}))", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 12: // "sat2"
                sb.appendFormat("{0}*sin(atan({2} / {1}))", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars),
                        Formula2.format(arg3, formulas, offsets, vars));
                break;
            case 13: // "sin"
                sb.appendFormat("{0}*sin({1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 14: // "sqrt"
                sb.appendFormat("sqrt({0})", Formula2.format(arg1, formulas, offsets, vars));
                break;
            case 15: // "tan"
                sb.appendFormat("{0}*tan({1})", Formula2.format(arg1, formulas, offsets, vars),
                        Formula2.format(arg2, formulas, offsets, vars));
                break;
            case 16: // "val"
                sb.appendFormat("{0}", Formula2.format(arg1, formulas, offsets, vars));
                break;
            default:
                sb.appendString("0");
                break;
        }

        return sb.toString();
    }
}
