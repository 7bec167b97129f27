/*
 * Chat prefix and no-permission message shared by the command replies.
 */
package de.valleria.pexrank.data;

public class Data {

	public static String pr = "§8#§3Rank §3| §7";
	public static String noperm = "§8#§3Rank §3| §4Keine Rechte!";

}
