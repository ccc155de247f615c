// Stand-in for the phone service's native call manager, which no registry here serves: it hands feature changes to its listeners and records blocks.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.ArrayList;
import java.util.List;

public class CmmSIPCallManager {
    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();
    private final List<SIPCallEventListenerUI.PBXFeatureOptionsListener> listeners = new ArrayList<>();
    public boolean restricted;

    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }

    public void addListener(SIPCallEventListenerUI.PBXFeatureOptionsListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SIPCallEventListenerUI.PBXFeatureOptionsListener listener) {
        listeners.remove(listener);
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void blockPhoneNumber(String number) {
        EngineLog.record("CmmSIPCallManager.blockPhoneNumber " + number);
    }

    public void onPBXFeatureOptionsChanged(List<PTAppProtos.CmmPBXFeatureOptionBit> bits) {
        for (SIPCallEventListenerUI.PBXFeatureOptionsListener listener : new ArrayList<>(listeners)) {
            listener.OnPBXFeatureOptionsChanged(bits);
        }
    }
}
