/*
 * Stores a user's profile as a mutable bean of identity, contact, address, locale and free-text
 * fields. From these it derives three values: a display address, a primary phone and a toString
 * label. Phone and tags are linked, because setTags overwrites phone with the first tag. The order
 * of setPhone and setTags calls therefore decides what getPrimaryPhone returns.
 */
package com.calsato.vew.persistence.room.entities;

import java.util.List;

public class UserProfile {
    private Long userId;
    private String firstName;
    private String lastName;
    private String email;
    private Long updatedAt;
    private String nickname;
    private Boolean verified;
    private String bio;
    private Integer age;
    private String language;
    private String timezone;
    private List<String> tags;
    private String referrer;
    private Long expiresAt;
    /**
     * phone has a setter but no plain getter; it is read only through getPrimaryPhone.
     */
    private String phone;
    private String street;
    private String city;
    private String region;
    private String country;
    private String avatarUrl;
    private String title;
    private String description;
    private String note;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStreet() {
        return street;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getBio() {
        return bio;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the first non-empty value of street, then country; otherwise it returns region, even
     * if region is null or empty. city is never used. With street "", country "FR" and region
     * "IDF", the result is "FR". A blank string such as " " counts as non-empty.
     */
    public String getDisplayAddress() {
        if (this.street != null && !this.street.isEmpty()) {
            return this.street;
        } else if (this.country != null && !this.country.isEmpty()) {
            return this.country;
        }
        return this.region;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getAge() {
        return age;
    }

    /**
     * Falls back to Object's default form when nickname is null; an empty nickname is returned as
     * an empty string.
     */
    @Override
    public String toString() {
        return getNickname() != null ? getNickname() : super.toString();
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Prefers phone and falls back to the first tag. With phone null and tags ["a","b"] it returns
     * "a"; with no tags it returns null.
     */
    public String getPrimaryPhone() {
        if (phone != null)
            return phone;
        return firstTag();
    }

    /**
     * Returns null for a null or empty list; otherwise it returns element 0, which may itself be
     * null.
     */
    private String firstTag() {
        if (tags == null || tags.size() == 0) {
            return null;
        }
        return tags.get(0);
    }

    public List<String> getTags() {
        return tags;
    }


    public String getTimezone() {
        return timezone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Overwrites phone with the first tag, or with null when tags is null or empty, so any phone
     * set earlier is lost. Call setPhone after setTags to keep a separate number.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        this.phone = firstTag();
    }
}
