/*
 * Declares an empty generic interface with no members.
 */
package com.ralbefen.architecture;

public interface Stream<T> {
}
