/*
 * Declares an empty generic interface, separate from the RxJava Subject that the bus uses.
 */
package com.ralbefen.architecture;

public interface Subject<T> {
}
