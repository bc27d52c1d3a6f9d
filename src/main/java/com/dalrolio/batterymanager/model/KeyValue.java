/*
 * Pairs a key string with a value string in public mutable fields.
 */
package com.dalrolio.batterymanager.model;

/**
 * 
 * Key-Value pair.
 */
public final class KeyValue
{
	public String key = "";
	public String value = "";
	
	public KeyValue(final String inputKey, final String inputValue)
	{
		key = inputKey;
		value = inputValue;
	}
}
