/*
 * Holds the mutable state for one index being converted. IndexElementReader creates a fresh
 * instance for each index element, derives the source and template names from the element name,
 * and builds the field type and command. SectionReader reads the force flag when it chooses a
 * section start.
 */
package com.belvovio.signature.internal.fields;

final class FieldContext2
{
    private String elementName;
    private String styleName;
    private int fieldType;
    /**
     * Starts as "TOC" or "INDEX" and may gain an outline switch, e.g. "TOC" becomes TOC \o "1-3"
     * for outline-level 3.
     */
    private String fieldCommand;
    private boolean forceFlag;
    /**
     * Set to the element name plus "-source", e.g. "table-of-content-source"; the template name
     * ends in "-entry-template" instead.
     */
    private String sourceName;
    private String templateName;

    final String getElementName()
    {
        return this.elementName;
    }

    final void setElementName(String elementName)
    {
        this.elementName = elementName;
    }

    final String getStyleName()
    {
        return this.styleName;
    }

    final void setStyleName(String styleName)
    {
        this.styleName = styleName;
    }

    final int getFieldType()
    {
        return this.fieldType;
    }

    final void setFieldType(int fieldType)
    {
        this.fieldType = fieldType;
    }

    final String getFieldCommand()
    {
        return this.fieldCommand;
    }

    final void setFieldCommand(String fieldCommand)
    {
        this.fieldCommand = fieldCommand;
    }

    final boolean isForceFlag()
    {
        return this.forceFlag;
    }

    final void setForceFlag(boolean forceFlag)
    {
        this.forceFlag = forceFlag;
    }

    final String getSourceName()
    {
        return this.sourceName;
    }

    final void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    final String getTemplateName()
    {
        return this.templateName;
    }

    final void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }
}
