/*
 * Represents a parsed template as a named node list with an optional parent. parse runs the text
 * through TemplateLexer, TemplateParser and TreeTransformer and wraps the result. Every
 * constructor then scans the top-level nodes for blocks with one particular name and turns each
 * block's body into a child template. This recurses, because each child's constructor scans its
 * own body. Children are kept in a dictionary keyed by the block's name argument.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringComparers;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectExtensions;
import com.aspose.email.system.collections.generic.Dictionary;

class Template2 

{

    private final String name;  
  
    private final NodeList2 nodes;  
  
    private final Template2 parent;  
  
    private Dictionary<String, Template2> children;  
  
    public Template2(String methodName, NodeList2 nodes)

    {  
        this.name = methodName;  
        this.nodes = nodes;  
        this.parent = null;  
  
        buildChildren();  
    }

    public Template2(String methodName, NodeList2 nodes, Template2 parent)

    {

        this.name = methodName;  
        this.nodes = nodes;  
        this.parent = parent;  
  
        buildChildren();  
    }

    /// Parses the template text; returns null for blank text, or for text only when partial is set.
    public static Template2 parse(String methodName, String templateText, boolean partial)

    {

        // Null, empty or whitespace-only text gives null without running the lexer.
        if (templateText == null || StringHelper.trim(templateText).length() == 0) {
            return null;
        }
  
        final TemplateLexer templateLexer = new TemplateLexer(templateText);  
  
        final TemplateParser templateParser = new TemplateParser(templateLexer);  
  
        final NodeList2 nodeList1 = templateParser.parse();  
  
        // With partial set, text that parses to a single TextNode yields null before the tree
        // transform runs.
        if (partial && nodeList1.size() == 1 && ObjectExtensions.instanceOf(nodeList1.get_Item(0), TextNode.class)) {
            return null;
        }
  
        final TreeTransformer treeTransformer = new TreeTransformer(nodeList1);  
  
        final NodeList2 nodeList11 = treeTransformer.transform();  
  
        // A template built here has no parent.
        final Template2 template21 = new Template2(methodName, nodeList11);  
        return template21;  
    }

    /// Creates a child template for each matching block node, keyed by its name argument.
    private void buildChildren() {  
  
        // The dictionary is recreated on every call, using the shared string comparer.
        this.children = new Dictionary<String, Template2>(StringComparers.getComparer());  
  
        for (RangeBase range : this.nodes) {

            final BlockNode blockNode = ObjectExtensions.safeCast(range, BlockNode.class);  
  
            // Block names are matched ignoring case.
            if (blockNode != null && StringHelper.compare(blockNode.getName(), TextDecoder.decode(new byte[]{}), true) == 0) {
                final StringRangeItem stringRangeItem1 = ObjectExtensions.safeCast(blockNode.getArgument(TextDecoder.decode(new byte[]{})), StringRangeItem.class);
                // A missing or non-string argument falls back to the key "?", so several such
                // blocks share one key.
                final String methodName = stringRangeItem1 != null ? stringRangeItem1.getValue() : "?";  
  
                final Template2 template21 = new Template2(methodName, blockNode.getBody(), this);  
  
                // set_Item overwrites, so a later block with the same key replaces an earlier one.
                this.children.set_Item(methodName, template21);  
            }
        }
    }

    public final NodeList2 getNodes() {  
        return this.nodes;  
    }


}
