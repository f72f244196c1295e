/*
 * Feeds an expandable list from a list of Group objects, each holding a list of Child items. Group
 * headers and child rows are inflated from separate layouts only when no recycled view is passed
 * in; every call then rebinds the name and image, plus the material for children. Positions double
 * as ids, and the caller's list is held by reference, not copied, so the adapter always reads its
 * current contents.
 */
package com.tordara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordara.library.Child;
import com.tordara.library.Group;

import ralrivel.steeltable.R;

import java.util.ArrayList;

public class AdapterExpandList extends BaseExpandableListAdapter{

	private Context context;
    private ArrayList<Group> groups;
 
    public AdapterExpandList(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }
 
    /**
     * Looks up the group first, then the child inside that group's items; an out-of-range position
     * in either list throws IndexOutOfBoundsException from ArrayList.
     */
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<Child> chList = groups.get(groupPosition).getItems();
        return chList.get(childPosition);
    }
 
    /**
     * Child ids are unique only within their group: child 0 of every group has id 0.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
 
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
 
        Child child = (Child) getChild(groupPosition, childPosition);
        // A null convertView means there is no recycled row to reuse; otherwise the old row is
        // kept and only its contents are rebound below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_sub_child, null);
        }
 
        TextView tv_child = (TextView) convertView.findViewById(R.id.tv_child); 
        TextView tv_material = (TextView) convertView.findViewById(R.id.tv_material);
        ImageView img_child = (ImageView) convertView.findViewById(R.id.img_child);
        
        // toString() is called on getName() and getMaterial(), so both must be non-null for every
        // child.
        tv_child.setText(child.getName().toString());	/* set data */
        tv_material.setText(child.getMaterial().toString());
        img_child.setImageResource(child.getImage());
        return convertView;
    }
 
    /**
     * Reads the group's item list on each call, so the count always matches what getChild can
     * index for that group.
     */
    public int getChildrenCount(int groupPosition) {
        ArrayList<Child> chList = groups.get(groupPosition).getItems();
        return chList.size();
    }
 
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
 
    public int getGroupCount() {
        return groups.size();
    }
 
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
 
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
 
        // Unlike child rows, the group name is passed to setText without toString().
        Group group = (Group) getGroup(groupPosition);
        if (convertView == null) {
        	LayoutInflater groupInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = groupInflater.inflate(R.layout.list_group_header, null);
        }

        TextView tv_header = (TextView) convertView.findViewById(R.id.tv_header);
        ImageView img_header = (ImageView) convertView.findViewById(R.id.img_header);
        tv_header.setText(group.getName());		/* set data */
        img_header.setImageResource(group.getImage());
        return convertView;
    }
 
    /**
     * Ids are plain positions, which inserting or removing a group or child shifts, so they are
     * not stable.
     */
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row can be clicked.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
