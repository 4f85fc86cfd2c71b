/*
 * Turns Type1 charstring tokens into parser state: createToken wraps the charstring reader in a
 * Type1CharStringToken, and executeOperator uses the token type to push operator names onto the
 * inherited operator list and decoded numbers onto the inherited operands list.
 */
package com.belvovio.signature.internal.font2;

public class Type1CharStringParser extends CharStringParser {
    /**
     * Initializes a new instance of the Type1CharStringParser class.
     */
    public Type1CharStringParser() {
    }

    /**
     * Initializes a new instance of the Type1CharStringParser class.
     */
    public Type1CharStringParser(FontTableHolder2 tableHolder) {
        super(tableHolder);
    }

    /**
     * Executes operator.
     */
    @Override
    protected void executeOperator(CharStringToken token) {
        Type1CharStringToken t1Token = (Type1CharStringToken) token;
        switch (t1Token.getTokenType()) {
            case 0:
                String operatorName = t1Token.readOperatorName();
                if (operatorName == null) {
                    handleOperator(operatorName);
                    break;
                }
                // Unrecognised operator codes are still recorded, as the string "N/A", because
                // readOperatorName returns that placeholder for them.
                getOperators().add(operatorName);

                break;
            case 1:
                operands.add(t1Token.readNumber());
                break;
            case 2:
                operands.add(t1Token.readReal());
                break;
        }
    }

    @Override
    protected CharStringToken createToken(SegmentedByteReader charstring) {
        return new Type1CharStringToken(charstring);
    }
}
