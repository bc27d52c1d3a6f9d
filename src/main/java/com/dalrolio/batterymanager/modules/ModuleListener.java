package com.dalrolio.batterymanager.modules;

/**
 * Told of every state change made through Module.setState.
 */
public interface ModuleListener {
	void onModuleChanged(Module module, int newState, int newLevel);
}
