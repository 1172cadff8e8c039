/*
 * Parses a comma-separated list of dotted property paths that says which nested properties to map
 * in full.
 */
package com.obralor.api.reservation.beanmapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Expand {
	private static final String EXPAND_SPLITER = ",";
	private static final String EXPAND_SUB_CONNECTOR = ".";
	
	private String expandString;

	public Expand(String expandString) {
		super();
		this.expandString = expandString;
	}

	public boolean isExpand(String field) {
		if (expandString == null)
			return false;
		
		String[] expands = expandString.split(EXPAND_SPLITER);
		for (String expand : expands) {
			expand = expand.trim();
			if (isMatched(expand, field)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Keeps only the paths below field, minus its prefix, joined by commas. For "owner.address,
	 * owner, room" and field "owner" it returns "address", while "owner" alone yields an empty
	 * string, under which no nested field matches.
	 */
	public String pushExpand(String field) {
		if (expandString == null)
			return null;
		
		String[] expands = expandString.split(EXPAND_SPLITER);
		List<String> newExpands = new ArrayList<String>();
		
		for (String expand: expands) {
			expand = expand.trim();
			if (expand.startsWith(field + EXPAND_SUB_CONNECTOR)) { 
				newExpands.add(expand.substring(field.length() + 1));
			}
		}
		
		return StringUtils.join(newExpands, EXPAND_SPLITER);
	}
	
	/**
	 * The dot is required, so field "own" does not match "owner".
	 */
	private boolean isMatched(String expandString, String field) {
		return expandString.equals(field)
			|| expandString.startsWith(field + EXPAND_SUB_CONNECTOR);
	}
}
