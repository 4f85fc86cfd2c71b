package com.aspose.note;

import com.aspose.note.internal.core.StringHelper;

class TruncatedRichTextSource implements ModelSource
{
    /**
     * Used for truncating too long strings
     */
    private static final int maxLength = 500;

    /**
     * Source. Should produce RichText model.
     */
    private final ModelSource<RichText> source;

    /**
     * String value that will be appended to truncated strings
     */
    private final String suffix;

    /**
     * Initializes a new instance of the {@link TruncatedRichTextSource}
     *
     * @param source Source. Should produce RichText model.
     * @param suffix String value that will be appended to truncated strings
     */
    public TruncatedRichTextSource(ModelSource<RichText> source, String suffix)
    {
        this.source = source;
        this.suffix = suffix;
    }

    public RichText getTruncatedText()
    {
        RichText model = source.getModel();
        if (model.getText().length() > maxLength)
        {
            model.setText(StringHelper.concat(new String[] { StringHelper.substring(model.getText(), 0, maxLength), suffix }));
            model.getStyles().clear();
            TextStyle ts;
            if (null != model.getDefaultStyle())
            {
                ts = model.getDefaultStyle().getCopy();
                ts.setRunIndex(maxLength);
                model.getStyles().addItem(ts);
            }

            ts = TextStyle.getEvaluationTextStyle();
            ts.setRunIndex(model.getText().length());

            model.getStyles().addItem(ts);
        }

        return model;
    }

    @Override
    public Object getModel()
    {
        return getTruncatedText();
    }
}
