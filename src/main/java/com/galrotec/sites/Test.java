/*
 * Prints each entity that getTeams returns from FootballEntityParser.parseSites(), with its sites
 * and their links indented one and two tabs beneath it.
 */
package com.galrotec.sites;

public class Test{
	public static void main(String[] args) {
		try {
			for(FootballEntity footballEntity : FootballEntityParser.parseSites().getTeams().values()){
				System.out.println(footballEntity.getName() + " | " + 
			footballEntity.getType() + " | " + footballEntity.getRanking());
				for(Site site : footballEntity.getSites()){
					System.out.println("\t" + site.getName() + " | " + site.getLogo());
					for(Link link : site.getLinks()){
						System.out.println("\t\t" + link.getLanguage() + " | " + 
				link.getLogo() + " | Url: " + link.getUrl());
					}
				}
				System.out.println("\n");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
