package com.calsato.vew.persistence.room.entities;

/**
 * Describes one settings entry for display: text fields, an icon URL and a colour string, an
 * optional sort position, visibility and enabled flags, and an integer range with a default.
 * Everything is set through setters and read back unchanged, apart from toString, which falls back
 * when the title is missing.
 */
public class SettingsRecord {
    private String title;
    private String subtitle;
    private String summary;
    private String hint;
    private String iconUrl;
    /**
     * colorHex is kept as a raw string; it is not parsed or validated here.
     */
    private String colorHex;
    private String footer;
    /**
     * sortOrder is boxed and may be null, while the int fields below default to 0.
     */
    private Integer sortOrder;
    private boolean visible;
    private boolean enabled;
    /**
     * minValue, maxValue and defaultValue are stored as given. No setter checks that minValue <=
     * defaultValue <= maxValue, so a record can hold, say, min 10, max 5 and default 0.
     */
    private int minValue;
    private int maxValue;
    private int defaultValue;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getHint() {
        return hint;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFooter() {
        return footer;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }


    /**
     * Gives the title when present; otherwise it falls back to Object's default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return getTitle() != null ? getTitle() : super.toString();
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSummary() {
        return summary;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getMinValue() {
        return minValue;
    }


    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
