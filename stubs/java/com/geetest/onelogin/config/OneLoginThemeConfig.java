// Stand-in for Geetest OneLogin (com.geetest.onelogin), which no registry serves: the look of the authorization
// page. No carrier is found here, so that page never opens and the settings are not kept.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    public static class Builder {
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom,
                                      boolean webDialog) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY,
                                      int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setLogBtnLayout(String image, String uncheckedImage, int width, int height, int offsetY,
                                       int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnTextViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setLogBtnLoadingView(String image, int width, int height, int offsetRight) {
            return this;
        }

        public Builder setSlogan(boolean shown) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY,
                                     int offsetYBottom, int offsetX) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetYBottom, int offsetX, boolean bottom) {
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedImage, String checkedImage, boolean checked, int width,
                                          int height, int offsetY) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String s1, String s2, String s3, String s4, String s5,
                                                   String s6, String s7, String s8, String s9, String s10,
                                                   String s11, String s12) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return this;
        }

        public Builder setProtocolShakeStyle(ProtocolShakeStyle style) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
