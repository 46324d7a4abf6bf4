/*
 * Groups a flag number, a logo number and a site name, all set once in the constructor.
 */
package util;

public class FlagLogoNameItem {
	int flag;
	int sitelogo;
	String sitename;
	
	public FlagLogoNameItem(int flag, int sitelogo, String sitename) {
		this.flag = flag;
		this.sitelogo = sitelogo;
		this.sitename = sitename;
	}
}
