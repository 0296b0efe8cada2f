/*
 * CardView that registers itself with the instance returned by SkinManager.getInstance() in each
 * constructor. On a skin change it runs its onConfigurationChanged handling with a null
 * configuration.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrito.cardview.CardView;
import com.solrito.skin.SkinCallback;
import com.solrito.skin.SkinManager;

public class SkinCardView extends CardView implements SkinCallback {
    public SkinCardView(@NonNull Context context) {
        super(context);
        registerSkin();
    }

    public SkinCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerSkin();
    }

    public SkinCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerSkin();
    }

    public void registerSkin() {
        SkinManager.getInstance().addCallback(this);
    }

    @Override
    public void onChangeSkin() {
        // The null argument goes to whatever the CardView override does with the configuration; no
        // new configuration is supplied.
        onConfigurationChanged(null);
    }
}
