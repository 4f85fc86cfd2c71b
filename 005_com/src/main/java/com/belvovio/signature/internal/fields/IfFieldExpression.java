package com.belvovio.signature.internal.fields;

/**
 * Represents a struct that contains three parts of simple if expression.
 */
final class IfFieldExpression implements ComparisonExpression {
    private FieldCodeParser parser;

    // / <summary> Initializes a new instance of the <see cref="IfFieldExpression"/> class. </summary>
    // / <param name="parsingArguments"> The arguments. </param>
    IfFieldExpression(FieldCodeParser parsingArguments) {
        // Arguments are read from the parser on each call; nothing is cached.
        this.parser = parsingArguments;
    }

    // / <summary> Gets the left expression. </summary>
    @Override
    public final String getLeftExpression() {
        // Arguments 0, 1 and 2 hold the left side, the operator and the right side.
        return this.parser.getArgumentText(0, false);
    }

    // / <summary> Gets the comparison operator. </summary>
    @Override
    public final String getComparisonOperator() {
        return this.parser.getArgumentText(1, false);
    }

    // / <summary> Gets the right expression. </summary>
    @Override
    public final String getRightExpression() {
        return this.parser.getArgumentText(2, false);
    }
}
