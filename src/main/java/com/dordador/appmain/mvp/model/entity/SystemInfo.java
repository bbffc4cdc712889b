package com.dordador.appmain.mvp.model.entity;

import java.util.List;

/**
 * Answer to initSystem. protocol[0] is the user agreement, protocol[1] the privacy policy.
 */
public class SystemInfo {
    public List<ProtocolBean> protocol;

    public static class ProtocolBean {
        public String protocolName;
        public String protocolUrl;
    }
}
