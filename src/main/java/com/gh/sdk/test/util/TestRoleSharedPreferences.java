/*
 * Stores role names for each key in the private preferences file roleinfosp, as one comma-joined
 * string per key.
 */
package com.gh.sdk.test.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class TestRoleSharedPreferences {
	
	private SharedPreferences mSharedPreferences;
	private String FILE_NAME = "roleinfosp";
	private SharedPreferences.Editor editor;
	
	public TestRoleSharedPreferences(Context context) {
		this.mSharedPreferences = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
		this.editor = mSharedPreferences.edit();
	}
	
	/**
	 * Splits the stored string on commas: a missing key gives null, and a stored a,b gives [a, b].
	 */
	public List<String> getTestRoleName(String key) {
		String roles = this.mSharedPreferences.getString(key, null);
		if(roles==null) {
			return null;
		}else {//4c37a420f270da88d3a2b8cada7b66f1:a,b
			String[] rolesArray = roles.split(",");
			if(rolesArray==null||rolesArray.length==0) return null;
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < rolesArray.length; i++) {
				list.add(rolesArray[i]);
			}
			return list;
		}
	}

	/**
	 * Returns true without writing if the name is already stored. Otherwise it appends the name,
	 * rewrites the joined string (a,b becomes a,b,c), commits synchronously and returns false.
	 */
	public boolean setTestRoleName(String key,String roleName) {
		List<String> list = getTestRoleName(key);
		if(list!=null) {
			if(list.contains(roleName)) {
				return true;
			}
		}else {
			list = new ArrayList<String>();
		}
		list.add(roleName);
		StringBuffer buffer = new StringBuffer();
		for(int i = 0;i< list.size();i++) {
			if(i==0) {
				buffer.append(list.get(i));
			}else {
				buffer.append(","+list.get(i));
			}
		}
		System.out.println("list.toString():"+buffer.toString());
		editor.putString(key, buffer.toString());
		editor.commit();
		return false;
	}
	
	
}
