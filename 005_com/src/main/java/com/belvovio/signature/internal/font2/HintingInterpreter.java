/*
 * Runs a byte program of hinting instructions against a shared CharStringState. execute walks the
 * bytes from the slice offset to its end, dispatching each opcode to a handler; handlers pop
 * operands from state.path, push results back, and advance the shared pc themselves when the
 * instruction carries inline data. Point-moving handlers measure through state.startPoint and
 * apply shifts through state.currentPoint, using the reference indices lastOp, pending and flag
 * that earlier instructions left in state. IF, ELSE and FDEF scan ahead with readOpcode. CALL runs
 * a fresh interpreter on a private-dictionary subroutine with the same state, so all effects land
 * in one place.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.api.shared.imaging.conversion.Conversions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;
import com.belvovio.signature.internal.core.api.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;

/**
 * execute resets pc to the program offset on every call, so one instance may run its program
 * again; the function list in stack and everything in state carry over between runs.
 */
public class HintingInterpreter
{
    /**
     * Bytes to execute; only the range from getOffset to getEnd, both inclusive as execute reads
     * them, is interpreted, so a slice can run part of a larger array.
     */
    private ByteSlice program;

    /**
     * Absolute index into the program's backing array, not relative to the slice start. It is
     * shared by every handler: one that consumes inline bytes or scans ahead leaves pc on the next
     * opcode, and the main loop resumes from there.
     */
    private int pc = 0;

    /**
     * Receives function bodies recorded by defineFunction, keyed by the index popped for FDEF.
     * Numeric operands never go here; they live in state.path.
     */
    private TypedItemList stack = new TypedItemList();

    /**
     * Holds the operand stack (path), projection objects, reference point indices and rounding
     * settings. callFunction hands this same object to nested interpreters, so their changes are
     * seen by the caller.
     */
    public CharStringState state;

    /**
     * Source of subroutines for CALL, values read by getAdvance for RCVT, MIAP and MIRP, the
     * targets of WCVTP and WCVTF, and the size used by MPPEM.
     */
    private FontTreeNode font;

    /**
     * Set only by the constructor that takes a FontDescriptor; the other constructors leave it
     * null.
     */
    private FontDescriptor glyph;

    public HintingInterpreter(byte[] program, FontTreeNode font)
    {
        this(new ByteSlice(program), font);
    }

    public HintingInterpreter(ByteSlice program, FontTreeNode font)
    {
        // A fresh CharStringState means this interpreter shares no operands or reference points
        // with any other.
        this(program, font, new CharStringState());
    }

    public HintingInterpreter(ByteSlice program, FontTreeNode font, CharStringState state)
    {
        this.program = program;
        this.font = font;
        this.state = state;
    }

    /**
     * The program bytes are the pointTypes array of the glyph's source file, which the cast
     * requires to be a GlyphPath; any other source type fails with ClassCastException before glyph
     * is stored.
     */
    public HintingInterpreter(FontDescriptor glyph, FontTreeNode font, CharStringState state)
    {
        this(new ByteSlice(((GlyphPath)glyph.getSourceFile()).pointTypes), font, state);
        this.glyph = glyph;
    }

    /**
     * Returns the live list itself, so functions that defineFunction records during execute are
     * visible to the caller afterwards.
     */
    public final TypedItemList getStack()
    {
        return stack;
    }

    /**
     * Runs the program until pc passes the slice end or an ENDF is reached. Unrecognised opcodes
     * throw NotSupportedException with the byte formatted through OpcodeTable. A PlaceholderTable
     * thrown from defineFunction is caught here and ends the run silently, keeping whatever the
     * earlier instructions did to state.
     */
    public final void execute()
    {
        try
        {
            // pc is advanced past the opcode before dispatch, so every handler sees pc pointing at
            // its first inline byte or at the next instruction.
            for (pc = program.getOffset(); pc <= program.getEnd(); )
            {
                // Bytes are signed in Java, so opcodes 0x80 and above arrive negative: 0xB0 reads
                // as -80 and 0xFF as -1, which is why those cases use negative labels.
                byte opcode = program.get(pc++);
                // Case values are the opcodes registered in OpcodeTable.
                switch (opcode)
                {
                    case 0:
                        setVectorToAxis(0);
                        break;
                    case 1:
                        setVectorToAxis(1);
                        break;
                    case 6:
                        setProjectionVectorToLine(0);
                        break;
                    case 7:
                        setProjectionVectorToLine(1);
                        break;
                    case 10:
                        setProjectionVectorFromStack();
                        break;
                    case 12:
                        getProjectionVector();
                        break;
                    case 14:
                        setFreedomVectorToProjection();
                        break;
                    case 16:
                        setRefPoint0();
                        break;
                    case 17:
                        setRefPoint1();
                        break;
                    case 18:
                        setRefPoint2();
                        break;
                    case 32:
                        duplicate();
                        break;
                    case 33:
                        pop();
                        break;
                    case 35:
                        swap();
                        break;
                    case 43:
                        callFunction();
                        break;
                    case 37:
                        copyIndex();
                        break;
                    case 46:
                        moveDirectAbsolutePoint(0);
                        break;
                    case 47:
                        moveDirectAbsolutePoint(0x01);
                        break;
                    case 62:
                        moveIndirectAbsolutePoint(0);
                        break;
                    case 63:
                        moveIndirectAbsolutePoint(0x01);
                        break;
                    case 58:
                        moveStackIndirectRelativePoint(0);
                        break;
                    case 59:
                        moveStackIndirectRelativePoint(1);
                        break;
                    case 48:
                        interpolateUntouched(0);
                        break;
                    case 49:
                        interpolateUntouched(1);
                        break;
                    case 44:
                        defineFunction();
                        break;
                    case 45:
                        endFunction();
                        // ENDF returns instead of breaking, so a run started by callFunction ends
                        // here and control goes back to the calling interpreter's loop.
                        return;
                    case 57:
                        interpolatePoints();
                        break;
                    case 60:
                        alignRelativePoint();
                        break;
                    case 64:
                        pushBytes();
                        break;
                    case 65:
                        pushWords();
                        break;
                    // PUSHB_n pushes n + 1 unsigned bytes taken from the program, so -80 pushes
                    // one byte and -73 pushes eight.
                    case -80:
                        pushByteRun(0);
                        break;
                    case -79:
                        pushByteRun(1);
                        break;
                    case -78:
                        pushByteRun(2);
                        break;
                    case -77:
                        pushByteRun(3);
                        break;
                    case -76:
                        pushByteRun(4);
                        break;
                    case -75:
                        pushByteRun(5);
                        break;
                    case -74:
                        pushByteRun(6);
                        break;
                    case -73:
                        pushByteRun(7);
                        break;
                    // PUSHW_n likewise pushes n + 1 two-byte words, so -72 reads two bytes and -65
                    // reads sixteen.
                    case -72:
                        pushWordRun(0);
                        break;
                    case -71:
                        pushWordRun(1);
                        break;
                    case -70:
                        pushWordRun(2);
                        break;
                    case -69:
                        pushWordRun(3);
                        break;
                    case -68:
                        pushWordRun(4);
                        break;
                    case -67:
                        pushWordRun(5);
                        break;
                    case -66:
                        pushWordRun(6);
                        break;
                    case -65:
                        pushWordRun(7);
                        break;
                    case 66:
                        writeStorage();
                        break;
                    case 67:
                        readStorage();
                        break;
                    case 68:
                        writeControlValue();
                        break;
                    case 112:
                        writeControlValueFix();
                        break;
                    case 69:
                        readControlValue();
                        break;
                    case 75:
                        pixelsPerEm();
                        break;
                    // For MIRP the argument is the opcode plus 32, from 0 for -32 up to 31 for -1;
                    // its bits choose the rounding entry, rounding style, minimum distance and
                    // whether the moved point becomes the new lastOp.
                    case -32:
                        moveIndirectRelativePoint(0);
                        break;
                    case -31:
                        moveIndirectRelativePoint(0x01);
                        break;
                    case -30:
                        moveIndirectRelativePoint(0x02);
                        break;
                    case -29:
                        moveIndirectRelativePoint(0x03);
                        break;
                    case -28:
                        moveIndirectRelativePoint(0x04);
                        break;
                    case -27:
                        moveIndirectRelativePoint(0x05);
                        break;
                    case -26:
                        moveIndirectRelativePoint(0x06);
                        break;
                    case -25:
                        moveIndirectRelativePoint(0x07);
                        break;
                    case -24:
                        moveIndirectRelativePoint(0x08);
                        break;
                    case -23:
                        moveIndirectRelativePoint(0x09);
                        break;
                    case -22:
                        moveIndirectRelativePoint(0x0A);
                        break;
                    case -21:
                        moveIndirectRelativePoint(0x0B);
                        break;
                    case -20:
                        moveIndirectRelativePoint(0x0C);
                        break;
                    case -19:
                        moveIndirectRelativePoint(0x0D);
                        break;
                    case -18:
                        moveIndirectRelativePoint(0x0E);
                        break;
                    case -17:
                        moveIndirectRelativePoint(0x0F);
                        break;
                    case -16:
                        moveIndirectRelativePoint(16);
                        break;
                    case -15:
                        moveIndirectRelativePoint(17);
                        break;
                    case -14:
                        moveIndirectRelativePoint(18);
                        break;
                    case -13:
                        moveIndirectRelativePoint(19);
                        break;
                    case -12:
                        moveIndirectRelativePoint(20);
                        break;
                    case -11:
                        moveIndirectRelativePoint(21);
                        break;
                    case -10:
                        moveIndirectRelativePoint(22);
                        break;
                    case -9:
                        moveIndirectRelativePoint(23);
                        break;
                    case -8:
                        moveIndirectRelativePoint(24);
                        break;
                    case -7:
                        moveIndirectRelativePoint(25);
                        break;
                    case -6:
                        moveIndirectRelativePoint(26);
                        break;
                    case -5:
                        moveIndirectRelativePoint(27);
                        break;
                    case -4:
                        moveIndirectRelativePoint(28);
                        break;
                    case -3:
                        moveIndirectRelativePoint(29);
                        break;
                    case -2:
                        moveIndirectRelativePoint(30);
                        break;
                    case -1:
                        moveIndirectRelativePoint(31);
                        break;
                    // MDRP uses the same bit layout with the argument equal to the opcode plus 64,
                    // so -64 gives 0 and -33 gives 31.
                    case -64:
                        moveDirectRelativePoint(0);
                        break;
                    case -63:
                        moveDirectRelativePoint(0x01);
                        break;
                    case -62:
                        moveDirectRelativePoint(0x02);
                        break;
                    case -61:
                        moveDirectRelativePoint(0x03);
                        break;
                    case -60:
                        moveDirectRelativePoint(0x04);
                        break;
                    case -59:
                        moveDirectRelativePoint(0x05);
                        break;
                    case -58:
                        moveDirectRelativePoint(0x06);
                        break;
                    case -57:
                        moveDirectRelativePoint(0x07);
                        break;
                    case -56:
                        moveDirectRelativePoint(0x08);
                        break;
                    case -55:
                        moveDirectRelativePoint(0x09);
                        break;
                    case -54:
                        moveDirectRelativePoint(0x0A);
                        break;
                    case -53:
                        moveDirectRelativePoint(0x0B);
                        break;
                    case -52:
                        moveDirectRelativePoint(0x0C);
                        break;
                    case -51:
                        moveDirectRelativePoint(0x0D);
                        break;
                    case -50:
                        moveDirectRelativePoint(0x0E);
                        break;
                    case -49:
                        moveDirectRelativePoint(0x0F);
                        break;
                    case -48:
                        moveDirectRelativePoint(16);
                        break;
                    case -47:
                        moveDirectRelativePoint(17);
                        break;
                    case -46:
                        moveDirectRelativePoint(18);
                        break;
                    case -45:
                        moveDirectRelativePoint(19);
                        break;
                    case -44:
                        moveDirectRelativePoint(20);
                        break;
                    case -43:
                        moveDirectRelativePoint(21);
                        break;
                    case -42:
                        moveDirectRelativePoint(22);
                        break;
                    case -41:
                        moveDirectRelativePoint(23);
                        break;
                    case -40:
                        moveDirectRelativePoint(24);
                        break;
                    case -39:
                        moveDirectRelativePoint(25);
                        break;
                    case -38:
                        moveDirectRelativePoint(26);
                        break;
                    case -37:
                        moveDirectRelativePoint(27);
                        break;
                    case -36:
                        moveDirectRelativePoint(28);
                        break;
                    case -35:
                        moveDirectRelativePoint(29);
                        break;
                    case -34:
                        moveDirectRelativePoint(30);
                        break;
                    case -33:
                        moveDirectRelativePoint(31);
                        break;
                    // MD_0 (73) measures current positions and MD_1 (74) original ones.
                    case 73:
                        measureDistance(0);
                        break;
                    case 74:
                        measureDistance(1);
                        break;
                    case 72:
                        setCoordinateFromStack();
                        break;
                    case 29:
                        setControlValueCutIn();
                        break;
                    case -123:
                        setScanControl();
                        break;
                    case -115:
                        setScanType();
                        break;
                    case -118:
                        roll();
                        break;
                    case 24:
                        setRoundToGrid();
                        break;
                    case 80:
                        lessThan();
                        break;
                    case 81:
                        lessOrEqual();
                        break;
                    case 82:
                        greaterThan();
                        break;
                    case 83:
                        greaterOrEqual();
                        break;
                    case 84:
                        equals();
                        break;
                    case 85:
                        notEquals();
                        break;
                    case 86:
                        isOdd();
                        break;
                    case 87:
                        isEven();
                        break;
                    case 88:
                        skipIfFalse();
                        break;
                    case 89:
                        endIf();
                        break;
                    // Reaching ELSE in normal flow means the IF branch was taken, so skipElse
                    // jumps past the matching EIF.
                    case 27:
                        skipElse();
                        break;
                    case 96:
                        add();
                        break;
                    case 97:
                        subtract();
                        break;
                    case 98:
                        divide();
                        break;
                    case 99:
                        multiply();
                        break;
                    case 100:
                        absolute();
                        break;
                    case 101:
                        negate();
                        break;
                    // ROUND1 to ROUND4 pass 1 to 4 as the index into state.matrix, so that array
                    // needs at least five entries.
                    case 104:
                        round(1);
                        break;
                    case 105:
                        round(2);
                        break;
                    case 106:
                        round(3);
                        break;
                    case 107:
                        round(4);
                        break;
                    default:
                        // Any byte not handled above, such as IDEF met outside a function body,
                        // stops the run with NotSupportedException.
                        String errorMessage = Strings.format("oper\u0430tion 0x{0:x} is not supported", EnumUtils.formatEnum(OpcodeTable.class, opcode));

                        throw new NotSupportedException(errorMessage);
                }
            }
        }
        catch (PlaceholderTable endException)
        {
        }
    }

    /**
     * Pops a subroutine number and runs the matching entry of the font's private dictionary Subrs
     * in a new interpreter that shares this state. The nested run has its own pc and its own
     * function list, so it does not see bodies recorded by this instance's defineFunction; its
     * pushes, pops and reference point changes stay in state for the caller. A null entry is
     * skipped, the number having already been popped.
     */
    private void callFunction()
    {
        int num = Conversions.toInt(state.path.pop(), 14);
        ByteSlice subroutine = font.getState().getPrivateDict().getSubrs().getItem(num);
        if (subroutine != null)
        {
            new HintingInterpreter(subroutine, font, state).execute();
        }
    }

    private void writeStorage()
    {
        // The top of the stack is taken as the index and the value beneath it as the value.
        int index = Conversions.toInt(state.path.pop(), 14);
        int value = Conversions.toInt(state.path.pop(), 14);
        state.bounds.set_Item(value, index);
    }

    private void readStorage()
    {
        int index = Conversions.toInt(state.path.pop(), 14);
        state.path.push(((Integer)state.bounds.get_Item(index)).intValue());
    }

    private void pixelsPerEm()
    {
        // The cast binds to the size value before the multiplication, so a fractional size is
        // truncated first: 12.7 gives 12, and 768 is pushed.
        state.path.push((int)font.getState().getSizing().getPixelsPerEmValue() * 64);
    }

    /**
     * Comparison handlers pop a from the top and b from beneath it and test b against a, pushing
     * 1.0 when it holds and 0.0 otherwise: pushing 2 then 5 and running LT tests 2 < 5, so 1.0 is
     * pushed.
     */
    private void lessThan()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.toInt(state.path.pop(), 14);
        if (b < a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    /**
     * Same operand order as lessThan; equal operands push 1.0.
     */
    private void lessOrEqual()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.toInt(state.path.pop(), 14);
        if (b <= a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    /**
     * Pushes 1.0 when the lower operand exceeds the top one, as in 5 then 2.
     */
    private void greaterThan()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.toInt(state.path.pop(), 14);
        if (b > a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    private void greaterOrEqual()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.toInt(state.path.pop(), 14);
        if (b >= a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    /**
     * The lower operand is boxed and converted with objectToInt rather than toInt; the comparison
     * and the pushed 1.0 or 0.0 follow lessThan's pattern.
     */
    private void equals()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.objectToInt(Double.valueOf(state.path.pop()), 14);
        if (b == a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    private void notEquals()
    {
        int a = Conversions.toInt(state.path.pop(), 14), b = Conversions.objectToInt(Double.valueOf(state.path.pop()), 14);
        if (b != a)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    /**
     * Pops the condition; a non-zero value lets execution fall into the IF branch. A zero value
     * scans forward with readOpcode, which also steps over inline push data so data bytes are
     * never taken for opcodes, counting nested IFs: it stops after the EIF that closes this IF, or
     * after an ELSE at the outer level, so the ELSE branch runs next. For example IF(0) ... IF ...
     * EIF ... ELSE moves level 1, 2, 1 and stops just past the ELSE.
     */
    private void skipIfFalse()
    {
        int level = 0;
        byte opcode = 0;
        if (Conversions.objectToInt(Double.valueOf(state.path.pop()), 14) == 0)
        {
            level++;
            boolean done = false;
            // If the program ends before a matching EIF, the scan stops at the end and the main
            // loop then exits.
            while (pc <= program.getEnd() && !done)
            {
                // Read next instruction
                byte[] read = new byte[] { opcode };
                readOpcode(program, read);
                opcode = read[0];
                switch (opcode)
                {
                    case 88:
                        level++;
                        break;
                    case 89:
                        level--;
                        if (level == 0)
                            done = true;
                        break;
                    // An ELSE inside a nested IF, where level is above 1, is ignored; only the one
                    // belonging to this IF ends the skip.
                    case 27:
                        if (level == 1)
                            done = true;
                        break;
                }
            }
        }
    }

    private void endIf()
    {
        // EIF only marks the end of an IF block; nothing to do.
    }

    /**
     * Called when ELSE is met after the IF branch ran. It skips forward to just past the matching
     * EIF, counting nested IF/EIF pairs and ignoring any ELSE, so the ELSE body never executes.
     * With no matching EIF the scan runs to the program end.
     */
    private void skipElse()
    {
        int level = 0;
        byte opcode = 0;
        level++;
        boolean done = false;
        while (pc <= program.getEnd() && !done)
        {
            // Read next instruction
            byte[] read = new byte[] { opcode };
            readOpcode(program, read);
            opcode = read[0];
            switch (opcode)
            {
                case 88:
                    level++;
                    break;
                case 89:
                    level--;
                    if (level == 0)
                        done = true;
                    break;
            }
        }
    }

    /**
     * Pops the function index and records the bytes after FDEF up to the matching ENDF into the
     * stack list, without executing them; pc is left just past ENDF. A nested FDEF or IDEF throws
     * PlaceholderTable, which execute catches, so the whole run ends there. If the program ends
     * before ENDF, nothing is recorded.
     */
    private void defineFunction()
    {
        // start is the first body byte; end is updated after every scanned instruction, so when
        // ENDF is read it still holds the index of the ENDF byte itself.
        int index = Conversions.toInt(state.path.pop(), 14), start = pc, end = start;
        boolean done = false;
        while (pc <= program.getEnd() && !done)
        {
            // Read next instruction
            byte[] opcode = new byte[] { 0 };
            readOpcode(program, opcode);
            switch (opcode[0])
            {
                case -119:
                case 44:
                    throw new PlaceholderTable();
                case 45:
                    // The slice covers the backing array from start to the ENDF position: FDEF at
                    // 10 with body bytes 11 to 14 and ENDF at 15 gives start 11 and end 15.
                    getStack().insertItem(index, new ByteSlice(program.getArray(), start, end));
                    done = true;
                    break;
            }
            end = pc;
        }
    }

    /**
     * Reads one opcode into opcode[0] and moves pc past it and past any inline data, so the caller
     * lands on the next instruction. PUSHB_n skips n + 1 bytes, PUSHW_n 2(n + 1), NPUSHB the count
     * byte plus that many bytes, NPUSHW the count byte plus twice the count; every other opcode is
     * one byte. Example: 0x40 0x03 a b c advances pc by 5. The array parameter is how the byte is
     * returned.
     */
    private void readOpcode(ByteSlice pgm, byte[] opcode)
    {
        opcode[0] = pgm.get(pc++);
        switch (opcode[0])
        {
            case -80:
                pc += 1;
                break;
            case -79:
                pc += 2;
                break;
            case -78:
                pc += 3;
                break;
            case -77:
                pc += 4;
                break;
            case -76:
                pc += 5;
                break;
            case -75:
                pc += 6;
                break;
            case -74:
                pc += 7;
                break;
            case -73:
                pc += 8;
                break;
            case -72:
                pc += 2 * 1;
                break;
            case -71:
                pc += 2 * 2;
                break;
            case -70:
                pc += 2 * 3;
                break;
            case -69:
                pc += 2 * 4;
                break;
            case -68:
                pc += 2 * 5;
                break;
            case -67:
                pc += 2 * 6;
                break;
            case -66:
                pc += 2 * 7;
                break;
            case -65:
                pc += 2 * 8;
                break;
            case 64:
                int countbytes = program.get(pc++);
                // The count byte is masked to 0..255, so a count of 200 stored as -56 still skips
                // 200 bytes.
                pc += countbytes & 0xFF;
                break;
            case 65:
                int countwords = program.get(pc++);
                pc += 2 * (countwords & 0xFF);
                break;
        }
    }

    private void endFunction()
    {
        // The interpreter loop returns after ENDF.
    }

    /**
     * NPUSHB: the next byte is the count, followed by that many bytes pushed as 0..255. The count
     * stays signed but the loop tests count & 0xFF: a count byte 0xC8 reads as -56, masks to 200,
     * and each decrement lowers the masked value by one until -256 masks to 0, so exactly 200
     * values are pushed. The loop also stops at the program end, leaving fewer values if the data
     * is cut short.
     */
    private void pushBytes()
    {
        int count = program.get(pc++);
        while ((count & 0xFF) > 0 && pc <= program.getEnd())
        {
            state.path.push(program.get(pc++) & 0xFF);
            count--;
        }
    }

    /**
     * NPUSHW: like pushBytes, but each value is two bytes, high byte first, combined without sign
     * extension, so results range from 0 to 65535 and 0xFF 0xFE pushes 65534.
     */
    private void pushWords()
    {
        int count = program.get(pc++);
        // Keeping pc at least two below the end ensures both bytes of the word lie inside the
        // slice.
        while ((count & 0xFF) > 0 && pc <= program.getEnd() - 2)
        {
            state.path.push(((program.get(pc++) & 0xFF) << 8) + (program.get(pc++) & 0xFF));
            count--;
        }
    }

    /**
     * Pushes n + 1 bytes as values 0 to 255, stopping early at the program end.
     */
    private void pushByteRun(int n)
    {
        int count = n + 1;
        while (count > 0 && pc <= program.getEnd())
        {
            state.path.push(program.get(pc++) & 0xFF);
            count--;
        }
    }

    /**
     * count is measured in bytes, two per word, so n + 1 words are pushed, high byte first and
     * unsigned as in pushWords.
     */
    private void pushWordRun(int n)
    {
        int count = (n + 1) * 2;
        while (count > 0 && pc <= program.getEnd())
        {
            state.path.push(((program.get(pc++) & 0xFF) << 8) + (program.get(pc++) & 0xFF));
            count -= 2;
        }
    }

    private void setScanType()
    {
        // Stores the popped value in state.hintMask as given.
        state.hintMask = Conversions.toInt(state.path.pop(), 14);
    }

    /**
     * Looks only at the low byte: 0xFF sets state.closed, 0 clears it, and any other value leaves
     * it unchanged. A popped 0x1FF masks to 0xFF and sets it.
     */
    private void setScanControl()
    {
        int value = Conversions.toInt(state.path.pop(), 14);
        int mask = value & 0xFF;
        if (mask == 0xFF)
        {
            state.closed = true;
        }
        else if (mask == 0)
        {
            state.closed = false;
        }
    }

    /**
     * Divides the lower operand by the top one and scales by 64: 128 and 64 give 128 / 64 * 64 =
     * 128. The arithmetic is in double, so a zero divisor yields an infinity or NaN rather than an
     * exception.
     */
    private void divide()
    {
        double n1 = state.path.pop();
        double n2 = state.path.pop();
        state.path.push(n2 / n1 * 64);
    }

    /**
     * Multiplies the two operands and divides by 64: 128 and 192 give 384.
     */
    private void multiply()
    {
        double n1 = state.path.pop();
        double n2 = state.path.pop();
        state.path.push(n2 * n1 / 64);
    }

    private void negate()
    {
        double n = state.path.pop();
        state.path.push(-n);
    }

    private void setControlValueCutIn()
    {
        double n = state.path.pop();
        // The popped value is stored in state.angle unconverted.
        state.angle = n;
    }

    /**
     * Pushes the metrics value for the popped index multiplied by 64, so an entry of 3 pushes 192.
     */
    private void readControlValue()
    {
        int index = Conversions.toInt(state.path.pop(), 14);
        double value = font.getState().getMetrics().getAdvance(index) * 64.0;
        state.path.push(value);
    }

    private void duplicate()
    {
        double top = state.path.pop();
        state.path.push(top);
        state.path.push(top);
    }

    /**
     * Divides by 64 and rounds through roundToInt with no offset before testing parity: 192
     * becomes 3, so 1.0 is pushed. A negative odd value gives a remainder of -1, which is
     * non-zero, so it also counts as odd.
     */
    private void isOdd()
    {
        int n = roundToInt(state.path.pop() / 64.0, 0);
        if (n % 2 == 0)
        {
            state.path.push(0.0);
        }
        else
        {
            state.path.push(1.0);
        }
    }

    /**
     * Mirror of isOdd: pushes 1.0 only when the rounded value is divisible by 2.
     */
    private void isEven()
    {
        int n = roundToInt(state.path.pop() / 64.0, 0);
        if (n % 2 == 0)
        {
            state.path.push(1.0);
        }
        else
        {
            state.path.push(0.0);
        }
    }

    private void pop()
    {
        state.path.pop();
    }

    /**
     * Pops the value first, then the index, and stores the value without scaling.
     */
    private void writeControlValueFix()
    {
        double value = state.path.pop();
        int index = Conversions.toInt(state.path.pop(), 14);
        font.getState().getMetrics().setCvtValue(index, Conversions.toIntFromDouble(value, 14));
    }

    /**
     * Pops a value and rounds it through roundToInt with state.matrix[thing] as the offset,
     * pushing the int result.
     */
    private void round(int thing)
    {
        double n = state.path.pop();
        double states = state.matrix[thing];
        int result = roundToInt(n, states);
        state.path.push(result);
    }

    /**
     * Same pop order as writeControlValueFix, but the value is divided by 64 first, so 128 stores
     * 2.
     */
    private void writeControlValue()
    {
        double value = state.path.pop();
        int index = Conversions.toInt(state.path.pop(), 14);
        font.getState().getMetrics().setCvtValue(index, Conversions.toIntFromDouble(value / 64.0, 14));
    }

    /**
     * The top value e2 is pushed first, so the former second value e1 ends on top: 5 then 3
     * becomes 3 then 5.
     */
    private void swap()
    {
        double e2 = state.path.pop();
        double e1 = state.path.pop();
        state.path.push(e2);
        state.path.push(e1);
    }

    /**
     * Axis 0 points transform, inverseTransform and scale along (0, 1) and installs Y projections;
     * axis 1 uses (1, 0) and X projections. startPoint, used to measure, and currentPoint, used to
     * move, are replaced together. Any other axis leaves state unchanged.
     */
    private void setVectorToAxis(int axis)
    {
        switch (axis)
        {
            case 0:
                state.transform.set(0.0, 1.0);
                state.inverseTransform.set(0.0, 1.0);
                state.scale.set(0.0, 1.0);
                state.startPoint = new YProjection();
                state.currentPoint = new YProjection();
                break;
            case 1:
                state.transform.set(1.0, 0.0);
                state.inverseTransform.set(1.0, 0.0);
                state.scale.set(1.0, 0.0);
                state.startPoint = new XProjection();
                state.currentPoint = new XProjection();
                break;
        }
    }

    /**
     * Pops index1 then index2 and takes the difference between point index2 of clipPath and point
     * index1 of strokeB. With op 0 that raw difference becomes inverseTransform and scale, and a
     * VectorProjection over inverseTransform replaces startPoint; currentPoint is not touched.
     */
    private void setProjectionVectorToLine(int op)
    {
        int index1 = Conversions.toInt(state.path.pop(), 14);
        int index2 = Conversions.toInt(state.path.pop(), 14);
        double dx = state.clipPath.create().xs[index2] - state.strokeB.create().xs[index1];
        double dy = state.clipPath.create().ys[index2] - state.strokeB.create().ys[index1];
        switch (op)
        {
            case 0:
                state.inverseTransform.set(dx, dy);
                state.scale.set(dx, dy);
                state.startPoint = new VectorProjection(state.inverseTransform);
                break;
            case 1:
                double x = dy;
                double y = -dx;
                double rotated = y;
                state.inverseTransform.set(rotated, y);
                state.scale.set(rotated, y);
                state.startPoint = new VectorProjection(state.inverseTransform);
                break;
        }
    }

    /**
     * Copies inverseTransform into transform and picks how moves are applied: a VectorProjection
     * when both components are non-zero, a Y projection when only Y is non-zero, and an X
     * projection otherwise, including (0, 0). For example (0, 1) selects YProjection.
     */
    private void setFreedomVectorToProjection()
    {
        state.transform.set(state.inverseTransform.getX(), state.inverseTransform.getY());
        if ((state.transform.getX() != 0.0) && (state.transform.getY() != 0.0))
            state.currentPoint = new VectorProjection(state.transform);
        else if (state.transform.getY() != 0.0)
            state.currentPoint = new YProjection();
        else
            state.currentPoint = new XProjection();

    }

    /**
     * Moves the third value to the top: with 1, 2, 3 on the stack and 3 on top, a = 3, b = 2, c =
     * 1, and the pushes leave 2, 3, 1.
     */
    private void roll()
    {
        double a = state.path.pop();
        double b = state.path.pop();
        double c = state.path.pop();
        state.path.push(b);
        state.path.push(a);
        state.path.push(c);
    }

    /**
     * Runs state.depth times, popping a point index each time and moving that strokeB point by
     * minus its projected current distance from strokeA point lastOp, so it lands level with the
     * reference along the projection. depth is reset to 1 afterwards, so a count set earlier
     * applies only to this instruction; a depth of zero or less pops nothing.
     */
    private void alignRelativePoint()
    {
        while (state.depth > 0)
        {
            int index = Conversions.toInt(state.path.pop(), 14);
            double distance = state.startPoint.project(state.strokeB.create().xs[index] - state.strokeA.create().xs[state.lastOp], state.strokeB.create().ys[index] - state.strokeA.create().ys[state.lastOp]);
            state.currentPoint.accumulate(state.strokeB.create(), index, -distance);
            state.depth--;
        }
        state.depth = 1;
    }

    private void setRefPoint0()
    {
        // lastOp is the reference that relative moves measure from and that MDRP, MIRP and MSIRP
        // may replace.
        state.lastOp = Conversions.toInt(state.path.pop(), 14);
    }

    private void setRefPoint1()
    {
        // pending is the first reference read by interpolatePoints; the point moves also set it,
        // to the old lastOp or the moved point.
        state.pending = Conversions.toInt(state.path.pop(), 14);
    }

    private void setRefPoint2()
    {
        // flag is the second interpolation reference; relative moves set it to the point they
        // moved.
        state.flag = Conversions.toInt(state.path.pop(), 14);
    }

    /**
     * Pops a distance then a point index. The shift is the target, distance / 64, minus the
     * point's original projected coordinate, and it is added to the current position: distance 320
     * with an original coordinate of 3 adds 2.
     */
    private void setCoordinateFromStack()
    {
        double dist = state.path.pop();
        int index = Conversions.toInt(state.path.pop(), 14);
        double coord = state.startPoint.project(state.clipPath.getOriginalPoints().xs[index], state.clipPath.getOriginalPoints().ys[index]);
        state.currentPoint.accumulate(state.clipPath.create(), index, dist / 64.0 - coord);
    }

    /**
     * For each of state.depth popped indices, places the clipPath point at the same relative
     * position between references pending (strokeA) and flag (strokeB) that it had originally.
     * With original reference projections 0 and 10, an original point projection of 4, and current
     * reference projections 0 and 20, the factor is 0.4 and the target is 8; a current projection
     * of 4 gives a shift of 4. depth is reset to 1 afterwards.
     */
    private void interpolatePoints()
    {
        while (state.depth > 0)
        {
            int index2 = Conversions.toInt(state.path.pop(), 14);
            double dpo1 = state.startPoint.project(state.clipPath.getOriginalPoints().xs[index2], state.clipPath.getOriginalPoints().ys[index2]);
            double dpo2 = state.startPoint.project(state.strokeA.getOriginalPoints().xs[state.pending], state.strokeA.getOriginalPoints().ys[state.pending]);
            double dpo3 = state.startPoint.project(state.strokeB.getOriginalPoints().xs[state.flag], state.strokeB.getOriginalPoints().ys[state.flag]);
            double d1 = state.startPoint.project(state.clipPath.create().xs[index2], state.clipPath.create().ys[index2]);
            double d2 = state.startPoint.project(state.strokeA.create().xs[state.pending], state.strokeA.create().ys[state.pending]);
            double d3 = state.startPoint.project(state.strokeB.create().xs[state.flag], state.strokeB.create().ys[state.flag]);
            // When both references had the same original projection the ratio would divide by
            // zero, so the point is left where it is.
            if (dpo2 != dpo3)
            {
                boolean xAxis = Conversions.isInstanceOf(state.startPoint, XProjection.class);
                double[] origRef = xAxis ? new double[] { dpo2, dpo3 } : new double[] { dpo2, dpo3 };
                double[] curRef = xAxis ? new double[] { d2, d3 } : new double[] { d2, d3 };
                double origDist = origRef[1] - origRef[0];
                double origOffset1 = dpo1 - origRef[0];
                double origOffset2 = origRef[1] - dpo1;
                double curDist = curRef[1] - curRef[0];
                double factor1 = origOffset1 / origDist;
                double factor2 = origOffset2 / origDist;
                double x = curRef[0] + curDist * factor1;
                state.currentPoint.accumulate(state.clipPath.create(), index2, x - d1);
            }
            state.depth--;
        }
        state.depth = 1;
    }

    /**
     * Moves the points of each contour that have no flag set, using the flagged ones as anchors.
     * Axis 1 works on x with the smooth flags, axis 0 on y with the closed flags. glyphPre is the
     * current outline and the one written; glyphPost holds original coordinates. Points between
     * two consecutive flagged points are interpolated between them; points before the first and
     * after the last flagged one are interpolated against those two, joining the contour's ends.
     * With one flagged point every other point gets its shift; with none the contour is left
     * alone.
     */
    private void interpolateUntouched(int axis)
    {
        boolean[] touched = new boolean[1];
        int firstTouched = -1, lastTouched = -1;
        GlyphPath glyphPre = state.clipPath.create();
        GlyphPath glyphPost = state.clipPath.getOriginalPoints();
        int start = 0;
        boolean[] active = (axis == 1) ? glyphPre.smooth : glyphPre.closed;
        for (int contour = 0; contour < state.clipPath.create().pointCount; contour++)
        {
            // contourEnds holds the inclusive last point index of each contour, read as unsigned
            // 16 bits; start carries the index after the previous contour's end.
            int len = (int)(0xFFFF & glyphPre.contourEnds[contour]);
            touched[0] = false;
            int i1 = start, i2 = -1;
            firstTouched = -1;
            lastTouched = -1;
            int p = i1;
            do
            {
                int[] tmp = new int[] { p };
                // Searches from i1 to the contour end; when nothing more is flagged p becomes -1
                // and the do loop ends.
                touched[0] = findNextFlagged(i1, len, active, tmp);
                p = tmp[0];
                if (touched[0])
                {
                    if (firstTouched == -1)
                        firstTouched = p;
                    lastTouched = p;
                    // Flagged points 1 and 4 interpolate points 2 and 3 between them; adjacent
                    // flagged points give right = 0 and nothing to do.
                    if (i2 != -1)
                    {
                        int right = p - i2 - 1;
                        if (right > 0)
                            interpolateRange(axis, glyphPost, glyphPre, i2, p, i2 + 1, p - 1);
                    }
                    i2 = p;
                    i1 = i2 + 1;
                }
            }
            while (touched[0]);
            if (firstTouched != -1 && lastTouched != -1)
            {
                if (firstTouched != lastTouched)
                {
                    // Continuing a contour 0 to 5 flagged at 1 and 4: point 0 and point 5 are each
                    // interpolated against 1 and 4.
                    if (start != firstTouched)
                        interpolateRange(axis, glyphPost, glyphPre, firstTouched, lastTouched, start, firstTouched - 1);
                    if (len != lastTouched)
                        interpolateRange(axis, glyphPost, glyphPre, firstTouched, lastTouched, lastTouched + 1, len);
                }
                else
                {
                    // i2 is the single flagged point here; its shift, current minus original, is
                    // added to every other point in the contour, so a move from 100 to 103 shifts
                    // the rest by 3.
                    double delta = (axis == 1 ? glyphPre.xs[i2] : glyphPre.ys[i2]) - (axis == 1 ? glyphPost.xs[i2] : glyphPost.ys[i2]);
                    for (int j2 = start; j2 <= len; j2++)
                        if (j2 != i2)
                            switch (axis)
                            {
                                case 0:
                                    glyphPre.ys[j2] = glyphPre.ys[j2] + delta;
                                    break;
                                case 1:
                                    glyphPre.xs[j2] = glyphPre.xs[j2] + delta;
                                    break;
                            }
                }
            }
            start = len + 1;
        }
    }

    /**
     * Called with original coordinates as glyphPre and current ones as glyphPost, the reverse of
     * how interpolateUntouched names its locals; results are written into glyphPost. For each
     * point from target to cpCount inclusive, a point strictly between the pivots' original
     * coordinates is placed proportionally between their current coordinates; any other point is
     * shifted by the shift of the nearer pivot.
     */
    private static void interpolateRange(int axis, GlyphPath glyphPre, GlyphPath glyphPost, int i1, int i2, int target, int cpCount)
    {
        double pivot1original = (axis == 1) ? glyphPre.xs[i1] : glyphPre.ys[i1];
        double pivot2original = (axis == 1) ? glyphPre.xs[i2] : glyphPre.ys[i2];
        double pivot1modified = (axis == 1) ? glyphPost.xs[i1] : glyphPost.ys[i1];
        double pivot2modified = (axis == 1) ? glyphPost.xs[i2] : glyphPost.ys[i2];
        for (int t = target; t <= cpCount; t++)
        {
            double original = (axis == 1) ? glyphPre.xs[t] : glyphPre.ys[t];
            double nueva = 0.0d;

            // Pivots 0 and 100 moved to 0 and 110 send a point at 50 to 55. Equal pivot originals
            // fail both tests, so the copy branch runs and no division by zero happens.
            if ((pivot2original > pivot1original && original > pivot1original && original < pivot2original) || (pivot2original < pivot1original && original > pivot2original && original < pivot1original))
            {
                // Interpolate.
                double origDist = pivot2original - pivot1original;
                double origOffset1 = original - pivot1original;
                double origOffset2 = pivot2original - original;
                double curDist = pivot2modified - pivot1modified;
                double factor1 = origOffset1 / origDist;
                double factor2 = origOffset2 / origDist;
                nueva = pivot1modified + curDist * factor1;
            }
            else
            {
                // Copy the delta of the closest of Pt1 and Pt2.
                double deltaV1 = MathUtils.abs(original - pivot1original);
                double deltaV2 = MathUtils.abs(pivot2original - original);
                // A point at 120 with those pivots is nearer pivot 2, so it takes its shift of 10
                // and becomes 130; on a tie the second pivot's shift is used.
                double val = original + ((deltaV1 < deltaV2) ? (pivot1modified - pivot1original) : (pivot2modified - pivot2original));
                nueva = val;
            }
            switch (axis)
            {
                case 0:
                    glyphPost.ys[t] = nueva;
                    break;
                case 1:
                    glyphPost.xs[t] = nueva;
                    break;
            }
        }
    }

    /**
     * Pops a point index. With engaged 1 the point's current projected coordinate is rounded
     * through roundToInt with state.matrix[0] and the point moves by the difference, so 3.4
     * rounding to 3 gives a shift of -0.4; with engaged 0 the shift is 0. Either way the point
     * becomes both lastOp and pending.
     */
    private void moveDirectAbsolutePoint(int engaged)
    {
        int index = Conversions.toInt(state.path.pop(), 14);
        double x = 0.0;
        switch (engaged)
        {
            case 1:
                double current = state.startPoint.project(state.strokeA.create().xs[index], state.strokeA.create().ys[index]);
                double target = current;
                x = roundToInt(target, state.matrix[0]) - current;
                break;
            case 0:
                break;
        }

        state.currentPoint.accumulate(state.strokeA.create(), index, x);
        state.lastOp = index;
        state.pending = index;
    }

    /**
     * Pops a metrics index then a point index, and moves the point so its projected distance from
     * lastOp equals the metrics value after cut-in, sign, rounding and minimum-distance steps.
     * Bits of op: 0x03 picks the state.matrix offset, 0x04 selects roundToInt over roundFixed,
     * 0x08 enables the minimum state.segmentCount, 0x10 makes the point the new lastOp. Example:
     * op 0x1C, value 2.6 outside the cut-in, positive original distance, segmentCount 1, offset 0
     * with moveCount 1 gives v = 3; a current distance of 2.2 means a shift of 0.8.
     */
    private void moveIndirectRelativePoint(int op)
    {
        int index1 = Conversions.toInt(state.path.pop(), 14);
        int index2 = Conversions.toInt(state.path.pop(), 14);
        double d = font.getState().getMetrics().getAdvance(index1);
        // A value within state.y of state.x is replaced by state.x, keeping its sign.
        if (isWithinCutIn(d))
            d = (d >= 0.0) ? state.x : -state.x;
        double s1 = state.startPoint.project(state.strokeB.create().xs[index2] - state.strokeA.create().xs[state.lastOp], state.strokeB.create().ys[index2] - state.strokeA.create().ys[state.lastOp]);
        double ds = state.startPoint.project(state.strokeB.getOriginalPoints().xs[index2] - state.strokeA.getOriginalPoints().xs[state.lastOp], state.strokeB.getOriginalPoints().ys[index2] - state.strokeA.getOriginalPoints().ys[state.lastOp]);
        // When state.isOpen is set and the original distance ds has the opposite sign from d, d is
        // negated so the move keeps the original direction; a zero ds changes nothing.
        if (state.isOpen)
        {
            if (ds != 0.0 && ((ds < 0.0 && d > 0.0) || (ds > 0.0 && d < 0.0)))
                d = -d;
        }
        double v = ((op & 0x04) != 0) ? roundToInt(d, state.matrix[op & 0x03]) : roundFixed(d, state.matrix[op & 0x03]);
        // The minimum-distance direction follows the original distance ds: a non-negative ds
        // raises v to at least segmentCount, a negative one lowers it to at most -segmentCount.
        if ((op & 0x08) != 0)
        {
            if (ds >= 0.0)
            {
                if (v < state.segmentCount)
                {
                    v = state.segmentCount;
                }
            }
            else
            {
                if (v > -state.segmentCount)
                {
                    v = -state.segmentCount;
                }
            }
        }

        // Move point to compensate.
        state.currentPoint.accumulate(state.strokeB.create(), index2, (v - s1));
        // The old lastOp becomes pending and the moved point becomes flag, so an IP that follows
        // can use them as its two references.
        state.pending = state.lastOp;
        if ((op & 0x10) != 0)
            state.lastOp = index2;
        state.flag = index2;
    }

    /**
     * Same bit layout as moveIndirectRelativePoint, but the wanted distance is the point's
     * original projected distance from lastOp rather than a metrics value, and there is no sign
     * check. Cut-in, rounding and the minimum then apply, and the point is shifted by the result
     * minus its current distance. An original distance of 5.3 rounded with offset 0 gives 5; a
     * current distance of 6 means a shift of -1.
     */
    private void moveDirectRelativePoint(int op)
    {
        int i1 = Conversions.toInt(state.path.pop(), 14);
        double delta2 = state.startPoint.project(state.strokeB.getOriginalPoints().xs[i1] - state.strokeA.getOriginalPoints().xs[state.lastOp], state.strokeB.getOriginalPoints().ys[i1] - state.strokeA.getOriginalPoints().ys[state.lastOp]);
        double v = delta2;
        double[] vv = new double[]{v};
        applyCutIn(vv);
        v = vv[0];
        double r = ((op & 0x04) != 0) ? roundToInt(v, state.matrix[op & 0x03]) : roundFixed(v, state.matrix[op & 0x03]);
        // Minimum distance (only when in the same direction as the
        // original).
        if ((op & 0x08) != 0)
        {
            if (v >= 0.0)
            {
                if (r < state.segmentCount)
                {
                    r = state.segmentCount;
                }
            }
            else
            {
                if (r > -state.segmentCount)
                {
                    r = -state.segmentCount;
                }
            }
        }
        // delta1 is measured on current positions, so the shift takes the point from where it is
        // now to the target r.
        double delta1 = state.startPoint.project(state.strokeB.create().xs[i1] - state.strokeA.create().xs[state.lastOp], state.strokeB.create().ys[i1] - state.strokeA.create().ys[state.lastOp]);

        // Accumulate in the modified place.
        state.currentPoint.accumulate(state.strokeB.create(), i1, (r - delta1));
        // As in moveIndirectRelativePoint, the old lastOp becomes pending and the moved point
        // becomes flag.
        state.pending = state.lastOp;


        // Update parameters
        state.flag = i1;

        // Update parameters
        if ((op & 0x10) != 0)
            state.lastOp = i1;
    }

    /**
     * Pops a metrics index then a point index and moves the point so its projected coordinate
     * equals the metrics value, rounded with state.matrix[0] when mode is 1. A value of 10 with a
     * current coordinate of 7.5 shifts the point by 2.5 in mode 0. The point becomes both lastOp
     * and pending.
     */
    private void moveIndirectAbsolutePoint(int mode)
    {
        double re = state.angle;
        int i1 = Conversions.toInt(state.path.pop(), 14);
        int i2 = Conversions.toInt(state.path.pop(), 14);
        int original = font.getState().getMetrics().getAdvance(i1);
        double current = state.startPoint.project(state.strokeA.create().xs[i2], state.strokeA.create().ys[i2]);
        double delta;
        switch (mode)
        {
            case 1:
                delta = roundToInt(original, state.matrix[0]) - current;
                break;
            default:
                delta = original - current;
                break;
        }
        state.currentPoint.accumulate(state.strokeA.create(), i2, delta);
        state.lastOp = i2;
        state.pending = i2;
    }

    /**
     * Pops a distance and then a point index, and moves the point so its projected distance from
     * lastOp becomes distance / 64. That division is between ints, so 100 gives 1.0 and the
     * remainder is dropped. The moved point becomes flag, the old lastOp becomes pending, and with
     * mode 1 the point also becomes lastOp.
     */
    private void moveStackIndirectRelativePoint(int mode)
    {
        int index = Conversions.toInt(state.path.pop(), 14);
        int index1 = Conversions.toInt(state.path.pop(), 14);
        double x = index / 64;
        double prevDist = state.startPoint.project(state.strokeB.create().xs[index1] - state.strokeA.create().xs[state.lastOp], state.strokeB.create().ys[index1] - state.strokeA.create().ys[state.lastOp]);
        state.currentPoint.accumulate(state.strokeB.create(), index1, x - prevDist);
        state.flag = index1;
        state.pending = state.lastOp;
        if ((mode & 0x01) != 0)
            state.lastOp = index1;
    }

    /**
     * Pops n and pushes a copy of the element that state.path.peek(n - 1) returns, counted after n
     * has been removed; the rest of the stack is left as it was.
     */
    private void copyIndex()
    {
        int n = Conversions.toInt(state.path.pop(), 14);
        state.path.push(state.path.peek(n - 1));
    }

    /**
     * Sets moveCount to 1, which makes roundToInt add its offset before rounding; while moveCount
     * has any other value the offset is ignored.
     */
    private void setRoundToGrid()
    {
        state.moveCount = 1;
    }

    private void add()
    {
        double n1 = state.path.pop();
        double n2 = state.path.pop();
        state.path.push(n2 + n1);
    }

    /**
     * Subtracts the top value from the one beneath it: 5 then 3 gives 2.
     */
    private void subtract()
    {
        double n1 = state.path.pop();
        double n2 = state.path.pop();
        state.path.push(n2 - n1);
    }

    private void absolute()
    {
        double a = state.path.pop();
        state.path.push(MathUtils.abs(a));
    }

    /**
     * Pops two point indices and pushes their projected distance, point index2 of strokeB minus
     * point index1 of strokeA, times 64; mode 0 uses current positions and any other mode original
     * ones. A distance of 1.5 pushes 96.
     */
    private void measureDistance(int mode)
    {
        int index1 = Conversions.toInt(state.path.pop(), 14);
        int index2 = Conversions.toInt(state.path.pop(), 14);
        double distance;
        switch (mode)
        {
            case 0:
                distance = state.startPoint.project(state.strokeB.create().xs[index2] - state.strokeA.create().xs[index1], state.strokeB.create().ys[index2] - state.strokeA.create().ys[index1]);
                break;
            default:
                distance = state.startPoint.project(state.strokeB.getOriginalPoints().xs[index2] - state.strokeA.getOriginalPoints().xs[index1], state.strokeB.getOriginalPoints().ys[index2] - state.strokeA.getOriginalPoints().ys[index1]);
                break;

        }
        state.path.push(distance * 64.0);
    }

    /**
     * Pushes x and then y, the reverse of the order setProjectionVectorFromStack pops them, so the
     * pair can be restored later.
     */
    private void getProjectionVector()
    {
        state.path.push(state.inverseTransform.getX());
        state.path.push(state.inverseTransform.getY());
    }

    /**
     * Pops y from the top and x beneath it and sets inverseTransform and scale from them as given.
     */
    private void setProjectionVectorFromStack()
    {
        double y = state.path.pop();
        double x = state.path.pop();
        state.inverseTransform.set(x, y);
        state.scale.set(x, y);
    }

    /**
     * Takes a one-element array so the adjusted value can be written back to the caller.
     */
    private void applyCutIn(double[] v)
    {
        if (isWithinCutIn(v[0]))
            v[0] = (v[0] >= 0.0) ? state.x : -state.x;
    }

    /**
     * True when v lies strictly within state.y of state.x: with x = 2 and y = 0.5, 2.3 is within
     * and 2.6 is not.
     */
    private boolean isWithinCutIn(double v)
    {
        return MathUtils.abs(v - state.x) < state.y;
    }

    /**
     * Scans flags from index to length inclusive, leaving the first set position in target[0];
     * when none is found target[0] becomes -1. flags must have an entry for every index up to
     * length.
     */
    private static boolean findNextFlagged(int index, int length, boolean[] flags, int[] target)
    {
        for (target[0] = index; target[0] <= length; target[0]++)
            if (flags[target[0]])
                return true;
        target[0] = -1;
        return false;
    }

    /**
     * With moveCount 1 the offset freedomDot is added before MathUtils.roundToEven; with any other
     * moveCount it is ignored. The rounded double is then converted with Conversions.toInt.
     */
    private int roundToInt(double v, double freedomDot)
    {
        switch (state.moveCount)
        {
            case 1:
                return Conversions.toInt(MathUtils.roundToEven(v + freedomDot), 14);


            default:
                return Conversions.toInt(MathUtils.roundToEven(v), 14);


        }
    }

    /**
     * The result depends only on v, converted with Conversions.toInt.
     */
    private static double roundFixed(double v, double freedomDot)
    {
        return Conversions.toInt(v, 14);
    }

    /**
     * Registers a name for each opcode byte so execute can format unsupported ones by name. Values
     * use the signed byte form, so opcodes from 0x80 up are negative, matching the switch labels.
     */
    public static final class OpcodeTable extends Enum
    {
        private OpcodeTable()
        {
        }

        static
        {
            // Registration happens once, in the static initializer, when OpcodeTable is
            // initialized.
            Enum.register(new Enum.PlainEnumInfo(OpcodeTable.class, Byte.class)
            {
                {
                    addConstant("SVTCA0", 0L);
                    addConstant("SVTCA1", 1L);
                    addConstant("SPVTL_0", 6L);
                    addConstant("SPVTL_1", 7L);
                    addConstant("SPVFS", 10L);
                    addConstant("GPV", 12L);
                    addConstant("SFVTPV", 14L);
                    addConstant("SRP0", 16L);
                    addConstant("SRP1", 17L);
                    addConstant("SRP2", 18L);
                    addConstant("RTG", 24L);
                    addConstant("ELSE", 27L);
                    addConstant("SCVTCI", 29L);
                    addConstant("IDEF", -119L);
                    addConstant("DUP", 32L);
                    addConstant("POP", 33L);
                    addConstant("SWAP", 35L);
                    addConstant("CINDEX", 37L);
                    addConstant("CALL", 43L);
                    addConstant("MDAP0", 46L);
                    addConstant("MDAP1", 47L);
                    addConstant("FDEF", 44L);
                    addConstant("ENDF", 45L);
                    addConstant("IUP_0", 48L);
                    addConstant("IUP_1", 49L);
                    addConstant("IP", 57L);
                    addConstant("MSIRP_0", 58L);
                    addConstant("MSIRP_1", 59L);
                    addConstant("ALIGNRP", 60L);
                    addConstant("MIAP0", 62L);
                    addConstant("MIAP1", 63L);
                    addConstant("NPUSHB", 64L);
                    addConstant("NPUSHW", 65L);
                    addConstant("WS", 66L);
                    addConstant("RS", 67L);
                    addConstant("WCVTP", 68L);
                    addConstant("RCVT", 69L);
                    addConstant("SCFS", 72L);
                    addConstant("MD_0", 73L);
                    addConstant("MD_1", 74L);
                    addConstant("MPPEM", 75L);
                    addConstant("LT", 80L);
                    addConstant("LTEQ", 81L);
                    addConstant("GT", 82L);
                    addConstant("GTEQ", 83L);
                    addConstant("EQ", 84L);
                    addConstant("NEQ", 85L);
                    addConstant("ODD", 86L);
                    addConstant("EVEN", 87L);
                    addConstant("IF", 88L);
                    addConstant("EIF", 89L);
                    addConstant("ADD", 96L);
                    addConstant("SUB", 97L);
                    addConstant("DIV", 98L);
                    addConstant("MUL", 99L);
                    addConstant("ABS", 100L);
                    addConstant("NEG", 101L);
                    addConstant("ROUND1", 104L);
                    addConstant("ROUND2", 105L);
                    addConstant("ROUND3", 106L);
                    addConstant("ROUND4", 107L);
                    addConstant("WCVTF", 112L);
                    addConstant("SCANCTRL", -123L);
                    addConstant("ROLL", -118L);
                    addConstant("SCANTYPE", -115L);
                    addConstant("PUSHB_0", -80L);
                    addConstant("PUSHB_1", -79L);
                    addConstant("PUSHB_2", -78L);
                    addConstant("PUSHB_3", -77L);
                    addConstant("PUSHB_4", -76L);
                    addConstant("PUSHB_5", -75L);
                    addConstant("PUSHB_6", -74L);
                    addConstant("PUSHB_7", -73L);
                    addConstant("PUSHW_0", -72L);
                    addConstant("PUSHW_1", -71L);
                    addConstant("PUSHW_2", -70L);
                    addConstant("PUSHW_3", -69L);
                    addConstant("PUSHW_4", -68L);
                    addConstant("PUSHW_5", -67L);
                    addConstant("PUSHW_6", -66L);
                    addConstant("PUSHW_7", -65L);
                    addConstant("MDRP_0", -64L);
                    addConstant("MDRP_1", -63L);
                    addConstant("MDRP_2", -62L);
                    addConstant("MDRP_3", -61L);
                    addConstant("MDRP_4", -60L);
                    addConstant("MDRP_5", -59L);
                    addConstant("MDRP_6", -58L);
                    addConstant("MDRP_7", -57L);
                    addConstant("MDRP_8", -56L);
                    addConstant("MDRP_9", -55L);
                    addConstant("MDRP_10", -54L);
                    addConstant("MDRP_11", -53L);
                    addConstant("MDRP_12", -52L);
                    addConstant("MDRP_13", -51L);
                    addConstant("MDRP_14", -50L);
                    addConstant("MDRP_15", -49L);
                    addConstant("MDRP_16", -48L);
                    addConstant("MDRP_17", -47L);
                    addConstant("MDRP_18", -46L);
                    addConstant("MDRP_19", -45L);
                    addConstant("MDRP_20", -44L);
                    addConstant("MDRP_21", -43L);
                    addConstant("MDRP_22", -42L);
                    addConstant("MDRP_23", -41L);
                    addConstant("MDRP_24", -40L);
                    addConstant("MDRP_25", -39L);
                    addConstant("MDRP_26", -38L);
                    addConstant("MDRP_27", -37L);
                    addConstant("MDRP_28", -36L);
                    addConstant("MDRP_29", -35L);
                    addConstant("MDRP_30", -34L);
                    addConstant("MDRP_31", -33L);
                    addConstant("MIRP_0", -32L);
                    addConstant("MIRP_1", -31L);
                    addConstant("MIRP_2", -30L);
                    addConstant("MIRP_3", -29L);
                    addConstant("MIRP_4", -28L);
                    addConstant("MIRP_5", -27L);
                    addConstant("MIRP_6", -26L);
                    addConstant("MIRP_7", -25L);
                    addConstant("MIRP_8", -24L);
                    addConstant("MIRP_9", -23L);
                    addConstant("MIRP_10", -22L);
                    addConstant("MIRP_11", -21L);
                    addConstant("MIRP_12", -20L);
                    addConstant("MIRP_13", -19L);
                    addConstant("MIRP_14", -18L);
                    addConstant("MIRP_15", -17L);
                    addConstant("MIRP_16", -16L);
                    addConstant("MIRP_17", -15L);
                    addConstant("MIRP_18", -14L);
                    addConstant("MIRP_19", -13L);
                    addConstant("MIRP_20", -12L);
                    addConstant("MIRP_21", -11L);
                    addConstant("MIRP_22", -10L);
                    addConstant("MIRP_23", -9L);
                    addConstant("MIRP_24", -8L);
                    addConstant("MIRP_25", -7L);
                    addConstant("MIRP_26", -6L);
                    addConstant("MIRP_27", -5L);
                    addConstant("MIRP_28", -4L);
                    addConstant("MIRP_29", -3L);
                    addConstant("MIRP_30", -2L);
                    addConstant("MIRP_31", -1L);
                }
            });
        }
    }
}
