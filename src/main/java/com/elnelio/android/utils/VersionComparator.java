package com.elnelio.android.utils;

import java.util.Comparator;

/**
 * Orders version strings token by token, each token read as a number plus a suffix. Trailing
 * tokens with number 0 and an empty suffix do not change the result.
 */
public class VersionComparator implements Comparator<Object> {

    /**
     * This overloads equals with two arguments and does not override Object.equals(Object). It is
     * true exactly when compare returns 0.
     */
    public boolean equals(Object o1, Object o2) {
        return compare(o1, o2) == 0;
    }

    public int compare(Object o1, Object o2) {
        // Both arguments must be Strings; anything else throws ClassCastException here.
        String v1 = (String) o1;
        String v2 = (String) o2;

        VersionTokenizer tokenizer1 = new VersionTokenizer(v1);
        VersionTokenizer tokenizer2 = new VersionTokenizer(v2);

        int number1 = 0, number2 = 0;
        String suffix1 = "", suffix2 = "";

        while (tokenizer1.MoveNext()) {
            if (!tokenizer2.MoveNext()) {
                do {
                    number1 = tokenizer1.getNumber();
                    suffix1 = tokenizer1.getSuffix();
                    if (number1 != 0 || suffix1.length() != 0) {
// Version one is longer than version two, and non-zero
                        return 1;
                    }
                }
                while (tokenizer1.MoveNext());

// Version one is longer than version two, but zero
                return 0;
            }


            number1 = tokenizer1.getNumber();
            suffix1 = tokenizer1.getSuffix();
            number2 = tokenizer2.getNumber();
            suffix2 = tokenizer2.getSuffix();

            if (number1 < number2) {
// Number one is less than number two
                return -1;
            }
            if (number1 > number2) {
// Number one is greater than number two
                return 1;
            }

            boolean empty1 = suffix1.length() == 0;
            boolean empty2 = suffix2.length() == 0;

            if (empty1 && empty2) continue; // No suffixes
            if (empty1) return 1; // First suffix is empty (1.2 > 1.2b)
            if (empty2) return -1; // Second suffix is empty (1.2a < 1.2)

// Lexical comparison of suffixes
            int result = suffix1.compareTo(suffix2);
            // String.compareTo can return any negative or positive int, not only -1 or 1, so
            // callers must test only the sign. The comparison is case-sensitive.
            if (result != 0) return result;

        }

        // Version one has run out of tokens, so only leftover tokens of version two can change the
        // result.
        if (tokenizer2.MoveNext()) {
            do {
                number2 = tokenizer2.getNumber();
                suffix2 = tokenizer2.getSuffix();
                if (number2 != 0 || suffix2.length() != 0) {
// Version two is longer than version one, and non-zero
                    return -1;
                }
            }
            while (tokenizer2.MoveNext());

// Version two is longer than version one, but zero
            return 0;
        }

        // Both versions had the same number of tokens and all of them matched.
        return 0;
    }
}
