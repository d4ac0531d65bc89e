package com.elnelio.android.network.models.request;

/**
 * Body of the virtual-background upload call. Nothing builds one yet, so it has no fields.
 */
public class UploadVirtualBGimgRequest {
}
