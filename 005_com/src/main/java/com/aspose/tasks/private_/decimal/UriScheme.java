/*
 * Maps scheme names to UriScheme instances carrying a default port, with -1 meaning none.
 * getByScheme builds the registry on first use. registerDefaults fills a local container and
 * publishes it under LOCK only if no other thread has already done so, so concurrent first callers
 * may each build one but only one is kept. validateScheme reports a mismatch through a one-element
 * array instead of throwing.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.collections.NodeContainer;
import com.aspose.tasks.private_.errors2.BadImageFormatException;
import com.aspose.tasks.private_.regex.RegexPattern;

public class UriScheme
{
  String scheme;
  private int port;
  /**
   * Guards only the publication of schemes.
   */
  static final Object LOCK = new Object();
  static NodeContainer schemes;
  /**
   * Splits a URI; group 2 is the scheme, 4 the authority, 5 the path, 7 the query and 9 the
   * fragment.
   */
  static RegexPattern URI_PATTERN = new RegexPattern("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?", 0);

  /**
   * Group 2 is the user info before '@', 3 the host (lazy so the port splits off) and 5 the
   * numeric port.
   */
  static RegexPattern AUTHORITY_PATTERN = new RegexPattern("^(([^@]+)@)?(.*?)(:([0-9]+))?$");

  protected UriScheme()
  {
  }

  /**
   * Always writes element 0, clearing any earlier error on a match. The comparison is ordinal and
   * so case-sensitive, and a "*" scheme accepts every URI.
   */
  void validateScheme(FloatHelper uri, BadImageFormatException[] parsingError)
  {
    if ((!StringHelper.equalsOrdinal(uri.getScheme(), this.scheme)) && (!"*".equals(this.scheme)))
      parsingError[0] = new BadImageFormatException("The argument Uri's scheme does not match");
    else
      parsingError[0] = null; 
  }

  /**
   * An empty hook that register calls after storing; subclasses can override it.
   */
  protected void initialize(String scheme, int defaultPort)
  {
  }

  void setScheme(String value)
  {
    this.scheme = value;
  }

  int getPort()
  {
    return this.port;
  }

  void setPort(int value)
  {
    this.port = value;
  }

  private static void registerDefaults() {
    if (schemes != null)
      return;
    // This local shadows the static field until the synchronized block publishes it.
    NodeContainer schemes = new NodeContainer();
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_FILE, -1);

    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_FTP, 21);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_GOPHER, 70);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_HTTP, 80);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_HTTPS, 443);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_MAILTO, 25);

    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_NET_PIPE, -1);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_NET_TCP, -1);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_NEWS, -1);
    register(schemes, new TextBackedValue(), FloatHelper.SCHEME_NNTP, 119);

    register(schemes, new TextBackedValue(), "ldap", 389);

    synchronized (LOCK)
    {
      if (UriScheme.schemes == null)
        UriScheme.schemes = schemes;
    }
  }

  private static void register(NodeContainer schemes, UriScheme value, String name, int port) {
    value.setScheme(name);
    value.setPort(port);

    // Only an Assignment instance is stored as-is. Otherwise a fresh TextBackedValue with the same
    // name and port is stored. initialize still runs on the original value in both cases.
    if ((value instanceof Assignment))
      schemes.put(name, value);
    else
    {
      TextBackedValue stringScheme = new TextBackedValue();
      stringScheme.setScheme(name);
      stringScheme.setPort(port);
      schemes.put(name, stringScheme);
    }

    value.initialize(name, port);
  }

  static UriScheme getByScheme(String scheme) {
    if (scheme == null)
      return null;

    registerDefaults();
    // Only the lookup key is lowercased, so a registered name matches only if it is already
    // lowercase.
    scheme = StringHelper.toLowerCulture(scheme, com.aspose.tasks.private_.calendar.Culture.getInvariant());
    return (UriScheme)schemes.get(scheme);
  }
}
