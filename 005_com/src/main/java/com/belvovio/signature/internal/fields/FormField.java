package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class FormField extends CharNode
{
    private FormFieldSettings fieldData;
    private Field2 cachedField;
    static String placeholder = StringHelper.repeat('\u2002', 5);

    FormField(DrawingDocument doc, FormFieldSettings settings, RunProperties2 props)
    {
        super(doc, '\u0001', props);
        this.fieldData = settings;
    }


    @Override
    final Node4 cloneNode(boolean isCloneChildren, CloneOptions options)
    {
        FormField clone = (FormField)super.cloneNode(isCloneChildren, options);

        // The settings are deep-copied; the field is looked up again on demand.
        clone.fieldData = (FormFieldSettings)fieldData.deepCopy();
        clone.cachedField = null;
        return clone;
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception
    {
        return visitorActionToBool(visitor.visit(this));
    }

    @Override
    public int getNodeType()
    {
        return 25;
    }

    /**
     * Gets the name of the form field.
     */
    public String getName()
    {
        return fieldData.getName();
    }

    /**
     * Sets the name of the form field.
     */
    public void setName(String value) throws Exception
    {
        Adapters.checkNotNull(value, "value");

        fieldData.setName(value);

        BaseGraphics shape;
        if ((shape = findShape()) != null)
            shape.newVisitor().setName(fieldData.getName());
    }


    /**
     * Gets the form field type.
     */
    public int getType()
    {
        if (getField() != null)
            return getField().getType();

        return 0;
    }

    final int getTypeIndex()
    {
        switch (getType())
        {
            case 83:
                return 2;

            case 71:
                return 1;

            case 70:
                return 0;

            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }

    final Field2 getField()
    {
        if (cachedField == null)
        {
            FormField self = this;
            int fieldDepth = 0;
            BinaryDataNode foundNode = null;
            Node4 si = self.getPreviousSibling();
            // Walk back to the matching field start, skipping nested fields.
            search:
            for (; si != null; si = si.getPreviousSibling())
            {
                switch (si.getNodeType())
                {
                    case 22:
                        if (fieldDepth-- == 0)
                        {
                            foundNode = (BinaryDataNode)si;
                            break search;
                        }
                        break;

                    case 24:
                        fieldDepth++;
                        break;
                }
            }

            if (foundNode != null)
                cachedField = foundNode.getField();
        }

        return cachedField;
    }

    /**
     * Gets the result of the field.
     * <p/>
     * For a drop-down list field, this is the selected item.
     */
    public String getResult()
    {
        switch (getType())
        {
            case 70:
            {
                if (getField() == null)
                    return "";

                String res = getField().getResult();
                if (StringHelper.equals(res, placeholder))
                    res = "";

                return res;
            }

            case 71:
                return getChecked() ? "1" : "0";

            case 83:
                return getSelectedItemText();

            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }

    /**
     * Sets the result of the field.
     * <p/>
     * For a drop-down list field, this selects the matching item.
     */
    public void setResult(String value) throws Exception
    {
        Adapters.checkNotNull(value, "value");

        switch (getType())
        {
            case 70:
                getField().setResult(value);
                break;

            case 71:
                setChecked(NumberFormatter.parseInt(value) != 0);
                break;

            case 83:
                selectItem(value);
                break;

            default:
                throw new IllegalStateException("Unknown form field type.");
        }
    }


    /**
     * Gets the status bar text associated with the form field.
     */
    public String getStatusText()
    {
        return fieldData.getStatusText();
    }

    /**
     * Gets whether the form field has its own status bar text.
     */
    public boolean getOwnStatus()
    {
        return fieldData.isReadOnly();
    }

    /**
     * Gets the help text associated with the form field.
     */
    public String getHelpText()
    {
        return fieldData.getHelpText();
    }

    /**
     * Gets whether the form field has its own help text.
     */
    public boolean getOwnHelp()
    {
        return fieldData.isMultiLine();
    }

    /**
     * Gets whether the field is calculated on exit.
     */
    public boolean getCalculateOnExit()
    {
        return fieldData.isLocked();
    }

    /**
     * Gets the name of the macro that runs when the field receives the focus.
     */
    public String getEntryMacro()
    {
        return fieldData.getEntryMacro();
    }

    /**
     * Gets the name of the macro that runs when the field
     * loses the focus.
     */
    public String getExitMacro()
    {
        return fieldData.getExitMacro();
    }

    /**
     * Gets whether the form field can be changed by the user.
     */
    public boolean getEnabled()
    {
        return fieldData.getEnabled();
    }
    public void setEnabled(boolean value)
    {
        fieldData.setEnabled(value);
    }


    /**
     * Gets the text input format for a form text box field.
     */
    public String getTextInputFormat()
    {
        return fieldData.getTextInputFormat();
    }
    public void setTextInputFormat(String value)
    {
        fieldData.setTextInputFormat(value);
    }


    /**
     * Gets the text input type for a form text box field.
     */
    public int getTextInputType()
    {
        return fieldData.getTextInputType();
    }
    public void setTextInputType(int value)
    {
        fieldData.setTextInputType(value);
    }


    /**
     * Gets the maximum length of text that can be entered in a text box form field.
     */
    public int getMaxLength()
    {
        return fieldData.getTextInputLength();
    }
    public void setMaxLength(int value)
    {
        fieldData.setTextInputLength(value);
    }


    /**
     * Gets the items of a drop-down form field.
     */
    public DropDownItemCollection getListItems()
    {
        return fieldData.getOptions();
    }


    /**
     * Gets the zero-based index of the selected item in a drop-down form field.
     */
    public int getDropDownSelectedIndex()
    {
        if (fieldData.contains(21070))
            return fieldData.getZOrder();

        return fieldData.getBorderWidth();
    }

    public void setDropDownSelectedIndex(int value)
    {
        fieldData.setZOrder(value);
    }

    final String getSelectedItemText()
    {
        int index = getDropDownSelectedIndex();
        if (index < 0 || index >= getListItems().getCount())
            return "";

        return getListItems().get(index);
    }

    final void selectItem(String value)
    {
        for (int i = 0; i < getListItems().getCount(); i++)
        {
            if (StringHelper2.equalsIgnoreCase(getListItems().get(i), value))
            {
                setDropDownSelectedIndex(i);
                break;
            }
        }
    }


    /**
     * Indicates whether the check box form field is checked (True) or cleared (False).
     */
    public boolean getChecked()
    {
        if (fieldData.contains(21010))
            return fieldData.isVisible();
        return fieldData.isChecked();
    }

    public void setChecked(boolean value)
    {
        fieldData.setVisible(value);
    }


    /**
     * Sets the default value of the check box.
     */
    public void setDefault(boolean value)
    {
        fieldData.setChecked(value);
    }


    /**
     * Gets or sets whether the check box form field has an exact size.
     */
    public boolean isCheckBoxExactSize()
    {
        if (!fieldData.isAllowMultiple())
            return true;

        return false;
    }
    public void isCheckBoxExactSize(boolean value)
    {
        fieldData.setAllowMultiple(!value);
    }


    /**
     * Gets or sets the size of the check box form field, in points.
     */
    public double getCheckBoxSize()
    {
        return (double)fieldData.getIndent() / 2.0;
    }
    public void setCheckBoxSize(double value)
    {
        fieldData.setIndent(Adapters.toInt(value * 2.0));
    }


    // Looks for a shape right after the field's anchor node, then right before it.
    final BaseGraphics findShape()
    {
        if (getField() == null)
            return null;

        BaseGraphics visitorTarget;
        if ((visitorTarget = Adapters.tryCast(getField().getAnchorNode().getNextSibling(), BaseGraphics.class)) == null)
            visitorTarget = Adapters.tryCast(getField().getAnchorNode().getPreviousSibling(), BaseGraphics.class);

        return visitorTarget;
    }

    final FormFieldSettings getFieldData()
    {
        return fieldData;
    }

    static private final ElementNameTable namedValues = new ElementNameTable(
	    	"uppercase",
	    	"lowercase",
	    	"first capital",
	    	"title case");
    }
