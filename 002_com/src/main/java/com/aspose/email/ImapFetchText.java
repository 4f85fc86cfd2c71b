package com.aspose.email;

import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.regex.RegexMatch;

class ImapFetchText extends ImapFetchResult
{
    private String text;

    /** 
  Initializes a new instance of the ImapFetchText class.
 */
    ImapFetchText()
    {
    }

    /** 
  Initializes a new instance of the ImapFetchText class.

  @param response
      The response.
 */
    ImapFetchText(ImapFetchResult response)
    {
        super(response);
        if (response.getCount() == 1 && response.getLabel() != null)
        {
            RegexMatch m = Regex.match(response.getLabel(), zbnx.a(new byte[]{}));
            if (m.isSuccess())
            {
                text = m.getGroups().get(1).getValue();
            }
        }
    }

    /** 
  Gets the text.
 */
    final String getText()
    {
        return text;
    }
}
