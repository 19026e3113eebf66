// Stand-in for the CAN device's core, which no registry serves; the device is not rebuilt.
package ixleNia.genPCAN.unit;

/**
 * The CAN device that the nodes are made on.
 */
public class Core
	{
	}
