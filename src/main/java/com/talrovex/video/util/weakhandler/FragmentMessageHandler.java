package com.talrovex.video.util.weakhandler;

import android.os.Message;

/**
 * Weak-referencing handler whose default implementation ignores all messages.
 */
public class FragmentMessageHandler<T> extends WeakFragmentHandler<T> {
  public FragmentMessageHandler(T fragment) {
    super(fragment);
  }

  /**
   * Drops every message; runnables posted here still run, since Handler dispatches those without
   * calling handleMessage.
   */
  @Override
  public void dealWithMessage(Message msg) {

  }
}
