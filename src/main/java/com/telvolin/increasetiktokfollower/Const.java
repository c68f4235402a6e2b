/*
 * Holds one public, non-final static string, MyPREFERENCES, set to "PREFS".
 */
package com.telvolin.increasetiktokfollower;

public class Const {

    public static String MyPREFERENCES = "PREFS";
}
