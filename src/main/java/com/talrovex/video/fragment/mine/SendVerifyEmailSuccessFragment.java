/*
 * Shows a plain alert dialog with no title and the send_verify_success message. Its single
 * positive button dismisses the dialog fragment.
 */
package com.talrovex.video.fragment.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.talrovex.video.R;

public class SendVerifyEmailSuccessFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getActivity().getResources().getString(R.string.send_verify_success))
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing through the fragment removes the DialogFragment from its
                        // manager as well as closing the dialog.
                        SendVerifyEmailSuccessFragment.this.dismiss();
                    }
                });


        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here from onCreateDialog but is not shown yet, so its title
        // bar can still be removed.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
