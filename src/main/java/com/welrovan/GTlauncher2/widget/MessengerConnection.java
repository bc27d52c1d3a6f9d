/*
 * Links the weather widget to its bound service. On connect, the binder is wrapped in a Messenger
 * stored on the widget, connected is set, and a message with code 0 is sent. On disconnect, both
 * fields are cleared.
 */
package com.welrovan.GTlauncher2.widget;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

final class MessengerConnection implements ServiceConnection {
	private final WeatherWidget owner;

	MessengerConnection(WeatherWidget owner) {
		this.owner = owner;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		this.owner.serviceMessenger = new Messenger(service);
		this.owner.connected = true;
		Message msg = Message.obtain(null, 0);
		// A failed send is only printed; the widget still counts as connected.
		try {
			this.owner.serviceMessenger.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.owner.serviceMessenger = null;
		this.owner.connected = false;
	}
}
