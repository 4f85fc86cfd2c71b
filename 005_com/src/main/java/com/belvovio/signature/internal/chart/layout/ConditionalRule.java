/*
 * Evaluates one layout condition against an axis node by first reducing the node and the range it
 * selects to a string operand, chosen by the element's function code, then comparing that operand
 * with the element's value by its operator code. The range settings (axes, counts, steps and so
 * on) come from the RangeSpec base, and computeOperand passes this object to the axis node so that
 * selection uses them. When the operand parses as an integer, the comparison is numeric. Otherwise
 * only the equality and inequality operators work, and the ordering operators throw.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.odf.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DiagramWhenElement;

import java.util.Iterator;

class ConditionalRule extends RangeSpec {
    private DiagramWhenElement source;
    private int axisIndex;
    private SwitchNode context;

    /**
     * The position of the element's argument in this table becomes axisIndex, which is only used
     * when the function code is 6 and is then handed to the container's lookupString.
     */
    private static final StringIndexTable dirNames = new StringIndexTable(new String[]{
            "none",
            "animLvl",
            "animOne",

            "bulEnabled",
            "chMax",
            "chPref",

            "dir",
            "hierBranch",
            "orgChart",

            "resizeHandles"
    });


    public ConditionalRule(DiagramWhenElement source, SwitchNode context) {
        super(source);

        this.source = source;
        this.axisIndex = dirNames.indexOf(this.source.getArg());
        this.context = context;
    }

    /**
     * Operator codes 1 and 2 test equality and inequality, and 3 to 6 test >, <, >= and <=; any
     * other code leaves the result false. For example, operand "3" with value "2" and code 3 gives
     * 3 > 2, which is true.
     */
    final boolean evaluateCondition(AxisNode ax, LayoutNode2 c) {
        String op1 = computeOperand(ax, c);
        int op2 = 0;
        int[] out0 = new int[]{op2};
        // The int parser writes its result through a one-element array; the element's value is
        // parsed only when the operand is numeric, and that second parse result is not checked.
        boolean isNumeric = Int32Helper.tryParseInt(op1, out0);
        int num1 = out0[0];
        if (isNumeric) {
            int[] out1 = new int[]{op2};
            Int32Helper.tryParseInt(this.source.getVal(), out1);
            op2 = out1[0];
        }


        boolean result = false;
        switch (source.getOp()) {
            case 1:
                if (isNumeric) {
                    result = num1 == op2;
                } else {
                    // String comparison is only reached when the operand is not an integer,
                    // including the empty operand of an unknown function code.
                    result = StringUtils.equalsNullSafe(op1, source.getVal());
                }
                break;
            case 2:
                if (isNumeric) {
                    result = num1 != op2;
                } else {
                    result = !StringUtils.equalsNullSafe(op1, source.getVal());
                }
                break;
            case 3:
                // Ordering needs two numbers, so a non-numeric operand raises
                // DocumentRuntimeException instead of silently yielding false.
                if (!isNumeric) {
                    throw new DocumentRuntimeException("operator \"if\" expression is invalid");
                }
                result = num1 > op2;
                break;
            case 4:
                if (!isNumeric) {
                    throw new DocumentRuntimeException("operator \"if\" expression is invalid");
                }
                result = num1 < op2;
                break;
            case 5:
                if (!isNumeric) {
                    throw new DocumentRuntimeException("operator \"if\" expression is invalid");
                }
                result = num1 >= op2;
                break;
            case 6:
                if (!isNumeric) {
                    throw new DocumentRuntimeException("operator \"if\" expression is invalid");
                }
                result = num1 <= op2;
                break;
        }
        return result;
    }

    /**
     * Selects the nodes in this rule's range, passing the behavior's enabled flag, or false when c
     * has no behavior, then turns one property of the selection or of ax into a string.
     */
    private String computeOperand(AxisNode ax, LayoutNode2 c) {
        GenericList<AxisNode> nodes = ax.selectNodes(this, c.getBehavior() != null ? c.getBehavior().isEnabled() : false);
        switch (this.source.getFunc()) {
            case 1:
                return Int32Helper.intToString(nodes.size());
            case 2:
                return Int32Helper.intToString(ax.getTypePosition());
            case 3: {
                int si = ax.getReverseTypePosition();
                // For node type 6 the reverse position is lowered by one before it is returned.
                if (ax.getNodeType() == 6) {
                    si--;
                }
                return Int32Helper.intToString(si);
            }
            case 4:
                // Codes 4 and 5 return "1" only when ax itself is in the selection and its type
                // position is even (code 4) or odd (code 5); otherwise they return "0".
                return ((ax.getTypePosition() % 2) == 0) && nodes.containsItem(ax) ? "1" : "0";
            case 5:
                return ((ax.getTypePosition() % 2) != 0) && nodes.containsItem(ax) ? "1" : "0";
            case 6:
                // Delegates to the nearest ContainerNode ancestor of the enclosing switch, keyed
                // by the argument index found at construction.
                return context.findAncestor(ContainerNode.class).lookupString(this.axisIndex, c);
            case 7:
                return Int32Helper.intToString(ax.getDepth());
            case 8: {
                // Takes the greatest depth in the selection, then subtracts the depth of a base
                // node. For example, selected depths 2, 4 and 3 with a base depth of 1 give "3".
                int maxRangeDepth = 0;
                Iterator iterator = ax.selectNodes(this, false).getListEnumerator();
                try {
                    while (iterator.hasNext()) {
                        AxisNode chNode = (AxisNode) iterator.next();
                        if (chNode.getDepth() > maxRangeDepth) {
                            maxRangeDepth = chNode.getDepth();
                        }
                    }
                } finally {
                    // The enumerator is disposed only if it implements Disposable, even when the
                    // loop exits by an exception.
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                AxisNode base = ax;
                // With more than one axis, the base becomes the first node from selectNodesFrom if
                // there is one; otherwise ax stays the base.
                if (this.getAxes().size() > 1) {
                    GenericList<AxisNode> prNodes = ax.selectNodesFrom(this, false, 0, false);
                    if (prNodes.size() > 0) {
                        base = prNodes.get_Item(0);
                    }
                }

                return Int32Helper.intToString(maxRangeDepth - base.getDepth());

            }
            default:
                // Unknown function codes give an empty operand, which fails the integer parse, so
                // codes 3 to 6 then throw.
                return StringUtils.Empty;
        }
    }
}
