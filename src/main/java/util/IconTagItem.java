/*
 * Pairs a text tag with an integer icon resource, both public and changeable.
 */
package util;

public class IconTagItem {
	public String tag;
	public int iconRes;
	public IconTagItem(String tag, int iconRes) {
		this.tag = tag;
		this.iconRes = iconRes;
	}
}
