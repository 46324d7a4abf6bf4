/*
 * Answers fixed yes-or-no questions by exact, case-sensitive string matching: which sites need ISO
 * encoding, which team or league names belong with a language, and which sites offer or default to
 * a language. Each method is a chain of equals calls on its argument, so a null argument throws
 * NullPointerException and any name not listed gives false. One site name appears in all four "in"
 * lists.
 */
package util;

public class UtilFunctions {

	public static boolean isISOEncodingSite(String siteName) {
		// Two of these five names also appear in isSiteInItalian, so a site can be both
		// ISO-encoded and Italian.
		return siteName.equals("skysports.com") ||
			   siteName.equals("dailymail.co.uk") ||
			   siteName.equals("yahoo.com") ||
			   siteName.equals("bbc.co.uk") ||
			   siteName.equals("inter.it");
	}
	
	/**
	 * League names sit in the same list as club names and are matched the same way.
	 */
	public static boolean isItalianTeam(String teamName) {
		return teamName.equals("AC Milan") ||
			   teamName.equals("Internazionale") ||
			   teamName.equals("Juventus") ||
			   teamName.equals("AS Roma") ||
			   teamName.equals("Italian Serie A");
	}
	
	public static boolean isSpanishTeam(String teamName) {
		// A true result does not mean the team is in Spain, since the list also holds a league
		// from another country.
		return teamName.equals("Real Madrid") ||
			   teamName.equals("Barcelona") ||
			   teamName.equals("Spanish La Liga") ||
			   teamName.equals("Argentinian Primera Division");
	}
	
	public static boolean isGermanTeam(String teamName) {
		return teamName.equals("Bayern Munich") ||
				   teamName.equals("German Bundesliga");
	}
	
	public static boolean isFrenchTeam(String teamName) {
		return teamName.equals("Paris Saint Germain") ||
				   teamName.equals("French Ligue 1");
	}
	
	public static boolean isSiteInItalian(String siteName) {
		return siteName.equals("acmilan.com") ||
			   siteName.equals("inter.it") ||
			   siteName.equals("asroma.it") ||
			   siteName.equals("goal.com") ||
			   siteName.equals("skysports.com");
	}
	
	/**
	 * The default lists never share a name with the matching "in" list. For each language, a site
	 * answers true to at most one of the pair.
	 */
	public static boolean isSiteDefaultInItalian(String siteName) {
		return siteName.equals("calciomercato.com") ||
			   siteName.equals("milannews.it") ||
			   siteName.equals("tuttojuve.com") ||
			   siteName.equals("fcinternews.it") ||
			   siteName.equals("sky.it") ||
			   siteName.equals("gazzetta.it");
	}
	
	public static boolean isSiteInSpanish(String siteName) {
		return siteName.equals("realmadrid.com") ||
			   siteName.equals("fcbarcelona.com") ||
			   siteName.equals("goal.com");
	}
	
	public static boolean isSiteDefaultInSpanish(String siteName) {
		return siteName.equals("marca.com") ||
			   siteName.equals("elmundo.es");
	}
	
	public static boolean isSiteInGerman(String siteName) {
		return siteName.equals("goal.com");
	}
	
	public static boolean isSiteDefaultInGerman(String siteName) {
		return siteName.equals("fcbayern.telekom.de");
	}
	
	public static boolean isSiteInFrench(String siteName) {
		return siteName.equals("goal.com") ||
			    siteName.equals("psg.fr");
	}
	
	public static boolean isSiteDefaultInFrench(String siteName) {
		return siteName.equals("leparisien.fr");
	}
}
