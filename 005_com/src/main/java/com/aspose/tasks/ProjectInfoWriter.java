/*
 * Copies project-level values from one XML node onto the owner: two as raw text, one parsed as an
 * integer and one parsed as a link type, each under a FieldKeys key.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.text.xml.Node;

/**
 * Reads project-level fields from a node into the owner project.
 */

class ProjectInfoWriter extends AbstractPropertyWriter
{
    ProjectInfoWriter(Project owner, ErrorHandler errorHandler)
    {
        super(owner, errorHandler);
    }

    @Override
    public void write(Node number, Object listData, String[] enumerator)
    {
        // The node is stored first because writeFields reads it from this field, and it stays set
        // after the call.
        this.sourceNode = number;
        this.writeFields();
    }

    /** current node */
    private Node sourceNode;

    private void writeFields()
    {
        this.owner.setProperty(FieldKeys.textField1.getKey(), ValueParser.findChildText(this.sourceNode, EncodedStrings.decode(new byte[] {})));
        this.owner.setProperty(FieldKeys.textField2.getKey(), ValueParser.findChildText(this.sourceNode, EncodedStrings.decode(new byte[] {})));
        // Both numeric values are boxed as Integer before being stored.
        this.owner.setProperty(FieldKeys.intField.getKey(), Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(this.sourceNode, EncodedStrings.decode(new byte[] {})))));
        this.owner.setProperty(FieldKeys.linkTypeField.getKey(), Integer.valueOf(ValueParser3.parseLinkType(ValueParser.findChildText(this.sourceNode, EncodedStrings.decode(new byte[] {})))));
    }
}
