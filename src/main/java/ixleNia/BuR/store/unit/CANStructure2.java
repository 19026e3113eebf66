/*
 * Describes the nodes on one CAN bus: a mandatory encoder, temperature nodes by side and stage,
 * and an optional humidity node. The constructor replaces null arrays with empty ones and takes
 * the longer side as the stage count. It registers each node through addNode, which rejects any
 * repeated ID, so the Integer-keyed HashMap holds exactly one node per ID. Temperature nodes are
 * registered first, then the emptiness check runs, then the encoder and the humidity node are
 * added. The nested node classes only store identifiers and calibration constants;
 * CANStructure2Factory builds instances from a property file.
 */
package ixleNia.BuR.store.unit;

import java.io.Serializable;
import java.util.NoSuchElementException;

/**
 * Informationen über CAN-Nodes enthält der untengenannte Aufbau.
 */
public class CANStructure2 implements Serializable {

    /** Größe des Wagens von einem Ende zum anderen in Stationen (konstant) */
    public final int mf_iStages;
	
    /** Adresse des Encoder-Sendeobjekts (konstant) */
    public final EncoderNode mf_rEncoderNode;
    /** Temperatur-Sendeadressen, bezogen auf Station (konstant) */
    private final TemperatureNode[] mf_aTemperatureNode_links,
                                     mf_aTemperatureNode_rechts;
    /** Humidity-Sendeadresse */
    public final HumidityNode mf_rHumidityNode; // opt, may be null
	
    /** Hashtabelle (key ist Integer) aller Nodes (konstant) */
    private final java.util.HashMap mf_rHashMap;
	
    /**
     * Konstanter Konstruktor.
     * @see CANStructure2Factory
     */
    public CANStructure2(EncoderNode rEncoderNode,
                        TemperatureNode[] aTemperatureNode_links,
                        TemperatureNode[] aTemperatureNode_rechts,
                        HumidityNode rHumidityNode // opt, may be null
                        )
                        throws InvalidException {
        // Only the encoder is mandatory; a null humidity node is simply left out of the map and
        // out of getNodeCount.
        if (rEncoderNode == null) { throw new InvalidException("Encoder undefined"); }

        // Null sides become empty arrays, so later length checks need no null test.
        if (aTemperatureNode_links == null)
            aTemperatureNode_links = new TemperatureNode[0];
        if (aTemperatureNode_rechts == null)
            aTemperatureNode_rechts = new TemperatureNode[0];

        // Größe des Wagens wird die Temperatur-Sensor-Anzahl der längeren Seite
        int intSize = 0;
        // Example: 4 left and 6 right entries give 6 stages.
        if (aTemperatureNode_links.length > intSize)
            intSize = aTemperatureNode_links.length;
        if (aTemperatureNode_rechts.length > intSize)
            intSize = aTemperatureNode_rechts.length;

        mf_iStages = intSize;
        mf_rEncoderNode = rEncoderNode;
        mf_aTemperatureNode_links = aTemperatureNode_links;
        mf_aTemperatureNode_rechts = aTemperatureNode_rechts;
        mf_rHumidityNode = rHumidityNode;

        mf_rHashMap = new java.util.HashMap();

        // die kürzere Seite wird nur bis zu ihrer Länge durchlaufen
        final int intLeft = mf_aTemperatureNode_links.length;
        final int intRight = mf_aTemperatureNode_rechts.length;

        for (int i = 0; i < mf_iStages; ++i)
        {
            if (i < intLeft)
            {
                if (mf_aTemperatureNode_links[i] != null)
                    addNode(mf_aTemperatureNode_links[i]);
            }
            if (i < intRight)
            {
                if (mf_aTemperatureNode_rechts[i] != null)
                    addNode(mf_aTemperatureNode_rechts[i]);
            }
        }

        // Only temperature nodes are in the map at this point, so an encoder or humidity node
        // alone cannot satisfy this check.
        if (mf_rHashMap.size() == 0) { throw new InvalidException("No temperature node defined"); }

        // The encoder is registered after the temperature nodes, so an encoder that reuses a
        // temperature ID fails here with the duplicate message instead of overwriting.
        addNode(mf_rEncoderNode);
	
        // The humidity node is registered last, and a clash with any earlier ID throws.
        if (mf_rHumidityNode != null)
            addNode(mf_rHumidityNode);
    }

    /** check for duplicate nodes */
    private void addNode(Node rNode) throws InvalidException
    {
        // A repeated ID aborts construction with an InvalidException naming that ID, whatever the
        // node types; for example, two nodes with ID 17 give "Duplicate node id 17". Testing get
        // against null works because only non-null nodes are ever stored.
        final int intNodeID = rNode.mf_iID;

        if (mf_rHashMap.get(new Integer(intNodeID)) != null)
        {
            throw new InvalidException(new StringBuffer().append("Duplicate node id ").append(intNodeID).toString());
        }

        mf_rHashMap.put(new Integer(rNode.mf_iID), rNode);
    }

    /** Node zur ID erfragen. Wenn keine ID im CAN bekannt, bekommt man null. */
    public Node getNode(final int iID)
    { return (Node)mf_rHashMap.get(new Integer(iID)); }
	
    /**
     * Temperatur-Adresse erfahren.
     * @param bLeft true, bei Temperatur-Objekt links.
     * @param iStage Stationsnummer ab 0.
     */
    public TemperatureNode getTemperatureNode(final boolean bLeft, final int iStage)
    {
        // An out-of-range stage gives null, and an in-range empty slot also gives null; a negative
        // stage throws ArrayIndexOutOfBoundsException.
        if (bLeft == true)
        {
            if (iStage >= mf_aTemperatureNode_links.length) { return null; }
            return mf_aTemperatureNode_links[iStage];
        }

        if (iStage >= mf_aTemperatureNode_rechts.length) { return null; }
        return mf_aTemperatureNode_rechts[iStage];
    }
	
    /** Aufbaustruktur ausgeben (debug). */
    public String toString()
    {
        // The format is CANStructure2 (encoder, Left {a, b}, Right {c}, humidity). A separator is
        // added only between entries, and null entries or a missing humidity node print as null.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("CANStructure2 (");
        strBuf.append(mf_rEncoderNode);
        strBuf.append(", Left {");
        for (int i = 0; i < mf_aTemperatureNode_links.length; ++i)
        {
            strBuf.append(mf_aTemperatureNode_links[i]);
			
            if (i+1 != mf_aTemperatureNode_links.length)
                strBuf.append(", ");
        }
        strBuf.append("}, Right {");
        for (int i = 0; i < mf_aTemperatureNode_rechts.length; ++i)
        {
            strBuf.append(mf_aTemperatureNode_rechts[i]);
			
            if (i+1 != mf_aTemperatureNode_rechts.length)
                strBuf.append(", ");
        }
        strBuf.append("}, ");
        strBuf.append(mf_rHumidityNode);
        strBuf.append(')');
        return strBuf.toString();
    }
	
    /** Iterator über alle Nodes bekommen. */
    public NodeIterator iterator()
    { return new NodeIterator(mf_rHashMap.entrySet().iterator()); }
    /**
     * Counts every registered node: the temperature nodes, the encoder, and the humidity node when
     * present. Each ID is counted once, because addNode rejects repeats.
     */
    public int getNodeCount()
    { return mf_rHashMap.size(); }
	
    /**
     * Thrown for a missing encoder, for no temperature nodes, or for a repeated node ID.
     */
    public static class InvalidException extends Exception {
        public InvalidException(String str) { super(str); }
    }
	
    public static class Node implements Serializable {

        /** Create new node with given ID */
        public Node(final int iID_) { mf_iID = iID_; }

        /**
         * The CAN ID, which is also the key under which the node is stored in the map.
         */
        public final int mf_iID;
        public String toString()
        {
            StringBuffer rBuf = new StringBuffer();
            rBuf.append("id=");
            rBuf.append(mf_iID);
            return rBuf.toString();
        }
    }
	
    /** Rundsende-Node. Timer trifft fest zum angegebenen Millisekundenwert. */
    public static class TimedNode extends Node {

        /** Create new timed node with given ID and timer */
        public TimedNode(final int iID_, final int iTimerInMilliseconds_)
        {
            super(iID_);
            mf_iTimerInMilliseconds = iTimerInMilliseconds_;
        }

        /**
         * Broadcast period in milliseconds; it is stored as given and printed by toString.
         */
        public final int mf_iTimerInMilliseconds;
        public String toString()
        {
            StringBuffer rBuf = new StringBuffer();
            rBuf.append(super.toString());
            rBuf.append(", timer=");
            rBuf.append(mf_iTimerInMilliseconds);
            return rBuf.toString();
        }
    }

    /**
     * Encoder-Modul.
     */
    public static class EncoderNode extends TimedNode {

        /** Create new encoder node with given ID, timer, steps and start point. */
        public EncoderNode(final int iID_, final int iTimer_, final int iStepsPerMeter_
                          ,final int iStartStep_)
        {
            super(iID_, iTimer_);
            mf_iStepsPerMeter = iStepsPerMeter_;
            mf_iStartStep = iStartStep_;
        }
        /**
         * The encoder's scale and the raw count taken as position zero, stored as given.
         */
        public final int mf_iStepsPerMeter;
        public final int mf_iStartStep;
        public String toString()
        {
            final StringBuffer rBuf = new StringBuffer();
            rBuf.append("Encoder (");
            rBuf.append(super.toString());
            rBuf.append(", steps=");
            rBuf.append(mf_iStepsPerMeter);
            rBuf.append(", start=");
            rBuf.append(mf_iStartStep);
            rBuf.append(")");
            return rBuf.toString();
        }
    }

    /**
     * Temperatur-Modul.
     */
    public static class TemperatureNode extends TimedNode {

        /** Create new temperatur node with given ID, timer, side, stage, height and calibration. */
        public TemperatureNode(final int iID_, final int iTimer_in_ms_
                              ,final boolean bLeft_, final int iStage_, final int iHeight_
                              ,final double dA_, final double dP_, final double dQ_)
        {
            super(iID_, iTimer_in_ms_);
            mf_bLeft = bLeft_;
            mf_iStage = iStage_;
            mf_iHeight = iHeight_;
            mf_dA = dA_;
            mf_dP = dP_;
            mf_dQ = dQ_;
        }
        /**
         * Side and stage decide which array, and which slot in it, CANStructure2Factory stores
         * this node in.
         */
        public final boolean mf_bLeft;
        public final int mf_iStage;
        public final int mf_iHeight;
        /**
         * The coefficients are stored as given; this class derives no constants from them and
         * converts nothing.
         */
        public final double mf_dA, mf_dP, mf_dQ; // calibration quadratic
        public String toString()
        {
            final StringBuffer rBuf = new StringBuffer();
            rBuf.append("Temperature (");
            rBuf.append(super.toString());
            rBuf.append(", left=");
            rBuf.append(mf_bLeft);
            rBuf.append(", stage=");
            rBuf.append(mf_iStage);
            rBuf.append(", height=");
            rBuf.append(mf_iHeight);
            rBuf.append(", a=");
            rBuf.append(mf_dA);
            rBuf.append(", p=");
            rBuf.append(mf_dP);
            rBuf.append(", q=");
            rBuf.append(mf_dQ);
            rBuf.append(")");
            return rBuf.toString();
        }
    }
	
    /**
     * Humidity-Modul.
     */
    public static class HumidityNode extends TimedNode {

        /** Create new humidity node with given ID, timer, stage and calibration */
        public HumidityNode(final int iID_, final int iTimer_
                           ,final int iStage_
                           ,final double dZeroOffset_V_
                           ,final double dSlope_mV_PercentRH_)
        {
            super(iID_, iTimer_);
            mf_iStage = iStage_;
            mf_dZeroOffset_V = dZeroOffset_V_;
            mf_dSlope_mV_PercentRH = dSlope_mV_PercentRH_;
        }

        /**
         * These values are stored as given; this class applies no conversion with them.
         */
        public final int mf_iStage;
        public final double mf_dZeroOffset_V;
        public final double mf_dSlope_mV_PercentRH;

        public String toString()
        {
            final StringBuffer rBuf = new StringBuffer();
            rBuf.append("Humidity (");
            rBuf.append(super.toString());
            rBuf.append(", stage=");
            rBuf.append(mf_iStage);
            rBuf.append(", offset=");
            rBuf.append(mf_dZeroOffset_V);
            rBuf.append(", slope=");
            rBuf.append(mf_dSlope_mV_PercentRH);
            rBuf.append(")");
            return rBuf.toString();
        }
    }

    /**
     * Iterator für die Nodes im CAN.
     */
    public static class NodeIterator {

        // The only constructor is private.
        private NodeIterator(final java.util.Iterator rIterator_)
        { mf_rIterator = rIterator_; }

        /**
         * Wraps the HashMap entry iterator and returns each entry's Node value, in hash-table
         * order rather than by ID or stage. next throws NoSuchElementException once the entries
         * are exhausted.
         */
        private final java.util.Iterator mf_rIterator;

        public boolean hasNext() { return mf_rIterator.hasNext(); }

        public Node next() throws NoSuchElementException
        { return (Node)((java.util.Map.Entry)mf_rIterator.next()).getValue(); }
    }
}
