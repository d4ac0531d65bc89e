/*
 * Calls LocalServer through the app's LoginService and ProfileService as presenters call them.
 * setUp starts the server, checks the domain constant points at it, then initialises the logger,
 * preferences and RSA encryption that login needs. login encrypts the password with RSAEncrption;
 * the first test keeps the token and name in Provider storage and reads the profile with them, and
 * the second expects a 401 HttpException for a wrong password and for an unknown token.
 */
package com.elnelio.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.logger.AppLoggerImpl;
import com.elnelio.android.network.models.request.LoginRequestModel;
import com.elnelio.android.network.models.response.LoginResponseModel;
import com.elnelio.android.network.models.response.LoginUser;
import com.elnelio.android.network.models.services.LoginService;
import com.elnelio.android.network.models.services.ProfileService;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.utils.RSAEncrption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import stubs.server.LocalServer;

/**
 * The stand-in server through the app's own Retrofit services, called as the presenters call
 * them: a seed account logs in with its RSA-encrypted password and reads its profile with the
 * token it got; a wrong password and a wrong token are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    @Before
    public void setUp() throws Exception {
        // before NetworkConstants is first read
        assertEquals("NetworkConstants was read before the stand-in server started", LocalServer.start(),
                NetworkConstants.BASE_URL_DOMAIN);
        Context context = ApplicationProvider.getApplicationContext();
        AppLoggerImpl.init(context);
        ((PreferenceImpl) IStorage.Factory.get()).init(context);
        // encrypt in login relies on this having run first.
        RSAEncrption.init(context);
    }

    private static LoginResponseModel login(String password) throws Exception {
        // With the Rx adapter, a non-2xx reply makes blockingGet throw HttpException, which the
        // refusal test reads the code from.
        return new RetrofitHelper<LoginService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(LoginService.class)
                .loginSingle(LoginRequestModel.LoginRequestBuilder.aLoginMeetingRequestModel()
                        .withUsername("user@example.com").withPassword(RSAEncrption.encrypt(password)).withRememberMe(true).build())
                .blockingGet();
    }

    private static ProfileService profiles() {
        return new RetrofitHelper<ProfileService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX).getService(ProfileService.class);
    }

    @Test
    public void aSeedAccountLogsInAndReadsItsProfileWithItsToken() throws Exception {
        LoginResponseModel reply = login("Meet@2024");
        LoginUser user = reply.getResult().getUser();
        assertEquals("USER", user.getRoleName());
        assertFalse(user.isValidLicence());
        // Stored and read back from storage so the profile call uses the values the app would use.
        Provider.getStorage().setUserName(user.getEmail());
        Provider.getStorage().setValidToken(reply.getResult().getToken());

        assertEquals("Ada User", profiles().profileResponse(Provider.getStorage().getValidToken(),
                Provider.getStorage().getUserName()).blockingGet().getResult().getFullName());
    }

    @Test
    public void aWrongPasswordOrTokenIsRefused() {
        assertEquals(401, assertThrows(HttpException.class, () -> login("Meet@2025")).code());
        assertEquals(401, assertThrows(HttpException.class,
                () -> profiles().profileResponse("Bearer 0123", "user@example.com").blockingGet()).code());
    }
}
