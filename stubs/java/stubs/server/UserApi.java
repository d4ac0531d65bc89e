/*
 * Stand-in for the user REST API (NetworkConstants.BASE_URL_TRURING, here under /api/): accounts
 * seeded from stubs/server/accounts.json, log-in tokens, passwords (RSA-encrypted by the app with
 * the public key in res/raw, decrypted here with stubs/server/rsa_private_key.pem), profile,
 * country codes, app version, private room, user settings and virtual backgrounds. Licences are
 * always refused: a stand-in for a licence server grants none.
 */
package stubs.server;

import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import stubs.server.StandInServer.Call;
import stubs.server.StandInServer.Refusal;

final class UserApi {
    private static final String NO_LICENCE = "No valid licence";
    private final StandInServer server;
    private final PrivateKey key;
    private final JsonElement countries;
    private final String defaultImage; // the picture of an account that has set none
    // lower-case e-mail -> account (the seed fields, its password, and what the calls add)
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // log-in token -> e-mail
    private final Map<String, String> emailTokens = new HashMap<>(); // one-time set-password token -> e-mail
    private int nextId = 1000;

    UserApi(StandInServer server) throws IOException {
        this.server = server;
        try {
            String pem = Files.readString(StandInServer.DATA.resolve("rsa_private_key.pem"));
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                    Base64.getMimeDecoder().decode(pem.replaceAll("(?s).*-----BEGIN [A-Z ]+-----|-----END .*", ""))));
        } catch (GeneralSecurityException e) {
            throw new IOException("rsa_private_key.pem holds no RSA private key", e);
        }
        countries = StandInServer.read("country-codes.json").getAsJsonObject().get("countries");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB), "png", png);
        defaultImage = server.store("default-avatar.png", png.toByteArray());
        for (JsonElement account : StandInServer.read("accounts.json").getAsJsonObject().getAsJsonArray("accounts")) {
            accounts.put(str(account.getAsJsonObject(), "email").toLowerCase(), account.getAsJsonObject());
        }
        server.route("POST api/login", this::login);
        server.route("POST api/password-forgot", c -> {
            sendSetPasswordLink(account(str(c.json(), "email"), 404));
            return obj("message", "A link to set the password was sent");
        });
        server.route("POST api/password", this::setPassword);
        server.route("PUT api/changepassword", this::changePassword);
        server.route("POST api/register", this::register);
        // open to guests: the trial sign-up, before any log-in, picks its code from this list
        server.route("GET api/country-codes", c -> answer(countries));
        server.route("GET api/app-version", c -> obj("result", server.settings.get("appVersion")));
        server.route("GET api/user/profile", c -> answer(profile(auth(c))));
        server.route("PUT api/user/profile", this::updateProfile);
        server.route("POST api/user/upload-image", this::uploadImage);
        server.route("GET api/user/remove-image", c -> {
            JsonObject account = auth(c);
            account.remove("profileImage");
            account.addProperty("isDefaultImageSet", true);
            return answer(profile(account));
        });
        server.route("DELETE api/delete-my-account", c -> {
            JsonObject account = auth(c);
            accounts.remove(str(account, "email").toLowerCase());
            tokens.values().removeIf(str(account, "email")::equals);
            // the app reads httpStatusCode (DeleteAccountResponseModel)
            return obj("message", "Account deleted", "statusCode", 200, "httpStatusCode", 200);
        });
        server.route("GET api/licence/licenceType/*", this::refuseLicence);
        server.route("GET api/customer/licence/*", this::refuseLicence);
        server.route("GET api/user/private-room-details", c -> answer(privateRoom(auth(c))));
        server.route("PUT api/user/private-room-details", this::updatePrivateRoom);
        server.route("GET api/user/regeneratePin/*", c -> {
            JsonObject room = privateRoom(auth(c));
            room.addProperty("pin", StandInServer.digits(8));
            return answer(obj("pin", str(room, "pin")));
        });
        server.route("GET api/user-settings", c -> {
            JsonObject me = auth(c);
            String email = c.query.get("emailId");
            return answer(userSettings(email == null ? me : account(email, 404)));
        });
        server.route("GET api/virtualBG/fetch-images-noauth", c -> answer(obj("commonVirtualBGImages", server.settings.get("commonVirtualBGImages"))));
        server.route("GET api/fetch-virtualBG-images", c -> answer(obj("commonVirtualBGImages", server.settings.get("commonVirtualBGImages"),
                "userVirtualBGImages", images(auth(c)))));
        server.route("POST api/upload-virtualBG-image", this::uploadBackground);
        server.route("DELETE api/delete-virtual-background", c -> {
            int id = num(c.json(), "virtualImageId");
            if (!images(auth(c)).asList().removeIf(i -> num(i.getAsJsonObject(), "virtualBackGroundId") == id)) {
                throw new Refusal(404, "virtualImageId", "No such image");
            }
            return obj("virtualImageId", id, "message", "Image deleted");
        });
        server.route("POST api/set-virtual-background", this::setBackground);
    }

    /** The account the call's Authorization (Bearer token) belongs to; 401 otherwise. */
    JsonObject auth(Call call) throws Refusal {
        String header = call.header("Authorization");
        String email = header == null ? null : tokens.get(header.replaceFirst("^Bearer ", ""));
        if (email == null) {
            throw new Refusal(401, "Authorization", "Unauthorized");
        }
        return accounts.get(email.toLowerCase());
    }

    /** The account of the e-mail, or null. */
    JsonObject find(String email) {
        return email == null ? null : accounts.get(email.toLowerCase());
    }

    /** The account whose private room has this meeting id, or null. */
    JsonObject privateRoomOwner(String meetingId) {
        for (JsonObject account : accounts.values()) {
            if (account.has("privateRoom") && meetingId.equals(str(account.getAsJsonObject("privateRoom"), "private_room_meeting_id"))) {
                return account;
            }
        }
        return null;
    }

    /** The account's private room (PrivateRoomDetailResp), made on first use. */
    JsonObject privateRoom(JsonObject account) {
        if (!account.has("privateRoom")) {
            account.add("privateRoom", obj("user_id", str(account, "userId"), "private_room_meeting_id", "0" + StandInServer.digits(9),
                    "open_meeting_room", "1", "default_audio", "1", "default_video", "1", "default_layout", "1",
                    "pin", StandInServer.digits(8), "status", "active", "host_name", str(account, "fullName"),
                    "enterprise_name", str(account, "customerName")));
        }
        return account.getAsJsonObject("privateRoom");
    }

    private JsonObject account(String email, int status) throws Refusal {
        JsonObject account = find(email);
        if (account == null) {
            throw new Refusal(status, "email", "No account for this e-mail");
        }
        return account;
    }

    /** {result, message, statusCode} of a success. */
    private static JsonObject answer(Object result) {
        return obj("result", result, "message", "success", "statusCode", 200);
    }

    private String decrypt(String base64, String field, boolean many) throws Refusal {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(String.valueOf(base64))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal(400, field, "The password is not encrypted with the server's key", many);
        }
    }

    private Object login(Call call) throws Refusal {
        JsonObject body = call.json();
        JsonObject account = find(str(body, "username"));
        if (account == null || !account.has("password") || !str(account, "password").equals(decrypt(str(body, "password"), "password", false))) {
            throw new Refusal(401, "password", "Invalid email or password");
        }
        String token = StandInServer.token();
        tokens.put(token, str(account, "email"));
        JsonObject user = obj("roleName", str(account, "roleName"), "email", str(account, "email"), "userId", str(account, "userId"),
                "fullName", str(account, "fullName"), "profileImage", image(account),
                "customerId", str(account, "customerId"), "customerName", str(account, "customerName"),
                "licenseTypeId", str(account, "licenseTypeId"), "licenseLotId", str(account, "licenseLotId"),
                "isStartedAsTrailUser", account.has("isStartedAsTrailUser") && account.get("isStartedAsTrailUser").getAsBoolean(),
                "isValidLicence", false);
        return obj("result", obj("user", user, "token", token, "message", "Login successful"), "message", "Login successful", "statusCode", 200);
    }

    /**
     * Logs the link SplashActivity reads: it joins the last two path segments, and SetPasswordActivity
     * drops the last character of that, so the token goes in two halves and a closing "~".
     */
    private void sendSetPasswordLink(JsonObject account) {
        String token = StandInServer.token();
        emailTokens.put(token, str(account, "email"));
        StandInServer.LOG.info("mail to " + str(account, "email") + ": set your password at elnelio://set-password/"
                + token.substring(0, 16) + "/" + token.substring(16) + "~");
    }

    private Object setPassword(Call call) throws Refusal {
        JsonObject body = call.json();
        String email = emailTokens.remove(String.valueOf(str(body, "emailToken")));
        if (email == null || find(email) == null) {
            throw new Refusal(400, "emailToken", "The link is not valid or was used", true);
        }
        find(email).addProperty("password", decrypt(str(body, "password"), "password", true));
        return obj("message", "Password set");
    }

    private Object changePassword(Call call) throws Refusal {
        JsonObject account = auth(call);
        JsonObject body = call.json();
        if (!decrypt(str(body, "oldPassword"), "oldPassword", true).equals(str(account, "password"))) {
            throw new Refusal(400, "oldPassword", "The current password is wrong", true);
        }
        account.addProperty("password", decrypt(str(body, "newPassword"), "newPassword", true));
        return obj("message", "Password changed");
    }

    /** Trial sign-up: the account has no password until the mailed link sets one. */
    private Object register(Call call) throws Refusal {
        JsonObject body = call.json();
        String email = str(body, "email");
        if (email == null || find(email) != null) {
            throw new Refusal(409, "email", "This e-mail is already registered");
        }
        String id = String.valueOf(nextId++);
        JsonObject account = obj("email", email, "fullName", email.split("@")[0], "roleName", "TRIAL_USER", "userId", id,
                "customerId", id, "customerName", email, "mobile", str(body, "mobile"), "countryCode", str(body, "countryCode"),
                "isStartedAsTrailUser", true, "trial", body);
        accounts.put(email.toLowerCase(), account);
        sendSetPasswordLink(account);
        return obj("message", "Registered: a link to set the password was sent to " + email);
    }

    /** The account's picture, or the default one (isDefaultImageSet). */
    private String image(JsonObject account) {
        return account.has("profileImage") ? str(account, "profileImage") : defaultImage;
    }

    private JsonObject profile(JsonObject account) {
        return obj("email", str(account, "email"), "fullName", str(account, "fullName"), "mobile", str(account, "mobile"),
                "countryCode", str(account, "countryCode"), "profileImage", image(account),
                "isDefaultImageSet", !account.has("profileImage"));
    }

    private Object updateProfile(Call call) throws Refusal {
        JsonObject account = auth(call);
        JsonObject body = call.json();
        for (String field : new String[]{"fullName", "countryCode", "mobile"}) {
            if (str(body, field) == null || str(body, field).isEmpty()) {
                throw new Refusal(400, field, field + " is required", true);
            }
            account.addProperty(field, str(body, field));
        }
        return answer(profile(account));
    }

    /** The one part of the multipart body is the picture. */
    private Object uploadImage(Call call) throws Refusal {
        JsonObject account = auth(call);
        String type = String.valueOf(call.header("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String raw = new String(call.body, StandardCharsets.ISO_8859_1);
        int from = raw.indexOf(boundary);
        int start = raw.indexOf("\r\n\r\n", from) + 4;
        int end = raw.indexOf("\r\n" + boundary, start);
        if (from < 0 || start < 4 || end < 0) {
            throw new Refusal(400, "file", "No picture in the request", true);
        }
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(raw.substring(from, start));
        account.addProperty("profileImage", server.store(name.find() ? name.group(1) : "picture", Arrays.copyOfRange(call.body, start, end)));
        return answer(profile(account));
    }

    private Object refuseLicence(Call call) throws Refusal {
        auth(call);
        throw new Refusal(403, "licence", NO_LICENCE);
    }

    private Object updatePrivateRoom(Call call) throws Refusal {
        JsonObject room = privateRoom(auth(call));
        JsonObject body = call.json();
        for (String field : new String[]{"open_meeting_room", "default_audio", "default_video", "default_layout"}) {
            if (body.has(field)) {
                room.addProperty(field, str(body, field));
            }
        }
        return obj("result", room, "message", "Private room updated", "statusCode", 200);
    }

    /** The account's settings (the Result model), defaults from settings.json. */
    JsonObject userSettings(JsonObject account) {
        if (!account.has("settings")) {
            JsonObject s = server.settings.getAsJsonObject("userSettings").deepCopy();
            s.addProperty("emailId", str(account, "email"));
            s.addProperty("id", Integer.parseInt(str(account, "userId")));
            account.add("settings", s);
        }
        return account.getAsJsonObject("settings");
    }

    private JsonArray images(JsonObject account) {
        if (!account.has("images")) {
            account.add("images", new JsonArray());
        }
        return account.getAsJsonArray("images");
    }

    /** The picture comes as base64 in "image" with its "fileName" (the request model names no field). */
    private Object uploadBackground(Call call) throws Refusal {
        JsonObject account = auth(call);
        JsonObject body = call.json();
        if (str(body, "image") == null) {
            throw new Refusal(400, "image", "No image in the request");
        }
        String name = str(body, "fileName") != null ? str(body, "fileName") : "background.jpg";
        JsonObject image = obj("virtualBackGroundId", nextId++, "imageUrl", server.store(name, Base64.getMimeDecoder().decode(str(body, "image"))),
                "userId", str(account, "userId"), "createdAt", java.time.Instant.now().toString());
        images(account).add(image);
        return answer(image);
    }

    /** 0 (none) and -1 (blur) are kept as they are; an image id as the image's URL. */
    private Object setBackground(Call call) throws Refusal {
        JsonObject account = auth(call);
        int id = num(call.json(), "virtualBackGroundId");
        String chosen = id <= 0 ? String.valueOf(id) : null;
        JsonArray all = new JsonArray();
        all.addAll(server.settings.getAsJsonArray("commonVirtualBGImages"));
        all.addAll(images(account));
        for (JsonElement image : all) {
            if (num(image.getAsJsonObject(), "virtualBackGroundId") == id) {
                chosen = str(image.getAsJsonObject(), "imageUrl");
            }
        }
        if (chosen == null) {
            throw new Refusal(404, "virtualBackGroundId", "No such image");
        }
        userSettings(account).addProperty("lastUsedVirtualBackGround", chosen);
        return answer(userSettings(account));
    }
}
