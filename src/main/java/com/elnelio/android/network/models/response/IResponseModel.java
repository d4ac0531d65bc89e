/*
 * Common contract for reply models, each of which returns its rsp string.
 */
package com.elnelio.android.network.models.response;

public interface IResponseModel
{
    String getRsp();

}
