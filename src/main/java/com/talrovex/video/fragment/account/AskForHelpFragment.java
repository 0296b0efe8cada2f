/*
 * A dialog without a title bar that offers to dial a fixed phone number and closes when the user
 * acknowledges it. onCreateView inflates the layout, drops the title and binds the views so the
 * two click handlers are connected.
 */
package com.talrovex.video.fragment.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;

public class AskForHelpFragment extends DialogFragment {
  @BindView(R.id.dial_num)
  TextView dialNum;

  @OnClick({R.id.dial_num})
  void clickDialNum() {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
    // permission is needed.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+86-010-12345678"));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @OnClick({R.id.known})
  public void known() {
    dismiss();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.follow_ask_for_help_dialog, container, false);
    // The title must be removed before the dialog's content is shown, and getDialog() is non-null
    // only when this fragment is shown as a dialog.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    ButterKnife.bind(this, v);
    return v;
  }
}
