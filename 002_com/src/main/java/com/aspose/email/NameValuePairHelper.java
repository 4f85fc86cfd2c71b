/*
 * Case-insensitive lookups over NameValuePair lists: findValue returns the first match's value and
 * containsName reports whether a match exists. Both give null or false for a null list or name,
 * and an item with a null name never matches.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

@SuppressWarnings("PMD")
class NameValuePairHelper {
  public static String findValue(List<NameValuePair> list, String name)
  {
    if (list != null && name != null)
    {
      for (NameValuePair item : list)
      {
        if (name.equalsIgnoreCase(item.name))
        {
          return item.value;
        }
      }

      return null;
    }
    else
    {
      return null;
    }
  }

  public static boolean containsName(List<NameValuePair> list, String name)
  {
    if (list != null && name != null)
    {
      for (NameValuePair z : list)
      {
        if (name.equalsIgnoreCase(z.name))
        {
          return true;
        }
      }

      return false;
    }
    else
    {
      return false;
    }
  }

  public static int removeByName(List<NameValuePair> list, String name)
  {
    int count = 0;

    // Walks backwards so that removeAt does not shift items not yet visited; for names a, b, a and
    // name a it removes index 2, then index 0, and returns 2. A null list throws at size().
    for (int x = list.size()-1; x >= 0; x--)
    {
      if (StringHelper.e(list.get_Item(x).name, name, (short)5))
      {
        list.removeAt(x);
        count++;
      }
    }

    return count;
  }
}
