/*
 * Declares an empty class with no fields or methods.
 */
package com.elnelio.android.ui.adapters;

public class ListOfPollsAdapter{
}
