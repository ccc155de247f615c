// Stand-in for the meeting service's native user list, which no registry here serves.
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;

public class CmmUserList {
    public final List<CmmUser> users = new ArrayList<>();

    public CmmUser getHostUser() {
        for (CmmUser user : users) {
            if (user.isHost()) {
                return user;
            }
        }
        return null;
    }
}
