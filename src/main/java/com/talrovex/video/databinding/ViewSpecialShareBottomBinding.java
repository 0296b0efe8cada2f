/*
 * Binds a share footer sub-layout by finding six children by id and requiring all of them, though
 * only the two QR images and the QR text are kept in fields. bind checks the ids in a fixed order
 * and throws on the first that resolves to null, giving its resource name. The root is cast to
 * ConstraintLayout only after every lookup succeeds. ViewSpecialShareBinding calls this bind once
 * for each of its two included footers.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ViewSpecialShareBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView qrCodeImg;

    @NonNull
    public final TextView qrCodeText;

    /**
     * Separate from qrCodeImg: this one comes from id qr_code_image, the other from qr_code_img.
     */
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * firstIcon, firstLabel and lastIcon are received but not stored, so they matter only through
     * bind's presence checks.
     */
    private ViewSpecialShareBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstIcon, @NonNull TextView firstLabel, @NonNull ImageView qrCodeImg,
            @NonNull TextView qrCodeText, @NonNull ImageView lastIcon,
            @NonNull ImageView qrCodeImage) {
        this.rootView = rootView;
        this.qrCodeImg = qrCodeImg;
        this.qrCodeText = qrCodeText;
        this.qrCodeImage = qrCodeImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: with logo, platform and qr_code_img present but qr_code_text absent, the exception
     * names qr_code_text, and slogon and qr_code_image are never searched.
     */
    @NonNull
    public static ViewSpecialShareBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.logo;
            ImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.platform;
            TextView firstLabel = rootView.findViewById(id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.qr_code_img;
            ImageView qrCodeImg = rootView.findViewById(id);
            if (qrCodeImg == null) {
                break missingId;
            }

            id = R.id.qr_code_text;
            TextView qrCodeText = rootView.findViewById(id);
            if (qrCodeText == null) {
                break missingId;
            }

            id = R.id.slogon;
            ImageView lastIcon = rootView.findViewById(id);
            if (lastIcon == null) {
                break missingId;
            }

            id = R.id.qr_code_image;
            ImageView qrCodeImage = rootView.findViewById(id);
            if (qrCodeImage == null) {
              break missingId;
            }

            return new ViewSpecialShareBottomBinding((ConstraintLayout) rootView, firstIcon,
                    firstLabel, qrCodeImg, qrCodeText, lastIcon, qrCodeImage);
        }
        // id still holds the failed lookup, since every check breaks before id is reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
