/*
 * Holds one global switch as a boxed Boolean constant, set to true.
 */
package com.dalrolio.batterymanager.config;

/**
 * 
 * Global flags.
 */
public final class Flags
{
	public static final Boolean enabled = true;
}
