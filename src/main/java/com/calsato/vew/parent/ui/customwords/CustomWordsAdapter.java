/*
 * RecyclerView adapter that shows the custom words as sorted single-text rows. setWords replaces
 * the whole list and redraws it. Each row holder binds its text view through ButterKnife when it
 * is created.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsato.vew.R;

import java.util.ArrayList;
import java.util.List;

public class CustomWordsAdapter extends RecyclerView.Adapter<CustomWordsAdapter.CustomWordHolder> {

  /**
   * Starts empty so getItemCount returns 0 before the first setWords call.
   */
  private List<String> wordList = new ArrayList<>(0);

  void setWords(List<String> wordList) {
    // Builds a new sorted list in natural String order, so "Zoo" lands before "apple" because
    // uppercase sorts first. notifyDataSetChanged then rebinds every visible row.
    this.wordList = com.annimon.stream.Stream.of(wordList).sorted().toList();
    notifyDataSetChanged();
  }

  @Override
  public CustomWordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_custom_word, parent, false);
    return new CustomWordHolder(v);
  }

  @Override
  public void onBindViewHolder(CustomWordHolder holder, int i) {
    holder.setWord(wordList.get(i));
  }

  @Override
  public int getItemCount() {
    return wordList.size();
  }

  class CustomWordHolder extends RecyclerView.ViewHolder {

    TextView mCustomWordView;

    CustomWordHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void setWord(String word) {
      mCustomWordView.setText(word);
    }
  }
}
