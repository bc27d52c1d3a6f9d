package com.dalrolio.batterymanager.model;

/**
 * 
 *	Tagged integer.
 *	The flag tells which constructor created the value.
 */
public final class TaggedValue
{
	public String label;
	public int number;
	public boolean flagged;
	
	public TaggedValue(final String inputLabel, final int inputNumber)
	{
		label = inputLabel;
		number = inputNumber;
		flagged = false;
	}
	
	/**
	 * The byte argument is never read; it only selects this overload, which sets flagged.
	 */
	public TaggedValue(final String inputLabel, final int inputNumber, final byte like)
	{
		label = inputLabel;
		number = inputNumber;
		flagged = true;
	}
}
