/*
 * Declares one callback, onCancel, answered by the pending guest result.
 */
package com.welvaren.sdk.base.login;

/** The guest's pending result, given to the game when the player goes on without binding. */
interface PendingGuestResult {
	void onCancel();
}
