/*
 * Runs Main without arguments, with System.out redirected into a byte buffer, and checks the
 * banner text; finally restores System.out even if Main throws.
 */
package ixleNia.BuR.store.unit;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest
	{
	@Test
	public void printsOrigin()
		{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut (new PrintStream (bytes));
		try { Main.main (new String [0]); }
		finally { System.setOut (out); }
		assertTrue (bytes.toString().contains ("ExampleCorp(R) BuR-Speicher-Einheiten 4.5 (13Jul07)\nCopyright (C) 2005-2007  Max Muster\nhttp://vendor.example\n"));
		}
	}
