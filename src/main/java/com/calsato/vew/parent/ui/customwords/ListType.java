package com.calsato.vew.parent.ui.customwords;

/**
 * Names the two word lists: BLACKLIST is the alert tab and WHITELIST is the ignore tab.
 */
public enum ListType {
  BLACKLIST,
  WHITELIST
}
