// Stand-in for the CAN package's packet filter, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.decode;

public class Filter
	{
	public final int [] mf_aiNodes;
	
	public Filter (int [] ai_nodes)
		{
		mf_aiNodes = ai_nodes;
		}
	}
