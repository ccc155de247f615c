// Stand-in for the phone service's native call events, which no registry here serves.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.List;

public class SIPCallEventListenerUI {
    public static class PBXFeatureOptionsListener {
        public void OnPBXFeatureOptionsChanged(List<PTAppProtos.CmmPBXFeatureOptionBit> bits) {
        }
    }
}
