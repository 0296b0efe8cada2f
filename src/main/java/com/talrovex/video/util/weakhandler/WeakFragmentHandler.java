package com.talrovex.video.util.weakhandler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A WeakHandler implementation that protects it's reference from leaks not only because it's
 * weak referenced, but also because it checks the parent reference existence before dealing
 * with the message.
 */
public abstract class WeakFragmentHandler<T> extends Handler {
  /**
   * Weak, so a queued message cannot keep the referent alive; get() returns null once it has been
   * collected.
   */
  public final WeakReference<T> mFragmentReference;

  public WeakFragmentHandler(T fragment) {
    mFragmentReference = new WeakReference<T>(fragment);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Though GC will try in the worst case scenario to collect our parent
    // we also need to make sure not to deal with its messages
    if (mFragmentReference.get() != null) {
      dealWithMessage(msg);
    }
  }

  /**
   * Called only if the referent was reachable at the check; it may still be cleared while this
   * runs.
   */
  public abstract void dealWithMessage(Message msg);
}
