// Stand-in for the CAN package's decoder, which no registry serves; it only keeps what it is given.
package ixleNia.genPCAN.unit.BuR.decode;

public class Decoder
	{
	public final int mf_iIDEncoder;
	public final EncoderHandler mf_rEncoderHandler;
	public final int mf_iStages;
	public final int [] mf_aiIDTemperature;
	public final TemperatureHandler [] mf_aTemperatureHandler;
	public final int mf_iIDHumidity;
	public final HumidityHandler mf_rHumidityHandler;
	
	public Decoder (int i_idEncoder, EncoderHandler r_encoderHandler, int i_stages,
			int [] ai_idTemperature, TemperatureHandler [] a_temperatureHandler,
			int i_idHumidity, HumidityHandler r_humidityHandler)
		{
		mf_iIDEncoder = i_idEncoder;
		mf_rEncoderHandler = r_encoderHandler;
		mf_iStages = i_stages;
		mf_aiIDTemperature = ai_idTemperature;
		mf_aTemperatureHandler = a_temperatureHandler;
		mf_iIDHumidity = i_idHumidity;
		mf_rHumidityHandler = r_humidityHandler;
		}
	}
