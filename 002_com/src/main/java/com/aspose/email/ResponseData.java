package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

/// <summary>
/// Element with a type and either text or child elements.
/// </summary>

final class ResponseData {
    private int type;
    private String text;
    private List<ResponseData> children;

    /// <summary>
/// Initializes a new instance of  <see cref="ResponseData"/> class.
/// </summary>
/// <param name="elementType">Type of element.</param>
/// <param name="elementData">Element text.</param>

    public ResponseData(int elementType, String elementData)

    {
        type = elementType;
        text = elementData;
    }

    public ResponseData(int elementType, List<ResponseData> childrenList)

    {
        type = elementType;
        children = childrenList;
    }

    /// <summary>
/// Gets Type of element.
/// </summary>

    public final int getType() {
        return type;
    }

    /// <summary>
/// Gets Element text.
/// </summary>

    public final String getText() {
        return text;
    }

    /// <summary>
/// Gets List of children elements.
/// </summary>

    public final List<ResponseData> getChildren() {
        return children;
    }


    @Override
    public String toString() {
        String format = "";
        switch (this.getType()) {
            case 2:
                format = StringDecoder.decode(new byte[]{});
                break;
            case 3:
                format = StringDecoder.decode(new byte[]{});
                break;
            case 4:
                format = StringDecoder.decode(new byte[]{});
                break;
            case 5:
                format = StringDecoder.decode(new byte[]{});
                break;
            default:
                format = StringDecoder.decode(new byte[]{});
                break;
        }
        if (StringHelper.isNullOrEmpty(this.getText())) {
            if (this.getChildren() == null || this.getChildren().size() == 0) {
                return StringHelper.format(format, new Object[]{StringHelper.EMPTY});
            } else {
                TextBuilder sb = new TextBuilder();
                for (ResponseData child : this.getChildren()) {
                    sb.append(child.toString());
                }
                return StringHelper.format(format, new Object[]{sb.toString()});
            }
        }

        return StringHelper.format(format, new Object[]{this.getText()});
    }
}
