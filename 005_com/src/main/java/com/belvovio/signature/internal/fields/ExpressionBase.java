package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Represents a function used in a field expression.
 */
abstract class ExpressionBase implements Converter {
    /**
     * The function's arguments, evaluated in list order.
     */
    private RecordList children = new RecordList();

    /**
     * Evaluate the expression.
     */
    @Override
    public final ValueNode convert(ElementStack args) throws Exception {
        // The argument count is checked before any child is evaluated, so a count outside
        // minArgs..maxArgs yields a syntax error without evaluating anything.
        if (children.getCount() < minArgs() || children.getCount() > maxArgs())
            return ErrorValue.syntaxError();

        //  Evaluate the function or expression.
        ElementList values = new ElementList();

        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            // Each child is converted with null arguments. The first error value stops evaluation
            // and is returned, unless this is a DefinedFunction, which receives it as an argument.
            // A type 6 value becomes an undefined-bookmark error unless acceptsType(6) is true.
            Converter child = (Converter) iterator.next();
            ValueNode value = child.convert(null);

            //  If an error has occurred, then propagate the error further.
            if (value.isError() && !(this instanceof DefinedFunction))
                return value;

            //  If there is an undefined bookmark. Then return an undefined bookmark error.
            if (value.getType() == 6 && !acceptsType(6))
                return ErrorValue.undefinedBookmark(value.getValueString());

            //  Add the argument to the list.
            values.add(value);
        }

        // values holds one result per child, in child order.
        return evaluate(values);
    }

    /**
     * Evaluates the expression with the specified parameters.
     *
     * @param args The arguments.
     * @return The evaluated expression.
     */
    protected abstract ValueNode evaluate(ElementList args);

    /**
     * Whether the function allows errors in the parameter to be fed to the function.
     *
     * @return True if errors are accepted.
     */
    boolean allowsError() {
        return false;
    }

    /**
     * The minimum number of parameters that can be provided to the function.
     */
    protected abstract int minArgs();

    /**
     * The maximum number of parameters that can be provided to the function.
     */
    protected abstract int maxArgs();

    /**
     * The children of the node. This is the list of parameters to the function.
     */
    final RecordList getChildren() {
        return children;
    }

    /**
     * Whether the function accepts values of the specified type.
     *
     * @param valueType The type of value.
     * @return True if the type is accepted this way.
     */
    protected abstract boolean acceptsType(int valueType);
}
