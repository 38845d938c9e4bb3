/*
 * A Gson TypeToken for List<SearchQuery>, letting fromJson build typed elements despite generic
 * erasure; the owner reference is stored but not used here.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import com.google.gson.reflect.TypeToken;
import com.ralbefen.network.remote.payload.SearchQuery;

import java.util.List;

class OcrMatchListType extends TypeToken<List<SearchQuery>> {

  final FullscreenPresenter owner;

  OcrMatchListType(FullscreenPresenter owner) {
    super();
    this.owner = owner;
  }
}
