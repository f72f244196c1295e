/*
 * Mutable holder for a name, an int image value and a list of Child entries; Items stays null
 * until setItems, and getItems returns the stored list itself.
 */
package com.tordara.library;

import java.util.ArrayList;

public class Group {
	private String Name;
	private int Image;
	private ArrayList<Child> Items;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public int getImage() {
		return Image;
	}
	public void setImage(int image) {
		this.Image = image;
	}
	public ArrayList<Child> getItems() {
		return Items;
	}
	public void setItems(ArrayList<Child> items) {
		this.Items = items;
	}
}
