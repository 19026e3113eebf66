// Stand-in for the CAN package's packet, which no registry serves.
package ixleNia.genPCAN.unit;

import java.io.Serializable;

/**
 * One CAN packet: its data bytes as values 0..255.
 */
@SuppressWarnings("serial")
public class Packet implements Serializable
	{
	public final int [] data;
	
	public Packet (int [] a_data)
		{
		data = a_data;
		}
	
	public String toString()
		{
		StringBuffer stringBuffer = new StringBuffer();
		
		for  (int i = 0; i < data.length; i++)
			{
			if (i > 0)
				stringBuffer.append (' ');
			stringBuffer.append (data [i]);
			}
		
		return stringBuffer.toString();
		}
	}
