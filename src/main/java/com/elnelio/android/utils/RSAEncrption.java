package com.elnelio.android.utils;

import android.content.Context;
import android.util.Base64;

import com.elnelio.android.R;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Encrypts a password for the user server with its RSA public key (RSA/ECB/PKCS1Padding, sent as
 * base64 text). The key ships as res/raw/rsa_public_key.pem and is read through the application
 * context that init was given, as App.onCreate does it.
 */
public final class RSAEncrption {
    private static Context sContext;

    private RSAEncrption() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String encrypt(String text) throws BadPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException, UnsupportedEncodingException, NoSuchPaddingException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey());
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * The PEM text less its BEGIN/END lines is the base64 of the X.509 key.
     */
    private static PublicKey publicKey() throws NoSuchAlgorithmException, InvalidKeyException {
        try (InputStream in = sContext.getResources().openRawResource(R.raw.rsa_public_key)) {
            String base64 = IOUtils.toString(in, StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----|\\s", "");
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
        } catch (IOException | InvalidKeySpecException e) {
            throw new InvalidKeyException("The RSA public key can't be read", e);
        }
    }
}
