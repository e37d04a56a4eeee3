package com.aurelhubert.ahbottomnavigation.notification;

/**
 * Stand-in for AHBottomNavigation's AHNotification (com.aurelhubert:ahbottomnavigation is not
 * served): the badge of one tab, its text and colours (0 means the navigation's default colour).
 */
public class AHNotification {
    private String text;
    private int textColor;
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Whether there is nothing to show. */
    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public static class Builder {
        private String text;
        private int textColor;
        private int backgroundColor;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public AHNotification build() {
            AHNotification notification = new AHNotification();
            notification.text = text;
            notification.textColor = textColor;
            notification.backgroundColor = backgroundColor;
            return notification;
        }
    }
}
