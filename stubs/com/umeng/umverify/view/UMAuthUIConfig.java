// Stand-in for Umeng one-click login (com.umeng.umsdk:verify, not served by any registry): the
// look of the login page, kept as named values (the stand-in shows no login page).
package com.umeng.umverify.view;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The builder's setters only record each value in an insertion-ordered map under its setter's
 * name, and create() hands a copy of that map to the config, so builders made later are
 * unaffected. Nothing reads the map back, and the class has no getters. In the Umeng SDK, these
 * settings style the one-click login page, which this stub never shows.
 */
public class UMAuthUIConfig {
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setScreenOrientation(int value) { return put("ScreenOrientation", value); }
        public Builder setAuthPageActIn(String v0, String v1) { return put("AuthPageActIn", Arrays.asList(v0, v1)); }
        public Builder setAuthPageActOut(String v0, String v1) { return put("AuthPageActOut", Arrays.asList(v0, v1)); }
        public Builder setStatusBarColor(int value) { return put("StatusBarColor", value); }
        public Builder setLightColor(boolean value) { return put("LightColor", value); }
        public Builder setNavColor(int value) { return put("NavColor", value); }
        public Builder setNavText(String value) { return put("NavText", value); }
        public Builder setNavReturnImgPath(String value) { return put("NavReturnImgPath", value); }
        public Builder setNavReturnImgHeight(int value) { return put("NavReturnImgHeight", value); }
        public Builder setNavReturnImgWidth(int value) { return put("NavReturnImgWidth", value); }
        public Builder setNavReturnScaleType(ImageView.ScaleType value) { return put("NavReturnScaleType", value); }
        public Builder setLogoHidden(boolean value) { return put("LogoHidden", value); }
        public Builder setSloganText(String value) { return put("SloganText", value); }
        public Builder setSloganTextColor(int value) { return put("SloganTextColor", value); }
        public Builder setSloganTextSize(int value) { return put("SloganTextSize", value); }
        public Builder setSloganOffsetY(int value) { return put("SloganOffsetY", value); }
        public Builder setNumberColor(int value) { return put("NumberColor", value); }
        public Builder setNumberSize(int value) { return put("NumberSize", value); }
        public Builder setNumFieldOffsetY(int value) { return put("NumFieldOffsetY", value); }
        public Builder setNumberLayoutGravity(int value) { return put("NumberLayoutGravity", value); }
        public Builder setLogBtnText(String value) { return put("LogBtnText", value); }
        public Builder setLogBtnTextColor(int value) { return put("LogBtnTextColor", value); }
        public Builder setLogBtnTextSize(int value) { return put("LogBtnTextSize", value); }
        public Builder setLogBtnMarginLeftAndRight(int value) { return put("LogBtnMarginLeftAndRight", value); }
        public Builder setLogBtnHeight(int value) { return put("LogBtnHeight", value); }
        public Builder setLogBtnBackgroundPath(String value) { return put("LogBtnBackgroundPath", value); }
        public Builder setLogBtnOffsetY(int value) { return put("LogBtnOffsetY", value); }
        public Builder setSwitchAccHidden(boolean value) { return put("SwitchAccHidden", value); }
        public Builder setAppPrivacyOne(String v0, String v1) { return put("AppPrivacyOne", Arrays.asList(v0, v1)); }
        public Builder setAppPrivacyTwo(String v0, String v1) { return put("AppPrivacyTwo", Arrays.asList(v0, v1)); }
        public Builder setAppPrivacyColor(int v0, int v1) { return put("AppPrivacyColor", Arrays.asList(v0, v1)); }
        public Builder setPrivacyOffsetY_B(int value) { return put("PrivacyOffsetY_B", value); }
        public Builder setProtocolGravity(int value) { return put("ProtocolGravity", value); }
        public Builder setPrivacyTextSize(int value) { return put("PrivacyTextSize", value); }
        public Builder setPrivacyMargin(int value) { return put("PrivacyMargin", value); }
        public Builder setPrivacyBefore(String value) { return put("PrivacyBefore", value); }
        public Builder setCheckboxHidden(boolean value) { return put("CheckboxHidden", value); }
        public Builder setVendorPrivacyPrefix(String value) { return put("VendorPrivacyPrefix", value); }
        public Builder setVendorPrivacySuffix(String value) { return put("VendorPrivacySuffix", value); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new LinkedHashMap<>(values));
        }
    }
}
