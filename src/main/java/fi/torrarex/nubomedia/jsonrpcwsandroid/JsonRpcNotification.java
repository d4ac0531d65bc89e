package fi.torrarex.nubomedia.jsonrpcwsandroid;

/**
 * A notification pushed by the server. The meeting server sends none: every frame it sends goes to
 * onResponse.
 */
public class JsonRpcNotification {
}
