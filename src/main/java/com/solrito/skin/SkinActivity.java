/*
 * Installs a recording layout factory before the activity is created, so views inflated with
 * resource-backed attributes are remembered, and switches day/night by attaching the shared
 * SkinManager, rewriting the resources' uiMode, reapplying every recorded attribute and notifying
 * registered listeners.
 */
package com.solrito.skin;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterFactory;

import java.util.List;

public class SkinActivity extends AppCompatActivity implements LayoutInflaterFactory {
    Configuration configuration;
    private SkinManager skinManager;
    SkinLayoutFactory factory;
    public boolean isNight = false;

    /**
     * Must run after onCreate, since factory is built there; attach comes first because the
     * manager's lookups return null or 0 without a context, and skins are reapplied only after the
     * configuration update.
     */
    public Configuration applyNightMode(boolean isNight) {
        skinManager = SkinManager.getInstance();
        skinManager.attach(this);
        skinManager.setDayMode(isNight);
        configuration = skinManager.createNightConfiguration(isNight);
        factory.applySkin();
        skinManager.notifyCallbacks();
        this.isNight = isNight;
        return configuration;
    }


    public Configuration applyNightMode(boolean isNight, Configuration configuration) {

        return configuration;
    }


    public List<SkinItem> getSkinItems() {
        if (factory == null) {
            return null;
        }
        return factory.skinItems;
    }

    public void updateSkinItem(View view, String attrName, int resId) {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        factory = new SkinLayoutFactory();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Set before super.onCreate so this factory is the one installed, since an inflater
        // accepts only one factory.
        inflater.setFactory(factory);
        super.onCreate(savedInstanceState);
    }

}
