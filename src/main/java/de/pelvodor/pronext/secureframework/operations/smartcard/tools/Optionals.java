/*
 * Turns an Optional into a stream of zero or one element, so optional values can be flatMapped
 * inside stream pipelines.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import java.util.Optional;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Optionals {

  public static <T> Stream<T> toStream(Optional<T> wrapped) {
    return wrapped.map(Stream::of).orElseGet(Stream::empty);
  }
}
