/*
 * Converts a MathML element stream from an XmlReader into a tree of OfficeMathNode objects under
 * one root. Parsing is a recursive descent. parseChildren reads each child element of the current
 * frame, picks a math object by element name and usually advances the frame's position. It then
 * recurses into the new node with a child frame and hands the result to attachChild. attachChild
 * either appends the node directly or places it in an argument container chosen from the parent's
 * object kind and position. The reader is one shared cursor, so attribute loops must run while it
 * sits on an element's attributes, before its children are read. Unsupported input produces
 * warnings through the optional error handler.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlReader;
import java.util.Iterator;

/**
 * Each instance is used once: each static entry point builds one parser around one reader and
 * calls buildRoot a single time.
 */
final class MathMlParser
{
	/**
	 * Shared cursor: every method reads from its current position, so the order of calls decides
	 * which element or attribute is seen.
	 */
	private XmlReader reader;
    /**
     * Owner for many new nodes; several branches use the owner container of the frame's node
     * instead.
     */
    private Document2 context;
    /**
     * May be null, in which case warnings are dropped.
     */
    private ErrorHandler warningSink;
    
    /**
     * The index of a name selects a switch case, so the order matters. parseChildren and
     * canReuseLastChild switch on these indices, and the attribute switches subtract 23 or 26 to
     * reach width, height and depth, or open, close and separators.
     */
    private static final ElementNameTable elementNames
        = new ElementNameTable("mstyle", "semantics", "mfenced", "mfrac", "msup", "msub", "msubsup", "munderover", "mmultiscripts", "mprescripts", "mroot", "msqrt", "mtable",
        "mtr", "mtd", "menclose", "munder", "mover", "mpadded", "mrow", "mi", "mo", "mn", "width", "height",
        "depth", "open", "close", "separators");
    
    private MathMlParser(Document2 context, ErrorHandler warningSink, XmlReader reader)
    {
        this.context = context;
        this.warningSink = warningSink;
        this.reader = reader;
    }
    
    /**
     * The reader must sit on the root element, whose local name becomes the root frame's name. The
     * root frame has no parent, so the ancestor searches stop there.
     */
    private OfficeMathNode buildRoot()
    {
        OfficeMathNode root = new OfficeMathNode(this.context, 
            new MathTextNode());
        this.parseChildren(new ElementFrame(root, this.reader.getLocalName(), null));
        return root;
    }
    
    /**
     * Reads child elements until the reader leaves the frame's element, building at most one node
     * for each recognized element. The frame variable can be replaced inside the loop by a wrapper
     * frame.
     */
    private void parseChildren(ElementFrame frame)
    {
        // Argument flag of the last script element; read by a following mrow.
        int argFlag = -1;
        while (this.reader.hasMoreChildren(frame.getElementName()))
        {
            OfficeMathNode node = null;
            String localName = this.reader.getLocalName();
            // Owner container of the parent node, used by most element kinds. The mtable, msqrt
            // and mrow containers use context instead.
            DrawingDocument ownerDoc = frame.getNode().getOwnerContainer();
            switch (MathMlParser.elementNames.indexOfName(localName))
            {
                case 0:  case 1:
                    // mstyle and semantics add no node. The loop continues with a new frame over
                    // the same node and name, so their content lands in the parent. The new frame
                    // counts positions from -1 again, and the argument flag is cleared.
                    frame = new ElementFrame(frame.getNode(), frame.getElementName(), frame);
                    argFlag = -1;
                    break;
                case 2:
                {
                    // A child that becomes an argument advances the parent's position before its
                    // own node is built. mtr, mtd and mprescripts do not advance it.
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new OperatorSource());
                    OfficeMathNode target = node;
                    // Reads this element's attributes. open, close and separators map to three
                    // character properties, and any other attribute raises a warning.
                    while (this.reader.nextElement())
                    {
                        switch ((MathMlParser.elementNames.indexOfName(this.reader.getLocalName()) - 26))
                        {
                            case 0:
                                this.setCharAttr(target, 15180);
                                break;
                            case 1:
                                this.setCharAttr(target, 15190);
                                break;
                            case 2:
                                this.setCharAttr(target, 15200);
                                break;
                            default:
                                this.warnUnexpectedAttr("mfenced", this.reader.getLocalName());
                                break;
                        }
                    }
                    break;
                }
                case 3:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new FractionNode());
                    OfficeMathNode target = node;
                    while (this.reader.nextElement())
                    {
                        String attrName = this.reader.getLocalName();
                        if ("linethickness".equals(attrName))
                        {
                            String value = this.reader.getValue();
                            // Default thickness. A value that the pattern or the number parser
                            // rejects keeps 1.0 and changes nothing.
                            double num = 1.0;

                            RegexReplacer replacer;
                            RegexMatch match;                            
                            // The pattern splits a number from an optional unit. For example,
                            // '0px' yields group 1 '0', which parses to 0 and marks the fraction
                            // with style 2.
                            if ((match = (replacer = new RegexReplacer("^(-?[0-9]*\\.?[0-9]*)(em|ex|px|in|cm|mm|pt|pc|%)?$")).match(StringHelper.trim(value))).success() && match.groups().getCount() >= 2)
                            {
                            	double parsed;
                            	num = !Double.isNaN(parsed = NumberFormatter.parseNumber(match.groups().group(1).getValue())) ? parsed : 1.0;
                            }
                            
                            if (MathHelper.isZero(num))
                            {
                                target.getMathObject().setProperty(15460, 2);
                            }
                            // Skips the bevelled test for this attribute. If both attributes are
                            // present, whichever is read last sets the property.
                            continue;
                        }
                        if ("bevelled".equals(attrName) && "true".equals(this.reader.getValue()))
                        {
                            target.getMathObject().setProperty(15460, 3);
                        }
                    }
                    break;
                }
                case 4:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathStyleNode());
                    break;
                case 5:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathSuperscript());
                    // Records argument flag 0 for a following mrow that may turn this script
                    // element into an n-ary operator. Index 6 (msubsup) also gives 0, and index 7
                    // (munderover) gives 1.
                    argFlag = 0;
                    break;
                case 6:  case 7:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathSubSuperscript());
                    argFlag = ("msubsup".equals(localName)) ? 0 : 1;
                    break;
                case 8:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathFractionNode());
                    break;
                case 9:
                    // Creates no node. It marks where prescripts start in the parent frame so that
                    // attachChild can alternate their slots.
                    frame.markScriptStart();
                    break;
                case 10:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathRadical());
                    break;
                case 11:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    OfficeMathNode radical = new OfficeMathNode(this.context, new MathRadical());
                    // The radical receives a first child of operator kind 7 before its content is
                    // parsed, so the element's own children follow that child.
                    OfficeMathNode char1 = new OfficeMathNode(this.context, new MathOperatorNode(7));
                    radical.getMathObject().setProperty(15540, true);
                    radical.appendChild(char1);
                    node = radical;
                    break;
                }
                case 12:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    MathMatrixNode matrix;                    
                    (matrix = new MathMatrixNode()).setHidePlaceholders(true);
                    node = new OfficeMathNode(this.context, matrix);
                    break;
                }
                case 13:
                    node = new OfficeMathNode(ownerDoc, new MathEqArrayNode());
                    // Rows and cells do not advance position. A row resets the table's cell
                    // counter, and each cell advances it, adding matrix columns when the count
                    // exceeds them.
                    frame.resetCellIndex();
                    break;
                case 14:
                    node = new OfficeMathNode(ownerDoc, new MathOperatorNode(8));
                    frame.nextCell();
                    break;
                case 15:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathEnclose());
                    break;
                case 16:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, this.parseAccentUnder());
                    break;
                case 17:
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, this.parseAccent());
                    break;
                case 18:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    node = new OfficeMathNode(ownerDoc, new MathBorderProps());
                    OfficeMathNode target = node;
                    while (this.reader.nextElement())
                    {
                        // The flag is true only for a three-character value that starts with '0',
                        // such as '0pt'. width, height and depth each set their own property.
                        boolean flag = this.reader.getValue().length() == 3 && this.reader.getValue().charAt(0) == 0x0030;
                        switch ((MathMlParser.elementNames.indexOfName(this.reader.getLocalName()) - 23))
                        {
                            case 0:
                                target.getMathObject().setProperty(15450, flag);
                                break;
                            case 1:
                                target.getMathObject().setProperty(15330, flag);
                                break;
                            case 2:
                                target.getMathObject().setProperty(15340, flag);
                                break;
                            default:
                                this.warnUnexpectedAttr("mpadded", this.reader.getLocalName());
                                break;
                        }
                    }
                    break;
                }
                case 19:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    ElementFrame current = frame;
                    // Handling depends on the parent object's kind and on its position, which is
                    // already advanced, so the first argument is 0. For the listed kinds the row
                    // becomes an argument container that is parsed and attached after the switch.
                    // For example, kind 26 or 28 gives operator kind 24 at position 1, 25 at
                    // position 2, and 8 otherwise.
                    switch (current.getNode().getMathObject().getMathObjectType())
                    {
                        case 6:  case 15:
                            node = new OfficeMathNode(this.context, new MathOperatorNode(8));
                            break;
                        case 10:
                            node = new OfficeMathNode(this.context, new MathOperatorNode(current.getPosition() == 0 ? 12 : 11));
                            break;
                        case 13:
                            node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 0) ? 14 : 8));
                            break;
                        case 17:
                        case 18:
                            node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 16 : 8));
                            break;
                        case 23:
                            node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 7 : 8));
                            break;
                        case 26:
                        case 28:
                            if (current.getPosition() == 1)
                            {
                                node = new OfficeMathNode(this.context, new MathOperatorNode(24));
                            }
                            else if (current.getPosition() == 2)
                            {
                                node = new OfficeMathNode(this.context, new MathOperatorNode(25));
                            }
                            else
                            {
                                node = new OfficeMathNode(this.context, new MathOperatorNode(8));
                            }
                            break;
                        case 27:
                            node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 24 : 8));
                            break;
                        case 29:
                            node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 25 : 8));
                            break;
                        default:
                        {
                            // For any other parent kind the row adds no container of its own. It
                            // either turns the preceding script element into an n-ary operator or
                            // merges its children into the parent.
                            boolean converted = false;
                            OfficeMathNode prev;
                            if ((prev = Adapters.tryCast(current.getNode().getLastChild(), OfficeMathNode.class)) != null)
                            {
                            	NodeCollection2 children = prev.getChildren();
                            	// Triple form is a kind-28 element with three children. Otherwise
                            	// a kind 17, 18 or 27 element with exactly two children qualifies.
                            	boolean isTripleForm = prev.getMathObject().getMathObjectType() == 0x1c && prev.getChildren().getCount() == 3;
                            	boolean isNaryForm = isTripleForm;
                            	
                            	if (!isNaryForm)
                            	{
                            		int prevType = prev.getMathObject().getMathObjectType();
                            		isNaryForm = ((prevType == 0x11 || prevType == 0x12 || prevType == 0x1b) && prev.getChildren().getCount() == 2);
                            	}
                            	
                                if (isNaryForm)
                                {
                                    // The preceding script element becomes an n-ary operator whose body is the rest of this row.
                                    OfficeMathNode nary;
                                    MathProperties naryProps = (nary = new OfficeMathNode(this.context, new MathNaryNode())).getMathObject();
                                    current.getNode().appendChild(nary);
                                    String opText;
                                    // The operator character is the first character of the script
                                    // element's first child. Empty text leaves it unset.
                                    if (StringHelper2.hasText(opText = children.getNode(0).getText()))
                                    {
                                        naryProps.setProperty(15045, opText.charAt(0));
                                    }
                                    // argFlag holds the value set by the latest msub, msubsup or
                                    // munderover in this call, or -1 if there was none or it was
                                    // cleared since.
                                    naryProps.setProperty(15510, argFlag);
                                    // The triple form copies the two limit children as they are.
                                    // The two-child form sets property 15530 and copies the second
                                    // child's children into a new kind-24 container.
                                    if (isTripleForm)
                                    {
                                        nary.appendChild(children.getNode(1).cloneNode(true));
                                        nary.appendChild(children.getNode(2).cloneNode(true));
                                    }
                                    else
                                    {
                                        naryProps.setProperty(15530, true);
                                        OfficeMathNode group = new OfficeMathNode(this.context, new MathOperatorNode(24));
                                        Iterator iterator = ((CompositeNode)children.getNode(1)).getChildren().iterator();
                                        while (iterator.hasNext())
                                        {
                                            group.appendChild(((Node4)iterator.next()).cloneNode(true));
                                        }
                                        nary.appendChild(group);
                                    }
                                    // prev was the parent's last child before the n-ary node was
                                    // appended, so removing it leaves the n-ary node in its place
                                    // at the end.
                                    prev.remove();
                                    OfficeMathNode row = new OfficeMathNode(this.context, new MathOperatorNode(8));
                                    // The mrow's own children are parsed into a fresh kind-8 row
                                    // that becomes the n-ary body. Its frame is parented to
                                    // current, so ancestor searches still see the enclosing
                                    // elements.
                                    this.parseChildren(new ElementFrame(row, "mrow", current));
                                    nary.appendChild(row);
                                    converted = true;
                                }
                            }
                            if (!converted)
                            {
                                // Parses the row's children straight into the parent node through
                                // a frame with its own position count. The frame is named mrow, so
                                // canReuseLastChild allows reuse for it.
                                parseChildren(new ElementFrame(current.getNode(), "mrow", current));
                                OfficeMathNode owner = current.getNode();
                                // U+2061 (function application) separates a function name from its argument.
                                int splitIndex = -1;
                                // Searches all of the parent's children, including those present
                                // before this row, for the first one-character U+2061 token.
                                for (int i = 0; i < owner.getChildren().getCount(); i++)
                                {
                                    String token = owner.getChildren().getNode(i).getText();
                                    if (token.length() == 1 && token.charAt(0) == 0x2061)
                                    {
                                        splitIndex = i;
                                        break;
                                    }
                                }
                                if (splitIndex >= 0)
                                {
                                	OfficeMathNode source;
                                	OfficeMathNode box;
                                	OfficeMathNode head;
                                	OfficeMathNode tail;
                                	
                                    box = new OfficeMathNode(this.context, new MathBracketNode());
                                    head = new OfficeMathNode(this.context, new MathOperatorNode(14));
                                    tail = new OfficeMathNode(this.context, new MathOperatorNode(8));
                                    box.appendChild(head);
                                    box.appendChild(tail);
                                    
                                    boolean seenBreak = false;
                                    source = owner;
                                    // Starts one before the marker, so exactly one token before it
                                    // becomes the bracket's head. Every later token goes to the
                                    // tail, and later U+2061 tokens are dropped. For example,
                                    // children [a, sin, U+2061, x] give a split of 2, head [sin]
                                    // and tail [x].
                                    for (int j = splitIndex - 1; j < source.getChildren().getCount(); j++)
                                    {
                                    	Node4 child;
                                    	String token;
                                    	if ((token = (child = source.getChildren().getNode(j)).getText()).length() == 1 && token.charAt(0) == 0x2061)
                                        {
                                            seenBreak = true;
                                        }
                                        else if (!seenBreak)
                                        {
                                            head.appendChild(child.cloneNode(true));
                                        }
                                        else
                                        {
                                            tail.appendChild(child.cloneNode(true));
                                        }
                                    }
                                    
                                    OfficeMathNode boxCopy = box;
                                    int splitCopy = splitIndex;
                                    OfficeMathNode ownerCopy = owner;
                                    
                                    // Removes the copied originals from the end down to splitIndex
                                    // - 1 so the indices stay valid. The example leaves [a], and
                                    // the bracket is then appended after it.
                                    for (int m = owner.getChildren().getCount() - 1; m >= splitCopy - 1; m--)
                                    {
                                        ownerCopy.getChildren().removeAt(m);
                                    }
                                    
                                    owner.appendChild(boxCopy);
                                }
                            }
                            // The row's content is already in place, so nothing is attached after
                            // the switch.
                            node = null;
                            break;
                        }
                    }
                    // Every mrow clears the argument flag so that it cannot reach a later mrow.
                    argFlag = -1;
                    break;
                }
                case 20:  case 21:  case 22:
                {
                    frame.setPosition(frame.getPosition() + 1);
                    ElementFrame current = frame;
                    String text = this.reader.readString();
                    boolean handled = false;
                    ElementFrame scriptFrame;
                    // An enclosing mover anywhere on the chain is chosen over a nearer munder.
                    if ((scriptFrame = current.findMoverAncestor()) == null)
                    {
                        scriptFrame = current.findMunderAncestor();
                    }
                    // A one-character token that is the second child (position 1) of that script
                    // element becomes a character property instead of text. The kind-2 test checks
                    // the current node and the kind-15 test checks the script node, and both can
                    // apply to the same character.
                    if (text.length() == 1 && scriptFrame != null && scriptFrame.getPosition() == 1)
                    {
                        if (current.getNode().getMathObject().getMathObjectType() == 2)
                        {
                            current.getNode().getMathObject().setProperty(15040, text.charAt(0));
                            handled = true;
                            if (current.getNode().getMathObject().getMathObjectType() == 8)
                            {
                            	current.markSkipped(true);
                            }
                        }
                        if (scriptFrame.getNode().getMathObject().getMathObjectType() == 15)
                        {
                            scriptFrame.getNode().getMathObject().setProperty(15280, text.charAt(0));
                            handled = true;
                            if (current.getNode().getMathObject().getMathObjectType() == 8)
                            {
                            	current.markSkipped(true);
                            }
                        }
                    }
                    // Otherwise the text becomes a run in a fixed math font, passed through
                    // attachChild so it can be wrapped in an argument container.
                    if (!handled)
                    {
                        String text1 = text;
                        
                        RunProperties2 font;
                        (font = new RunProperties2()).setName("Cambria Math");
                        this.attachChild(current, new TextRun8(this.context, text1, font), this.reader.getLocalName());
                    }
                    node = null;
                    break;
                }
                default:
                    // Unrecognized elements are skipped together with their content and do not
                    // advance position.
                    this.reader.skipElement();
                    node = null;
                    break;
            }
            if (node != null)
            {
                // The new node gets its own frame, so its children count from -1. A frame marked
                // skipped during its parse is not attached.
                ElementFrame child = new ElementFrame(node, localName, frame);
                this.parseChildren(child);
                if (!child.isSkipped())
                {
                    this.attachChild(frame, node, localName);
                }
            }
        }
    }

    /**
     * Places the child in the frame's node, either directly or inside an argument container. The
     * container is the node's last child when reuse is allowed, or a new one chosen by the node's
     * kind and position.
     */
    private void attachChild(ElementFrame frame, Node4 child, String name)
    {
    	ElementFrame frameCopy = frame;
    	ElementFrame frameCopy2 = frame;
    	
        boolean wrap;
        OfficeMathNode last = Adapters.tryCast(frame.getNode().getLastChild(), OfficeMathNode.class);
        
        // The child is appended directly unless the parent object reports isPlain, or the last
        // child is a one-child kind-13 node receiving a text run or a kind-8 node. The names mrow,
        // mtr and mtd, and any operator-node parent, also force a direct append.
        if (!(wrap = (frameCopy.getNode().getMathObject().isPlain() || last != null && last.getMathObject().getMathObjectType() == 0x0d
	            	&& last.getChildren().getCount() == 1 && ((child instanceof TextRun8) || (child instanceof OfficeMathNode
	            			&& ((OfficeMathNode)child).getMathObject().getMathObjectType() == 8)))) || "mrow".equals(name) 
                || "mtr".equals(name) || "mtd".equals(name) || frameCopy2.getNode().getMathObject() instanceof MathOperatorNode)
        {
            frame.getNode().appendChild(child);
            return;
        }
        
        OfficeMathNode  target = null;
        boolean mayReuse = false;
        // Reusing the last child as the container is considered only for parent kinds 4, 22, 27,
        // 28 and 29, or for kind 23 when the last child is an operator node other than kind 7.
        if (last != null)
        {
            switch (frame.getNode().getMathObject().getMathObjectType())
            {
                case 4: case 22: case 27: case 28: case 29:
                    mayReuse = true;
                    break;
                case 23:
                    mayReuse = (last.getMathObject() instanceof MathOperatorNode)
                            && last.getMathObject().getMathObjectType() != 7;
                    break;
                default:
                    mayReuse = false;
                    break;
            }
        }

        // A new container is made when reuse is not allowed, or when the element's position shows
        // that a new argument has begun.
        if (!mayReuse || !this.canReuseLastChild(frame, frame.getElementName()))
        {        	
            ElementFrame current = frame;
            OfficeMathNode node;
            
            switch (current.getNode().getMathObject().getMathObjectType())
            {
                case 10:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 0) ? 12 : 11));
                        break;
                    }
                
                case 17:
                case 18:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 16 : 8));
                        break;
                    }
                
                case 19:
                    {
                        node = new OfficeMathNode(this.context, new MathEqArrayNode());
                        break;
                    }
                
                case 23:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 7 : 8));
                        break;
                    }
                
                case 26:
                    {
                        // Position 0 is the base. After mprescripts, even offsets go to kind 24
                        // and odd ones to 25. For example, a scriptStart of 1 puts position 1 in
                        // 24 and position 2 in 25, while position 3 (count 2) is dropped with a
                        // warning. Without mprescripts, the child is dropped with a warning.
                        if (current.getPosition() == 0)
                        {
                            node = new OfficeMathNode(this.context, new MathOperatorNode(8));
                            break;
                        }
                        if (current.hasScripts())
                        {
                            if (current.getScriptCount() >= 2)
                            {
                                this.reportWarning(1, "Only two pre-script arguments are supported for mmultiscripts elements.");
                                node = null;
                                break;
                            }
                            node = new OfficeMathNode(this.context, new MathOperatorNode(current.isEvenScriptIndex() ? 24 : 25));
                            break;
                        }
                        else
                        {
                            this.reportWarning(1, "post-script arguments aren't supported for mmultiscripts elements.");
                            node = null;
                            break;
                        }
                    }
                case 27:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 24 : 8));
                        break;
                    }
                case 28:
                    {
                        if (current.getPosition() == 1)
                        {
                            node = new OfficeMathNode(this.context, new MathOperatorNode(24));
                            break;
                        }
                        if (current.getPosition() == 2)
                        {
                            node = new OfficeMathNode(this.context, new MathOperatorNode(25));
                            break;
                        }
                        node = new OfficeMathNode(this.context, new MathOperatorNode(8));
                        break;
                    }
                case 29:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode((current.getPosition() == 1) ? 25 : 8));
                        break;
                    }
                
                default:
                    {
                        node = new OfficeMathNode(this.context, new MathOperatorNode(8));
                        break;
                    }
            }
            // A null container means the child is discarded.
            if (node != null)
            {
                frame.getNode().appendChild(node);
            }
            target = node;
        }
        else
        {
            target = (OfficeMathNode)frame.getNode().getLastChild();
        }
        if (target != null)
        {
            target.appendChild(child);
        }
    }
    
    // Whether the element's current argument slot can still take the content, judged by element and position.
    private boolean canReuseLastChild(ElementFrame frame, String elementName)
    {
        // For example, mfrac at position 1 returns false, so its second argument gets a new
        // container, while at position 2 the last container is reused. mmultiscripts never reuses,
        // and unlisted elements, mrow included, always may.
        int position = frame.getPosition();
        switch (MathMlParser.elementNames.indexOfName(elementName))
        {
	        case 2:
	        case 3:
	        case 4:
	        case 5:
	        case 10:
	        	
	        	return position >= 2;
	            
	        case 6:
	        case 7:
	        	
	        	return position >= 3;
	            
	        case 8:
	        	
	        	return false;
	            
	        case 11:
	        case 18:
	        	
	        	return position > 0;
	            
	        default:
	        	
	        	return true;
        }
    }
    
    private MathProperties parseAccent()
    {
        boolean isAccent = false;
        // Reads attributes up to the first accent attribute and leaves later ones unread.
        // accent='true' gives ElementSource, and any other value or no attribute gives MathOver.
        while (this.reader.nextElement())
        {
            if ("accent".equals(this.reader.getLocalName()))
            {
                isAccent = "true".equals(this.reader.getValue());
                break;
            }
        }
        if (isAccent)
        {
            return new ElementSource();
        }
        return  new MathOver();
    }
    
    private MathProperties parseAccentUnder()
    {
        MathProperties props;
        boolean isAccent = false;
        // Same scan for accentunder. 'true' gives group-character properties with property 15290
        // set to 1, and anything else gives a bar node.
        while (this.reader.nextElement())
        {
            if ("accentunder".equals(this.reader.getLocalName()))
            {
                isAccent = "true".equals(this.reader.getValue());
                break;
            }
        }
        if (isAccent)
        {
            (props = new MathGroupCharProps()).setProperty(15290, 1);
        }
        else
        {
            props = new MathBarNode();
        }
        return props;
    }
    
    private void setCharAttr(OfficeMathNode node, int key)
    {
        String value;
        // A one-character value is stored as that character, an empty value as the NUL character,
        // and a longer value leaves the property unset.
        if ((value = this.reader.getValue()).length() == 1)
        {
            node.getMathObject().setProperty(key, value.charAt(0));
        }
        if ("".equals(value))
        {
            node.getMathObject().setProperty(key, '\0');
        }
    }
    
    private void warnUnexpectedAttr(String elementName, String attrName)
    {
        this.reportWarning(16777216, StringHelper.format("Attribute '{0}' is unexpected for '{1}' element.", attrName, elementName));
    }
    
    private void reportWarning(int warningCode, String message)
    {
        // A warning with source 20 is built only when a handler exists. With no handler, both
        // unexpected-attribute warnings and mmultiscripts warnings are silently dropped.
        if (this.warningSink != null)
        {
        	WarningSources warning =  new WarningSources(warningCode, 20, message);
        	warningSink.report(warning);
        }
    }
    
    static OfficeMathNode parseString(String source, Document2 context, ErrorHandler errors)
    {
    	// Parses from wherever the new reader starts, because buildRoot takes the root frame's
    	// name from the reader's current local name.
    	XmlReader r = new XmlReader(source, null);
    	MathMlParser parser =  new MathMlParser(context, errors, r);

        return parser.buildRoot();
    }
    
    static OfficeMathNode parseSource(XmlReader reader, Document2 context, ErrorHandler errors)
    {
    	// The caller's reader must already sit on the root element, and parsing advances it past
    	// the content that is read.
    	MathMlParser parser = new MathMlParser(context, errors, reader); 
        return parser.buildRoot();
    }
}
