package com.calsato.vew.parent.ui.fullscreenshot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.calsato.vew.parent.ui.customwords.ListType;
import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCase;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Runs custom-word changes on mExecutor and hands each result back as LiveData, so callers observe
 * the result instead of blocking.
 */
public class CustomWordsViewModel extends ViewModel {

  private final Executor mExecutor;

  private final RemoveCustomWordsUseCase mRemoveWordsUseCase;
  private final BlacklistedWordUseCase mAddBlacklistUseCase;
  private final AddWhitelistedWordUseCase mAddWhitelistUseCase;

  CustomWordsViewModel(Executor executor, //
      BlacklistedWordUseCase blacklistWordUseCase, //
      AddWhitelistedWordUseCase addWhitelistUseCase, //
      RemoveCustomWordsUseCase removeWordsUseCase) {

    mExecutor = executor;
    mAddBlacklistUseCase = blacklistWordUseCase;
    mAddWhitelistUseCase = addWhitelistUseCase;

    mRemoveWordsUseCase = removeWordsUseCase;
  }

  /**
   * Add 'word' to the user's blacklist.
   * @param userId The user we're blacklisting the keyword for.
   * @param word The keyword that we are adding to our blacklist.
   * @return A live data object that will be resolved when the operation completes.
   */
  LiveData<BlacklistedWordUseCase.BlacklistResult> addToBlacklist(String userId, String word) {
    return AsyncLiveData.runAsync(mExecutor, () -> mAddBlacklistUseCase.addBlacklistedWord(userId, word));
  }

  /**
   * The result carries a status code and whether the word was predefined.
   */
  LiveData<AddWhitelistedWordUseCase.AddWordResult> addToWhitelist(String userId, String word) {
    return AsyncLiveData.runAsync(mExecutor, () -> mAddWhitelistUseCase.addWhitelistedWord(userId, word));
  }

  /**
   * Runs the remove use case, which removes keywords from the listType list of userId. The result
   * is an integer status code.
   */
  LiveData<Integer> updateCustomWords(String userId, Set<String> keywords, ListType listType) {
    return AsyncLiveData.runAsync(mExecutor, () -> mRemoveWordsUseCase.removeCustomWords(userId, keywords, listType));
  }
}
