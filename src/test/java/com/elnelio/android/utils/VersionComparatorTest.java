/*
 * Checks how VersionComparator orders dotted version strings: tokens compare as numbers, missing
 * trailing tokens count as zero, and a letter suffix sorts before the bare number.
 */
package com.elnelio.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The force-upgrade check: SplashPresenter compares the installed version with the server's
 * through VersionComparator, which reads both through VersionTokenizer.
 */
public class VersionComparatorTest {
    private final VersionComparator comparator = new VersionComparator();

    @Test
    public void olderInstalledVersionSortsBeforeTheServersVersion() {
        assertTrue(comparator.compare("6.0.0", "6.0.1") < 0);
        assertTrue(comparator.compare("6.0.9", "6.1") < 0);
        // Tokens compare as numbers, not text: 9 is less than 10, so 6.9 sorts first.
        assertTrue(comparator.compare("6.9", "6.10") < 0);
        assertTrue(comparator.compare("7.0", "6.12.3") > 0);
    }

    @Test
    public void trailingZeroTokensDoNotCount() {
        assertEquals(0, comparator.compare("6.0", "6.0.0"));
        // Missing tokens count as zero, so 6 matches 6.0.0.0.
        assertEquals(0, comparator.compare("6.0.0.0", "6"));
        assertTrue(comparator.equals("6.1.0", "6.1"));
        assertTrue(comparator.compare("6.0.0.1", "6.0") > 0);
    }

    @Test
    public void aSuffixSortsBeforeTheBareNumberAndSuffixesCompareLexically() {
        // 1.2b sorts before 1.2, and 1.2a before 1.2b.
        assertTrue(comparator.compare("1.2b", "1.2") < 0);
        assertTrue(comparator.compare("1.2", "1.2a") > 0);
        assertTrue(comparator.compare("1.2a", "1.2b") < 0);
    }
}
