/*
 * Keeps, in the given order, only the groups with at least one menu that AppContextHelper maps to
 * a screen for the role. Each cell shows the group's name and that count. openMenus runs again for
 * every cell, so the counts follow the helper's current answers.
 */
package com.renrira.ssms.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's grid of menu groups: each group that has a screen for the role, with its menu count.
 */
public class MenuGroupAdapter extends ArrayAdapter<MenuGroup> {
    private final String role;

    public MenuGroupAdapter(Context context, MenuGroup[] menuGroups, String role) {
        // Starts from a new mutable list because add() needs one. The groups are added only after
        // role is set, since openMenus reads it.
        super(context, R.layout.menu_group_item, new ArrayList<>());
        this.role = role;
        for (MenuGroup group : menuGroups) {
            if (!openMenus(group).isEmpty()) {
                add(group);
            }
        }
    }

    /** The group's menus that open a screen for the role. */
    public List<Menu> openMenus(MenuGroup group) {
        List<Menu> menus = new ArrayList<>();
        for (Menu menu : group.getMenus()) {
            if (AppContextHelper.getAppMenu(role, menu.getId()) != null) {
                menus.add(menu);
            }
        }
        return menus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and both of its texts are refilled.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.menu_group_item, parent, false);
        MenuGroup group = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(group.getName());
        ((TextView) view.findViewById(R.id.count)).setText(String.valueOf(openMenus(group).size()));
        return view;
    }
}
