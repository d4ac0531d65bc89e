package com.elnelio.android.utils;

/**
 * Splits a version string such as "6.10.2b" into tokens at each '.', for VersionComparator; each
 * token is read as its leading number and the rest as its suffix ("2b": 2 and "b").
 */
public class VersionTokenizer {
    private final String versionString;
    private final int length;

    private int position;
    private int number;
    private String suffix;

    public VersionTokenizer(String versionString) {
        if (versionString == null) {
            throw new IllegalArgumentException("versionString is null");
        }
        this.versionString = versionString;
        this.length = versionString.length();
    }

    public int getNumber() {
        return number;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Reads the next token; false when the string has none left.
     */
    public boolean MoveNext() {
        number = 0;
        suffix = "";

        if (position >= length) {
            return false;
        }

        while (position < length) {
            char c = versionString.charAt(position);
            if (c < '0' || c > '9') {
                break;
            }
            number = number * 10 + (c - '0');
            position++;
        }

        int suffixStart = position;
        while (position < length) {
            char c = versionString.charAt(position);
            if (c == '.') {
                break;
            }
            position++;
        }
        suffix = versionString.substring(suffixStart, position);

        if (position < length) {
            position++;
        }
        return true;
    }
}
