/*
 * Package-private subclass of UriParser that adds no members.
 */
package com.belvovio.signature.internal.dotnet.System;

class PlaceholderBase extends UriParser {

}
