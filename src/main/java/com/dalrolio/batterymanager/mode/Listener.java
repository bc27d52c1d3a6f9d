/*
 * Declares an empty interface; ModeManager keeps one as its callback.
 */
package com.dalrolio.batterymanager.mode;

public interface Listener {
}
