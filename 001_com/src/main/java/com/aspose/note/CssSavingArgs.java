package com.aspose.note;

import com.aspose.note.internal.html.HtmlResource;

/**
 
 Represents arguments of saving a CSS resource.*/
public class CssSavingArgs extends ResourceSavingArgs
{
    CssSavingArgs(Document document, HtmlResource source)
    {
        super(document, source);
    }
}
