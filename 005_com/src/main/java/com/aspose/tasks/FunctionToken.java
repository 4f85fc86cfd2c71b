/*
 * Token with type code 29 for a named function whose argument list is sized by arity; this base
 * class has arity 0 and evaluate returns null. buildText renders the name and arguments, and
 * toSerialDate converts dates to day numbers.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import java.util.Iterator;

class FunctionToken extends Token {
    private BoundedItemSequenceList arguments;
    private char separator;

    public FunctionToken(String text) {
        super(29, text);
    }

    public BoundedItemSequenceList getArguments() {
        // The list is created on first use with capacity arity(), so a subclass's arity decides
        // its size.
        if (this.arguments == null)
            this.arguments = new BoundedItemSequenceList(this.arity());

        return this.arguments;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    /**
     * Renders the name, a decoded delimiter, the arguments joined by separator, then a closing
     * decoded string; with arguments a, b and c the middle reads a, separator, b, separator, c.
     */
    public String buildText() {
        TextBuilder sb = new TextBuilder();
        sb.append(this.getText());
        sb.append(ByteUtil.decode(new byte[]{}));
        if (this.arguments != null) {
            int count = 0;
            Iterator iterator = this.arguments.iterator();

            while (iterator.hasNext()) {
                ItemSequence operand = (ItemSequence) iterator.next();
                sb.appendObject(operand);
                ++count;
                // No separator follows the last argument, since count then equals size.
                if (count < this.arguments.size())
                    sb.appendChar(this.separator);
            }
        }

        sb.append(ByteUtil.decode(new byte[]{}));
        return sb.toString();
    }

    public int getArgCount() {
        return this.arity();
    }

    protected String describe() {
        return StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{this.getText()});
    }

    protected int arity() {
        return 0;
    }

    @Override
    public Token duplicate() {
        return (Token) (new FunctionToken(this.getText()));
    }

    public Object evaluate(Object context) {
        return null;
    }

    // Serial day number counted from 1900-01-01.
    protected double toSerialDate(DateValue date) {
        // Whole days since 1900-01-01 are rounded half-to-even and 2 is added, so 1900-01-01 gives
        // 2 and 1900-01-02 gives 3.
        return MathHelper.roundHalfEven(DateValue.subtract(date, new DateValue(1900, 1, 1)).getTotalDays()) + (double) 2;
    }
}
