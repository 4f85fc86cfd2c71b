/*
 * Matches a node that has the named attribute at all, whatever its value. It prints itself as
 * [name], or as the resolved name alone in plain text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class HasAttributeSelector
  extends AttributeSelectorBase
{
  private PseudoClassMatcher nameResolver;
  private String attrName;
  
  HasAttributeSelector(PseudoClassMatcher resolver, String name)
  {
    // Argument checks; the name is expected in lower case. The results are not used.
    StringHelper2.validateArgument(name);
    StringHelper.equals(StringHelper.toLowerCase(name), name);
    nameResolver = resolver;
    attrName = name;
  }
  
  @Override
  final boolean matches(XmlNode node, int index)
  {
    // A PrefixedNameFilter resolver never matches. Otherwise any non-null result of
    // node.getPrefix, including an empty string, counts as present.
    if ((nameResolver instanceof PrefixedNameFilter)) {
      return false;
    }
    String str = node.getPrefix(attrName);
    if (str != null) {
      return true;
    }
    return false;
  }
  
  @Override
  final String toSelectorText(boolean compact)
  {
    // Compact output with NameMode.NO_PREFIX keeps the bare escaped name inside the brackets;
    // otherwise resolvePrefix is applied.
    int useRawName = (compact) && (nameResolver == NameMode.NO_PREFIX) ? 1 : 0;
    String str1 = ShapeUtils.escapeIdentifier(attrName);
    String str2 = useRawName != 0 ? str1 : nameResolver.resolvePrefix(str1);
    return "[" + str2 + "]";
  }
  
  @Override
  protected final String toPlainText()
  {
    return nameResolver.resolvePrefix(attrName);
  }
}
