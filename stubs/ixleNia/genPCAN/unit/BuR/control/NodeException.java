// Stand-in for the CAN package's node control exception, which no registry serves.
package ixleNia.genPCAN.unit.BuR.control;

@SuppressWarnings("serial")
public class NodeException extends Exception
	{
	public NodeException (String s_message)
		{
		super (s_message);
		}
	}
