/*
 * Declares an empty model type with no fields or methods.
 */
package com.elnelio.android.network.models.response;

public class BitrateResponseModel {
}
