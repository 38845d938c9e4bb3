/*
 * Lists image kinds, each carrying the string that AesUtils.keyName puts into key names.
 */
package com.ralbefen.crypto;

public enum ImageKind {
    SAMPLE("screen"),
    THUMB("thumb"),
    OCR_HITS("ocr_hits"),;

    private String value;

    ImageKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
