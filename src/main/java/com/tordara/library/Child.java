/*
 * Plain mutable holder for a name, a material string and an int image value; each field stays null
 * or zero until its setter is called.
 */
package com.tordara.library;

public class Child {
	private String Name;
	private String Material;
	private int Image;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public String getMaterial() {
		return Material;
	}
	public void setMaterial(String material) {
		this.Material = material;
	}
	public int getImage() {
		return Image;
	}
	public void setImage(int image) {
		this.Image = image;
	}
}
