/*
 * Keeps a list of inventory slots; addInventorySpot creates an Item2, marks it as an inventory
 * spot and numbers it by its list index, starting at 0.
 */
package com.soldeto.doors4pics1word;

import com.soldeto.doors4pics1word.itemproperties.Item2;

import java.util.ArrayList;

public class InventoryHandler
{
	public ArrayList<Item2> inventoryPlaces = new ArrayList<Item2>();
	Maxish parent;

	InventoryHandler(Maxish parent)
	{
		this.parent = parent;
	}

	public void addInventorySpot(Maxish parent, int x, int y, int w, int h)
	{
		Item2 newItem = new Item2(parent, x, y, w, h);
		inventoryPlaces.add(newItem);
		newItem.isInventorySpot = true;
		newItem.inventoryNumber = inventoryPlaces.size() - 1;
	}

}
