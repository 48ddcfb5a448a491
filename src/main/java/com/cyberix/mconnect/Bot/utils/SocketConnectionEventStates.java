/*
 * Connection states for the socket, from connecting through failure, no connection and
 * reconnecting.
 */
package com.cyberix.mconnect.Bot.utils;

public enum SocketConnectionEventStates {
    CONNECTED, CONNECTING, DISCONNECTED, FAILED_TO_CONNECT, NOCONNECTION, RECONNECTING
}
