// Stand-in for the CAN package's humidity decoding, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.decode;

public class HumidityHandler
	{
	public final int mf_iStage;
	public final double mf_dZeroOffset_V;
	public final double mf_dSlope_mV_PercentRH;
	
	public HumidityHandler (int i_stage, double d_zeroOffset_V, double d_slope_mV_PercentRH)
		{
		mf_iStage = i_stage;
		mf_dZeroOffset_V = d_zeroOffset_V;
		mf_dSlope_mV_PercentRH = d_slope_mV_PercentRH;
		}
	}
