package de.pelvodor.pronext.secureframework.operations.common.java11;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Simple URI builder type, allows to create URI instances from string values.
 *
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE, force = true)
public class SimpleUriBuilder {

  /**
   * String with the URI.
   */
  private final String url;

  /**
   * ArrayList with all segments of the URI.
   */
  private final List<String> segments = new ArrayList<>();

  /**
   * Surrounding whitespace of the base is removed; the factory methods reject null before this
   * point.
   */
  private SimpleUriBuilder(final String url) {
    this.url = url.trim();
  }

  /**
   * Takes a URI and outputs a instance of this type.
   *
   * @param uri
   *   handles the URI.
   * @return SimpleUriBuilder instance.
   */
  public static SimpleUriBuilder fromUri(final URI uri) {
    Objects.requireNonNull(uri);
    return new SimpleUriBuilder(uri.toString());
  }

  /**
   * Takes a URI as String and outputs a instance of this type.
   *
   * @param uri
   *   handles the URI.
   * @return SimpleUriBuilder instance.
   */
  public static SimpleUriBuilder fromUri(final String uri) {
    Objects.requireNonNull(uri);
    return new SimpleUriBuilder(uri);
  }

  /**
   * Adds one element (in string format) to the URI.
   *
   * @param path the URI element.
   * @return SimpleUriBuilder instance.
   * @throws IllegalArgumentException if the String is null, empty or blank.
   */
  public SimpleUriBuilder path(final String path) {
    // A blank check also guarantees that, after trimming, charAt(0) below has a character to read.
    if (Objects.isNull(path) || path.isBlank()) {
      throw new IllegalArgumentException("path segment not valid: " + path);
    }
    String segment = path.trim();
    // At most one leading and one trailing slash are removed, so "//a//" is stored as "/a/". Inner
    // slashes stay, so "a/b" adds two path levels. Segments are not percent-encoded.
    if (segment.charAt(0) == '/') {
      segment = segment.substring(1);
    }
    if (segment.charAt(segment.length() - 1) == '/') {
      segment = segment.substring(0, segment.length() - 1);
    }
    segments.add(segment);
    return this;
  }

  /**
   * Builds and returns the URI.
   *
   * @return the URI.
   */
  public URI build() {
    final StringBuilder uriBuilder = new StringBuilder();
    uriBuilder.append(url);
    if (!segments.isEmpty()) {
      // Prevents a double slash when the base already ends with one: base "api/" plus segment "v1"
      // gives "api/v1".
      if (!url.endsWith("/")) {
        uriBuilder.append("/");
      }
      uriBuilder.append(segments.stream().collect(Collectors.joining("/")));
    }
    // URI.create throws IllegalArgumentException for invalid syntax, for example a space in a
    // segment. The orElseThrow is never reached, since Optional.of holds a non-null builder.
    return Optional.of(uriBuilder)
        .map(StringBuilder::toString)
        .map(URI::create)
        .orElseThrow();
  }

}
