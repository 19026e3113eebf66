// Stand-in for the CAN package's node control, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.control;

import ixleNia.genPCAN.unit.Core;

public class Nodes
	{
	public final Core mf_rCore;
	public final EncoderNode mf_rEncoderNode;
	public final TemperatureNode [] mf_aTemperatureNode;
	public final HumidityNode mf_rHumidityNode;
	
	public Nodes (Core r_core, EncoderNode r_encoderNode, TemperatureNode [] a_temperatureNode, HumidityNode r_humidityNode)
		{
		mf_rCore = r_core;
		mf_rEncoderNode = r_encoderNode;
		mf_aTemperatureNode = a_temperatureNode;
		mf_rHumidityNode = r_humidityNode;
		}
	}
