/*
 * Turns an EQ overlay field into a run that carries a parsed FieldCode, and at save time writes
 * that run out in a form picked by the save format. parseFieldCode matches the field code against
 * a fixed pattern and cuts the matched texts into formatted pieces. It then swaps the field range
 * for an empty run that holds the FieldCode under property 885. insertFieldResult puts output
 * nodes before that run, records each one and passes it to the save visitor; removeCreatedNodes
 * takes them out again afterwards. buildFieldNodes rebuilds a field node sequence from the
 * FieldCode.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexGroupCollection;
import com.belvovio.signature.internal.pdf.RegexMatchCollection;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * An instance records the nodes it inserts so they can be removed later; the static methods need
 * no instance.
 */
final class FieldBuilder
{

    FieldBuilder(DocumentSaveVisitor parentNode, ShapeLayoutContext docContex)
    {
        createdNodes = new ArrayList();
        document = docContex;
        this.parentNode = parentNode;
    }
    /**
     * Picks the output by save format: 10, 11 and 30 get rebuilt field nodes, 70 gets plain text,
     * 20 to 27, 31, 50 and 51 get nothing, and any other value gets a math matrix. mathRun must
     * carry a FieldCode under property 885; it stays in place and the new nodes go before it.
     */
    final void insertFieldResult(TextRun8 mathRun)
        throws Exception
    {
        switch(document.saveOptions.getSaveFormat())
        {
        case 10: // '\n'
        case 11: // '\013'
        case 30: // '\036'
            Node4 mathRuns[] = buildFieldNodes(mathRun);
            Node4 insertNode = mathRun;
            Node4 anode[] = mathRuns;
            FieldBuilder self = this;
            // Each node is put before the same run, so the output keeps the array order.
            for(int i = 0; i < anode.length; i++)
            {
                Node4 mathRun1 = anode[i];
                self.appendChildNode(mathRun1, insertNode);
            }

        // Cases 10, 11 and 30 fall through to here and return after inserting the field nodes.
        case 50: // '2'
        case 51: // '3'
            return;

        case 70: // 'F'
            TextRun8 run = mathRun;
            FieldCode fc = (FieldCode)mathRun.getRunProperties().get(885);
            DrawingDocument doc = run.getOwnerContainer();
            String fieldCode = StringHelper.format("{0}({1})", new Object[] {
                fc.getRightRuns().getText(), fc.getLeftRuns().getText()
            });
            TextRun8 fieldRun = new TextRun8(doc, fieldCode);
            appendChildNode(fieldRun, mathRun);
            return;

        case 20: // '\024'
        case 21: // '\025'
        case 22: // '\026'
        case 23: // '\027'
        case 24: // '\030'
        case 25: // '\031'
        case 26: // '\032'
        case 27: // '\033'
        case 31: // '\037'
            return;
        }
        TextRun8 run = mathRun;
        FieldCode fc = (FieldCode)mathRun.getRunProperties().get(885);
        DrawingDocument doc = run.getOwnerContainer();
        OfficeMathNode oMathParaNode = new OfficeMathNode(doc, new MathParagraphProps());
        OfficeMathNode oMathNode = new OfficeMathNode(doc, new MathTextNode());
        OfficeMathNode matrixCore = new OfficeMathNode(doc, new MathMatrixNode());
        MathMatrixNode matrix = (MathMatrixNode)matrixCore.getMathObject();
        matrix.getSettings().addColumn(new MatrixColumn());
        matrix.getSettings().getColumn(0).setHorizontalAlignment(3);
        OfficeMathNode mRowTop = new OfficeMathNode(doc, new MathEqArrayNode());
        OfficeMathNode mRowBot = new OfficeMathNode(doc, new MathEqArrayNode());
        OfficeMathNode mColTop = new OfficeMathNode(doc, new MathArgumentNode(8));
        OfficeMathNode mColBot = new OfficeMathNode(doc, new MathArgumentNode(8));
        oMathParaNode.appendChild(oMathNode);
        oMathParaNode.freeze(true);
        oMathNode.appendChild(matrixCore);
        matrixCore.appendChild(mRowTop);
        matrixCore.appendChild(mRowBot);
        mRowTop.appendChild(mColTop);
        mRowBot.appendChild(mColBot);
        // Each row keeps the joined text of its list but only the first piece's formatting, so
        // both lists need at least one run or getRunAt(0) throws. The top row uses the hps size
        // and the bottom row the inherited size.
        TextRun8 leftRun = new TextRun8(doc, fc.getLeftRuns().getText(), (RunProperties2)fc.getLeftRuns().getRunAt(0).props.deepCopy());
        leftRun.getRunProperties().setSize(fc.fontSize);
        mColTop.appendChild(leftRun);
        TextRun8 rightRun = new TextRun8(doc, fc.getRightRuns().getText(), (RunProperties2)fc.getRightRuns().getRunAt(0).props.deepCopy());
        rightRun.getRunProperties().setSize(fc.fontSizeCs);
        mColBot.appendChild(rightRun);
        appendChildNode(oMathParaNode, mathRun);
    }
    /**
     * Detaches every node inserted through appendChildNode; the list itself is not emptied.
     */
    final void removeCreatedNodes()
    {
        for(Iterator iterator = createdNodes.iterator(); iterator.hasNext();)
        {
            Node4 node = (Node4)iterator.next();
            node.remove();
        }

    }
    // Replaces an "EQ \o" overlay field with a single run carrying the parsed field code.
    static void parseFieldCode(FieldNodes mainNode)
        throws Exception
    {
        // The whole code string is matched; any result other than exactly one match leaves the
        // document unchanged.
        Field2 field = ShapeUtils.getField(mainNode.getDocument12(), mainNode.getSeparate(), mainNode.getFieldRange());
        String code = field.getFieldCode();
        String pattern = "EQ\\s*\\\\\\*\\s*jc([0-5]{1})\\s*\\\\\\*\\s*\\x22Font\\:(.*)\\x22\\s\\\\\\*\\shps([0-9]+)\\s*\\\\o\\s*(\\\\a[ldr]{1})?\\(\\\\s\\\\up\\s*([0-9]+)\\((.*)\\),\\s*(.*)\\)";
        RegexMatchCollection matches = RegexReplacer.matches(code, pattern);
        if(matches.getCount() != 1)
            return;
        RegexGroupCollection m = matches.getMatch(0).getGroups();
        DrawingDocument doc = mainNode.getDocument12().getOwnerContainer();
        FieldCode fc = new FieldCode();
        fc.alignment = NumberFormatter.parseInt(m.getGroup(1).getValue());
        fc.fontSize = NumberFormatter.parseInt(m.getGroup(3).getValue());
        fc.offset = NumberFormatter.parseInt(m.getGroup(5).getValue()) << 1;
        fc.fontSizeCs = ((Integer)ShapeUtils.getInheritedAttr((Node2)mainNode.getDocument12(), 190)).intValue();
        fc.farEastLocale = ((Integer)ShapeUtils.getInheritedAttr((Node2)mainNode.getDocument12(), 390)).intValue();
        // Group indexes are offsets into the code string, and the pieces are cut from the runs of
        // this range, so both must count characters the same way.
        BarcodeResult endRuns = field.getRangeFor(0);
        splitTextIntoRuns(m.getGroup(6).getValue(), m.getGroup(6).getIndex(), endRuns, fc.getLeftRuns());
        splitTextIntoRuns(m.getGroup(7).getValue(), m.getGroup(7).getIndex(), endRuns, fc.getRightRuns());
        // The new run starts empty with a copy of the field start's formatting. It is inserted
        // next to the field start before the range is removed.
        TextRun8 fieldResultRun = new TextRun8(doc, "", (RunProperties2)mainNode.getDocument12().getRunProperties().deepCopy());
        fieldResultRun.getRunProperties().setValue(885, fc);
        mainNode.getDocument12().getParentNode().insertAfter(fieldResultRun, mainNode.getDocument12());
        NodeRangeRemover.removeRange(mainNode.getDocument12(), true, mainNode.getFieldRange(), true, 0);
    }

    static Node4[] buildFieldNodes(TextRun8 mathRun)
    {
        FieldCode fc = (FieldCode)mathRun.getRunProperties().get(885);
        DrawingDocument doc = mathRun.getOwnerContainer();
        // Six fixed nodes plus one per piece; the last node is stored without incrementing
        // nodeCount and fills index 5 + left + right.
        Node4 nodes[] = new Node4[6 + fc.getLeftRuns().size() + fc.getRightRuns().size()];
        RunProperties2 attrs = new RunProperties2();
        attrs.setValue(190, Integer.valueOf(fc.fontSizeCs));
        int nodeCount = 0;
        BinaryDataNode binaryDataNode = new BinaryDataNode(doc, (RunProperties2)attrs.deepCopy(), 49);
        nodes[nodeCount++] = binaryDataNode;
        String code = StringHelper.format("EQ \\* jc{0} \\* \"Font:{1}\" \\* hps{2} \\o\\ad(\\s\\up {3}(", fc.alignment, mathRun.getResolvedRunProperties().getNameAscii(), Integer.valueOf(fc.fontSize), Integer.valueOf(fc.offset / 2));
        nodes[nodeCount++] = new TextRun8(doc, code, (RunProperties2)attrs.deepCopy());
        for(Iterator iterator = fc.getLeftRuns().iterator(); iterator.hasNext();)
        {
            TextRun3 run = (TextRun3)iterator.next();
            nodes[nodeCount++] = new TextRun8(doc, run.text, (RunProperties2)run.props.deepCopy());
        }

        nodes[nodeCount++] = new TextRun8(doc, "),", (RunProperties2)attrs.deepCopy());
        for(Iterator iterator = fc.getRightRuns().iterator(); iterator.hasNext();)
        {
            TextRun3 run = (TextRun3)iterator.next();
            nodes[nodeCount++] = new TextRun8(doc, run.text, (RunProperties2)run.props.deepCopy());
        }

        nodes[nodeCount++] = new TextRun8(doc, ")", (RunProperties2)attrs.deepCopy());
        nodes[nodeCount++] = new FieldResultNode(doc, (RunProperties2)attrs.deepCopy(), 49);
        nodes[nodeCount] = new SeparatorNode(doc, (RunProperties2)attrs.deepCopy(), 49, true);
        return nodes;
    }

    // Copies the text at the given field code position into runs, keeping each source run's formatting.
    private static void splitTextIntoRuns(String text, int location, BarcodeResult runs, RunList fieldCodeComponent)
    {
        // pos counts the characters already copied; each pass copies from one source run, so text
        // that spans two runs becomes two pieces.
        int pos = 0;
        int toAppend;
        for(int textLength = text.length(); textLength > 0; textLength -= toAppend)
        {
            int actualPos = location + pos;
            BarcodeResult runs1 = runs;
            int j = 0;
            Iterator iterator1 = runs1.iterator();
            TextRun8 run;
            while(true)
            {
                if(!iterator1.hasNext())
                {
                    run = (TextRun8)Adapters.asType(runs1.getContainer().getLastChild(), com.belvovio.signature.internal.fields.TextRun8.class);
                    break;
                }
                Node4 runNode = (Node4)iterator1.next();
                // A node qualifies once the running total passes the position and its node type is
                // 21; if none does, the container's last child is used.
                if(j + runNode.getTextLength() > actualPos && runNode.getNodeType() == 21)
                {
                    run = (TextRun8)runNode;
                    break;
                }
                j += runNode.getTextLength();
            }
            TextRun8 curRun = run;
            int k = 0;
            BarcodeResult runs2 = runs;
            int base;
            Iterator iterator2 = ((Iterable)runs2).iterator();
            while(true)
            {
                if(!iterator2.hasNext())
                {
                    base = 0;
                    break;
                }
                Node4 runNode;
                if((runNode = (Node4)iterator2.next()) == curRun)
                {
                    base = k;
                    break;
                }
                k += runNode.getTextLength();
            }
            // start is the offset inside the chosen run. With runs of 10 and 8 characters,
            // location 8 and text length 5, the first pass copies 2 characters from run one (base
            // 0, start 8) and the second copies 3 from run two (base 10, start 0).
            int start = (location + pos) - base;
            TextRun3 fieldRun = new TextRun3();
            toAppend = Math.min(curRun.getText().length() - start, textLength);
            fieldRun.text = curRun.getText().substring(start, start + toAppend);
            fieldRun.props = (RunProperties2)curRun.getRunProperties().deepCopy();
            Adapters.addItem(fieldCodeComponent, fieldRun);
            pos += toAppend;
        }

    }
    /**
     * Inserts before refChild, records the node for removeCreatedNodes, and only then passes it to
     * the visitor, so the visitor finds it already in the tree.
     */
    private void appendChildNode(Node4 newChild, Node4 refChild)
        throws Exception
    {
        refChild.getParentNode().insertBefore(newChild, refChild);
        Adapters.addItem(createdNodes, newChild);
        newChild.accept(parentNode);
    }

    private ArrayList createdNodes;
    private ShapeLayoutContext document;
    private DocumentSaveVisitor parentNode;
}
