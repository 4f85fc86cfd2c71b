package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

/**
 AMP supports forms and form fields that are rendered natively with HTML.
 */
public class AmpForm extends AmpComponent
{
    private final List<FormField> fieldset = new List<FormField>();

    final List<FormField> getFieldsetList()
    {
        return fieldset;
    }

    /**
     Contains information generated from the viewer of the input form.
     */
    public final java.util.List<FormField> getFieldset()
    {
        return List.toJava(getFieldsetList());
    }

    private int method = 0;

    /**
     The HTTP method for form submission.
     */
    public final int getMethod()
    {
        return method;
    }

    /**
     The HTTP method for form submission.
     */
    public final void setMethod(int value)
    {
        method = value;
    }

    /**
     Defines how the result of form submission is displayed to the user.
     */
    private int target = 0;

    /**
     Defines how the result of form submission is displayed to the user.
     */
    public final int getTarget()
    {
        return target;
    }

    /**
     Defines how the result of form submission is displayed to the user.
     */
    public final void setTarget(int value)
    {
        target = value;
    }

    /**
     The URL of the endpoint to send the HTTP requests.
     */
    private String action;

    /**
     The URL of the endpoint to send the HTTP requests.
     */
    public final String getAction()
    {
        return action;
    }

    /**
     The URL of the endpoint to send the HTTP requests.
     */
    public final void setAction(String value)
    {
        action = value;
    }

    /**
     The URL of the amp-form's xhr endpoint used to submit the amp-form.
     */
    private String actionXhr;

    /**
     The URL of the amp-form's xhr endpoint used to submit the amp-form.
     */
    public final String getActionXhr()
    {
        return actionXhr;
    }

    /**
     The URL of the amp-form's xhr endpoint used to submit the amp-form.
     */
    public final void setActionXhr(String value)
    {
        actionXhr = value;
    }

    @Override
    public String getRequiredScript()
    {
        return StringResource.decode(new byte[]{});
    }

    @Override
    public String toAmpHtml()
    {
        TextBuilder builder = new TextBuilder(StringResource.decode(new byte[]{}));
        builder.appendFormat(StringResource.decode(new byte[]{}), new Object[]{StringHelper.toLower(EnumExtensions.toString(FormMethod.class, getMethod()))});
        if (StringHelper.isNullOrEmpty(getAction()) == false)
        {
            builder.appendFormat(StringResource.decode(new byte[]{}), new Object[]{getAction()});
        }


        if (StringHelper.isNullOrEmpty(getActionXhr()) == false)
        {
            builder.appendFormat(StringResource.decode(new byte[]{}), new Object[]{getActionXhr()});
        }


        if (getTarget() != 0)
        {
            String formTarget = getTarget() == 2 ? StringResource.decode(new byte[]{}) : StringResource.decode(new byte[]{});

            builder.appendFormat(StringResource.decode(new byte[]{}), new Object[]{formTarget});
        }


        builder.appendLine(">");

        if (getFieldsetList().isEmpty() == false)
        {
            appendFields(builder);
        }

        builder.appendLine(StringResource.decode(new byte[]{}));
        return builder.toString();
    }

    private void appendFields(TextBuilder builder)
    {
        builder.appendLine(StringResource.decode(new byte[]{}));
        for (int index = 0; index < fieldset.size(); index++)
        {
            builder.append(fieldset.get_Item(index).toAmpHtml());
            if (index != fieldset.size() - 1)
            {
                builder.appendLine(StringResource.decode(new byte[]{}));
            }
        }

        builder.appendLine(StringResource.decode(new byte[]{}));
    }

    @Override
    public String toHtml()
    {
        return toAmpHtml();
    }
}
