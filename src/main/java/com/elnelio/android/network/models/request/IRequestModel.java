/*
 * Marker interface with no methods, so different request models can be handled under one type.
 */
package com.elnelio.android.network.models.request;

public interface IRequestModel {
}
