/*
 * Shows the current audio play list in a vertical RecyclerView, with the entry at the given index
 * marked as selected and scrolled into view. newInstance pushes the list and index into fields
 * before any view exists. onChildCreateView inflates the layout and binds views, then initView
 * hands both values to a new AudioListAdapter. Tapping back dismisses whichever fragment the
 * hosting BaseActivity reports as last.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.question.AudioListAdapter;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class AudioListFragment extends BaseFragment {
  @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
  @BindView(R.id.title) TextView mTitle;
  private AudioListAdapter mAdapter;
  private View mView;
  /**
   * Starts empty so initView still works if setList is never called; setList swaps in the caller's
   * list by reference.
   */
  private List<AudioInterface> mList = new ArrayList<>();
  private int mPosition;

  public static AudioListFragment newInstance(int position, List<AudioInterface> list) {
    AudioListFragment fragment = new AudioListFragment();
    fragment.setPosition(position);
    fragment.setList(list);
    return fragment;
  }

  @OnClick(R.id.back) public void back() {
    ((BaseActivity) getContext()).getLastFragment().dismiss();
  }

  /**
   * ButterKnife binding must have run first, since this uses mTitle and mRecyclerView. The
   * selected index is set after the list so the adapter can mark that row. The scroll comes last
   * so the row is visible on open; an index of 0 leaves the list at the top.
   */
  public void initView() {
    mTitle.setText(getContext().getResources().getString(R.string.audio_list));
    LinearLayoutManager layout = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layout);
    mAdapter = new AudioListAdapter(getContext());
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setAudioList(mList);
    mAdapter.setSelectedPosition(mPosition);
    mAdapter.notifyDataSetChanged();
    mRecyclerView.scrollToPosition(mPosition);
  }

  @Override protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_audio_list, container, false);
    ButterKnife.bind(this, mView);
    initView();
    return mView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    setStatusBar();
  }

  public void setList(List<AudioInterface> list) {
    mList = list;
  }

  public void setPosition(int position) {
    mPosition = position;
  }
}
