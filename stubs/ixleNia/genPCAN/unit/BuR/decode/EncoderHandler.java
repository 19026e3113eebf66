// Stand-in for the CAN package's encoder decoding, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.decode;

public class EncoderHandler
	{
	public final int mf_iStartStep;
	public final int mf_iStepsPerMeter;
	
	public EncoderHandler (int i_startStep, int i_stepsPerMeter)
		{
		mf_iStartStep = i_startStep;
		mf_iStepsPerMeter = i_stepsPerMeter;
		}
	}
