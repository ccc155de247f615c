/*
 * Lists the user's sessions by name, checks the current one, and on a pick re-initialises the user
 * context for the chosen session.
 */
package com.renrira.ssms.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.model.Session;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Picks the academic session the app shows the user's data for.
 */
public class SessionListActivity extends UserContextChoiceActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SessionListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = Util.getUser(this);
        List<Session> sessions = user.getSessions();
        // Names keep the order of sessions, so position maps back to the right session; indexOf is
        // -1, nothing checked, when the current session equals none in the list, and the branch is
        // passed as null.
        showChoices("Change Session", sessions.stream().map(Session::getName).collect(Collectors.toList()),
                sessions.indexOf(user.getCurrentSession()), position -> reInitialise(null, sessions.get(position).getPk()));
    }
}
