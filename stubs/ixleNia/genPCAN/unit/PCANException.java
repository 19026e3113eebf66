// Stand-in for the CAN device's exception, which no registry serves.
package ixleNia.genPCAN.unit;

@SuppressWarnings("serial")
public class PCANException extends Exception
	{
	}
