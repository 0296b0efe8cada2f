/*
 * Opens comment-entry UI from a view: a dialog fragment for new comments or replies, or a popup
 * window for acting on an existing comment. The dialog reads and writes a per-topic draft in the
 * caller's map. The login-checked entry points send logged-out users to the login flow instead.
 * The dialog entry points cast the anchor's context to BaseActivity to get the fragment manager,
 * so that context must be one.
 */
package com.talrovex.video.util;

import android.view.Gravity;
import android.view.View;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.widget.popwindow.BtNewCommentPopWindow;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;

import java.util.Map;

public class CommentUtil {

    public static void showCommentDialog(View dialogAnchor, String topic, String guid, Map<String, String> typeAndStashDb) {
        // The dialog opens with the draft saved for this topic, and its callback stores the text
        // back under the same key, so each topic keeps its own draft.
        if (AppUtils.hasLoginToken())
            CreateCommentDialogFragement.newInstance(dialogAnchor.getContext(), topic, guid,
                    typeAndStashDb.get(topic),
                    content -> typeAndStashDb.put(topic, content))
                    .show(((BaseActivity) dialogAnchor.getContext()).getSupportFragmentManager(), "CreateCommentDialogFragement");
        else
            VerifyLoginUtil.initVerify(dialogAnchor.getContext(), "");
    }

    public static void showCommentDialogWithIds(View dialogAnchor, String topic, String guid, String replyId, String replyName, Map<String, String> typeAndStashDb) {
        // No login check is made here; any check is left to the caller.
        CreateCommentDialogFragement.newInstanceFull(dialogAnchor.getContext(), topic, guid, replyId, replyName,
                typeAndStashDb.get(topic),
                content -> typeAndStashDb.put(topic, content))
                .show(((BaseActivity) dialogAnchor.getContext()).getSupportFragmentManager(), "CreateCommentDialogFragement");
    }

    public static void showCommentPopWindow(View popWindowAnchor, Comment comment, String entityGuid) {
        // NO_GRAVITY with offsets 0,0 places the popup at the top-left of the anchor's window.
        if (AppUtils.hasLoginToken())
            new BtNewCommentPopWindow(popWindowAnchor.getContext(), comment, entityGuid)
                    .showAtLocation(popWindowAnchor, Gravity.NO_GRAVITY, 0, 0);
        else
            VerifyLoginUtil.initVerify(popWindowAnchor.getContext(), "");
    }


    /**
     * Has a single method, so a lambda can implement it.
     */
    public interface OnMarkCancelStashTextListener {
        void markCancelContent(String content);
    }

}
