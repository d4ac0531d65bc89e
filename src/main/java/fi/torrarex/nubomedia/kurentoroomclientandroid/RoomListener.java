package fi.torrarex.nubomedia.kurentoroomclientandroid;

/**
 * Listener of room events, as KurentoRoomAPI takes it; the room API forwards its events to the one
 * registered WebSocketConnectionEvents instead.
 */
public interface RoomListener {
}
