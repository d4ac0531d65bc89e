/*
 * An empty public class with no fields or methods.
 */
package com.elnelio.android;

public class DataBindingInfo {
}
