/*
 * When this adapter is registered, Gson calls deserialize for each Boolean field. JSON null maps
 * to null, and any other primitive maps to true or false.
 */
package com.elnelio.android.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads a Boolean the server may send as true/false, 1/0 or "true"/"false"/"1"/"0".
 */
public class BooleanJsonDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // For an object or array this throws IllegalStateException, which fails the whole parse.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // getAsInt truncates, so 0.5 reads as 0 and gives false, while 2 gives true.
            return primitive.getAsInt() != 0;
        }
        String value = primitive.getAsString().trim();
        // Any other text, such as "yes", gives false; " TRUE " gives true once trimmed.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
