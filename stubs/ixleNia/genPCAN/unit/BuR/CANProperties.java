// Stand-in for the CAN package's property file reader, which no registry serves.
package ixleNia.genPCAN.unit.BuR;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a CAN structure from a property file; the keys are listed in the README.
 */
public class CANProperties
	{
	private final Properties mf_rProperties;
	private final String [] mf_as_nodeID;
	
	public CANProperties (String strFileName) throws IOException
		{
		mf_rProperties = new Properties();
		InputStream inputStream = new FileInputStream (strFileName);
		try
			{
			mf_rProperties.load (inputStream);
			}
		finally
			{
			inputStream.close();
			}
		mf_as_nodeID = get ("nodes").split (",");
		}
	
	private String get (String s_key)
		{
		return mf_rProperties.getProperty (s_key).trim();
		}
	
	private int getInt (String s_key)
		{
		return Integer.parseInt (get (s_key));
		}
	
	private double getDouble (String s_key)
		{
		return Double.parseDouble (get (s_key));
		}
	
	private String node (int i_id, String s_key)
		{
		return "node." + i_id + "." + s_key;
		}
	
	public int getStageCount() { return getInt ("stages"); }
	public int getNodeCount() { return mf_as_nodeID.length; }
	public int getNodeID (int i_index) { return Integer.parseInt (mf_as_nodeID [i_index].trim()); }
	public int getNodeType (int i_id) { return getInt (node (i_id, "type")); }
	public int getNodeTimer (int i_id) { return getInt (node (i_id, "timer")); }
	public boolean getNodeSide (int i_id) { return get (node (i_id, "side")).equals ("left"); }
	public int getNodeStage (int i_id) { return getInt (node (i_id, "stage")); }
	public int getNodeHeight (int i_id) { return getInt (node (i_id, "height")); }
	public double getNodeKalibrationA (int i_id) { return getDouble (node (i_id, "a")); }
	public double getNodeKalibrationP (int i_id) { return getDouble (node (i_id, "p")); }
	public double getNodeKalibrationQ (int i_id) { return getDouble (node (i_id, "q")); }
	public int getEncoderStepsPerMeter() { return getInt ("encoder.stepsPerMeter"); }
	public int getEncoderStartStep() { return getInt ("encoder.startStep"); }
	
	public HumidityProperty getHumidityProperty()
		{
		return new HumidityProperty (getInt ("humidity.stage"),
				getDouble ("humidity.zeroOffset_V"), getDouble ("humidity.slope_mV_PercentRH"));
		}
	}
