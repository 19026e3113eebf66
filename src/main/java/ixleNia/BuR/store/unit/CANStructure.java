/*
 * Holds a fixed description of the nodes on one CAN bus: a required encoder node, plus temperature
 * nodes arranged by side (left and right arrays) and by stage index. The constructor checks the
 * inputs and takes the stage count from the longer side. It then fills a HashMap keyed by Integer
 * node ID, which getNode and iterator read afterwards; no method changes the structure after
 * construction. The nested node classes carry their own calibration constants and turn raw CAN
 * packet bytes into millivolts, thousandths of a degree Celsius, encoder steps and millimetres.
 * CANStructureFactory builds instances from a property file.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genPCAN.unit.Packet;

import java.io.Serializable;
import java.util.NoSuchElementException;

/**
 * Informationen über CAN-Nodes enthält der untengenannte Aufbau.
 */
public class CANStructure implements Serializable {

    /** Größe des Wagens von einem Ende zum anderen in Stationen (konstant) */
    public final int mf_iStages;

    /** Adresse des Encoder-Sendeobjekts (konstant) */
    public final EncoderNode mf_rEncoderNode;
    /** Temperatur-Sendeadressen, bezogen auf Station (konstant) */
    private final TemperatureNode[] mf_aTemperatureNode_links,
                                     mf_aTemperatureNode_rechts;

    /** Hashtabelle (key ist Integer) aller Nodes (konstant) */
    private final java.util.HashMap mf_rHashMap;

    /**
    * Konstanter Konstruktor.
    * @see CANStructureFactory
    */
    public CANStructure(EncoderNode rEncoderNode,
                        TemperatureNode[] aTemperatureNode_links,
                        TemperatureNode[] aTemperatureNode_rechts)
                        throws InvalidException {
        // The encoder is mandatory, while either temperature array may be null and is then treated
        // as empty.
        if (rEncoderNode == null) { throw new InvalidException("Encoder undefined"); }

        // Null sides become zero-length arrays, so the length checks here and in
        // getTemperatureNode never meet null.
        if (aTemperatureNode_links == null)
            aTemperatureNode_links = new TemperatureNode[0];
        if (aTemperatureNode_rechts == null)
            aTemperatureNode_rechts = new TemperatureNode[0];

        // Größe des Wagens wird die Temperatur-Sensor-Anzahl der längeren Seite
        int intSize = 0;
        // Example: 5 left and 3 right entries give 5 stages, and the right side then has no nodes
        // for stages 3 and 4.
        if (aTemperatureNode_links.length > intSize)
            intSize = aTemperatureNode_links.length;
        if (aTemperatureNode_rechts.length > intSize)
            intSize = aTemperatureNode_rechts.length;

        mf_iStages = intSize;
        mf_rEncoderNode = rEncoderNode;
        // The caller's arrays are stored by reference, not copied.
        mf_aTemperatureNode_links = aTemperatureNode_links;
        mf_aTemperatureNode_rechts = aTemperatureNode_rechts;

        mf_rHashMap = new java.util.HashMap();

        // die kürzere Seite hat für die hinteren Stationen keine Nodes
        for (int i = 0; i < mf_iStages; ++i)
        {
            // Entries past the end of the shorter array and null slots inside either array are
            // both skipped, so only real nodes go into the map.
            TemperatureNode rTemperatureNode_links = i < mf_aTemperatureNode_links.length
                                                     ? mf_aTemperatureNode_links[i] : null;
            if (rTemperatureNode_links != null)
                mf_rHashMap.put(new Integer(rTemperatureNode_links.mf_iID)
                               ,rTemperatureNode_links);

            TemperatureNode rTemperatureNode_rechts = i < mf_aTemperatureNode_rechts.length
                                                      ? mf_aTemperatureNode_rechts[i] : null;
            if (rTemperatureNode_rechts != null)
                mf_rHashMap.put(new Integer(rTemperatureNode_rechts.mf_iID)
                               ,rTemperatureNode_rechts);
        }

        // This check runs before the encoder is added, so an encoder alone still fails it. The map
        // size counts distinct IDs only, because put with an existing key replaces the earlier
        // node.
        if (mf_rHashMap.size() == 0) { throw new InvalidException("No temperature node defined"); }
        // The encoder is put last, so an encoder that shares an ID with a temperature node
        // replaces that node in the map, while the temperature node stays in its side array.
        mf_rHashMap.put(new Integer(mf_rEncoderNode.mf_iID), mf_rEncoderNode);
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
        // A stage past the array end gives null, and an in-range stage can also give null where
        // the slot is empty; a negative stage throws ArrayIndexOutOfBoundsException.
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
        // Prints the encoder, then every left entry and then every right entry, each in
        // parentheses and in array order; empty slots appear as (null).
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(mf_rEncoderNode);
        strBuf.append(' ');

        for (int i = 0; i < mf_aTemperatureNode_links.length; ++i)
        {
            strBuf.append('(');
            strBuf.append(mf_aTemperatureNode_links[i]);
            strBuf.append(')');
        }

        for (int i = 0; i < mf_aTemperatureNode_rechts.length; ++i)
        {
            strBuf.append('(');
            strBuf.append(mf_aTemperatureNode_rechts[i]);
            strBuf.append(')');
        }

        return strBuf.toString();
    }

    /** Iterator über alle Nodes bekommen. */
    public NodeIterator iterator()
    { return new NodeIterator(mf_rHashMap.entrySet().iterator()); }

    /**
     * Thrown by the constructor when the encoder is missing or when no temperature node is
     * present.
     */
    public static class InvalidException extends Exception {
        public InvalidException(String str) { super(str); }
    }

    /**
     * Wraps the ArrayIndexOutOfBoundsException raised when a packet's data array is too short to
     * decode.
     */
    public static class InvalidPacketException extends Exception {
        public InvalidPacketException(String str, Throwable thr)
        { super(str, thr); }
    }

    /**
     * Base of all node types; it holds only the CAN ID, which is also the map key.
     */
    public static class Node implements Serializable {
        public Node(final int iID_) { mf_iID = iID_; }
        public final int mf_iID;
        public String toString()
        {
            StringBuffer rBuf = new StringBuffer();
            rBuf.append("ID: ");
            rBuf.append(mf_iID);
            return rBuf.toString();
        }
    }

    /**
    * Temperatur-Modul.
    */
    public static class TemperatureNode extends TimedNode {
        public TemperatureNode(final int iID_, final int iTimer_in_ms_
                              ,final boolean bLeft_, final int iStage_
                              ,final double dA_, final double dP_, final double dQ_)
        {
            super(iID_, iTimer_in_ms_);
            mf_bLeft = bLeft_;
            mf_iStage = iStage_;
            mf_dA = dA_;
            mf_dP = dP_;
            mf_dQ = dQ_;
            // The calibration models volts as a*T^2 + p*T + q, with T in degrees Celsius. These
            // two constants are computed once from a, p and q, so each reading needs only one
            // square root.
            mf_dP_2A = dP_ / (2.0d * dA_);
            mf_dPreD = dQ_ / dA_ - mf_dP_2A * mf_dP_2A;
        }
        public final boolean mf_bLeft;
        public final int mf_iStage;
        public final double mf_dA, mf_dP, mf_dQ; // quadratische Funktion
        private final double mf_dP_2A, mf_dPreD;
        public String toString()
        {
            final StringBuffer rBuf = new StringBuffer();
            rBuf.append(super.toString());
            rBuf.append(", Left: ");
            rBuf.append(mf_bLeft);
            rBuf.append(", Stage: ");
            rBuf.append(mf_iStage);
            rBuf.append(", a: ");
            rBuf.append(mf_dA);
            rBuf.append(", p: ");
            rBuf.append(mf_dP);
            rBuf.append(", q: ");
            rBuf.append(mf_dQ);
            return rBuf.toString();
        }
        /** Temperatur in Millivolt aus CAN-Paket erfahren. */
        public int getMillivolt(final Packet rPacket) throws InvalidPacketException
        {
            // The value is little-endian 16 bit: data[0] is the low byte and data[1] the high
            // byte. For example, data[0]=0x10 and data[1]=0x02 give 2*256+16 = 528 mV.
            try
            { return (rPacket.data[1] << 8) + rPacket.data[0]; }
            catch (ArrayIndexOutOfBoundsException e) { throw new InvalidPacketException("Invalid temperature packet", e); }
        }

        /**
         * Sentinel returned when a reading lies outside the calibration curve; read as thousandths
         * of a degree, it is below absolute zero.
         */
        public static final int NO_GRAD = -1000000;
        /**
        * Gradzahl aus Millivolt ausrechnen.
        * (erweiterte Kalibrationsformel)
        * @return C * 1000, oder NO_GRAD.
        */
        public int getMilliGradCelsius(int iMillivolt)
        {
            final double dVolt = iMillivolt / 1000.0d; // Quantisierung der Eingabedaten ignorieren
            // Solves a*T^2 + p*T + q = V for T as -p/(2a) - sqrt(V/a - (q/a - (p/(2a))^2)), which
            // takes the smaller root. Example: with a=1, p=-4, q=4 and 1000 mV, dFinal is 1 and T
            // = 2 - 1 = 1, returned as 1000.
            final double dFinal = dVolt / mf_dA - mf_dPreD;
            if (dFinal < 0.0d) { return NO_GRAD; } // keine reelle Lösung
            // The result is rounded to the nearest thousandth of a degree before the int cast.
            return (int)Math.round(1000.0d * (-mf_dP_2A - Math.sqrt(dFinal)));
        }
    }

    /**
    * Encoder-Modul.
    */
    public static class EncoderNode extends TimedNode {
        public EncoderNode(final int iID_, final int iTimer_ ,final int iStepsPerMeter_
                          ,final int iStartStep_)
        {
            super(iID_, iTimer_);
            mf_iStepsPerMeter = iStepsPerMeter_;
            mf_iStartStep = iStartStep_;
        }
        /**
         * Example: 9000 steps at 2000 steps per metre give 1000*9000/2000 = 4500 mm. getMillimeter
         * computes in long so that 1000*step cannot overflow int; the division truncates toward
         * zero, and a zero steps-per-metre value throws ArithmeticException.
         */
        public final int mf_iStepsPerMeter, mf_iStartStep;
        public String toString()
        {
            final StringBuffer rBuf = new StringBuffer();
            rBuf.append(super.toString());
            rBuf.append(", Steps: ");
            rBuf.append(mf_iStepsPerMeter);
            rBuf.append(", Start: ");
            rBuf.append(mf_iStartStep);
            return rBuf.toString();
        }
        /** Gezählte Encoder-Schritte erfahren. */
        public int getStep(final Packet rPacket) throws InvalidPacketException
        {
            try
            {
                // Four bytes are read little-endian with data[0] lowest, and the start step is
                // then subtracted so positions are relative. For example, bytes 0x10,0x27,0,0 give
                // 10000, and subtracting a start step of 1000 leaves 9000.
                return ((rPacket.data[3] << 24) + (rPacket.data[2] << 16)
                       +(rPacket.data[1] << 8) + rPacket.data[0]) - mf_iStartStep;
            }
            catch (ArrayIndexOutOfBoundsException e) { throw new InvalidPacketException("Invalid encoder packet", e); }
        }
        /** Encoder-Strecke in Millimeter. */
        public int getMillimeter(final int iStep)
        { return (int)(1000L * iStep / mf_iStepsPerMeter); }
        /** Encoder-Strecke in Millimeter. */
        public int getMillimeter(final Packet rPacket) throws InvalidPacketException
        { return (int)(1000L * getStep(rPacket) / mf_iStepsPerMeter); }
    }

    /** Rundsende-Modul. Timer trifft fest zum angegebenen Millisekundenwert. */
    public static class TimedNode extends Node {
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
            rBuf.append(", Timer: ");
            rBuf.append(mf_iTimerInMilliseconds);
            return rBuf.toString();
        }
    }

    /**
     * Wraps the map's entry iterator and hands out only the Node values, in HashMap order rather
     * than by ID or stage. It offers no remove, and next throws NoSuchElementException once the
     * entries are exhausted.
     */
    public static class NodeIterator {
        public boolean hasNext() { return mf_rIterator.hasNext(); }
        public Node next() throws NoSuchElementException
        { return (Node)((java.util.Map.Entry)mf_rIterator.next()).getValue(); }
        private NodeIterator(final java.util.Iterator rIterator_)
        { mf_rIterator = rIterator_; }
        private final java.util.Iterator mf_rIterator;
    }
}
