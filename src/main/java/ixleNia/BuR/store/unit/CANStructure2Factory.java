/*
 * Reads a CAN property file and assembles a CANStructure2 from it. createCANStructure2 walks every
 * node ID, branches on the numeric node type, and uses one helper per type to read that node's
 * settings. Temperature nodes go into left or right arrays sized by the stage count, the last
 * encoder and the last humidity node seen are kept, and the constructor then applies its own
 * validation.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genPCAN.unit.BuR.CANProperties;
import ixleNia.genPCAN.unit.BuR.HumidityProperty;

import java.io.IOException;

/**
 * Static methods to create CAN structure info.
 */
public class CANStructure2Factory {

    /**
     * Create CAN structure info from property file.
     */
    public static CANStructure2 createCANStructure2(String strFileName)
            throws IOException, CANStructure2.InvalidException {
        final CANProperties rCANProperties = new CANProperties(strFileName);

        final int iNodeCount = rCANProperties.getNodeCount();
        final int iStageCount = rCANProperties.getStageCount();

        // Slots are indexed by stage. A stage outside 0 to stageCount-1 throws
        // ArrayIndexOutOfBoundsException, and stages with no node stay null, which CANStructure2
        // skips.
        final CANStructure2.TemperatureNode [] aLeft = new CANStructure2.TemperatureNode[iStageCount];
        final CANStructure2.TemperatureNode [] aRight = new CANStructure2.TemperatureNode[iStageCount];

        CANStructure2.EncoderNode rEncoderNode = null;
        CANStructure2.HumidityNode rHumidityNode = null;

        for (int i = 0; i < iNodeCount; ++i)
        {
            final int iID = rCANProperties.getNodeID(i);
            // Type and timer are looked up by node ID, not by loop index.
            final int intNodeType = rCANProperties.getNodeType(iID);
            final int iTimerInMS = rCANProperties.getNodeTimer(iID);

            // node type: 1 temperature, 2 encoder, 3 humidity
            switch (intNodeType) {
                case 1:
                    final CANStructure2.TemperatureNode rTemperatureNode = getTemperatureNode2(rCANProperties, iID, iTimerInMS);
                    if (rTemperatureNode.mf_bLeft == true) { aLeft[rTemperatureNode.mf_iStage] = rTemperatureNode; }
                    else { aRight[rTemperatureNode.mf_iStage] = rTemperatureNode; }
                    break;

                case 2:
                    rEncoderNode = getEncoderNode2(rCANProperties, iID, iTimerInMS);
                    break;

                case 3:
                    rHumidityNode = getHumidityNode2(rCANProperties, iID, iTimerInMS);
                    break;
            }
        }

        // If no type-2 node was found, the encoder is null and the constructor throws
        // InvalidException.
        return new CANStructure2(rEncoderNode, aLeft, aRight, rHumidityNode);
    }
    private static CANStructure2.EncoderNode getEncoderNode2(final CANProperties rCANProperties, int iID, int iTimer)
    {
        // The encoder's scale and start step come from file-wide settings, not from settings read
        // per ID.
        final int iStepsPerMeter = rCANProperties.getEncoderStepsPerMeter();
        final int iStartStep = rCANProperties.getEncoderStartStep();
        return new CANStructure2.EncoderNode(iID, iTimer, iStepsPerMeter, iStartStep);
    }
    private static CANStructure2.TemperatureNode getTemperatureNode2(final CANProperties rCANProperties, int iID, int iTimer)
    {
        final boolean bLeft = rCANProperties.getNodeSide(iID);
        final int iStage = rCANProperties.getNodeStage(iID);
        final int iHeight = rCANProperties.getNodeHeight(iID);
        final double dA = rCANProperties.getNodeKalibrationA(iID);
        final double dP = rCANProperties.getNodeKalibrationP(iID);
        final double dQ = rCANProperties.getNodeKalibrationQ(iID);
        return new CANStructure2.TemperatureNode(iID, iTimer, bLeft, iStage, iHeight, dA, dP, dQ);
    }
    private static CANStructure2.HumidityNode getHumidityNode2(final CANProperties rCANProperties, int iID, int iTimer)
    {
        // Calibration comes from the single humidity property, so only the ID and the timer depend
        // on the node.
        final HumidityProperty rHumidityProperty = rCANProperties.getHumidityProperty();
        final int iStage = rHumidityProperty.mf_iStage;
        final double dZeroOffset_V = rHumidityProperty.mf_dZeroOffset_V;
        final double dSlope_mV_PercentRH = rHumidityProperty.mf_dSlope_mV_PercentRH;

        return new CANStructure2.HumidityNode(iID, iTimer, iStage, dZeroOffset_V, dSlope_mV_PercentRH);
    }
}
