/*
 * Reads a CAN property file and builds a CANStructure with one encoder and temperature nodes
 * placed by side and stage. Each node ID is read in index order, and its type picks a helper that
 * reads its settings. The filled arrays and the encoder then go to the constructor, which rejects
 * a missing encoder or the absence of temperature nodes.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genPCAN.unit.BuR.CANProperties;

import java.io.IOException;

/**
 * Static methods to create CAN structure info.
 */
public class CANStructureFactory {

    /**
     * Create CAN structure info from property file.
     */
    public static CANStructure createCANStructure(String strFileName)
            throws IOException, CANStructure.InvalidException {
        final CANProperties rCANProperties = new CANProperties(strFileName);

        final int iNodeCount = rCANProperties.getNodeCount();
        final int iStageCount = rCANProperties.getStageCount();

        // Both arrays are stageCount long, so the resulting structure always has stageCount
        // stages. A node stage outside that range throws ArrayIndexOutOfBoundsException.
        final CANStructure.TemperatureNode [] aLeft = new CANStructure.TemperatureNode[iStageCount];
        final CANStructure.TemperatureNode [] aRight = new CANStructure.TemperatureNode[iStageCount];

        CANStructure.EncoderNode rEncoderNode = null;

        for (int i = 0; i < iNodeCount; ++i)
        {
            final int iID = rCANProperties.getNodeID(i);
            final int intNodeType = rCANProperties.getNodeType(iID);
            final int iTimerInMS = rCANProperties.getNodeTimer(iID);

            // node type: 1 temperature, 2 encoder
            switch (intNodeType) {
                case 1:
                    final CANStructure.TemperatureNode rTemperatureNode = getTemperatureNode(rCANProperties, iID, iTimerInMS);
                    if (rTemperatureNode.mf_bLeft == true) { aLeft[rTemperatureNode.mf_iStage] = rTemperatureNode; }
                    else { aRight[rTemperatureNode.mf_iStage] = rTemperatureNode; }
                    break;

                case 2:
                    rEncoderNode = getEncoderNode(rCANProperties, iID, iTimerInMS);
                    break;
            }
        }

        return new CANStructure(rEncoderNode, aLeft, aRight);
    }
    private static CANStructure.EncoderNode getEncoderNode(final CANProperties rCANProperties, int iID, int iTimer)
    {
        final int iStepsPerMeter = rCANProperties.getEncoderStepsPerMeter();
        final int iStartStep = rCANProperties.getEncoderStartStep();
        return new CANStructure.EncoderNode(iID, iTimer, iStepsPerMeter, iStartStep);
    }
    private static CANStructure.TemperatureNode getTemperatureNode(final CANProperties rCANProperties, int iID, int iTimer)
    {
        final boolean bLeft = rCANProperties.getNodeSide(iID);
        final int iStage = rCANProperties.getNodeStage(iID);
        // a, p and q define the quadratic from temperature to volts that TemperatureNode inverts
        // when converting readings.
        final double dA = rCANProperties.getNodeKalibrationA(iID);
        final double dP = rCANProperties.getNodeKalibrationP(iID);
        final double dQ = rCANProperties.getNodeKalibrationQ(iID);
        return new CANStructure.TemperatureNode(iID, iTimer, bLeft, iStage, dA, dP, dQ);
    }
}
