/*
 * Builds a Stream component of type C around a Subject carrying the same element type T.
 */
package com.calsato.vew.injection.factory;

import com.ralbefen.architecture.Stream;
import com.ralbefen.architecture.Subject;

public interface ComponentBuilder <T, C extends Stream<T>, V extends Subject<T>> {
    C build(V subject);
}
