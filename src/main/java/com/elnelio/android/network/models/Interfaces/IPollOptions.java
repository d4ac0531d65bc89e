/*
 * Get and set pairs for one poll option's numeric id and its text.
 */
package com.elnelio.android.network.models.Interfaces;

public interface IPollOptions {
    Integer getId();

    void setId(Integer id);

    String getOption();

    void setOption(String option);
}
