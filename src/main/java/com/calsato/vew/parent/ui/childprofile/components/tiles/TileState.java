package com.calsato.vew.parent.ui.childprofile.components.tiles;

import com.calsato.vew.parent.ui.childprofile.components.footer.FilterCategory;

import java.security.PrivateKey;
import java.util.List;
import java.util.Set;

/**
 * The thumbnail grid: date and sample tiles newest first, the device ids filtered out, the
 * categories selected, and the account key that decrypts the thumbnails.
 */
public class TileState {
  List<TileItem> tiles;
  Set<String> onlineIds;
  Set<FilterCategory> statuses;
  PrivateKey key;

  TileState(List<TileItem> tiles, Set<String> onlineIds, Set<FilterCategory> statuses, PrivateKey key) {
    this.tiles = tiles;
    this.onlineIds = onlineIds;
    this.statuses = statuses;
    this.key = key;
  }
}
