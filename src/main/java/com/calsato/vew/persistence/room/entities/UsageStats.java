/*
 * Collects usage figures for one app package: its names, first and last use times, an hour window,
 * a day of week, and counters for minutes, seconds, launches, notifications, blocks and
 * interactions. It is pure storage, with one getter and one setter per field, and no value is
 * computed from another.
 */
package com.calsato.vew.persistence.room.entities;

public class UsageStats {
    private String packageName;
    private String displayName;
    /**
     * lastUsed and firstUsed are primitive longs, so unset values read as 0. Nothing checks that
     * firstUsed is not later than lastUsed.
     */
    private long lastUsed;
    /**
     * By their names, minutesUsed is counted in minutes and the *Seconds fields in seconds.
     * Nothing here converts between them, so a comparison needs a factor of 60: 2 minutes matches
     * 120 seconds.
     */
    private int minutesUsed;
    /**
     * startHour and endHour are stored unchecked. A window that crosses midnight, such as 22 to 6,
     * is held as given, with endHour below startHour.
     */
    private int startHour;
    private int endHour;
    private int notificationCount;
    private int blockCount;
    private int interactionCount;
    private int screenTimeSeconds;
    private int idleSeconds;
    private int launchCount;
    /**
     * dayOfWeek is a plain int with no range check; nothing here fixes which number means which
     * day.
     */
    private int dayOfWeek;
    private int foregroundSeconds;
    private long firstUsed;

    public String getDisplayName() {
        return displayName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void setMinutesUsed(int minutesUsed) {
        this.minutesUsed = minutesUsed;
    }

    public int getBlockCount() {
        return blockCount;
    }


    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getMinutesUsed() {
        return minutesUsed;
    }


    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }


    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }


    public void setForegroundSeconds(int foregroundSeconds) {
        this.foregroundSeconds = foregroundSeconds;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }


    public String getPackageName() {
        return packageName;
    }

    public int getForegroundSeconds() {
        return foregroundSeconds;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setScreenTimeSeconds(int screenTimeSeconds) {
        this.screenTimeSeconds = screenTimeSeconds;
    }

    public void setIdleSeconds(int idleSeconds) {
        this.idleSeconds = idleSeconds;
    }

    public void setInteractionCount(int interactionCount) {
        this.interactionCount = interactionCount;
    }

    public int getScreenTimeSeconds() {
        return screenTimeSeconds;
    }

    public int getIdleSeconds() {
        return idleSeconds;
    }

    public int getInteractionCount() {
        return interactionCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public void setFirstUsed(long firstUsed) {
        this.firstUsed = firstUsed;
    }

    public long getFirstUsed() {
        return firstUsed;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }
}
