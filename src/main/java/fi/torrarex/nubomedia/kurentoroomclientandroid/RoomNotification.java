package fi.torrarex.nubomedia.kurentoroomclientandroid;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;

/**
 * A server notification seen as a room event.
 */
public class RoomNotification {
    private final JsonRpcNotification notification;

    public RoomNotification(JsonRpcNotification notification) {
        this.notification = notification;
    }
}
