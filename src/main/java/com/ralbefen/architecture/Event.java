/*
 * Declares an empty marker interface that LifecycleEventBus.post requires of its events.
 */
package com.ralbefen.architecture;

public interface Event {}
