/*
 * Pairs a name with a value string, both public fields set by the constructor.
 */
package com.dalrolio.batterymanager.model;

/**
 * 
 * Name-Value pair.
 */
public final class NameValue
{
	public String name = "";
	public String value = "";
	
	public NameValue(final String inputName, final String inputValue)
	{
		name = inputName;
		value = inputValue;
	}
}
