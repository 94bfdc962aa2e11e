// Stand-in for com.github.javiersantos:MaterialStyledDialogs, a library not served here.
// A small replacement: its Builder keeps only the members the app calls and hands them on to
// material-dialogs' MaterialDialog, so title, description, icon, buttons and callbacks work.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    private MaterialStyledDialog() {
    }

    public static class Builder {
        private final MaterialDialog.Builder builder;

        public Builder(Context context) {
            builder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.title(title);
            return this;
        }

        public Builder setIcon(Integer iconRes) {
            builder.iconRes(iconRes);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            builder.content(description);
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            builder.positiveText(text);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            builder.negativeText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            builder.onNegative(callback);
            return this;
        }

        /**
         * Builds the MaterialDialog, shows it and returns it.
         */
        public MaterialDialog show() {
            return builder.show();
        }
    }
}
