package com.daasuu.bl;

/**
 * Stand-in for the BubbleLayout library's arrow side (com.daasuu, served by no registry here):
 * only the sides the app picks.
 */
public enum ArrowDirection {
  TOP,
  BOTTOM
}
