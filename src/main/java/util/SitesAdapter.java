/*
 * Supplies a list view with one row per Site, taking a snapshot of the given list as an array in
 * the constructor so that the row count and item lookups read that array. getView reuses the
 * holder stored on a recycled row when there is one, or inflates a new row. It then sets the site
 * name and picks a logo from a fixed table of names. Last, it sets a language flag whose click
 * starts ShowTitles with the site name and the link URL in a bundle.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotec.sites.Link;
import com.galrotec.sites.Site;
import com.storage.R;

import core.ShowTitles;

import java.util.List;

public class SitesAdapter extends ArrayAdapter<Site> {
	/**
	 * Cast to Activity both to inflate rows and to start ShowTitles, so anything other than an
	 * Activity fails with ClassCastException in getView.
	 */
	private Context context;
	private int layoutResourceId;
	/**
	 * getCount, getItem and getView read this array, not the list kept by the superclass, so
	 * changes made to that list after construction do not change what the adapter shows.
	 */
	private Site[] data = null;

	/**
	 * contructor containing all items information
	 * 
	 * @param context
	 * @param layoutResourceId
	 * @param data
	 */
	public SitesAdapter(Context context, int layoutResourceId,
			List<Site> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		// toArray given an array of exactly the list's size fills that array with the list's
		// elements in order and returns it.
		this.data = data.toArray(new Site[data.size()]);
	}

	/**
	 * reports one row per site, and none when there are no sites
	 */
	@Override
	public int getCount() {
		return data.length;
	}

	/**
	 * get respective item from list
	 */
	@Override
	public Site getItem(int position) {
		// There is no bounds check: a position outside 0 to getCount() - 1 throws
		// ArrayIndexOutOfBoundsException.
		return data[position];
	}

	/**
	 * create and inflate list item by info from holder
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is a row handed back for reuse, or null when the list needs a new one.
		View row = convertView;
		LanguageLogoNameItemHolder holder = null;

		// Only new rows pay for inflation and the three findViewById lookups. The holder stored as
		// the row's tag lets reused rows skip them.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Passing false for attachToRoot uses the parent's layout parameters without adding
			// the row to it; the list adds the returned row itself.
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new LanguageLogoNameItemHolder();
			holder.flag = (ImageView) row.findViewById(R.id.flag);
			holder.sitelogo = (ImageView) row.findViewById(R.id.sitelogo);
			holder.sitename = (TextView) row.findViewById(R.id.sitename);
			row.setTag(holder);

		} else {
			// This relies on the row having come from the branch above, which sets the holder as
			// the tag before the row is returned.
			holder = (LanguageLogoNameItemHolder) row.getTag();
		}

		// This reads from the snapshot, so the row shows the site that held this position when the
		// adapter was built.
		final Site heldItem = data[position];

		// Final so the click listener below can capture it. A null name throws at the first equals
		// call in the logo chain.
		final String parsedSiteName = heldItem.getName();
		holder.sitename.setText(parsedSiteName);
		
		// Names are matched exactly and case-sensitively. A name with no match shows no logo.
		if(parsedSiteName.equals("acmilan.com"))
			holder.sitelogo.setImageResource(R.drawable.acmilanlogo);
		else if(parsedSiteName.equals("goal.com"))
			holder.sitelogo.setImageResource(R.drawable.goallogo);
		else if(parsedSiteName.equals("skysports.com"))
			holder.sitelogo.setImageResource(R.drawable.skysportslogo);
		else if(parsedSiteName.equals("milannews.it"))
			holder.sitelogo.setImageResource(R.drawable.milannewslogo);
		else if(parsedSiteName.equals("calciomercato.com"))
			holder.sitelogo.setImageResource(R.drawable.calciomercatologo);
		else if(parsedSiteName.equals("sky.it"))
			holder.sitelogo.setImageResource(R.drawable.skylogo);
		else if(parsedSiteName.equals("espnfc.com"))
			holder.sitelogo.setImageResource(R.drawable.espnfclogo);
		else if(parsedSiteName.equals("tribalfootball.com"))
			holder.sitelogo.setImageResource(R.drawable.tribalfootballlogo);
		else if(parsedSiteName.equals("football.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.footballcouklogo);
		else if(parsedSiteName.equals("bigsoccer.com"))
			holder.sitelogo.setImageResource(R.drawable.bigsoccerlogo);
		else if(parsedSiteName.equals("inter.it"))
			holder.sitelogo.setImageResource(R.drawable.interlogo);
		else if(parsedSiteName.equals("fcinternews.it"))
			holder.sitelogo.setImageResource(R.drawable.fcinternewslogo);
		else if(parsedSiteName.equals("tuttojuve.com"))
			holder.sitelogo.setImageResource(R.drawable.tuttojuvelogo);
		else if(parsedSiteName.equals("asroma.it"))
			holder.sitelogo.setImageResource(R.drawable.asromalogo);
		else if(parsedSiteName.equals("manutd.com"))
			holder.sitelogo.setImageResource(R.drawable.manutdlogo);
		else if(parsedSiteName.equals("bbc.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.bbclogo);
		else if(parsedSiteName.equals("dailymail.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.mailonlinelogo);
		else if(parsedSiteName.equals("yahoo.com"))
			holder.sitelogo.setImageResource(R.drawable.yahoologo);
		else if(parsedSiteName.equals("asroma.it"))
			holder.sitelogo.setImageResource(R.drawable.asromalogo);
		else if(parsedSiteName.equals("arsenal.com"))
			holder.sitelogo.setImageResource(R.drawable.arsenallogo);
		else if(parsedSiteName.equals("chelseafc.com"))
			holder.sitelogo.setImageResource(R.drawable.chelsealogo);
		else if(parsedSiteName.equals("liverpoolfc.com"))
			holder.sitelogo.setImageResource(R.drawable.liverpoollogo);
		else if(parsedSiteName.equals("mcfc.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.mcfclogo);
		else if(parsedSiteName.equals("bluemoon-mcfc.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.bluemoonmcfclogo);
		else if(parsedSiteName.equals("tottenhamhotspur.com"))
			holder.sitelogo.setImageResource(R.drawable.tottenhamlogo);
		else if(parsedSiteName.equals("celticfc.net"))
			holder.sitelogo.setImageResource(R.drawable.celticlogo);
		else if(parsedSiteName.equals("realmadrid.com"))
			holder.sitelogo.setImageResource(R.drawable.realmadridlogo);
		else if(parsedSiteName.equals("marca.com"))
			holder.sitelogo.setImageResource(R.drawable.marcalogo);
		else if(parsedSiteName.equals("realmadridfootballblog.com"))
			holder.sitelogo.setImageResource(R.drawable.realmadridfootballbloglogo);
		else if(parsedSiteName.equals("fcbarcelona.com"))
			holder.sitelogo.setImageResource(R.drawable.barcelonalogo);
		else if(parsedSiteName.equals("fcbayern.telekom.de"))
			holder.sitelogo.setImageResource(R.drawable.fcbayernlogo);
		else if(parsedSiteName.equals("psg.fr"))
			holder.sitelogo.setImageResource(R.drawable.psglogo);
		else if(parsedSiteName.equals("leparisien.fr"))
			holder.sitelogo.setImageResource(R.drawable.leparisienlogo);
		else if(parsedSiteName.equals("football-italia.net"))
			holder.sitelogo.setImageResource(R.drawable.footballitalialogo);
		else if(parsedSiteName.equals("gazzetta.it"))
			holder.sitelogo.setImageResource(R.drawable.gazzettalogo);
		else if(parsedSiteName.equals("theworldgame.com"))
			holder.sitelogo.setImageResource(R.drawable.theworldgamelogo);
		else if(parsedSiteName.equals("guardian.co.uk"))
			holder.sitelogo.setImageResource(R.drawable.guardianlogo);
		else if(parsedSiteName.equals("foxsports.com.au"))
			holder.sitelogo.setImageResource(R.drawable.foxsportsaulogo);
		else if(parsedSiteName.equals("elmundo.es"))
			holder.sitelogo.setImageResource(R.drawable.elmundologo);
		else if(parsedSiteName.equals("theoffside.com"))
			holder.sitelogo.setImageResource(R.drawable.theoffsidelogo);
		else if(parsedSiteName.equals("fifa.com"))
			holder.sitelogo.setImageResource(R.drawable.fifalogo);
		else if(parsedSiteName.equals("uefa.com"))
			holder.sitelogo.setImageResource(R.drawable.uefalogo);
		else if(parsedSiteName.equals("supersport.com"))
			holder.sitelogo.setImageResource(R.drawable.supersportlogo);
		else if(parsedSiteName.equals("reuters.com"))
			holder.sitelogo.setImageResource(R.drawable.reuterslogo);
		else if(parsedSiteName.equals("usatoday.com"))
			holder.sitelogo.setImageResource(R.drawable.usatodaylogo);
		else if(parsedSiteName.equals("nytimes.com"))
			holder.sitelogo.setImageResource(R.drawable.newyorktimeslogo);
		else
			holder.sitelogo.setImageDrawable(null);
		
		// One intent and one bundle are made for each getView call and shared by every listener
		// set in the loop below. Extras are only put into them when the flag is tapped.
		final Intent newintent = new Intent(context, ShowTitles.class);
        final Bundle newbundle = new Bundle();
		
		// The flag and its listener are set again on every pass, so only the last link decides the
		// flag shown and the URL opened. With no links, the row shows no flag and the flag opens
		// nothing.
		holder.flag.setImageDrawable(null);
		// Clearing the image above and the listener here keeps a reused row from showing the
		// previous site's flag or opening its link.
		holder.flag.setOnClickListener(null);
		// A null links collection throws NullPointerException here. An empty one leaves the
		// cleared flag in place.
		for (Link link : heldItem.getLinks()) {

			// A final local made on each pass, so each listener captures the URL of its own link.
			final String linkUrl = link.getUrl();
			String language = link.getLanguage();
			// Languages are matched exactly and case-sensitively. Any value outside the four
			// listed gets the empty drawable, and a null language throws.
			if (language.equals("italian"))
				holder.flag.setImageResource(R.drawable.italianflag);
			else if (language.equals("spanish"))
				holder.flag.setImageResource(R.drawable.spanishflag);
			else if (language.equals("french"))
				holder.flag.setImageResource(R.drawable.frenchflag);
			else if (language.equals("german"))
				holder.flag.setImageResource(R.drawable.germanflag);
			else
				holder.flag.setImageResource(R.drawable.empty);
			
			holder.flag.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The bundle is filled when the flag is clicked, under the keys sitename and
					// sitelink. The whole bundle then travels as the single EXTRA_INTENT extra,
					// not as separate extras.
					newbundle.putString("sitename", parsedSiteName);
					newbundle.putString("sitelink", linkUrl);
					newintent.putExtra(Intent.EXTRA_INTENT, newbundle);
					((Activity) context).startActivity(newintent);
				}
			});

		}
		
		return row;
	}

	/**
	 * holder inner class
	 */
	static class LanguageLogoNameItemHolder {
		/**
		 * Caches the row's three views so that reused rows skip the findViewById lookups.
		 */
		ImageView flag;
		ImageView sitelogo;
		TextView sitename;
	}
}
