/*
 * Lists call progress states: idle, publishing or published, and waiting for or receiving a remote
 * user.
 */
package com.elnelio.android.ui.utils;

public enum  CallState {
	IDLE,
	PUBLISHING,
	PUBLISHED,
	WAITING_REMOTE_USER,
	RECEIVING_REMOTE_USER
}
