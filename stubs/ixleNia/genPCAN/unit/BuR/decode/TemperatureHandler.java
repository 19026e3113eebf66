// Stand-in for the CAN package's temperature decoding, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.decode;

public class TemperatureHandler
	{
	public final boolean mf_bLeft;
	public final int mf_iStage;
	public final int mf_iHeight;
	public final double mf_dA, mf_dP, mf_dQ;
	
	public TemperatureHandler (boolean b_left, int i_stage, int i_height, double d_a, double d_p, double d_q)
		{
		mf_bLeft = b_left;
		mf_iStage = i_stage;
		mf_iHeight = i_height;
		mf_dA = d_a;
		mf_dP = d_p;
		mf_dQ = d_q;
		}
	}
