/*
 * Entry point that prints four constant origin strings to standard output and does nothing else.
 */
package ixleNia.BuR.store.unit;

/**
 * Programmstart: gibt die Herkunftsangaben aus.
 */
public class Main {

    private final static String mfs_strCorps = "ExampleCorp(R)";
    private final static String mfs_strProgram = "BuR-Speicher-Einheiten 4.5 (13Jul07)";
    private final static String mfs_strCopy = "Copyright (C) 2005-2007  Max Muster";
    private final static String mfs_strDomain = "http://vendor.example";

    private final static void outOrigin()
    {
        // A single println writes a leading blank line, the first two strings joined by a space,
        // and the third and fourth strings on their own lines, ending with a newline; the flush
        // makes the text appear at once.
        System.out.println(new StringBuffer()
                          .append('\n').append(mfs_strCorps)
                          .append(' ').append(mfs_strProgram)
                          .append('\n').append(mfs_strCopy)
                          .append('\n').append(mfs_strDomain)
                          .append('\n').toString());
        System.out.flush();
    }

    public static void main(String [] aArgument)
    {
        outOrigin();
    }
}
