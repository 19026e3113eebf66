// Stand-in for the CAN package's encoder node control, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.control;

import ixleNia.genPCAN.unit.Core;

public class EncoderNode
	{
	public final Core mf_rCore;
	public final int mf_iID;
	public final int mf_iTimerInMilliseconds;
	public final int mf_iStartStep;
	
	public EncoderNode (Core r_core, int i_id, int i_timerInMilliseconds, int i_startStep)
		{
		mf_rCore = r_core;
		mf_iID = i_id;
		mf_iTimerInMilliseconds = i_timerInMilliseconds;
		mf_iStartStep = i_startStep;
		}
	}
