/*
 * Lists the user's branches by name, checks the one the user is in now, and on a pick
 * re-initialises the user context for the chosen branch.
 */
package com.renrira.ssms.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.model.Branch;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks which of the user's branches the app works in.
 */
public class BranchListActivity extends UserContextChoiceActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BranchListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = Util.getUser(this);
        List<Branch> branches = user.getBranches();
        List<String> names = new ArrayList<>();
        // Stays -1 when no branch's pk matches the current branch, so nothing is checked.
        int current = -1;
        for (Branch branch : branches) {
            if (branch.getPk() == user.getBranch().getPk()) current = names.size();
            names.add(branch.getName());
        }
        // names follows the order of branches, so position maps back to the same branch; the
        // session is passed as null.
        showChoices("Change Branch", names, current, position -> reInitialise(branches.get(position).getPk(), null));
    }
}
