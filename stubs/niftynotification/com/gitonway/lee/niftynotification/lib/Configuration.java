// Stand-in for NiftyNotification (com.gitonway.lee.niftynotification.lib), which no served registry provides.
package com.gitonway.lee.niftynotification.lib;

public class Configuration {

    final long displayDuration;
    final String backgroundColor;
    final String textColor;
    final int textPadding;
    final int viewHeight;
    final int textLines;
    final int textGravity;

    private Configuration(Builder builder) {
        displayDuration = builder.displayDuration;
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColor;
        textPadding = builder.textPadding;
        viewHeight = builder.viewHeight;
        textLines = builder.textLines;
        textGravity = builder.textGravity;
    }

    public static class Builder {
        private long displayDuration;
        private String backgroundColor = "";
        private String textColor = "";
        private int textPadding;
        private int viewHeight;
        private int textLines = 1;
        private int textGravity;

        public Builder setDispalyDuration(long duration) {
            displayDuration = duration;
            return this;
        }

        public Builder setBackgroundColor(String color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(String color) {
            textColor = color;
            return this;
        }

        /**
         * The duration is ignored: this stub shows and removes the message with no animation,
         * while the library uses it to time its effects.
         */
        public Builder setAnimDuration(long duration) {
            return this;
        }

        public Builder setTextPadding(int padding) {
            textPadding = padding;
            return this;
        }

        public Builder setViewHeight(int height) {
            viewHeight = height;
            return this;
        }

        public Builder setTextLines(int lines) {
            textLines = lines;
            return this;
        }

        public Builder setTextGravity(int gravity) {
            textGravity = gravity;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
