/*
 * Login reply whose body comes from UserServerBase typed with LoginResults.
 */
package com.elnelio.android.network.models.response;

public class LoginResponseModel extends UserServerBase<LoginResults>
{
    public LoginResponseModel()
    {
    }

}
