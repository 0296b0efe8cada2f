// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served by any registry):
// told when a tap toggles the button.
package com.github.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
