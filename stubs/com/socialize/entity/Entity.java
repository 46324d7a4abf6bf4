/*
 * Stand-in for the social service's Entity, which is not rebuilt here: the key of what the bar is
 * about.
 */
package com.socialize.entity;

public class Entity {
	private final String key;

	private Entity(String key) {
		this.key = key;
	}

	public static Entity newInstance(String key, String name) {
		return new Entity(key);
	}

	public String getKey() {
		return key;
	}
}
