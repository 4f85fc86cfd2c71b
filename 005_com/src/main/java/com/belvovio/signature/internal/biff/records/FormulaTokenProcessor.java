/*
 * Walks the bytes of a stored spreadsheet formula token by token through a TokenReader, and serves
 * three jobs. parseTokens rebuilds the tokens into a tree on a Stack and adapts cell and area
 * coordinates between a smaller and a larger grid, in the direction ctx.is2007 selects. It then
 * either copies the original bytes or writes the single remaining tree back out through
 * SimpleGlyphData. relocateRelativeRefs rewrites reference tokens in place for a new base cell,
 * and collectReferences gathers references into a ReferenceList. All three share one loop shape:
 * peekType picks a case, each case must leave the reader past its token, and unhandled types fall
 * to skipUnknown, which ends the walk when it cannot step over the token.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.encoding.binary.ByteArrayWriter;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.io.ByteConverter;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.io.StringBuilderHelper;
import com.belvovio.signature.internal.spreadsheet.biff.records.util.io.text.HexFormatter;

import java.util.Stack;

/**
 * Holds only static methods; being abstract keeps it from being instantiated, and package-private
 * access limits it to this package.
 */
abstract class FormulaTokenProcessor {

    /**
     * Returns the formula bytes to store. When every token is kept as read ("constant"), the
     * original token bytes are copied behind a fresh header. Otherwise the single token left on
     * the stack is written out again. Returns null when the formula is shared and constant, and
     * also when an array size, function index or argument count is out of range, or when an
     * unknown token cannot be skipped. Callers cannot tell these null cases apart.
     */
    static byte[] parseTokens(final TokenReader reader, final ParseContext ctx, final boolean isShared) {
        // Operands are pushed, and each operator pops its inputs and pushes one combined token, so
        // the tree grows in postfix order; a well-formed formula leaves exactly one entry here.
        final Stack<Token> stack = new Stack<Token>();
        // Stays true only while every token seen can be reproduced from the original bytes.
        // Strings, missing values, arrays, function indexes of 384 or more, references, extern
        // errors, skipped string tokens and name-to-function conversions clear it and force a
        // rewrite at the end.
        boolean constant = true;
        byte[] data = reader.data();
        // Start of the token bytes, kept so the original tokens can be copied when the formula
        // stays constant.
        final int fstart = reader.position();
        // The reader's end as first seen; if reader.end() later lies beyond it, the bytes between
        // the two are copied as extra data behind the tokens.
        int fend = reader.end();
        while (reader.hasMore()) {
            // Every case must move the reader past its token itself, usually by a seek from the
            // position it read; a case that left the position unchanged would make this loop see
            // the same token again.
            switch (reader.peekType()) {
                // Types 1 and 2 end the parse at once: later tokens and anything already on the
                // stack are ignored, and the name bytes at the name offset are wrapped with the
                // type as a marker byte. The reader is advanced one byte before readNameBytes and
                // readNameOffset are called.
                case 1:
                    reader.seek(reader.position() + 1);
                    return ParseContext.buildRawFormula(reader.readNameBytes(), reader.readNameOffset(),
                            ctx.is2007, (byte) 1);
                case 2:
                    reader.seek(reader.position() + 1);
                    return ParseContext.buildRawFormula(reader.readNameBytes(), reader.readNameOffset(),
                            ctx.is2007, (byte) 2);
                // Binary operators pop the right operand first, since it was pushed last, then the
                // left; tokens A B and an add turn the stack [A, B] into [A+B]. The fifteen binary
                // cases differ only in the operator factory, and with fewer than two entries
                // Stack.pop throws EmptyStackException.
                case 3: {
                    BinaryOperator operation = BinaryOperator.add();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 4: {
                    BinaryOperator operation = BinaryOperator.subtract();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 5: {
                    BinaryOperator operation = BinaryOperator.multiply();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 6: {
                    BinaryOperator operation = BinaryOperator.divide();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 7: {
                    BinaryOperator operation = BinaryOperator.power();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 8: {
                    BinaryOperator operation = BinaryOperator.concat();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 9: {
                    BinaryOperator operation = BinaryOperator.lessThan();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 10: {
                    BinaryOperator operation = BinaryOperator.lessEqual();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 11: {
                    BinaryOperator operation = BinaryOperator.equal();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 12: {
                    BinaryOperator operation = BinaryOperator.greaterEqual();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 13: {
                    BinaryOperator operation = BinaryOperator.greaterThan();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 14: {
                    BinaryOperator operation = BinaryOperator.notEqual();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 15: {
                    BinaryOperator operation = BinaryOperator.intersect();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 16: {
                    BinaryOperator operation = BinaryOperator.union();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 17: {
                    BinaryOperator operation = BinaryOperator.range();
                    operation.setRight(stack.pop(), ctx);
                    operation.setLeft(stack.pop(), ctx);
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                // The four unary cases replace the top entry with a wrapped one and differ only in
                // the factory; each token is one byte long.
                case 18: {
                    UnaryOperator operation = UnaryOperator.plus();
                    operation.setOperand(stack.pop());
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 19: {
                    UnaryOperator operation = UnaryOperator.minus();
                    operation.setOperand(stack.pop());
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 20: {
                    UnaryOperator operation = UnaryOperator.percent();
                    operation.setOperand(stack.pop());
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                case 21: {
                    UnaryOperator operation = UnaryOperator.parens();
                    operation.setOperand(stack.pop());
                    stack.push(operation);
                    reader.seek(reader.position() + 1);
                }
                break;
                // A missing argument is a one-byte placeholder operand and leaves constant as it
                // is.
                case 22: {
                    stack.push(MissingArg.INSTANCE);
                    reader.seek(reader.position() + 1);
                }
                break;
                // readShortString moves the reader past the string itself, so no seek follows
                // here.
                case 23: {
                    constant = false;
                    String value = reader.readShortString();
                    stack.push(StrValue.of(value));
                }
                break;
                // The byte after the type selects the form. Sub-type 25 becomes MissingValue, is
                // stepped over with skipUnknown and forces a rewrite. Any other value keeps the 6
                // bytes from pos as a RawPtg.
                case 24: {
                    int pos = reader.position();
                    final int type = data[pos + 1];
                    if (type == 25) {
                        constant = false;
                        stack.push(MissingValue.INSTANCE);
                        reader.skipUnknown();
                    } else {
                        // The raw token keeps its bytes unchanged, so a formula made only of such
                        // tokens can still be copied as it was read.
                        RawPtg operation = RawPtg.of(data, pos, 6);
                        stack.push(operation);
                        reader.seek(pos + 6);
                    }
                }
                break;
                // Only sub-type 16 is turned into a token: it wraps the top entry in a
                // one-argument SUM call and consumes 4 bytes. Any other sub-type is skipped and
                // leaves the stack unchanged.
                case 25: {
                    int pos = reader.position();
                    final int type = data[pos + 1];
                    if (type == 16) {
                        reader.seek(pos + 4);
                        // Only the top entry becomes the argument; an empty stack makes Stack.pop
                        // throw EmptyStackException.
                        FunctionCall opefunction = FunctionCall.create(FunctionInfo.byName("SUM"), new Token[]{stack.pop()}, ctx);
                        stack.push(opefunction);
                    } else {
                        reader.skipUnknown();
                    }
                }
                break;
                // Fixed-size operands copied byte for byte: types 28 and 29 take 2 bytes, 30 takes
                // 3 and 31 takes 9, counting the type byte.
                case 28:
                case 29: {
                    int pos = reader.position();
                    RawPtg operation = RawPtg.of(data, pos, 2);
                    stack.push(operation);
                    reader.seek(pos + 2);
                }
                break;
                case 30: {
                    int pos = reader.position();
                    RawPtg operation = RawPtg.of(data, pos, 3);
                    stack.push(operation);
                    reader.seek(pos + 3);
                }
                break;
                case 31: {
                    int pos = reader.position();
                    RawPtg operation = RawPtg.of(data, pos, 9);
                    stack.push(operation);
                    reader.seek(pos + 9);
                }
                break;
                // The three array type codes share one path. After the header a long holds the
                // size, rows in its high 32 bits and columns in its low 32 bits; size
                // 0x0000000300000004 gives rows 3 and columns 4.
                case 32:
                case 64:
                case 96: {
                    constant = false;
                    reader.skipArrayHeader();
                    long size = reader.readLong();
                    final int rows = (int) ((size >> 32) & 0xffffffffL);
                    final int columns = (int) size;
                    // Sizes are bounded by the input: a negative count, more rows than data has
                    // bytes, or more cells than data has bytes ends the parse with null before any
                    // array is allocated. The long multiply keeps 70000 * 70000 at 4.9e9 instead
                    // of wrapping as an int would.
                    if (rows < 0 || columns < 0 || rows > data.length
                            || (long) rows * (long) columns > data.length) {
                        return null;
                    }
                    // The ArrayValue is pushed before its rows exist; each row is stored into
                    // content as it is filled, so the pushed token sees every row.
                    Token[][] content = new Token[rows][];
                    stack.push(new ArrayValue(content));
                    for (int row = 0; row < rows; ++row) {
                        Token[] current = new Token[columns];
                        content[row] = current;
                        for (int column = 0; column < columns; ++column) {
                            Operand inner = reader.readArrayItem();
                            // Items come in row-major order and are mapped by kind: 3 to a number
                            // token, 2 to text, 1 to a shared boolean token, 0 to an error token
                            // and 12 to a missing argument.
                            switch (inner.kind()) {
                                case 3:
                                    current[column] = new OleObjectSource(((NumberOperand) inner).value());
                                    break;
                                case 2:
                                    current[column] = StrValue.of(((TextOperand) inner).value());
                                    break;
                                case 1:
                                    current[column] = ((BoolOperand) inner).value() ? BoolToken.TRUE : BoolToken.FALSE;
                                    break;
                                case 0:
                                    current[column] = ((ErrorValues) inner).toToken();
                                    break;
                                case 12:
                                    current[column] = MissingArg.INSTANCE;
                                    break;
                                // Any other kind is recorded through ctx.appendError and its cell
                                // stays null; parsing goes on with the next item instead of
                                // failing.
                                default: {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("Invalid item of array[");
                                    builder.append(inner.kind());
                                    builder.append(']');
                                    ctx.appendError(builder);
                                }
                            }
                        }
                    }
                }
                break;
                // Function with a fixed argument count: a 16-bit index follows the type byte, and
                // the token takes 3 bytes in all.
                case 33:
                case 65:
                case 97: {
                    int pos = reader.position();
                    // Masking with 0xffff reads the index as unsigned, 0 to 65535.
                    int index = ByteConverter.toInt16(data, pos + 1) & 0xffff;
                    // An index of 384 or more clears constant, so such calls are always written
                    // out anew instead of copied.
                    if (constant && index >= 384) {
                        constant = false;
                    }
                    FunctionInfo info = FunctionInfo.byIndex(index);
                    // An index with no FunctionInfo ends the parse with null.
                    if (info == null) {
                        return null;
                    }
                    final int argCount = info.getSpec().argCount();
                    // Checking the depth first keeps the pops below from throwing; a shallow stack
                    // ends the parse with null instead.
                    if (stack.size() < argCount) {
                        return null;
                    }
                    Token[] arguments = new Token[argCount];
                    // The array is filled from its end, so the first argument pushed lands at
                    // index 0: stack [x, y, z] with argCount 3 gives arguments [x, y, z].
                    for (int argc = 0; argc < argCount; argc++) {
                        arguments[argCount - 1 - argc] = stack.pop();
                    }
                    FunctionCall operation = FunctionCall.create(info, arguments, ctx);
                    stack.push(operation);
                    reader.seek(pos + 3);
                }
                break;
                // Function with a variable argument count: the count is the byte after the type,
                // then a 16-bit index, for 4 bytes in all.
                case 34:
                case 66:
                case 98: {
                    int pos = reader.position();
                    // Masking with 0xff keeps the count between 0 and 255.
                    final int argCount = data[pos + 1] & 0xff;
                    if (stack.size() < argCount) {
                        return null;
                    }
                    int index = (ByteConverter.toInt16(data, pos + 2) & 0xffff);
                    FunctionCall operation;
                    // With bit 0x8000 set the call is kept as its raw 4 bytes plus the popped
                    // arguments, with no FunctionInfo lookup.
                    if ((index & 0x8000) != 0) {
                        Token[] arguments = new Token[argCount];
                        for (int ac = 0; ac < argCount; ++ac) {
                            arguments[argCount - 1 - ac] = stack.pop();
                        }
                        operation = FunctionCall.createRaw(data, pos, 4, arguments);
                    } else if (index == 255) {
                        // In the is2007 direction the target stays among the popped arguments and
                        // the whole call is kept raw.
                        if (ctx.is2007) {
                            Token[] arguments = new Token[argCount];
                            for (int ac = 0; ac < argCount; ++ac) {
                                arguments[argCount - 1 - ac] = stack.pop();
                            }
                            operation = FunctionCall.createRaw(data, pos, 4, arguments);
                        } else {
                            // Otherwise the top argCount - 1 entries are the arguments and the
                            // entry beneath them is the target: stack [t, a, b] with argCount 3
                            // gives arguments [a, b] and target t.
                            Token[] arguments = new Token[argCount - 1];
                            for (int ac = 0; ac < (argCount - 1); ++ac) {
                                arguments[argCount - 2 - ac] = stack.pop();
                            }
                            Token target = stack.pop();
                            // A target of kind -8 whose extern sheet resolves to kind 1 or 2, with
                            // a null sheet counted as 1, is rendered as text and looked up as a
                            // function name.
                            if (target.kind() == -8) {
                                ExternSheet sheet = PtgFactory.sheetOf(target);
                                final int skind = (sheet == null ? 1 : sheet.resolveKind(ctx));
                                if (skind == 1 || skind == 2) {
                                    constant = false;
                                    StringBuilder builder = new StringBuilder();
                                    target.appendTo(null, ctx, builder);
                                    FunctionInfo info = FunctionInfo.byName(StringBuilderHelper.asString(builder));
                                    if (info != null) {
                                        operation = FunctionCall.create(info, arguments, ctx);
                                        stack.push(operation);
                                        reader.seek(pos + 4);
                                        // On a match a plain call replaces the raw token. This
                                        // break leaves the switch and skips the push and seek
                                        // after the if chain, which is why both are done here
                                        // first.
                                        break;
                                    }
                                }
                            }
                            // With no match, the raw token keeps the target moved behind the
                            // arguments, e.g. [a, b, t].
                            Token[] targets;
                            if (arguments.length > 0) {
                                targets = new Token[arguments.length + 1];
                                System.arraycopy(arguments, 0, targets, 0, arguments.length);
                                targets[arguments.length] = target;
                            } else {
                                targets = new Token[]{target};
                            }
                            operation = FunctionCall.createRaw(data, pos, 4, targets);
                        }
                    } else {
                        // Any other index is a plain call; the high bit is already clear in this
                        // branch, so the mask leaves index unchanged.
                        Token[] arguments = new Token[argCount];
                        for (int ac = 0; ac < argCount; ++ac) {
                            arguments[argCount - 1 - ac] = stack.pop();
                        }
                        operation = FunctionCall.create(FunctionInfo.byIndex(index & 0x7fff), arguments, ctx);
                    }
                    stack.push(operation);
                    reader.seek(pos + 4);
                }
                break;
                // Name token: a 32-bit index at pos + 1, 5 bytes in all; names leave constant as
                // it is.
                case 35:
                case 67:
                case 99: {
                    int pos = reader.position();
                    int index = reader.readIntAt(pos + 1);
                    reader.seek(pos + 5);
                    stack.push(PtgFactory.createName(index));
                }
                break;
                case 57:
                case 89:
                case 121: {
                    int pos = reader.position();
                    // Extern name: a 16-bit sheet index at pos + 1 and a 32-bit name index at pos
                    // + 3, 7 bytes in all.
                    int sheet = ByteConverter.toInt16(data, pos + 1) & 0xffff;
                    int index = reader.readIntAt(pos + 3);
                    reader.seek(pos + 7);
                    stack.push(PtgFactory.createExternName(ExternSheet.fromIndex((short) sheet), index));
                }
                break;
                // Pushes an extern error token for the 16-bit extern sheet at pos + 1 and skips
                // readLengthField() + 5 bytes, e.g. 9 bytes for a length of 4.
                case 60:
                case 92:
                case 124: {
                    constant = false;
                    int pos = reader.position();
                    ExternSheet texternid = ExternSheet.fromIndex(ByteConverter.toShort(data, pos + 1));
                    stack.push(PtgFactory.createExternErr(texternid));
                    reader.seek(pos + reader.readLengthField() + 5);
                }
                break;
                // Same as the group above, but the length counts double: a length of 4 skips 2 * 4
                // + 7 = 15 bytes.
                case 61:
                case 93:
                case 125: {
                    constant = false;
                    int pos = reader.position();
                    ExternSheet texternid = ExternSheet.fromIndex(ByteConverter.toShort(data, pos + 1));
                    stack.push(PtgFactory.createExternErr(texternid));
                    reader.seek(pos + (reader.readLengthField() << 1) + 7);
                }
                break;
                // These tokens are dropped: the reader skips them and a MissingValue takes their
                // place. A length of 4 skips 7 bytes here and 13 in the next group, where the
                // length counts double.
                case 42:
                case 74:
                case 106: {
                    int pos = reader.position();
                    reader.seek(pos + reader.readLengthField() + 3);
                    constant = false;
                    stack.push(MissingValue.INSTANCE);
                }
                break;
                case 43:
                case 75:
                case 107: {
                    int pos = reader.position();
                    reader.seek(pos + (reader.readLengthField() << 1) + 5);
                    constant = false;
                    stack.push(MissingValue.INSTANCE);
                }
                break;
                // Single 3D cell reference. In the is2007 direction a row above 65535 or a column
                // above 255 must be brought into range; in the other direction coordinates are
                // only widened, and only when allow3D is set.
                case 58:
                case 90:
                case 122: {
                    constant = false;
                    BuildContext area = reader.readRef3D(ctx);
                    if (ctx.is2007) {
                        if (area.firstRow() > 65535) {
                            // A relative coordinate, or any out-of-range one while allow3D is off,
                            // cannot be folded and becomes MissingValue; break leaves the switch
                            // without pushing a reference.
                            if (area.firstRowRelative() || !ctx.allow3D) {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                            // Rows more than 32767 past the base wrap from the top: with baseRow
                            // 0, firstRow 1048570 gives 65535 - (1048575 - 1048570) % 65535 =
                            // 65530. Nearer rows keep their remainder: 70000 with baseRow 60000
                            // gives 70000 % 65535 = 4465.
                            if (area.firstRow() - ctx.baseRow > 32767) {
                                area = area.withFirst(65535 - (1048575 - area.firstRow()) % 65535, area.firstCol());
                            } else {
                                area = area.withFirst(area.firstRow() % 65535, area.firstCol());
                            }
                        }
                        if (area.firstCol() > 255) {
                            if (area.firstColRelative() || !ctx.allow3D) {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                            // Columns fold the same way with 127, 255 and 16383: with baseCol 0,
                            // firstCol 16380 gives 255 - (16383 - 16380) % 255 = 252.
                            if (area.firstCol() - ctx.baseCol > 127) {
                                area = area.withFirst(area.firstRow(), 255 - (16383 - area.firstCol()) % 255);
                            } else {
                                area = area.withFirst(area.firstRow(), area.firstCol() % 255);
                            }
                        }
                    } else {
                        // The reverse fold for absolute coordinates more than 32767 rows or 127
                        // columns past the base: row 65530 with baseRow 0 becomes (1 << 20) -
                        // (65536 - 65530) = 1048570 and column 252 becomes 16384 - 4 = 16380,
                        // undoing the example above.
                        if (ctx.allow3D) {
                            if (!area.firstRowRelative() && area.firstRow() - ctx.baseRow > (1 << 15) - 1) {
                                area = area.withFirst((1 << 20) - ((1 << 16) - area.firstRow()), area.firstCol());
                            }
                            if (!area.firstColRelative() && area.firstCol() - ctx.baseCol > (1 << 7) - 1) {
                                area = area.withFirst(area.firstRow(), (1 << 14) - ((1 << 8) - area.firstCol()));
                            }
                        }
                    }
                    // readPtg builds the reference token from the adjusted coordinates.
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                // 3D area: the four bounds are handled one after another, first row, last row,
                // first column, last column, each step working on the area the previous step
                // returned.
                case 59:
                case 91:
                case 123: {
                    constant = false;
                    BuildContext area = reader.readRel3DArea(ctx);
                    if (ctx.is2007) {
                        if (area.firstRow() > 65535) {
                            if (area.firstRowRelative() || !ctx.allow3D) {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                            if (area.firstRow() - ctx.baseRow > 32767) {
                                area = area.withBounds(65535 - (1048575 - area.firstRow()) % 65535,
                                        area.firstCol(), area.lastRow(), area.lastCol());
                            } else {
                                area = area.withBounds(area.firstRow() % 65535,
                                        area.firstCol(), area.lastRow(), area.lastCol());
                            }
                        }

                        if (area.lastRow() > 65535) {
                            // A full-height area from 0 to 1048575 collapses to 0 to 65535 instead
                            // of being folded, so it stays full height; its first row of 0 passed
                            // the earlier check untouched.
                            if (area.firstRow() == 0 && area.lastRow() == 1048575) {
                                area = area.withBounds(0, area.firstCol(), 65535, area.lastCol());
                            } else {
                                // A partial last row out of range follows the same rule as the
                                // first row: relative or without allow3D it becomes MissingValue,
                                // otherwise it is folded.
                                if (area.lastRowRelative() || !ctx.allow3D) {
                                    stack.push(MissingValue.INSTANCE);
                                    break;
                                }
                                if (area.lastRow() - ctx.baseRow > 32767) {
                                    area = area.withBounds(area.firstRow(), area.firstCol(), 65535 - (1048575 - area.lastRow()) % 65535, area.lastCol());
                                } else {
                                    area = area.withBounds(area.firstRow(), area.firstCol(), area.lastRow() % 65535, area.lastCol());
                                }
                            }
                        }

                        // Column bounds repeat the row logic with 255, 16383 and 127 in place of
                        // 65535, 1048575 and 32767.
                        if (area.firstCol() > 255) {
                            if (area.firstColRelative() || !ctx.allow3D) {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                            if (area.firstCol() - ctx.baseCol > 127) {
                                area = area.withBounds(area.firstRow(), 255 - (16383 - area.firstCol()) % 255, area.lastRow(), area.lastCol());
                            } else {
                                area = area.withBounds(area.firstRow(), area.firstCol() % 255, area.lastRow(), area.lastCol());
                            }
                        }

                        if (area.lastCol() > 255) {
                            if (area.firstCol() == 0 && area.lastCol() == 16383) {
                                area = area.withBounds(area.firstRow(), 0, area.lastRow(), 255);
                            } else {
                                if (area.lastColRelative() || !ctx.allow3D) {
                                    stack.push(MissingValue.INSTANCE);
                                    break;
                                }
                                if (area.lastCol() - ctx.baseCol > 127) {
                                    area = area.withBounds(area.firstRow(), area.firstCol(), area.lastRow(), 255 - (16383 - area.lastCol()) % 255);
                                } else {
                                    area = area.withBounds(area.firstRow(), area.firstCol(), area.lastRow(), area.lastCol() % 255);
                                }
                            }
                        }
                    } else {
                        // In this direction, full-height and full-width ranges are widened to the
                        // larger grid before the absolute row and column folding below. The
                        // folding skips a last row or column that was already expanded.
                        if (area.firstRow() == 0 && area.lastRow() == (1 << 16) - 1) {
                            area = area.withBounds(0, area.firstCol(), (1 << 20) - 1, area.lastCol());
                        }
                        if (area.firstCol() == 0 && area.lastCol() == (1 << 8) - 1) {
                            area = area.withBounds(area.firstRow(), 0, area.lastRow(), (1 << 14) - 1);
                        }
                        // Each bound folds only when it is absolute and lies more than 32767 rows
                        // or 127 columns past the base; relative bounds keep their values.
                        if (ctx.allow3D) {
                            if (!area.firstRowRelative() && area.firstRow() - ctx.baseRow > (1 << 15) - 1) {
                                area = area.withBounds((1 << 20) - ((1 << 16) - area.firstRow()), area.firstCol(), area.lastRow(), area.lastCol());
                            }
                            if (!area.lastRowRelative() && area.lastRow() < (1 << 16) && area.lastRow() - ctx.baseRow > (1 << 15) - 1) {
                                area = area.withBounds(area.firstRow(), area.firstCol(), (1 << 20) - ((1 << 16) - area.lastRow()), area.lastCol());
                            }
                            if (!area.firstColRelative() && area.firstCol() - ctx.baseCol > (1 << 7) - 1) {
                                area = area.withBounds(area.firstRow(), (1 << 14) - ((1 << 8) - area.firstCol()), area.lastRow(), area.lastCol());
                            }
                            if (!area.lastColRelative() && area.lastCol() < (1 << 8) && area.lastCol() - ctx.baseCol > (1 << 7) - 1) {
                                area = area.withBounds(area.firstRow(), area.firstCol(), area.lastRow(), (1 << 14) - ((1 << 8) - area.lastCol()));
                            }
                        }
                    }
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                // Relative single reference: in the is2007 direction any out-of-range coordinate
                // becomes MissingValue with no folding; in the other direction absolute
                // coordinates fold as in the 3D cases.
                case 44:
                case 76:
                case 108: {
                    constant = false;
                    BuildContext area = reader.readRelRef(ctx);
                    if (ctx.is2007) {
                        if (area.firstRow() > 65535 || area.firstCol() > 255) {
                            stack.push(MissingValue.INSTANCE);
                            break;
                        }
                    } else {
                        if (!area.firstRowRelative() && (area.firstRow() - ctx.baseRow) > (1 << 15) - 1) {
                            area = area.withFirst((1 << 20) - ((1 << 16) - area.firstRow()), area.firstCol());
                        }
                        if (!area.firstColRelative() && (area.firstCol() - ctx.baseCol) > (1 << 7) - 1) {
                            area = area.withFirst(area.firstRow(), (1 << 14) - ((1 << 8) - area.firstCol()));
                        }
                    }
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                // Relative area: in the is2007 direction full-height and full-width areas collapse
                // first, then any bound still out of range gives MissingValue, with no folding.
                case 45:
                case 77:
                case 109: {
                    constant = false;
                    BuildContext area = reader.readRelArea(ctx);
                    if (ctx.is2007) {

                        if (area.firstRow() == 0 && area.lastRow() == (1 << 20) - 1) {
                            area = area.withBounds(0, area.firstCol(), (1 << 16) - 1, area.lastCol());
                        }
                        if (area.firstCol() == 0 && area.lastCol() == (1 << 14) - 1) {
                            area = area.withBounds(area.firstRow(), 0, area.lastRow(), (1 << 8) - 1);
                        }

                        if (area.firstRow() > 65535 || area.lastRow() > 65535
                                || area.firstCol() > 255 || area.lastCol() > 255) {
                            stack.push(MissingValue.INSTANCE);
                            break;
                        }
                    } else {
                        // In the other direction full ranges are widened before folding, and the
                        // lastRow < 65536 and lastCol < 256 guards stop a widened last bound from
                        // being folded a second time.
                        if (area.firstRow() == 0 && area.lastRow() == (1 << 16) - 1) {
                            area = area.withBounds(0, area.firstCol(), (1 << 20) - 1, area.lastCol());
                        }
                        if (area.firstCol() == 0 && area.lastCol() == (1 << 8) - 1) {
                            area = area.withBounds(area.firstRow(), 0, area.lastRow(), (1 << 14) - 1);
                        }

                        if (!area.firstRowRelative() && (area.firstRow() - ctx.baseRow) > (1 << 15) - 1) {
                            area = area.withBounds((1 << 20) - ((1 << 16) - area.firstRow()), area.firstCol(), area.lastRow(), area.lastCol());
                        }
                        if (!area.lastRowRelative() && area.lastRow() < (1 << 16) && (area.lastRow() - ctx.baseRow) > (1 << 15) - 1) {
                            area = area.withBounds(area.firstRow(), area.firstCol(), (1 << 20) - ((1 << 16) - area.lastRow()), area.lastCol());
                        }
                        if (!area.firstColRelative() && (area.firstCol() - ctx.baseCol) > (1 << 7) - 1) {
                            area = area.withBounds(area.firstRow(), (1 << 14) - ((1 << 8) - area.firstCol()), area.lastRow(), area.lastCol());
                        }
                        if (!area.lastColRelative() && area.lastCol() < (1 << 8) && (area.lastCol() - ctx.baseCol) > (1 << 7) - 1) {
                            area = area.withBounds(area.firstRow(), area.firstCol(), area.lastRow(), (1 << 14) - ((1 << 8) - area.lastCol()));
                        }
                    }
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                // Plain reference: only range-checked in the is2007 direction and never folded or
                // widened.
                case 36:
                case 68:
                case 100: {
                    constant = false;
                    BuildContext area = reader.readRef(ctx);
                    if (ctx.is2007 && (area.firstRow() > 65535 || area.firstCol() > 255)) {
                        stack.push(MissingValue.INSTANCE);
                        break;
                    }
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                // Plain area: out-of-range first bounds give MissingValue, and an out-of-range
                // last bound is accepted only as part of a full-height or full-width area, which
                // collapses to the smaller grid. The other direction only widens full ranges.
                case 37:
                case 69:
                case 101: {
                    constant = false;
                    BuildContext area = reader.readArea(ctx);
                    if (ctx.is2007) {
                        if (area.firstRow() > 65535 || area.firstCol() > 255) {
                            stack.push(MissingValue.INSTANCE);
                            break;
                        }
                        if (area.lastRow() > 65535) {
                            if (area.firstRow() == 0 && area.lastRow() == (1 << 20) - 1) {
                                area = area.withBounds(0, area.firstCol(), (1 << 16) - 1, area.lastCol());
                            } else {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                        }
                        if (area.lastCol() > 255) {
                            if (area.firstCol() == 0 && area.lastCol() == (1 << 14) - 1) {
                                area = area.withBounds(area.firstRow(), 0, area.lastRow(), (1 << 8) - 1);
                            } else {
                                stack.push(MissingValue.INSTANCE);
                                break;
                            }
                        }
                    } else {
                        if (area.firstRow() == 0 && area.lastRow() == (1 << 16) - 1) {
                            area = area.withBounds(0, area.firstCol(), (1 << 20) - 1, area.lastCol());
                        }
                        if (area.firstCol() == 0 && area.lastCol() == (1 << 8) - 1) {
                            area = area.withBounds(area.firstRow(), 0, area.lastRow(), (1 << 14) - 1);
                        }
                    }
                    stack.push(PtgFactory.readPtg(area));
                }
                break;
                default:
                    // An unknown token that skipUnknown cannot step over is reported, and the
                    // whole parse ends with null.
                    if (!reader.skipUnknown()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Unknown formula token[");
                        HexFormatter.appendHex(builder, reader.peekType());
                        builder.append("], formula should have been corrupted");
                        ctx.appendError(builder);
                        return null;
                    }
            }
        }
        // For a constant formula the tree on the stack is discarded and the original bytes are
        // reused.
        if (constant) {
            // A shared constant formula returns null here, before any copy is made.
            if (isShared) {
                return null;
            }
            // Nothing needs rewriting: copy the raw token bytes and any trailing extra data
            if (ctx.is2007) {
                // In the is2007 direction the result is the two leading bytes of data, the token
                // bytes, then any extra bytes: 10 token bytes and 6 extra give 18 bytes.
                byte[] res = new byte[2 + reader.position() - fstart + reader.end() - fend];
                res[0] = data[0];
                res[1] = data[1];
                System.arraycopy(data, fstart, res, 2, reader.position() - fstart);
                if (reader.end() > fend) {
                    System.arraycopy(data, fend, res, 2 + reader.position() - fstart, reader.end() - fend);
                }
                data = res;
            } else {
                // This layout leaves bytes 2 and 3 zero, puts the tokens at 4 and reserves 4 bytes
                // behind them for the extra length. With 10 token bytes and 6 extra the result is
                // 24 bytes, the length int at 14 and the extra data from 18; without extra data
                // those 4 bytes stay zero.
                byte[] res = new byte[8 + reader.position() - fstart + reader.end() - fend];
                res[0] = data[0];
                res[1] = data[1];
                System.arraycopy(data, fstart, res, 4, reader.position() - fstart);
                if (reader.end() > fend) {
                    final int func = 4 + reader.position() - fstart;
                    int length = reader.end() - fend;
                    ByteArrayWriter.writeInt(res, func, length);
                    System.arraycopy(data, fend, res, 4 + func, length);
                }
                data = res;
            }
        } else {
            // An empty stack and one holding several entries both throw FillException, so an
            // unbalanced formula never reaches the writer.
            if (stack.size() != 1) {
                throw new FillException(5, "More than one token in stack");
            }
            // The same SimpleGlyphData receives resolve, then finish with isShared, then writeTo
            // in that order; the token written is the one resolve returns, which need not be the
            // one popped.
            SimpleGlyphData tozybir = new SimpleGlyphData();
            final Token t = stack.pop().resolve(null, ctx, tozybir);
            tozybir.finish(ctx, isShared);
            t.writeTo(null, ctx, tozybir);
            data = tozybir.data;
        }
        return data;
    }

    /**
     * Rewrites relative references in place so they read against the base cell (row, col) instead
     * of ctx.baseRow and ctx.baseCol, and returns true when at least one token was rewritten. Only
     * single and area references and their 3D forms are handled; other tokens are stepped over
     * with skipUnknown. A reference is skipped without decoding when the flag bits tested for the
     * changed axes are all clear, and 3D tokens are always skipped while allow3D is off.
     */
    static boolean relocateRelativeRefs(final TokenReader reader, final int row, final int col, final ParseContext ctx) {
        boolean result = false;
        // nrow and ncol pick the mask: 0xc0 when both row and column differ, 0x80 when only the
        // row differs, and 0x40 whenever the row is unchanged, including when neither differs.
        final boolean nrow = (row != ctx.baseRow);
        final boolean ncol = (col != ctx.baseCol);
        final byte[] data = reader.data();
        while (reader.hasMore()) {
            switch (reader.peekType()) {
                case 44:
                case 76:
                case 108: {
                    final int fstart = reader.position();
                    // The flag byte lies two bytes past the length field; a single reference ends
                    // one byte after it.
                    int pos = fstart + reader.readLengthField() + 2;
                    if (nrow) {
                        if (ncol) {
                            if ((data[pos] & 0xff & 0xc0) == 0) {
                                reader.seek(pos + 1);
                                continue;
                            }
                        } else if ((data[pos] & 0xff & 0x80) == 0) {
                            reader.seek(pos + 1);
                            continue;
                        }
                    } else {
                        if ((data[pos] & 0xff & 0x40) == 0) {
                            reader.seek(pos + 1);
                            continue;
                        }
                    }
                    // The base is set to the new cell only for the read and restored right after,
                    // so later tokens and the caller still see the old base; readPtg then writes
                    // the rebuilt token with writing starting at fstart, the token's own position.
                    result = true;
                    int brow = ctx.baseRow;
                    short bcol = ctx.baseCol;
                    ctx.baseRow = row;
                    ctx.baseCol = (short) col;
                    BuildContext tozyn = reader.readRelRef(ctx);
                    ctx.baseRow = brow;
                    ctx.baseCol = bcol;
                    SimpleGlyphData tozybir = new SimpleGlyphData(data);
                    tozybir.start = fstart;
                    PtgFactory.readPtg(tozyn).writeTo(null, ctx, tozybir);
                }
                break;
                case 45:
                case 77:
                case 109: {
                    final int fstart = reader.position();
                    // An area has two flag bytes, at pos and pos + 2, and is skipped only when the
                    // tested bits are clear in both; the token ends at pos + 3.
                    int pos = fstart + (reader.readLengthField() << 1) + 2;
                    if (nrow) {
                        if (ncol) {
                            if ((data[pos] & 0xff & 0xc0) == 0 && (data[pos + 2] & 0xff & 0xc0) == 0) {
                                reader.seek(pos + 3);
                                continue;
                            }
                        } else if ((data[pos] & 0xff & 0x80) == 0 && (data[pos + 2] & 0xff & 0x80) == 0) {
                            reader.seek(pos + 3);
                            continue;
                        }
                    } else {
                        if ((data[pos] & 0xff & 0x40) == 0 && (data[pos + 2] & 0xff & 0x40) == 0) {
                            reader.seek(pos + 3);
                            continue;
                        }
                    }
                    result = true;
                    int brow = ctx.baseRow;
                    short bcol = ctx.baseCol;
                    ctx.baseRow = row;
                    ctx.baseCol = (short) col;
                    BuildContext area = reader.readRelArea(ctx);
                    ctx.baseRow = brow;
                    ctx.baseCol = bcol;
                    SimpleGlyphData tozybir = new SimpleGlyphData(data);
                    tozybir.start = fstart;
                    PtgFactory.readPtg(area).writeTo(null, ctx, tozybir);
                }
                break;
                // A 3D reference has its flag byte 4 bytes past the length field and ends 3 bytes
                // after it; the skip for a disabled allow3D uses the same end.
                case 58:
                case 90:
                case 122: {
                    final int fstart = reader.position();
                    int pos = fstart + reader.readLengthField() + 4;
                    if (!ctx.allow3D) {
                        reader.seek(pos + 3);
                        continue;
                    }
                    if (nrow) {
                        if (ncol) {
                            if ((data[pos] & 0xff & 0xc0) == 0) {
                                reader.seek(pos + 3);
                                continue;
                            }
                        } else if ((data[pos] & 0xff & 0x80) == 0) {
                            reader.seek(pos + 3);
                            continue;
                        }
                    } else {
                        if ((data[pos] & 0xff & 0x40) == 0) {
                            reader.seek(pos + 3);
                            continue;
                        }
                    }
                    result = true;
                    int brow = ctx.baseRow;
                    short bcol = ctx.baseCol;
                    ctx.baseRow = row;
                    ctx.baseCol = (short) col;
                    BuildContext area = reader.readRef3D(ctx);
                    ctx.baseRow = brow;
                    ctx.baseCol = bcol;
                    SimpleGlyphData tozybir = new SimpleGlyphData(data);
                    tozybir.start = fstart;
                    PtgFactory.readPtg(area).writeTo(null, ctx, tozybir);
                }
                break;
                // A 3D area has flag bytes at pos and pos + 2 and ends at pos + 5, checked as in
                // the plain area case.
                case 59:
                case 91:
                case 123: {
                    final int fstart = reader.position();
                    int pos = fstart + (reader.readLengthField() << 1) + 4;
                    if (!ctx.allow3D) {
                        reader.seek(pos + 5);
                        continue;
                    }
                    if (nrow) {
                        if (ncol) {
                            if ((data[pos] & 0xff & 0xc0) == 0 && (data[pos + 2] & 0xff & 0xc0) == 0) {
                                reader.seek(pos + 5);
                                continue;
                            }
                        } else if ((data[pos] & 0xff & 0x80) == 0 && (data[pos + 2] & 0xff & 0x80) == 0) {
                            reader.seek(pos + 5);
                            continue;
                        }
                    } else {
                        if ((data[pos] & 0xff & 0x40) == 0 && (data[pos + 2] & 0xff & 0x40) == 0) {
                            reader.seek(pos + 5);
                            continue;
                        }
                    }
                    result = true;
                    int brow = ctx.baseRow;
                    short bcol = ctx.baseCol;
                    ctx.baseRow = row;
                    ctx.baseCol = (short) col;
                    BuildContext area = reader.readRel3DArea(ctx);
                    ctx.baseRow = brow;
                    ctx.baseCol = bcol;
                    SimpleGlyphData tozybir = new SimpleGlyphData(data);
                    tozybir.start = fstart;
                    PtgFactory.readPtg(area).writeTo(null, ctx, tozybir);
                }
                break;
                default:
                    // On a token skipUnknown cannot pass, the error is recorded and the walk
                    // stops, returning whether anything was rewritten so far.
                    if (!reader.skipUnknown()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Unknown token[");
                        HexFormatter.appendHex(builder, reader.peekType());
                        builder.append(']');
                        ctx.appendError(builder);
                        return result;
                    }
            }
        }
        return result;
    }

    /**
     * Appends one PropertyHost for each reference token, and for each name, extern name or
     * sub-type 25 token that reads as an array operand of kind 9. An unknown token that
     * skipUnknown cannot pass ends the walk without any error being recorded.
     */
    static void collectReferences(final ReferenceList result, final FormulaContext context, final TokenReader reader) {
        final byte[] data = reader.data();
        while (reader.hasMore()) {
            switch (reader.peekType()) {
                case 36:
                case 68:
                case 100: {
                    result.add(new PropertyHost(reader.readRef(context), context));
                }
                break;
                case 37:
                case 69:
                case 101: {
                    result.add(new PropertyHost(reader.readArea(context), context));
                }
                break;
                case 44:
                case 76:
                case 108: {
                    result.add(new PropertyHost(reader.readRelRef(context), context));
                }
                break;
                case 58:
                case 90:
                case 122: {
                    result.add(new PropertyHost(reader.readRef3D(context), context));
                }
                break;
                case 45:
                case 77:
                case 109: {
                    result.add(new PropertyHost(reader.readRelArea(context), context));
                }
                break;
                case 59:
                case 91:
                case 123: {
                    result.add(new PropertyHost(reader.readRel3DArea(context), context));
                }
                break;
                case 35:
                case 67:
                case 99: {
                    // Names and extern names are read with the sheet table's refOffset; operands
                    // of any kind other than 9 are dropped.
                    final Operand operand = reader.readNameTokenAt(context.sheetTable.refOffset).read(context);
                    if (operand.kind() == 9) {
                        result.add(new PropertyHost(((ArrayOperand) operand).getValue(), context));
                    }
                }
                break;
                case 57:
                case 89:
                case 121: {
                    final Operand operand = reader.readExternNameTokenAt(context.sheetTable.refOffset).read(context);
                    if (operand.kind() == 9) {
                        result.add(new PropertyHost(((ArrayOperand) operand).getValue(), context));
                    }
                }
                break;
                case 24: {
                    final int pos = reader.position();
                    // Only sub-type 25 is read, through a RefTokenReader at the same position, and
                    // spans 14 bytes; any other sub-type is passed as 6 bytes, the size
                    // parseTokens gives it.
                    if (data[pos + 1] == 25) {
                        final Operand operand = new RefTokenReader(data, pos).read(context);
                        if (operand.kind() == 9) {
                            result.add(new PropertyHost(((ArrayOperand) operand).getValue(), context));
                        }
                        reader.seek(pos + 14);
                    } else {
                        reader.seek(pos + 6);
                    }
                }
                break;
                default:
                    if (!reader.skipUnknown()) {
                        return;
                    }
            }
        }
    }
}
