package com.briralix.date.config;

/**
 * Mutable app-wide settings shared by the screens and the timer services.
 */
public class AppSettings {

    /** Channel number the server gave at activation ("sh_…" channels hide some home content). */
    public static String channel = "";

    /** Customer-service chat page; the terms screen appends "&visitorid=…". */
    public static String serviceUrl = "http://chat.example:81/kefu/index.html?app=date";

    /** At 3 the home and dynamic tabs reload their page on every resume; nothing in the app changes it. */
    public static int counter = 0;

    /** Whether a simulated call is under way: set when one starts, cleared when it ends. */
    public static boolean enabled = false;

    /** Weight of the simulated-call roll, from 100 down to 0 as time passes. */
    public static int simulationWeight = 100;
}
