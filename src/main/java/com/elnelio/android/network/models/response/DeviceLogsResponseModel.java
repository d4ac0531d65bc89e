package com.elnelio.android.network.models.response;

/**
 * Nothing in the reply is read.
 */
public class DeviceLogsResponseModel {
}
