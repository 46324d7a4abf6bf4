/*
 * Holds the app's shared string constants: feed and page URLs, language keys, display titles,
 * news-site names, league names and team names. Other classes pass these values through bundles or
 * compare against them. MainMenuFragment, ScoresPage and ShowAbout load
 * link_ranking_premierleague, link_scores and link_about, and ShowTitles checks a feed's site name
 * against manutdname. Every field is a compile-time constant, so Java inlines it into the classes
 * that read it, and changing a value means recompiling those classes too.
 */
package core;

public class Constants 
{
	// url
	public static final String link_thefootballpage="http://www.soccerhub.example";
	/**
	 * App path under the site root; the logo, scores, about, links and ranking URLs all sit
	 * beneath it.
	 */
	public static final String link_thefootballpage_app = "http://www.soccerhub.example/app/";
	/**
	 * Ends with a slash, unlike the site-root constant, so a name appended to it lands inside that
	 * directory.
	 */
	public static final String link_thefootballpage_logo = "http://www.soccerhub.example/app/logo/";
	/**
	 * Loaded directly by ScoresPage and also sent as the link for the Live Scores row of
	 * MainMenuFragment.
	 */
	public static final String link_scores = "http://www.soccerhub.example/app/livescores.php";
	/**
	 * Loaded by ShowAbout and also sent as the link for the About menu row.
	 */
	public static final String link_about="http://www.soccerhub.example/app/about.html";
	/**
	 * Points to an XML document rather than to an HTML page like its neighbours.
	 */
	public static final String link_links="http://www.soccerhub.example/app/links.xml";
	
	/**
	 * The Fixtures menu row opens this page in WebViewActivity.
	 */
	public static final String link_ranking_premierleague = "http://www.soccerhub.example/app/premierleague.html";
	/**
	 * The other league pages follow the same scheme, one HTML file per league under the app path.
	 */
	public static final String link_ranking_ligue1 = "http://www.soccerhub.example/app/ligue1.html";
	public static final String link_ranking_seriea = "http://www.soccerhub.example/app/seriea.html";
	public static final String link_ranking_laliga = "http://www.soccerhub.example/app/laliga.html";
	public static final String link_ranking_scottishpremierleague = "http://www.soccerhub.example/app/scotlandPremierLeague.html";
		
	// others
	public static final String english="english";
	/**
	 * Lower-case language keys, kept separate from any display text.
	 */
	public static final String french="french";
	public static final String spanish="spanish";
	public static final String italian="italian";
	public static final String german="german";
	
	// titles
	public static final String title_news="News";
	/**
	 * title_news, title_fixtures, title_live_scores and title_about hold the same text that
	 * MainMenuFragment writes literally for its rows, so a change to one should be matched in the
	 * other.
	 */
	public static final String title_all_news="All News";
	public static final String title_team_news="Team News";
	public static final String title_league_news="League News";
	public static final String title_fixtures="Fixtures";
	public static final String title_live_scores="Live Scores";
	public static final String title_about="About";
	
	// websites
	public static final String bbcname = "bbc.co.uk";
	/**
	 * Site names are bare host names with no scheme. ShowTitles compares the received sitename
	 * with these values by exact equals, so a caller must send the string exactly as written here.
	 */
	public static final String skysportsname = "skysports.com";
	public static final String guardianname = "guardian.co.uk";
	public static final String goalname = "goal.com";
	public static final String theoffsidename = "theoffside.com";
	public static final String foxsportsauname = "foxsports.com.au";
	public static final String espnname = "espnfc.com";
	public static final String gazzettaname = "gazzetta.it";
	public static final String bigsoccername = "bigsoccer.com";
	public static final String supersportname="supersport.com";
	public static final String yahooname="yahoo.com";
	public static final String espnstarname="espnstar.com";
	public static final String tribalfootballname="tribalfootball.com";
	public static final String intername="inter.it";
	public static final String milannewsname="milannews.it";
	public static final String tottenhamname="tottenhamhotspur.com";
	public static final String psgname="psg.fr";
	public static final String mcfcname="mcfc.co.uk";
	public static final String bluemoonmcfcname="bluemoon-mcfc.co.uk";
	public static final String espnukname="espn.co.uk";
	public static final String tuttojuvename="tuttojuve.com";
	public static final String liverpoolname="liverpoolfc.com";
	public static final String soccerwayname="soccerway.com";
	public static final String asromaname="asroma.it";
	public static final String footballitalianame="football-italia.net";
	public static final String fifaname="fifa.com";
	public static final String footballconame="football.co.uk";
	public static final String chelseaname="chelseafc.com";
	/**
	 * When a feed's sitename equals this value, ShowTitles sends a null image URL, and ShowStory
	 * then downloads no image.
	 */
	public static final String manutdname="manutd.com";
	public static final String calciomercatoname="calciomercato.com";
	public static final String dailymailname="dailymail.co.uk";
	public static final String skyname="sky.it";
	public static final String fcinternewsname="fcinternews.it";
	public static final String realmadridfootballblogname="realmadridfootballblog.com";
	public static final String barcelonaname="fcbarcelona.com";
	/**
	 * This entry carries a subdomain rather than a bare host, so any exact comparison must use it
	 * as written.
	 */
	public static final String fcbayernname="fcbayern.telekom.de";
	public static final String acmilanname="acmilan.com";
	public static final String arsenalname="arsenal.com";
	public static final String realmadridname="realmadrid.com";
	public static final String elmundoname="elmundo.es";
	public static final String marcaname="marca.com";
	public static final String celticname="celticfc.net";
	public static final String newyorktimesname="nytimes.com";
	public static final String leparisienname="leparisien.fr";
	public static final String scotpremname="scotprem.com";
	public static final String usatodayname="usatoday.com";
	public static final String reutersname="reuters.com";
	public static final String theworldgamename="theworldgame.com";
	public static final String uefaname="uefa.com";
	
	// leagues
	public static final String league_premierleague="English Premier League";
	/**
	 * League names are full display names, and the national leagues include their country.
	 */
	public static final String league_scottishpremierleague="Scottish Premier League";
	public static final String league_ligue1="French Ligue 1";
	public static final String league_seriea="Italian Serie A";
	public static final String league_bundesliga="German Bundesliga";
	public static final String league_laliga="Spanish La Liga";
	public static final String league_championsleague="Champions League";
	public static final String league_europaleague="Europa League";
	public static final String league_argentinaleague="Argentinian Primera Division";
	public static final String league_mexicoleague="Mexican League";
	public static final String league_aleague="Australian A-League";
	public static final String league_mls="Major League Soccer";
	public static final String league_eredivisie="Dutch Eredivisie";
	
	// teams
	public static final String team_arsenal="Arsenal";
	/**
	 * Team names are display strings; MainMenuFragment passes team_arsenal under the "team" key to
	 * TeamsLeaguesListFragment.
	 */
	public static final String team_realmadrid="Real Madrid";
	public static final String team_barcelona="Barcelona";
	public static final String team_rangers="Glasgow Rangers";
	public static final String team_celtic="Celtic";
	public static final String team_liverpool="Liverpool";
	public static final String team_manchestercity="Manchester City";
	public static final String team_manchesterunited="Manchester United";
	public static final String team_chelsea="Chelsea";
	public static final String team_tottenhamhotspur="Tottenham Hotspur";
	public static final String team_bayernmunich="Bayern Munich";
	public static final String team_acmilan="AC Milan";
	public static final String team_juventus="Juventus";
	public static final String team_parissaintgermain="Paris Saint Germain";
	public static final String team_asroma="AS Roma";
	public static final String team_inter="Internazionale";
}
