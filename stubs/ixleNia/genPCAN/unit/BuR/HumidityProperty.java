// Stand-in for the CAN package's humidity settings, which no registry serves.
package ixleNia.genPCAN.unit.BuR;

/**
 * Stage and calibration of the humidity node, as CANProperties reads them.
 */
public class HumidityProperty
	{
	public final int mf_iStage;
	public final double mf_dZeroOffset_V;
	public final double mf_dSlope_mV_PercentRH;
	
	public HumidityProperty (int i_stage, double d_zeroOffset_V, double d_slope_mV_PercentRH)
		{
		mf_iStage = i_stage;
		mf_dZeroOffset_V = d_zeroOffset_V;
		mf_dSlope_mV_PercentRH = d_slope_mV_PercentRH;
		}
	}
