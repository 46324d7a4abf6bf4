package com.galrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrotec.titles.RSS;
import com.galrotec.titles.RSSChannel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import server.StandIn;

public class FeedsTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void commandLinePrintsEveryTeamWithItsSitesAndLinks() throws Exception {
		// System.out is swapped for a UTF-8 buffer while main runs and restored in finally, so a
		// failing main doesn't leave later output going into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			com.galrotec.sites.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// The english link has an empty logo, hence nothing between its two bars. Site lines are
		// indented one tab under their team and link lines two.
		assertTrue(text.startsWith("Arsenal | team | \n\tarsenal.com | arsenallogo\n"
				+ "\t\tenglish |  | Url: http://feeds.example/feeds/arsenal/news.xml?edition=uk&team=arsenal\n\tgoal.com | goallogo\n"));
		assertTrue(text.contains("\t\titalian | italianflag | Url: http://feeds.example/feeds/goal/arsenal-it.xml\n"));
		assertTrue(text.contains("\nManchester United | team"));
		assertTrue(text.contains("\nAC Milan | team"));
		// League names and the AllLinks entity must not appear among the teams.
		assertFalse(text.contains("League") || text.contains("AllLinks"));
	}

	@Test
	public void feedCallReturnsTheChannelWithItsDateAndItems() {
		RSSChannel channel = new RSS().getFeed("http://feeds.example/feeds/guardian/football.xml");
		assertEquals("Fri, 18 Dec 2026 08:00:00 GMT", channel.getPubDate());
		assertEquals(1, channel.getItemCount());
		assertEquals("The weekend in football", channel.getItem(0).getTitle());
		assertEquals("http://feeds.example/guardian/weekend.html", channel.getItem(0).getLink());
	}

	@Test
	public void isoSitesAreReadAsIso88591() {
		// The second argument names the site. bbc.co.uk's feed must be read as ISO-8859-1 for the
		// accented letters in the title to match.
		RSSChannel channel = new RSS().getFeed("http://feeds.example/feeds/bbc/arsenal.xml", "bbc.co.uk");
		assertEquals("\u00d8degaard back for the caf\u00e9 derby", channel.getItem(0).getTitle());
	}

	@Test
	public void itemImageComesFromMediaContent() {
		// The image URL is expected to come from the item's media content element.
		assertEquals("http://feeds.example/img/story.png", new RSS().getFeed("http://feeds.example/feeds/goal/arsenal-en.xml", "goal.com").getItem(0).getImageUrl());
	}
}
