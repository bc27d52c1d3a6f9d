/*
 * Switches the main screen's battery icon between a charging animation and a fixed level image.
 * MainActivity.onBatteryStatus posts message 1 while charging and message 2 otherwise. The handler
 * reads and writes MainActivity's static batteryIcon, chargingAnimation, batteryLevel and
 * levelIcons. It skips all icon work while batteryIcon is null, which is the case once the
 * screen's onDestroy has cleared it.
 */
package com.dalrolio.batterymanager;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

final class BatteryStatusHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {

     switch (msg.what) {
     case 1:

      // batteryIcon is null before any screen is created and after onDestroy, so a charging
      // message then changes nothing.
      if (MainActivity.batteryIcon != null) {
       MainActivity.batteryIcon.setBackgroundResource(R.anim.charging);
       // The charging resource must inflate to an AnimationDrawable as the view's background, or
       // this cast throws ClassCastException. The result is kept so that message 2 can stop it
       // later.
       MainActivity.chargingAnimation = (AnimationDrawable) MainActivity.batteryIcon
         .getBackground();
       MainActivity.chargingAnimation.start();

      }
      break;

     case 2:
      int idx;
      // Stops the running animation before its background is replaced. The reference is not
      // cleared, so stopping again on later messages is harmless.
      if (MainActivity.chargingAnimation != null) {
       MainActivity.chargingAnimation.stop();
      }
      int batteryLevel = MainActivity.batteryLevel;
      if (MainActivity.batteryIcon != null) {
       // Each band maps to one levelIcons index from 1 to 11, and index 0 is never picked here.
       // For example, level 30 matches the 25-to-38 band and selects index 3. Level 0, negative
       // levels and levels above 100 match no band, so the icon keeps its previous background.
       if (batteryLevel > 0 && batteryLevel < 15) {
        idx = 1;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 15 && batteryLevel < 25) {
        idx = 2;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 25 && batteryLevel < 38) {
        idx = 3;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 38 && batteryLevel < 48) {
        idx = 4;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 48 && batteryLevel < 58) {
        idx = 5;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 58 && batteryLevel < 68) {
        idx = 6;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 68 && batteryLevel < 76) {
        idx = 7;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 76 && batteryLevel < 84) {
        idx = 8;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 84 && batteryLevel < 90) {
        idx = 9;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 90 && batteryLevel < 95) {
        idx = 10;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       } else if (batteryLevel >= 95 && batteryLevel <= 100) {
        idx = 11;
        MainActivity.batteryIcon
          .setBackgroundResource(MainActivity.levelIcons[idx]);
       }
      }
      break;

     default:

     }
     // The base class is called for every message, including what values other than 1 and 2.
     super.handleMessage(msg);
    }
}
